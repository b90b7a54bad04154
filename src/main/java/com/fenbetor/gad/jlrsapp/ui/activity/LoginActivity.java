package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityLoginBinding;

/**
 * 账号密码登录：校验密码后进入短信验证（FirstLoginActivity）；另有人脸登录、注册、找回密码和用户名
 */
public class LoginActivity extends BaseTitleBarActivity {
    private static final String KEY_ACCOUNT = "login_account";
    private static final String KEY_PASSWORD = "login_password";
    private static final String KEY_KEEP_PWD = "login_keep_password";
    private static final int REQUEST_LOGIN = 1;

    private ActivityLoginBinding dataBinding;
    private boolean isKeepPwd;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityLoginBinding) getDataBinding();
        initTitleBar(0);
        setTitleBarText("登录");
        setTitleBarLeftBack();

        dataBinding.setLoginOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_activity_login_face) {
                    startActivityForResult(new Intent(LoginActivity.this, LoginFaceActivity.class), REQUEST_LOGIN);
                } else if (v.getId() == R.id.btn_activity_login_social) {
                    startActivity(new Intent(LoginActivity.this, RegisterCheckActivity.class));
                } else {
                    login();
                }
            }
        });
        dataBinding.setKeepPwdOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setKeepPwd(!isKeepPwd);
            }
        });
        dataBinding.setForgetPwdOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
            }
        });
        findViewById(R.id.tv_forget_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetUsernameActivity.class));
            }
        });
        dataBinding.ivShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            dataBinding.etPasswordActivityLogin.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            dataBinding.etPasswordActivityLogin.setSelection(dataBinding.etPasswordActivityLogin.getText().length());
        });
        dataBinding.tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("runUrl", "https://wx.hrss.jl.gov.cn/jlrsAPPYW/index.do?page=yszc/loginyszc");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        dataBinding.setAccount(PrefUtil.getString(KEY_ACCOUNT));
        setKeepPwd(PrefUtil.getBoolean(KEY_KEEP_PWD, false));
        if (isKeepPwd) {
            dataBinding.setPassword(PrefUtil.getString(KEY_PASSWORD));
        }
    }

    private void setKeepPwd(boolean keep) {
        isKeepPwd = keep;
        dataBinding.ivKeepPwd.setImageResource(keep ? R.mipmap.ic_check_login_select : R.mipmap.ic_check_login_normal);
    }

    private void login() {
        final String account = dataBinding.etAccountActivityLogin.getText().toString().trim();
        final String password = dataBinding.getPassword();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        if (!dataBinding.cbAgree.isChecked()) {
            ToastUtils.showShortToast("请阅读并同意隐私政策");
            return;
        }
        DialogUtils.showProgressDialog(this, "正在登录...");
        NetWorkApi.login(account, password, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                PrefUtil.saveString(KEY_ACCOUNT, account);
                PrefUtil.saveBoolean(KEY_KEEP_PWD, isKeepPwd);
                PrefUtil.saveString(KEY_PASSWORD, isKeepPwd ? password : "");
                Intent intent = new Intent(LoginActivity.this, FirstLoginActivity.class);
                intent.putExtra("tel", result.resultBody.optString("telephone"));
                intent.putExtra("password", password);
                startActivityForResult(intent, REQUEST_LOGIN);
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 人脸登录或短信验证完成后关闭登录页
        if (requestCode == REQUEST_LOGIN && AppContext.getInstance().isLogin()) {
            finish();
        }
    }
}
