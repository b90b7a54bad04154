/*
 * Shows a list of service entries passed in by the caller and decides, for each tapped entry,
 * where to go next. A tapped item is checked for being enabled, then for login and authentication
 * needs, and is then handed to startIntent. startIntent either runs card verification, opens a
 * nested list in ListDetailActivity, or opens a web page built by startWebView. The isVali flag is
 * shared by all items on one screen, so one successful verification lets every empty-URL item skip
 * it afterwards.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.ActionListModel;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;

import java.util.ArrayList;

public class ActionListActivity extends BaseTitleBarActivity {
    private ArrayList<ActionListModel> mActionListModels = new ArrayList<>();
    private boolean isVali = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller's serialized list replaces the empty initial one; the adapter and the click
        // handler both read this list by position.
        mActionListModels = (ArrayList<ActionListModel>) getIntent().getSerializableExtra("ActionList");
        String title = getIntent().getStringExtra("title");
        initTitleBar();
        setTitleBarText(title);
        setTitleBarLeftBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_action_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SimpleRecyclerViewAdapter<ActionListModel>(R.layout.item_action_list, mActionListModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, ActionListModel itemData) {
                helper.setText(R.id.tv_action_title, itemData.getTitle());
                helper.setImageResource(R.id.iv_action_icon, itemData.getImgId());
            }

            @Override
            protected void onItemClick(View view, int position) {
                final AppContext instance = AppContext.getInstance();
                if (mActionListModels.get(position).isClick()) {
                    // Items that need login go on only when isLogin(this) is true and, if they
                    // also need authentication, only when isAuth is true; otherwise the tap does
                    // nothing more in this method.
                    if (mActionListModels.get(position).getNeedLogin()) {
                        if (instance.isLogin(ActionListActivity.this)) {
                            if (mActionListModels.get(position).getNeedAuth()) {
                                if (instance.isAuth()) {
                                    startIntent(position, false);
                                }
                            } else {
                                startIntent(position, false);
                            }
                        }
                    } else {
                        // For items that don't need login, the second argument is true only for a
                        // logged-out user, which makes startWebView use the no-login page.
                        if (instance.isLogin()) {
                            startIntent(position, false);
                        } else {
                            startIntent(position, true);
                        }
                    }
                } else {
                    ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
                }
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Builds the page address from one of two fixed bases chosen by noLogin, then appends the
     * access token as openId and the item url as page. For example, an item url of abc ends the
     * address with &page=abc. An empty url shows the not-yet-open toast instead.
     */
    private void startWebView(String url, Class<?> activityClass, Boolean noLogin) {
        if (!TextUtils.isEmpty(url)) {
            AppContext instance = AppContext.getInstance();
            Intent intent = new Intent();
            String runUrl = noLogin ? "https://mobile-service.example:443/app/index_noLogin.do?c=android&openId="
                    + instance.getAccessToken() + "&page=" + url : "https://mobile-service.example:443/app/index.do?c=android&openId="
                    + instance.getAccessToken() + "&page=" + url;
            intent.putExtra("runUrl", runUrl);
            intent.setClass(this, activityClass);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    private void startIntent(final int position, final boolean needLogin) {

        // An empty URL marks an item that needs card verification. This check runs before the
        // sub-list check, so such an item opens a sub-list only once verification is done.
        if (mActionListModels.get(position).getUrl().equals("") && !isVali) {
            // When EsscCarUtils.ckState holds this value, verification counts as done without a
            // dialog and the method runs again with false. The second pass skips this branch
            // because isVali is now true.
            if (EsscCarUtils.ckState.equals("shbx/grjfmxcx")) {
                isVali = true;
                startIntent(position, false);
            } else {
                if (!isVali) {
                    // On success, verification reruns startIntent with the original flag; on
                    // failure isVali stays false, so the next tap asks again.
                    new EsscCarUtils.Builder(this).create().startEssCarVali(this, new EsscCarUtils.OnValiSuccess() {
                        @Override
                        public void onSuccess() {
                            isVali = true;
                            startIntent(position, needLogin);
                        }

                        @Override
                        public void onFail() {
                            isVali = false;
                        }
                    });
                }
            }
        } else if (mActionListModels.get(position).getActionList() != null) {
            // 跳转到下一页面
            Intent intent = new Intent(this, ListDetailActivity.class);
            intent.putExtra("title", mActionListModels.get(position).getTitle());
            intent.putExtra("url", mActionListModels.get(position).getUrl());
            intent.putExtra("ActionList", mActionListModels.get(position).getActionList());
            startActivity(intent);
        } else {
            // After verification, an empty-URL item without a sub-list reaches this point, and if
            // it is an H5 item startWebView shows the not-yet-open toast. A non-H5 item without a
            // sub-list does nothing.
            if (mActionListModels.get(position).getH5()) {
                // 进入webView页面
                startWebView(mActionListModels.get(position).getUrl(),
                        WebViewActivity.class, needLogin);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_action_list;
    }
}
