/*
 * Shows a short toast with the application context, so callers need no Activity.
 */
package com.allaria.zmzjzzzxj.utils;

import android.widget.Toast;

import com.allaria.zmzjzzzxj.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
