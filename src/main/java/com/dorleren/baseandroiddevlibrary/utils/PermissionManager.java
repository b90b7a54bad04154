/*
 * Requests a set of runtime permissions for an activity and reports the outcome through two
 * abstract callbacks a subclass implements. getPermissionGroups first checks every permission with
 * lacksPermissions. If any is missing, it shows an explanation dialog and runs the PermissionX
 * request only when the user confirms; that request can send the user to the app's system settings
 * page. Otherwise it runs the request directly. Results reach onGetAllPermissionSuc when all are
 * granted, else onPermissDenied.
 */
package com.dorleren.baseandroiddevlibrary.utils;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

public abstract class PermissionManager {


    /**
     * 检查多个权限
     */
    public PermissionManager getPermissionGroups(final Activity context, String des, final String... groups){
        // 权限检查
        boolean isGrant = lacksPermissions(context, groups);;
        // isGrant is true only when every permission in groups is already granted, so the dialog
        // showing des appears whenever at least one is missing.
        if(!isGrant){
            // The left and center handlers are empty, so cancelling the dialog calls neither
            // result callback.
            DialogUtils.showDialog(context, "提示", des, "取消", "确定", new DialogUtils.MyDialogOnClickListener() {
                @Override
                public void onClickLeft() {

                }

                @Override
                public void onClickCenter() {

                }

                @Override
                public void onClickRight() {
                    // The cast requires context to be a FragmentActivity; any other Activity
                    // throws ClassCastException here.
                    PermissionX.init((FragmentActivity)context)
                            .permissions(groups)
                            .onForwardToSettings((scope, deniedList) ->{
                                // Runs when PermissionX reports permissions that must be enabled
                                // by hand; confirming opens this app's details page in system
                                // settings.
                                new XPopup.Builder(context)
                                        .asConfirm("提示", "需要去应用程序设置当中手动开启权限",
                                                "取消","前往开启",
                                                () -> {
                                                    Intent intent = new Intent();
                                                    intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                                    intent.setData(uri);
                                                    context.startActivity(intent);
                                                }, null, true)
                                        .show();
;                            } )
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    onGetAllPermissionSuc(grantedList);
                                } else {
                                    onPermissDenied(deniedList);
                                }
                            });
                }
            });
        }else {
            // The request still runs when everything is granted, so onGetAllPermissionSuc receives
            // the granted list through the same path.
            PermissionX.init((FragmentActivity)context)
                    .permissions(groups)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            onGetAllPermissionSuc(grantedList);
                        } else {
                            onPermissDenied(deniedList);
                        }
                    });
        }


        // Returns this for chaining, while the callbacks arrive later once the user has answered.
        return this;
    }
    /**
     * 检查权限权限
     */
    private static boolean lacksPermission(Context ctx, String groups) {
        return ContextCompat.checkSelfPermission(ctx, groups) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns true only when every entry is granted and stops at the first one that is not; an
     * empty array gives true.
     */
    public boolean lacksPermissions(Context ctx, String[] groups) {
        for (String group : groups) {
            if (!PermissionX.isGranted(ctx, group)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 有权限，可继续操作
     */
    protected abstract void onGetAllPermissionSuc(List<String> grantedList);

    /**
     * 失败
     */
    protected abstract void onPermissDenied(List<String> deniedList);
    /**
     * 申请码
     */
    protected abstract int getRequestCode();


}
