/*
 * Lists online hearing cases for the user role given in the "type" extra, and lets each row open
 * the meeting room, the evidence list or the signing screen. initView resolves the role, then uses
 * it to pick AAC147, the title and whether the search bar is shown. It builds the adapter over
 * datas and routes the keyboard search action and the search icon to requestData. requestData
 * queries the list through NetWorkApi. It replaces datas on success and empties it on error. For
 * VALUE_YRRDW the first load waits for a typed credit code; every other role loads at once with
 * the logged-in user's Aac002.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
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

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.ZxslModel;
import com.fenbetor.gad.jlrsapp.ui.activity.xycall.JoinMeetingActivity;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseAdapter;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseViewHolder;
import com.fenbetor.ylzessc.utils.ToastUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线审理列表
 */
public class ZxslListActivity extends BaseTitleBarActivity {

    private RecyclerView rv_base;
    private ArrayList<ZxslModel> datas;
    private BaseAdapter<ZxslModel> adapter;
    private View iv_search;
    private EditText et_search_text;
    /**
     * Identifier sent with the list query and forwarded to the evidence list: empty for
     * VALUE_YRRDW, otherwise the logged-in user's getAac002().
     */
    private String AAC147;
    private View ll_search;
    /**
     * Role string from the "type" extra; initView guarantees it is non-empty before any equals
     * call.
     */
    private String userType;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_list_base_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarLeftBack();

        rv_base = findViewById(R.id.rv_base);
        et_search_text = findViewById(R.id.et_search_text);
        iv_search = findViewById(R.id.iv_search);
        ll_search = findViewById(R.id.ll_search);


        userType = getIntent().getStringExtra("type");
        // A missing or empty extra (getStringExtra returns null when absent) falls back to
        // VALUE_LDZ, so the later equals calls never run on null.
        if (TextUtils.isEmpty(userType)) {
            userType = ZxslZJListActivity.VALUE_LDZ;
        }
        User userInfo = AppContext.getInstance().getUserInfo();
        if (userType.equals(ZxslZJListActivity.VALUE_YRRDW)) {
            AAC147 = "";
        } else {
            AAC147 = userInfo.getAac002();
        }
        // Only VALUE_YRRDW types a credit code, so the search bar is hidden for the other roles.
        ll_search.setVisibility(userType.equals(ZxslZJListActivity.VALUE_YRRDW) ? View.VISIBLE : View.GONE);


        String tip;
        if (userType.equals(ZxslZJListActivity.VALUE_YRRDW)) {
            AAC147 = "";
            tip = "用人单位在线审理";
        } else {
            tip = "劳动者在线审理";
        }
        // Runs after the if/else, so VALUE_ZCY first gets the worker title and then this one
        // replaces it; any other unknown role keeps the worker title.
        if (userType.equals(ZxslZJListActivity.VALUE_ZCY)) {
            tip = "仲裁员在线审理";
        }
        setTitleBarText(tip);

        datas = new ArrayList<>();
        rv_base.setLayoutManager(new LinearLayoutManager(this));
        // convert sets new listeners on every bind, each capturing that row's entity, so a
        // recycled row view opens the case it currently shows.
        adapter = new BaseAdapter<ZxslModel>(this, datas, R.layout.item_line_hear) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, final ZxslModel entity, int position) {
                viewHolder.setTvText(R.id.tv_case_id, entity.getABB708());
                viewHolder.setTvText(R.id.tv_apply_name, entity.getABB703());
                viewHolder.setTvText(R.id.tv_respondent, entity.getABB704());
                viewHolder.setTvText(R.id.tv_case_reason, entity.getABB781());

                // 进入研讨室
                View btn_enter = viewHolder.retrieveView(R.id.btn_enter);
                // 证据上传
                View btn_upload = viewHolder.retrieveView(R.id.btn_upload);
                View btn_sign = viewHolder.retrieveView(R.id.btn_sign);
                // The case's ABB601 value is passed to the meeting screen as "roomId".
                btn_enter.setOnClickListener(v -> {
                    Intent intent = new Intent(ZxslListActivity.this, JoinMeetingActivity.class);
                    intent.putExtra("roomId", entity.getABB601());
                    startActivity(intent);
                });
                // The evidence list receives AAC147, the case's ABZ301 and ABB708, and the role.
                // For VALUE_YRRDW it also receives the search box text as AAB998, read at click
                // time, so text edited after the last search is what gets sent.
                btn_upload.setOnClickListener(v -> {
                    Intent intent = new Intent(ZxslListActivity.this, ZxslZJListActivity.class);
                    String abz301 = entity.getABZ301();
                    String ABB708 = entity.getABB708();
                    intent.putExtra("AAC147", AAC147);
                    intent.putExtra("ABZ301", abz301);
                    intent.putExtra("ABB708", ABB708);
                    if (userType.equals(ZxslZJListActivity.VALUE_YRRDW)) {

                    }
                    if (userType.equals(ZxslZJListActivity.VALUE_YRRDW)) {
                        intent.putExtra("AAB998", et_search_text.getText().toString());
                    }
                    intent.putExtra("type", userType);
                    startActivity(intent);
                });
                // The signing screen needs only ABZ301, which ZxslSignBookActivity reads when it
                // fetches the document.
                btn_sign.setOnClickListener(v -> {
                    Intent intent = new Intent(ZxslListActivity.this, ZxslSignBookActivity.class);
                    intent.putExtra("ABZ301", entity.getABZ301());
                    startActivity(intent);
                });
            }
        };
        rv_base.setAdapter(adapter);

        et_search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        requestData();
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        iv_search.setOnClickListener(v -> requestData());

        // VALUE_YRRDW skips the automatic load because requestData would reject the still-empty
        // search box with a toast.
        if (!userType.equals(ZxslZJListActivity.VALUE_YRRDW)) {
            requestData();
        }
    }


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

    /**
     * For VALUE_YRRDW the search text is sent as ABB708, and an empty box stops with a toast
     * before any dialog or request. Other roles send an empty ABB708 and their Aac002 as AAC147.
     * Either way the progress dialog opened here is closed in both callbacks.
     */
    private void requestData() {
        hideSoftKeyboard();
        String ABB708 = "";
        if (userType.equals(ZxslZJListActivity.VALUE_YRRDW)) {
            ABB708 = et_search_text.getText().toString();
            if (TextUtils.isEmpty(ABB708)) {
                ToastUtil.showToast(ZxslListActivity.this, "请输入统一社会信用代码");
                return;
            }
        }

        DialogUtils.showProgressDialog(this, "数据加载中...");
        NetWorkApi.queryLineHearList(AAC147, ABB708, String.valueOf(userType), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                // Other result codes arrive in onError, which clears the old rows and shows the
                // message.
                if (result.resultCode == 1) {
                    try {
                        // Rows come from the "queryList" array in the result body, which Gson
                        // parses into ZxslModel objects. They replace the old rows rather than
                        // being appended, so repeated searches do not duplicate cases. A missing
                        // key or bad JSON shows the exception message and leaves the previous rows
                        // in place.
                        JSONArray resultBody = result.resultBody.getJSONArray("queryList");
                        List<ZxslModel> list = new Gson().fromJson(resultBody.toString(), new TypeToken<List<ZxslModel>>() {
                        }.getType());
                        datas.clear();
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        ToastUtil.showSuperToast(ZxslListActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                // Clearing on error keeps rows from an earlier search from showing under a failed
                // one.
                datas.clear();
                adapter.notifyDataSetChanged();
                ToastUtil.showSuperToast(ZxslListActivity.this, e.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
    }
}
