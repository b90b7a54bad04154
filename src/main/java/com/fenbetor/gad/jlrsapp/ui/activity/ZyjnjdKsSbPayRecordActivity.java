/*
 * Lists payment records for the given bhn001 in a pull-to-refresh, load-more list, five rows per
 * page. Refresh and load-more set pageNum and isReFresh and then call initData, which sends the
 * page request through NetWorkApi.getKssbPayRecord. The callback switches to the UI thread, parses
 * queryList into ZyjnjdPayRecordModel rows appended to datas, and ends the list's refresh or
 * load-more state. The adapter shares the datas list, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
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
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdPayRecordModel;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZyjnjdKsSbPayRecordActivity extends BaseTitleBarActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.iv_kssbPayRecord_nodata)
    ImageView ivKssbPayRecordNodata;

    @BindView(R.id.xrecyclerView_kssbPayRecord)
    XRecyclerView xrecyclerView_kssbPayRecord;

    /**
     * Read from the intent extra "bhn001" and sent unchanged with every page request; if the extra
     * is absent it is null.
     */
    private String bhn001;

    /**
     * Holds the same list object as datas, so rows change by editing datas and notifying, never by
     * replacing the list.
     */
    private  SimpleRecyclerViewAdapter<ZyjnjdPayRecordModel> mAdapter;

    private boolean isReFresh; //是否下拉刷新

    private List<ZyjnjdPayRecordModel> datas ;

    /**
     * Page sent to the server, starting at 1: onLoadMore raises it and onRefresh resets it to 1.
     */
    private int pageNum;
    private int pageSize;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_zyjnjd_ks_sb_pay_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("鉴定考试申报缴费记录");

        bhn001 = getIntent().getStringExtra("bhn001");

        // Starting state: the first request is a refresh of page 1 with five rows per page.
        pageSize = 5;
        pageNum = 1;
        isReFresh = true;

        datas = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new SimpleRecyclerViewAdapter<ZyjnjdPayRecordModel>(R.layout.item_list_record_info,datas) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, ZyjnjdPayRecordModel item) {
                // BHP102, BHP101 and BHP103 are shown as received, while BHP106 is translated
                // through the PAY_CHANNEL table of zyjnjd_sb.json by AppJsonFileReader.
                helper.setText(R.id.tv_kssb_jfjl_xdsj,item.getBHP102());
                helper.setText(R.id.tv_kssb_jfjl_zfdd,item.getBHP101());
                helper.setText(R.id.tv_kssb_jfjl_zfje,item.getBHP103());
                String BHP106 = AppJsonFileReader.getValue(ZyjnjdKsSbPayRecordActivity.this,"zyjnjd_sb.json","PAY_CHANNEL",item.getBHP106());
                helper.setText(R.id.tv_kssb_jfjl_zfqd,BHP106);

                // BHP104 codes "0", "1" and "2" each pick a status label, and any other value,
                // null included, leaves the status blank.
                if("0".equals(item.getBHP104())){
                    helper.setText(R.id.tv_kssb_jfjl_jyzt,"支付成功");
                }else if("1".equals(item.getBHP104())){
                    helper.setText(R.id.tv_kssb_jfjl_jyzt,"未支付");
                }else if("2".equals(item.getBHP104())){
                    helper.setText(R.id.tv_kssb_jfjl_jyzt,"支付失败");
                }else{
                    helper.setText(R.id.tv_kssb_jfjl_jyzt,"");
                }

            }

            // Rows do nothing on tap or long press.
            @Override
            protected void onItemClick(View itemView, int position) {

            }

            @Override
            protected void onItemLongClick(View itemView, int position) {

            }
        };

        xrecyclerView_kssbPayRecord.setLayoutManager(manager);
        // This activity receives onRefresh and onLoadMore from the list.
        xrecyclerView_kssbPayRecord.setLoadingListener(this);
        xrecyclerView_kssbPayRecord.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A refresh empties the list and hides the no-data image at once, before the reply
        // arrives.
        if(isReFresh){
            if(datas!=null){
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            ivKssbPayRecordNodata.setVisibility(View.GONE);
        }

        // These copies are what the callbacks read; requestPage lets onError tell whether pageNum
        // has moved on since this request was sent.
        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        DialogUtils.showProgressDialog(ZyjnjdKsSbPayRecordActivity.this,"数据加载中...");

        // pageNum is sent rather than requestPage, but the two are equal at this point.
        NetWorkApi.getKssbPayRecord(bhn001,pageNum,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result res) {
                // Replies are handled through runOnUiThread because adapter and view changes must
                // happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        // The mode is taken when the request was sent, so a reply that overlaps a
                        // later refresh or load-more is handled in its own mode.
                        if(refresh){
                            if(datas!=null){
                                // Clearing again here also drops any rows that a load-more reply
                                // appended after this refresh started.
                                datas.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        try {
                            // A missing queryList, or a row without any of the five keys, throws
                            // JSONException, handled below; rows parsed before the failing one
                            // stay in datas.
                            JSONArray jsonArray = res.resultBody.getJSONArray("queryList");
                            if(jsonArray.length()!=0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    ZyjnjdPayRecordModel model = new ZyjnjdPayRecordModel();
                                    model.setBHP101(object.getString("BHP101"));
                                    model.setBHP102(object.getString("BHP102"));
                                    model.setBHP103(object.getString("BHP103"));
                                    model.setBHP104(object.getString("BHP104"));
                                    model.setBHP106(object.getString("BHP106"));
                                    datas.add(model);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            if(refresh){
                                xrecyclerView_kssbPayRecord.refreshComplete();
                            }else{
                                xrecyclerView_kssbPayRecord.loadMoreComplete();
                                // For example, if page 3 comes back empty, the toast appears and
                                // pageNum stays 3, so the next load-more asks for page 4.
                                if(jsonArray.length()==0){
                                    ToastUtils.showLongToast("没有更多信息了");
                                }
                            }
                        }catch (JSONException e){
                            // Even on a parse error, the list leaves its loading state in the mode
                            // this request was sent with.
                            if(refresh){
                                xrecyclerView_kssbPayRecord.refreshComplete();
                            }else{
                                xrecyclerView_kssbPayRecord.loadMoreComplete();
                            }
                            ToastUtils.showLongToast("数据解析异常");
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
                        // A failed refresh leaves the list empty, since initData already cleared
                        // it, and shows the no-data image and the error's message.
                        if(refresh){
                            xrecyclerView_kssbPayRecord.refreshComplete();
                            ivKssbPayRecordNodata.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast(e.getMessage());
                        }else{
                            xrecyclerView_kssbPayRecord.loadMoreComplete();
                            // The page is rolled back only if no later load-more has moved it. For
                            // example, if page 3 fails while pageNum is still 3, it returns to 2
                            // and the next load-more asks for page 3 again.
                            if(pageNum == requestPage){
                                pageNum--;
                            }
                            ToastUtils.showLongToast("没有更多信息了");
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1 as a refresh.
        pageNum = 1;
        isReFresh = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Rolled back when the request fails, but not when it returns nothing.
        pageNum ++;
        isReFresh = false;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog in case a pending request left it showing, so it does not
        // outlive the activity.
        DialogUtils.DismissProgressDialog();
    }
}
