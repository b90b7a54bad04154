/*
 * Shows a city's list of service entries, filtered by two category spinners or searched by name;
 * it opens the chosen entry and lets a logged-in user mark entries as collected. initData fills
 * the spinners and asks the server through queryAPPYW, and its answer (or a default set on error)
 * goes through initIconData into the master list sort_model, which initDatas then filters into
 * mSortModels, the list the adapter shows. Preferences keyed by "SortModels" plus user name and
 * city hold the list with its collect flags, and broadcasts for user, collect, location and city
 * changes reload or refetch it. Item clicks pass clickable, login, auth and face-check gates
 * before startIntent launches a web page, an action list or a stored intent.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ScreenUtils;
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
import com.fenbetor.gad.jlrsapp.ui.activity.ActionListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.CheckFaceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;

/**
 * initSpinnerData, called from initData, uses the spinners that initView binds, so it relies on
 * initView having run first.
 */
public class MainTypeFragment2 extends BaseTitleBarFragment {
    private static final String TAG = MainTypeFragment2.class.getSimpleName();

    @BindView(R.id.spinner_type_one)
    NiceSpinner spinnerTypeOne;

    @BindView(R.id.spinner_type_two)
    NiceSpinner spinnerTypeTwo;

    @BindView(R.id.et_type_search)
    ClearEditText etSearch;

    @BindView(R.id.img_search)
    ImageView imgSearch;

    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;

    @BindView(R.id.tv_sort_edit)
    TextView tvEdit;

    @BindView(R.id.iv_sort_nodata)
    ImageView ivNodata;

    @BindView(R.id.ll_sort_edit)
    LinearLayout llEdit;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Master list of every entry for the current user and city. Search and filters read it, and it
     * is what gets written to preferences. Some paths replace this object, so it is never handed
     * to the adapter.
     */
    ArrayList<SortModel> sort_model = new ArrayList<>();
    /**
     * Visible subset shown by mAdapter. The adapter holds this same list object, so it is only
     * cleared and refilled, never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    ArrayList<SortModel> mSortModels = new ArrayList<>();
    MyAdapter mAdapter;
    Gson mGson = new Gson();

    @Override
    protected void initOnceData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_type;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The receiver stays registered until onDestroy unregisters it from the same activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenbetor.action.USER_CHANGE");
        filter.addAction("com.fenbetor.action.COLLECT_CHANGE");
        filter.addAction("com.fenbetor.action.LOCATION");
        filter.addAction("com.fenbetor.action.SELECT_CTIT");
        getActivity().registerReceiver(mReceiver, filter);

        ScreenUtils.dp2px(getActivity(), 5f);
        showEdit();
        // Clearing the box, or emptying it by hand as the watcher below does, brings back the
        // spinner-filtered list in place of the search results.
        etSearch.setClearListener(new ClearEditText.ClearListener() {
            @Override
            public void clear() {
                initDatas();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Both branches return false, so the key event still goes on to the default
                // handling.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return false;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etSearch.getText().toString().equals("")) {
                    initDatas();
                }
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearch();
            }
        });
        spinnerTypeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i maps straight into array1 because attachDataSource got the same array in
                // the same order.
                currentType1 = array1[i];
                initDatas();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerTypeTwo.setGravity(Gravity.CENTER);
        spinnerTypeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                currentType2 = array2[i];
                initDatas();
                ((TextView) view).setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        recyclerviewType.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares mSortModels, so later changes to that list show up after
        // notifyDataSetChanged.
        mAdapter = new MyAdapter(R.layout.item_icon, mSortModels);
        recyclerviewType.setAdapter(mAdapter);
    }


    private void showEdit() {
        // The edit row shows only for a logged-in user; USER_CHANGE runs this again to update it.
        if (AppContext.getInstance().isLogin()) {
            llEdit.setVisibility(View.VISIBLE);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button toggles collect mode: the label 收藏 means off and 完成 means on.
                    // Turning it off writes sort_model twice, whole and per type1 group. The flags
                    // set in onItemClick sit on the SortModel objects that both lists share.
                    if (mAdapter.isOpenCollect()) {
                        String loginname = AppContext.getInstance().getUserInfo().getLoginname();
                        String city = AppContext.getInstance().getCity();
                        String sort = new Gson().toJson(sort_model);
                        // Leaving collect mode stores the full list under the user-and-city key
                        // that the COLLECT_CHANGE and USER_CHANGE handlers read back.
                        PrefUtil.saveString("SortModels" + loginname + city, sort);
                        saveByType1(loginname, city);
                        mAdapter.setOpenCollect(false);
                        tvEdit.setText("收藏");
                    } else {
                        mAdapter.setOpenCollect(true);
                        tvEdit.setText("完成");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // INVISIBLE keeps the row's space in the layout.
            llEdit.setVisibility(View.INVISIBLE);
        }
    }

    private void queryAPPYW() {
        // An answer for a city that is no longer the current one is dropped: on a city change the
        // old city's answer may come after the list was emptied for the new one.
        final String cityId = AppContext.getInstance().getCityId();
        NetWorkApi.queryAPPYW(cityId, "-1", new ResultCallback() {
            @Override
            public void onError(Exception e) {
                if (!TextUtils.equals(cityId, AppContext.getInstance().getCityId())) {
                    return;
                }
                ArrayList<SortModel> defaultItem5 = new ArrayList<>();
                defaultItem5.clear();
                // 请求失败时使用默认图标集合
                defaultItem5 = ActionManage.getDefaultItem(getActivity(), AppContext.getInstance().getCity());
                ActionManage.setItem(defaultItem5);
                initIconData(defaultItem5);
                initDatas();
            }

            @Override
            public void onSuccess(Result result) {
                if (!TextUtils.equals(cityId, AppContext.getInstance().getCityId())) {
                    return;
                }
                ArrayList<SortModel> sortModelArrayList = new ArrayList<>();
                sortModelArrayList.clear();
                // queryList holds one ServiceListBean per service. Each bean's app_path is itself
                // a JSON string that is parsed again into a SortModel, so the server's data
                // decides the entries.
                JSONArray queryList = result.getResultBody().optJSONArray("queryList");
                String json = String.valueOf(queryList);
                Type pSetType = new TypeToken<List<ServiceListBean>>() {
                }.getType();
                List<ServiceListBean> servicdlists = mGson.fromJson(json, pSetType);
                for (int i = 0; i < servicdlists.size(); i++) {
                    SortModel type = mGson.fromJson(servicdlists.get(i).getApp_path(), SortModel.class);
                    sortModelArrayList.add(type);
                }
                // Both branches end the same way: publish the list to ActionManage, merge it into
                // sort_model via initIconData, then re-filter for the spinners.
                ActionManage.setItem(sortModelArrayList);
                initIconData(sortModelArrayList);
                initDatas();
            }
        });
    }

    /**
     * Labels of the selected spinner entries. initDatas compares the model type fields against
     * them by exact string equality.
     */
    String currentType1;
    String currentType2;
    String[] array1;
    String[] array2;

