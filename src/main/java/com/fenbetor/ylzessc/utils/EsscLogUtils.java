/*
 * Logs messages at error level under one fixed tag, and appending "" turns a null message into the
 * text "null".
 */
package com.fenbetor.ylzessc.utils;

import android.util.Log;

public class EsscLogUtils {

    private static final boolean IS_DEBUG = true;
    private static final String TAG = "ESSC_LOG";

    public static void e(String msg) {
        if (IS_DEBUG) {
            Log.e(TAG, msg + "");
        }
    }

}
