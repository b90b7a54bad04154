package com.brisaria.utils;

import android.util.Log;

/**
 * The module's log calls, written to the Android log.
 */
public class MyLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
