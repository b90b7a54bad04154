/*
 * Entry step of registration: checks the typed phone number with the server and either continues
 * to RegisterActivity or shows the existing account. If the server returns resultCode 1 with
 * identify "1", RegisterActivity is opened for a result, passing the phone. If identify is "0",
 * the check panel is swapped for an "already registered" panel. From that panel the user can open
 * password recovery or account reset; both pass the phone on and close this screen.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityRegisterCheckBinding;
import com.fenbetor.gad.jlrsapp.utils.ForgetPwdDialogUtil;

public class RegisterCheckActivity extends BaseTitleBarActivity {

    ActivityRegisterCheckBinding dataBinding;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_register_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityRegisterCheckBinding) getDataBinding();
        initTitleBar(0);
        setTitleBarText("注册");
        setTitleBarLeftBack();
        dataBinding.setRegisterOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone from the view's text rather than from the binding's telephone
                // property, which the other two actions use.
                final String phone = dataBinding.tvTelephone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLongToast("请输入手机号码");
                    return;
                }
                DialogUtils.showProgressDialog(RegisterCheckActivity.this);
                // The callbacks touch the dialog and toasts without runOnUiThread, so they rely on
                // NetWorkApi calling back on the main thread.
                NetWorkApi.checkPhone(phone, new ResultCallback() {
                    @Override
                    public void onError(Exception e) {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Result obj) {
                        DialogUtils.hideProgressDialog();
                        // Any resultCode other than 1 shows a generic data error toast. An
                        // identify value other than "0" or "1" does nothing visible.
                        if (obj.resultCode == 1) {
                            String identify = obj.resultBody.optString("identify");
                            if ("1".equals(identify)) {
                                Intent intent = new Intent(RegisterCheckActivity.this, RegisterActivity.class);
                                intent.putExtra("telephone", phone);
                                // The request code 99 is matched in onActivityResult.
                                startActivityForResult(intent, 99);
                            } else if ("0".equals(identify)) {
                                dataBinding.lyExist.setVisibility(View.VISIBLE);
                                dataBinding.llCheck.setVisibility(View.GONE);
                                dataBinding.tvTelephoneStatus.setText(phone+"已注册");
                                String aae004 = obj.resultBody.optString("aae004");
                                // The name shown comes from the aae004 field of the response body.
                                dataBinding.tvUserInfo.setText("姓名：" + aae004);
                            }
                        } else {
                            ToastUtils.showLongToast("返回数据错误");
                        }
                    }
                });
            }
        });
        dataBinding.setFindPasswordClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first listener is given; the screen moves on and closes only when that
                // dialog action is chosen.
                ForgetPwdDialogUtil.getForgetPwdDialog(RegisterCheckActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(RegisterCheckActivity.this, ForgetPwdCheckActivity.class)
                        .putExtra("telephone",dataBinding.getTelephone()));
                        finish();
                    }
                }, null, null).show();
            }
        });
        dataBinding.setResetAccountClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterCheckActivity.this,ResetAccountActivity.class)
                .putExtra("telephone",dataBinding.getTelephone()));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen after a successful registration, so going back does not return to the
        // phone check.
        if (requestCode==99&&resultCode==RESULT_OK){
            finish();
        }
    }

    @Override
    protected void initData() {

    }
}
