// Stand-in for the AndPermission library (served only for the old support library): a
// transparent activity that asks for the permissions of the pending Request and reports the
// answer to it after closing.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {

    static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    static Request sRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the system dialog is up: its answer still comes to this activity.
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length == 0) {
            // The request was interrupted; nothing was granted.
            String[] asked = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
            if (asked != null) {
                for (String permission : asked) {
                    denied.add(permission);
                }
            }
        }
        final Request request = sRequest;
        sRequest = null;
        finish();
        overridePendingTransition(0, 0);
        if (request != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    request.dispatch(denied);
                }
            });
        }
    }
}
