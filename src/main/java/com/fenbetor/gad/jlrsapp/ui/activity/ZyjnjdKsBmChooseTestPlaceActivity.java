/*
 * Lists exam sites for a sign-up in a paged pull-to-refresh list and passes the chosen site on to
 * the next step. initData picks one of three site queries from what the shared entrance model from
 * AppContext already holds. Each query's callback fills datas and ends the list's refresh or
 * load-more indicator. Pull-down and scroll-to-end reach onRefresh and onLoadMore, which set
 * pageNum and isReFresh before calling initData. Each row's buttons write that site's institution
 * ID, name and place into the shared model and open the next screen, and onDestroy clears those
 * three values again.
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
import com.fenbetor.gad.jlrsapp.model.ZyjnjdBmChooseTestPlaceModel;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：报名选择考试地点
 */
public class ZyjnjdKsBmChooseTestPlaceActivity extends BaseTitleBarActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerview_test_places)
    XRecyclerView mRecyclerView;

    @BindView(R.id.iv_sb_nodata)
    ImageView ivSbNodata;

    //数据集合
    private ArrayList<ZyjnjdBmChooseTestPlaceModel> datas = new ArrayList<>();
    /**
     * Built in initView over datas. Every change to datas is followed by notifyDataSetChanged so
     * the rows match the list.
     */
    private SimpleRecyclerViewAdapter<ZyjnjdBmChooseTestPlaceModel> mAdapter;
    /**
     * Page number sent with each query. onRefresh resets it to 1, and onLoadMore adds one before
     * the request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * True for the first load or a pull-down, false for load-more. initData clears the list only
     * when it is true. Each query copies it at call time to choose between refreshComplete and
     * loadMoreComplete.
     */
    private boolean isReFresh = true;
    /**
     * Lets only the first query show the blocking progress dialog; initData sets it false right
     * after that query starts.
     */
    private boolean isFirstEnter = true;
    /**
     * Query parameters copied from the entrance model in initData; testArrangeID is sent only by
     * getKswdByKssj.
     */
    private String profession,grade,testArrangeID;

    //zyjnjd的入口信息
    private ZyjnjdEntranceModel zyjnjdEntranceInfo = AppContext.getInstance().getZyjnjdEntranceInfo();

    /**
     * 加载界面布局文件（需在此方法内使用ButterKnife绑定控件）
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because mRecyclerView and ivSbNodata are null until it runs.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("考试申报考试地点选择入口");
        //设置LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        //设置adapter
        mAdapter = new SimpleRecyclerViewAdapter<ZyjnjdBmChooseTestPlaceModel>(R.layout.item_zyjnjd_choose_test_place,datas) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, final ZyjnjdBmChooseTestPlaceModel model) {
                helper.setText(R.id.tv_jd_institution,model.getJdInstitution());
                helper.setText(R.id.tv_test_place,model.getTestPlace());
                helper.setOnClickListener(R.id.btn_zyjnjd_bm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zyjnjdEntranceInfo.setJdInstitutionID(model.getJdInstitutionID());
                        zyjnjdEntranceInfo.setJdInstitution(model.getJdInstitution());
                        zyjnjdEntranceInfo.setTestPlace(model.getTestPlace());
                        Intent intent = new Intent(ZyjnjdKsBmChooseTestPlaceActivity.this, ZyjnjdKsBmActivity.class);
                        startActivity(intent);
                    }
                });
                helper.setOnClickListener(R.id.btn_select_test_date, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zyjnjdEntranceInfo.setJdInstitutionID(model.getJdInstitutionID());
                        zyjnjdEntranceInfo.setJdInstitution(model.getJdInstitution());
                        zyjnjdEntranceInfo.setTestPlace(model.getTestPlace());
                        Intent intent = new Intent(ZyjnjdKsBmChooseTestPlaceActivity.this, ZyjnjdKsBmChooseTestDateActivity.class);
                        startActivity(intent);
                    }
                });
                helper.setOnClickListener(R.id.btn_select_jd_profession, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zyjnjdEntranceInfo.setJdInstitutionID(model.getJdInstitutionID());
                        zyjnjdEntranceInfo.setJdInstitution(model.getJdInstitution());
                        zyjnjdEntranceInfo.setTestPlace(model.getTestPlace());
                        Intent intent = new Intent(ZyjnjdKsBmChooseTestPlaceActivity.this, ZyjnjdKsBmChooseJdProfessionActivity.class);
                        startActivity(intent);
                    }
                });
                //判断界面需要显示的按钮
                if(zyjnjdEntranceInfo.isHaveTestDateInfoAndProfessionInfo()){
                    // When date and profession are both known, only the sign-up button shows. The
                    // third branch tests the negation of the first, so it runs whenever neither
                    // earlier branch does, and each row ends with exactly one visible button.
                    helper.setVisible(R.id.btn_zyjnjd_bm,true);
                    helper.setVisible(R.id.btn_select_test_date,false);
                    helper.setVisible(R.id.btn_select_jd_profession,false);
                }else if(zyjnjdEntranceInfo.isHaveProfessionInfo()&&!zyjnjdEntranceInfo.isHaveTestDateInfo()){
                    // Profession known but no test date: only the date-choice button shows.
                    helper.setVisible(R.id.btn_zyjnjd_bm,false);
                    helper.setVisible(R.id.btn_select_test_date,true);
                    helper.setVisible(R.id.btn_select_jd_profession,false);
                }else if(!zyjnjdEntranceInfo.isHaveTestDateInfoAndProfessionInfo()){
                    helper.setVisible(R.id.btn_zyjnjd_bm,false);
                    helper.setVisible(R.id.btn_select_test_date,false);
                    helper.setVisible(R.id.btn_select_jd_profession,true);
                }
            }

            // Rows react only through their buttons; clicks and long clicks on the whole row do
            // nothing.
            @Override
            protected void onItemClick(View view, int position) {

            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        //设置loadmore
        mRecyclerView.setLoadingListener(this);
        //设置adapter
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 设置数据
     */
    @Override
    protected void initData() {
        // A refresh empties the list and hides the no-data image before the new query. Load-more
        // keeps the rows already shown and appends to them.
        if (isReFresh) {
            if (!datas.isEmpty()) {
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            ivSbNodata.setVisibility(View.GONE);
        }
        // If initData runs on the UI thread this body runs at once, so the query starts before
        // initData returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same three-way choice as the row buttons. With date and profession known it
                // queries by test arrangement, profession and grade. With profession only it
                // queries by profession and grade. Otherwise it calls getKswdByYear with paging
                // alone.
                if(zyjnjdEntranceInfo.isHaveTestDateInfoAndProfessionInfo()){
                    profession = zyjnjdEntranceInfo.getProfessionKeyCode();
                    grade = zyjnjdEntranceInfo.getGradeKeyCode();
                    testArrangeID = zyjnjdEntranceInfo.getTestArrangeID();
                    getKswdByKssj();
                    // Cleared only after the query has started, because the query reads it on
                    // entry to decide whether to show the dialog.
                    isFirstEnter = false;
                }else if(zyjnjdEntranceInfo.isHaveProfessionInfo()&&!zyjnjdEntranceInfo.isHaveTestDateInfo()){
                    profession = zyjnjdEntranceInfo.getProfessionKeyCode();
                    grade = zyjnjdEntranceInfo.getGradeKeyCode();
                    getKswdByGzml();
                    isFirstEnter = false;
                }else if(!zyjnjdEntranceInfo.isHaveTestDateInfoAndProfessionInfo()){
                    getKswdByYear();
                    isFirstEnter = false;
                }
            }
        });

    }

    /**
     * activity销毁的时候，需要将全局的ZyjnjdEntranceModel中部分参数清空
     */
    @Override
    protected void onDestroy() {
        // Clears only the three site fields the row buttons set; profession, grade and test-date
        // values in the shared model are left as they were.
        super.onDestroy();
        zyjnjdEntranceInfo.setJdInstitutionID(null);
        zyjnjdEntranceInfo.setJdInstitution(null);
        zyjnjdEntranceInfo.setTestPlace(null);
    }

    /**
     * 根据考试时间查询考试考场接口
     */
    private void getKswdByKssj(){
        // Only the first load blocks with a dialog. Both the success and the error path dismiss
        // it.
        if (isFirstEnter) {
            DialogUtils.showProgressDialog(this, "数据加载中...", false);
        }
        // refresh and requestPage freeze the mode and page at request time. A later onRefresh or
        // onLoadMore can change isReFresh and pageNum before this reply arrives.
        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        NetWorkApi.getKswdByKssj(testArrangeID, profession, grade, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                DialogUtils.DismissProgressDialog();
                // Clearing again on arrival drops any load-more rows appended while this refresh
                // was in flight.
                if (refresh) {
                    if (datas != null) {
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                try {
                    // A missing queryList, or a row lacking ORGNAME, EXAMSITE or ORGID, throws
                    // JSONException. Rows parsed before the failure stay in the list.
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if(jsonArray.length()!=0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String jd_institution = jsonObject.getString("ORGNAME");//机构名称
                            String test_place = jsonObject.getString("EXAMSITE");//考试场地
                            String jd_institutionID = jsonObject.getString("ORGID");//机构编号
                            datas.add(new ZyjnjdBmChooseTestPlaceModel(jd_institution, test_place,jd_institutionID));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // The completion call must match the request's mode, or the header or footer
                    // indicator keeps spinning.
                    if(refresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                        // An empty page only shows a toast and pageNum stays raised. For example,
                        // after an empty page 3 the next load-more asks for page 4.
                        if (jsonArray.length()==0) {
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }
                } catch (JSONException e) {
                    if(refresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    ToastUtils.showLongToast("数据解析异常");
                }

            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.DismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(refresh) {
                            mRecyclerView.refreshComplete();
                            // Only a failed refresh shows the no-data image; a successful refresh
                            // with zero rows leaves it hidden.
                            ivSbNodata.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast(e.getMessage());
                        } else {
                            mRecyclerView.loadMoreComplete();
                            // Rolls back the page raised by onLoadMore unless another request has
                            // moved it since. A failed page 3 sets pageNum back to 2, but after an
                            // intervening onRefresh pageNum is 1 and is left alone.
                            if (pageNum == requestPage) {
                                pageNum--;
                            }
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据考试年份查询考试考场接口
     */
    private void getKswdByYear(){
        // Same flow as getKswdByKssj, but the query sends only the page number and page size.
        if (isFirstEnter) {
            DialogUtils.showProgressDialog(this, "数据加载中...", false);
        }
        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        NetWorkApi.getKswdByYear(pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                DialogUtils.DismissProgressDialog();
                if (refresh) {
                    if (datas != null) {
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                try {
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if(jsonArray.length()!=0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String jd_institution = jsonObject.getString("ORGNAME");//机构名称
                            String test_place = jsonObject.getString("EXAMSITE");//考试场地
                            String jd_institutionID = jsonObject.getString("ORGID");//机构编号
                            datas.add(new ZyjnjdBmChooseTestPlaceModel(jd_institution, test_place,jd_institutionID));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    if(refresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                        if (jsonArray.length()==0) {
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }
                } catch (JSONException e) {
                    if(refresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    ToastUtils.showLongToast("数据解析异常");
                }

            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.DismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(refresh) {
                            mRecyclerView.refreshComplete();
                            ivSbNodata.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast(e.getMessage());
                        } else {
                            mRecyclerView.loadMoreComplete();
                            if (pageNum == requestPage) {
                                pageNum--;
                            }
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据工种目录查询考试考场接口
     */
    private void getKswdByGzml(){
        // Same flow as getKswdByKssj, filtering by profession and grade without a test
        // arrangement.
        if (isFirstEnter) {
            DialogUtils.showProgressDialog(this, "数据加载中...", false);
        }
        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        NetWorkApi.getKswdByGzml(profession, grade, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                DialogUtils.DismissProgressDialog();
                if (refresh) {
                    if (datas != null) {
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                try {
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if(jsonArray.length()!=0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String jd_institution = jsonObject.getString("ORGNAME");//机构名称
                            String test_place = jsonObject.getString("EXAMSITE");//考试场地
                            String jd_institutionID = jsonObject.getString("ORGID");//机构编号
                            datas.add(new ZyjnjdBmChooseTestPlaceModel(jd_institution, test_place,jd_institutionID));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    if(refresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                        if (jsonArray.length()==0) {
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }
                } catch (JSONException e) {
                    if(refresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    ToastUtils.showLongToast("数据解析异常");
                }

            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.DismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(refresh) {
                            mRecyclerView.refreshComplete();
                            ivSbNodata.setVisibility(View.VISIBLE);
                            ToastUtils.showLongToast(e.getMessage());
                        } else {
                            mRecyclerView.loadMoreComplete();
                            if (pageNum == requestPage) {
                                pageNum--;
                            }
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }
                });
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Back to the first page; the success callback then replaces the whole list.
        pageNum = 1;
        isReFresh = true;
        initData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request and is rolled back on a network error, but not
        // on an empty page.
        pageNum++;
        isReFresh = false;
        initData();
    }

    /**
     * 获取布局资源文件
     */
    @Override
    protected int setLayoutResouceId() {
        // Layout that must contain recyclerview_test_places and iv_sb_nodata, which the binding
        // looks up.
        return R.layout.activity_zyjnjd_bm_choose_test_place;
    }
}
