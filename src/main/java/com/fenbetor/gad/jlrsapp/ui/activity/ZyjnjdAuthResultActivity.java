/*
 * Shows the liveness-check outcome carried by the boolean "result" extra. False switches to the
 * error icon, a retry message and a retry button label. True sets only the success icon and keeps
 * the layout's text. The button only finishes this screen, returning to whatever activity is
 * beneath it.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdAuthResultActivity extends BaseTitleBarActivity {
    @BindView(R.id.img_auth)
    ImageView imgAuth;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.btn_back_auth)
    StateButton btnBackAuth;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("鉴定结果");
    }

    @Override
    protected void initData() {
        // getBoolean defaults to false, so a missing "result" key shows the failure view.
        boolean result = getIntent().getExtras().getBoolean("result");
        if (!result) {
            imgAuth.setImageResource(R.mipmap.ic_auth_error);
            tvAuth.setText("认证失败，请点击下方按钮返回重新认证！");
            btnBackAuth.setText("重新认证");
        } else {
            imgAuth.setImageResource(R.mipmap.ic_auth_success);
        }
    }

    /**
     * Finishing for both outcomes; the retry label only changes the button text, not its
     * behaviour.
     */
    @OnClick(R.id.btn_back_auth)
    public void onClick() {
        finish();
    }

    @Override
    protected int setLayoutResouceId () {
        return R.layout.activity_zyjnjd_auth_result;
    }
}
