/*
 * Lets a logged-in user replace the phone number on their account: a code is requested for the new
 * number, then account, password, new number and code are sent together. initData prefills the
 * account from the stored user, locks it, and creates a 60-second CountDown. Requesting a code
 * disables the code button and starts that timer, whose ticks rewrite the button label until
 * onFinish restores it. A successful change cancels the timer, restores the button itself, and
 * saves the new number as the stored user's aae005.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

/**
 * 变更手机号码界面
 *
 */
public class BindPhoneActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_phone_activity)
    ClearEditText etPhoneActivity;
    @BindView(R.id.et_code_activity)
    ClearEditText etCodeActivity;
    @BindView(R.id.et_account_activity_login)
    ClearEditText et_account_activity_login;
    @BindView(R.id.et_password_activity_login)
    SecurityEditText et_password_activity_login;
    @BindView(R.id.iv_show_pwd)
    CheckBox ivShowPwd;
    @BindView(R.id.btn_get_code_activity)
    Button btnGetCodeActivity;
    @BindView(R.id.ll_new_phone)
    LinearLayout llNewPhone;
    @BindView(R.id.btn_bindphone_activity)
    Button btnBindphoneActivity;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_bind_success)
    LinearLayout llBindSuccess;

    /**
     * Shared by getCode, bindPhone and onDestroy; created once in initData, so it exists before
     * any click can reach it.
     */
    private CountDown mCountDown;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any field access; the click handlers are attached by the generated
        // binding, not here.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarText("变更手机号");
        setTitleBarLeftBack();
    }

    @Override
    protected void initData() {
        // Runs 60 s with one tick per second; onTick turns each tick into the button label.
        mCountDown = new CountDown(60 * 1000, 1000);
        // A stored user must exist when this screen opens, since its login name is read directly.
        String account = AppContext.getInstance().getUserInfo().getLoginname();
        et_account_activity_login.setText(account);
        // Disabled so the user cannot edit the account that bindPhone sends.
        et_account_activity_login.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the button after the activity is
        // destroyed.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code_activity, R.id.iv_show_pwd, R.id.btn_bindphone_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code_activity:
                //获取验证码
                if (StringUtils.isEmpty(etPhoneActivity.getText().toString())) {
                    ToastUtils.showShortToast("新手机号码不能为空");
                    return;
                }
                if (!ValidateUtils.isPhoneNum(etPhoneActivity.getText().toString())) {
                    ToastUtils.showShortToast("新手机号码不合法");
                    return;
                }
                getCode();
                break;
            case R.id.btn_bindphone_activity:
                bindPhone();
                break;
        }
    }

    /**
     * 请求手机验证码
     */
    private void getCode() {
        NetWorkApi.sendPhoneCaptcha(etPhoneActivity.getText().toString(), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                // The button becomes clickable again only in CountDown.onFinish or after a
                // successful change, which blocks repeat requests during the countdown.
                btnGetCodeActivity.setClickable(false);
                mCountDown.start();
                ToastUtils.showShortToast("验证码已发送至手机");
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }



    /**
     * 变更手机号
     */
    private void bindPhone() {
        // Fields are checked only for emptiness, in the order account, password, new phone, code;
        // the first empty one gets a toast and no request is made.
        final String account = et_account_activity_login.getText().toString();
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showShortToast("请输入手机号/用户名");
            return;
        }
        final String pwd = et_password_activity_login.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        final String phone = etPhoneActivity.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号码");
            return;
        }
        final String code = etCodeActivity.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShortToast("验证码不能为空");
            return;
        }
        // The access token comes from AppHelper's stored properties and is passed along with the
        // request.
        String accessToken = AppHelper.getInstance().getProperty("accessToken");
        DialogUtils.showProgressDialog(this, "正在变更...");
        NetWorkApi.changePhone(account, phone, pwd, code,accessToken, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppContext appContext = AppContext.getInstance();
                        User userInfo = appContext.getUserInfo();
                        // Only the phone (aae005) of the cached user changes; saving it lets other
                        // screens see the new number.
                        userInfo.setAae005(phone);
                        appContext.saveUserInfo(userInfo);
                        ToastUtils.showShortToast("变更成功");
                        etPhoneActivity.setText("");
                        etCodeActivity.setText("");
                        // 取消定时器 设置可点击获取验证码按钮
                        mCountDown.cancel();
                        // cancel() does not call onFinish, so the button is reset here by hand.
                        btnGetCodeActivity.setClickable(true);
                        btnGetCodeActivity.setText("获取验证码");
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });

            }
        });

    }


    /**
     * Drives the code button's label; as an inner class it reaches btnGetCodeActivity directly.
     */
    class CountDown extends CountDownTimer {


        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: with 59,400 ms left the label reads 重新发送(59秒).
            btnGetCodeActivity.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Undoes what getCode's success set, so a new code can be requested.
            btnGetCodeActivity.setClickable(true);
            btnGetCodeActivity.setText("获取验证码");
        }
    }
}
