/*
 * Wraps one private SharedPreferences file, "UserInfo", with typed get and set calls. getInstance
 * lazily builds one shared instance bound to the Context of its first call, and later contexts are
 * ignored. The public constructor can still make separate wrappers over the same file. Every write
 * uses commit, which blocks until stored, except remove, which uses apply and returns before the
 * write finishes.
 */
package com.fenbetor.ylzessc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private SharedPreferences preferences;
    private static SharedPreferencesUtil instance;
    private static final String SHARED_NAME = "UserInfo";

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public void setBoolean(String key, boolean val) {
        preferences.edit().putBoolean(key, val).commit();
    }

    public boolean getBoolean(String key, boolean defVal) {
        return preferences.getBoolean(key, defVal);
    }

    public void setString(String key, String val) {
        preferences.edit().putString(key, val).commit();
    }

    public String getString(String key, String defVal) {
        return preferences.getString(key, defVal);
    }

    /**
     * A missing key returns an empty string, not null.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setInt(String key, int val) {
        preferences.edit().putInt(key, val).commit();
    }

    public int getInt(String key, int defVal) {
        return preferences.getInt(key, defVal);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setLong(String key, long val) {
        preferences.edit().putLong(key, val).commit();
    }

    public long getLong(String key, long defVal) {
        return preferences.getLong(key, defVal);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * The boxed Float is unboxed for putFloat, so passing null throws NullPointerException.
     */
    public void setFloat(String key, Float val) {
        preferences.edit().putFloat(key, val).commit();
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0);
    }

    /**
     * Wipes every key in UserInfo, including keys that other callers wrote.
     */
    public void clear() {
        preferences.edit().clear().commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

}
