/*
 * Fluent wrapper around one RxHttpProxy. Each setter forwards to the proxy and returns this.
 * create passes the proxy, the service interface and the credentials to RetrofitFactory.create.
 * Every create call passes the same proxy object, so settings made after a create call are still
 * visible through that proxy.
 */
package com.seldetix.baselibrary.http.rxhttp;

import okhttp3.Interceptor;

@SuppressWarnings("unchecked")
public class SingleRxHttp {

    private RxHttpProxy mRxHttpProxy;

    {
        // An instance initializer, so every SingleRxHttp owns its own proxy whichever constructor
        // is used.
        mRxHttpProxy = new RxHttpProxy();
    }

    public SingleRxHttp setBaseUrl(String baseUrl) {

        mRxHttpProxy.setBaseUrl(baseUrl);
        return this;
    }

    public SingleRxHttp setDebug(boolean isDebug) {

        mRxHttpProxy.setDebug(isDebug);
        return this;
    }


    public SingleRxHttp putHeaders(String key, String value) {

        mRxHttpProxy.putHeaders(key, value);
        return this;
    }

    public SingleRxHttp setReadTimeOut(int readTimeOut) {

        mRxHttpProxy.setReadTimeOut(readTimeOut);
        return this;
    }

    public SingleRxHttp setWriteTimeOut(int writeTimeOut) {

        mRxHttpProxy.setWriteTimeOut(writeTimeOut);
        return this;
    }

    public SingleRxHttp setConnectTimeOut(int connectTimeOut) {

        mRxHttpProxy.setConnectTimeOut(connectTimeOut);
        return this;
    }

    public SingleRxHttp addInterceptor(Interceptor interceptor) {

        mRxHttpProxy.addInterceptor(interceptor);
        return this;
    }

    public SingleRxHttp setTimeOut(int timeOut) {

        // Applies one value to all three timeouts, in the order connect, write, read.
        setConnectTimeOut(timeOut);
        setWriteTimeOut(timeOut);
        setReadTimeOut(timeOut);
        return this;
    }

    public SingleRxHttp setOwnCertAuthenticate(boolean ownCertAuthenticate) {
        mRxHttpProxy.setOwnCertAuthenticate(ownCertAuthenticate);
        return this;
    }

    public SingleRxHttp setCertFilePath(String certFilePath) {
        mRxHttpProxy.setCertFilePath(certFilePath);
        return this;
    }

    public <T> T create(Class<T> tClass,String userName,String password) {

        // Passes a reference to this wrapper's proxy, not a copy, along with the class and
        // credentials.
        return RetrofitFactory.create(mRxHttpProxy, tClass,userName,password);
    }

}
