package com.fenbetor.gad.jlrsapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用属性：assets/app.properties 中的默认值，运行中保存的值（accessToken、token）优先
 */
public class AppHelper {
    private static final String PREF_NAME = "app_properties";
    private static AppHelper instance;
    private final Properties defaults = new Properties();

    private AppHelper() {
        try (InputStream in = AppContext.context().getAssets().open("app.properties")) {
            defaults.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getProperty(String key) {
        return prefs().getString(key, defaults.getProperty(key));
    }

    public void setProperty(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void removeProperty(String... keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public PackageInfo getPackageInfo() {
        try {
            Context context = AppContext.context();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.versionName = "";
            return info;
        }
    }
}
