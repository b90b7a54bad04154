/*
 * Second login step: the user confirms a phone by SMS code. initData reads tel from the intent,
 * builds a 60 s countdown and immediately asks for a code. A successful send starts the countdown,
 * which disables the resend button until it ends. loginByCode sends the typed code with the
 * intent's password, the access token and a channel id. On success it merges account identifiers
 * into a saved comma-joined list and stores the user. It then either opens identity-card binding
 * for two auth levels, or announces the login and closes.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.AppConfig;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.BaseApi;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.xycall.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FirstLoginActivity extends BaseTitleBarActivity {

    private TextView tv_hint;
    private ClearEditText et_code;
    private Button btn_get_captcha;
    private View btn_confirm;
    /**
     * Read once in initData and reused by every code request and by the login request.
     */
    private String tel;
    /**
     * Created in initData, so getCode's callbacks and onDestroy depend on initData having run
     * first.
     */
    private CountDown mCountDown;
    private static final String TAG = BaseApi.class.getName();
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("安全验证");
        setTitleBarLeftBack();
        tv_hint = findViewById(R.id.tv_hint);
        et_code = findViewById(R.id.et_code);
        btn_get_captcha = findViewById(R.id.btn_get_captcha);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
        tel = getIntent().getStringExtra("tel");
        // The hint re-reads the same extra, so it always matches tel.
        tv_hint.setText("短信已发送至您手机:" + getIntent().getStringExtra("tel"));
        // 60000 ms in total with a 1000 ms tick. With 42500 ms left, the label shows 42 seconds,
        // because onTick divides the remaining milliseconds by 1000 as integers.
        mCountDown = new CountDown(60000, 1000);
        // The first code is requested on opening, which is why the hint already says a message was
        // sent.
        getCode();
    }

    private void getCode(){
        DialogUtils.showProgressDialog(this,"正在获取...");
        NetWorkApi.sendFirstCheckCode(tel, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                FirstLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast("验证码已成功发至您手机");
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves the resend button usable.
                        mCountDown.start();
                    }
                });
            }

            @Override
            public void onError(final Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(ex.getMessage());
                        // Calling onFinish directly just resets the button's label and enables it.
                        // It neither starts nor cancels the timer.
                        mCountDown.onFinish();
                    }
                });
            }
        });
    }

    /**
     * Dispatches by view id: confirm submits the typed code, and the captcha button requests a new
     * one.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_confirm:
                loginByCode();
                break;
            case R.id.btn_get_captcha:
                getCode();
                break;
        }
    }

    private void loginByCode(){
        final String code = et_code.getText().toString();
        // Checks the typed code before any dialog or request.
        if(TextUtils.isEmpty(code)){
            ToastUtils.showLongToast("请输入验证码");
            return;
        }
        // The password comes unchanged from the launching intent and is passed straight through
        // with the code.
        String password = getIntent().getStringExtra("password");
        final String accessToken = AppContext.getInstance().getAccessToken();
        final String channerlId = AppHelper.getInstance().getProperty("channelId");
        DialogUtils.showProgressDialog(this,"请稍等...");
        NetWorkApi.loginByCode(tel, code, password,accessToken,channerlId, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                User user = new User();
                AppContext appContext = AppContext.getInstance();

                //保存账号
                try {
                    // A comma-joined list of account identifiers. Each of loginname, aae005 and
                    // aac002 is appended only if the stored list does not already hold it as an entry.
                    String preSaveAccount = PrefUtil.getString(AppConfig.LOGIN_PRE_ACCOUNT);
                    String loginname = result.resultBody.getString("loginname");
                    String aae005 = result.resultBody.getString("aae005");
                    String aac002 = result.resultBody.getString("aac002");
                    // Wrapping both sides in commas makes the check match whole entries only. With
                    // "ab" stored and loginname "a", ",ab," does not contain ",a,", so the list
                    // becomes "ab,a".
                    if (!("," + preSaveAccount + ",").contains("," + loginname + ",")) {
                        preSaveAccount += "," + loginname;
                    }
                    if (!("," + preSaveAccount + ",").contains("," + aae005 + ",")) {
                        preSaveAccount += "," + aae005;
                    }
                    if (!("," + preSaveAccount + ",").contains("," + aac002 + ",")) {
                        preSaveAccount += "," + aac002;
                    }
                    PrefUtil.saveString(AppConfig.LOGIN_PRE_ACCOUNT, preSaveAccount);
                    // The user is saved only if all three fields parse. A JSONException skips the
                    // save and ends the login handling here.
                    NetWorkApi.jsonToUser(result.resultBody, user);
                    AppContext.getInstance().saveUserInfo(user);
                } catch (JSONException e) {
                    return;

                }

                // Taken from the user just filled by jsonToUser.
                String authlevel = user.getAuthlevel();
                // For auth levels RC01 and RC02 the app is marked not logged in and the binding
                // screen opens. This activity is not finished in that branch.
                if("RC01".equals(authlevel)||"RC02".equals(authlevel)){//跳转身份证绑定
                    DialogUtils.hideProgressDialog();
                    appContext.setLogin(false);
                    Intent intent = new Intent(appContext,BindIdCardActivity.class);
                    startActivity(intent);
                }else{
                    // Every other level is announced three ways, as an EventBus string event and
                    // two app-wide broadcasts, and then this screen closes.
                    EventBus.getDefault().post("LOGIN_SUCCESS");
                    AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.USER_CHANGE"));
                    AppContext.getInstance().sendBroadcast(new Intent("com.fenbetor.action.LOGIN_SUCCESS"));
                    finish();
                }
            }

            @Override
            public void onError(final Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(ex.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching the button after destruction. It relies on
        // mCountDown having been created in initData.
        mCountDown.cancel();
        super.onDestroy();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_first_login;
    }
    /**
     * An inner class, so its callbacks can reach btn_get_captcha directly.
     */
    class CountDown extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again and rewrites its label with the remaining whole
            // seconds.
            btn_get_captcha.setEnabled(false);
            btn_get_captcha.setClickable(false);
            btn_get_captcha.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label, either when the countdown runs out or
            // when getCode's error path calls this directly.
            btn_get_captcha.setEnabled(true);
            btn_get_captcha.setClickable(true);
            btn_get_captcha.setText("获取验证码");
        }
    }
}
