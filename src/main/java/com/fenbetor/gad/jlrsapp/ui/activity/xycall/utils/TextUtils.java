package com.fenbetor.gad.jlrsapp.ui.activity.xycall.utils;

/**
 * 字符串判空
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
