/*
 * Downloads a URL to a local file name, with checkpointing turned on, and hands the work to
 * OkhttpDownloadTools. A plain DownloadListener is first adapted to the progress-aware
 * OkHttpDownloadListener interface.
 */
package com.seldetix.baselibrary.httpdown;

import com.seldetix.baselibrary.httpdown.listener.DownloadListener;

public class Download {
    /**
     * The only transport type that download handles; any other type matches no case, so nothing
     * starts.
     */
    public final static int USE_OK_HTTP=0x0;
    public static void smartDowload(String url,String localName,DownloadListener listener){
        download(url,localName,true,USE_OK_HTTP,listener);
    }
    private static void download(String url,String localName,boolean isCheckPoint,int type,DownloadListener listener){
        switch (type){
            case USE_OK_HTTP:
                // A listener that already reports progress is passed on as is. Otherwise an
                // adapter drops the start and progress calls and forwards success and failure,
                // skipping them if the listener is null.
                if(listener instanceof OkHttpDownloadListener)OkhttpDownloadTools.download(url,localName,isCheckPoint,(OkHttpDownloadListener)listener);
                else OkhttpDownloadTools.download(url, localName, isCheckPoint,new OkHttpDownloadListener(){

                    @Override
                    public void onStart(long max) {
                    }

                    @Override
                    public void onDownloading(long currentSize) {
                    }

                    @Override
                    public void onDownloadSuccess(String localFileName) {
                        if(listener!=null)listener.onDownloadSuccess(localFileName);
                    }

                    @Override
                    public void onDownloadFailed(Throwable throwable) {
                        if(listener!=null)listener.onDownloadFailed(throwable);
                    }
                });
                break;
        }
    }
}
