/*
 * Base view model for a data-binding activity. It holds the activity and binding only through weak
 * references, and wraps toasts, activity navigation, service start, stop, bind and unbind, hiding
 * the navigation bar and the soft keyboard, and tagged logging. Almost every helper reads
 * mActivity.get() at call time, so calling one after onDestroy, or after startActivity with
 * isFinish, finds a null activity.
 */
package com.seldetix.baselibrary.ui.mvvm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.seldetix.baselibrary.http.rxhttp.tools.RxSubscriber;
import com.seldetix.baselibrary.ui.BaseActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class ActivityBaseVM<T extends BaseMvvmActivity,K extends ViewDataBinding> extends BaseVM {
    /**
     * Weak references keep the view model from holding the activity and binding in memory; get
     * returns null once they are cleared or collected.
     */
    protected WeakReference<T> mActivity;
    protected WeakReference<K> mViewDataBinding;
    public ActivityBaseVM(T activity, K viewDataBinding){
        mViewDataBinding=new WeakReference<K>(viewDataBinding);
        mActivity=new WeakReference<T>(activity);
    }
    protected T getActivity(){
        return mActivity.get();
    }
    protected K getViewDataBinding(){
        return mViewDataBinding.get();
    }
    public void showToast(String msg,int duration){
        Toast.makeText(mActivity.get(),msg,duration).show();
    }
    public void showToastOnUIThread(String msg,int duration){
        // Flowable.just plus observeOn moves the toast to the main thread. The subscriber
        // registers with the activity, so if the activity is destroyed first, the pending toast is
        // disposed; a null activity means nothing is registered.
        Flowable.just(msg).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<String>(getActivity()) {
            @Override
            protected void next(String s) {
                showToast(s,duration);
            }
        });
    }
    public void showToastOnUIThread(String msg){
        showToastOnUIThread(msg,Toast.LENGTH_SHORT);
    }

    public void showToastOnUIThread(@StringRes int msgId){
        // This overload shows a long toast, while showToast(int) shows a short one.
        showToastOnUIThread(getActivity().getString(msgId), Toast.LENGTH_LONG);
    }

    public void showToast(@StringRes int msgId){
        showToast(getActivity().getString(msgId),Toast.LENGTH_SHORT);
    }
    public void showToast(String msg){
        showToast(msg,Toast.LENGTH_SHORT);
    }

    public void startActivity(Class<? extends BaseActivity> toActivity, Intent intent,boolean isFinish){
        // A null target does nothing; a null intent is replaced by an empty one that only carries
        // the target class.
        if(toActivity==null)return;
        if(intent==null)intent=new Intent();
        intent.setClass(mActivity.get(),toActivity);
        mActivity.get().startActivity(intent);
        if(isFinish) {
            mActivity.get().finish();
            // Once the activity is finished, the reference is cleared, so later helpers on this
            // view model get a null activity.
            mActivity.clear();
        }
    }
    public void startActivity(Class<? extends BaseActivity> toActivity){
        startActivity(toActivity,null,false);
    }
    public Intent startService(Class<? extends Service> service, Intent intent){
        if(intent==null)intent=new Intent();
        intent.setClass(mActivity.get(),service);
        mActivity.get().startService(intent);
        // Returns the intent it used, created here if null, so the same intent can later be passed
        // to stopService.
        return intent;
    }

    public Intent startService(Class<? extends Service> service){
        return startService(service,null);
    }
    public void stopService(Intent intent){
        if(intent==null)return;
        mActivity.get().stopService(intent);
    }

    public void bindService(Class<? extends Service> service, Intent intent, ServiceConnection connection){
        if(intent==null)intent=new Intent();
        intent.setClass(mActivity.get(),service);
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while the binding
        // lasts.
        mActivity.get().bindService(intent,connection, Context.BIND_AUTO_CREATE);
    }
    public void bindService(Class<? extends Service> service, ServiceConnection connection){
        bindService(service,null,connection);
    }
    public void unbindService(ServiceConnection connection){
        if (connection==null)return;
        mActivity.get().unbindService(connection);
    }
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getActivity().getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getActivity().getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    protected void hideInput(View view){
        //隐藏键盘
        InputMethodManager  imm=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 means the keyboard is hidden however it was shown; the view only supplies the
        // window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after the base teardown drops both references, so this view model no longer
        // reaches the activity or binding.
        mViewDataBinding.clear();
        mActivity.clear();
    }
    protected void log_d(String msg){
        // Both log helpers share one Logger tag, so debug and error output can be filtered
        // together.
        Logger.t("_xiao_").d(msg);
    }
    protected void log_e(String msg){
        Logger.t("_xiao_").e(msg);
    }
}
