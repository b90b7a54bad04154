/*
 * Registration form for a new account, opened with a phone number that RegisterActivity then
 * locks. initView wires the listeners: captcha request, agreement checkbox, username check on each
 * edit, card type picker and the register button. initData creates the shared 60-second CountDown
 * and fills the phone. getCode and register each show a progress dialog, call NetWorkApi, and move
 * the results onto the UI thread. A successful captcha starts the CountDown, which keeps the
 * captcha button disabled. A successful register returns RESULT_OK to the caller and closes.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.adapter.LocalWheelAdapter;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityRegisterBinding;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.util.List;

/**
 * 用户注册
 */
public class RegisterActivity extends BaseTitleBarActivity {
    /**
     * Its checked state decides whether btnReg accepts clicks, via the listener set in initView.
     */
    @BindView(R.id.checkbox_agree)
    CheckBox checkAgree;
    @BindView(R.id.ll_reg_username)
    LinearLayout llRegUsername;
    private ActivityRegisterBinding dataBinding;
    /**
     * Shared by getCode, register and onDestroy; created in initData, so it must exist before the
     * captcha button is tapped.
     */
    private CountDown mCountDown;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityRegisterBinding) getDataBinding();
        ButterKnife.bind(this);
        initTitleBar(0);
        setTitleBarText("注册");
        setTitleBarLeftBack();
        dataBinding.setCodeOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = dataBinding.getTelephone();
                if (StringUtils.isEmpty(phone) || !ValidateUtils.isPhoneNum(phone)) {
                    ToastUtils.showShortToast("请输入合法的手机号码");
                } else {
                    // Blocks repeated requests while one is in flight; only CountDown.onFinish
                    // makes the button clickable again, either when the timer ends or when getCode
                    // fails.
                    dataBinding.btnGetCaptcha.setClickable(false);
                    getCode();
                }
            }
        });
        checkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking only disables btnReg and shows a reminder; the button's clickable
                // state before the first toggle comes from the layout.
                if (!isChecked) {
                    dataBinding.btnReg.setClickable(false);
                    ToastUtils.showLongToast("请阅读并同意用户注册协议");
                } else {
                    dataBinding.btnReg.setClickable(true);
                }
            }
        });
        dataBinding.etRegUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with a non-empty value sends a username check to the server, so typing
                // a name issues one request per keystroke. Only a failure is reported; success
                // leaves the field as is.
                if (!TextUtils.isEmpty(dataBinding.getIdCard())) {
                    NetWorkApi.checkUsername(dataBinding.getIdCard(), new ResultCallback() {
                        @Override
                        public void onError(final Exception e) {
                            // The callback may arrive off the main thread, so the toast and
                            // setError are posted to the UI thread.
                            RegisterActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(e.getMessage());
                                    dataBinding.etRegUsername.setError(e.getMessage());
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Result obj) {
                        }
                    });
                }else{
                    // An empty field clears any earlier server error on the username input.
                    dataBinding.etRegUsername.setError(null,null);
                }

            }
        });
        dataBinding.setCardTypeSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<LocalValueBean> regCardTypeData = LocalData.getRegCardTypeData();
                LocalWheelAdapter adapter = new LocalWheelAdapter(regCardTypeData);
                WheelViewDialogUtil.showSelectDialog(RegisterActivity.this, adapter, new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int index) {
                        // The dialog index points into the same list that fed the adapter. The
                        // field shows the readable value, while the tag keeps the key that the
                        // register click sends as cardType.
                        LocalValueBean localValueBean = regCardTypeData.get(index);
                        dataBinding.etCardType.setText(localValueBean.getValue());
                        dataBinding.etCardType.setTag(localValueBean.getKey());
                    }
                });
            }
        });
        dataBinding.setRegisterOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idCard = dataBinding.getIdCard();
                String realName = dataBinding.getRealName();
                String pwd = dataBinding.getPassword();
                String phone = dataBinding.getTelephone();
                String code = dataBinding.getCode();
                // The tag is null until a card type has been picked in the wheel dialog, which
                // makes the card type check below fail with its prompt.
                String cardType = dataBinding.etCardType.getTag() ==null ? null : dataBinding.etCardType.getTag().toString();
                String cardNumber = dataBinding.getCardNum();
                // Checks run in a fixed order and the first failure shows its toast and returns,
                // so each click reports at most one problem.
                if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showShortToast("用户名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils.showShortToast("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(cardType)) {
                    ToastUtils.showShortToast("请选择证件类型");
                    return;
                }
                if (StringUtils.isEmpty(cardNumber)) {
                    ToastUtils.showShortToast("请输入证件号码");
                    return;
                }
                // Relies on the empty check above to leave idCard at least one character for
                // substring(0, 1).
                if (ValidateUtils.isNumber(idCard.substring(0, 1))) {
                    ToastUtils.showLongToast("用户名不能以数字开头");
                    return;
                }
                if(!ValidateUtils.isTrueUser(idCard)){
                    ToastUtils.showLongToast("请输入正确格式的用户名");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showShortToast("密码不能为空");
                    return;
                }
                if (!ValidateUtils.isTruePwd(pwd)){
                    ToastUtils.showLongToast("请输入8位字母、数字和字符组合的密码");
                    return;
                }
                // Validation uses the untrimmed password, although the password sent to register
                // is trimmed.
                if (pwd.length() < 8) {
                    ToastUtils.showLongToast("请输入不少于8位的密码");
                    return;
                }
                if(!pwd.equals(dataBinding.getRePassword())){
                    ToastUtils.showShortToast("两次密码不一致");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("手机号码为空");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("验证码不能为空");
                    return;
                }
                // Username, password, phone and code are trimmed and the card number is
                // upper-cased, while realName and cardType are sent unchanged.
                register(idCard.trim(), realName, cardType, cardNumber.toUpperCase(), pwd.trim(), phone.trim(), code.trim());
            }
        });
    }


    @Override
    protected void initData() {
        // Runs for 60 s with 1 s ticks, which drives the "resend (n s)" label on the captcha
        // button.
        mCountDown = new CountDown(60000, 1000);
        String accessToken = AppContext.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            NetWorkApi.renewAccessToken(new ResultCallback() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onSuccess(Result result) {
                    RegisterActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        }
        // The number comes from the "telephone" extra that RegisterCheckActivity puts in the
        // intent, and the field is disabled so it cannot be edited here.
        String telephone = getIntent().getStringExtra("telephone");
        dataBinding.setTelephone(telephone);
        dataBinding.tvTelephone.setEnabled(false);
    }

    /**
     * Sends the captcha to the bound phone number. On success the countdown starts. On error,
     * onFinish is called directly, without the timer running, to restore the button at once.
     */
    private void getCode() {
        DialogUtils.showProgressDialog(this, "正在获取...");
        NetWorkApi.sendRegCaptcha(dataBinding.getTelephone(), new ResultCallback() {
            @Override
            public void onError(final Exception e) {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                        mCountDown.onFinish();
                    }
                });
            }

            @Override
            public void onSuccess(Result obj) {
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast("验证码已成功发至您手机");
                        mCountDown.start();
                    }
                });
            }
        });

    }

    /**
     * Inner class so that it can update the captcha button through the activity's dataBinding.
     */
    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds, e.g. 59400 ms left shows 59.
            dataBinding.btnGetCaptcha.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Also called by hand from getCode's error path, where it serves as an immediate
            // reset.
            dataBinding.btnGetCaptcha.setClickable(true);
            dataBinding.btnGetCaptcha.setText("获取验证码");
        }
    }

    /**
     * On success it stops the countdown, sets RESULT_OK and finishes, and RegisterCheckActivity's
     * onActivityResult reacts to that result by closing too.
     */
    private void register(final String username, final String realName, final String cardType, final String cardNumber, final String pwd, final String phone, final String code) {
        DialogUtils.showProgressDialog(this, "正在注册...");
        NetWorkApi.register(username, realName, cardType, cardNumber, pwd, phone, code, new ResultCallback() {
            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onSuccess(Result obj) {
                DialogUtils.hideProgressDialog();
                RegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("注册成功");
                        mCountDown.cancel();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick updates the button after the screen is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * Opens WebViewActivity with the given URL passed under the "runUrl" extra.
     */
    private void startWebView(String url) {
        Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
        intent.putExtra("runUrl", url);
        startActivity(intent);
    }

    /**
     * Bound to the text view by RegisterActivity_ViewBinding; opens a local HTML asset.
     */
    @OnClick(R.id.tv_read_user_msg)
    void readMsg() {
        startWebView("file:///android_asset/phone/yhxy.html");
    }

    /**
     * Same as readMsg, but opens a different local HTML asset.
     */
    @OnClick(R.id.tv_read_user_msgyzw)
    void readMsgYZw() {
        startWebView("file:///android_asset/phone/yhxyyzw.html");
    }
}
