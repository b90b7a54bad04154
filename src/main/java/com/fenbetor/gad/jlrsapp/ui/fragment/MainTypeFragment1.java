/*
 * Shows a three-column grid of service icons filtered by two spinners, and lets a logged-in user
 * switch the grid into a collect mode. initData loads the full icon list from preferences into
 * sort_model, or rebuilds it from ActionManage. initDatas then copies the matching entries into
 * mSortModels, which is the list the adapter draws. Spinner changes and clearing the search box
 * rerun that filter. A tap opens a web view or an action-list screen, depending on the item. A
 * user-change broadcast, registered in initView and unregistered in onDestroy, re-checks whether
 * the edit button is shown.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.ui.activity.ActionListActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.SearchServiceActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class MainTypeFragment1 extends BaseTitleBarFragment {
    private static final String TAG = "MainTypeFragment1";

    @BindView(R.id.et_type_search)
    ClearEditText etSearch;
    @BindView(R.id.spinner_type_one)
    NiceSpinner spinnerTypeOne;
    @BindView(R.id.spinner_type_two)
    NiceSpinner spinnerTypeTwo;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;

    /**
     * Built in initView with mSortModels itself, so initDatas refills and notifies this adapter
     * without handing it a new list.
     */
    MyAdapter mAdapter;
    /**
     * Hold the spinner labels so that a selected position can be turned back into the label the
     * filter compares against.
     */
    String[] array1, array2;
    String currentType1, currentType2;
    int iconCode;

    /**
     * Full icon list, stored as JSON under "SortModels"; initIconData replaces this initial empty
     * list. mSortModels holds references to the same SortModel objects, so flags set on filtered
     * items also change entries here.
     */
    ArrayList<SortModel> sort_model = new ArrayList<>();
    ArrayList<SortModel> mSortModels = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        initTitleBar(0, true);
        setTitleBarText("分类");

        // The receiver is a final field created with the fragment, so it exists here; it is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();//定义IntentFilter对象
        filter.addAction("com.fenbetor.action.USER_CHANGE");//添加接收的广播事件到IntentFilter
        getActivity().registerReceiver(this.mReceiver,filter);//注册BroadcastReceiver

        // The 5dp value is converted to pixels and used as padding on every side of the left
        // title-bar search icon.
        int margin = ScreenUtils.dp2px(getActivity(), 5);
        setTitleBarLeft(R.mipmap.ic_search_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon only toggles the search row between shown and gone; it starts no
                // search.
                if (llSearch.getVisibility()==View.GONE) {
                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    llSearch.setVisibility(View.GONE);
                }
            }
        }).setPadding(margin, margin, margin, margin);

        // The edit button depends on login state, and the broadcast receiver calls showEdit again
        // when the user changes.
        showEdit();

        etSearch.setClearListener(new ClearEditText.ClearListener() {
            @Override
            public void clear() {
                // The search text plays no part in filtering, so clearing it only reapplies the
                // current spinner filter.
                initDatas();
            }
        });
        spinnerTypeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // array1 is the same array attached to this spinner, so a position maps directly
                // to its label.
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
        recyclerviewType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Requires that the adapter exists before initDatas runs, because initDatas calls
        // notifyDataSetChanged on it.
        mAdapter = new MyAdapter(R.layout.item_icon1, mSortModels);
        recyclerviewType.setAdapter(mAdapter);

    }

    /**
     * Adds an edit/done toggle for logged-in users and hides the right title button otherwise.
     * Each tap writes sort_model to preferences. Collect flags set on the shared SortModel objects
     * in either mode are therefore persisted.
     */
    private void showEdit() {
        if (AppContext.getInstance().isLogin()) {
            setTitleBarRight("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAdapter.isOpenCollect()) {
                        PrefUtil.saveString("SortModels", new Gson().toJson(sort_model));
                        mAdapter.setOpenCollect(false);
                        setTitleBarRightTitle("编辑");
                    } else {
                        mAdapter.setOpenCollect(true);
                        setTitleBarRightTitle("完成");
                    }
                    PrefUtil.saveString("SortModels", new Gson().toJson(sort_model));
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            setTitleRightGone();
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_type;
    }

    @Override
    protected void initOnceData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: the spinner step sets currentType1/currentType2 and the icon step fills
        // sort_model before initDatas filters on both.
        initSpinnerData();
        initIconData();
        initDatas();
    }

    private void initSpinnerData() {
        String[] types1 = {"全业务类别", "社会保障卡", "社会保险", "劳动关系", "就业创业", "人才人事", "综合类"};
        array1 = types1;
        String[] types2 = {"全部", "查询类", "申办类", "综合类"};
        array2 = types2;
        // The first entries of both arrays are the default selection, for example "全业务类别" with
        // "全部".
        currentType1 = types1[0];
        currentType2 = types2[0];
        spinnerTypeOne.attachDataSource(Arrays.asList(array1));
        spinnerTypeTwo.attachDataSource(Arrays.asList(array2));
    }

    private void initIconData() {
        // When nothing is stored yet, Gson gives null, which the null branch below handles.
        sort_model = new Gson().fromJson(PrefUtil.getString("SortModels"), new TypeToken<List<SortModel>>() {
        }.getType());
        // Defaults to 0 on first run, so any positive code from ActionManage triggers a rebuild.
        iconCode = PrefUtil.getInt("iconCode", 0);
        ActionManage actionManage = new ActionManage();
        if (sort_model == null) {
            sort_model = new ArrayList<>();
            sort_model = actionManage.getSort_model();
        } else if (iconCode < actionManage.getIconCode()) {
            sort_model.clear();
            sort_model = actionManage.getSort_model();
        }
        // Saving the list and the current code together makes the next start skip the rebuild.
        PrefUtil.saveString("SortModels", new Gson().toJson(sort_model));
        PrefUtil.saveInt("iconCode", actionManage.getIconCode());
    }

    /**
     * Rebuilds mSortModels from sort_model. A model matches when type1 or type3 equals the first
     * spinner label and type2 or type4 equals the second label. The else-if chain adds each model
     * at most once. Example: for a model with type3 "全业务类别" and type4 "全部", the default selection
     * makes only the last branch match.
     */
    private void initDatas() {
        mSortModels.clear();
        for (SortModel model : sort_model) {
            if (model.getType1().equals(currentType1) && model.getType2().equals(currentType2)) {
                mSortModels.add(model);
            } else if (model.getType3().equals(currentType1) && model.getType2().equals(currentType2)) {
                mSortModels.add(model);
            } else if (model.getType1().equals(currentType1) && model.getType4().equals(currentType2)) {
                mSortModels.add(model);
            } else if (model.getType3().equals(currentType1) && model.getType4().equals(currentType2)) {
                mSortModels.add(model);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @OnClick(R.id.ic_search)
    public void onClick() {
        // Blank input shows a toast instead of starting the search activity.
        String s = etSearch.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent(getActivity(),SearchServiceActivity.class);
            intent.putExtra("search",s);
            startActivity(intent);
        } else
            ToastUtils.showShortToast("请输入搜索内容");
    }

    class MyAdapter extends SimpleRecyclerViewAdapter<SortModel> {

        /**
         * True while in collect mode; it decides both how items are drawn and what a tap does.
         */
        boolean openCollect = false;

        public MyAdapter(int layoutRes, List<SortModel> datas) {
            super(layoutRes, datas);
        }

        @Override
        protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {
            // The icon is looked up by the resource name in resId among mipmap resources of this
            // package.
            helper.setImageResource(R.id.iv_item_icon, getResources().getIdentifier(item.resId,
                    "mipmap", getActivity().getPackageName()));
            // Exactly one of the two name views is shown and the other hidden, because recycled
            // holders keep the old visibility.
            if (item.getColorId()) {
                helper.setText(R.id.tv_type_icon_no, item.getName());
                helper.setVisible(R.id.tv_type_icon_no, true);
                helper.setVisible(R.id.tv_type_icon, false);
            } else {
                helper.setText(R.id.tv_type_icon, item.getName());
                helper.setVisible(R.id.tv_type_icon, true);
                helper.setVisible(R.id.tv_type_icon_no, false);
            }
            // The collect marker is shown only in collect mode, with a filled or empty icon
            // depending on the item's flag.
            if (openCollect) {
                helper.setVisible(R.id.iv_sort_collect, true);
                if (item.isCollect()) {
                    helper.setImageResource(R.id.iv_sort_collect, R.mipmap.ic_collect_yet);
                } else {
                    helper.setImageResource(R.id.iv_sort_collect, R.mipmap.ic_collect);
                }
            } else {
                helper.setVisible(R.id.iv_sort_collect, false);
            }

        }

        @Override
        protected void onItemClick(View v, int position) {
            // Collecting only goes one way here: an uncollected item is marked, and an already
            // collected one just shows a toast. The mark is saved on the next edit-button tap.
            if (openCollect) {
                if (!mSortModels.get(position).isCollect()) {
                    mSortModels.get(position).setCollect(true);
                } else {
                    ToastUtils.showLongToast("已收藏");
                }
                mAdapter.notifyDataSetChanged();
            } else {
                AppContext appContext = AppContext.getInstance();
                // Items not marked clickable only show a "not yet open" toast.
                if (mSortModels.get(position).getClick()) {
                    // A login-required item opens nothing if isLogin(getActivity()) is false. It
                    // also opens nothing if it needs auth and the user is not authed.
                    if (mSortModels.get(position).getNeedLogin()) {
                        if (appContext.isLogin(getActivity())) {
                            if (mSortModels.get(position).getNeedAuth()) {
                                if (appContext.isAuth()) {
                                    startIntent(position, false);
                                }
                            } else
                                startIntent(position, false);
                        }
                    } else {
                        // Items that need no login still open, using the noLogin URL base when the
                        // user is logged out.
                        if (appContext.isLogin()) {
                            startIntent(position, false);
                        } else
                            startIntent(position, true);
                    }
                } else {
                    ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
                }
            }
        }


        public boolean isOpenCollect() {
            return openCollect;
        }

        public void setOpenCollect(boolean openCollect) {
            this.openCollect = openCollect;
        }

        @Override
        protected void onItemLongClick(View view, int position) {

        }
    }

    /**
     * An item without an action list opens its URL in a web view. Otherwise ActionListActivity
     * receives the item's title, URL and action list.
     */
    private void startIntent(int position, boolean noLogin) {
        if (mSortModels.get(position).getActionList() == null)
            startWebView(mSortModels.get(position).getUrl(), WebViewActivity.class,noLogin);
        else {
            Intent intent = new Intent(getActivity(), ActionListActivity.class);
            intent.putExtra("title", mSortModels.get(position).getName());
            intent.putExtra("url", mSortModels.get(position).getUrl());
            intent.putExtra("ActionList", mSortModels.get(position).getActionList());
            startActivity(intent);
        }
    }

    /**
     * Builds the full address as base plus the page value. For example, url "x" gives
     * "...&page=x", with the current access token placed in openId. An empty url shows a toast and
     * starts nothing.
     */
    private void startWebView(String url, Class c, Boolean noLogin) {
        if (!TextUtils.isEmpty(url)) {
            String base;
            AppContext appContext = AppContext.getInstance();
            if (noLogin)
                base = "https://portal.example:443/app/index_noLogin.do?c=android&openId=" + appContext.getAccessToken()+"&page=";
            else
                base = "https://portal.example:443/app/index.do?c=android&openId="+appContext.getAccessToken()+"&page=";
            Intent intent = new Intent();
            intent.putExtra("runUrl", base+url);
            intent.setClass(getActivity(), c);
            startActivity(intent);
        } else
            ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
    }

    private final BroadcastReceiver mReceiver=new BroadcastReceiver() {//处理用户变更广播的BroadcastReceiver
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the user-change action re-runs showEdit, so the edit button follows login and
            // logout.
            if (intent.getAction().equals("com.fenbetor.action.USER_CHANGE")) {
                showEdit();
            }
        }
    };

    /**
     * 页面销毁时调用的方法
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in initView; skipping it would leave the receiver registered
        // on the activity after this fragment is destroyed.
        getActivity().unregisterReceiver(mReceiver);
    }
}
