/*
 * Recovers a login name in two server calls. The user enters real name, ID card and phone, and the
 * code button asks the server to send an SMS code, then locks itself for a 60-second countdown.
 * The submit button sends all four values to forgetUsername. On success it shows the returned
 * login name in a text view and in a dialog that offers to reset the password or to close.
 * ButterKnife injects the views in initView and routes both buttons to onClick. The CountDown
 * timer created in initData is started by a code request, cancelled by a successful lookup, and
 * cancelled again in onDestroy.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.ForgetPwdDialogUtil;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回用户名页面
 */

public class ForgetUsernameActivity extends BaseTitleBarActivity {




    /**
     * Package-private so the binding class can assign them; all are null until ButterKnife.bind
     * runs.
     */
    @BindView(R.id.et_forget_username_name)
    ClearEditText etForgetName;
    @BindView(R.id.et_forget_username_idcard)
    ClearEditText etForgetIdCard;
    @BindView(R.id.et_forget_username_phone)
    ClearEditText etForgetPhone;
    @BindView(R.id.et_forget_username_code)
    ClearEditText etForgetCode;
    @BindView(R.id.btn_forget_username)
    Button btnForgetUsername;
    @BindView(R.id.btn_get_forget_username_code)
    Button btnGetForgetCode;
    @BindView(R.id.tv_get_loginname)
    TextView tvLoginname;


    /**
     * Null until initData runs, which is why onDestroy checks it before cancelling.
     */
    private CountDown mCountDown;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any view field is read; it also attaches the click listeners to the two
        // buttons.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("找回用户名");


    }


    @Override
    protected void initData() {


        // 60 000 ms total with a 1000 ms tick, so the code button counts down from about 60
        // seconds.
        mCountDown = new CountDown(60 * 1000, 1000);
    }

    @OnClick({R.id.btn_forget_username, R.id.btn_get_forget_username_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_username:
                // Inputs are checked in order: the ID card must be non-empty and pass isIdCard,
                // then name, phone and code must be non-empty. The first failure shows a toast and
                // returns, so no request is sent.
                String idCard = etForgetIdCard.getText().toString().trim();

                String name = etForgetName.getText().toString().trim();
                String telephone = etForgetPhone.getText().toString().trim();
                String code = etForgetCode.getText().toString().trim();

                if (StringUtils.isEmpty(idCard) || !ValidateUtils.isIdCard(idCard)) {
                    ToastUtils.showShortToast("请输入合法身份证号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtils.showShortToast("手机号码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("验证码不能为空");
                    return;
                }


                DialogUtils.showProgressDialog(this, "正在找回...");

                // Argument order here is name, idCard, telephone, code; sendForgetUsernameCode
                // below takes name, telephone, idCard.
                NetWorkApi.forgetUsername(name, idCard, telephone, code , new ResultCallback() {
                    @Override
                    public void onSuccess(final Result result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();

                                // The code has now been used, so the countdown stops and the
                                // button is restored by hand. CountDownTimer.cancel does not call
                                // onFinish.
                                mCountDown.cancel();
                                btnGetForgetCode.setClickable(true);
                                btnGetForgetCode.setText("获取验证码");
                                // The body must carry a "loginname" string. If it is missing,
                                // getString throws and the catch only prints the trace, so the
                                // page shows no name and no dialog.
                                JSONObject jsonObject = result.getResultBody();

                                try {
                                    final String loginname = jsonObject.getString("loginname");
                                    // For a login name "abc" the text view reads "用户名为：abc".
                                    tvLoginname.setText("用户名为：" + loginname);
                                    String s = "您的用户名为：“" + loginname + "”，请妥善保管";
                                    // Left ("去重置密码") opens the reset dialog over this page; right
                                    // closes it; center does nothing.
                                    DialogUtils.showDialog(ForgetUsernameActivity.this, "提示", s, "去重置密码", "去登录", new DialogUtils.MyDialogOnClickListener() {
                                        @Override
                                        public void onClickLeft() {
                                            // Opens the password-reset dialog on top of this page,
                                            // which stays open.
                                            ForgetPwdDialogUtil.getForgetPwdDialog(ForgetUsernameActivity.this);
                                        }

                                        @Override
                                        public void onClickCenter() {
                                        }

                                        @Override
                                        public void onClickRight() {
                                            // The right button ("去登录") closes this page.
                                            finish();
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();

                                ToastUtils.showLongToast(e.getMessage());
                            }
                        });
                    }
                });
                break;
            case R.id.btn_get_forget_username_code:
                // Same three checks, in the same order, as the submit case; the code field is not
                // needed to request a code.
                String idCard1 = etForgetIdCard.getText().toString().trim();
                String name1 = etForgetName.getText().toString().trim();
                String telephone1 = etForgetPhone.getText().toString().trim();


                if (StringUtils.isEmpty(idCard1) || !ValidateUtils.isIdCard(idCard1)) {
                    ToastUtils.showShortToast("请输入合法身份证号");
                    return;
                }
                if (TextUtils.isEmpty(name1)) {
                    ToastUtils.showShortToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(telephone1)) {
                    ToastUtils.showShortToast("手机号码不能为空");
                    return;
                }
                DialogUtils.showProgressDialog(this, "正在获取...");

                NetWorkApi.sendForgetUsernameCode(name1, telephone1, idCard1, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();

                                // The button stays unclickable until CountDown.onFinish or a
                                // successful lookup makes it clickable again.
                                btnGetForgetCode.setClickable(false);
                                mCountDown.start();
                                ToastUtils.showShortToast("验证码已成功发至您手机");
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();

                                ToastUtils.showLongToast(e.getMessage());
                            }
                        });
                    }
                });
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the page is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
        // Dismisses any progress dialog still open from a pending request.
        DialogUtils.DismissProgressDialog();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_forget_username;
    }

    /**
     * Inner (non-static) class so its callbacks can update btnGetForgetCode on the enclosing
     * activity.
     */
    class CountDown extends CountDownTimer {
        /**
         * millisInFuture The number of millis in the future from the call
         * to {@link #start()} until the countdown is done and {@link #onFinish()}
         * is called.
         * countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so millisUntilFinished 59 400 gives 59 and the label
            // "重新发送(59秒)".
            btnGetForgetCode.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            btnGetForgetCode.setClickable(true);
            btnGetForgetCode.setText("获取验证码");
        }
    }
}
