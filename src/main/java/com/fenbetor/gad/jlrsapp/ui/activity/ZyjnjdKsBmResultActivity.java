/*
 * Result screen for the exam application: it sets up a title bar with a back arrow, loads no data
 * and closes itself when its back button is tapped.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

public class ZyjnjdKsBmResultActivity extends BaseTitleBarActivity {


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_zyjnjd_ks_bm_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding hooks the btn_back_bm click to onClick below.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("考试申报结果");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_back_bm)
    public void onClick() {
        // Finishing only this activity returns the user to whichever screen started it.
        finish();
    }
}
