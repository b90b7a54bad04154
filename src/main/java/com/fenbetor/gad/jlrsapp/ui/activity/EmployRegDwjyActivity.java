/*
 * Collects one person's employment registration details through a form, checks them and posts them
 * as a single record. initView creates the JydjInfoModel and reads the user number from the
 * launching intent. initData then asks the server whether this user may register, and seeds fixed
 * codes and today's registration date. Each clickable row opens a lazily built picker dialog or a
 * child activity, and the chosen code or text lands in the model. Results from the company chooser
 * and the upload screen arrive in onActivityResult. The submit button copies the remaining text
 * fields into the model, validates them in a fixed order and sends the model only if every check
 * passes.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.DialogRecyclerViewModel;
import com.fenbetor.gad.jlrsapp.model.JydjInfoModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.utils.Const;
import com.fenbetor.gad.jlrsapp.utils.DatePickerUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就业登记之单位就业
 */

public class EmployRegDwjyActivity extends BaseTitleBarActivity {

    /**
     * Bound to the layout ids by ButterKnife.bind in initView, so none of these views may be
     * touched before that call.
     */
    @BindView(R.id.tv_jydw_jydj)
    TextView tvJydwJydj;
    @BindView(R.id.tv_jydjsj_jydj)
    TextView tvJydjsjJydj;
    @BindView(R.id.tv_jydwjjlx_jydj)
    TextView tvJydwjjlxJydj;
    @BindView(R.id.tv_jyrq_jydj)
    TextView tvJyrqJydj;
    @BindView(R.id.tv_sflwpqdwjy_jydj)
    TextView tvSflwpqdwjyJydj;
    @BindView(R.id.ll_show_lwpqdw)
    LinearLayout llShowLwpqdw;
    @BindView(R.id.et_lwpqdw_jydj)
    ClearEditText etLwpqdwJydj;
    @BindView(R.id.tv_sfyqdldht_jydj)
    TextView tvSfyqdldhtJydj;
    @BindView(R.id.ll_show_ldht)
    LinearLayout llShowLdht;
    @BindView(R.id.tv_syqsrq_jydj)
    TextView tvSyqsrqJydj;
    @BindView(R.id.tv_syjsrq_jydj)
    TextView tvSyjsrqJydj;
    @BindView(R.id.tv_syqx_jydj)
    TextView tvSyqxJydj;
    @BindView(R.id.tv_htqxlx_jydj)
    TextView tvHtqxlxJydj;
    @BindView(R.id.et_htqx_jydj)
    ClearEditText etHtqxJydj;
    @BindView(R.id.tv_htqxksrq_jydj)
    TextView tvHtqxksrqJydj;
    @BindView(R.id.tv_htqxjsrq_jydj)
    TextView tvHtqxjsrqJydj;
    @BindView(R.id.btn_jydj_dwjy_tj)
    StateButton btnJydjDwjyTj;
    @BindView(R.id.btn_jydj_file_submit)
    StateButton btnJydjFileSubmit;
    @BindView(R.id.tv_upload_success)
    TextView tvUploadSuccess;

    /**
     * Picker dialogs are built on first click and cached, so later clicks reshow the same dialog
     * with its earlier list and state.
     */
    private AlertDialog sfyqdldhtDialog;
    private AlertDialog htqxlxDialog;
    private AlertDialog syqxDialog;
    private DatePickerDialog jyrqDialog;
    private DatePickerDialog syqsrqDialog;
    private DatePickerDialog syjsrqDialog;
    private DatePickerDialog htqxjsrqDialog;
    private DatePickerDialog htqxksrqDialog;
    /**
     * Accumulates every code, date and text sent on submit; picker callbacks fill it immediately,
     * while free-text and date views are copied in only when submit is pressed.
     */
    private JydjInfoModel model;
    private AlertDialog dwjjlxDialog;
    /**
     * Code-to-label map for the economic type list, read from the bundled JSON file in initData
     * and iterated when that dialog is first built.
     */
    private Map<String, String> dwjjlxMap;
    private AlertDialog sflwpqdwjyDialog;
    private String aac001;   //用户编号
    /**
     * Upload ids returned by the upload screen; all three must be non-empty for haveFileId to
     * become true.
     */
    private String idCardFile1;
    private String idCardFile2;
    private String famFile;
    /**
     * Local photo paths are kept only to hand back to the upload screen, so it can show what was
     * chosen before.
     */
    private String posPhotoFilePath; //正面照片本地路径
    private String negaPhotoFilePath; //反面照片本地路径
    private String famPhotoFilePath; //家庭照片本地路径
    /**
     * Gate checked last in the submit validation; only the request-code-2 result branch sets it.
     */
    private boolean haveFileId;  //是否上传好了材料
    @Override
    protected int setLayoutResouceId() {
        // Layout resource id for this screen's content.
        return R.layout.activity_employ_reg_dwjy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before the title bar and later steps touch them.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就业登记-单位就业");
        // A fresh model per screen instance; initData writes into it, so initView must run first.
        model = new JydjInfoModel();
        // aac001 may be null if the caller omitted the extra; it is passed as is to the status
        // query and the model.
        aac001 = getIntent().getStringExtra("aac001");
    }

