/*
 * Lists service entries that each open a web page in WebViewActivity once the user is logged in.
 * Two rows can be tapped; the third row has a listener but is hidden. Each tap checks login, then
 * startWebView builds the page URL from the base address, the current access token and a page
 * path.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;

/**
 * 吉享卡列表页面
 */
public class JxkActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("吉享卡服务");
        findViewById(R.id.ll_zj_service).setOnClickListener(this);
        findViewById(R.id.ll_zy_service).setOnClickListener(this);
        findViewById(R.id.ll_jjk_service).setOnClickListener(this);
        // The listener is attached, but the row is hidden right away, so its case in onClick
        // cannot be reached by a tap.
        findViewById(R.id.ll_jjk_service).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_jxk_list;
    }

    @Override
    public void onClick(View v) {
        // Each case runs only if isLogin(this) returns true; otherwise this method opens nothing.
        switch (v.getId()) {
            case R.id.ll_jjk_service:
                if (AppContext.getInstance().isLogin(this)) {
                    startWebView("https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index.do?c=android&openId=", "jxk/jjk");
                }
                break;
            case R.id.ll_zj_service:
                if (AppContext.getInstance().isLogin(this)) {
                    startWebView("https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index.do?c=android&openId=", "jxk/jxk");
                }
                break;
            case R.id.ll_zy_service:
                if (AppContext.getInstance().isLogin(this)) {
                    startWebView("https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index.do?c=android&openId=", "jxk_zy/homepage");
                }
                break;
        }
    }
    private void startWebView(String webBase, String runUrl) {
        AppContext appContext = AppContext.getInstance();
        Intent intent = new Intent();
        // The base ends with "openId=", so the token becomes that parameter's value. The page path
        // follows "&page="; for "jxk/jxk" the URL ends with token + "&page=jxk/jxk". The token is
        // appended without encoding.
        String url = webBase + appContext.getAccessToken() + "&page=";
        // WebViewActivity receives the full address in the "runUrl" extra.
        intent.putExtra("runUrl", url + runUrl);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }
}
