/*
 * Shows the user's messages as a paged list fetched from the server. It reloads the list on
 * pull-to-refresh, adds the next page on scroll-to-end, and opens a message's hyperlink in
 * WebViewActivity when its row is tapped. initView binds the views and builds the adapter over the
 * shared datas list. initData, which onRefresh and onLoadMore also run, checks login, shows a
 * progress dialog and calls NetWorkApi.getMsgs with pageNum and pageSize. Callers must set
 * isReFresh before initData, because it decides whether the list is cleared and which
 * XRecyclerView completion call ends the gesture.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.MessagesModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 消息中心
 */

public class NewsCenterActivity extends BaseTitleBarActivity implements XRecyclerView.LoadingListener {


    @BindView(R.id.xrecyclerView_msg)
    XRecyclerView xRecyclerView_msg;
    @BindView(R.id.iv_msg_nodata)
    ImageView ivMsgNodata;
    /**
     * pageSize is the number of messages asked for per request (4, from initView). pageNum is the
     * 1-based page being requested: after the first load it is 1, onLoadMore makes it 2, and a
     * failed load-more sets it back to 1 so the next scroll asks for page 2 again.
     */
    private int pageSize, pageNum;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; onRefresh and
     * onLoadMore set it before calling initData.
     */
    private boolean isReFresh;

    /**
     * The adapter renders this same list object, so rows appear only after it is changed and the
     * adapter is notified.
     */
    private List<MessagesModel> datas;
    private SimpleRecyclerViewAdapter<MessagesModel> mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("消息中心");

        pageSize = 4;
        pageNum = 1;
        isReFresh = true;
        datas = new ArrayList<>();
        LinearLayoutManager manager = new
                LinearLayoutManager(this);

        // Each row binds one MessagesModel into item_msg_center and shows the same fixed icon for
        // every message.
        mAdapter = new SimpleRecyclerViewAdapter<MessagesModel>(R.layout.item_msg_center, datas) {

            @Override
            protected void convert(SimpleRecyclerViewHolder helper, MessagesModel model) {


                // An empty or null title hides the whole title row, while content and time are
                // still shown.
                if (TextUtils.isEmpty(model.getMsg_title())) {
                    helper.setVisible(R.id.ll_msg_title, false);
                } else {
                    helper.setVisible(R.id.ll_msg_title, true);
                }
                helper.setText(R.id.tv_news_title, model.getMsg_title());
                helper.setText(R.id.tv_news_content, model.getMsg_content());
                helper.setText(R.id.tv_news_time, model.getMsg_time());
                helper.setImageResource(R.id.img_news, R.mipmap.ic_ping_main);
            }

            @Override
            protected void onItemClick(View view, int position) {
                String hyperlink;
                // The position indexes datas directly, and a message with no hyperlink ignores the
                // tap.
                hyperlink = datas.get(position).getHyperlink();
                if (!TextUtils.isEmpty(hyperlink)) {
                    Intent intent = new Intent();
                    // WebViewActivity receives the link under the "runUrl" extra key.
                    intent.putExtra("runUrl", hyperlink);
                    intent.setClass(NewsCenterActivity.this, WebViewActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        xRecyclerView_msg.setLayoutManager(manager);

        xRecyclerView_msg.setLoadingListener(this);
        xRecyclerView_msg.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A user who is not logged in has the screen closed before any request is made.
        if (!AppContext.getInstance().isLogin(this)) {
            finish();
            return;
        }
        // On a refresh the old rows and the no-data image are removed before the request, so stale
        // messages are not shown while loading.
        if (isReFresh) {
            if (datas != null) {
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            ivMsgNodata.setVisibility(View.GONE);
        }
        DialogUtils.showProgressDialog(this, "数据加载中...");
        NetWorkApi.getMsgs(pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                try {
                    // On a refresh the list is cleared again when the response arrives, so it
                    // holds only the rows of this response.
                    if (isReFresh && datas != null) {
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // A response without "queryList", or an item missing any of the keys read
                    // below, throws JSONException and goes to the catch branch.
                    final JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if (0 == jsonArray.length()) {
                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MessagesModel model = new MessagesModel();
                            model.setMsg_title(jsonArray.getJSONObject(i).getString("title"));
                            model.setMsg_content(jsonArray.getJSONObject(i).getString("content"));
                            String sst = jsonArray.getJSONObject(i).getString("send_time");
                            // drop the fractional seconds, if any
                            int dot = sst.indexOf(".");
                            // The send_time is cut at its first dot, so "10:15:30.000" becomes
                            // "10:15:30", and a value with no dot is kept whole.
                            model.setMsg_time(dot >= 0 ? sst.substring(0, dot) : sst);
                            model.setMsg_type(jsonArray.getJSONObject(i).getString("app_msg_type"));
                            model.setHyperlink(jsonArray.getJSONObject(i).getString("hyperlink"));
                            datas.add(model);
                        }
                    }
                    // The adapter notification and the completion calls are posted to the UI
                    // thread, because the callback may run elsewhere.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            if (isReFresh) {
                                xRecyclerView_msg.refreshComplete();
                            } else {
                                xRecyclerView_msg.loadMoreComplete();
                                // An empty page on load-more means the end was reached; pageNum
                                // stays at the empty page number.
                                if (0 == jsonArray.length()) {
                                    ToastUtils.showShortToast("没有更多消息了");
                                }
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The progress dialog was already hidden above, so a parse failure only needs
                    // to end the pull or load gesture and report the error.
                    if (isReFresh) {
                        xRecyclerView_msg.refreshComplete();
                    } else {
                        xRecyclerView_msg.loadMoreComplete();
                    }
                    ToastUtils.showShortToast("数据解析异常");
                }
            }

            @Override
            public void onError(final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        // A failed refresh leaves the list empty, so the no-data image is shown
                        // along with the exception message.
                        if (isReFresh) {
                            xRecyclerView_msg.refreshComplete();
                            ivMsgNodata.setVisibility(View.VISIBLE);
                            ToastUtils.showShortToast(e.getMessage());
                        } else {
                            xRecyclerView_msg.loadMoreComplete();
                            // This undoes the increment from onLoadMore, so a failed page is
                            // requested again next time.
                            pageNum--;
                            ToastUtils.showShortToast("没有更多消息了");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from the first page.
        pageNum = 1;
        isReFresh = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        isReFresh = false;
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed here so it does not outlive the activity while a
        // request is still pending.
        DialogUtils.DismissProgressDialog();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_news_center;
    }
}