    @Override
    protected void initData() {
        // The status query is keyed by both the intent's user number and the logged-in user's
        // aac002.
        String aac002 = AppContext.getInstance().getUserInfo().getAac002();
        DialogUtils.showProgressDialog(this, "查询中...");
        NetWorkApi.getZtzt(aac001, aac002, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                // The callback switches to the UI thread before hiding the progress dialog and
                // touching the buttons.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        try {
                            JSONObject jsonObject = result.resultBody.getJSONObject("data");
                            String code=jsonObject.getString("code");
                            String msg=jsonObject.getString("message");
                            // Only code "101" locks the screen: both buttons are greyed and made
                            // unclickable, and the server message is shown; any other code leaves
                            // the form usable.
                            if("101".equals(code)){
                                btnJydjDwjyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjDwjyTj.setClickable(false);
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);
                                ToastUtils.showLongToast(msg);
                            }
                        } catch (JSONException e) {
                            // A reply without data, code or message lands here after the progress
                            // dialog is already hidden, and leaves both buttons enabled.
                            e.printStackTrace();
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
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });

        // These defaults are set right after the request is issued, not after it answers, so they
        // are in place whatever the status result is.
        model.setAac001(aac001);
        model.setYhc407("010");
        // aae043 is the registration date; submit later rejects any employment date later than it.
        model.setAae043(DatePickerUtil.getDate());
        tvJydjsjJydj.setText(DatePickerUtil.getDate());

        // Loaded synchronously here, before any click can build the economic type dialog that
        // reads it.
        dwjjlxMap = AppJsonFileReader.getMapData(this, "jydj_code.json", "AAB020");
    }

    @OnClick({R.id.btn_jydj_dwjy_tj, R.id.ll_jydwjjlx_jydj, R.id.ll_sfyqdldht_jydj, R.id.ll_syjsrq_jydj
            , R.id.ll_jydw_jydj, R.id.ll_jyrq_jydj, R.id.ll_htqxlx_jydj
            , R.id.ll_htqxjsrq_jydj, R.id.ll_syqx_jydj, R.id.ll_syqsrq_jydj, R.id.ll_sflwpqdwjy_jydj
            , R.id.ll_htqxksrq_jydj,R.id.btn_jydj_file_submit})
    public void onClick(View view) {
        // Picker rows show the label in their TextView and store the matching key in the model;
        // date rows only fill a TextView, whose text submit reads back.
        switch (view.getId()) {
            case R.id.ll_jydw_jydj:  //就业单位
                // The current name and code are passed along so the chooser can preselect them;
                // the answer comes back under request code 1.
                Intent intent = new Intent(this, EmployRegChooseCompanyActivity.class);
                intent.putExtra("codeName", model.getAab004());
                intent.putExtra("codeValue", model.getAab001());
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_jydwjjlx_jydj:  //单位经济类型
                if (dwjjlxDialog == null) {
                    // The list order follows the iteration order of the map from
                    // AppJsonFileReader.
                    DialogRecyclerView dialogRecyclerView1 = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : dwjjlxMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView1.setTitle("就业单位经济类型");
                    dialogRecyclerView1.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {

                            // The listener reads the dwjjlxDialog field, which is assigned after
                            // the dialog is built, before any item can be clicked.
                            dwjjlxDialog.dismiss();
                            tvJydwjjlxJydj.setText(selectItemValue);
                            model.setAab020(selectItemKey);
                        }
                    });
                    dwjjlxDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView1.getView());
                } else {
                    dwjjlxDialog.show();
                }
                break;
            case R.id.ll_jyrq_jydj:
                if (jyrqDialog == null) {
                    // The picker is given the TextView that receives the chosen date; jyrq is
                    // copied into the model only at submit.
                    jyrqDialog = DatePickerUtil.showDateDayDialog(this, tvJyrqJydj);
                } else {
                    jyrqDialog.show();
                }
                break;
            case R.id.ll_sflwpqdwjy_jydj: //是否劳务派遣单位就业
                if (sflwpqdwjyDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            Map<String, String> ld_map = Const.lwpqdwjy;
                            for (Map.Entry<String, String> entry : ld_map.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("是否劳务派遣单位就业");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sflwpqdwjyDialog.dismiss();
                            tvSflwpqdwjyJydj.setText(selectItemValue);
                            model.setYcc03k(selectItemKey);
                            // Key "1" reveals the dispatch company input; any other key empties
                            // and hides it, so a stale name is not submitted.
                            if ("1".equals(selectItemKey)) {
                                llShowLwpqdw.setVisibility(View.VISIBLE);
                            } else {
                                etLwpqdwJydj.setText("");
                                llShowLwpqdw.setVisibility(View.GONE);
                            }
                        }
                    });
                    sflwpqdwjyDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    sflwpqdwjyDialog.show();
                }
                break;
            case R.id.ll_sfyqdldht_jydj:  //是否已签订劳动合同
                if (sfyqdldhtDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            // This question reuses the Const.lwpqdwjy options, so its keys match
                            // the dispatch question and "1" again means the extra section is
                            // shown.
                            Map<String, String> ld_map = Const.lwpqdwjy;
                            for (Map.Entry<String, String> entry : ld_map.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("是否已签订劳动合同");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sfyqdldhtDialog.dismiss();
                            tvSfyqdldhtJydj.setText(selectItemValue);
                            model.setYesorno(selectItemKey);
                            // Any key other than "1" clears both contract codes in the model and
                            // every contract text view, so submit copies empty dates and term.
                            if ("1".equals(selectItemKey)) {
                                llShowLdht.setVisibility(View.VISIBLE);
                            } else {
                                tvHtqxlxJydj.setText("");
                                model.setYcc037("");
                                tvSyqxJydj.setText("");
                                model.setYcc038("");
                                tvSyqsrqJydj.setText("");
                                tvSyjsrqJydj.setText("");
                                etHtqxJydj.setText("");
                                tvHtqxksrqJydj.setText("");
                                tvHtqxjsrqJydj.setText("");
                                llShowLdht.setVisibility(View.GONE);
                            }
                        }
                    });
                    sfyqdldhtDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    sfyqdldhtDialog.show();
                }
                break;
            case R.id.ll_syqsrq_jydj:  //试用起始日期
                if (syqsrqDialog == null) {
                    syqsrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyqsrqJydj);
                } else {
                    syqsrqDialog.show();
                }
                break;
            case R.id.ll_syjsrq_jydj:  //试用结束日期
                if (syjsrqDialog == null) {
                    syjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyjsrqJydj);
                } else {
                    syjsrqDialog.show();
                }
                break;
            case R.id.ll_syqx_jydj:  //试用期限
                // The trial period list comes from Const.syqx; its key is stored as ycc038.
                if (syqxDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            // Entries are added in the iteration order of Const.syqx.
                            Map<String, String> ld_map = Const.syqx;
                            for (Map.Entry<String, String> entry : ld_map.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("试用期限（个月）");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            syqxDialog.dismiss();
                            tvSyqxJydj.setText(selectItemValue);
                            model.setYcc038(selectItemKey);
                        }
                    });
                    syqxDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    syqxDialog.show();
                }
                break;
            case R.id.ll_htqxlx_jydj://合同期限类型
                // Contract term type keys from Const.htqxlx go to ycc037, which submit requires
                // when a contract was signed.
                if (htqxlxDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this){
                        @Override
                        public void initDatas() {
                            Map<String,String> htqxlx=Const.htqxlx;
                            for (Map.Entry<String,String> entry:htqxlx.entrySet()){
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("合同期限类型");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            htqxlxDialog.dismiss();
                            tvHtqxlxJydj.setText(selectItemValue);
                            model.setYcc037(selectItemKey);
                        }
                    });
                    htqxlxDialog = AlertDialogUtils.showDialog(this,dialogRecyclerView.getView());
                }else {
                    htqxlxDialog.show();
                }
                break;
            case R.id.ll_htqxksrq_jydj: //合同期限开始日期
                if (htqxksrqDialog == null){
                    // The start and end pickers are independent; their order is checked only at
                    // submit.
                    htqxksrqDialog = DatePickerUtil.showDateDayDialog(this,tvHtqxksrqJydj);
                }else {
                    htqxksrqDialog.show();
                }
                break;
            case R.id.ll_htqxjsrq_jydj: //合同期限结束日期
                if (htqxjsrqDialog == null){
                    htqxjsrqDialog = DatePickerUtil.showDateDayDialog(this,tvHtqxjsrqJydj);
                }else {
                    htqxjsrqDialog.show();
                }
                break;
            case R.id.btn_jydj_dwjy_tj://提交单位就业信息
                // Submit first copies every text-based field into the model, then runs the checks
                // below in order; the first failure shows a toast and returns without sending.
                model.setYac002(AppContext.getInstance().getUserInfo().getAac002());

                model.setYcc03m(etLwpqdwJydj.getText().toString().trim()); //劳务派遣单位
                model.setYcc03g(tvSyqsrqJydj.getText().toString().trim());//试用起日期
                model.setYcc032(tvJyrqJydj.getText().toString().trim()); //就业日期
                model.setYcc03h(tvSyjsrqJydj.getText().toString().trim()); //试用结束日期

                model.setAae031(tvHtqxksrqJydj.getText().toString().trim()); //合同期限开始日期
                model.setAae032(tvHtqxjsrqJydj.getText().toString().trim()); //合同期限结束日期
                model.setYcc035(etHtqxJydj.getText().toString().trim()); //合同期限
                /*数据验证*/
                if (TextUtils.isEmpty(model.getAab004())) {
                    ToastUtils.showLongToast("就业单位名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(model.getYcc03k())) {
                    ToastUtils.showLongToast("请选择是否劳务派遣单位就业");
                    return;
                }
                //劳务派遣单位
                if ("1".equals(model.getYcc03k()) && TextUtils.isEmpty(model.getYcc03m())) {
                    etLwpqdwJydj.setError("劳务派遣单位不能为空");
                    ToastUtils.showLongToast("劳务派遣单位不能为空");
                    return;
                }
                // Length counts characters, so 50 passes and 51 is rejected; an empty name skips
                // this check.
                if (!TextUtils.isEmpty(model.getYcc03m()) && model.getYcc03m().length() > 50) {
                    ToastUtils.showLongToast("劳务派遣单位不能超过50个字");
                    return;
                }
                if (TextUtils.isEmpty(model.getYesorno())) {
                    ToastUtils.showLongToast("请选择是否已签订劳动合同");
                    return;
                }
                // A signed contract ("1") requires a term type; the trial and contract dates
                // remain optional.
                if ("1".equals(model.getYesorno()) && TextUtils.isEmpty(model.getYcc037())) {
                    ToastUtils.showLongToast("请选择合同期限类型");
                    return;
                }
                // Trial dates are compared only when a contract was signed and both are present.
                if ("1".equals(model.getYesorno()) && !TextUtils.isEmpty(model.getYcc03g())
                        && !TextUtils.isEmpty(model.getYcc03h())) {
                    // Dashes are removed and the digits are compared as integers, which orders
                    // dates only when both share the same zero-padded year-month-day layout from
                    // DatePickerUtil.
                    String ycc03g=model.getYcc03g().replace("-","");
                    String ycc03h=model.getYcc03h().replace("-","");
                    // The comparison is strict, so a trial that starts and ends on the same day
                    // passes.
                    if (Integer.parseInt(ycc03g) > Integer.parseInt(ycc03h)) {
                        ToastUtils.showLongToast("试用结束日期不能早于试用起始日期");
                        return;
                    }
                }
                //合同期限结束时间不能早于合同期限开始时间
                if ("1".equals(model.getYesorno()) && !TextUtils.isEmpty(model.getAae031())
                        && !TextUtils.isEmpty(model.getAae032())) {
                    String aae031=model.getAae031().replace("-","");
                    String aae032=model.getAae032().replace("-","");
                    if (Integer.parseInt(aae031) > Integer.parseInt(aae032)) {
                        ToastUtils.showLongToast("合同期限结束日期不能早于合同期限开始日期");
                        return;
                    }
                }
                //就业日期不能晚于就业登记日期
                if (!TextUtils.isEmpty(model.getYcc032())) {
                    String ycc032=model.getYcc032().replace("-","");
                    String aae043=model.getAae043().replace("-","");
                    if (Integer.parseInt(ycc032) > Integer.parseInt(aae043)) {
                        ToastUtils.showLongToast("就业日期不能晚于就业登记日期");
                        return;
                    }
                }
                // Checked after all field rules, so the user first sees field errors and only then
                // the upload requirement.
                if (!haveFileId){
                    ToastUtils.showLongToast("请先上传材料");
                    return;
                }
                /*提交数据*/
                DialogUtils.showProgressDialog(this,"数据提交中...");
                // The whole model, including filesList built from the upload result, is sent in
                // one request.
                NetWorkApi.addJydjInfo(model, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast("提交成功");
                                // On success both buttons are greyed and unclickable, and the
                                // submit label changes, so this screen cannot send the record
                                // again.
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);
                                btnJydjDwjyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjDwjyTj.setClickable(false);
                                btnJydjDwjyTj.setText("已新增");
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                // On error only the message is shown; the form and buttons stay as
                                // they were, so the user can retry.
                                ToastUtils.showLongToast(e.getMessage());
                            }
                        });
                    }
                });
                break;
            case R.id.btn_jydj_file_submit://上传材料
                // The previous upload ids and local paths are passed back so the upload screen can
                // show them; its answer returns under request code 2.
                Intent intent1=new Intent(this,EmployRegUploadFileActivity.class);
                intent1.putExtra("type","jydj");
                intent1.putExtra("idCardFile1",idCardFile1);
                intent1.putExtra("idCardFile2",idCardFile2);
                intent1.putExtra("famFile",famFile);
                intent1.putExtra("posPhotoFilePath",posPhotoFilePath);
                intent1.putExtra("negaPhotoFilePath",negaPhotoFilePath);
                intent1.putExtra("famPhotoFilePath",famPhotoFilePath);
                startActivityForResult(intent1,2);
                break;
        }
    }



    /**
     * 请求码1为选择就业单位，请求码2为上传材料
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Extras are read only when the child returns RESULT_CANCELED together with an Intent; any
        // other result code leaves the form unchanged.
        if(resultCode==RESULT_CANCELED && data != null){
            switch (requestCode){
                case 1:
                    // The company code goes to aab001 and the name to aab004; the name is also
                    // what the submit check tests.
                    String jydw = data.getStringExtra("codeValue");
                    String jydwmc = data.getStringExtra("codeName");
                    model.setAab004(jydwmc);
                    model.setAab001(jydw);
                    tvJydwJydj.setText(jydwmc);
                    break;
                case 2:
                    // Every upload extra is overwritten, so a later result replaces earlier ids
                    // and paths, including with nulls.
                    idCardFile1=data.getStringExtra("idCardFile1");
                    idCardFile2=data.getStringExtra("idCardFile2");
                    famFile=data.getStringExtra("famFile");
                    posPhotoFilePath=data.getStringExtra("posPhotoFilePath"); //正面照片本地路径
                    negaPhotoFilePath=data.getStringExtra("negaPhotoFilePath"); //反面照片本地路径
                    famPhotoFilePath=data.getStringExtra("famPhotoFilePath"); //家庭照片本地路径
                    // All three ids must be non-empty; for example, two identity card ids without
                    // a family file leave haveFileId false.
                    haveFileId=!TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2) && !TextUtils.isEmpty(famFile);
                    //材料封装成json数组
                    JSONObject jsonObject1=new JSONObject();
                    JSONObject jsonObject2=new JSONObject();
                    JSONObject jsonObject3=new JSONObject();
                    try {
                        jsonObject1.put("yda020","1");
                        jsonObject1.put("yda035","1");
                        // With org.json, putting a null value removes the key, so a missing upload
                        // id leaves its entry without fileid.
                        jsonObject1.put("fileid",idCardFile1);
                        jsonObject1.put("sx","1");
                        jsonObject2.put("yda020","1");
                        jsonObject2.put("yda035","1");
                        jsonObject2.put("fileid",idCardFile2);
                        jsonObject2.put("sx","2");
                        jsonObject3.put("yda020","1");
                        jsonObject3.put("yda035","2");
                        jsonObject3.put("fileid",famFile);
                        jsonObject3.put("sx","3");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray=new JSONArray();
                    jsonArray.put(jsonObject1);
                    jsonArray.put(jsonObject2);
                    jsonArray.put(jsonObject3);
                    // filesList is set even when haveFileId is false; the submit gate prevents it
                    // from being sent in that case.
                    model.setFilesList(jsonArray.toString());
                    // The success label follows haveFileId, which this method recomputes on every
                    // upload result.
                    if (haveFileId){
                        tvUploadSuccess.setVisibility(View.VISIBLE);
                    }else {
                        tvUploadSuccess.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any progress dialog still showing, for example when the screen closes while a
        // request is in flight.
        DialogUtils.DismissProgressDialog();
    }
}
