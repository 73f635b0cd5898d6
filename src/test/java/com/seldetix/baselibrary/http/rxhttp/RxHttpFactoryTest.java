/*
 * Exercises RxHttpFactory and the Retrofit services it builds against a local MockWebServer. It
 * covers headers, timeouts, interceptors, basic auth, debug logging and body decoding, and
 * trusting a server certificate only when that option is on. It also covers plain GETs without a
 * base URL, the registry of clients by base URL, and the logger switch. Tests that inspect logs
 * clear Logger's adapters first, because adapters added earlier would still log.
 */
package com.seldetix.baselibrary.http.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.orhanobut.logger.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.SSLException;

import io.reactivex.Flowable;
import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RxHttpFactoryTest {

    /**
     * One String method exercises the scalars path and one object method exercises the Gson path.
     */
    interface Api {
        @GET("greeting")
        Flowable<String> greeting();

        @GET("item")
        Flowable<Item> item();
    }

    static class Item {
        String name;
    }

    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void serviceSendsSettingsAndMapsBodies() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        // Responses are served in queue order: the first call gets the plain text and the second
        // gets the JSON.
        server.enqueue(new MockResponse().setBody("{\"name\":\"seldetix\"}"));
        Logger.clearLogAdapters();
        RxHttpFactory.initLogger("http-tag", true);
        Api api = RxHttpFactory.create(server.url("/api/").toString())
                .putHeaders("X-Client", "base")
                .setTimeOut(5)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("X-Read-Timeout", String.valueOf(chain.readTimeoutMillis()))
                        .build()))
                .setDebug(true)
                .create(Api.class, "user", "secret");

        assertEquals("hello", api.greeting().blockingFirst());
        assertEquals("seldetix", api.item().blockingFirst().name);
        // takeRequest returns the first recorded request, the greeting call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/greeting", request.getPath());
        assertEquals("base", request.getHeader("X-Client"));
        assertEquals("5000", request.getHeader("X-Read-Timeout"));
        assertEquals(Credentials.basic("user", "secret"), request.getHeader("Authorization"));
        // The debug logger's tag is the initLogger tag joined to rx-http, and body-level logging
        // includes the response text.
        assertTrue(ShadowLog.getLogsForTag("http-tag-rx-http").stream().anyMatch(log -> log.msg.contains("hello")));
    }

    @Test
    public void ownCertificateIsTrustedOnlyWhenEnabled() throws Exception {
        // The certificate names the server's host, so hostname checks pass once it is trusted.
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName(server.getHostName())
                .build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.enqueue(new MockResponse().setBody("secure"));
        File certFile = folder.newFile("server.pem");
        Files.write(certFile.toPath(), certificate.certificatePem().getBytes(StandardCharsets.US_ASCII));
        String url = server.url("/").toString();

        // A certificate path alone changes nothing. Without setOwnCertAuthenticate, the default
        // trust store rejects the self-signed certificate.
        Api untrusting = RxHttpFactory.create(url).setCertFilePath(certFile.getPath()).create(Api.class, null, null);
        RuntimeException refused = assertThrows(RuntimeException.class, () -> untrusting.greeting().blockingFirst());
        // blockingFirst wraps the checked SSLException in a RuntimeException.
        assertTrue(refused.getCause() instanceof SSLException);

        Api trusting = RxHttpFactory.create(url).setCertFilePath(certFile.getPath())
                .setOwnCertAuthenticate(true)
                .create(Api.class, null, null);
        // The refused handshake never read a request, so the one queued response is still there
        // for this call.
        assertEquals("secure", trusting.greeting().blockingFirst());
    }

    @Test
    public void plainGetGivesTheBodyAndEndsOrFails() {
        server.enqueue(new MockResponse().setBody("whole page"));
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/page").toString();

        RxHttpFactory.createRxHttpWithoutBaseUrl(url).test().assertResult("whole page");
        // The 404 yields no value and an RxHttpException rather than an empty body.
        RxHttpFactory.createRxHttpWithoutBaseUrl(url).test().assertNoValues().assertError(RxHttpException.class);
    }

    @Test
    public void registryFindsClientsByUrlAndRejectsEmptyOrUnknown() {
        SingleRxHttp created = RxHttpFactory.create("http://localhost/registry/");

        // create registers the client under its base URL, and a lookup returns that same instance.
        assertSame(created, RxHttpFactory.getRxHttp("http://localhost/registry/"));
        assertNotNull(RxHttpFactory.getSingleRxHttp());
        assertThrows(RxHttpException.class, () -> RxHttpFactory.getRxHttp(""));
        RxHttpException unknown = assertThrows(RxHttpException.class, () -> RxHttpFactory.getRxHttp("http://localhost/none/"));
        assertTrue(unknown.getMessage().contains("http://localhost/none/"));
    }

    @Test
    public void loggerLogsAllOrNothing() {
        Logger.clearLogAdapters();
        RxHttpFactory.initLogger("quiet-tag", false);
        Logger.d("hidden");
        assertTrue(ShadowLog.getLogsForTag("quiet-tag").isEmpty());

        Logger.clearLogAdapters();
        RxHttpFactory.initLogger("loud-tag", true);
        Logger.d("shown");
        assertFalse(ShadowLog.getLogsForTag("loud-tag").isEmpty());
    }
}
