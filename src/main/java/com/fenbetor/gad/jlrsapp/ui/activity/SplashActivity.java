/*
 * Startup screen that gates entry into the app. On first launch a protocol dialog must be
 * accepted, and declining exits the process. initData then resets stored data while an install
 * marker is unset, initialises AppContext and renews the access token; either outcome leads to
 * checkVersion with AppContext's init result. checkVersion compares the installed version name
 * with the server's lastVersion: a newer version requires storage permission and shows a forced or
 * optional update dialog, and other cases call enterMainActivity. Updates are downloaded with
 * OkHttpUtils into the app cache and handed to the package installer. enterMainActivity must pass
 * a signature check before it opens MainActivity and forwards any launchBundle.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dorleren.baseandroiddevlibrary.dialog.ProtocolDialog;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.utils.ZipUtil;
import com.ylz.safemodule.utils.DebuggerUtils;
import com.ylz.safemodule.utils.SignCheck;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.MainActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app启动初始页
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG_LOG = "SplashActivity";

    //app保存路径
    private String appSavePath;
    // 启动时间
    private static final long SPLASH_DISPLAY_TIME = 2000;

    //app url
    private String url;
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_splash);
        // Defaults to true, so a fresh install shows the protocol dialog; the flag is cleared only
        // after the right button is pressed.
        if (PrefUtil.getBoolean("IS_FIRST_SPLASH", true)) {
            ProtocolDialog.showDialog(SplashActivity.this, new ProtocolDialog.MyDialogOnClickListener() {
                @Override
                public void onClickLeft() {
                    // Declining the protocol ends the whole process.
                    System.exit(0);
                }

                @Override
                public void onClickRight() {
                    // initData clears the stored data on a first install, so the choice is saved after it
                    initData();
                    PrefUtil.saveBoolean("IS_FIRST_SPLASH", false);
                }

                @Override
                public void onClickYSZC() {
                    // Opens the fixed runUrl page in WebViewActivity.
                    Intent intent = new Intent();
                    intent.putExtra("runUrl", "https://wx.hrss.jl.gov.cn/jlrsAPPYW/index.do?page=yszc/loginyszc");
                    intent.setClass(SplashActivity.this, WebViewActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            initData();
        }
    }

    private void initData(){
        // The marker key is ZipUtil.compress applied to "ISDEL". While its flag is false, which is
        // the default, all preferences, user info, token, history and EsscCarUtils state are
        // reset.
        String isDel = ZipUtil.compress("ISDEL");
        boolean b = PrefUtil.getBoolean(isDel, false);
        if (!b) {
            // 清除数据
            PrefUtil.clearAllData();
            // Saved after clearAllData so the wipe does not erase the marker itself, which keeps
            // the reset from repeating on later launches.
            PrefUtil.saveBoolean(isDel, true);
            AppContext.getInstance().cleanUserInfo();
            AppContext.getInstance().cleanToken();
            PrefUtil.saveString("history", "");
            EsscCarUtils.clear();
            EsscCarUtils.isVali = false;
        }
        AppContext.getInstance().init();
        // Both outcomes go to checkVersion, so a failed token renewal still lets the app start; on
        // success the body is stored as version info first.
        NetWorkApi.renewAccessToken(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                AppContext.getInstance().setVersionInfo(result.resultBody);
                checkVersion(AppContext.getInstance().getInitResult());
            }

            @Override
            public void onError(Exception e) {
                checkVersion(AppContext.getInstance().getInitResult());
            }
        });

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Fullscreen and no-limits layout flags let the splash window extend over the screen
        // decorations.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        //启动计时器
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, SPLASH_DISPLAY_TIME);
    }

    /**
     * 检查版本更新
     */
    private void checkVersion(JSONObject data) {
        // versionName of the installed package, compared below against the server's version
        // string.
        String version = AppHelper.getInstance().getPackageInfo().versionName;
        if (data != null) {
            // A missing or JSON-null lastVersion means no update info, so the app opens directly.
            if (data.has("lastVersion") && !data.isNull("lastVersion")) {
                try {
                    JSONObject json = data.getJSONObject("lastVersion");
                    String version_str = json.getString("version");
                    url = json.getString("url");
                    String content = json.getString("description");
                    boolean must = json.getBoolean("forceUpdate");

                    // '#' in the description marks a line break in the dialog text.
                    content = content.replace('#', '\n');

                    // Example: installed "1.2" against server "1.10" compares 2 with 10
                    // numerically and gives a negative result, so the update path runs.
                    if (compareVersion(version, version_str) < 0){
                        //检测到有新版本时检测读写权限
                        boolean isPermissionGranted = true;
                        // Without both storage permissions a request is made and this call
                        // returns; onRequestPermissionsResult re-runs checkVersion on grant or
                        // finishes the activity on denial.
                        if (PermissionUtils.isNeedCheckPermission()) {
                            if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))  {
                                isPermissionGranted = false;
                                PermissionUtils.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                            }
                        }
                        if (!isPermissionGranted){
                            return;
                        }
                        if (must) {
                            // Forced update: only the center button acts, starting the download,
                            // and the dialog itself offers no way into the app.
                            DialogUtils.showForceDialog(SplashActivity.this, "更新提示", content, "立即更新", new DialogUtils.MyDialogOnClickListener() {
                                @Override
                                public void onClickLeft() {
                                }

                                @Override
                                public void onClickRight() {
                                }

                                @Override
                                public void onClickCenter() {
                                    showProgressDownloadDialog();
                                }
                            });
                        } else {
                            DialogUtils.showDialog(SplashActivity.this, "更新提示", content, "暂不更新", "立即更新", new DialogUtils.MyDialogOnClickListener() {
                                @Override
                                public void onClickLeft() {
                                    // Declining an optional update records that a newer version
                                    // exists before the main screen opens.
                                    AppContext.getInstance().setHaveNew(true);
                                    enterMainActivity();
                                }

                                @Override
                                public void onClickRight() {
                                    showProgressDownloadDialog();
                                }

                                @Override
                                public void onClickCenter() {

                                }
                            });
                        }
                    }else if (compareVersion(version, version_str) >= 0) {
                        // 已经是最新版
                        enterMainActivity();
                    }

                } catch (JSONException e) {
                    // A lastVersion object with a missing or mistyped key skips the update and
                    // opens the app.
                    e.printStackTrace();
                    enterMainActivity();
                }
            } else {
                enterMainActivity();
            }
        } else {
            // 无需更新
            enterMainActivity();
        }
    }

    /**
     * Compares dot-separated versions segment by segment, padding the shorter one with "0".
     * Numeric segments compare as longs and others as strings, and the first difference decides;
     * only the sign matters. For example, "1.2" against "1.2.0" gives 0, and "2.0" against "10.0"
     * is negative although plain string comparison would give the opposite sign.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    //进入主页面
    private void enterMainActivity(){
        // SignCheck gets a fixed fingerprint string; if check() fails, the process exits instead
        // of opening the main screen.
        SignCheck signCheck = new SignCheck(SplashActivity.this, "8C:BC:D4:92:2E:24:46:FF:E8:76:1F:3E:8E:53:C9:B3:38:14:BF:77");
        DebuggerUtils.checkDebuggableInNotDebugModel(this);
        if (signCheck.check()) {
            Intent intent = new Intent(this, MainActivity.class);
            // Any launchBundle received by the splash is forwarded unchanged to MainActivity.
            if (getIntent().getBundleExtra("launchBundle") != null) {
                intent.putExtra("launchBundle", getIntent().getBundleExtra("launchBundle"));
            }
            startActivity(intent);
            // 关闭引导页面
            finish();
        }else {
            System.exit(0);
        }
    }

    /**
     * 安装app
     */
    private void installApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Must match the directory and name FileCallBack writes to in showProgressDownloadDialog,
        // which sets appSavePath before the download starts.
        File file = new File(appSavePath + "/" + "jlrs" + ".apk");
        // From API 24 the installer gets a FileProvider content URI with a read grant, whose
        // authority has to match the declared provider; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= 24){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(AppContext.context(), "com.fenbetor.gad.jlrsapp.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 下载app应用
     */
    private void showProgressDownloadDialog() {
        // The download needs mounted external storage; without it the user stays on the splash
        // with a toast.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showLongToast("找不到sd卡！");
            return;
        }

        //保存路径
        appSavePath = FileUtil.getAppCacheDir(this) + "/jlrs";

        final ProgressBar progressBar = DialogUtils.showDialogDownloadApk(this);

        OkHttpUtils
                .get()
                .tag(this)
                . url(url)
                .build()
                .execute(new FileCallBack(appSavePath, "jlrs" + ".apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast("下载更新包失败");
                        DialogUtils.progressDialog.dismiss();
                        // A failed download enters the app, even after the forced update dialog.
                        enterMainActivity();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress runs from 0 to 1, so 0.42 shows as 42 on the bar.
                        progressBar.setProgress((int)(progress * 100));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Hands the saved file to the package installer, then closes the dialog
                        // and the splash.
                        installApp();
                        DialogUtils.progressDialog.dismiss();
                        finish();
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied permission shows a toast and finishes the activity; when all are granted,
        // including an empty result, the version check runs again.
        boolean isAllGranted = true;
        for (int grant:grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED){
                isAllGranted = false;
                Toast.makeText(this, "存储权限被拒绝，请到设置中开启权限", Toast.LENGTH_SHORT).show();
                break;
            }
        }
        if (isAllGranted) {
            checkVersion(AppContext.getInstance().getInitResult());
        }else{
            finish();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DialogUtils.dialog.dismiss();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Pressing back ends the activity and the whole process at once, consuming the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            System.exit(0);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
