/*
 * Lists online mediation cases for one of three roles chosen by the "value" extra: worker,
 * employer or mediator. Worker and mediator modes query with the logged-in user's ID number as
 * soon as the page opens. Employer mode shows a search bar and queries only when the user submits
 * a code. requestData fetches the list and replaces the contents of the datas list the adapter was
 * built on. Each row can open the case's ABE609 link in another app or start
 * ArbitrationApplyActivity for the case.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.ZxtjModel;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseAdapter;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseViewHolder;
import com.fenbetor.ylzessc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线调解(劳动者、用人单位和调解员)
 */

public class ZxtjListActivity extends BaseTitleBarActivity {

    private RecyclerView rv_base;
    private ArrayList<ZxtjModel> datas;
    /**
     * The chosen value is sent as its decimal string with each query, for example "2" in employer
     * mode.
     */
    public static int VALUE_LDZ = 1; // 劳动者在线调解
    public static int VALUE_YRRDW = 2; // 用人单位在线调解
    public static int VALUE_TJY = 3; // 调解员在线调解
    private BaseAdapter<ZxtjModel> adapter;
    private int value;

    /**
     * Query key: the user's ID number in worker and mediator modes, and the typed search text in
     * employer mode.
     */
    private String aac; //默认为身份证
    private EditText et_search_text;
    private View iv_search;
    private View ll_search;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_list_base_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarLeftBack();
        rv_base = (RecyclerView) findViewById(R.id.rv_base);
        et_search_text = (EditText) findViewById(R.id.et_search_text);
        iv_search = findViewById(R.id.iv_search);
        ll_search = findViewById(R.id.ll_search);


        // A missing extra falls back to worker mode.
        value = getIntent().getIntExtra("value", VALUE_LDZ);
        String title;
        User userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null) {
            aac = userInfo.getAac002(); //身份证
        }
        // Employer mode needs no login; the key is cleared here and filled from the search box on
        // each request.
        if (value == VALUE_YRRDW) {
            aac = "";
            title = "用人单位在线调解";
        } else {
            // Without a login the method stops here, so no list, adapter or search listeners are
            // set up and the page stays empty.
            if (userInfo == null) {
                ToastUtils.showLongToast("尚未登录");
                return;
            }
            aac = userInfo.getAac002(); //身份证
            title = value == VALUE_TJY ? "调解员在线调解" : "劳动者在线调解";
        }

        ll_search.setVisibility(value == VALUE_YRRDW ? View.VISIBLE : View.GONE);
        setTitleBarText(title);
        datas = new ArrayList<>();
        rv_base.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the datas reference, which is why requestData refills that same list
        // instead of assigning a new one.
        adapter = new BaseAdapter<ZxtjModel>(this, datas, R.layout.item_line_mediate) {
            @Override
            protected void convert(BaseViewHolder vh, final ZxtjModel model, int pos) {
                vh.setTvText(R.id.tv_apply_name, model.getAAAC003());
                vh.setTvText(R.id.tv_respondent, model.getBAAB004());
                vh.setTvText(R.id.tv_matter, model.getDABC205());
                vh.setTvText(R.id.tv_case_reason, model.getDABC201());
                vh.setTvText(R.id.tv_account_tx, model.getABE607());
                vh.setTvText(R.id.tv_pwd_tx, model.getABE608());

                View btn_enter = vh.retrieveView(R.id.btn_enter);
                View btn_upload = vh.retrieveView(R.id.btn_upload);

                btn_enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty link makes the button do nothing; otherwise the link is handed
                        // to ACTION_VIEW so whichever app handles it opens it.
                        if (!TextUtils.isEmpty(model.getABE609())) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(model.getABE609());
                            intent.setData(content_url);
                            startActivity(intent);
                        }

                    }
                });

                btn_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ABZ422 = model.getABZ422();
                        // In employer mode this is the code from the last search request, even if
                        // the box has been edited since.
                        String AAB998 = aac;
                        Intent intent = new Intent(ZxtjListActivity.this, ArbitrationApplyActivity.class);
                        intent.putExtra("ABZ422", ABZ422);
                        intent.putExtra("AAB998", AAB998);
                        startActivity(intent);
                    }
                });
            }
        };
        rv_base.setAdapter(adapter);


        et_search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestData();
                }
                // Returning false leaves the key event to the default handling after the search
                // has started.
                return false;
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });

        // Employer mode waits for a typed code instead of loading at once.
        if (value != VALUE_YRRDW) {
            requestData();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void initData() {

    }

    private void requestData() {
        hideSoftKeyboard();
        // Only employer mode reads the box; an empty box stops with a prompt before any request.
        if (value == VALUE_YRRDW) {
            aac = et_search_text.getText().toString();
            if (TextUtils.isEmpty(aac)) {
                ToastUtil.showToast(this, "请输入统一社会信用代码");
                return;
            }
        }
        DialogUtils.showProgressDialog(this, "数据加载中...");
        NetWorkApi.queryZxtjList(aac, String.valueOf(value), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                // A resultCode other than 1 leaves the current list unchanged; a missing
                // "queryList" array or bad JSON shows the exception message.
                if (result.resultCode == 1) {
                    try {
                        String json = result.resultBody.getJSONArray("queryList").toString();
                        List<ZxtjModel> tempDatas = new Gson().fromJson(json, new TypeToken<List<ZxtjModel>>() {}.getType());
                        // The list is cleared only after parsing succeeds, so a bad response keeps
                        // the old rows.
                        datas.clear();
                        datas.addAll(tempDatas);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        ToastUtil.showSuperToast(ZxtjListActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtil.showSuperToast(ZxtjListActivity.this, e.getMessage());
            }
        });
    }
}
