package com.seldetix.baselibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by the base classes.
 */
public class CommonUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
