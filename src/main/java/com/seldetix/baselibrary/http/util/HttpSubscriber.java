/*
 * Has the same start, next, complete and error hooks and owner registration as RxSubscriber. It
 * can also be built with no owner. When the stream ends, it disposes itself directly only when it
 * has no owner.
 */
package com.seldetix.baselibrary.http.util;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.seldetix.baselibrary.rxjava.InterDisposable;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class HttpSubscriber<T> extends DisposableSubscriber<T> {
    private InterDisposable disposable;

    public HttpSubscriber(InterDisposable disposable){
        this.disposable=disposable;
    }
    /**
     * With no owner, onStart registers nothing and finish falls back to dispose.
     */
    public HttpSubscriber(){}
    @Override
    protected void onStart() {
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
        if(t!=null&&!TextUtils.isEmpty(t.getMessage())) Logger.t("rx").e(t.getMessage());
    }
    protected void finish(){
        // With an owner, disposing is left to its removeDisposable; BaseActivity's version removes
        // from a CompositeDisposable, which disposes the removed entry.
        if(disposable!=null)
            disposable.removeDisposable(this);
        else dispose();
    }
}
