/*
 * Shows the service entries belonging to one category, whose name arrives in the "name" extra and
 * serves as title, filter value and part of every preference key. initView binds the views and
 * registers a receiver for user, collect, location and city broadcasts. initData then calls
 * queryAPPYW, which builds SortModel entries from the server (or from ActionManage defaults on
 * error), merges saved collect flags, stores the full list in sort_model and filters it into
 * mSortModels, the list MyAdapter displays. A tap on an entry passes login, auth and optional
 * liveness checks before startIntent opens the matching screen, while collect mode lets a
 * logged-in user mark entries that are saved to PrefUtil on "done".
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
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
import java.util.List;

import org.json.JSONArray;

public class ServiceType2Activity extends BaseTitleBarActivity {
    Dialog progressDialog;
    @BindView(R.id.recyclerview_service_type2)
    RecyclerView recyclerViewServiceType2;
    @BindView(R.id.ll_back_left)
    LinearLayout llBackLeft;
    @BindView(R.id.ll_collect_right)
    LinearLayout llCollectRight;
    @BindView(R.id.tv_service_type2_title)
    TextView tvServiceType2Title;
    @BindView(R.id.tv_collect_right)
    TextView tvCollectRight;

    /**
     * Category name from the "name" extra; it is compared against getType1 or getType3 when
     * filtering and appended to the "SortModels" preference key.
     */
    private String type = null;
    /**
     * When true, filtering matches getType3 instead of getType1 against type.
     */
    private boolean isJycy = false;
    private Gson mGson = new Gson();
    /**
     * city and classifyName are the middle parts of the preference key "SortModels" + classifyName
     * + city + type; classifyName is the login name, or empty when logged out, so a logged-out
     * user reads the key "SortModels" + city + type.
     */
    private String city;
    private String classifyName;
    private MyAdapter mAdapter;
    /**
     * Filtered list handed to MyAdapter by reference, so it is only cleared and refilled, never
     * reassigned; a new instance would leave the adapter showing the old one.
     */
    private ArrayList<SortModel> mSortModels;
    /**
     * Full unfiltered entry list for the current city; the receiver may replace this instance,
     * which works because only this activity reads the field.
     */
    private ArrayList<SortModel> sort_model;
    private boolean isEssCar = false;
    /**
     * Request code checked in onActivityResult to recognise the result of the liveness check.
     */
    private int REQUEST_CODE_LIVENESS = 100;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because every @BindView field stays null until bound.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("name");
        isJycy = getIntent().getBooleanExtra("isJycy", false);
        // isClose is applied after showCollect so that it can hide the collect button even for a
        // logged-in user.
        boolean isClose = getIntent().getBooleanExtra("isNeedCloseCollection", false);
        tvServiceType2Title.setText(type);
        llBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showCollect();
        if (isClose) {
            llCollectRight.setVisibility(View.INVISIBLE);
        }
        city = AppContext.getInstance().getCity();
        // Checking getUserInfo avoids reading a login name from a null user object.
        if (AppContext.getInstance().isLogin() && AppContext.getInstance().getUserInfo() != null) {
            classifyName = AppContext.getInstance().getUserInfo().getLoginname();
        } else {
            classifyName = "";
        }
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenbetor.action.USER_CHANGE");// 用户变化
        intentFilter.addAction("com.fenbetor.action.COLLECT_CHANGE");// 收藏变化
        intentFilter.addAction("com.fenbetor.action.LOCATION");// 定位
        intentFilter.addAction("com.fenbetor.action.SELECT_CTIT");// 选择城市
        // Paired with unregisterReceiver in onDestroy; the receiver stays active for as long as
        // the activity exists, including while it is in the background.
        this.registerReceiver(mReceiver, intentFilter);

        mSortModels = new ArrayList<>();
        sort_model = new ArrayList<SortModel>();

        recyclerViewServiceType2.setLayoutManager(new LinearLayoutManager(this));

        // mSortModels starts empty; rows appear once queryAPPYW's callback calls initDatas.
        mAdapter = new MyAdapter(R.layout.item_icon, mSortModels);
        recyclerViewServiceType2.setAdapter(mAdapter);
    }

    /**
     * Shows the collect button only when logged in and wires it to toggle MyAdapter's collect
     * mode; when logged out the button is hidden, so collect mode cannot be entered.
     */
    private void showCollect() {
        if (AppContext.getInstance().isLogin()) {
            llCollectRight.setVisibility(View.VISIBLE);
            llCollectRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving collect mode persists mSortModels, the filtered list holding the
                    // in-memory flags set by onItemClick, under the same key queryAPPYW later
                    // reads to restore them; entering collect mode only flips the mode and the
                    // label.
                    if (mAdapter.isOpenCollect()) {
                        // 当前收藏打开, 点击完成
                        PrefUtil.saveString("SortModels" + AppContext.getInstance().getUserInfo().getLoginname() + AppContext.getInstance().getCity()+type, new Gson().toJson(mSortModels));
                        mAdapter.setOpenCollect(!mAdapter.isOpenCollect());
                        tvCollectRight.setText("收藏");
                    } else {
                        // 点击收藏
                        mAdapter.setOpenCollect(!mAdapter.isOpenCollect());
                        tvCollectRight.setText("完成");
                    }
                    // Redraws every row so each one switches between the collect icon and the more
                    // arrow.
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            llCollectRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        queryAPPYW();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_service_type2;
    }

    /**
     * Keeps the current sort_model unless it is empty or ActionManage reports a newer icon code
     * than the one stored under "iconCode". Example: a stored 3 and getIconCode() of 4 replaces
     * the list, while equal codes keep it. In both cases the full list and the current code are
     * saved, so the next call compares against this code.
     */
    private void initIconData(ArrayList<SortModel> list) {
        int code = PrefUtil.getInt("iconCode", 0);
        ActionManage actionSet = new ActionManage();
        Gson gson = new Gson();
        if (sort_model.size() == 0) {
            sort_model.addAll(list);
        } else {
            if (actionSet.getIconCode() > code) {
                sort_model.clear();
                sort_model.addAll(list);
            }
        }
        // Saves the full unfiltered list under the same key that showCollect writes the filtered
        // list to, so whichever runs last wins.
        PrefUtil.saveString("SortModels" + classifyName + city+type, gson.toJson(sort_model));
        PrefUtil.saveInt("iconCode", actionSet.getIconCode());
    }

    /**
     * Rebuilds mSortModels from sort_model, keeping entries whose getType3 (when isJycy) or
     * getType1 equals type, then redraws.
     */
    private void initDatas() {
        mSortModels.clear();
        for (SortModel item : sort_model) {
            if (isJycy) {
                if (item.getType3().equals(type)) {
                    mSortModels.add(item);
                }
            } else {
                if (item.getType1().equals(type)) {
                    mSortModels.add(item);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the entries for the current city id; both callbacks hide the progress dialog first and
     * then follow the same merge, store and filter sequence.
     */
    private void queryAPPYW() {
        DialogUtils.showProgressDialog(this, "正在加载中...");
        NetWorkApi.queryAPPYW(AppContext.getInstance().getCityId(), "-1", new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ArrayList<SortModel> sortModels = new ArrayList<>();
                sortModels.clear();
                JSONArray jSONArray = result.getResultBody().optJSONArray("queryList");
                List<ServiceListBean> infos = mGson.fromJson(String.valueOf(jSONArray), new TypeToken<List<ServiceListBean>>() {
                }.getType());
                // Each server record carries a SortModel as JSON in its app_path; a record that
                // fails to parse is logged and skipped so the rest still load.
                for (int i = 0; i < infos.size(); i++) {
                    try {
                        SortModel sortModel = mGson.fromJson(infos.get(i).getApp_path(), SortModel.class);
                        sortModels.add(sortModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Restores saved collect flags by matching names. A collected saved entry marks
                // every fresh entry with the same name as collected, but a fresh flag is never
                // cleared. Example: saved A collected and fresh A not collected gives A collected;
                // saved A not collected leaves fresh A unchanged.
                ArrayList<SortModel> list = new Gson().fromJson(PrefUtil.getString("SortModels" + classifyName + city+type), new TypeToken<List<SortModel>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    for (SortModel spmel : list) {
                        for (SortModel sortModel : sortModels) {
                            if (sortModel.getName().equals(spmel.getName())) {
                                if (spmel.isCollect()) {
                                    if (!sortModel.isCollect()) {
                                        sortModel.setCollect(spmel.isCollect());
                                    }
                                }
                            }
                        }
                    }
                }
                // Order matters: initIconData fills sort_model, which initDatas then filters into
                // the displayed list.
                ActionManage.setItem(sortModels);
                initIconData(sortModels);
                initDatas();
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ArrayList<SortModel> sortModels = new ArrayList<>();
                sortModels.clear();
                // On failure the built-in default entries for the city are used instead, so the
                // screen still fills.
                sortModels = ActionManage.getDefaultItem(ServiceType2Activity.this, AppContext.getInstance().getCity());

                ArrayList<SortModel> list = new Gson().fromJson(PrefUtil.getString("SortModels" + classifyName + city+type), new TypeToken<List<SortModel>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    for (SortModel spmel : list) {
                        for (SortModel sortModel : sortModels) {
                            if (sortModel.getName().equals(spmel.getName())) {
                                if (spmel.isCollect()) {
                                    if (!sortModel.isCollect()) {
                                        sortModel.setCollect(spmel.isCollect());
                                    }
                                }
                            }
                        }
                    }
                }
                ActionManage.setItem(sortModels);
                initIconData(sortModels);
                initDatas();
            }
        });
    }

    private int currentPos = -1;
    private boolean currentNeenLogin = false;

    /**
     * Remembers the tapped position and login flag so onActivityResult can resume the same entry
     * after the liveness screen returns.
     */
    private void starRealManAuth(final int pos, boolean needLogin) {
        Intent intent = new Intent(this, CheckFaceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
        currentPos = pos;
        currentNeenLogin = needLogin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful check for a remembered position continues to startIntent; a cancel or
        // failure leaves the user on this list.
        if (requestCode == REQUEST_CODE_LIVENESS && resultCode == RESULT_OK) {
            if (currentPos != -1) {
                startIntent(currentPos, currentNeenLogin);
            }
        }
    }

    /**
     * Renders each SortModel and handles taps. openCollect switches rows between normal mode (more
     * arrow, taps open services) and collect mode (collect icon, taps mark entries).
     */
    class MyAdapter extends SimpleRecyclerViewAdapter<SortModel> {
        boolean openCollect = false;

        public MyAdapter(int layoutResId, List<SortModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {
            // getResId holds a mipmap resource name, resolved at runtime through getIdentifier.
            if (!TextUtils.isEmpty(item.getResId()))
                helper.setImageResource(R.id.iv_item_icon, getResources().getIdentifier(item.getResId(), "mipmap", getPackageName()));
            // getColorId chooses which of the two name TextViews shows the text; the other is
            // hidden, so exactly one is visible.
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
            // In collect mode a tap can only set collect to true; a tap on an entry that is
            // already collected just shows a toast. Changes stay in memory until the collect
            // button's "done" saves them.
            if (openCollect) {
                if (!mSortModels.get(position).isCollect()) {
                    mSortModels.get(position).setCollect(true);
                } else {
                    ToastUtils.showLongToast("已收藏");
                }
                mAdapter.notifyDataSetChanged();


            } else {
                AppContext appContext = AppContext.getInstance();
                // getClick false marks an entry as not yet available, and the tap is answered with
                // a toast.
                if (mSortModels.get(position).getClick()) {
                    // Entries needing login use isLogin with this activity, then require auth if
                    // getNeedAuth is set; with auth, isAlive entries go through the liveness check
                    // first. When auth is needed but missing, nothing is opened here.
                    if (mSortModels.get(position).getNeedLogin()) {
                        if (appContext.isLogin(ServiceType2Activity.this)) {
                            if (mSortModels.get(position).getNeedAuth()) {
                                if (appContext.isAuth()) {
                                    if (mSortModels.get(position).isAlive()) {
                                        // 需要活体认证，认证通过后在 onActivityResult 中继续跳转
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
                        // Entries not needing login still require auth for logged-in users when
                        // getNeedAuth is set; logged-out users reach startIntent with
                        // currentNeenLogin true.
                        if (appContext.isLogin()) {
                            if (mSortModels.get(position).getNeedAuth()) {
                                if (appContext.isAuth()) {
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
     * Builds the "runUrl" extra from one of two fixed base pages chosen by currentLogin, followed
     * by the access token as openId and url as the page parameter, then opens cls. An empty url
     * shows the not-available toast instead.
     */
    private void startWebView(String url, Class<?> cls, Boolean currentLogin) {
        if (!TextUtils.isEmpty(url)) {
            AppContext appContext = AppContext.getInstance();

            Intent i = new Intent();
            i.putExtra("runUrl", (currentLogin ? "https://service.example:443/mobile/index_noLogin.do?c=android" +
                    "&openId=" + appContext.getAccessToken() + "&page=" : "https://service.example:443/mobile/index.do?c=android" + "&openId=" + appContext
                    .getAccessToken() + "&page=") + url);

            i.setClass(this, cls);
            startActivity(i);
        } else {
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
        }

    }

    /**
     * Routes an entry. A null item or a logged-out user stops early, and the logged-out case opens
     * LoginActivity. Entries with specific fixed names open dedicated screens. Any other entry
     * without an action list opens as H5, as its own Intent or as a plain URL, and one with an
     * action list opens ActionListActivity.
     */
    private void startIntent(final int i, final boolean currentNeenLogin) {
        SortModel item = mSortModels.get(i);
        if (item == null) {
            ToastUtils.showLongToast("页面加载失败");
            return;
        }

        if (!AppContext.getInstance().isLogin()) {
            ToastUtils.showLongToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // getName() is dereferenced here, so every entry reaching this point needs a non-null
        // name.
        if (item.getName().equals("电子社保卡") || "电子社会保障卡".equals(item.getName())) {
            new EsscCarUtils.Builder(this).create().startEsscCar(this);
        } else if ("劳动者在线审理".equals(item.getName())) {
            // The four online hearing and mediation entries here and below open only for
            // authenticated users; otherwise the tap does nothing.
            if (AppContext.getInstance().isAuth()) {
                startActivity(new Intent(this, ZxslListActivity.class).putExtra("type", ZxslZJListActivity
                        .VALUE_LDZ));
            }
        } else if ("用人单位在线审理".equals(item.getName())) {
            if (AppContext.getInstance().isAuth()) {
                startActivity(new Intent(this, ZxslListActivity.class).putExtra("type", ZxslZJListActivity
                        .VALUE_YRRDW));
            }
        } else if ("劳动者在线调解".equals(item.getName())) {
            if (AppContext.getInstance().isAuth()) {
                startActivity(new Intent(this, ZxtjListActivity.class).putExtra("value", ZxtjListActivity
                        .VALUE_LDZ));
            }
        } else if ("用人单位在线调解".equals(item.getName())) {
            if (AppContext.getInstance().isAuth()) {
                startActivity(new Intent(this, ZxtjListActivity.class).putExtra("value", ZxtjListActivity
                        .VALUE_YRRDW));
            }
        } else if ("调解员在线调解".equals(item.getName())) {
            if (AppContext.getInstance().isAuth()) {
                startActivity(new Intent(this, ZxtjListActivity.class).putExtra("value", ZxtjListActivity
                        .VALUE_TJY));
            }
        } else if ("在线培训".equals(item.getName()) || "在线考勤".equals(item.getName())) {

            // These two entries pass their URL straight to WebViewActivity with the entry name as
            // title, skipping startWebView's token prefix.
            String url = item.getUrl();
            startActivity(new Intent(this, WebViewActivity.class).putExtra("runUrl", url).putExtra("name", item
                    .getName()));

        } else if ("医保费用支出信息".equals(item.getName()) && !EsscCarUtils.isVali) {
            // 先完成电子社保卡验证，成功后重新进入
            new EsscCarUtils.Builder(this).create().startEssCarVali(this, new EsscCarUtils.OnValiSuccess() {
                // The medical entry needs the static EsscCarUtils.isVali flag. On success the flag
                // is set and startIntent re-runs with the same arguments, which now passes the
                // medical check and falls through to the generic branches. onFail leaves the flag
                // false and opens nothing.
                @Override
                public void onSuccess() {
                    EsscCarUtils.isVali = true;
                    startIntent(i, currentNeenLogin);
                }

                @Override
                public void onFail() {
                    EsscCarUtils.isVali = false;
                }
            });
        } else if (mSortModels.get(i).getActionList() == null) {
            if (mSortModels.get(i).isH5()) {
                startWebView(mSortModels.get(i).getUrl(), WebViewActivity.class, currentNeenLogin);
            } else {
                if (mSortModels.get(i).getIntent() == null) {
                    String url = mSortModels.get(i).getUrl();
                    // Both an empty string and the literal text "null" mean no URL, so nothing
                    // opens.
                    if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                        startActivity(new Intent(this, WebViewActivity.class).putExtra("runUrl", url));
                    }
                } else {
                    if (mSortModels.get(i).getIntent() != null) {
                        startActivity(mSortModels.get(i).getIntent());
                    }
                }
            }

        } else {
            // Entries with an action list open ActionListActivity, carrying their name as title,
            // their URL and the list.
            Intent intent = new Intent(this, ActionListActivity.class);
            intent.putExtra("title", mSortModels.get(i).getName());
            intent.putExtra("url", mSortModels.get(i).getUrl());
            intent.putExtra("ActionList", mSortModels.get(i).getActionList());
            startActivity(intent);
        }
    }

    //动态广播接收器
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Each block below checks its own action, so one intent runs only the block that matches
        // it.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A collect change reloads the saved list for the current user, city and type, treats
            // a missing entry as empty and refilters it into the display list.
            if ("com.fenbetor.action.COLLECT_CHANGE".equals(action)) {
                // 收藏发生变化，重新读取列表
                AppContext appContext = AppContext.getInstance();
                sort_model.clear();
                sort_model = new Gson().fromJson(PrefUtil.getString("SortModels" + appContext
                        .getUserInfo().getLoginname() + appContext.getCity()+type), new TypeToken<List<SortModel>>() {
                }.getType());
                if (sort_model == null) {
                    sort_model = new ArrayList<>();
                }
                mSortModels.clear();
                for (SortModel item : sort_model) {
                    if (isJycy ? item.getType3().equals(type) : item.getType1().equals(type)) {
                        mSortModels.add(item);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // On a user change, classifyName is recomputed before queryAPPYW so the query's merge
            // reads the new user's key; showCollect then re-evaluates the button's visibility.
            if ("com.fenbetor.action.USER_CHANGE".equals(action)) {
                if (AppContext.getInstance().isLogin() && AppContext.getInstance().getUserInfo() != null) {
                    classifyName = AppContext.getInstance().getUserInfo().getLoginname();
                } else {
                    classifyName = "";
                }
                queryAPPYW();
                showCollect();
                ActionManage actionManage = new ActionManage();
                AppContext appContext = AppContext.getInstance();
                // Until the query's callback refilters, the list shows the ActionManage defaults,
                // or the new user's saved list when logged in, copied unfiltered into mSortModels,
                // and collect mode is switched off.
                List<SortModel> sortModels = actionManage.initItem(ServiceType2Activity.this, appContext.getCity());
                sort_model.clear();
                sort_model.addAll(sortModels);
                if (appContext.isLogin()) {
                    sort_model = new Gson().fromJson(PrefUtil.getString("SortModels" + appContext
                            .getUserInfo().getLoginname() + appContext.getCity()+type), new TypeToken<List<SortModel>>() {
                    }.getType());
                    if (sort_model == null) {
                        sort_model = new ArrayList<>();
                    }
                }
                mSortModels.clear();
                for (SortModel item : sort_model) {
                    mSortModels.add(item);
                }
                if (mAdapter.isOpenCollect()) {
                    mAdapter.setOpenCollect(false);
                }
                mAdapter.notifyDataSetChanged();
            }

            // Clearing sort_model makes initIconData take its empty branch, so the re-queried list
            // for the new city replaces the old one whatever the icon code.
            if ("com.fenbetor.action.LOCATION".equals(action)) {
                city = AppContext.getInstance().getCity();
                sort_model.clear();
                queryAPPYW();
            }
            if ("com.fenbetor.action.SELECT_CTIT".equals(action)) {
                city = AppContext.getInstance().getCity();
                sort_model.clear();
                queryAPPYW();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; the progress dialog is also dismissed so it does
        // not outlive the activity.
        unregisterReceiver(mReceiver);
        DialogUtils.DismissProgressDialog();
    }

}
