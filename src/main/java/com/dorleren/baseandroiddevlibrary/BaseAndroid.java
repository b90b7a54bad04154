package com.dorleren.baseandroiddevlibrary;

import android.app.Application;
import android.content.Context;

/**
 * Entry point of the base library. The application calls init once from Application.onCreate;
 * the helpers that take no Context (ToastUtils, PrefUtil) use the context kept here.
 */
public class BaseAndroid {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * The application context given to init. Throws if init was not called, since every helper
     * depending on it would otherwise fail later with a less clear error.
     */
    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("BaseAndroid.init(Application) has not been called");
        }
        return sApplication.getApplicationContext();
    }
}
