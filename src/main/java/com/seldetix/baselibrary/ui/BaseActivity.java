/*
 * Base activity that owns a CompositeDisposable for subscriptions registered through
 * InterDisposable, and releases all of them when destroyed. It also shows toasts, with a variant
 * that posts to the UI thread.
 */
package com.seldetix.baselibrary.ui;

import android.support.v4.app.FragmentActivity;

import com.seldetix.baselibrary.rxjava.InterDisposable;
import com.seldetix.baselibrary.util.CommonUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseActivity extends FragmentActivity implements InterDisposable,InterBaseActivity{

    protected CompositeDisposable compositeDisposable=new CompositeDisposable();
    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove also disposes the entry, so a subscriber removed here stops
        // receiving items.
        compositeDisposable.remove(disposable);
    }

    @Override
    public void removeAllDisposable() {
        compositeDisposable.clear();
    }

    @Override
    public void showTaost(String msg) {
        CommonUtil.showToast(this,msg);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so every subscription still running is disposed and none
        // delivers to a destroyed activity.
        removeAllDisposable();
        super.onDestroy();
    }

    @Override
    public void showToastOnUiThread(String msg) {
        // runOnUiThread lets background callers show a toast, since Toast must be shown from the
        // main thread.
        runOnUiThread(()-> showTaost(msg));
    }
}
