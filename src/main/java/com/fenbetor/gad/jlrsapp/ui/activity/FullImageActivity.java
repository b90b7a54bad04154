/*
 * Shows a fixed guide image (icon_auth_certify) under a back-enabled title bar; it uses no intent
 * data and loads nothing in initData.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

public class FullImageActivity extends BaseTitleBarActivity {

    private ImageView imageView;

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBar(0);
        setTitleBarText("实人认证操作指南");
        setTitleBarLeftBack();
        // The image is chosen here in code rather than in the layout.
        imageView =  findViewById(R.id.imageView);
        imageView.setImageResource(R.mipmap.icon_auth_certify);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.full_image_activity;
    }

}