    @Override
    protected void initData(Bundle data) {
        // The spinners are filled first, so currentType1 and currentType2 are set before the
        // asynchronous answer reaches initDatas.
        initSpinnerData();
        queryAPPYW();
    }

    private void initSpinnerData() {
        array1 = new String[]{
                "全业务类别",
                "社会保障卡",
                "社会保障",
                "劳动关系",
                "就业创业",
                "人才人事"
        };
        array2 = new String[]{
                "全办理类别",
                "查询类",
                "申办类"
        };
        // Index 0 is each spinner's catch-all label. Because of this reset, USER_CHANGE also
        // returns both filters to it.
        currentType1 = array1[0];
        currentType2 = array2[0];
        spinnerTypeOne.attachDataSource(Arrays.asList(array1));
        spinnerTypeTwo.attachDataSource(Arrays.asList(array2));
    }

    //初始化图标集合
    /**
     * 按业务类别（type1）另存收藏标记："我的收藏"按 "SortModels" + 用户名 + 城市 + 类别 读取
     */
    private void saveByType1(String loginname, String city) {
        // LinkedHashMap keeps the groups in first-seen order. Example: three models with type1 A,
        // B, A give key …A holding two models and key …B holding one. A type1 with no models
        // writes nothing, so an older entry under its key stays.
        Map<String, List<SortModel>> byType1 = new LinkedHashMap<>();
        for (SortModel model : sort_model) {
            if (!byType1.containsKey(model.getType1())) {
                byType1.put(model.getType1(), new ArrayList<SortModel>());
            }
            byType1.get(model.getType1()).add(model);
        }
        for (Map.Entry<String, List<SortModel>> entry : byType1.entrySet()) {
            PrefUtil.saveString("SortModels" + loginname + city + entry.getKey(), new Gson().toJson(entry.getValue()));
        }
    }

