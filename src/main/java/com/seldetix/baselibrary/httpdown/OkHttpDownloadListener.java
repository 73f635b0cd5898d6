/*
 * Adds start-size and progress callbacks to the basic download result callbacks.
 */
package com.seldetix.baselibrary.httpdown;

import com.seldetix.baselibrary.httpdown.listener.DownloadListener;

public interface OkHttpDownloadListener extends DownloadListener{
    void onStart(long max);
    void onDownloading(long currentSize);
}
