/*
 * Logs a user in by face. The user enters an account, drags a slider to enable the login button
 * and taps it, which starts a liveness check. The photo that check returns goes through a chain of
 * steps: onActivityResult stores its path and calls loginRequest, which refreshes the access
 * token. On success, imgageCompress shrinks the image and loginByFace sends it as Base64 with the
 * account and channel details. Each failure path hides the progress dialog and shows an error, and
 * the temporary image files are deleted along the way and again in onDestroy. The remember-account
 * choice is persisted only after a successful login.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppConfig;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityLoginFaceBinding;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.view.silde.SlideView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LoginFaceActivity extends BaseTitleBarActivity {

    private TextView tvTip;
    /**
     * Path of the raw photo from the liveness screen, kept so onDestroy can delete it.
     */
    private String imageUrl;
    private ActivityLoginFaceBinding dataBinding;
    private SlideView slideView;
    private Button btnLogin;
    /**
     * Path of the compressed photo, kept so onDestroy can delete it.
     */
    private String finalFilePath;

    /**
     * Request code that links the liveness activity's result back to onActivityResult.
     */
    private static final int CHECK_FACE = 999;
    /**
     * Result code handed to the caller after a successful login.
     */
    public static final int LOGIN_OK = 1;
    /**
     * Current state of the remember-account checkbox; written to preferences only when a login
     * succeeds.
     */
    boolean isNeedRemember = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_login_face;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityLoginFaceBinding) getDataBinding();
        ButterKnife.bind(this);
        initTitleBar(0);
        setTitleBarText("人脸识别登录");
        setTitleBarLeftBack();

        tvTip = dataBinding.tvLoginTip;
        setTipContent();

        btnLogin = dataBinding.btnActivityLogin;
        dataBinding.setLoginOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // slideView is assigned later in initView; this listener only runs on a tap, by
                // which time it is set. The slider is reset on every tap so the next attempt needs
                // a fresh slide.
                slideView.setProgress(0);
                if (StringUtils.isEmpty(dataBinding.getAccount())) {
                    ToastUtils.showShortToast( "请输入账号");
                    return;
                }
                faceLogin();
            }
        });

        dataBinding.setKeepAccountOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checkbox icon and the flag together so the two stay in step.
                if (!isNeedRemember) {
                    dataBinding.ivKeepAccount.setImageResource(R.mipmap.ic_check_login_select);
                } else {
                    dataBinding.ivKeepAccount.setImageResource(R.mipmap.ic_check_login_normal);
                }
                isNeedRemember = !isNeedRemember;
            }
        });

        slideView = dataBinding.slideView;
        // The login button is enabled only once the slider has been dragged to its end.
        slideView.setOnSlideCompleteListener(v ->{
            btnLogin.setEnabled(true);
        });
    }

    @Override
    protected void initData() {
        String account = PrefUtil.getString(AppConfig.LOGIN_USERNAME_HAWK_FACE);
        // The remember flag is restored only when an account was stored, because a login without
        // remembering saves an empty account.
        if (!TextUtils.isEmpty(account)) {
            dataBinding.setAccount(account);
            isNeedRemember = PrefUtil.getBoolean(AppConfig.LOGIN_REMEMBER_HAWK_FACE, false);
            if (isNeedRemember) {
                dataBinding.ivKeepAccount.setImageResource(R.mipmap.ic_check_login_select);
            } else {
                dataBinding.ivKeepAccount.setImageResource(R.mipmap.ic_check_login_normal);
            }
        }
    }

    private void faceLogin() {
        // When the notice helper returns true, the face check is not started.
        if (AlertDialogUtils.showNoticeDialog(this)) return;
        Intent intent = new Intent(this, LivenessStartActivity.class);
        // ONLY_CHECK asks the liveness screen for just the check, and the photo path comes back as
        // the IMAGE_URL extra.
        intent.putExtra("ONLY_CHECK",true);
        startActivityForResult(intent,CHECK_FACE);
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Jlrs/image/face/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists; the result is ignored and the
        // path, with its trailing slash, is returned in both cases.
        if (file.mkdirs()) {
        }
        return path;
    }

    private void loginRequest(final String imageUrl) {
        // The access token is renewed before compressing, so loginByFace reads a fresh
        // "accessToken" property.
        NetWorkApi.renewAccessToken(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                imgageCompress(imageUrl);
            }

            @Override
            public void onError(final Exception e) {
                // A failed renewal deletes the raw photo and resets the slider, so the user must
                // capture again.
                FileUtil.delFile(imageUrl);
                DialogUtils.hideProgressDialog();
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       ToastUtils.showLongToast(e.getMessage());
                       slideView.setProgress(0);
                   }
               });
            }
        });
    }

    private void imgageCompress(String imageUrl){
        Luban.with(this)
                .load(imageUrl)
                .ignoreBy(60)// 原图大小在60KB以下的图片将不会被压缩
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files, matched case-insensitively, are left out of
                        // compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File file) {
                        // The compressed copy is sent first and the raw photo is deleted
                        // afterwards, since it is no longer needed.
                        loginByFace(file.getAbsolutePath());
                        FileUtil.delFile(imageUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileUtil.delFile(imageUrl);
                        DialogUtils.hideProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLongToast("图片压缩失败");
                                slideView.setProgress(0);
                            }
                        });
                    }
                }).launch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtil.delFile(imageUrl);
        FileUtil.delFile(finalFilePath);
    }

    private void loginByFace(String filePath){
        // Recorded before the file is deleted below, so onDestroy deletes it again only if that
        // deletion did not happen.
        finalFilePath = filePath;
        String channelId = AppHelper.getInstance().getProperty("channelId");
        String accountToken = AppHelper.getInstance().getProperty("accessToken");
        // The image is encoded into memory before its file is deleted on the next line; that order
        // is needed because the request sends only the Base64 string.
        String base64ImageData = Base64Utils.imageToBase64(filePath);
        FileUtil.delFile(filePath);
        // The account field is sent as the ID card number.
        String idCard = dataBinding.getAccount();
        NetWorkApi.loginByFace(base64ImageData,idCard,channelId,accountToken, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                //记录登录信息
                if(isNeedRemember){
                    PrefUtil.saveString(AppConfig.LOGIN_USERNAME_HAWK_FACE, dataBinding.getAccount());
                    PrefUtil.saveBoolean(AppConfig.LOGIN_REMEMBER_HAWK_FACE,isNeedRemember);
                }else {
                    PrefUtil.saveString(AppConfig.LOGIN_USERNAME_HAWK_FACE,"");
                    PrefUtil.saveBoolean(AppConfig.LOGIN_REMEMBER_HAWK_FACE,false);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The caller is told of the login through the result code, an EventBus
                        // "LOGIN_SUCCESS" event and two broadcasts before the screen closes.
                        setResult(LOGIN_OK);
                        EventBus.getDefault().post("LOGIN_SUCCESS");
                        AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.USER_CHANGE"));
                        AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.LOGIN_SUCCESS"));
                        ToastUtils.showShortToast( "登录成功");
                        DialogUtils.DismissProgressDialog();
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       ToastUtils.showLongToast(e.getMessage());
                   }
               });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CHECK_FACE:
                // A cancelled check that returns no data, or a result without an image path,
                // leaves the screen idle.
                if(data!=null){
                    String url = data.getStringExtra("IMAGE_URL");
                    if (!TextUtils.isEmpty(url)) {
                        DialogUtils.showProgressDialog(this);
                        imageUrl = url;
                        loginRequest(url);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setTipContent(){
        String tipContent = "温馨提示：如果出现“请完成实人认证”的提示，请前往“吉事办小程序”完成实人认证操作，具体操作流程可点击下方【实人认证操作指南】进行了解。";
        // The text before the bracketed guide title gives the start offset of that title. The
        // title is 10 characters, brackets included, so both spans cover exactly those 10
        // characters.
        String[] spiltContent = tipContent.split("【实人认证操作指南】");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the guide title opens FullImageActivity.
                startActivity(new Intent(LoginFaceActivity.this,FullImageActivity.class));
            }
        };
        SpannableString spannableString = new SpannableString(tipContent);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D32E32")),
                spiltContent[0].length(),spiltContent[0].length() + 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan,spiltContent[0].length(),
                spiltContent[0].length() + 10,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(spannableString);
    }
}
