package com.seldetix.baselibrary.ui;

/**
 * Toasts that an activity shows, also when asked from a background thread.
 */
public interface InterBaseActivity {
    void showTaost(String msg);

    void showToastOnUiThread(String msg);
}
