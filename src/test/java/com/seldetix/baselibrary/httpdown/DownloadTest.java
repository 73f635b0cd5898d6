/*
 * Tests the Download entry point against a MockWebServer. A whole file is written and reported, a
 * 404 reaches the failure callback, and a partial local file is resumed with a Range request and
 * progress counts. Outcome turns the callbacks into a latch the test waits on, and Progress adds
 * the OkHttpDownloadListener progress hooks.
 */
package com.seldetix.baselibrary.httpdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldetix.baselibrary.httpdown.listener.DownloadListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class DownloadTest {

    static class Outcome implements DownloadListener {
        /**
         * Counted down by whichever of success or failure arrives, so one await covers both
         * endings.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written on the download thread and read by the test thread.
         */
        volatile String fileName;
        volatile Throwable error;

        @Override
        public void onDownloadSuccess(String localFileName) {
            fileName = localFileName;
            done.countDown();
        }

        @Override
        public void onDownloadFailed(Throwable throwable) {
            error = throwable;
            done.countDown();
        }

        void await() throws InterruptedException {
            // Fails the test if neither callback arrives within 10 seconds, instead of hanging.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    static class Progress extends Outcome implements OkHttpDownloadListener {
        volatile long max;
        volatile long current;

        @Override
        public void onStart(long max) {
            this.max = max;
        }

        @Override
        public void onDownloading(long currentSize) {
            current = currentSize;
        }
    }

    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadWritesTheWholeFileOrFails() throws Exception {
        File file = new File(folder.getRoot(), "whole.txt");
        // Ten bytes served with a 200 should end up as the whole file.
        server.enqueue(new MockResponse().setBody("0123456789"));
        Outcome outcome = new Outcome();
        Download.smartDowload(server.url("/whole").toString(), file.getPath(), outcome);
        outcome.await();
        assertEquals(file.getPath(), outcome.fileName);
        assertEquals("0123456789", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));

        server.enqueue(new MockResponse().setResponseCode(404));
        Outcome missing = new Outcome();
        Download.smartDowload(server.url("/missing").toString(), new File(folder.getRoot(), "missing").getPath(), missing);
        missing.await();
        // A 404 must report an error and never a file name.
        assertNull(missing.fileName);
        assertNotNull(missing.error);
    }

    @Test
    public void partialFileIsResumedWithProgress() throws Exception {
        File file = folder.newFile("part.txt");
        Files.write(file.toPath(), "01234".getBytes(StandardCharsets.US_ASCII));
        server.enqueue(new MockResponse().setResponseCode(206).setBody("56789"));
        Progress progress = new Progress();
        Download.smartDowload(server.url("/part").toString(), file.getPath(), progress);
        progress.await();

        // The 5 bytes already on disk make the request ask for bytes=5-.
        assertEquals("bytes=5-", server.takeRequest().getHeader("Range"));
        assertEquals("0123456789", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
        // The total is the 5 kept bytes plus the 5-byte body, and progress ends at the same 10.
        assertEquals(10, progress.max);
        assertEquals(10, progress.current);
    }
}
