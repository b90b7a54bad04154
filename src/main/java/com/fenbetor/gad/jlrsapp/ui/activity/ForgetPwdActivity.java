/*
 * Shows a single reset-password form. The user first asks for a verification code by username and
 * phone. They then submit username, real name, ID type, ID number, the new password twice, phone
 * and code in one request. Listeners are wired through the data binding in initView, and each
 * validates its fields in a fixed order, stopping at the first failure with a toast. A sent code
 * disables the code button and starts a 60-second CountDown that re-enables it. A connectivity
 * receiver turns both action buttons on or off as the network changes, and onDestroy cancels the
 * timer and unregisters the receiver.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.adapter.LocalWheelAdapter;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdBinding;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.util.List;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseTitleBarActivity {
    /**
     * Set in initView and read by every listener, network callback and inner class below.
     */
    private ActivityForgetPwdBinding dataBinding;
    /**
     * Created in initData, started after a code is sent, and cancelled on a successful reset or on
     * destroy.
     */
    private CountDown mCountDown;
    /**
     * Phone number from the launching Intent; it prefills the form and is forwarded to the manual
     * reset screen as received, even if the user has edited the field.
     */
    private String telephone;
    /**
     * Kept so onDestroy can unregister the same instance that initView registered.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityForgetPwdBinding) getDataBinding();
        initTitleBar(0);
        setTitleBarText("重置密码");
        setTitleBarLeftBack();
        // Connectivity broadcasts drive the enabled state of both buttons; this registration is
        // paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, filter);

        // The same list backs the picker adapter and is indexed by the picked position, so the two
        // stay in step only because they share this one list.
        final List<LocalValueBean> regCardTypeData = LocalData.getRegCardTypeData();
        final LocalWheelAdapter localWheelAdapter = new LocalWheelAdapter(regCardTypeData);
        dataBinding.setForgetCodeOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = dataBinding.getForgetUsername();
                String tel = dataBinding.getForgetTelephone();
                // Requesting a code needs only username and phone; the other fields are checked on
                // submit.
                if (StringUtils.isEmpty(username)) {
                    ToastUtils.showShortToast("用户名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast("手机号码不能为空");
                    return;
                }
                getCode();
            }
        });
        dataBinding.setResetOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = dataBinding.getForgetUsername();
                String password = dataBinding.getForgetPassword();
                String realName = dataBinding.getRealName();
                String tel = dataBinding.getForgetTelephone();
                String idCard = dataBinding.getForgetIdCard();
                String code = dataBinding.getForgetCode();
                // The card type key is held in the field's tag, which only the picker sets;
                // without a pick cardType stays null and fails the check below.
                String cardType = null;
                if (dataBinding.etCardType.getTag() != null) {
                    cardType = dataBinding.etCardType.getTag().toString();
                }
                if (StringUtils.isEmpty(username)) {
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
                /**用户名首位不可为数字
                 * */
                if (ValidateUtils.isNumber(username.substring(0, 1))) {
                    ToastUtils.showLongToast("用户名不能以数字开头");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShortToast("密码不能为空");
                    return;
                }
                if (!ValidateUtils.isTruePwd(password)) {
                    ToastUtils.showLongToast("请输入8位字母、数字和字符组合的密码");
                    return;
                }
                if (password.length() < 8) {
                    ToastUtils.showLongToast("请输入不少于8位的密码");
                    return;
                }
                String rePassword = dataBinding.getForgetRePassword();
                // A null rePassword makes equals return false, so it shows the mismatch toast.
                if (!password.equals(rePassword)) {
                    ToastUtils.showShortToast("两次密码不一致");
                    return;
                }
                if (StringUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast("手机号码为空");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("验证码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showShortToast("请输入身份证号");
                    return;
                }
                // Username, password, phone and code are trimmed and the ID number is upper-cased;
                // real name and card type are sent as entered.
                resetPwd(username.trim(), realName, cardType, password.trim(), idCard.toUpperCase(), tel.trim(), code.trim());
            }
        });
        dataBinding.setResetByManOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the phone from the Intent and finishes this screen, so going back does
                // not return here.
                startActivity(new Intent(ForgetPwdActivity.this, ResetPwdByManActivity.class)
                        .putExtra("telephone", telephone));
                finish();
            }
        });
        dataBinding.setCardTypeSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a pick, the display value goes into the field text and the key into its tag,
                // which the reset handler reads.
                WheelViewDialogUtil.showSelectDialog(ForgetPwdActivity.this, localWheelAdapter, new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int position) {
                        LocalValueBean bean = regCardTypeData.get(position);
                        dataBinding.etCardType.setText(bean.getValue());
                        dataBinding.etCardType.setTag(bean.getKey());
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // 60 seconds counted in 1-second ticks.
        mCountDown = new CountDown(60 * 1000, 1000);
        // This runs after initView has assigned dataBinding, which the line below uses.
        telephone = getIntent().getStringExtra("telephone");
        dataBinding.setForgetTelephone(telephone);
    }

    private void getCode() {
        DialogUtils.showProgressDialog(ForgetPwdActivity.this, "正在获取...");
        // The fields are read again here rather than passed in from the click handler. Both
        // branches post their UI work through runOnUiThread.
        NetWorkApi.sendForgetPwdCode(dataBinding.getForgetUsername(), dataBinding.getForgetTelephone(), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                ForgetPwdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        // The button stays unclickable until CountDown.onFinish restores it,
                        // blocking repeat requests for 60 seconds.
                        dataBinding.btnGetForgetCode.setClickable(false);
                        mCountDown.start();
                        ToastUtils.showShortToast("验证码已成功发至您手机");
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                ForgetPwdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    public void resetPwd(String username, String realName, String cardType, String password, String idCard, String tel, String code) {
        DialogUtils.showProgressDialog(this, "正在重置...");
        NetWorkApi.forgetPwd(username, realName, cardType, password, idCard, tel, code, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ForgetPwdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("密码重置成功");
                        // The timer is cancelled before finishing so its ticks stop updating this
                        // screen's button.
                        mCountDown.cancel();
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ForgetPwdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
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
            // Integer division truncates, e.g. 59,500 ms left gives 59500 / 1000 = 59 seconds in
            // the label.
            dataBinding.btnGetForgetCode.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Undoes the setClickable(false) done when the code was sent.
            dataBinding.btnGetForgetCode.setClickable(true);
            dataBinding.btnGetForgetCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown and removes the receiver registered in initView.
        mCountDown.cancel();
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * 监听网络状态
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) ForgetPwdActivity.this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // With no active network, or one that is not available, both buttons are disabled and
            // a toast is shown; otherwise both are re-enabled.
            if (networkInfo != null && networkInfo.isAvailable()) {
                dataBinding.btnGetForgetCode.setEnabled(true);
                dataBinding.btnRestPwd.setEnabled(true);
            } else {
                dataBinding.btnRestPwd.setEnabled(false);
                dataBinding.btnGetForgetCode.setEnabled(false);
                ToastUtils.showShortToast("请重新连接网络后重置密码");
            }
        }
    }
}
