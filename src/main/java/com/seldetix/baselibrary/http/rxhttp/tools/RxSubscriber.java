/*
 * Lets a Flowable subscriber register itself with an InterDisposable owner when it starts, and
 * unregister and dispose itself when the stream ends. Subclasses must write next; start, complete
 * and error are optional hooks.
 */
package com.seldetix.baselibrary.http.rxhttp.tools;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.seldetix.baselibrary.rxjava.InterDisposable;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {
    private InterDisposable disposable;

    public RxSubscriber(InterDisposable disposable){
        this.disposable=disposable;
    }
    @Override
    protected void onStart() {
        // The base onStart requests unbounded demand from upstream; without it the Flowable would
        // get no requests and deliver nothing.
        super.onStart();
        if(disposable!=null)
            disposable.addDisposable(this);

        start();
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onComplete() {
        // finish runs first, so the subscriber has already left its owner and been disposed when
        // complete or error is called.
        finish();
        complete();
    }


    @Override
    public void onError(Throwable t) {
        finish();
        error(t);
    }
    protected void start(){}
    protected abstract void next(T t);
    protected void complete(){}
    protected void error(Throwable t){
        // Logs under the rx-base tag, and only when the throwable is non-null with a non-empty
        // message.
        if(t!=null&&!TextUtils.isEmpty(t.getMessage())) Logger.t("rx-base").e(t.getMessage());
    }
    protected void finish(){
        if(disposable!=null)
            disposable.removeDisposable(this);
        dispose();
    }
}
