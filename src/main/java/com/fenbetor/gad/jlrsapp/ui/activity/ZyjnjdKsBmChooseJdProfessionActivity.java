/*
 * Lets the user pick a profession and a grade, then opens the test-date or test-place screen. The
 * mode comes from flags on the shared zyjnjdEntranceInfo model. initView picks which buttons show
 * and the row order, and initData loads professions from the matching NetWorkApi call into
 * professionMap and gradeMap. The two picker dialogs in onClick read those maps. Each pick is
 * written both to this activity's fields and to zyjnjdEntranceInfo. A non-null gradeList marks the
 * grade-first order, in which picking a grade reloads the professions, and onDestroy clears the
 * selection state.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.DialogRecyclerViewModel;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.ConvertGrade;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 鉴定考试报名选择鉴定职业入口
 */
public class ZyjnjdKsBmChooseJdProfessionActivity extends BaseTitleBarActivity implements View.OnClickListener{

    /**
     * Filled by ButterKnife.bind in initView; these fields are null before that call and after
     * unbind.
     */
    @BindView(R.id.btn_look_test_date_zyjnjd)
    StateButton btnLookTestDate;
    @BindView(R.id.btn_look_test_place_zyjnjd)
    StateButton btnLookTestPlace;
    @BindView(R.id.tv_jd_profession_zyjnjd)
    TextView tvJdProfession;
    @BindView(R.id.tv_grade_zyjnjd)
    TextView tvGrade;
    @BindView(R.id.ll_select_grade)
    LinearLayout llSelectGrade;
    @BindView(R.id.ll_select_profession)
    LinearLayout llSelectProfession;

    /**
     * Held so that a dialog's item-click listener can dismiss the dialog it lives in; each is
     * assigned from AlertDialogUtils.showDialog after its listener is attached.
     */
    private AlertDialog professionDialog;
    private AlertDialog gradeDialog;

    /**
     * 职业名
     */
    private Map<String, String> professionMap = new LinkedHashMap<>();

    /**
     * 职业名与等级一一对应
     */
    private Map<String, String> gradeMap = new LinkedHashMap<>();

    //选择的职业key
    private String selectedProfessionKey;
    //选择的职业名称
    private String selectedProfession;
    //选择的等级
    private String selectedGrade;
    //等级名称
    private String selectedGradeName;
    //鉴定机构id
    private String jdInstitutionID;
    //考试时间接口用
    private String testArrangeID;
    //等级列表
    private String gradeList;

    /**
     * Read once when the activity is constructed. It supplies the mode flags and ids, and it
     * receives every grade and profession pick through its setters.
     */
    private ZyjnjdEntranceModel zyjnjdEntranceInfo = AppContext.getInstance().getZyjnjdEntranceInfo();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_choose_jd_profession;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any view field is used, or the setOnClickListener calls below would hit
        // null fields.
        ButterKnife.bind(this);

        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("考试申报鉴定职业选择入口");
        btnLookTestDate.setOnClickListener(this);
        btnLookTestPlace.setOnClickListener(this);
        tvJdProfession.setOnClickListener(this);
        tvGrade.setOnClickListener(this);

