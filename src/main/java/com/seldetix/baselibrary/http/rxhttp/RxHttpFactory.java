/*
 * Keeps a static registry of SingleRxHttp configurations keyed by base URL. It also offers one-off
 * GET requests wrapped in a Flowable and a Logger setup helper. create must run before
 * getSingleRxHttp or getRxHttp, which throw RxHttpException when nothing matches. The registry is
 * a plain HashMap without synchronization.
 */
package com.seldetix.baselibrary.http.rxhttp;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpFactory {

    /**
     * With a plain HashMap, iteration order is not creation order, and a second create with the
     * same URL replaces the earlier entry.
     */
    private static Map<String, SingleRxHttp> sRxHttpMap = new HashMap<>();


    /**
     * 可同时拥有多个SingleRxHttp
     */
    @SuppressWarnings("unchecked")
    public static SingleRxHttp create(String base_url) {

        // A new instance is made on every call even if base_url is already registered. The map
        // then keeps only the newest instance, while earlier callers still hold theirs.
        SingleRxHttp rxHttp = new SingleRxHttp();
        rxHttp.setBaseUrl(base_url);
        sRxHttpMap.put(base_url, rxHttp);

        return rxHttp;
    }

    /**
     * 只有一个SingleRxHttp时使用，返回第一个已创建的SingleRxHttp
     */
    @SuppressWarnings("unchecked")
    public static SingleRxHttp getSingleRxHttp() {

        // With several registered URLs, which one is returned depends on HashMap ordering, not on
        // the order of create calls.
        return getFirst();
    }

    /**
     * 根据base_url获取对应的SingleRxHttp
     */
    public static SingleRxHttp getRxHttp(String base_url) {

        // TextUtils.isEmpty rejects both null and "" before the lookup.
        if (TextUtils.isEmpty(base_url)) {
            throw new RxHttpException("base_url can not be null");
        }
        SingleRxHttp singleRxHttp = sRxHttpMap.get(base_url);
        if (singleRxHttp == null) {
            throw new RxHttpException("can not find RxHttp by base_url : " + base_url);
        }
        return singleRxHttp;
    }

    /**
     * 直接请求某个地址
     */
    public static Flowable<String> createRxHttpWithoutBaseUrl(final String url) {

        // The request runs synchronously on whichever thread subscribes. A 2xx response emits the
        // body and completes; any other status closes the response and emits an RxHttpException.
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                // A new OkHttpClient is built for each subscription, so none of the timeouts,
                // headers or interceptors kept in RxHttpProxy apply to this request.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                Response response;
                try {
                    response = client.newCall(request)
                            .execute();
                    if (response.isSuccessful()) {
                        // Reads the whole body into one String; OkHttp's string() also closes the
                        // body.
                        String responseStr = response.body()
                                .string();
                        emitter.onNext(responseStr);
                        emitter.onComplete();
                    } else {
                        // The response is closed on this path because no body is read from it.
                        response.close();
                        emitter.onError(new RxHttpException("request failed with code " + response.code() + " : " + url));
                    }
                } catch (IOException e) {
                    // Only IOException is caught here; any other exception thrown from subscribe
                    // is routed to onError by Flowable.create.
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 使用{@link com.orhanobut.logger.Logger} 显示日志
     * 这里初始化改日志显示
     *
     * @param tag    标记
     * @param isShow 是否显示日志
     */
    public static void initLogger(String tag, final boolean isShow) {

        // Turns off thread info and method lines, so each entry shows only the tagged message.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(tag)
                .build();
        // Each call adds another adapter, and isShow is captured once, so calling this twice with
        // true prints every log twice.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isShow;
            }
        });
    }


    private static SingleRxHttp getFirst() {

        SingleRxHttp singleRxHttp = null;
        // Returns the first non-null value in HashMap order. Because create never stores null,
        // this is simply the first entry the map yields.
        for (Map.Entry<String, SingleRxHttp> entry : sRxHttpMap.entrySet()) {
            singleRxHttp = entry.getValue();
            if (singleRxHttp != null) {
                break;
            }
        }
        if (singleRxHttp == null) {
            throw new RxHttpException("please create RxHttp first");
        }
        return singleRxHttp;
    }

}
