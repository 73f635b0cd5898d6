/*
 * Receives upload results: a flag, status, files and result text on success, or a status and error
 * on failure.
 */
package com.seldetix.baselibrary.httpdown.listener;

import java.io.File;

public interface UploadListener {
    void onUploadSuccess(boolean isSuccess,int status,File uploadFile,File[]requestFile,String result);
    void onUploadFailed(int status,Throwable e);
}
