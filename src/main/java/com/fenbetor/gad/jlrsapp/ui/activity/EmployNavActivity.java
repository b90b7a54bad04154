/*
 * Shows the employment and entrepreneurship menu as a list of named icons. initData fills a fixed
 * list of eleven items, and clicking a row opens the next screen with that row's name. The "社保补贴"
 * row always goes to ServiceSecondActivity with isNeedCloseCollection set. Every other row goes to
 * ServiceType2Activity with isJycy set and forwards this screen's own isNeedCloseCollection flag
 * only when it is true.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.SortModel;

import java.util.ArrayList;

public class EmployNavActivity extends BaseTitleBarActivity {

    @BindView(R.id.recyclerview_employ_nav)
    RecyclerView recyclerviewEmployNav;
    private ArrayList<SortModel> mSortModels;
    private SimpleRecyclerViewAdapter<SortModel> mAdapter;

    /**
     * Taken from the launching intent, defaulting to false. It is forwarded only to
     * ServiceType2Activity, and only when true.
     */
    private boolean isNeedCloseCollection;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就业创业");
        isNeedCloseCollection=getIntent().getBooleanExtra("isNeedCloseCollection",false);
        mSortModels = new ArrayList<>();
        recyclerviewEmployNav.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SimpleRecyclerViewAdapter<SortModel>(R.layout.item_icon, mSortModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, SortModel item) {
                helper.setText(R.id.tv_type_icon, item.getName());
                // The icon is looked up by name among mipmap resources in this package. A name
                // with no match gives id 0.
                helper.setImageResource(R.id.iv_item_icon, getResources().getIdentifier(item.getResId(), "mipmap", getPackageName()));
            }

            @Override
            protected void onItemClick(View view, int position) {
                // Routing depends on an exact match of the display name, so renaming that item in
                // initData changes where it leads.
                if (mSortModels.get(position).getName().equals("社保补贴")) {
                    Intent i = new Intent();
                    i.putExtra("name", mSortModels.get(position).getName());
                    i.setClass(EmployNavActivity.this, ServiceSecondActivity.class);
                    i.putExtra("isNeedCloseCollection",true);
                    i.putExtra("title", mSortModels.get(position).getName());
                    startActivity(i);

                } else {
                    Intent intent = new Intent(EmployNavActivity.this, ServiceType2Activity.class);
                    intent.putExtra("name", mSortModels.get(position).getName());
                    intent.putExtra("isJycy", true);
                    if(isNeedCloseCollection){
                        intent.putExtra("isNeedCloseCollection",true);
                    }
                    startActivity(intent);
                }
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        recyclerviewEmployNav.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Clearing first keeps repeated initData calls from duplicating the eleven items.
        mSortModels.clear();
        mSortModels.add(new SortModel("个人信息完善", "ic_jycy_grxx"));
        mSortModels.add(new SortModel("就业登记", "ic_jycy_jysyxx"));
        mSortModels.add(new SortModel("失业登记", "ic_jycy_jysyxx"));
        mSortModels.add(new SortModel("城镇零就业家庭申报", "ic_jycy_jyyz"));
        mSortModels.add(new SortModel("就业困难人员申请", "ic_jycy_jyyz"));
        mSortModels.add(new SortModel("社保补贴", "ic_jycy_ldl"));
        mSortModels.add(new SortModel("创业培训学员管理", "ic_jycy_cypx"));
        mSortModels.add(new SortModel("创业担保贷款", "ic_jycy_cypx"));
        mSortModels.add(new SortModel("职业技能培训", "ic_jycy_jyyz"));
        mSortModels.add(new SortModel("初创补贴", "ic_jycy_ccbt"));
        mSortModels.add(new SortModel("劳务经纪人带动就业", "ic_jycy_lwjjrddcy"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only for a logged-in user. b picks the no-login index page or the normal one. The page
     * parameter is the given url appended to the end, and openId carries the access token. An
     * empty url only shows a "not yet open" toast.
     */
    private void startWebView(String url, Class calss, Boolean b) {
        if (AppContext.getInstance().isLogin(this)) {
            if (!TextUtils.isEmpty(url)) {
                AppContext appContext = AppContext.getInstance();
                Intent i = new Intent();
                i.putExtra("runUrl",
                        (b ? "https://wx.hrss.example:443" + "/jlrsAPPYW/index_noLogin.do?c=android&openId=" + appContext.getAccessToken() + "&page="
                                : "https://wx.hrss.example:443" + "/jlrsAPPYW/index.do?c=android&openId=" + appContext.getAccessToken() + "&page=") + url);
                i.setClass(this, calss);
                startActivity(i);
            } else {
                ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
            }
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_nav;
    }
}
