// Stand-in for the AndPermission library (com.yanzhenjie:permission 2.0.0-rc4, served only for
// the old support library): with(activity).permission(..).onGranted(..).onDenied(..).start()
// asks for runtime permissions.
package com.yanzhenjie.permission;

import android.app.Activity;

public class AndPermission {

    private AndPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }
}
