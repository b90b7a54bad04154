/*
 * Requests Android runtime permissions from a plain Activity by adding a headless fragment: its
 * onCreate starts the request, and its onRequestPermissionsResult reports back. Below API 23 the
 * listener's onGranted runs at once and no fragment is added. Otherwise the fragment asks only for
 * permissions not yet granted, calls onGranted directly if there are none, and removes itself once
 * it has reported. Results arrive as onGranted or onDenied, followed by onExplain when any
 * permission should show a rationale.
 */
package com.dorleren.baseandroiddevlibrary.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Assigned before the transaction is committed; the OnCreateListener reads it when the
     * fragment's onCreate runs.
     */
    private RuntimePermissionFragment runtimePermissionFragment;

    /**
     * 申请权限
     * @param activity
     * @param permissions 申请权限的数组
     * @param permisstionListener 申请权限回调监听
     */
    public PermissionUtils(final Activity activity, final String[] permissions, final PermisstionListener permisstionListener) {
        // Below API 23 permissions are granted at install, so this reports them as granted and
        // returns.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // permisstionListener must be non-null; it is called without a check.
            permisstionListener.onGranted();
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        runtimePermissionFragment = new RuntimePermissionFragment(new OnCreateListener() {
            @Override
            public void onCreate() {
                runtimePermissionFragment.requestRuntimePermission(permissions, permisstionListener);
            }
        });

        // Every request adds another fragment under the same tag "1122"; it removes itself once
        // the request completes.
        transaction.add(runtimePermissionFragment, "1122");
        // commit() runs later on the main thread, so the request starts after this constructor
        // returns.
        transaction.commit();
    }

    /**
     * 申请权限
     * @param activity
     * @param permissions 申请权限的数组
     * @param listener 申请权限回调监听
     */
    public void requestPermission(final Activity activity, final String[] permissions, final PermisstionListener listener) {

        // Same flow as the constructor, for a further request made through this instance.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGranted();
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        runtimePermissionFragment = new RuntimePermissionFragment(new OnCreateListener() {
            @Override
            public void onCreate() {
                runtimePermissionFragment.requestRuntimePermission(permissions, listener);
            }
        });
        transaction.add(runtimePermissionFragment, "1122");
        transaction.commit();
    }

    public static class RuntimePermissionFragment extends Fragment {

        private OnCreateListener mOnCreateListener;
        private PermisstionListener mPermisstionListener;

        /**
         * Matched in onRequestPermissionsResult; results with any other request code trigger no
         * callbacks and leave the fragment in place.
         */
        private static final int REQUEST_CODE = 1122;

        /** For the framework, which recreates the fragment with a recreated activity. */
        public RuntimePermissionFragment() {
        }

        public RuntimePermissionFragment(OnCreateListener onCreateListener) {
            this.mOnCreateListener = onCreateListener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mOnCreateListener == null) {
                // Recreated: the request's listeners went with the old activity.
                removeSelf();
                return;
            }
            mOnCreateListener.onCreate();
        }

        /**
         * 申请权限
         * @param permissions 申请权限的权限数组
         * @param permisstionListener 申请权限的回调接口
         */
        public void requestRuntimePermission(String[] permissions, PermisstionListener permisstionListener) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }

            // Kept for onRequestPermissionsResult, which reports to it.
            this.mPermisstionListener = permisstionListener;

            List<String> permissionList = new ArrayList<>();

            // checkSelfPermission needs getActivity(), so this works only while the fragment is
            // attached.
            for(String permission : permissions) {
                // 检查该权限是否已经被授权，如果未授权则添加到申请的权限数组
                if (ContextCompat.checkSelfPermission(getActivity(), permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            // 有未授权的权限则发起申请，否则直接回调授权函数
            if (!permissionList.isEmpty()) {
                // E.g. asking for CAMERA and RECORD_AUDIO when CAMERA is already granted requests
                // only RECORD_AUDIO.
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE);
            } else {
                mPermisstionListener.onGranted();
                removeSelf();
            }
        }

        private void removeSelf() {
            // commitAllowingStateLoss lets the removal go through even after the Activity has
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // An empty grantResults means the request was cancelled; no callback runs, but the
            // fragment is still removed below.
            if(requestCode == REQUEST_CODE && grantResults.length > 0) {

                //存放申请后被拒绝的权限
                List<String> deniedList = new ArrayList<>();

                //存放申请后需要描述说明的权限
                List<String> explainList = new ArrayList<>();

                //检查申请授权结果
                for(int i = 0; i<grantResults.length; i++) {
                    // 取得对应下标的权限回调和对应授权结果
                    int grantResult = grantResults[i];
                    // permissions and grantResults are parallel arrays of equal length.
                    String permission = permissions[i];

                    //如果用户拒绝了该权限，将该组权限作为字串存入拒绝权限列表里面
                    if(grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permission);
                    }

                    // shouldShowRequestPermissionRationale is true when the user denied this
                    // permission before without choosing not to be asked again; granted
                    // permissions give false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //返回true表示需要向用户解释说明为什么这个权限是必要的
                        if(shouldShowRequestPermissionRationale(permission)) {
                            explainList.add(permission);
                        }
                    }
                }

                // 如果所有的权限都被相应授权了，该次授权操作成功
                if(deniedList.isEmpty()) {
                    mPermisstionListener.onGranted();
                } else {
                    // 如果有拒绝的权限，则回调onDenied
                    mPermisstionListener.onDenied(deniedList);
                }

                // Runs after onGranted or onDenied, so one request can produce both onDenied and
                // onExplain; e.g. CAMERA denied once gives onDenied([CAMERA]) and then
                // onExplain([CAMERA]).
                if(!explainList.isEmpty()) {
                    // 如果有需要描述说明的权限，则回调onExplain
                    mPermisstionListener.onExplain(explainList);
                }
            }

            if(requestCode == REQUEST_CODE) {
                removeSelf();
            }
        }

        /**
         * Opens this app's system settings page, where the user can grant permissions by hand.
         */
        private void openSatting() {
            Intent intent=new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * Called from the fragment's onCreate to start the request once the fragment is attached.
     */
    public interface OnCreateListener {
        void onCreate();
    }

    public interface PermisstionListener {

        /**
         * 当申请的权限全部被授权了，回调onGranted
         */
        void onGranted();

        /**
         * 如果申请的权限有部分被拒绝了，执行onDenied
         * @param deniedList 被用户拒绝的权限组
         */
        void onDenied(List<String> deniedList);

        /**
         * 如果申请的权限有部分需要描述说明，则在这里回调
         * @param explainList 申请权限中需要显示描述说明的权限组
         */
        void onExplain(List<String> explainList);
    }
}
