package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;

/**
 * 短信验证当前登录用户的手机号，通过时返回结果码 9901
 */
public class CheckPhoneActivity extends BaseTitleBarActivity {
    public static final int RESULT_CHECKED = 9901;

    private ClearEditText etCode;
    private Button btnCode;
    private CountDownTimer countDown;
    private String idCard;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("手机验证");
        setTitleBarLeftBack();
        etCode = findViewById(R.id.et_check_phone_code);
        btnCode = findViewById(R.id.btn_check_phone_code);
        btnCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_check_phone_confirm).setOnClickListener(v -> checkCode());
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setEnabled(false);
                btnCode.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("获取验证码");
            }
        };
    }

    @Override
    protected void initData() {
        User user = AppContext.getInstance().getUserInfo();
        idCard = user.getAac002();
        String phone = user.getAae005() == null ? "" : user.getAae005();
        String masked = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        ((TextView) findViewById(R.id.tv_check_phone_tip)).setText("验证码将发送至您的手机:" + masked);
    }

    private void sendCode() {
        DialogUtils.showProgressDialog(this, "正在获取...");
        NetWorkApi.sendForgetCheckCode(idCard, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast("验证码已成功发至您手机");
                countDown.start();
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void checkCode() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        DialogUtils.showProgressDialog(this, "请稍等...");
        NetWorkApi.checkForgetCheckCode(idCard, code, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                setResult(RESULT_CHECKED);
                finish();
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }
}
