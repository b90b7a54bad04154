package com.dorleren.baseandroiddevlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorleren.baseandroiddevlibrary.BaseAndroid;

/**
 * Key-value storage in one SharedPreferences file of the application context (see BaseAndroid).
 */
public class PrefUtil {

    private static final String PREF_NAME = "base_android_pref";

    private static SharedPreferences getPreferences() {
        return BaseAndroid.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a missing key, never null.
     */
    public static String getString(String key) {
        String value = getPreferences().getString(key, "");
        return value == null ? "" : value;
    }

    public static void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * Removes every key saved through this class.
     */
    public static void clearAllData() {
        getPreferences().edit().clear().apply();
    }
}
