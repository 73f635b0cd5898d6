/*
 * Sets up the application: onCreate runs the subclass's own initialization first, then initializes
 * the shared ImageLoader singleton with its default configuration.
 */
package com.seldetix.baselibrary.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public abstract class XQApplication extends Application {

    public static String mUserAgent = "NXPhone/3.19.13";

    @Override
    public void onCreate() {
        super.onCreate();
        //执行子类初始化
        onCreateApplication();

        // Runs after onCreateApplication, so the image loader is not yet initialized while the
        // subclass setup runs.
        initUniversalImageLoader();
    }

    public abstract void onCreateApplication();

    private void initUniversalImageLoader() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

    }

}
