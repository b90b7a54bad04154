/*
 * Launches an external face-matching app for live or non-live identity checks, and installs the
 * bundled copy when that app is missing or older. showFaceMatcher first makes sure storage
 * permissions are granted, then calls isAppInstalled. isAppInstalled extracts the bundled APK from
 * raw resources into the cache directory and compares its version code with the installed package.
 * When the check passes, a fixed set of string extras goes to the app's splash activity through
 * startActivityForResult; otherwise InstallFaceTask opens the system installer on the extracted
 * file. The class also generates random number and action sequences.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 活体检测工具类
 * 用于进行活体检测
 */
public class AuthenticateUtils {

    /**
     * Request code passed with the storage permission request in showFaceMatcher.
     */
    public final static int AUTHENTICATE_REQUEST_CODE = 0x42;


    private static final String TAG = "AuthenticateUtils";
    /**
     * File name of the extracted APK inside the cache directory; isAppInstalled and
     * InstallFaceTask both build the same path from it.
     */
    public static final String str = "/bios.apk";
    /**
     * Used as requestId, so results come back to the calling activity under this code.
     */
    public static final int CHECKFACE = 0; // 活体校验标识
    public static final int GETFACE = 1; // 获取人脸标识


    /**
     * 吉林活体校验
     *
     * @param cardno 用户身份证号
     */
    public static void aliveCheck(Context context, String cardno) {
        // Sends alive "true" with an accept threshold of "0.8"; unAliveCheck differs only in
        // sending alive "false".
        showFaceMatcher(context, CHECKFACE, "check", "true", "0.8", cardno);
    }

    /**
     * 无活体校验
     *
     * @param cardno 用户身份证号
     */
    public static void unAliveCheck(Context context, String cardno) {
        showFaceMatcher(context, CHECKFACE, "check", "false", "0.8", cardno);
    }

    /**
     * 展示人脸识别
     *
     * @param requestId 请求ID
     * @param method    请求校验方法
     * @param alive     是否活体校验
     * @param accept    阀值
     * @param cardno    用户身份证号
     */
    public static void showFaceMatcher(final Context context, final int requestId, final String method, final String alive, final String accept, final String cardno) {
        // context must be an Activity, because both the permission request and
        // startActivityForResult cast it.
        boolean flag = true;
        // The request is made when PermissionUtils reports that runtime checks apply and either
        // storage permission is missing.
        if (PermissionUtils.isNeedCheckPermission() && (
                !PermissionUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        !PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        )) {
            PermissionUtils.requestPermission((Activity) context, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            }, AUTHENTICATE_REQUEST_CODE);
            //判断是否拥有权限,及时更新flag的值进行判断
            flag = false;
        }

        //要求先获取权限才能发起活体检测
        if (!flag) {
            // The check is not retried here; the caller must call again after the permission
            // result arrives under AUTHENTICATE_REQUEST_CODE.
            return;
        }

