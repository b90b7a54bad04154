/*
 * Shows a paged, pull-to-refresh list of exam arrangements, each row with its application start
 * and end dates and exam date, and sends the user on to the next step for the chosen row. initData
 * reads the app-wide ZyjnjdEntranceModel and picks one of three NetWorkApi queries: by test place
 * plus profession and grade, by profession and grade only, or by year when neither is known.
 * onRefresh and onLoadMore set pageNum and isReFresh before calling initData, and each request's
 * callbacks capture those values to decide between replacing and appending rows. Row buttons write
 * the chosen arrangement ID into the shared model, and onDestroy clears it again.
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
import com.fenbetor.gad.jlrsapp.model.ZyjnjdBmChooseTestDateModel;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel;
import com.fenbetor.gad.jlrsapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试申报考试日期选择界面
 */
public class ZyjnjdKsBmChooseTestDateActivity extends BaseTitleBarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Supports pull-to-refresh and load-more; this activity is registered as its LoadingListener,
     * so both gestures end up in onRefresh and onLoadMore.
     */
    @BindView(R.id.recyclerview_test_dates)
    XRecyclerView mRecyclerView;

    /**
     * Placeholder image, shown only when a refresh request fails and hidden again at the start of
     * every refresh.
     */
    @BindView(R.id.iv_sb_nodata)
    ImageView ivSbNodata;

    /**
     * Rows backing mAdapter; the request callbacks add to and clear this list directly and then
     * call notifyDataSetChanged, so any change to it must be followed by a notify call.
     */
    private ArrayList<ZyjnjdBmChooseTestDateModel> datas = new ArrayList<>();
    private SimpleRecyclerViewAdapter<ZyjnjdBmChooseTestDateModel> mAdapter;
    private JSONArray mJsonArray;
    private int initPageSize = 8; //初始8条数据
    private int increment = 8; //每次增加的条目数
    /**
     * The 1-based page sent with the next query; onRefresh resets it to 1, onLoadMore increments
     * it, and a failed load-more rolls it back by one.
     */
    private int pageNum = 1; //页数
    /**
     * Sent unchanged with each of the three queries; nothing in this class alters it.
     */
    private int pageSize = 8; //每页条目数
    /**
     * True means the reply replaces the list, false means it is appended. It starts true so the
     * first load replaces the list, and each request copies it into a final local when it is sent.
     */
    private boolean isReFresh = true;

    /**
     * Read once when the activity is constructed; it is the object held by AppContext, so the
     * arrangement ID and grade list written here stay visible outside this screen until onDestroy
     * clears them.
     */
    private ZyjnjdEntranceModel zyjnjdEntranceInfo = AppContext.getInstance().getZyjnjdEntranceInfo();

    /**
     * Gates the blocking progress dialog: initData sets it to false right after the first request
     * is sent, so later refreshes and load-more rely on the list's own indicators.
     */
    private boolean isFirstEnter = true;

    /**
     * Maps an arrangement ID (BHP0201) to its AAC015LIST string. Only getKssjByYear fills it, and
     * only the profession-choice button, which is visible in that same no-info case, reads it; a
     * repeated ID overwrites the earlier entry.
     */
    private Map<String, String> gradeMap = new HashMap<>();

    /**
     * 用于存放上一个Activity传过来的岗位信息
     */
    private String profession;
    /**
     * Together with profession, filled from the entrance model in initData just before the query
     * that sends them; getKssjByYear sends none of the three.
     */
    private String grade;
    private String jdInstitutionID;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first so mRecyclerView and ivSbNodata are set before they are
        // configured below.
        ButterKnife.bind(this);

        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("考试申报考试日期选择入口");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // convert runs for each bound row and both fills its texts and attaches the three button
        // listeners, so each listener works on the model of the row it was attached for.
        mAdapter = new SimpleRecyclerViewAdapter<ZyjnjdBmChooseTestDateModel>(R.layout.item_zyjnjd_choose_test_date, datas) {
            @Override
            protected void convert(final SimpleRecyclerViewHolder helper, final ZyjnjdBmChooseTestDateModel model) {

                //展示申报起止日期
                helper.setText(R.id.tv_bm_start_date, model.getStartBmDate());
                helper.setText(R.id.tv_bm_end_date, model.getEndBmDate());
                // testDate is the exam start and end strings joined with no separator, as built in
                // the request callbacks; a start of "A" and an end of "B" shows as "AB".
                helper.setText(R.id.tv_test_date, model.getTestDate());

                helper.setOnClickListener(R.id.btn_zyjnjd_bm,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The application window is checked against the current time at the moment
                        // of the tap, not when the row was loaded, so a row left open past its end
                        // date is refused with a toast.
                        boolean inBMTime = TimeUtils.isBetweenGivenTime(model.getStartBmDate(), model.getEndBmDate());
                        if (inBMTime){

                            // The Intent carries no extras; the chosen arrangement reaches the
                            // next screen only through the shared model set here.
                            zyjnjdEntranceInfo.setTestArrangeID(model.getTestArrangeID());

                            Intent intent = new Intent(ZyjnjdKsBmChooseTestDateActivity.this, ZyjnjdKsBmActivity.class);
                            startActivity(intent);
                        }else {

                            ToastUtils.showShortToast("当前时间不在报名时间内，不允许报名");

                        }

                    }
                });

                // Same window check and ID hand-off as the apply button, but opens the test-place
                // chooser; it is visible only when a profession is known without a test place.
                helper.setOnClickListener(R.id.btn_select_test_place,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean inBMTime = TimeUtils.isBetweenGivenTime(model.getStartBmDate(), model.getEndBmDate());
                        if (inBMTime){

                            zyjnjdEntranceInfo.setTestArrangeID(model.getTestArrangeID());

                            Intent intent = new Intent(ZyjnjdKsBmChooseTestDateActivity.this,ZyjnjdKsBmChooseTestPlaceActivity.class);
                            startActivity(intent);
                        }else {

                            ToastUtils.showShortToast("当前时间不在报名时间内，不允许报名");

                        }

                    }
                });

                // Opens the profession chooser; it is shown in the no-info case, which is the only
                // case whose query (getKssjByYear) fills gradeMap.
                helper.setOnClickListener(R.id.btn_select_jd_profession,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean inBMTime = TimeUtils.isBetweenGivenTime(model.getStartBmDate(), model.getEndBmDate());
                        if (inBMTime){

                            // Looked up by arrangement ID; if the year query did not return this
                            // ID, get yields null and null is stored as the grade list.
                            String gradeList = gradeMap.get(model.getTestArrangeID());


                            zyjnjdEntranceInfo.setTestArrangeID(model.getTestArrangeID());
                            zyjnjdEntranceInfo.setGradeList(gradeList);

                            Intent intent = new Intent(ZyjnjdKsBmChooseTestDateActivity.this,ZyjnjdKsBmChooseJdProfessionActivity.class);
                            startActivity(intent);
                        }else {
                            ToastUtils.showShortToast("当前时间不在报名时间内，不允许报名");
                        }

                    }
                });


                //需要根据不同的入口控制三个按钮的出现情况

                //如果从上一个Activity跳过来的有考试点和职业信息，那么就应该只展示“申报考试”按钮
                if (zyjnjdEntranceInfo.isHaveTestPlaceInfoAndProfessionInfo()){

                    // Exactly one of the three buttons is visible per row, and the test order
                    // mirrors initData, so while the entrance info is unchanged the visible button
                    // matches the query that loaded the rows.
                    helper.setVisible(R.id.btn_zyjnjd_bm,true);
                    helper.setVisible(R.id.btn_select_test_place,false);
                    helper.setVisible(R.id.btn_select_jd_profession,false);

                }
                //如果从上一个Activity跳过来的有职业信息但是没有考试点信息的话，那么就应该只展示“选择考试点”按钮
                else if (zyjnjdEntranceInfo.isHaveProfessionInfo() && !zyjnjdEntranceInfo.isHaveTestPlaceInfo()){

                    helper.setVisible(R.id.btn_zyjnjd_bm,false);
                    helper.setVisible(R.id.btn_select_test_place,true);
                    helper.setVisible(R.id.btn_select_jd_profession,false);

                }
                //没有从上一个Activity跳转过来的岗位信息
                else if (!zyjnjdEntranceInfo.isHaveTestPlaceInfoAndProfessionInfo()){

                    // The preceding else-if is true whenever the first test has failed, so this
                    // branch is the fallback; for example, a test place without a profession also
                    // lands here and shows only the profession button.
                    helper.setVisible(R.id.btn_zyjnjd_bm,false);
                    helper.setVisible(R.id.btn_select_test_place,false);
                    helper.setVisible(R.id.btn_select_jd_profession,true);

                }
            }

            @Override
            protected void onItemClick(View view, int position) {

            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };

        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

        //要先清除掉数据再请求实际的数据
        if (isReFresh){
            if (!datas.isEmpty()){
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }

            ivSbNodata.setVisibility(View.GONE);
        }

        // The branches test the entrance info in the same order as the row binding; the last
        // condition holds whenever the first is false, so exactly one query runs per call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (zyjnjdEntranceInfo.isHaveTestPlaceInfoAndProfessionInfo()){

                    // The test-place query is the only one that also sends the institution ID.
                    profession = zyjnjdEntranceInfo.getProfessionKeyCode();
                    grade = zyjnjdEntranceInfo.getGradeKeyCode();
                    jdInstitutionID = zyjnjdEntranceInfo.getJdInstitutionID();

                    getKssjByKswd();
                    // Set only after the getter has run, so on the first call the getter still
                    // sees true and shows its progress dialog.
                    isFirstEnter = false;

                }else if (zyjnjdEntranceInfo.isHaveProfessionInfo() && !zyjnjdEntranceInfo.isHaveTestPlaceInfo()){

                    profession = zyjnjdEntranceInfo.getProfessionKeyCode();
                    grade = zyjnjdEntranceInfo.getGradeKeyCode();

                    getKssjByGzml();
                    isFirstEnter = false;

                }else if (!zyjnjdEntranceInfo.isHaveTestPlaceInfoAndProfessionInfo()){

                    // The year query takes only paging values; its rows also carry the grade lists
                    // that fill gradeMap.
                    getKssjByYear();
                    isFirstEnter = false;

                }

            }
        });
    }

    /**
     * 根据工种代码获取考试时间
     */
    private void getKssjByGzml(){
        
        // The dialog is shown only on the first load, while both callbacks call
        // DismissProgressDialog on every reply.
        if (isFirstEnter){
            DialogUtils.showProgressDialog(this, "数据加载中...",false);
        }

        // Snapshot of mode and page for this request: if the user refreshes or loads more before
        // the reply arrives, the fields change, but this reply is still handled as the request it
        // answers.
        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        NetWorkApi.getKssjByGzml(profession, grade, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {

                DialogUtils.DismissProgressDialog();

                //是刷新的话，就清除本地数据之后再重新加载
                if (refresh){
                    // Clearing again on the reply leaves the list holding only this reply's rows
                    // after a refresh.
                    if (!datas.isEmpty()){
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }

                try {
                    // A missing queryList key, or a missing field in any row, throws
                    // JSONException; rows added before the throw stay in the list.
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");

                    // Each row maps BHP0202 and BHP0203 to the application start and end, BHP0204
                    // followed by BHP0205 to the displayed exam date, and BHP0201 to the
                    // arrangement ID.
                    if (jsonArray.length() != 0){

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String startBmDate = jsonObject.getString("BHP0202");
                            String endBmDate = jsonObject.getString("BHP0203");
                            String testDateStart = jsonObject.getString("BHP0204");
                            String testDateEnd = jsonObject.getString("BHP0205");
                            String testArrangeId = jsonObject.getString("BHP0201");

                            datas.add(new ZyjnjdBmChooseTestDateModel(startBmDate,endBmDate,testDateStart + testDateEnd,testArrangeId));
                            mAdapter.notifyDataSetChanged();

                        }
                    }

                    // Every outcome ends the indicator its gesture started; an empty load-more
                    // page also tells the user there is nothing more.
                    if (refresh){
                        mRecyclerView.refreshComplete();
                    }else {
                        mRecyclerView.loadMoreComplete();

                        if (jsonArray.length() == 0){
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }

                } catch (JSONException e) {

                    if (refresh){
                        mRecyclerView.refreshComplete();
                    }else {
                        mRecyclerView.loadMoreComplete();
                        // Rolls back only if pageNum still equals this request's page, so it is
                        // left alone when a refresh has reset it to 1 in the meantime. Example: a
                        // load-more for page 3 fails, pageNum goes back to 2, and the next
                        // load-more asks for page 3 again.
                        if (pageNum == requestPage) {
                            pageNum--;
                        }
                    }
                    ToastUtils.showLongToast("数据解析异常");

                }


            }

            @Override
            public void onError(final Exception e) {

                DialogUtils.DismissProgressDialog();

                // Unlike onSuccess, the error handling is posted through runOnUiThread before it
                // touches views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A failed refresh leaves the list empty, because initData already cleared
                        // it, so the no-data image and the exception message are shown; a failed
                        // load-more only rolls back the page and shows the no-more toast.
                        if (refresh){

                            mRecyclerView.refreshComplete();

                            ivSbNodata.setVisibility(View.VISIBLE);

                            ToastUtils.showLongToast(e.getMessage());
                        }else {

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
     * 根据年份获取考试时间
     */
    private void getKssjByYear(){
        
        if (isFirstEnter){
            DialogUtils.showProgressDialog(this, "数据加载中...",false);
        }

        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        NetWorkApi.getKssjByYear(pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {

                DialogUtils.DismissProgressDialog();

                //是刷新的话，就清除本地数据之后再重新加载
                if (refresh){
                    if (!datas.isEmpty()){
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }

                try {
                    // Parsed the same way as in getKssjByGzml, plus AAC015LIST for each row.
                    JSONArray XzBean = result.resultBody.getJSONArray("queryList");

                    if (XzBean.length() != 0){

                        for (int i = 0; i < XzBean.length(); i++) {
                            JSONObject jsonObject = XzBean.getJSONObject(i);

                            String startBmDate = jsonObject.getString("BHP0202");
                            String endBmDate = jsonObject.getString("BHP0203");
                            String testDateStart = jsonObject.getString("BHP0204");
                            String testDateEnd = jsonObject.getString("BHP0205");
                            String testArrangeId = jsonObject.getString("BHP0201");
                            String gradeList = jsonObject.getString("AAC015LIST");

                            // Recorded before the row is added so the profession button can find
                            // the grade list for this arrangement.
                            gradeMap.put(testArrangeId,gradeList);

                            datas.add(new ZyjnjdBmChooseTestDateModel(startBmDate,endBmDate,testDateStart + testDateEnd,testArrangeId));
                            mAdapter.notifyDataSetChanged();

                        }
                    }

                    if (refresh){
                        mRecyclerView.refreshComplete();
                    }else {
                        mRecyclerView.loadMoreComplete();

                        if (XzBean.length() == 0){
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }

                } catch (JSONException e) {

                    if (refresh){
                        mRecyclerView.refreshComplete();
                    }else {
                        mRecyclerView.loadMoreComplete();
                        // Same guarded rollback as in getKssjByGzml: only the page this request
                        // asked for is undone.
                        if (pageNum == requestPage) {
                            pageNum--;
                        }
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

                        if (refresh){

                            mRecyclerView.refreshComplete();

                            // As with the other queries, a failed refresh shows the no-data image
                            // over the already emptied list.
                            ivSbNodata.setVisibility(View.VISIBLE);

                            ToastUtils.showLongToast(e.getMessage());
                        }else {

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
     * 根据考试点和工种代码获取考试时间
     */
    private void getKssjByKswd(){

        if (isFirstEnter){
            DialogUtils.showProgressDialog(this, "数据加载中...",false);
        }

        final boolean refresh = isReFresh;
        final int requestPage = pageNum;
        // Sends the test place's institution ID along with the profession and grade codes; the
        // reply is handled exactly as in getKssjByGzml.
        NetWorkApi.getKssjByKswd(jdInstitutionID, profession, grade, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {

                DialogUtils.DismissProgressDialog();

                //是刷新的话，就清除本地数据之后再重新加载
                if (refresh){
                    if (!datas.isEmpty()){
                        datas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }

                try {
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");

                    if (jsonArray.length() != 0){

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String startBmDate = jsonObject.getString("BHP0202");
                            String endBmDate = jsonObject.getString("BHP0203");
                            String testDateStart = jsonObject.getString("BHP0204");
                            String testDateEnd = jsonObject.getString("BHP0205");
                            String testArrangeId = jsonObject.getString("BHP0201");

                            datas.add(new ZyjnjdBmChooseTestDateModel(startBmDate,endBmDate,testDateStart + testDateEnd,testArrangeId));
                            mAdapter.notifyDataSetChanged();

                        }
                    }

                    if (refresh){
                        mRecyclerView.refreshComplete();
                    }else {
                        mRecyclerView.loadMoreComplete();

                        if (jsonArray.length() == 0){
                            ToastUtils.showLongToast("没有更多消息了");
                        }
                    }

                } catch (JSONException e) {

                    if (refresh){
                        mRecyclerView.refreshComplete();
                    }else {
                        mRecyclerView.loadMoreComplete();
                        // Same guarded rollback as the other queries, so a refresh in the meantime
                        // keeps pageNum at 1.
                        if (pageNum == requestPage) {
                            pageNum--;
                        }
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

                        if (refresh){

                            mRecyclerView.refreshComplete();

                            // Shown only for a failed refresh, never for a failed load-more, which
                            // keeps the rows already loaded.
                            ivSbNodata.setVisibility(View.VISIBLE);

                            ToastUtils.showLongToast(e.getMessage());
                        }else {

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

    @Override
    protected int setLayoutResouceId() {
        // Returned to BaseTitleBarActivity as the layout; it must contain the ids bound with
        // @BindView above, or binding fails.
        return R.layout.activity_zyjnjd_bm_choose_test_date;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared model outlives this screen, so the arrangement ID and grade list chosen here
        // are cleared when it is destroyed; the entrance flags and profession data set elsewhere
        // are left as they are.
        zyjnjdEntranceInfo.setTestArrangeID(null);
        zyjnjdEntranceInfo.setGradeList(null);

    }

    @Override
    public void onRefresh() {

        // A refresh restarts at page 1 and, through isReFresh, replaces the list instead of
        // appending to it.
        pageNum = 1;
        isReFresh = true;
        initData();

    }

    @Override
    public void onLoadMore() {

        // The page is advanced before the request; a failed reply rolls it back, while an empty
        // reply only shows the no-more toast.
        pageNum++;
        isReFresh = false;
        initData();

    }

    //通过JSONArray数据源来模拟分页
    private void loadMoreJson() {

        if (datas.size() == mJsonArray.length()){
            ToastUtils.showShortToast("没有更多数据了");
            return;
        }

        if (datas.size() < mJsonArray.length()){

            try {

                int endSize;

                if (initPageSize + increment >= mJsonArray.length()){
                    endSize = mJsonArray.length();
                }else {
                    endSize = initPageSize + increment;
                }

                for (int i = initPageSize; i < endSize; i++) {
                    JSONObject jsonObject = mJsonArray.getJSONObject(i);

                    String startBmDate = jsonObject.getString("BHP0202");
                    String endBmDate = jsonObject.getString("BHP0203");
                    String testDateStart = jsonObject.getString("BHP0204");
                    String testDateEnd = jsonObject.getString("BHP0205");

                    datas.add(new ZyjnjdBmChooseTestDateModel(startBmDate,endBmDate,testDateStart + testDateEnd,"180000000010"));
                    mAdapter.notifyDataSetChanged();

                }

                initPageSize += increment;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
