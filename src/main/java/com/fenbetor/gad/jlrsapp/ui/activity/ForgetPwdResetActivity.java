/*
 * Lets the user set a new password once an earlier step has verified them. initData reads the
 * telephone, ID card and code extras from the launching intent. It shows the telephone in the
 * bound layout and keeps the other two values in fields. The reset click handler checks the
 * password pair, then resetPwd sends ID card, code and password to the server behind a progress
 * dialog. On success the page returns RESULT_OK and closes. initData writes to dataBinding, so
 * initView must already have assigned it.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdResetBinding;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

/**
 * @Dsec 重置密码
 */
public class ForgetPwdResetActivity extends BaseTitleBarActivity {

    /**
     * Cast from the base class's getDataBinding(); the layout's forgetPassword and
     * forgetRePassword variables hold the two typed passwords.
     */
    private ActivityForgetPwdResetBinding dataBinding;
    /**
     * Taken as-is from the intent extras and sent unchanged with the new password; null if the
     * caller did not supply the extra.
     */
    private String idCard;
    private String code;

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityForgetPwdResetBinding) getDataBinding();
        initTitleBar(0);
        setTitleBarText("重置密码");
        setTitleBarLeftBack();
        dataBinding.setResetOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (empty, isTruePwd, at least 8 characters, equal to the
                // confirmation), and the first failure shows a toast and stops. A 7-character
                // value that passes isTruePwd is still rejected by the length check. The checks
                // use the untrimmed text, but only the trimmed value is sent.
                String forgetPassword = dataBinding.getForgetPassword();

                if (StringUtils.isEmpty(forgetPassword)) {
                    ToastUtils.showShortToast("密码不能为空");
                    return;
                }
                //密码必须为数字、字母、字符组合
                if (!ValidateUtils.isTruePwd(forgetPassword) ) {
                    ToastUtils.showLongToast("请输入8位字母、数字和字符组合的密码");
                    return;
                }
                if (forgetPassword.length() < 8 ) {
                    ToastUtils.showLongToast("请输入不少于8位的密码");
                    return;
                }
                if (!forgetPassword.equals(dataBinding.getForgetRePassword())) {
                    ToastUtils.showShortToast("两次密码不一致");
                    return;
                }
                resetPwd(forgetPassword.trim());
            }
        });
    }

    @Override
    protected void initData() {
        String telephone = getIntent().getStringExtra("telephone");
        idCard = getIntent().getStringExtra("idCard");
        code = getIntent().getStringExtra("code");

        dataBinding.setForgetUsername(telephone);
    }

    public void resetPwd(String password) {
        // Both callbacks hide this dialog before doing anything else.
        DialogUtils.showProgressDialog(this, "正在重置...");
        NetWorkApi.resetPwd(idCard, code, password, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                // The toast, result and finish are posted with runOnUiThread because the callback
                // may arrive off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("密码重置成功");
                        // RESULT_OK tells the activity that started this page that the reset went
                        // through.
                        setResult(RESULT_OK);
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
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Hides a dialog that may still be showing if the page closes while the request is
        // pending.
        DialogUtils.hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_forget_pwd_reset;
    }

}
