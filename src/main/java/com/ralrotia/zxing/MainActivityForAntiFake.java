/*
 * Launch screen that checks runtime permissions and then hands over to CaptureActivityForAntiFake.
 * onCreate sets up the window and logo text, then calls checkPermissionForAPI23. That call takes
 * one of three routes: it proceeds at once when running below API 23 or when everything is
 * granted, asks the system for missing permissions, or shows a blocking dialog listing refused
 * ones and finishes. Proceeding goes through waitForNextJump, which posts a delayed message that
 * mHandler turns into gotoCaptureAtyNow. Subclasses override only gotoCaptureAtyNow, so they share
 * the permission flow and differ only in the static SettingConfig flags and intent extras set
 * before the capture screen starts.
 */
package com.ralrotia.zxing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.qr.utils.PermissionsChecker;
import com.brisaria.qr.utils.SettingConfig;
import com.brisaria.utils.GlobalTools;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MainActivityForAntiFake extends BaseActivity {
    
    /**
     * Message codes for mHandler; only their distinctness matters. The progress code drives a
     * polling loop, and the finish code triggers the jump to the capture screen.
     */
    private static final int       MSG_SHOW_LOAD_CAFFE_PROCESS   = 0x7d1;
    private static final int       MSG_FINISH_LOAD_CAFFE_PROCESS = 0x7d2;
    private int                    caffeFileMaxLen               = 0;
    /**
     * The handler reads this value on each poll, so a writer only has to update the field and the
     * dialog picks it up within 500 ms.
     */
    private int                    caffeLoadProcess              = 0;
    /**
     * Must be created before any MSG_SHOW_LOAD_CAFFE_PROCESS message arrives, since the handler
     * calls setProgress on it directly.
     */
    private ProgressDialog         pdShowLoadCaffeProcess;
    private boolean                hasFinishLoadCaffeModel       = false;
    /**
     * Text of the refusal dialog; it is rebuilt from scratch in each branch that shows one, so no
     * earlier content carries over.
     */
    private StringBuilder          refucePermissions;
    /**
     * Set once a system permission request has been issued.
     */
    private boolean                isDoCheckPermission           = false;
    
    /**
     * A Handler built with no Looper binds to the thread that creates the activity, the main
     * thread, so progress updates and the activity start run on the UI thread.
     */
    private Handler                mHandler                      = new Handler() {
                                                                     @Override
                                                                     public void handleMessage(Message msg) {
                                                                         switch (msg.what) {
                                                                             case MSG_SHOW_LOAD_CAFFE_PROCESS:
                                                                                 pdShowLoadCaffeProcess.setProgress(caffeLoadProcess);
                                                                                 // 每500毫秒轮询更新进度，直到加载完成
                                                                                 if (!hasFinishLoadCaffeModel)
                                                                                     mHandler.sendEmptyMessageDelayed(MSG_SHOW_LOAD_CAFFE_PROCESS, 500);
                                                                                 break;
                                                                             case MSG_FINISH_LOAD_CAFFE_PROCESS:
                                                                                 // The only route to the capture screen; reached 500
                                                                                 // ms after waitForNextJump.
                                                                                 gotoCaptureActivity();
                                                                                 break;
                                                                         }
                                                                     }
                                                                 };
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Fills the shared application context only if nothing has set it yet.
        if (GlobalTools.APP_CONTEXT == null)
            GlobalTools.APP_CONTEXT = this.getApplicationContext();
        Window window = getWindow();
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_lanucher);
        init();
        // Permission handling comes last so the layout and logo text are in place before any
        // dialog appears.
        checkPermissionForAPI23();
    }
    
    private boolean hasCheckedToken       = false;
    private boolean hasCheckedPermission  = false;
    
    /**
     * Starts crash reporting with its debug flag off. It then sets the logo text from the manifest
     * entry whose class name matches the runtime class, so each subclass shows its own activity
     * label. nonLocalizedLabel holds only a literal label string; a label given as a resource
     * leaves it null. If no entry matches or the package lookup fails, the layout's default text
     * stays.
     */
    private void init() {
        // 初始化腾讯bugly
        GlobalTools.APP_CONTEXT = this.getApplicationContext();
        CrashReport.initCrashReport(GlobalTools.APP_CONTEXT, "YOUR_BUGLY_APP_ID", false);
        TextView tv = (TextView) this.findViewById(R.id.tv_MainLogoText);
        try {
            ActivityInfo info;
            // GET_ACTIVITIES is required, otherwise the activities array of the returned
            // PackageInfo is not filled in.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
            for (int i = 0; i < packageInfo.activities.length; i++) {
                info = packageInfo.activities[i];
                String className = info.name;
                if (className != null) {
                    if (className.equals(this.getClass().getName())) {
                        // 用清单中本Activity的label作为启动页文字
                        tv.setText(info.nonLocalizedLabel);
                        Log.e("asdfasdfasdf", i + ": " + info.name);
                        Log.e("asdfasdfasdf", i + ": " + info.nonLocalizedLabel);
                    }
                }
            }
        } catch (NameNotFoundException e) {}
    }
    
    /**
     * Fixed 500 ms pause before leaving the launch screen; each branch that lets start-up continue
     * calls this.
     */
    private void waitForNextJump() {
        mHandler.sendEmptyMessageDelayed(MSG_FINISH_LOAD_CAFFE_PROCESS, 500);
    }
    
    private void gotoCaptureActivity() {
        this.gotoCaptureAtyNow();
    }
    
    /**
     * 使用最原始的进入模式，即取证模式
     */
    protected void gotoCaptureAtyNow() {
        // These flags are static, so they stay set for every later screen in the process until
        // another launcher overwrites them.
        SettingConfig.IS_DO_PICTURE_COLLECT = false;
        SettingConfig.IS_EXTRACT_LUBANG = false;
        SettingConfig.IS_DO_FOR_EDAGE_DETECTED = false;
        Intent intent = new Intent(MainActivityForAntiFake.this, CaptureActivityForAntiFake.class);
        // The extras repeat the mode as booleans for the started activity.
        intent.putExtra("isDoPictureCollect", false);
        intent.putExtra("isTestLubang", false);
        startActivity(intent);
        // Slides the new screen in from the right; finishing removes the launcher from the back
        // stack, so Back from the capture screen does not return here.
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        this.finish();
    }
    
    /**
     * Runtime permission prompts exist only from API 23 (M); on older releases manifest
     * permissions are granted at install, so the launcher proceeds directly.
     */
    private void checkPermissionForAPI23() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                requestPermissionForAPI23();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            hasCheckedPermission = true;
            waitForNextJump();
        }
    }
    
    /**
     * Sorts each missing permission in PermissionsChecker.PERMISSIONS.
     * shouldShowRequestPermissionRationale is true once the user has refused a permission before,
     * which puts it in permissionDenied. Otherwise, when it was never asked or was refused with no
     * further prompts, it goes to permissionILike. Granted permissions are skipped, so when
     * everything is granted both lists stay empty and the last branch proceeds.
     */
    private void requestPermissionForAPI23() throws InterruptedException, ExecutionException {
        List<String> permissionILike = new ArrayList<String>();
        List<String> permissionDenied = new ArrayList<String>();
        for (String permission : PermissionsChecker.PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    permissionDenied.add(permission);
                } else {
                    permissionILike.add(permission);
                }
            }
        }
        // Requestable permissions win. When both lists are non-empty, the earlier refused ones are
        // requested together with permissionILike.
        if (permissionILike.size() > 0) {
            permissionILike.addAll(permissionDenied);
            isDoCheckPermission = true;
            // Copies the list into the array form that requestPermissions takes.
            String[] permissionArray = new String[permissionILike.size()];
            for (int index = 0; index < permissionArray.length; ++index) {
                permissionArray[index] = permissionILike.get(index);
            }
            // The answer arrives in onRequestPermissionsResult, which ignores the request code
            // 127.
            requestPermissions(permissionArray, 127);
        } else if (permissionDenied.size() > 0) {
            // Only previously refused permissions remain, so instead of asking again they are
            // listed in a blocking dialog.
            refucePermissions = new StringBuilder();
            refucePermissions.append("您未允许此应用需要用到的如下的重要权限，应用无法启动，请您在应用管理中开启权限。\n\n");
            for (int index = 0; index < permissionDenied.size(); ++index) {
                refucePermissions.append(permissionDenied.get(index)).append("\n");
            }
            // Not cancelable, so the button is the only way out; it calls
            // GlobalTools.getAppDetailSettingIntent and finishes, so start-up never continues from
            // this branch.
            new AlertDialog.Builder(this).setCancelable(false).setTitle("重要信息！").setMessage(refucePermissions.toString())
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalTools.getAppDetailSettingIntent(MainActivityForAntiFake.this);
                            dialog.dismiss();
                            MainActivityForAntiFake.this.finish();
                        }
                    }).create().show();
        } else {
            hasCheckedPermission = true;
            waitForNextJump();
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        onPermissionResult(permissions, grantResults);
    }
    
    /**
     * Builds a numbered list of permissions that did not end up granted. It counts those the
     * system reports as denied and also those reported granted whose own check still returns -1
     * (denied). Example: two denied results give entries (1) and (2), riquredPermission becomes 2
     * and the dialog is shown. A count of zero, including the one from an empty result array, lets
     * the launcher proceed.
     */
    private void onPermissionResult(String permissions[], int[] grantResults) {
        int len = grantResults.length;
        refucePermissions = new StringBuilder();
        refucePermissions.append("   应用无法启动，因为您未允许取证相机获取以下重要权限：\n");
        int riquredPermission = 0;
        for (int index = 0; index < len; index++) {
            String permission = permissions[index];
            // Readable name shown next to the raw permission string in each entry.
            String permissionName = PermissionsChecker.MAP_FOR_PERMISSIONS_INFO.get(permission);
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                refucePermissions.append("--> (").append(++riquredPermission).append(")").append(permissionName).append("：").append(permission).append("\n");
            } else if (-1 == checkCallingOrSelfPermission(permission)) {
                // 授权结果显示已允许，但实际检查仍为拒绝
                refucePermissions.append("--> (").append(++riquredPermission).append(")").append(permissionName).append("：").append(permission).append("\n");
            }
        }
        // Any refusal blocks start-up; the message adds two ways to grant the permissions, then
        // the button opens settings and finishes as in the earlier dialog.
        if (riquredPermission > 0) {
            refucePermissions.append("\n   您可以通过两种方式来打开权限：\n");
            refucePermissions.append("   （1）在手机设置中，打开应用管理，然后找到“取证相机”，然后打开权限，并允许所有权限，然后再重新打开应用即可；\n");
            refucePermissions.append("   （2）请您先卸载后，然后重新安装，并允许所有弹出提示需要申请的权限。\n");
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle("重要信息！")
                    .setMessage(refucePermissions)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GlobalTools.getAppDetailSettingIntent(MainActivityForAntiFake.this);
                            dialog.dismiss();
                            MainActivityForAntiFake.this.finish();
                        }
                    }).create().show();
        } else {
            waitForNextJump();
        }
    }
}
