/*
 * Shows a titled list of actions from the launching intent and opens a tapped action in
 * WebViewActivity. initView reads the "ActionList" and "title" extras, sets up the title bar and
 * binds the list to a RecyclerView. Its click handler checks each item's login, auth and H5 flags
 * against AppContext. It then calls either startWebView, which puts a server entry address
 * carrying the access token in front of the item path, or startUrl, which passes the item URL
 * unchanged.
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

import java.util.ArrayList;

public class ListDetailActivity extends BaseTitleBarActivity {
    /**
     * Shared by the adapter and startUrl, so a click position indexes the same list that was
     * drawn.
     */
    private ArrayList<ActionListModel> mActionListModels = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must put an ArrayList of ActionListModel under "ActionList"; the
        // cast relies on that concrete type.
        mActionListModels = (ArrayList<ActionListModel>) getIntent().getSerializableExtra("ActionList");
        String title = getIntent().getStringExtra("title");

        initTitleBar();
        setTitleBarText(title);
        setTitleBarLeftBack();

        RecyclerView mRecyclerView = findViewById(R.id.recyclerview_action_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(new SimpleRecyclerViewAdapter<ActionListModel>(R.layout.item_action_list, mActionListModels) {

            @Override
            protected void convert(SimpleRecyclerViewHolder helper, ActionListModel item) {
                helper.setText(R.id.tv_action_title, item.getTitle());
                helper.setImageResource(R.id.iv_action_icon, item.getImgId());
            }

            @Override
            protected void onItemClick(View view, int position) {
                AppContext appContext = AppContext.getInstance();
                // Login-only items go on only once isLogin(this) is true and, if auth is also
                // needed, once isAuth is true. H5 items then use the entry address and others open
                // their own URL.
                if(mActionListModels.get(position).getNeedLogin()){
                    if(appContext.isLogin(ListDetailActivity.this)){
                        if(mActionListModels.get(position).getNeedAuth()){
                            if(appContext.isAuth()){
                                if(mActionListModels.get(position).getH5()){
                                    startWebView(mActionListModels.get(position).getUrl(), WebViewActivity.class,false);
                                }else {
                                    startUrl(position);
                                }
                            }
                        }else {
                            if(mActionListModels.get(position).getH5()){
                                startWebView(mActionListModels.get(position).getUrl(), WebViewActivity.class,false);
                            }else {
                                startUrl(position);
                            }
                        }
                    }
                }else {
                    // Items that need no login always go through the entry address, and use the
                    // no-login variant (flag true) when no user is logged in.
                    if(appContext.isLogin()){
                        startWebView(mActionListModels.get(position).getUrl(), WebViewActivity.class,false);
                    }else {
                        startWebView(mActionListModels.get(position).getUrl(), WebViewActivity.class,true);
                    }
                }
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_action_list;
    }

    private void startWebView(String path, Class tartget,Boolean flag) {
        // An empty or null path means the item has no target yet, so a "coming soon" toast is
        // shown instead.
        if (!TextUtils.isEmpty(path)) {
            AppContext appContext = AppContext.getInstance();
            Intent intent = new Intent();
            String pathUrl = "";
            // Both variants send the current access token as openId and append the path after
            // "&page=", so path "x" ends the URL with "&page=x".
            if(flag){
                pathUrl = "https://service.example:443/jlrsAPPYW/index_noLogin.do?c=android&openId=" + appContext.getAccessToken() + "&page=";
            }else {
                pathUrl = "https://service.example:443/jlrsAPPYW/index.do?c=android&openId=" + appContext.getAccessToken() + "&page=";
            }
            intent.putExtra("runUrl", pathUrl + path);
            intent.setClass(this, tartget);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    private void startUrl(int position) {
        Intent intent = new Intent();
        // The URL is passed through as stored, with no empty check and no token prefix.
        intent.putExtra("runUrl", mActionListModels.get(position).getUrl());
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }
}
