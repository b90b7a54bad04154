/*
 * Lets a logged-in user change the login password, but only after a phone check. initData starts
 * CheckPhoneActivity at once, and onActivityResult closes this screen unless that check reports
 * success. The modify button checks the three password fields in a fixed order and shows a
 * progress dialog. It then sends old and new passwords with the login name and access token. A
 * successful change is followed by a logout, after which saved history is cleared and
 * LoginActivity opens. The progress dialog field is shared between the click handler and every
 * callback that dismisses it.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.SystemSoftKeyBoardUtils;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

/**
 * 修改登录密码页
 */
public class ModifyLoginPasswordActivity extends BaseTitleBarActivity {
    private static final String TAG_LOG = "ModifyLoginPasswordActivity";

    /**
     * Created on the first submit and reused on later ones; each callback dismisses it.
     */
    Dialog waitDialog;

    @BindView(R.id.et_old_pw)
    SecurityEditText old_pw;

    @BindView(R.id.et_new_pw)
    SecurityEditText new_pw;

    @BindView(R.id.et_new_again)
    SecurityEditText new_again;

    @BindView(R.id.btn_modify)
    Button btn_modify;

    @BindView(R.id.et_id_card_modify_password)
    EditText etIdCardModifyPassword;
    @BindView(R.id.ll_force_modify_password)
    LinearLayout llForceModifyPassword;
    @BindView(R.id.tv_tip_modify_password)
    TextView tvTipModifyPassword;
    @BindView(R.id.rl_old_pw_modify_password)
    RelativeLayout rlOldPwModifyPassword;
    @BindView(R.id.et_social_num_modify_password)
    EditText etSocialNumModifyPassword;


    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarText("修改密码");
        setTitleBarLeftBack();
    }

    @Override
    protected void initData() {
        Intent intent = new Intent(this,CheckPhoneActivity.class);
        // Request code 8801 pairs with the check in onActivityResult.
        startActivityForResult(intent,8801);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //手机校验通过，留在本页修改密码
        if(requestCode==8801&&resultCode==9901){

        }else {
            //手机校验未通过,直接finish
            finish();
        }
    }

    @OnClick(R.id.btn_modify)
    void setBtn_modify(){
        // Values are trimmed first, so leading and trailing spaces never count toward the password
        // or the comparison.
        String oldPw = old_pw.getText().toString().trim();
        String newPw = new_pw.getText().toString().trim();
        String newAgain = new_again.getText().toString().trim();

        if(TextUtils.isEmpty(oldPw)){
            ToastUtils.showShortToast("旧密码不能为空");
            return;
        }

        if(TextUtils.isEmpty(newPw)){
            ToastUtils.showShortToast("新密码不能为空");
            return;
        }

        // The format rule is checked before the length rule, so a password that fails both shows
        // the format message.
        if(!ValidateUtils.isTruePwd(newPw)){
            ToastUtils.showLongToast("请输入8位字母、数字和字符组合的密码");
            return;
        }

        if(newPw.length() < 8){
            ToastUtils.showLongToast("请输入不少于8位的密码");
            return;
        }

        // The confirmation is compared exactly, case-sensitively, after trimming.
        if(!newPw.equals(newAgain)){
            ToastUtils.showShortToast("两次输入密码不一致");
            return;
        }

        if(waitDialog==null){
            waitDialog = DialogUtils.showProgressDialog(this);
        }else {
            waitDialog.show();
        }
        // The soft keyboard is hidden before the request so it does not cover the progress dialog.
        SystemSoftKeyBoardUtils.hiddenSoftKeyBoard(this,getWindow().getDecorView());
        NetWorkApi.modifyPwd(oldPw, newPw, AppContext.getInstance().getUserInfo().getLoginname(), AppHelper.getInstance().getProperty("accessToken"), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                ModifyLoginPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After a successful change the session is logged out, so the user must
                        // sign in again with the new password.
                        NetWorkApi.logout(new ResultCallback() {
                            @Override
                            public void onSuccess(Result result) {
                               ModifyLoginPasswordActivity.this.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       waitDialog.dismiss();
                                       // Clears the saved "history" preference once the logout has
                                       // succeeded.
                                       PrefUtil.saveString("history", "");
                                       ToastUtils.showShortToast("密码修改成功，请重新登录");
                                       startActivity(new Intent(ModifyLoginPasswordActivity.this, LoginActivity.class));
                                       // 0xFFFFFFFF is the int -1, the same value as
                                       // Activity.RESULT_OK, telling the caller the change went
                                       // through.
                                       setResult(0xFFFFFFFF);
                                       finish();
                                   }
                               });
                            }

                            @Override
                            public void onError(final Exception e) {
                              ModifyLoginPasswordActivity.this.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      waitDialog.dismiss();
                                      ToastUtils.showShortToast(e.getMessage());
                                  }
                              });
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                // A failed change keeps the user on this screen with the fields filled in, so they
                // can correct them and retry.
                waitDialog.dismiss();
                ModifyLoginPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_modify_password;
    }
}
