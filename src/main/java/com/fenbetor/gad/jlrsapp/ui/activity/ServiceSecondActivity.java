/*
 * Shows the second-level service list for the intent's title and routes a tapped item by its exact
 * name. Items named "职业技能培训", "吉享卡" and the two subsidy applications open native screens.
 * "人才分类定级评审申报" opens a portal page in WebViewActivity. Any other item opens MyHandleActivity with
 * this screen's title as its type.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.ServiceData;
import com.fenbetor.gad.jlrsapp.model.SortModel;

import java.util.ArrayList;

public class ServiceSecondActivity extends BaseTitleBarActivity {

    /**
     * Read in initView; it is both the screen title and the key for the item list in initData.
     */
    private String title;

    private SimpleRecyclerViewAdapter<SortModel> mAdapter;
    private RecyclerView rv_base;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_service_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();

        title = getIntent().getStringExtra("title");
        setTitleBarText(title);

        rv_base = (RecyclerView) findViewById(R.id.rv_base);
        rv_base.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The items come from ServiceData for this title, and the adapter and the click handler
        // read the same list, so a position maps straight to its model.
        ArrayList<SortModel> mainData = ServiceData.getSecondNavigation(title);
        mAdapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_icon, mainData) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel sortModel) {
                helper.setText(R.id.tv_type_icon, sortModel.getName());
                helper.setImageResource(R.id.iv_item_icon, getResources().getIdentifier(sortModel.getResId(), "mipmap", getPackageName()));
            }

            @Override
            protected void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Every branch carries the item name under "name"; the subsidy branch sets it
                // again with the same value.
                intent.putExtra("name", mainData.get(position).getName());
                if ("职业技能培训".equals(mainData.get(position).getName())) {
                    intent.setClass(ServiceSecondActivity.this, ServiceType2Activity.class);
                    intent.putExtra("isNeedCloseCollection", true);
                    intent.putExtra("title", mainData.get(position).getName());
                    startActivity(intent);
                } else if ("吉享卡".equals(mainData.get(position).getName())) {
                    intent.setClass(ServiceSecondActivity.this, JxkActivity.class);
                    intent.putExtra("isNeedCloseCollection", true);
                    intent.putExtra("title", mainData.get(position).getName());
                    startActivity(intent);
                } else if ("人才分类定级评审申报".equals(mainData.get(position).getName())) {
                    // An item that needs login stops here when isLogin fails and otherwise uses
                    // the logged-in portal entry; an item without that need uses the no-login
                    // entry.
                    if (mainData.get(position).getNeedLogin()) {
                        if(AppContext.getInstance().isLogin(ServiceSecondActivity.this)){
                            startWebView("https://portal.example:443/mobile/index.do?c=android&openId=", mainData.get(position).getUrl());
                        }
                    } else {
                        startWebView("https://portal.example:443/mobile/index_noLogin.do?c=android&openId=", mainData.get(position).getUrl());
                    }
                } else if ("灵活就业社保补贴申请".equals(mainData.get(position).getName())
                        || "高校毕业生社保补贴申请".equals(mainData.get(position).getName())) {
                    intent.setClass(ServiceSecondActivity.this, ServiceType2Activity.class);
                    intent.putExtra("name", mainData.get(position).getName());
                    // isJycy marks the two subsidy items for ServiceType2Activity; unlike the
                    // training branch, this branch sends no "title".
                    intent.putExtra("isJycy", true);
                    intent.putExtra("isNeedCloseCollection", true);
                    startActivity(intent);
                } else {
                    intent.setClass(ServiceSecondActivity.this, MyHandleActivity.class);
                    // The type is this screen's title rather than the item name, so every fallback
                    // item on one screen sends the same type.
                    intent.putExtra("type", title);
                    startActivity(intent);
                }
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        rv_base.setAdapter(mAdapter);
    }

    private void startWebView(String url, String runUrl) {
        AppContext instance = AppContext.getInstance();
        Intent intent = new Intent();
        // The prefix must end with openId=, because the token is appended right after it and the
        // page follows "&page=". For token T and page "x/y" the result is prefix + T +
        // "&page=x/y".
        String result = url +
                instance.getAccessToken() +
                "&page=";
        intent.putExtra("runUrl", result + runUrl);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }
}
