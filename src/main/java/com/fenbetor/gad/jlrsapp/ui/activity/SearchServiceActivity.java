/*
 * Searches the service catalogue by name and opens the chosen service. On load and on each search
 * tap, queryAPPYW fetches the city's service list, or the city's default list if the request
 * fails, and stores it through ActionManage. initDatas then filters that list by name into the
 * adapter's list. Tapping an item passes login, authentication and, for some items, a liveness
 * check before startIntent or startWebView builds the destination. On the liveness path the target
 * page waits in redirectUrl until onActivityResult.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.ActionManage;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ServiceListBean;
import com.fenbetor.gad.jlrsapp.model.SortModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchServiceActivity extends BaseTitleBarActivity {

    /**
     * Backing list of mAdapter, holding only the matches. It is cleared and refilled in place so
     * the adapter keeps the same list reference.
     */
    private ArrayList<SortModel> mActionListModels = new ArrayList<>();
    /**
     * Copy of the full fetched list that the name filter iterates over.
     */
    private ArrayList<SortModel> sort_model = new ArrayList<>();

    private SimpleRecyclerViewAdapter<SortModel> mAdapter;
    @BindView(R.id.recyclerview_service)
    RecyclerView recyclerView;
    @BindView(R.id.et_to_search)
    ClearEditText etSearch;
    @BindView(R.id.iv_search_nodata)
    ImageView ivNodata;
    private String search;
    private Gson mGson = new Gson();
    /**
     * Page path kept between starting the liveness check and receiving its result. Each item click
     * resets it to empty first, so a path from an earlier click is not reused.
     */
    private String redirectUrl;
    /**
     * Request code that onActivityResult matches to recognise the liveness result.
     */
    private int REQUEST_CODE_LIVENESS = 100;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_search_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("服务搜索");

        // Initial query from the launching screen; it fills the search box and is the filter for
        // the first load.
        search = getIntent().getStringExtra("search");
        etSearch.setText(search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_action_list, mActionListModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel sortModel) {
                helper.setText(R.id.tv_action_title, sortModel.getName());
                // The icon is looked up at runtime by the model's resId as a mipmap name; a name
                // with no such resource gives 0 from getIdentifier.
                helper.setImageResource(R.id.iv_action_icon, getResources().getIdentifier(sortModel.getResId(), "mipmap", getPackageName()));
            }

            @Override
            protected void onItemClick(View view, int position) {
                redirectUrl = "";
                Intent intent = new Intent(SearchServiceActivity.this, ActionListActivity.class);
                intent.putExtra("title", mActionListModels.get(position).getName());
                intent.putExtra("url", mActionListModels.get(position).getUrl());
                intent.putExtra("ActionList", mActionListModels.get(position).getActionList());
                AppContext instance = AppContext.getInstance();
                // Disabled items only show a "not yet open" toast. For an item that needs login, a
                // failed isLogin check ends the click, and so does missing authentication on an
                // item that needs it. Items that also require a live check go through
                // CheckFaceActivity first.
                if (mActionListModels.get(position).getClick()) {
                    if (mActionListModels.get(position).getNeedLogin()) {
                        if (instance.isLogin(SearchServiceActivity.this)) {
                            if (mActionListModels.get(position).getNeedAuth()) {
                                if (instance.isAuth()) {
                                    if (mActionListModels.get(position).isAlive()) {
                                        redirectUrl = mActionListModels.get(position).getUrl();
                                        starRealManAuth();
                                    } else {
                                        startIntent(position, false);
                                    }
                                }
                            } else {
                                startIntent(position, false);
                            }
                        }
                    } else {
                        // For items with no login requirement, a logged-out user still gets
                        // through with isLogin true, which selects the no-login portal entry.
                        // Example: an H5 item with url "a/b", opened while logged out, gives
                        // runUrl ".../index_noLogin.do?c=android&openId=<token>&page=a/b".
                        if (instance.isLogin()) {
                            if (mActionListModels.get(position).getNeedAuth()) {
                                if (instance.isAuth()) {
                                    startIntent(position, false);
                                }
                            } else {
                                startIntent(position, false);
                            }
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
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        queryAPPYW();
    }

    private void initDatas(ArrayList<SortModel> list) {
        mActionListModels.clear();
        sort_model.clear();
        sort_model.addAll(list);

        ivNodata.setVisibility(View.GONE);
        for (SortModel sortModel : sort_model) {
            // Matching is a case-sensitive substring test, so an empty query keeps every item and
            // "社保" keeps each name that contains it.
            if (sortModel.getName().contains(search)) {
                mActionListModels.add(sortModel);
            }
        }

        // The no-data image is hidden before filtering and shown, together with a toast, only when
        // nothing matched.
        if (mActionListModels.size() == 0) {
            ToastUtils.showLongToast("未搜索到相关服务");
            ivNodata.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 启动实人认证
     */
    private void starRealManAuth() {
        Intent intent = new Intent(this, CheckFaceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
    }

    /**
     * 实人认证回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the liveness request with RESULT_OK goes on; a cancelled check or an empty
        // redirectUrl leaves the user on this screen.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(redirectUrl)) {
                // Passing false selects the index.do entry in startWebView.
                startWebView(redirectUrl, WebViewActivity.class, false);
            }
        }
    }

    /**
     * 获取首页图标数据
     */
    private void queryAPPYW() {
        NetWorkApi.queryAPPYW(AppContext.getInstance().getCityId(), "-1", new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                ArrayList<SortModel> modelArrayList = new ArrayList<>();
                modelArrayList.clear();
                // Each entry's app_path is itself a JSON string that Gson turns into one
                // SortModel, so the list gets one model per element of queryList.
                JSONArray queryList = result.getResultBody().optJSONArray("queryList");
                List<ServiceListBean> serviceListBeans = mGson.fromJson(String.valueOf(queryList), new TypeToken<List<ServiceListBean>>() {
                }.getType());
                for (int i = 0; i < serviceListBeans.size(); i++) {
                    SortModel sortModel = mGson.fromJson(serviceListBeans.get(i).getApp_path(), SortModel.class);
                    modelArrayList.add(sortModel);
                }
                // The fetched list is stored in ActionManage before it is filtered for display.
                ActionManage.setItem(modelArrayList);
                initDatas(modelArrayList);
            }

            @Override
            public void onError(Exception e) {
                ArrayList<SortModel> modelArrayList = new ArrayList<>();
                modelArrayList.clear();
                // On any request error, the default items for the current city replace the fetched
                // list, so a search still has items to match.
                modelArrayList = ActionManage.getDefaultItem(SearchServiceActivity.this, AppContext.getInstance().getCity());
                ActionManage.setItem(modelArrayList);
                initDatas(modelArrayList);
            }
        });
    }

    @OnClick(R.id.btn_to_search)
    public void onClick() {
        // The box text replaces the query, and initData fetches the list again before filtering
        // rather than reusing sort_model.
        search = etSearch.getText().toString();
        initData();
    }

    private void startWebView(String url, Class cls, Boolean islogin) {
        if (!TextUtils.isEmpty(url)) {
            AppContext instance = AppContext.getInstance();
            Intent intent = new Intent();
            // islogin picks the entry, index_noLogin.do for true and index.do for false; the
            // access token and the page path follow as openId and page.
            String runUrl = (islogin ? "https://portal.example:443/mobile/index_noLogin.do?" : "https://portal.example:443/mobile/index.do?") +
                    "c=android&openId="
                    + instance.getAccessToken() +
                    "&page=" + url;
            intent.putExtra("runUrl", runUrl);
            intent.setClass(this, cls);
            startActivity(intent);
        } else {
            // An empty url is treated as a service that is not yet open.
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    private void startIntent(int position, boolean isLogin) {
        // A model with no action list leads straight to its destination. H5 items go through
        // startWebView. A model with no intent opens its url as the whole WebView address, unless
        // the url is empty or the text "null" in any case. Any other model starts its own intent.
        // A model with an action list opens ActionListActivity with its name, url and list
        // instead.
        if (mActionListModels.get(position).getActionList() == null) {
            if (mActionListModels.get(position).isH5()) {
                startWebView(mActionListModels.get(position).getUrl(), WebViewActivity.class, isLogin);
            } else if (mActionListModels.get(position).getIntent() == null) {
                String url = mActionListModels.get(position).getUrl();
                if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("runUrl", url));
                }
            } else if (mActionListModels.get(position).getIntent() != null) {
                startActivity(mActionListModels.get(position).getIntent());
            }
        } else {
            Intent intent = new Intent(SearchServiceActivity.this, ActionListActivity.class);
            intent.putExtra("title", mActionListModels.get(position).getName());
            intent.putExtra("url", mActionListModels.get(position).getUrl());
            intent.putExtra("ActionList", mActionListModels.get(position).getActionList());
            startActivity(intent);
        }
    }
}
