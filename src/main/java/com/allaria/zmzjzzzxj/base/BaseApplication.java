package com.allaria.zmzjzzzxj.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no other, such as toasts and the server setting.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
