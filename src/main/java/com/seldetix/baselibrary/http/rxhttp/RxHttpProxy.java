/*
 * Mutable settings holder for one HTTP client: base URL, debug flag, headers, read/write/connect
 * timeouts, interceptors, and an own-certificate flag with a file path. Setters return this for
 * chaining. The getters return the live header map and interceptor list, not copies.
 */
package com.seldetix.baselibrary.http.rxhttp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class RxHttpProxy {

    /**
     * Starts empty and stays empty until setBaseUrl receives a non-empty URL.
     */
    private String                 mBaseUrl             = "";
    private boolean                mIsDebug             = false;
    private Map<String, String>    mHeaders;
    /**
     * All three timeouts default to 20; the unit is left to whatever code reads them.
     */
    private int                    mReadTimeOut         = 20;
    private int                    mWriteTimeOut        = 20;
    private int                    mConnectTimeOut      = 20;
    private List<Interceptor>      mInterceptors;
    /**
     * Defaults to false, and certFilePath defaults to an empty string.
     */
    private boolean                ownCertAuthenticate  = false;
    private String                 certFilePath         = "";

    public RxHttpProxy() {

        mHeaders = new HashMap<>();
        mInterceptors = new ArrayList<>();
    }

    public RxHttpProxy setBaseUrl(String baseUrl) {

        // Null or "" keeps the previous URL. For example, setBaseUrl("a") followed by
        // setBaseUrl("") leaves "a".
        if (!TextUtils.isEmpty(baseUrl)) {
            mBaseUrl = baseUrl;
        }
        return this;
    }

    public String getBaseUrl() {

        return mBaseUrl;
    }

    public RxHttpProxy setDebug(boolean isDebug) {

        mIsDebug = isDebug;
        return this;
    }

    public boolean isDebug() {

        return mIsDebug;
    }

    public RxHttpProxy putHeaders(String key, String value) {

        // Uses HashMap semantics: a repeated key replaces the earlier value.
        mHeaders.put(key, value);
        return this;
    }

    public Map<String, String> getHeaders() {

        // Returns the live map, so changes a caller makes to it show up in this proxy.
        return mHeaders;
    }

    public int getReadTimeOut() {

        return mReadTimeOut;
    }

    public RxHttpProxy setReadTimeOut(int readTimeOut) {

        mReadTimeOut = readTimeOut;
        return this;
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public int getWriteTimeOut() {

        return mWriteTimeOut;
    }

    public RxHttpProxy setWriteTimeOut(int writeTimeOut) {

        mWriteTimeOut = writeTimeOut;
        return this;
    }

    public int getConnectTimeOut() {

        return mConnectTimeOut;
    }

    public RxHttpProxy setConnectTimeOut(int connectTimeOut) {

        mConnectTimeOut = connectTimeOut;
        return this;
    }

    public RxHttpProxy addInterceptor(Interceptor interceptor) {

        // Interceptors keep insertion order, and adding the same one twice keeps both entries.
        mInterceptors.add(interceptor);
        return this;
    }

    public boolean isOwnCertAuthenticate() {
        return ownCertAuthenticate;
    }

    public RxHttpProxy setOwnCertAuthenticate(boolean ownCertAuthenticate) {
        this.ownCertAuthenticate = ownCertAuthenticate;
        return this;
    }

    public String getCertFilePath() {
        return certFilePath;
    }

    public RxHttpProxy setCertFilePath(String certFilePath) {
        // Stored as given, with no check for null or empty.
        this.certFilePath = certFilePath;
        return this;
    }
}
