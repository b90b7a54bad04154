/*
 * Drives the social security card real-name authentication screen: it collects name, ID number,
 * bank card, phone and SMS code, validates them in a fixed order, and calls NetWorkApi either to
 * request the code or to submit authentication. Clicks on the two buttons and on the agreement
 * text all go through onClick, while the agreement checkbox sets whether the submit button can be
 * clicked. A successful code request starts a Timer whose task counts down on the UI thread and
 * re-enables the code button at zero. The timer and timerTask fields are shared by initTimer, that
 * callback and onDestroy. A successful submission switches the screen to the authenticated panel
 * through initUserData(1).
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 实名信息认证页面
 */

public class RealNameAuthenticateActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.btn_check_authenticate)
    Button btnCheckAuthenticate;
    @BindView(R.id.btn_getAuthcode)
    Button btnGetAuthcode;
    @BindView(R.id.rl_check_authenticate)
    RelativeLayout rlCheckAuthenticate;
    @BindView(R.id.tv_name_authenticate)
    TextView tvNameAuthenticate;
    @BindView(R.id.tv_card_id_authenticate)
    TextView tvCardIdAuthenticate;
    @BindView(R.id.ll_before_auth)
    LinearLayout llBeforeAuth;
    @BindView(R.id.checkbox_agree)
    CheckBox checkAgree;
    @BindView(R.id.tv_read_user_msg)
    TextView tvReadUserMsg;
    @BindView(R.id.et_auth_bank_card)
    ClearEditText etAuthBankCard;
    @BindView(R.id.et_auth_id_card)
    TextView etAuthIdCard;
    @BindView(R.id.et_auth_id_card_type)
    TextView etAuthIdCardType;
    @BindView(R.id.et_auth_name)
    TextView etAuthName;
    @BindView(R.id.et_telephone_auth)
    EditText etTelephoneAuth;
    @BindView(R.id.et_code_auth)
    ClearEditText etCodeAuth;
    private String idCard = null;
    private static final String fileName1 = "idType.json";
    private boolean isAlreadyAuthenticate;  // 是否已认证
    private String idType;
    private String authIdCardType;
    /**
     * Each click on either button overwrites this with the trimmed phone text before validation,
     * so it holds the latest value typed even when a later check fails.
     */
    private String telephone;
    /**
     * Null when no countdown is running; initTimer creates it, and both the tick that reaches zero
     * and onDestroy cancel and clear it.
     */
    private Timer timer;
    private TimerTask timerTask;
    private static final String TAG = "RealNameAuthenticateActivity";

    private HashMap<String, String> idTypeMap = new HashMap<>();

    /**
     * Builds a fresh Timer and TimerTask but does not schedule them, so the caller must call
     * timer.schedule afterwards, as the code-request callback does.
     */
    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            // 这里的数字控制倒计时时间，例如设置为10，则会倒计时10秒
            int time = 60;

            @Override
            public void run() {
                // Timer runs the task on its own background thread, so the button is updated
                // through runOnUiThread; the counter lives in the TimerTask, so each new task
                // starts again at 60.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 改变按钮的可见文字
                            btnGetAuthcode.setText("等待" + time + "秒后重发");

                            // With time starting at 60, the first tick at 0 s shows 60, and the
                            // tick at 60 s reaches 0 and restores the button, for 61 ticks in all;
                            // the wait text set just above is replaced within that same tick.
                            if (time == 0) {
                                // 恢复按钮文字
                                btnGetAuthcode.setText("获取验证码");
                                // 设置按钮的字体颜色
                                btnGetAuthcode.setTextColor(getResources().getColor(R.color.white));
                                // 设置按钮背景
                                btnGetAuthcode.setBackgroundResource(R.drawable.bg_btn_red);
                                // 设置按钮可以重新点击
                                btnGetAuthcode.setClickable(true);
                                // Stopping both and nulling the fields leaves timer null, which is
                                // what onDestroy and the next code request check before
                                // cancelling.
                                timerTask.cancel();
                                timer.cancel();
                                timer.purge();
                                timer = null;
                                timerTask = null;

                            }
                            // The decrement comes after display, so each tick shows the count
                            // before that second passes; once cancelled at zero, no further tick
                            // runs.
                            time--;
                        } catch (Exception e) {
                        }
                    }
                });

            }
        };
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because the listener calls below use the bound fields, which
        // stay null until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarText("社会保障卡实名认证");
        setTitleBarLeftBack();
        btnCheckAuthenticate.setOnClickListener(this);
        tvReadUserMsg.setOnClickListener(this);
        btnGetAuthcode.setOnClickListener(this);
        // Each change of the agreement box restyles the submit button and switches its
        // clickability to match.
        checkAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnCheckAuthenticate.setBackgroundResource(R.drawable.bg_btn_red);
                    btnCheckAuthenticate.setClickable(true);
                } else {
                    // 未勾选同意，设置按钮背景为灰色，不可点击
                    btnCheckAuthenticate.setBackgroundResource(R.drawable.bg_btn_gray);
                    btnCheckAuthenticate.setClickable(false);
                }
            }
        });
    }

    /**
     * Chooses which panel is visible: 1 shows the authenticated summary built from AppContext's
     * stored user, and any other value shows the entry form and calls initData, which is empty
     * here. The submit success callback passes 1.
     */
    public void initUserData(int realauthtype) {
        if (realauthtype == 1) {
            User userInfo = AppContext.getInstance().getUserInfo();
            tvNameAuthenticate.setText(userInfo.getAae004());
            if (!TextUtils.isEmpty(userInfo.getAac002())) {
                // Masks the stored ID number by keeping indexes 0–3 and 14–17 around ten
                // asterisks, so an 18-character number stays 18 long (4 + 10 + 4); a value shorter
                // than 18 characters makes substring throw StringIndexOutOfBoundsException.
                String idNo = userInfo.getAac002().substring(0, 4) + "**********" + userInfo.getAac002().substring(14, 18);
                tvCardIdAuthenticate.setText(idNo);
            }
            rlCheckAuthenticate.setVisibility(View.VISIBLE);
            llBeforeAuth.setVisibility(View.GONE);
        } else {
            rlCheckAuthenticate.setVisibility(View.GONE);
            llBeforeAuth.setVisibility(View.VISIBLE);
            initData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so that no further ticks post button updates after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        // This layout must contain every id bound above, because the binding class looks each one
        // up as required.
        return R.layout.activity_real_name_authenticate;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The submit and code-request branches run the same checks in the
        // same order, and the first failing check puts an error on its field, shows a toast and
        // returns before any request is made.
        switch (v.getId()) {

            case R.id.btn_check_authenticate:
                String bankCardNo = etAuthBankCard.getText().toString().trim();
                // This local idCard shadows the field of the same name, which this method never
                // touches.
                String idCard = etAuthIdCard.getText().toString().trim();
                String realName = etAuthName.getText().toString().trim();
                telephone = etTelephoneAuth.getText().toString().trim();
                String codeAuthenticate = etCodeAuth.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    etAuthName.setError("真实姓名不能为空");
                    ToastUtils.showShortToast("真实姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(idCard)) {
                    etAuthIdCard.setError("身份证号不能为空");
                    ToastUtils.showShortToast("身份证号不能为空");
                    return;
                }
                // Emptiness is checked before ValidateUtils.isIdCard, so an empty value gets the
                // "cannot be empty" message rather than the "invalid" one.
                if (!ValidateUtils.isIdCard(idCard)) {
                    etAuthIdCard.setError("身份证号不合法");
                    ToastUtils.showShortToast("请输入合法的身份证号");
                    return;
                }

                if (TextUtils.isEmpty(bankCardNo)) {
                    etAuthBankCard.setError("银行卡号不能为空");
                    ToastUtils.showShortToast("银行卡号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(telephone)) {
                    etTelephoneAuth.setError("手机号不能为空");
                    ToastUtils.showShortToast("手机号不能为空");
                    return;
                }
                if (!ValidateUtils.isPhoneNum(telephone)) {
                    etTelephoneAuth.setError("手机号不正确");
                    ToastUtils.showShortToast("请输入正确手机号");
                    return;
                }
                // Only the submit branch requires the SMS code; the bank card number is checked
                // only for emptiness.
                if (TextUtils.isEmpty(codeAuthenticate)) {
                    etCodeAuth.setError("手机验证码不能为空");
                    ToastUtils.showShortToast("手机验证码不能为空");
                    return;
                }
                // The progress dialog is shown before the request and hidden in both onSuccess and
                // onError, so either outcome of the call dismisses it.
                DialogUtils.showProgressDialog(RealNameAuthenticateActivity.this, "正在认证...");
                NetWorkApi.realnameAuth(telephone, bankCardNo, idCard, idType, realName, codeAuthenticate, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        DialogUtils.hideProgressDialog();
                        // Switches to the authenticated panel, which reads the name and ID from
                        // AppContext's user rather than from the form.
                        initUserData(1);
                        ToastUtils.showShortToast("认证成功！");
                    }

                    @Override
                    public void onError(Exception e) {
                        DialogUtils.hideProgressDialog();
                        // The exception's message is used as the toast text unchanged.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
                break;
            case R.id.tv_read_user_msg:
                // Opens WebViewActivity with the tapped text as its title and a fixed page passed
                // under the runUrl key.
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", tvReadUserMsg.getText().toString());
                bundle.putString("runUrl", "http://insurance.example/wechat/html/pCenter/miID/service/");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_getAuthcode:
                String bankCardNo2 = etAuthBankCard.getText().toString().trim();
                String idCard2 = etAuthIdCard.getText().toString().trim();
                String realName2 = etAuthName.getText().toString().trim();
                telephone = etTelephoneAuth.getText().toString().trim();
                if (TextUtils.isEmpty(realName2)) {
                    etAuthName.setError("真实姓名不能为空");
                    ToastUtils.showShortToast("真实姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(idCard2)) {
                    etAuthIdCard.setError("身份证号不能为空");
                    ToastUtils.showShortToast("身份证号不能为空");
                    return;
                }
                if (!ValidateUtils.isIdCard(idCard2)) {
                    etAuthIdCard.setError("身份证号不合法");
                    ToastUtils.showShortToast("请输入合法的身份证号");
                    return;
                }

                if (TextUtils.isEmpty(bankCardNo2)) {
                    etAuthBankCard.setError("银行卡号不能为空");
                    ToastUtils.showShortToast("银行卡号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(telephone)) {
                    etTelephoneAuth.setError("手机号不能为空");
                    ToastUtils.showShortToast("手机号不能为空");
                    return;
                }
                if (!ValidateUtils.isPhoneNum(telephone)) {
                    etTelephoneAuth.setError("手机号不正确");
                    ToastUtils.showShortToast("请输入正确手机号");
                    return;
                }
                // Sends the same fields as submission, minus the code, and shows no progress
                // dialog. Only a successful response disables the button and starts the countdown,
                // so a failed request leaves the button clickable for another try.
                NetWorkApi.getRealNameMsgCode(telephone, bankCardNo2, idCard2, idType, realName2, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        // 设置按钮的字体颜色
                        btnGetAuthcode.setTextColor(getResources().getColor(R.color.text_color_code_select));
                        // 设置按钮的背景
                        btnGetAuthcode.setBackgroundResource(R.drawable.bg_btn_code_select);
                        // 改变按钮的可见文字
                        btnGetAuthcode.setText("等待60秒后重发");
                        // 设置按钮不可以重新点击
                        btnGetAuthcode.setClickable(false);
                        ToastUtils.showShortToast("验证码已发送至手机！");
                        // Any running countdown is cancelled and a new pair is built each time.
                        if (timer != null) {
                            timer.cancel();
                        }
                        initTimer();
                        // A zero delay makes the first tick run at once and then repeat every 1000
                        // ms, and each tick rewrites the button text set just above.
                        timer.schedule(timerTask, 0, 1000);
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });

                break;
        }

    }

}
