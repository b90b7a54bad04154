package com.dorleren.baseandroiddevlibrary.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * dp to pixels for the context's display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
