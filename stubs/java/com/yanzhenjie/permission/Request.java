// Stand-in for the AndPermission library (served only for the old support library): one
// permission request. If all permissions are held, onGranted runs at once; otherwise
// PermissionActivity asks for them, and onGranted (all requested) or onDenied (those refused)
// runs on the main thread afterwards.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {

    private final Activity activity;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public Request onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            dispatch(new ArrayList<String>());
            return;
        }
        PermissionActivity.sRequest = this;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(PermissionActivity.KEY_PERMISSIONS, missing.toArray(new String[0]));
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** Called with the permissions still refused after asking. */
    void dispatch(List<String> deniedList) {
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }
}
