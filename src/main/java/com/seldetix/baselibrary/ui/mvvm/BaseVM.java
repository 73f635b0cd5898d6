/*
 * Implements every IBaseViewModel lifecycle and window hook as a no-op, so a subclass overrides
 * only the hooks it needs. BaseVM holds no state of its own.
 */
package com.seldetix.baselibrary.ui.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

/**
 * Every hook of IBaseViewModel, doing nothing, so a view model overrides only those it needs.
 */
public class BaseVM implements IBaseViewModel {
    /**
     * The saved state may be null on a first start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void viewLoaded() {
    }

    @Override
    public void onDisplayChanged() {
    }

    @Override
    public void onDisplayRemoved() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    /**
     * Returning false reports the key as not handled by the view model.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
