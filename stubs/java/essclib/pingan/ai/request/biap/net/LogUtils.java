/*
 * Stand-in for the ESSC (electronic social-security card) SDK (vendor SDK, not served by Maven):
 * its error log helper, over android.util.Log.
 */
package essclib.pingan.ai.request.biap.net;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "ESSC_SDK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
