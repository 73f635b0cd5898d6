/*
 * Base activity that inflates its layout through data binding, creates its view model, binds it to
 * the layout variable getBRId names, and forwards each activity lifecycle step to it. If any of
 * the setup fails, the view model is nulled and the plain layout is set. Every lifecycle forward
 * therefore checks for null.
 */
package com.seldetix.baselibrary.ui.mvvm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.seldetix.baselibrary.ui.BaseActivity;

public abstract class BaseMvvmActivity<T extends ActivityBaseVM,K extends ViewDataBinding>  extends BaseActivity{
    protected K mViewDataBinding;
    protected T mBaseVM;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
        // Order matters here: the binding must exist before the view model is bound to it.
        // onCreate and viewLoaded run only after the variable is set, so the view model sees a
        // bound layout.
        mViewDataBinding=DataBindingUtil.setContentView(this,getLayoutId());
        mBaseVM=createViewModel();
        mViewDataBinding.setVariable(getBRId(),mBaseVM);
        mBaseVM.onCreate(savedInstanceState);
        mBaseVM.viewLoaded();
        }catch (Exception e){
            e.printStackTrace();
            mBaseVM=null;
            setContentView(getLayoutId());

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mBaseVM!=null)mBaseVM.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mBaseVM!=null)mBaseVM.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(mBaseVM!=null)mBaseVM.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mBaseVM!=null)mBaseVM.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mBaseVM!=null)mBaseVM.onStop();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the view model's onDestroy clears its references.
        // super.onDestroy then clears the container again, which is already empty by then.
        removeAllDisposable();
        if(mBaseVM!=null)mBaseVM.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public abstract int getLayoutId();
    public abstract int getBRId();
    public abstract T createViewModel();
    public T getViewModel(){
        return mBaseVM;
    }

}
