/*
 * Shows a filterable, searchable list of service entries for the category named by the launching
 * intent, and sends a tapped entry to a web page, an action list, a stored intent or a
 * verification step first. initView binds the views and wires the adapter, the spinners and the
 * search box. initData fills both spinners and calls initDatas, which requests the service list
 * through queryAPPYW only while sort_model is empty (falling back to ActionManage defaults on
 * error) and then narrows it into mIconModels via analysisData. mIconModels is the list the
 * adapter draws, and both the filter and toSearch rebuild it in place. Taps pass through the click
 * handler, then onItemSelect's login, real-name and liveness checks, then startIntent; a liveness
 * check resumes in onActivityResult from currentPos and currentNeenLogin.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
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
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;

public class MyHandleActivity extends BaseTitleBarActivity {

    @BindView(R.id.recyclerview_handle)
    RecyclerView recyclerView;
    @BindView(R.id.spinner_type_one)
    NiceSpinner spinnerTypeOne;
    @BindView(R.id.spinner_type_two)
    NiceSpinner spinnerTypeTwo;
    @BindView(R.id.et_type_search)
    ClearEditText etSearch;
    @BindView(R.id.iv_nodata_handle)
    ImageView ivNodataHandle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * Taken from the "name" extra; besides the bar title it is the value every listed item's type1
     * must equal in analysisData.
     */
    private String mTitle;
    /**
     * Taken from the "type" extra; when it is the business-query value, both fetch callbacks keep
     * only entries whose type2 is the query category.
     */
    private String type;
    private Gson mGson;
    /**
     * Draws mIconModels itself, so every filter step mutates that same list and then calls
     * notifyDataSetChanged.
     */
    private SimpleRecyclerViewAdapter<SortModel> mAdapter;
    private ArrayList<SortModel> mIconModels = new ArrayList<>();       //添加到列表中的数据
    private ArrayList<SortModel> sort_model = new ArrayList<>();       //所有数据集合
    private String[] array1;        //上spinner 数据
    private String[] array2;        //下spinner 数据
    /**
     * Hold the selected spinner labels; index 0 of each array means no filter on that axis.
     */
    private String currentType1;
    private String currentType2;
    /**
     * Matched in onActivityResult to recognise the liveness check's result.
     */
    private int REQUEST_CODE_LIVENESS = 100;
    /**
     * Entry waiting for a liveness result; -1 means none, set by starRealManAuth.
     */
    private int currentPos = -1;
    /**
     * Flag handed to startIntent once the liveness result arrives.
     */
    private boolean currentNeenLogin = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_my_handle;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills the @BindView fields, so it must run before any of them is touched below.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();

        mTitle = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        setTitleBarText(mTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGson = new Gson();
        // The adapter is given mIconModels, so later code must refill that list rather than assign
        // a new one.
        mAdapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_icon, mIconModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {
                // resId is a resource name looked up in mipmap at runtime; an empty name falls
                // back to resource id 0.
                if (!TextUtils.isEmpty(item.getResId())) {
                    helper.setImageResource(R.id.iv_item_icon, getResources().getIdentifier(item.getResId(), "mipmap", getPackageName()));
                } else {
                    helper.setImageResource(R.id.iv_item_icon, 0);
                }

                // The boolean picks which of two text views carries the name, and the other is
                // hidden so a recycled row never shows both.
                if (item.getColorId()) {
                    helper.setText(R.id.tv_type_icon_no, item.getName());
                    helper.setVisible(R.id.tv_type_icon_no, true);
                    helper.setVisible(R.id.tv_type_icon, false);
                } else {
                    helper.setText(R.id.tv_type_icon, item.getName());
                    helper.setVisible(R.id.tv_type_icon, true);
                    helper.setVisible(R.id.tv_type_icon_no, false);
                }
            }

            @Override
            protected void onItemClick(View v, final int position) {

                // Login is checked for every row before any name-based routing.
                if (!AppContext.getInstance().isLogin()) {
                    ToastUtils.showLongToast("请先登录");
                    startActivity(new Intent(MyHandleActivity.this, LoginActivity.class));

                } else if (mIconModels.get(position).getName().equals("社保卡状态查询") || mIconModels.get(position).getName().equals("社会保障卡挂失与解挂")|| mIconModels.get(position).getName().equals("医保费用支出信息") || mIconModels.get(position).getName().equals("就医购药")) {
                    if (!EsscCarUtils.ckState.equals("-1")) {
                        if (!AppContext.getInstance().isAuth()) {
                            ToastUtils.showLongToast("请先进行实名认证");
                            return;
                        } else{
                            mStartValiCar(position);                            //在线验证
                        }
                    } else {
                        mStartValiCar(position);                            //状态异常，无认证
                    }

                } else if(mIconModels.get(position).getName().equals("电子社保卡")|| "电子社会保障卡".equals(mIconModels.get(position).getName())){
                    if(AppContext.getInstance().isAuth()){
                        new EsscCarUtils.Builder(MyHandleActivity.this).create().startEsscCar(MyHandleActivity.this);                          //电子社保卡
                    }else{
                        return;
                    }

                } else if("劳动者在线审理".equals(mIconModels.get(position).getName())){
                    if(AppContext.getInstance().isAuth()){
                        // The online-hearing list receives the party kind under the "type" key,
                        // while the mediation branches below use "value".
                        startActivity(new Intent(MyHandleActivity.this,ZxslListActivity.class).putExtra("type",ZxslZJListActivity.VALUE_LDZ));
                    }else{
                        return;
                    }

                }else if("用人单位在线审理".equals(mIconModels.get(position).getName())){
                    if(AppContext.getInstance().isAuth()){
                        startActivity(new Intent(MyHandleActivity.this,ZxslListActivity.class).putExtra("type",ZxslZJListActivity.VALUE_YRRDW));
                    }else{
                        return;
                    }

                } else if ("劳动者在线调解".equals(mIconModels.get(position).getName())) {
                    if (AppContext.getInstance().isAuth()) {
                        startActivity(new Intent(MyHandleActivity.this, ZxtjListActivity.class).putExtra("value", ZxtjListActivity.VALUE_LDZ));
                    } else {
                        return;
                    }

                } else if ("用人单位在线调解".equals(mIconModels.get(position).getName())) {
                    if (AppContext.getInstance().isAuth()) {
                        startActivity(new Intent(MyHandleActivity.this, ZxtjListActivity.class).putExtra("value", ZxtjListActivity.VALUE_YRRDW));
                    } else {
                        return;
                    }
                } else if ("调解员在线调解".equals(mIconModels.get(position).getName())) {
                    if (AppContext.getInstance().isAuth()) {
                        startActivity(new Intent(MyHandleActivity.this, ZxtjListActivity.class).putExtra("value", ZxtjListActivity.VALUE_TJY));
                    } else {
                        return;
                    }
                }  else {
                    // All other names go through the generic flag checks in onItemSelect.
                    onItemSelect(position);
                }
            }

            @Override
            protected void onItemLongClick(View v, int position) {

            }
        };
        recyclerView.setAdapter(mAdapter);
        // Every selection reruns initDatas, which refilters the cached list or fetches it if still
        // empty.
        spinnerTypeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentType1 = array1[position];
                initDatas();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerTypeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentType2 = array2[position];
                initDatas();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch();
            }
        });

        // Clearing the box, or the watcher below seeing empty text, restores the spinner-filtered
        // list so search results do not linger.
        etSearch.setClearListener(new ClearEditText.ClearListener() {
            @Override
            public void clear() {
                initDatas();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false lets the keyboard's default handling still run after the search.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                }
                return false;
            }
        });
        //监听输入框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String condition = etSearch.getText().toString();
                if (condition.equals("")) {
                    initDatas();
                }
            }
        });

    }

    @Override
    protected void initData() {
        initSpinnerData();
        initDatas();
    }

    /**
     * EsscCarUtils.isVali is static, so after one success later taps skip verification; a failure
     * resets it and shows a toast without opening the entry.
     */
    private void mStartValiCar(final int position){
        if(!EsscCarUtils.isVali){
            new EsscCarUtils.Builder(this).create().startEssCarVali(this, new EsscCarUtils.OnValiSuccess() {
                @Override
                public void onSuccess() {
                    EsscCarUtils.isVali = true;
                    onItemSelect(position);
                }

                @Override
                public void onFail() {
                    EsscCarUtils.isVali = false;
                    ToastUtils.showLongToast("验证失败");
                }
            });
        }else{
            onItemSelect(position);
        }
    }

    /**
     * Decision order: a non-clickable entry only shows the not-open toast; a login-required entry
     * needs login and, if flagged, real-name auth, and liveness-flagged ones go through
     * starRealManAuth; other entries open normally when logged in, or in no-login mode when logged
     * out. If auth is required but missing, nothing opens.
     */
    private void onItemSelect(final int position) {
        Intent intent = new Intent(MyHandleActivity.this, ActionListActivity.class);
        intent.putExtra("title", mIconModels.get(position).getName());
        intent.putExtra("url", mIconModels.get(position).getUrl());
        intent.putExtra("ActionList", mIconModels.get(position).getActionList());

        AppContext appContext = AppContext.getInstance();
        if (mIconModels.get(position).getClick()) {
            if (mIconModels.get(position).getNeedLogin()) {
                //需要登录
                if (appContext.isLogin(MyHandleActivity.this)) {
                    if (mIconModels.get(position).getNeedAuth()) {
                        if (appContext.isAuth()) {
                            //需要实名认证并且已实名认证
                            if (mIconModels.get(position).isAlive()) {
                                starRealManAuth(position, false);
                            } else {
                                startIntent(position, false);
                            }
                        }
                    } else {
                        //不需要实名认证
                        startIntent(position, false);
                    }
                }
            } else {
                //不需要登录
                if (appContext.isLogin()) {
                    if (mIconModels.get(position).getNeedAuth()) {
                        if (appContext.isAuth()) {
                            //需要实名认证并且已实名认证
                            startIntent(position, false);
                        }
                    } else {
                        //不需要实名认证
                        startIntent(position, false);
                    }
                } else {
                    //未登录时以免登录方式打开
                    startIntent(position, true);
                }
            }
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    /**
     * 活体认证
     */
    private void starRealManAuth(final int position, final boolean needLogin) {
        // Position and flag are stored so onActivityResult can resume the same entry when the
        // result comes back later.
        Intent intent = new Intent(this,
                CheckFaceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
        currentPos = position;
        currentNeenLogin = needLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this request continues; a cancelled or failed check leaves the
        // entry unopened.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == Activity.RESULT_OK) {
            if (currentPos != -1) {
                startIntent(currentPos, currentNeenLogin);
            }
        }
    }

    /**
     * 初始化spinner数据
     */
    private void initSpinnerData() {
        // Index 0 of each array is the "all" label that analysisData treats as no filter; both
        // selections reset to it here.
        array1 = new String[]{"全业务类别", "社会保障卡", "社会保障", "劳动关系", "就业创业", "人才人事"};
        array2 = new String[]{"全办理类别", "查询类", "申办类"};
        currentType1 = array1[0];
        currentType2 = array2[0];
        spinnerTypeOne.attachDataSource(Arrays.asList(array1));
        spinnerTypeTwo.attachDataSource(Arrays.asList(array2));
    }

    /**
     * 网络请求
     */
    private void queryAPPYW() {
        // The dialog is dismissed in both callbacks and again in onDestroy.
        DialogUtils.showProgressDialog(this, "正在加载中...");
        NetWorkApi.queryAPPYW(AppContext.getInstance().getCityId(), "-1", new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.DismissProgressDialog();
                List<SortModel> sort_temp = new ArrayList<>();
                sort_temp.clear();
                // Each entry of queryList carries an app_path string that is itself JSON for a
                // SortModel, parsed a second time below.
                JSONArray data = result.getResultBody().optJSONArray("queryList");
                List<ServiceListBean> serviceListBeans = mGson.fromJson(String.valueOf(data), new TypeToken<List<ServiceListBean>>() {
                }.getType());
                for (int i = 0; i < serviceListBeans.size(); i++) {
                    SortModel sortModel = mGson.fromJson(serviceListBeans.get(i).getApp_path(), SortModel.class);
                    //选择类型为业务查询时，只展示类型为查询类的数据
                    if (!TextUtils.equals(type, "业务查询") || TextUtils.equals(sortModel.getType2(), "查询类")) {
                        sort_temp.add(sortModel);
                    }
                }
                // The cache is only replaced after the whole loop finishes, so a parse failure
                // leaves the previous contents.
                sort_model.clear();
                sort_model.addAll(sort_temp);
                analysisData();
            }

            @Override
            public void onError(Exception error) {
                DialogUtils.DismissProgressDialog();
                List<SortModel> sort_temp = new ArrayList<>();
                sort_temp.clear();
                sort_model.clear();
                // On any error the locally defined defaults for the current city fill the cache,
                // filtered by the same rule.
                for (SortModel bean : ActionManage.getDefaultItem(MyHandleActivity.this, AppContext.getInstance().getCity())) {
                    //选择类型为业务查询时，只展示类型为查询类的数据
                    if (!TextUtils.equals(type, "业务查询") || TextUtils.equals(bean.getType2(), "查询类")) {
                        sort_temp.add(bean);
                    }
                }
                sort_model.addAll(sort_temp);
                analysisData();
            }
        });
    }

    /**
     * Rebuilds mIconModels from sort_model using the title and spinner filters and ignores the
     * search text. Example: with the second spinner on the query category, an item whose type2 is
     * the apply category but whose type4 is the query category is still listed.
     */
    private void analysisData() {
        mIconModels.clear();
        for (SortModel bean : sort_model) {
            // Only items whose type1 equals the title passed in the "name" extra are listed, and of
            // those the ones the spinners pick: each spinner's first entry takes all, another
            // entry must be the item's type1 or type3 (category), type2 or type4 (handling type).
            if (bean.getType1().equals(mTitle)
                    && (currentType1.equals(array1[0]) || currentType1.equals(bean.getType1()) || currentType1.equals(bean.getType3()))
                    && (currentType2.equals(array2[0]) || currentType2.equals(bean.getType2()) || currentType2.equals(bean.getType4()))) {
                mIconModels.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载并展示数据
     */
    private void initDatas() {
        // The no-data image is only shown by toSearch, so each reload hides it again.
        ivNodataHandle.setVisibility(View.GONE);
        mIconModels.clear();
        //数据集合为空时请求
        if (sort_model.size() == 0) {
            queryAPPYW();
        } else {
            analysisData();
        }
    }

    /**
     * function:启动webView
     *
     * @param name：需要跳转的页面
     * @param cls：要启动的页面类
     */
    private void startWebView(String name, Class cls, Boolean noLogin) {
        if (!TextUtils.isEmpty(name)) {
            AppContext appContext = AppContext.getInstance();
            Intent intent = new Intent();
            String url = "";
            if (noLogin) {
                url = "https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index_noLogin.do?c=android&openId=" + appContext.getAccessToken() + "&page=";
            } else {
                url = "https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/index.do?c=android&openId=" + appContext.getAccessToken() + "&page=";
            }
            intent.putExtra("runUrl", url + name);
            intent.setClass(this, cls);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }

    }

    /**
     * Precedence: an action list opens ActionListActivity; otherwise an H5 entry treats its url as
     * a page name for startWebView; otherwise, with no stored intent, the url opens directly;
     * otherwise the stored intent starts.
     */
    private void startIntent(final int position, boolean needLogin) {
        if (mIconModels.get(position).getActionList() == null) {
            if (mIconModels.get(position).isH5()) {
                startWebView(mIconModels.get(position).getUrl(), WebViewActivity.class, needLogin);
            } else if (mIconModels.get(position).getIntent() == null) {
                String url = mIconModels.get(position).getUrl();
                // An empty url or the literal word null opens nothing.
                if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                    Intent intent = new Intent(MyHandleActivity.this, WebViewActivity.class).putExtra("runUrl", url);
                    startActivity(intent);
                }
            } else {
                startActivity(mIconModels.get(position).getIntent());
            }
        } else {
            Intent intent = new Intent(MyHandleActivity.this, ActionListActivity.class);
            intent.putExtra("title", mIconModels.get(position).getName());
            intent.putExtra("url", mIconModels.get(position).getUrl());
            intent.putExtra("ActionList", mIconModels.get(position).getActionList());
            startActivity(intent);
        }
    }

    /**
     * 点击搜索的方法
     */
    private void toSearch() {
        String condition = etSearch.getText().toString();
        ivNodataHandle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(condition)) {
            mIconModels.clear();
            for (int i = 0; i < sort_model.size(); i++) {
                if (sort_model.get(i).getName().contains(condition)) {
                    mIconModels.add(sort_model.get(i));
                }
            }
            if (mIconModels.size() == 0) {
                ivNodataHandle.setVisibility(View.VISIBLE);
                ToastUtils.showLongToast("未搜索到相关服务");
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog left open by a request still pending when the screen goes away.
        DialogUtils.DismissProgressDialog();
    }

}
