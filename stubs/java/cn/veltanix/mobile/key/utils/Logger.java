// Stand-in for the mobile-key vendor SDK (not served by Maven): the SDK's log.
package cn.veltanix.mobile.key.utils;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("MoKey", message);
    }
}
