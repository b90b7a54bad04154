/*
 * Stand-in for the ylz safe module (private vendor library, not served by Maven): anti-debugging.
 * When the app is not a debug build (no <package>.BuildConfig.DEBUG = true) but is debuggable
 * (ApplicationInfo.FLAG_DEBUGGABLE) or has a debugger attached, the process is ended.
 */
package com.ylz.safemodule.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;

public class DebuggerUtils {

    public static void checkDebuggableInNotDebugModel(Context context) {
        if (isDebugBuild(context)) {
            return;
        }
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable || Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    private static boolean isDebugBuild(Context context) {
        try {
            Class<?> buildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
            return buildConfig.getField("DEBUG").getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }
}
