package com.dorleren.baseandroiddevlibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorleren.baseandroiddevlibrary.BaseAndroid;

/**
 * Toasts on the application context. Calls from a background thread are posted to the main
 * thread.
 */
public class ToastUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseAndroid.getContext(), msg, duration).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseAndroid.getContext(), msg, duration).show();
                }
            });
        }
    }
}
