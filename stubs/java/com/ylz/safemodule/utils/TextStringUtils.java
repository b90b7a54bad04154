/*
 * Stand-in for the ylz safe module (private vendor library, not served by Maven): string helper.
 */
package com.ylz.safemodule.utils;

public class TextStringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
