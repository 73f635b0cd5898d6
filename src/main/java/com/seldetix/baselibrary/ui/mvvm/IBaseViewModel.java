package com.seldetix.baselibrary.ui.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

/**
 * Lists lifecycle callbacks for a view model: activity steps, fragment steps such as attach, view
 * creation and detach, window attachment, display changes, key handling, and a viewLoaded hook.
 * BaseMvvmActivity calls only the activity-step subset plus viewLoaded.
 */
public interface IBaseViewModel {
    void onCreate(@Nullable Bundle  savedInstanceState);
    void onRestart();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onAttach(Context context);
    void onActivityCreated(@Nullable Bundle savedInstanceState);
    void onViewCreated(View view, @Nullable Bundle savedInstanceState);
    void onDestroyView();
    void onDetach();
    void viewLoaded();
    void onDisplayChanged();
    void onDisplayRemoved();
    void onAttachedToWindow();
    void onDetachedFromWindow();
    boolean onKeyDown(int keyCode, KeyEvent event);
}
