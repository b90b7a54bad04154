/*
 * First step of a multi-screen reset flow, where the user enters real name, ID type and ID number
 * and sends them for verification. A success result with resultCode 1 carries the registered phone
 * number. That number and the upper-cased ID number go to ForgetPwdPhoneActivity, started for a
 * result under request code 99. When that screen returns RESULT_OK the reset has been completed
 * further down the flow, and this screen finishes too.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenbetor.gad.jlrsapp.databinding.ActivityForgetPwdCheckUserInfoBinding;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.util.List;

public class ForgetPwdCheckActivity extends BaseTitleBarActivity {
    private ActivityForgetPwdCheckUserInfoBinding dataBinding;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_forget_pwd_check_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding = (ActivityForgetPwdCheckUserInfoBinding) getDataBinding();
        initTitleBar(0);
        setTitleBarText("重置密码");
        setTitleBarLeftBack();
        // One list feeds both the adapter and the position lookup in the picker callback, keeping
        // the shown item and the stored key aligned.
        final List<LocalValueBean> regCardTypeData = LocalData.getRegCardTypeData();
        final LocalWheelAdapter localWheelAdapter = new LocalWheelAdapter(regCardTypeData);
        dataBinding.setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = dataBinding.getRealName();
                String idCard = dataBinding.getForgetIdCard();
                String cardType = null;
                // The card type key comes from the tag the picker sets; text in the field alone
                // does not count.
                if (dataBinding.etCardType.getTag() != null) {
                    cardType = dataBinding.etCardType.getTag().toString();
                }
                // Checks run in the order name, card type, ID number, and the first empty one
                // stops with a toast.
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils.showShortToast("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(cardType)) {
                    ToastUtils.showShortToast("请选择证件类型");
                    return;
                }
                if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showShortToast("请输入身份证号");
                    return;
                }
                // The ID number is sent as typed here; it is upper-cased only when forwarded in
                // redirect.
                resetPwdCheck(realName, cardType, idCard);
            }
        });
        dataBinding.setCardTypeSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelViewDialogUtil.showSelectDialog(ForgetPwdCheckActivity.this, localWheelAdapter, new WheelViewDialogUtil.OnItemSelectedListener(){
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
    }

    /**
     * 验证用户信息
     */
    public void resetPwdCheck(String realName, String cardType, final String idCard) {
        DialogUtils.showProgressDialog(this);
        NetWorkApi.forgetPwdCheck( realName, cardType, idCard, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                // Moving on requires resultCode 1; the phone number is read from the response
                // body.
                if (result.resultCode == 1) {
                    String telephone = result.resultBody.optString("telephone");
                    // idCard is declared final so this callback can capture it.
                    redirect(telephone, idCard);
                }
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ForgetPwdCheckActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void redirect(String telephone, String idCard) {
        Intent intent = new Intent(this, ForgetPwdPhoneActivity.class);
        intent.putExtra("idCard", idCard.toUpperCase());
        intent.putExtra("telephone", telephone);
        // Request code 99 must match the check in onActivityResult.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as backing out of the phone step, leaves this screen open for
        // another attempt.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
