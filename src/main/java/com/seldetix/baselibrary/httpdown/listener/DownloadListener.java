/*
 * Receives the local file name on success, or the throwable on failure.
 */
package com.seldetix.baselibrary.httpdown.listener;

public interface DownloadListener {
    void onDownloadSuccess(String localFileName);
    void onDownloadFailed(Throwable throwable);
}
