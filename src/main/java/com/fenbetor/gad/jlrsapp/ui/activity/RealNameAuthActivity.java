/*
 * Shows the logged-in user's login name and formatted real name, phone and ID number, with a
 * button that opens BindIdCardActivity. showPage reads the User from AppContext in initData and
 * again whenever the "com.fenbetor.action.BIND_AUTH" broadcast arrives, so the page refreshes
 * after binding. The receiver is registered in initView and unregistered in onDestroy, so those
 * two calls must stay paired.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;

/**
 * 实名认证页面
 */
public class RealNameAuthActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_username_auth)
    TextView tvUsernameAuth;
    @BindView(R.id.tv_realname_auth)
    TextView tvRealnameAuth;
    @BindView(R.id.tv_telephone_auth)
    TextView tvTelephoneAuth;
    @BindView(R.id.tv_idCard_auth)
    TextView tvIdCardAuth;
    @BindView(R.id.btn_idCard_auth)
    Button btnIdCardAuth;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initTitleBar();
        setTitleBarText("实名认证");
        setTitleBarLeftBack();

        btnIdCardAuth.setOnClickListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenbetor.action.BIND_AUTH");

        // mReceiver is already assigned here because field initializers run when the activity is
        // constructed, before initView.
        this.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void initData() {
        showPage();
    }

    private void showPage() {
        //获取个人信息
        User user = AppContext.getInstance().getUserInfo();

        // Without a user nothing is filled in, and the views keep their layout text.
        if (null != user) {
            final String loginname = user.getLoginname();
            final String aae004 = user.getAae004();
            final String aae005 = user.getAae005();
            final String aac002 = user.getAac002();
            String authLevel = user.getAuthlevel();

            tvUsernameAuth.setText(loginname);

            // Any of RC03, RC04 or RC05 counts as authenticated: the real name is shown and the
            // button is greyed out, relabelled and disabled. Any other level, including null,
            // leaves the name blank and the button active.
            if ("RC04".equals(authLevel) || "RC03".equals(authLevel) || "RC05".equals(authLevel)) {
                tvRealnameAuth.setText(FormatUtils.formatName(aae004));
                btnIdCardAuth.setBackgroundColor(getResources().getColor(R.color.hintColor));
                btnIdCardAuth.setText("身份证实名认证已认证");
                // Takes effect only because it runs after setOnClickListener in initView; setting
                // a listener makes a view clickable again.
                btnIdCardAuth.setClickable(false);
            }

            // Phone and ID number are each shown only when non-empty, whatever the auth level.
            if (!TextUtils.isEmpty(aae005)) {
                tvTelephoneAuth.setText(FormatUtils.formatTelephone(aae005));
            }

            if (!TextUtils.isEmpty(aac002)) {
                tvIdCardAuth.setText(FormatUtils.formatIdCard(aac002));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_idCard_auth:
                startActivity(new Intent(RealNameAuthActivity.this, BindIdCardActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            DialogUtils.DismissProgressDialog();
        }
        // Pairs with registerReceiver in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mReceiver);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("com.fenbetor.action.BIND_AUTH".equals(intent.getAction())) {
                // showPage re-reads the User from AppContext, so the refresh shows only what
                // AppContext holds when the broadcast arrives.
                showPage();
            }

        }
    };
}
