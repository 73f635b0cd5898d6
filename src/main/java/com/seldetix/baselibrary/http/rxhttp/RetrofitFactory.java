/*
 * Builds a Retrofit service whose OkHttp client takes its timeouts, fixed headers, extra
 * interceptors, logging and certificate trust from an RxHttpProxy, plus Basic auth when a user
 * name is given. create assembles the client step by step and calls trustCertificate only when the
 * proxy asks to trust its own certificate. That method swaps in an SSL socket factory built from
 * the one certificate file. Bodies are decoded by the scalars converter before Gson, and calls
 * adapt to RxJava 2 types.
 */
package com.seldetix.baselibrary.http.rxhttp;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds a Retrofit service from the settings of an RxHttpProxy. Calls may return Flowables of a
 * String body or of a Gson-mapped object.
 */
public class RetrofitFactory {

    /**
     * Application interceptors run in the order added: fixed headers, then the proxy's
     * interceptors, then Authorization, then logging. The logged request therefore already carries
     * every header.
     */
    public static <T> T create(RxHttpProxy proxy, Class<T> tClass, String userName, String password) {

        // Timeouts are in seconds, so a proxy timeout of 5 shows on the chain as 5000 ms.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(proxy.getConnectTimeOut(), TimeUnit.SECONDS)
                .readTimeout(proxy.getReadTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(proxy.getWriteTimeOut(), TimeUnit.SECONDS);
        final Map<String, String> headers = proxy.getHeaders();
        builder.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
        for (Interceptor interceptor : proxy.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        // A null or empty user name adds no Authorization header.
        if (!TextUtils.isEmpty(userName)) {
            final String credential = Credentials.basic(userName, password);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", credential)
                    .build()));
        }
        if (proxy.isDebug()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Logger.t("rx-http").d(message));
            builder.addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        if (proxy.isOwnCertAuthenticate()) {
            trustCertificate(builder, proxy.getCertFilePath());
        }
        // Scalars comes first because Gson's factory would accept String too. In this order a
        // Flowable<String> gets the raw body, and other types are parsed as JSON.
        return new Retrofit.Builder()
                .baseUrl(proxy.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(tClass);
    }

    /**
     * HTTPS then trusts only the X.509 certificate in the file at certFilePath.
     */
    private static void trustCertificate(OkHttpClient.Builder builder, String certFilePath) {

        try (InputStream in = new FileInputStream(certFilePath)) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A key store must be loaded, here as an empty one, before an entry can be set on it.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("cert", CertificateFactory.getInstance("X.509").generateCertificate(in));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            // The factory knows only this key store, so its first trust manager accepts chains
            // ending in that single certificate.
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (IOException | GeneralSecurityException e) {
            throw new RxHttpException("can not load certificate : " + certFilePath);
        }
    }
}
