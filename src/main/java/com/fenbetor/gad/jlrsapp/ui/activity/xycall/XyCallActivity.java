package com.fenbetor.gad.jlrsapp.ui.activity.xycall;

import android.os.Bundle;
import android.widget.TextView;

import com.ainemo.sdk.otf.NemoSDK;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

/**
 * 视频会议通话中：显示会议号（extra "number"），挂断后离开会议并关闭
 */
public class XyCallActivity extends BaseTitleBarActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_xy_call;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("视频会议");
        findViewById(R.id.btn_hangup).setOnClickListener(v -> {
            NemoSDK.getInstance().hangup();
            finish();
        });
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_call_number)).setText(getIntent().getStringExtra("number"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NemoSDK.getInstance().hangup();
    }
}
