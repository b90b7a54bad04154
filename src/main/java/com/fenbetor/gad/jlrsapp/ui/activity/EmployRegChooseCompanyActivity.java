package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdChooseModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 选择就业单位：按单位名称分页查询，选中的单位名称 codeName 与单位编号 codeValue 以结果码 0 返回；
 * 没有选择就返回时带回打开时传入的 codeName、codeValue
 */
public class EmployRegChooseCompanyActivity extends BaseTitleBarActivity implements XRecyclerView.LoadingListener {

    private static final int SIZE = 15;

    private ClearEditText etJyCompany;
    private ImageView ivJyCompanyNodata;
    private XRecyclerView xRecyclerView;

    private ArrayList<ZyjnjdChooseModel> datas;
    private SimpleRecyclerViewAdapter<ZyjnjdChooseModel> adapter;

    /**
     * 当前查询的单位名称（空为全部）和页数
     */
    private String aab004 = "";
    private int cpage = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_choose_company;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("选择就业单位");

        Intent intent = new Intent();
        intent.putExtra("codeName", getIntent().getStringExtra("codeName"));
        intent.putExtra("codeValue", getIntent().getStringExtra("codeValue"));
        setResult(0, intent);

        etJyCompany = findViewById(R.id.et_jy_company);
        ivJyCompanyNodata = findViewById(R.id.iv_jy_company_nodata);
        xRecyclerView = findViewById(R.id.xrecyclerView_jy_company_choose);

        datas = new ArrayList<>();
        adapter = new SimpleRecyclerViewAdapter<ZyjnjdChooseModel>(R.layout.item_jy_address_choose, datas) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, ZyjnjdChooseModel item) {
                helper.setText(R.id.tv_action_title, item.getCodeName());
            }

            @Override
            protected void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("codeName", datas.get(position).getCodeName());
                intent.putExtra("codeValue", datas.get(position).getCodeValue());
                setResult(0, intent);
                finish();
            }
        };
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setAdapter(adapter);

        etJyCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @Override
    protected void initData() {
        getCompany(true);
    }

    private void search() {
        aab004 = etJyCompany.getText().toString().trim();
        getCompany(true);
    }

    private void getCompany(final boolean refresh) {
        if (refresh) {
            cpage = 1;
        }
        DialogUtils.showProgressDialog(this, "数据加载中...");
        NetWorkApi.getJyCompany(aab004, cpage, SIZE, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        if (refresh) {
                            datas.clear();
                        }
                        JSONArray queryList = result.resultBody.optJSONArray("queryList");
                        int count = queryList == null ? 0 : queryList.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject company = queryList.optJSONObject(i);
                            datas.add(new ZyjnjdChooseModel(company.optString("aab004"), company.optString("aab001")));
                        }
                        adapter.notifyDataSetChanged();
                        ivJyCompanyNodata.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                        if (refresh) {
                            xRecyclerView.refreshComplete();
                        } else {
                            xRecyclerView.loadMoreComplete();
                            if (count == 0) {
                                ToastUtils.showShortToast("没有更多数据了");
                            }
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
                        if (refresh) {
                            xRecyclerView.refreshComplete();
                        } else {
                            cpage--;
                            xRecyclerView.loadMoreComplete();
                        }
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        getCompany(true);
    }

    @Override
    public void onLoadMore() {
        cpage++;
        getCompany(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.DismissProgressDialog();
    }
}