    /**
     * Merges a fetched list into sort_model. An empty sort_model takes the list; a non-empty one
     * is replaced only when ActionManage reports an icon code above the stored "iconCode",
     * otherwise the stored collect flags win. Example: stored code 3 with getIconCode() 4 replaces
     * the list, while 3 with 3 keeps it. Either way the result is saved and the code is stored.
     */
    private void initIconData(ArrayList<SortModel> unitsList) {
        String city = AppContext.getInstance().getCity();
        // When logged out, the key is "SortModels" plus the city alone, a slot separate from every
        // user's.
        String username = "";
        if (AppContext.getInstance().isLogin()) {
            username = AppContext.getInstance().getUserInfo().getLoginname();
        }
        int localIconCode = PrefUtil.getInt("iconCode", 0);
        ActionManage actionManage = new ActionManage();
        Gson gson = new Gson();
        if (sort_model.size() == 0) {
            sort_model.addAll(unitsList);
        } else {
            if (actionManage.getIconCode() > localIconCode) {
                sort_model.clear();
                sort_model.addAll(unitsList);
            }
        }
        String json = gson.toJson(sort_model);
        PrefUtil.saveString("SortModels" + username + city, json);
        PrefUtil.saveInt("iconCode", actionManage.getIconCode());
    }

    /**
     * An entry passes when type1 or type3 equals the first spinner's label and type2 or type4
     * equals the second's. Example: with 社会保障 and 查询类 selected, an entry with type3 社会保障 and type4
     * 查询类 passes through the last branch even if its type1 and type2 differ.
     */
    private void initDatas() {
        // Hides the no-data image. Unlike search, an empty filter result does not show it again.
        ivNodata.setVisibility(View.GONE);
        mSortModels.clear();
        for (SortModel info : sort_model) {
            if (info.getType1().equals(currentType1) && info.getType2().equals(currentType2)) {
                mSortModels.add(info);
            } else if (info.getType3().equals(currentType1) && info.getType2().equals(currentType2)) {
                mSortModels.add(info);
            } else if (info.getType1().equals(currentType1) && info.getType4().equals(currentType2)) {
                mSortModels.add(info);
            } else if (info.getType3().equals(currentType1) && info.getType4().equals(currentType2)) {
                mSortModels.add(info);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @OnClick(R.id.img_search)
    public void onClick() {
        String et_search = etSearch.getText().toString();
        ivNodata.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(et_search)) {
            mSortModels.clear();
            for (SortModel info : sort_model) {
                if (info.getName().contains(et_search)) {
                    mSortModels.add(info);
                }
            }
            if (mSortModels.size() == 0) {
                ivNodata.setVisibility(View.VISIBLE);
                ToastUtils.showLongToast("未搜索到相关服务");
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    private void toSearch() {
        // Matching uses case-sensitive String.contains, so a fragment such as 社保 finds every entry
        // whose name holds those characters.
        String et_search = etSearch.getText().toString();
        ivNodata.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(et_search)) {
            mSortModels.clear();
            for (SortModel info : sort_model) {
                if (info.getName().contains(et_search)) {
                    mSortModels.add(info);
                }
            }
            if (mSortModels.size() == 0) {
                ivNodata.setVisibility(View.VISIBLE);
                ToastUtils.showLongToast("未搜索到相关服务");
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    /**
     * Prefixes the page path with one of two portal addresses picked by needLogin, each carrying
     * the access token as openId. The result goes to the target activity as "runUrl". An empty
     * page path shows a not-yet-open toast instead.
     */
    private void startWebView(String url, Class c, Boolean needLogin) {
        if (!TextUtils.isEmpty(url)) {
            AppContext instance = AppContext.getInstance();
            Intent intent = new Intent();
            String needLoginUrl = "https://portal.example:443/jlrsAPPYW/index.do?c=android&openId=" + instance.getAccessToken() + "&page=";
            String noNeedLoginUrl = "https://portal.example:443/jlrsAPPYW/index_noLogin.do?c=android&openId=" + instance.getAccessToken() + "&page=";
            url = needLogin ? noNeedLoginUrl + url : needLoginUrl + url;
            intent.putExtra("runUrl", url);
            intent.setClass(getActivity(), c);
            startActivity(intent);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }
    }

    //点击事件跳转分离为一个方法
    private void startIntent(int position, boolean needLogin) {
        // A non-null action list takes priority and opens ActionListActivity. Otherwise H5 entries
        // go through startWebView, and the rest use a raw url or a stored intent.
        if (mSortModels.get(position).getActionList() == null) {
            if (mSortModels.get(position).isH5()) {
                startWebView(mSortModels.get(position).getUrl(), WebViewActivity.class, needLogin);
            } else if (mSortModels.get(position).getIntent() == null) {
                String url = mSortModels.get(position).getUrl();
                // The literal text "null" counts as no url; in that case, and for an empty url,
                // nothing opens.
                if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("runUrl", url));
                }
            } else if (mSortModels.get(position).getIntent() != null) {
                startActivity(mSortModels.get(position).getIntent());
            }
        } else {
            Intent intent = new Intent(getActivity(), ActionListActivity.class);
            intent.putExtra("title", mSortModels.get(position).getName());
            intent.putExtra("url", mSortModels.get(position).getUrl());
            intent.putExtra("ActionList", mSortModels.get(position).getActionList());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        getActivity().unregisterReceiver(mReceiver);
    }

    //收藏、用户及城市变化广播
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fenbetor.action.COLLECT_CHANGE".equals(action)) {
                // The user name comes from AppContext's user info, so this branch expects a
                // logged-in user.
                AppContext instance = AppContext.getInstance();
                sort_model.clear();
                sort_model = new Gson().fromJson(PrefUtil.getString("SortModels" + instance.getUserInfo().getLoginname() + instance.getCity()), new TypeToken<List<SortModel>>() {
                }.getType());
                if (sort_model == null) {
                    sort_model = new ArrayList<>();
                }
                // "我的收藏"里取消的收藏按类别保存
                for (SortModel info : sort_model) {
                    List<SortModel> saved = new Gson().fromJson(PrefUtil.getString("SortModels" + instance.getUserInfo().getLoginname() + instance.getCity() + info.getType1()), new TypeToken<List<SortModel>>() {
                    }.getType());
                    // Entries are matched by name, and the per-type1 copy overrides the collect
                    // flag from the whole-list copy. A missing key yields null, which is read as
                    // an empty list.
                    for (SortModel model : saved == null ? new ArrayList<SortModel>() : saved) {
                        if (model.getName().equals(info.getName())) {
                            info.setCollect(model.isCollect());
                        }
                    }
                }
                // Every reloaded entry is shown, without the spinner filter, until initDatas runs
                // next.
                mSortModels.clear();
                for (SortModel info : sort_model) {
                    mSortModels.add(info);
                }
                mAdapter.notifyDataSetChanged();
            }
            if ("com.fenbetor.action.USER_CHANGE".equals(action)) {
                // queryAPPYW answers later. When it does, initIconData and initDatas run again on
                // whatever list this handler leaves behind.
                initSpinnerData();
                queryAPPYW();
                showEdit();
                ActionManage actionManage = new ActionManage();
                AppContext instance = AppContext.getInstance();
                List<SortModel> list = actionManage.initItem(getActivity(), instance.getCity());
                sort_model.clear();
                sort_model.addAll(list);
                // When logged in, the stored list replaces the local ActionManage one; when logged
                // out, the local list stays.
                if (instance.isLogin()) {
                    sort_model = new Gson().fromJson(PrefUtil.getString("SortModels" + instance.getUserInfo().getLoginname() + instance.getCity()), new TypeToken<List<SortModel>>() {
                    }.getType());
                    if (sort_model == null) {
                        sort_model = new ArrayList<>();
                    }
                }
                mSortModels.clear();
                for (SortModel info : sort_model) {
                    mSortModels.add(info);
                }
                // Collect mode is closed here without saving, so marks not yet saved for the
                // previous user are not written.
                if (mAdapter.isOpenCollect()) {
                    mAdapter.setOpenCollect(false);
                }
                mAdapter.notifyDataSetChanged();
            }
            // A change of location or city empties the list and asks the server again. SELECT_CTIT
            // comes while the old city is still stored; its answer is dropped once the city has
            // changed (see queryAPPYW), so the list ends on the new city's answer, asked on LOCATION.
            if ("com.fenbetor.action.LOCATION".equals(action) || "com.fenbetor.action.SELECT_CTIT".equals(action)) {
                // 换了城市：取新城市的服务，而不是留着上一个城市的列表
                sort_model.clear();
                // With sort_model empty, the answer's initIconData takes the fetched list whole.
                queryAPPYW();
            }
        }
    };

    class MyAdapter extends SimpleRecyclerViewAdapter<SortModel> {
        /**
         * In collect mode, rows show the star instead of the more-arrow, and clicks mark entries
         * instead of opening them.
         */
        boolean openCollect = false;

        public MyAdapter(int layoutResId, List<SortModel> datas) {
            super(layoutResId, datas);
        }


        @Override
        protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {

            if (!TextUtils.isEmpty(item.getResId())) {
                // resId names a mipmap resource looked up at runtime. An empty name leaves the
                // view's current image, which a recycled row may carry over.
                helper.setImageResource(R.id.iv_item_icon, getResources().getIdentifier(item.getResId(), "mipmap", getActivity().getPackageName()));
            }
            // getColorId chooses which of the two text views shows the name; the other one is
            // hidden.
            if (item.getColorId()) {
                helper.setText(R.id.tv_type_icon_no, item.getName());
                helper.setVisible(R.id.tv_type_icon_no, true);
                helper.setVisible(R.id.tv_type_icon, false);
            } else {
                helper.setText(R.id.tv_type_icon, item.getName());
                helper.setVisible(R.id.tv_type_icon, true);
                helper.setVisible(R.id.tv_type_icon_no, false);
            }

            if (openCollect) {
                helper.setVisible(R.id.iv_sort_collect, true);
                helper.setVisible(R.id.iv_sort_more, false);

                if (item.isCollect()) {
                    helper.setImageResource(R.id.iv_sort_collect, R.mipmap.ic_collect_yet);
                } else {
                    helper.setImageResource(R.id.iv_sort_collect, R.mipmap.ic_collect);
                }
            } else {
                helper.setVisible(R.id.iv_sort_collect, false);
                helper.setVisible(R.id.iv_sort_more, true);
            }


        }

        @Override
        protected void onItemClick(View view, int position) {
            if (openCollect) {
                // Marking only sets the flag; an already-collected entry is not unset here, just
                // reported. The change lasts only if the save in showEdit runs.
                if (!mSortModels.get(position).isCollect()) {
                    mSortModels.get(position).setCollect(true);
                } else {
                    ToastUtils.showLongToast("已收藏");
                }
                mAdapter.notifyDataSetChanged();
            } else {
                AppContext instance = AppContext.getInstance();
                // The gates run in order: clickable, then login, then auth, then face check. When
                // isAuth fails, nothing is launched.
                if (mSortModels.get(position).getClick()) {
                    if (mSortModels.get(position).getNeedLogin()) {
                        if (instance.isLogin(getActivity())) {
                            if (mSortModels.get(position).getNeedAuth()) {
                                if (instance.isAuth()) {
                                    // isAlive entries need a face check first, and the launch
                                    // waits for onActivityResult.
                                    if (mSortModels.get(position).isAlive()) {
                                        starRealManAuth(position, false);
                                    } else {
                                        startIntent(position, false);
                                    }
                                }
                            } else {
                                startIntent(position, false);
                            }
                        }
                    } else {
                        if (instance.isLogin()) {
                            if (mSortModels.get(position).getNeedAuth()) {
                                if (instance.isAuth()) {
                                    startIntent(position, false);
                                }
                            } else {
                                startIntent(position, false);
                            }
                        } else {
                            // Only a logged-out user on an entry without needLogin reaches
                            // startIntent with true, which picks the other portal prefix in
                            // startWebView.
                            startIntent(position, true);
                        }
                    }
                } else {
                    ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
                }
            }
        }

        @Override
        protected void onItemLongClick(View view, int position) {
        }

        public boolean isOpenCollect() {
            return openCollect;
        }

        public void setOpenCollect(boolean openCollect) {
            this.openCollect = openCollect;
        }

    }

    /**
     * Request code checked in onActivityResult. A currentPos of -1 means no launch is pending.
     */
    private int REQUEST_CODE_LIVENESS = 100;
    private int currentPos = -1;
    private boolean currentNeenLogin = false;

    private void starRealManAuth(final int position, final boolean needLogin) {
        // The position and flag are kept for the result callback and are not cleared afterwards.
        // The position indexes mSortModels as it stands when the result arrives.
        startActivityForResult(new Intent(getActivity(), CheckFaceActivity.class), REQUEST_CODE_LIVENESS);
        currentPos = position;
        currentNeenLogin = needLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replays the launch; a cancelled face check opens nothing.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == Activity.RESULT_OK) {
            if (currentPos != -1) {
                startIntent(currentPos, currentNeenLogin);
            }
        }
    }


}
