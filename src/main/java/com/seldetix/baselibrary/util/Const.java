/*
 * Groups integer request codes in a nested class so camera photo requests (2) and album image
 * requests (3) stay distinct.
 */
package com.seldetix.baselibrary.util;

/**
 * Members are static, so callers read Const.REQUEST values without creating an instance.
 */
public class Const
{
    /**
     * 请求标记
     */
    public static class REQUEST
    {
        /**
         * 请求获取 拍照的图片
         */
        public static final int REQUEST_FOR_TAKE_FROM_CAMERA = 0x2;
        /**
         * 请求获取相册的图片
         */
        public static final int REQUEST_FOR_TAKE_FROM_ALBUM = 0x3;
    }
}
