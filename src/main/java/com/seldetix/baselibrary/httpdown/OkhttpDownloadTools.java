/*
 * Fetches a URL into a local file on OkHttp's dispatcher thread and reports to an
 * OkHttpDownloadListener. It calls onStart with the expected total and onDownloading after each
 * written chunk, then onDownloadSuccess or onDownloadFailed.
 */
package com.seldetix.baselibrary.httpdown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads with OkHttp on its own thread. With isCheckPoint, a partial local file is resumed from
 * its length when the server answers 206; a 200 answer starts the file over.
 */
public class OkhttpDownloadTools {

    public static void download(final String url, final String localName, boolean isCheckPoint,
            final OkHttpDownloadListener listener) {

        final File file = new File(localName);
        // With resuming on and an existing 5-byte file, existing is 5 and the request asks for
        // bytes=5-. Otherwise no Range header is sent.
        final long existing = isCheckPoint && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (existing > 0) {
            request.header("Range", "bytes=" + existing + "-");
        }
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Thrown here so that a non-2xx status takes the same failure path as I/O
                    // errors, with the body still closed by the try.
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed : " + response.code() + " " + url);
                    }
                    // 206 means the range was honoured: the file is appended and counting starts
                    // at existing. So 5 kept bytes plus a 5-byte body give onStart(10) and a final
                    // onDownloading(10). Any other success code rewrites the file from byte 0.
                    boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
                    long current = append ? existing : 0;
                    listener.onStart(current + body.contentLength());
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            listener.onDownloading(current);
                        }
                    }
                    listener.onDownloadSuccess(localName);
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
