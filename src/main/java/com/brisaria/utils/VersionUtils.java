package com.brisaria.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Notices an installed update: when the app's version code differs from the one seen last time,
 * the newest-version check runs again (BaseConfig.HAS_CHECK_NEWEST_VERSION cleared).
 */
public class VersionUtils {

    public static void checkAPKVersion(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("version", Context.MODE_PRIVATE);
        if (sp.getInt("versionCode", -1) != versionCode) {
            sp.edit().putInt("versionCode", versionCode).apply();
            BaseConfig.HAS_CHECK_NEWEST_VERSION = false;
        }
    }
}
