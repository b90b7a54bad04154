/*
 * Shows the logged-in user's skill-appraisal exam applications in a paged list with
 * pull-to-refresh and load-more. initView builds an adapter over the shared list datas, and
 * initData fetches one page through NetWorkApi.getKssbInfo and appends the parsed rows on the UI
 * thread. onRefresh and onLoadMore set pageNum and isReFresh before calling initData, and the
 * callbacks read isReFresh to decide whether to clear the list, whether to show the no-data image
 * and which XRecyclerView completion to signal. Each row's status text and button follow the
 * review code CAE011 and the payment flag BHN045.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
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
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdKsSbModel;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技能鉴定申请结果查询页面
 */

public class ZyjnjdKsSbResultActivity extends BaseTitleBarActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.xrecyclerView_kssbjg)
    XRecyclerView xrecyclerView_kssbjg;

    @BindView(R.id.iv_sb_nodata)
    ImageView ivSbNodata;


    /**
     * Id-card number, shown on every row and sent with each query.
     */
    private String aac002;
    /**
     * Name, read from getAae004, shown on every row and sent with each query.
     */
    private String aac003;
    /**
     * Rows handed to the adapter; the code clears and appends to this list, then calls
     * notifyDataSetChanged.
     */
    private List<ZyjnjdKsSbModel> datas;
    /**
     * Rows per request, fixed at 5 in initView.
     */
    private int pageSize;
    /**
     * 1-based page number for the next request.
     */
    private int pageNum;
    /**
     * True means the response replaces the list; false means it is appended as a further page.
     */
    private boolean isReFresh;
    private SimpleRecyclerViewAdapter<ZyjnjdKsSbModel> mAdapter;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_zyjnjd_ks_sb_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("鉴定考试申报结果");

        // Starts in the same state onRefresh sets, so the first request replaces the list with
        // page 1.
        pageSize = 5;
        pageNum = 1;
        isReFresh = true;

        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new SimpleRecyclerViewAdapter<ZyjnjdKsSbModel>(R.layout.item_zyjnjd_kssb,datas) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, final ZyjnjdKsSbModel model) {
                // Name and id-card come from the activity fields, not the model, so every row
                // shows the same user.
                helper.setText(R.id.tv_kssb_name, FormatUtils.formatName(aac003));
                helper.setText(R.id.tv_kssb_idcard,FormatUtils.formatIdCard(aac002));
                // The raw ACA111 code is turned into display text by a lookup in zyjnjd_sb.json;
                // CAE053 is looked up the same way below.
                helper.setText(R.id.tv_kssb_sbzy, AppJsonFileReader.getValue(ZyjnjdKsSbResultActivity.this,"zyjnjd_sb.json","ACA111",model.getACA111()));
                helper.setText(R.id.tv_kssb_sbdj,model.getAAC015());
                helper.setText(R.id.tv_kssb_shjg,AppJsonFileReader.getValue(ZyjnjdKsSbResultActivity.this,"zyjnjd_sb.json","ORGINFO",model.getCAE053()));
                helper.setText(R.id.tv_kssb_sbsj,model.getAAE036());
                // CAE011 "0" is unreviewed and "2" is rejected; "1" is reviewed, and then BHN045
                // "0" gives the pay prompt and "1" gives the payment-record button.
                if ("0".equals(model.getCAE011())){ //未审核
                    helper.setText(R.id.tv_kssb_shzt,"未审核");
                    helper.setText(R.id.btn_kssb_jfqk,"未审核");
                    helper.setBackgroundColor(R.id.btn_kssb_jfqk,getResources().getColor(R.color.zyjnjd_sbjg_btn_wsh));
                }else if("1".equals(model.getCAE011())){//已审核
                    helper.setText(R.id.tv_kssb_shzt,"已审核");
                    if ("0".equals(model.getBHN045())){//未支付
                        helper.setText(R.id.btn_kssb_jfqk,"去支付");
                        helper.setBackgroundColor(R.id.btn_kssb_jfqk,getResources().getColor(R.color.zyjnjd_sbjg_btn_qzf));
                    }else if("1".equals(model.getBHN045())){
                        helper.setText(R.id.btn_kssb_jfqk,"查看缴费记录");
                        helper.setBackgroundColor(R.id.btn_kssb_jfqk,getResources().getColor(R.color.zyjnjd_sbjg_btn_jfjl));
                    }
                }else if ("2".equals(model.getCAE011())){//审核未通过
                    helper.setText(R.id.tv_kssb_shzt,"审核未通过");
                    helper.setText(R.id.btn_kssb_jfqk,"审核未通过");
                    helper.setBackgroundColor(R.id.btn_kssb_jfqk,getResources().getColor(R.color.zyjnjd_sbjg_btn_shbtg));
                }
                helper.getView(R.id.btn_kssb_jfqk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a paid row ("1") reacts, opening ZyjnjdKsSbPayRecordActivity with
                        // BHN001 as extra "bhn001"; for any other BHN045 value the click has no
                        // effect.
                        String bhn001 = model.getBHN001();
                        if ("1".equals(model.getBHN045())){   //已支付，查看缴费记录
                            startActivity(new Intent(ZyjnjdKsSbResultActivity.this,ZyjnjdKsSbPayRecordActivity.class).putExtra("bhn001",bhn001));
                        }
                    }
                });
            }

            @Override
            protected void onItemClick(View view, int position) {

            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        xrecyclerView_kssbjg.setLayoutManager(manager);
        xrecyclerView_kssbjg.setLoadingListener(this);
        xrecyclerView_kssbjg.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

        aac002 = AppContext.getInstance().getUserInfo().getAac002();
        aac003 = AppContext.getInstance().getUserInfo().getAae004();


        // A refresh empties the list and hides the no-data image before the request, so old rows
        // are not shown while loading.
        if(isReFresh){
            if (datas!=null){
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            ivSbNodata.setVisibility(View.GONE);
        }
        DialogUtils.showProgressDialog(this,"数据加载中...");
        NetWorkApi.getKssbInfo(aac002, aac003, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                // List and view updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        // If two refreshes overlap, each response clears before appending, so the
                        // list ends up with one page, not two.
                        if(isReFresh && datas != null){     //数据回来就清楚数据，防止网络慢重复刷新
                            datas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        try {
                            // A missing queryList array or row key throws JSONException, which the
                            // catch below reports as a parse error.
                            JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                            // For example, a refresh that returns 3 rows shows those 3; a refresh
                            // that returns an empty array shows the no-data image; an empty
                            // load-more only shows the no-more toast.
                            if(jsonArray.length()!=0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ZyjnjdKsSbModel model = new ZyjnjdKsSbModel();
                                    model.setAAC015(jsonObject.getString("AAC015"));
                                    model.setAAE036(jsonObject.getString("AAE036"));
                                    model.setACA111(jsonObject.getString("ACA111"));
                                    model.setBHN045(jsonObject.getString("BHN045"));
                                    model.setCAE011(jsonObject.getString("CAE011"));
                                    model.setCAE053(jsonObject.getString("CAE053"));
                                    model.setBHN001(jsonObject.getString("BHN001"));
                                    datas.add(model);
                                }
                            }else if(isReFresh){
                                ivSbNodata.setVisibility(View.VISIBLE);
                            }

                            mAdapter.notifyDataSetChanged();
                            if(isReFresh){
                                xrecyclerView_kssbjg.refreshComplete();
                            }else{
                                xrecyclerView_kssbjg.loadMoreComplete();
                                if(jsonArray.length()==0){
                                    ToastUtils.showLongToast("没有更多信息了");
                                }
                            }
                        } catch (JSONException e1) {
                            // Stops whichever spinner the current request started.
                            if(isReFresh)
                                xrecyclerView_kssbjg.refreshComplete();
                            else
                                xrecyclerView_kssbjg.loadMoreComplete();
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
                        // A failed refresh leaves the list empty, shows the no-data image and
                        // shows the error's message.
                        if(isReFresh) {
                            xrecyclerView_kssbjg.refreshComplete();
                            ivSbNodata.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast(e.getMessage());
                        }else{
                            xrecyclerView_kssbjg.loadMoreComplete();
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again: 2 becomes 3 before the request and goes back to
                            // 2 on error.
                            pageNum--;
                            ToastUtils.showLongToast("没有更多信息了");
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onRefresh() {
        // Back to the first page; initData then clears the list.
        pageNum = 1;
        isReFresh = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request, so after page 1 is loaded this asks for page
        // 2.
        pageNum++;
        isReFresh = false;
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from a pending request, so it does not outlive the
        // activity.
        DialogUtils.DismissProgressDialog();
    }
}
