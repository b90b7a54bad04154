/*
 * Shows the personal-information screen: it inflates the user-info layout, binds ButterKnife views
 * and sets a title bar with a back button, and loads no data.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseTitleBarActivity {

    private static final String TAG = "UserInfoActivity";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.item_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarText("个人信息");
        setTitleBarLeftBack();
    }

    @Override
    protected void initData() {

    }
}