        // Date info without place info: the user arrives with a test arrangement, so only the
        // place button shows and the grade row is moved above the profession row to match the
        // grade-first order.
        if (zyjnjdEntranceInfo.isHaveTestDateInfo() && !zyjnjdEntranceInfo.isHaveTestPlaceInfo()){
            //显示查看考试地点
            btnLookTestDate.setVisibility(View.GONE);
            btnLookTestPlace.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSelectGrade.getLayoutParams();
            // A BELOW anchor of 0 clears the grade row's vertical anchor, and the profession row
            // is then anchored below it, which swaps their order.
            layoutParams.addRule(RelativeLayout.BELOW,0);
            llSelectGrade.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llSelectProfession.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.BELOW,R.id.ll_select_grade);
            llSelectProfession.setLayoutParams(layoutParams1);

        }else if (zyjnjdEntranceInfo.isHaveTestPlaceInfo() && !zyjnjdEntranceInfo.isHaveTestDateInfo()){
            //显示查看考试时间
            btnLookTestDate.setVisibility(View.VISIBLE);
            btnLookTestPlace.setVisibility(View.GONE);

        }else if (zyjnjdEntranceInfo.isHaveTestDateInfoAndTestPlaceInfo()){
            //隐藏
        }else{
            //显示
            btnLookTestDate.setVisibility(View.VISIBLE);
            btnLookTestPlace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Each branch mirrors initView. The date mode only copies testArrangeID and gradeList,
        // because professions load later once a grade is picked. The place mode loads by
        // jdInstitutionID, the mode with both flags set loads nothing, and the default loads by
        // year.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //查看考试时间
                if (zyjnjdEntranceInfo.isHaveTestDateInfo() && !zyjnjdEntranceInfo.isHaveTestPlaceInfo()){
                    // A non-null gradeList from here on switches both pickers to grade-first order
                    // for the rest of this screen.
                    testArrangeID = zyjnjdEntranceInfo.getTestArrangeID();
                    gradeList = zyjnjdEntranceInfo.getGradeList();

                }else if (zyjnjdEntranceInfo.isHaveTestPlaceInfo() && !zyjnjdEntranceInfo.isHaveTestDateInfo()){
                    //查看考试地点
                    jdInstitutionID = zyjnjdEntranceInfo.getJdInstitutionID();
                    //根据考试地点查询可报考工种列表
                    getGzmlByKswd();

                }else if (zyjnjdEntranceInfo.isHaveTestDateInfoAndTestPlaceInfo()){

                }else{
                    //根据年份查询可报考工种列表
                    getGzmlByYear();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both navigation buttons need a profession key and a grade key. The Intent carries no
            // extras; the picks were already written into zyjnjdEntranceInfo by the dialog
            // callbacks.
            case R.id.btn_look_test_date_zyjnjd:
                //查看考试时间
                if (selectedProfessionKey == null || selectedGrade == null){
                    ToastUtils.showShortToast("请选择职业名称与等级");
                }else {
                    startActivity(new Intent(this,ZyjnjdKsBmChooseTestDateActivity.class));
                }
                break;
            case R.id.btn_look_test_place_zyjnjd:
                //查看考试地点
                if (selectedProfessionKey == null || selectedGrade == null){
                    ToastUtils.showShortToast("请选择职业名称与等级");
                }else {
                    startActivity(new Intent(this,ZyjnjdKsBmChooseTestPlaceActivity.class));
                }
                break;
            case R.id.tv_grade_zyjnjd:

                // Blocked only when no profession is chosen and no gradeList exists, so in
                // grade-first order the dialog opens straight away.
                if (selectedProfessionKey == null && gradeList == null){
                    ToastUtils.showShortToast("请选择职业名称");
                }else {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            //先判断选完职业名再去选等级时  根据职业名来获得对应的等级
                            if ((gradeList == null) && (selectedProfessionKey != null)){
                                // Profession-first example: after key K is picked, gradeMap.get(K)
                                // is the AAC015LIST string the loader stored for K, and
                                // ConvertGrade.getMapAnother turns it into the key/value rows
                                // shown.
                                for (Map.Entry<String, String> entry : ConvertGrade.getMapAnother(gradeMap.get(selectedProfessionKey)).entrySet()) {
                                    datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                                }

                            }else if (gradeList != null){
                                //先选等级
                                for (Map.Entry<String, String> entry : ConvertGrade.getMapAnother(gradeList).entrySet()) {
                                    // Grade-first: the rows come from the gradeList copied out of
                                    // zyjnjdEntranceInfo in initData.
                                    datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                                }
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("等级");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey,String selectItemValue) {
                            tvGrade.setText(selectItemValue);
                            // The key goes to selectedGrade, which getGzmlByKssj sends to the
                            // server; the value is only displayed.
                            selectedGrade = selectItemKey;
                            selectedGradeName = selectItemValue;

                            zyjnjdEntranceInfo.setGradeKeyCode(selectItemKey);
                            zyjnjdEntranceInfo.setGradeName(selectItemValue);

                            gradeDialog.dismiss();

                            // In grade-first order a new grade makes the old profession list
                            // obsolete, so the list is reloaded and the earlier profession pick is
                            // cleared both here and on the shared model.
                            if (gradeList != null){
                                //先选等级
                                // 根据考试时间与等级查找对应的可报考工种列表
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This only starts the request; professionMap is replaced
                                        // when the callback arrives.
                                        getGzmlByKssj();
                                        tvJdProfession.setText("");
                                        selectedProfession = null;
                                        selectedProfessionKey = null;

                                        zyjnjdEntranceInfo.setProfessionName(null);
                                        zyjnjdEntranceInfo.setProfessionKeyCode(null);
                                    }
                                });
                            }
                        }
                    });
                    // The listener reads gradeDialog only on a click, and by then this assignment
                    // has stored the dialog it must dismiss.
                    gradeDialog = AlertDialogUtils.showDialog(this,dialogRecyclerView.getView());
                }
                break;
            case R.id.tv_jd_profession_zyjnjd:
                // Grade-first order needs a grade before a profession, since professionMap is then
                // loaded per grade.
                if (gradeList != null && selectedGrade == null){
                    ToastUtils.showShortToast("请选择职业等级");
                }else {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            // Rows follow professionMap's insertion order, which is the order of
                            // the server's array.
                            for (Map.Entry<String, String> entry : professionMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }

                        }
                    };
                    dialogRecyclerView.setTitle("职业名称");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey,String selectItemValue) {
                            tvJdProfession.setText(selectItemValue);
                            selectedProfession = selectItemValue;
                            selectedProfessionKey = selectItemKey;

                            zyjnjdEntranceInfo.setProfessionName(selectItemValue);
                            zyjnjdEntranceInfo.setProfessionKeyCode(selectItemKey);

                            professionDialog.dismiss();

                            // In profession-first order, a grade picked earlier may not be in the
                            // new profession's grade list, so it is cleared here and on the shared
                            // model.
                            if (gradeList == null){
                                //先选职业
                                tvGrade.setText("");
                                selectedGrade = null;
                                selectedGradeName = null;

                                zyjnjdEntranceInfo.setGradeKeyCode(null);
                                zyjnjdEntranceInfo.setGradeName(null);
                            }
                        }
                    });
                    professionDialog = AlertDialogUtils.showDialog(this,dialogRecyclerView.getView());
                }
                break;
        }
    }

    /**
     * 根据报名考试年份查询可报考工种列表
     */
    private void getGzmlByYear(){
        // The dialog is not cancellable by the user; both callbacks dismiss it.
        DialogUtils.showProgressDialog(this, "数据加载中...", false);
        NetWorkApi.getGzmlByYear(new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                DialogUtils.DismissProgressDialog();

                try {
                    // Each entry gives ACA111 as the key, ACA111NAME for professionMap and
                    // AAC015LIST for gradeMap. The maps are not cleared first. A repeated ACA111
                    // overwrites the value but keeps its first position in the LinkedHashMap, and
                    // an empty array leaves both maps as they were.
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if (jsonArray.length() == 0){

                    }else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            professionMap.put(jsonObject.getString("ACA111"),jsonObject.getString("ACA111NAME"));
                            gradeMap.put(jsonObject.getString("ACA111"),jsonObject.getString("AAC015LIST"));
                        }
                    }
                } catch (JSONException e) {
                    // A missing field stops parsing at that entry; earlier entries stay in the
                    // maps and no message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.DismissProgressDialog();
                // The toast is posted through runOnUiThread so it runs on the main thread
                // whichever thread delivers onError.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * 根据机构ID查找可报工种名称
     */
    private void getGzmlByKswd(){
        DialogUtils.showProgressDialog(this, "数据加载中...", false);
        // Same parsing as getGzmlByYear, but queried by the institution id copied in initData.
        NetWorkApi.getGzmlByKswd(jdInstitutionID,new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                DialogUtils.DismissProgressDialog();

                try {
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if (jsonArray.length() == 0){

                    }else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            professionMap.put(jsonObject.getString("ACA111"),jsonObject.getString("ACA111NAME"));
                            gradeMap.put(jsonObject.getString("ACA111"),jsonObject.getString("AAC015LIST"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.DismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * 根据考试时间查找可报工种名称
     */
    private void getGzmlByKssj(){
        DialogUtils.showProgressDialog(this, "数据加载中...", false);
        // Only professionMap is filled here. The grade is already chosen in this mode, so gradeMap
        // is not needed. The map is emptied first so it holds only the current grade's entries.
        NetWorkApi.getGzmlByKssj(testArrangeID,selectedGrade,new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                DialogUtils.DismissProgressDialog();
                // Because the clear runs before parsing, a JSONException partway through leaves
                // only the entries read before it.
                professionMap.clear();

                try {
                    JSONArray jsonArray = result.resultBody.getJSONArray("queryList");
                    if (jsonArray.length() == 0){

                    }else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            professionMap.put(jsonObject.getString("ACA111"),jsonObject.getString("ACA111NAME"));

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.DismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Resets the picks and gradeList on the shared model so a later visit starts without them;
        // testArrangeID and jdInstitutionID on the model are left as they were.
        super.onDestroy();

        zyjnjdEntranceInfo.setProfessionName(null);
        zyjnjdEntranceInfo.setProfessionKeyCode(null);
        zyjnjdEntranceInfo.setGradeKeyCode(null);
        zyjnjdEntranceInfo.setGradeName(null);
        zyjnjdEntranceInfo.setGradeList(null);

        professionMap.clear();
        gradeMap.clear();

        selectedProfessionKey = null;
        selectedProfession = null;
        selectedGrade = null;
        selectedGradeName = null;
        jdInstitutionID = null;
        testArrangeID = null;
        gradeList = null;
    }
}
