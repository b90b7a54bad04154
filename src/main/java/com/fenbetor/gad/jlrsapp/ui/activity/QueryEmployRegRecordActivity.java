/*
 * Passes the user on from the recruitment registration query. With a logged-in user whose aac002
 * is non-empty, it calls NetWorkApi.getPersonalNum and, on the UI thread, either opens
 * EmployRegUserInfoActivity when the returned data has no aac001, or opens WebViewActivity on a
 * fixed web page carrying the access token and the page extra. Both branches finish this activity.
 * A progress dialog covers the request; every callback closes it, and onDestroy dismisses it
 * again.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;

import org.json.JSONException;

/**
 * 招工登记备案查询
 */
public class QueryEmployRegRecordActivity extends BaseTitleBarActivity {

    /**
     * Taken from the launching intent's "page" extra and appended to the web URL; a missing extra
     * ends up as the text "null" in the URL.
     */
    private String page;


    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initTitleBar();

        setTitleBarLeftBack();

        page = getIntent().getStringExtra("page");
    }

    @Override
    protected void initData() {
        // Stops before any request when no user is logged in or the user's aac002 is empty, so no
        // dialog is shown and the screen stays as laid out.
        if (AppContext.getInstance().getUserInfo() == null || AppContext.getInstance().getUserInfo().getAac002().isEmpty()) {
            return;
        }
        String aac002 = AppContext.getInstance().getUserInfo().getAac002();
        DialogUtils.showProgressDialog(this, "数据加载中...");
        NetWorkApi.getPersonalNum(aac002, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                // Both callbacks move to the UI thread before touching the dialog, toasts or
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        try {
                            // An empty or null aac001 means no personal record yet. A missing data
                            // or aac001 key throws JSONException, which the catch below turns into
                            // a toast and finish.
                            if (TextUtils.isEmpty(result.resultBody.getJSONObject("data").getString("aac001"))) {//没有个人信息
                                ToastUtils.showLongToast("请先完善个人信息");
                                startActivity(new Intent(QueryEmployRegRecordActivity.this, EmployRegUserInfoActivity.class));
                                finish();
                                return;
                            } else {
                                //跳转招工登记备案
                                Intent intent = new Intent();
                                // The access token is passed as the openId query value, together
                                // with page.
                                intent.putExtra("runUrl", "https://webapp.example:443/app/index.do?c=android&openId=" + AppContext.getInstance().getAccessToken() + "&page=" + page);
                                intent.setClass(QueryEmployRegRecordActivity.this, WebViewActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(e.getMessage());
                            finish();
                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        // On a failed request only the dialog closes and a toast shows; this
                        // activity stays open.
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });

    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_query_employ_reg_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still showing when the activity is destroyed before a
        // callback runs.
        DialogUtils.DismissProgressDialog();
    }

}
