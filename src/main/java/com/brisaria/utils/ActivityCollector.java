/*
 * Keeps one static list of activities that BaseActivity adds on resume and drops on pause or
 * destroy, so finishAll reaches only those still registered. finishAll calls finish on each one
 * not already finishing, leaves removal to those callbacks, and empties ACTIVITYS_PAUSE.
 */
package com.brisaria.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {
    public static final List<Activity> ACTIVITYS = new ArrayList<>();
    public static final List<String> ACTIVITYS_PAUSE = new ArrayList<>();

    public static void addActivity(Activity activity) {
        ACTIVITYS.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITYS.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : ACTIVITYS) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITYS_PAUSE.clear();
    }
}