        // isAppInstalled also rewrites the cached APK as a side effect, and InstallFaceTask relies
        // on that file.
        if (isAppInstalled(context, "com.fenbetor.mobile.bios")) {

            // Explicit component in the other app; every extra is a String, numeric ones included.
            Intent params = new Intent();
            params.setClassName("com.fenbetor.mobile.bios", "com.fenbetor.mobile.bios.activity.SplashActivity");

            params.putExtra("cardno", cardno);
            params.putExtra("alive", alive);
            params.putExtra("method", method);
            params.putExtra("accept", accept);
            params.putExtra("alivetypes", "3");

            params.putExtra("logphoto_dismatch", "true");
            params.putExtra("logphoto_match", "true");

            params.putExtra("alivesuccess", "1");
            params.putExtra("alivetimes", "10000");

            params.putExtra("loginname", "admin");//登录用户名
            params.putExtra("password", "YOUR_FACE_SERVICE_PASSWORD");//登录密码

            params.putExtra("face_max_detect_ms", "30000");//人脸识别时长
            // The upload address comes from the configuration property face.reportUrl, so it can
            // be null if that property is unset.
            params.putExtra("base_url", AppHelper.getInstance().getProperty("face.reportUrl"));//日志上传地址（请按照服务侧实际地址填写）
            params.putExtra("get_photo_size_min", "0");//活体检测图片大小范围
            params.putExtra("get_photo_size_max", "1048576000000000");

            ((Activity) context).startActivityForResult(params, requestId);
        } else {
            // Reached when the app is absent or older than the bundled copy.
            new InstallFaceTask(context).execute();
        }
    }

    /**
     * Returns true only when packageName is in the installed list and either the bundled archive
     * cannot be parsed or its versionCode is not higher than the installed one. The version is
     * always read from the fixed bios package, not from packageName. Each call re-extracts the
     * APK, so it does file I/O on the calling thread.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;//这里的packageName就是包名
                pName.add(pn);
            }
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {

            is = context.getResources().openRawResource(R.raw.bios);
            // The old copy is deleted and recreated on every call, so the file always matches the
            // bundled resource.
            String apkfilepath = context.getCacheDir() + str;
            File biosApk = new File(apkfilepath);
            if (biosApk.exists()) {
                biosApk.delete();
            }
            biosApk.createNewFile();
            fos = new FileOutputStream(biosApk);
            byte[] mbyte = new byte[1024];
            int len = 0;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((len = is.read(mbyte)) > 0) {
                fos.write(mbyte, 0, len);
            }
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A half-written file is removed, so getPackageArchiveInfo below finds no file and
            // returns null.
            new File(context.getCacheDir() + str).delete();
        } finally {
            // Closing a second time after the explicit close is harmless; these calls matter when
            // an exception skipped the close in the try block.
            closeQuietly(is);
            closeQuietly(fos);
        }


        PackageInfo currentBios = null;
        // Null when the file is missing or is not a valid APK.
        PackageInfo currentApkInfo = packageManager.getPackageArchiveInfo(context.getCacheDir() + str, PackageManager.GET_ACTIVITIES);

        if (pName.contains(packageName)) {
            try {
                currentBios = packageManager.getPackageInfo("com.fenbetor.mobile.bios", PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            // 已安装版本不低于内置安装包版本时视为可用
            if (currentBios != null) {
                // Example: a bundled versionCode of 5 with 7 installed gives true; a bundled 8
                // with 7 installed gives false, and showFaceMatcher then offers the install.
                return currentApkInfo == null || currentApkInfo.versionCode <= currentBios.versionCode;
            }
            return false;
        }
        return false;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the installer for the cached APK when onPostExecute runs on the main thread;
     * doInBackground does no work and always returns true.
     */
    public static class InstallFaceTask extends AsyncTask<Object, Object, Boolean> {
        public Context context;

        InstallFaceTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            return true;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(Boolean b) {
            if (b) {
                try {
                    String apkfilepath = context.getCacheDir() + str;
                    File biosApk = new File(apkfilepath);

                    if (biosApk.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory("android.intent.category.DEFAULT");

                        //针对7.0以上安装安卓应用做的适配
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            Uri uri = FileProvider.getUriForFile(AppContext.context(), "com.fenbetor.gad.jlrsapp.fileprovider", biosApk);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            // Older versions give the installer a plain file URI, so the file is
                            // made world-readable first.
                            biosApk.setReadable(true, false);
                            intent.setDataAndType(Uri.fromFile(biosApk), "application/vnd.android.package-archive");
                        }
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "未找到安装包", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignore) {
                    // Any exception, such as a path not covered by the FileProvider configuration,
                    // shows a toast instead of crashing.
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 活体检测随机数生成
     *
     * @param needSize 生成随机数个数
     * @param maxSize  最大随机范围
     * @return 生成的随机数
     */
    public static Integer[] getRandomArray(int needSize, int maxSize) {
        // Returns needSize distinct values in [0, maxSize). needSize must not exceed maxSize,
        // since only maxSize distinct values exist and the loop runs until it has needSize of
        // them. A duplicate draw decrements i before the increment, so i counts only accepted
        // values; for example, needSize 3 and maxSize 5 might give [4, 0, 2].
        List<Integer> re = new ArrayList<Integer>();
        int i = 0;
        while (i < needSize) {
            int num = new Random().nextInt(maxSize);
            if (!re.contains(num)) {
                re.add(num);
            } else {
                i--;
            }
            i++;
        }
        Integer[] result = re.toArray(new Integer[needSize]);
        return result;
    }

    /**
     * 活体检测动作序列生成
     */
    public static int[] getRandomArray(int alivecount) {
        // Element 0 keeps the default 0, and each later element is 0, 1 or 2 and differs from the
        // one before it, for example [0, 2, 1, 2]. An alivecount of 0 gives an empty array.
        int[] actionArray = new int[alivecount];
        for (int i = 0; i < alivecount; i++) {
            int code = new Random().nextInt(3);
            if (i - 1 >= 0) {
                actionArray[i] = getRandom(actionArray[i - 1], code);
            }
        }
        return actionArray;
    }

    public static int getRandom(int before, int code) {
        // Draws again until code differs from before. When before is 0 to 2, each draw succeeds
        // with probability 2/3; any other value of before returns code at once.
        if (before != code) {
            return code;
        } else {
            return getRandom(before, new Random().nextInt(3));
        }
    }
}
