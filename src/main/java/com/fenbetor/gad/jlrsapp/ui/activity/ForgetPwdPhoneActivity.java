/*
 * Second step of the reset flow: it sends a verification code tied to the ID number received from
 * ForgetPwdCheckActivity and checks the code the user enters. initData reads idCard and telephone
 * from the launching Intent, and getCode, next and redirect reuse them. A verified code is
 * forwarded with the ID number and phone to ForgetPwdResetActivity under request code 99. When
 * that returns RESULT_OK, this screen passes RESULT_OK back to its own caller and finishes, which
 * also closes the previous step.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdCheckPhoneBinding;

public class ForgetPwdPhoneActivity extends BaseTitleBarActivity {
    private ActivityForgetPwdCheckPhoneBinding dataBinding;
    private CountDown mCountDown;
    /**
     * Filled from the launching Intent in initData; idCard is the only identifier sent with both
     * code requests.
     */
    private String idCard, telephone;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_forget_pwd_check_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityForgetPwdCheckPhoneBinding) getDataBinding();
        initTitleBar(0);
        setTitleBarText("重置密码");
        setTitleBarLeftBack();
        // No field checks here, since the code request uses the stored ID number alone.
        dataBinding.setForgetCodeOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        dataBinding.setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = dataBinding.getForgetCode();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("验证码不能为空");
                    return;
                }
                // The trimmed code is both checked and forwarded to the reset screen.
                next(code.trim());
            }
        });
    }

    @Override
    protected void initData() {
        // 60 seconds counted in 1-second ticks.
        mCountDown = new CountDown(60 * 1000, 1000);
        dataBinding.btnGetForgetCode.setClickable(false);
        telephone = getIntent().getStringExtra("telephone");
        idCard = getIntent().getStringExtra("idCard");
        dataBinding.setForgetTelephone(telephone);
    }

    private void getCode() {
        DialogUtils.showProgressDialog(ForgetPwdPhoneActivity.this, "正在获取...");
        // Both branches post their UI work, including hiding the progress dialog, through
        // runOnUiThread.
        NetWorkApi.sendForgetCheckCode(idCard, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                ForgetPwdPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        dataBinding.btnGetForgetCode.setClickable(false);
                        // The button stays unclickable until CountDown.onFinish restores it 60
                        // seconds later.
                        mCountDown.start();
                        ToastUtils.showShortToast("验证码已成功发至您手机");
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                ForgetPwdPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    public void next(final String code) {
        DialogUtils.showProgressDialog(this);
        NetWorkApi.checkForgetCheckCode(idCard, code, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                // The verified code travels on in the Intent built by redirect.
                redirect(code);
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ForgetPwdPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void redirect(String code) {
        Intent intent = new Intent(this, ForgetPwdResetActivity.class);
        // The ID number is upper-cased again here, so the reset screen gets it upper-case whatever
        // case arrived.
        intent.putExtra("idCard", idCard.toUpperCase());
        intent.putExtra("code", code);
        intent.putExtra("telephone", telephone);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // Passing RESULT_OK up lets ForgetPwdCheckActivity finish as well, so the flow unwinds
            // after a completed reset.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the screen being destroyed before initData created the timer.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * 验证码计时
     */
    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 30,999 ms left shows 30 seconds.
            dataBinding.btnGetForgetCode.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Undoes the setClickable(false) set when the code was sent.
            dataBinding.btnGetForgetCode.setClickable(true);
            dataBinding.btnGetForgetCode.setText("获取验证码");
        }
    }
}
