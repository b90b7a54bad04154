/*
 * Collects a name and an ID card number and hands them to ZyjnjdAuthActivity. The click handler
 * trims both inputs, stops with a short toast if either is empty, upper-cases the ID number, and
 * finishes this screen after starting the next one.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;

/**
 * 职业技能鉴定准考证查询页面
 */
public class QueryZyjnjdZkzActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_zyjnjd_name)
    ClearEditText etName;

    @BindView(R.id.et_zyjnjd_idcard)
    ClearEditText etIdCard;

    private String name;
    private String idCard;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_query_zyjnjd_zkz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        initTitleBar();

        setTitleBarLeftBack();
        setTitleBarText("鉴定考生身份");

    }

    /**
     * Nothing is loaded; the screen works only from what the user types.
     */
    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_zyjnjd_query})
    public void onClick(View v) {

        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();

        switch (v.getId()) {

            case R.id.btn_zyjnjd_query:

                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShortToast("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(idCard)) {
                    ToastUtils.showShortToast("身份证号不能为空");
                    return;
                }

                Intent intent = new Intent(QueryZyjnjdZkzActivity.this, ZyjnjdAuthActivity.class);
                intent.putExtra("name", name);
                // Upper-casing turns a trailing lowercase x into X, so "…123x" and "…123X" reach
                // the next screen as the same value.
                intent.putExtra("idCard", idCard.toUpperCase());
                startActivity(intent);
                // Finishing here removes this form from the back stack, so going back from
                // ZyjnjdAuthActivity does not return to it.
                finish();
                break;

        }


    }

}
