/*
 * Screen that confirms a login authorisation. onClick calls login, which acts only for a user who
 * is logged in and authenticated. It sends the aac002 and qrcode values from the launching intent
 * through NetWorkApi.authLogin and closes the screen on success.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;

public class AuthorizedLoginActivity extends BaseTitleBarActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("授权登录");
    }

    /**
     * The view argument is not used; any call starts login.
     */
    public void onClick(View v) {
        login();
    }

    private void login(){
        // If either check fails, nothing is sent and no message is shown here.
        if(AppContext.getInstance().isLogin(this)&&AppContext.getInstance().isAuth()){
            String aac002=getIntent().getStringExtra("aac002");
            String qrcode=getIntent().getStringExtra("qrcode");
            DialogUtils.showProgressDialog(this,"正在登录...");
            NetWorkApi.authLogin(aac002,qrcode,new ResultCallback(){

                @Override
                public void onSuccess(Result result) {
                    ToastUtils.showShortToast("授权登录成功");
                    DialogUtils.hideProgressDialog();
                    finish();
                }

                @Override
                public void onError(final Exception exception) {
                    DialogUtils.hideProgressDialog();
                    // The error toast is posted through runOnUiThread, which runs it on the UI
                    // thread whichever thread onError is called on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(exception.getMessage());
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_authorized_login;
    }
}
