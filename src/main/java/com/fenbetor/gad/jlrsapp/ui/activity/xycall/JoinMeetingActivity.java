/*
 * Joins a video meeting by room number through the Nemo SDK and then hands off to the call screen.
 * initData first checks that the user is logged in and authorised, then reads the room id and
 * requests camera and microphone permissions. Once they are granted, init logs into the SDK with
 * the stored user's credentials. On success, jointMeeting dials the room and, if the call
 * connects, opens XyCallActivity and closes this screen. A progress dialog stays up from the login
 * attempt until a login failure or the call's outcome hides it.
 */
package com.fenbetor.gad.jlrsapp.ui.activity.xycall;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ainemo.sdk.otf.ConnectNemoCallback;
import com.ainemo.sdk.otf.LoginResponseData;
import com.ainemo.sdk.otf.MakeCallResponse;
import com.ainemo.sdk.otf.NemoSDK;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.ylzessc.utils.ToastUtil;

import java.util.List;

public class JoinMeetingActivity extends BaseTitleBarActivity{


    /**
     * Comes from the "roomId" intent extra and is null if the extra is absent; it is used both for
     * dialling and for the extra passed on to the call screen.
     */
    private String roomId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
    }

    @Override
    protected void initData() {
        // Returning here stops the permission request from running for a user who is not logged
        // in.
        if (!AppContext.getInstance().isLogin()) {
            ToastUtils.showLongToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // A user who is logged in but not authorised sees no message; the screen simply closes.
        if(!AppContext.getInstance().isAuth()) {
            finish();
            return;
        }
        roomId = getIntent().getStringExtra("roomId");
        //检查权限
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showLongToast("缺少摄像头/录像的权限");
                        finish();
                    }
                }).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // init runs only if the user is still logged in when permission is granted;
                // otherwise the activity stays open and does nothing.
                if(AppContext.getInstance().isLogin())
                    init();
            }
        }).start();
    }


    /**
     * 初始化
     */
    private void init() {
        // aae004 is passed as the first login argument and aae005 as the second.
        User userInfo = AppContext.getInstance().getUserInfo();
        String aae005 = userInfo.getAae005();
        String aae004 = userInfo.getAae004();
        DialogUtils.showProgressDialog(this,"加载中");
        NemoSDK.getInstance().loginExternalAccount(aae004, aae005, new ConnectNemoCallback() {
            @Override
            public void onFailed(int errorCode) {
                // A login failure closes the screen without showing any message.
                DialogUtils.hideProgressDialog();
                finish();
            }

            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {

            }

            @Override
            public void onSuccess(LoginResponseData loginResponseData, boolean isDetectingNetworkTopology) {
                if (null != loginResponseData) {
                    // The call is started through runOnUiThread, so jointMeeting and the UI it
                    // updates run on the main thread.
                    runOnUiThread(() -> jointMeeting());
                } else {
                    ToastUtil.showToast(JoinMeetingActivity.this, "返回数据异常");
                }
            }
        });
    }

    /**
     * 加入视频会议
     */
    private void jointMeeting() {
        // Both call outcomes are posted to the UI thread because they touch the dialog, toasts and
        // activity navigation.
        NemoSDK.getInstance().makeCall(roomId, null, new MakeCallResponse() {
            @Override
            public void onCallSuccess() {
                JoinMeetingActivity.this.runOnUiThread(() -> {
                    ToastUtils.showLongToast("成功");
                    DialogUtils.hideProgressDialog();
                    Intent intent = new Intent(JoinMeetingActivity.this, XyCallActivity.class);
                    // The call screen reads the room under the key "number", not "roomId".
                    intent.putExtra("number",roomId);
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void onCallFail(int error, String msg) {
                JoinMeetingActivity.this.runOnUiThread(()->{
                    DialogUtils.hideProgressDialog();
                    // On failure the screen stays open and shows the SDK's message.
                    ToastUtils.showLongToast(msg);
                });
            }
        });
    }

    protected void setStatusBarFullTransparent() {
        // On API 21 and later, the status bar is made fully transparent; older versions fall back
        // to a translucent bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect once this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setLayoutResouceId() {
        // The layout is empty; this screen shows only the progress dialog and toasts.
        return R.layout.activity_empty;
    }
}
