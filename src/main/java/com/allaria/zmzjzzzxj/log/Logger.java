/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.allaria.zmzjzzzxj.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "zmzjzzzxj";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
