/*
 * Drives a form for registering self-employment: it collects answers from pickers and text fields
 * into one JydjInfoModel and submits that model through NetWorkApi.addJydjInfo. On start, initData
 * asks NetWorkApi.getZtzt about the person identified by the incoming "aac001" extra and the
 * logged-in user's aac002. If that check returns code "101", both the upload and submit buttons
 * are disabled. Two child screens feed the model through onActivityResult: the company chooser
 * (request 1) and the file upload screen (request 2). Submitting first copies the text fields into
 * the model, then runs a chain of checks that stops at the first failure, and sends only after the
 * upload screen has returned all three file ids.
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
 * 个体经营登记
 */
public class EmployRegGtjyActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_lwpqdw_jydj)
    ClearEditText etLwpqdwJydj;
    @BindView(R.id.tv_jydjsj_jydj)
    TextView tvJydjsjJydj;
    @BindView(R.id.tv_jydw_jydj)
    TextView tvJydwJydj;
    @BindView(R.id.tv_jydwjjlx_jydj)
    TextView tvJydwjjlxJydj;
    @BindView(R.id.tv_jyrq_jydj)
    TextView tvJyrqJydj;
    @BindView(R.id.tv_sflwpqdwjy_jydj)
    TextView tvSflwpqdwjyJydj;
    @BindView(R.id.tv_sfyqdldht_jydj)
    TextView tvSfyqdldhtJydj;
    @BindView(R.id.tv_syqx_jydj)
    TextView tvSyqxJydj;
    @BindView(R.id.tv_syqsrq_jydj)
    TextView tvSyqsrqJydj;
    @BindView(R.id.tv_syjsrq_jydj)
    TextView tvSyjsrqJydj;
    @BindView(R.id.tv_htqxlx_jydj)
    TextView tvHtqxlxJydj;
    @BindView(R.id.et_htqx_jydj)
    ClearEditText etHtqxJydj;
    @BindView(R.id.tv_htqxksrq_jydj)
    TextView tvHtqxksrqJydj;
    @BindView(R.id.tv_htqxjsrq_jydj)
    TextView tvHtqxjsrqJydj;
    @BindView(R.id.ll_show_ldht)
    LinearLayout llShowLdht;
    @BindView(R.id.btn_jydj_file_submit)
    StateButton btnJydjFileSubmit;
    @BindView(R.id.btn_jydj_gtjy_tj)
    StateButton btnJydjGtjyTj;
    @BindView(R.id.tv_upload_success)
    TextView tvUploadSuccess;
    @BindView(R.id.tv_yyzzjsrq_jydj)
    TextView tvYyzzjsrqJydj;
    @BindView(R.id.tv_yyzzksrq_jydj)
    TextView tvYyzzksrqJydj;
    @BindView(R.id.ll_show_lwpqdw)
    LinearLayout llShowLwpqdw;

    /**
     * Holds every value that will be submitted. Picker callbacks write coded keys into it as the
     * user chooses, and the submit handler copies the free-text and date fields in just before
     * validation.
     */
    private JydjInfoModel model;

    /**
     * Maps code keys to display labels, read from the "AAB020" entry of jydj_code.json in
     * initData. The economic-type picker lists its entries, shows the value and stores the key in
     * aab020.
     */
    private Map<String, String> dwjjlxMap;

    /**
     * The three file ids and three local photo paths are handed to the upload screen and read back
     * from it, so reopening that screen passes along what was chosen before.
     */
    private String idCardFile1;
    private String idCardFile2;
    private String famFile;
    private String posPhotoFilePath;
    private String negaPhotoFilePath;
    private String famPhotoFilePath;
    /**
     * Gates submission: the submit handler refuses to send while this is false.
     */
    private boolean haveFileId;
    /**
     * Taken from the launching intent; it is sent to getZtzt and stored on the model. If the extra
     * is absent, this is null.
     */
    private String aac001;
    /**
     * Each date picker is built on the first tap of its row and kept here, so later taps reopen
     * the same dialog instead of creating a new one.
     */
    private DatePickerDialog jyrqDialog;
    private DatePickerDialog syqsrqDialog;
    private DatePickerDialog syjsrqDialog;
    private DatePickerDialog htqxksrqDialog;
    private DatePickerDialog htqxjsrqDialog;
    private DatePickerDialog yyzzksrqDialog;
    private DatePickerDialog yyzzjsrqDialog;

    /**
     * List dialogs are cached the same way. Each item listener dismisses its dialog through these
     * fields.
     */
    private AlertDialog dwjjlxDialog;
    private AlertDialog sflwpqdwjyDialog;
    private AlertDialog sfyqdldhtDialog;
    private AlertDialog syqxDialog;
    private AlertDialog htqxlxDialog;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_gtjy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen before anything touches the annotated views, including initTitleBar
        // and the click handlers.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就业登记-个体经营");

        // The model is created here so initData and every click handler have an object to write
        // into.
        model = new JydjInfoModel();
        aac001 = getIntent().getStringExtra("aac001");
    }

    @Override
    protected void initData() {
        // The logged-in user's aac002 goes with aac001 to the status query; the submit handler
        // stores the same value as yac002.
        final String aac002 = AppContext.getInstance().getUserInfo().getAac002();
        DialogUtils.showProgressDialog(this,"查询中...");
        // The network callbacks hop back with runOnUiThread because they change views and toasts,
        // which Android allows only on the UI thread.
        NetWorkApi.getZtzt(aac001, aac002, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                EmployRegGtjyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        JSONObject jsonObject = null;
                        try {
                            // Expects the body as {"data": {"code": ..., "message": ...}}; a
                            // missing key throws JSONException and is caught below.
                            jsonObject = result.resultBody.getJSONObject("data");
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // Only code "101" has an effect here: both buttons turn the hint
                            // colour and stop taking clicks, and the server message is shown. Any
                            // other code leaves the form usable.
                            if ("101".equals(code)){
                                btnJydjGtjyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjGtjyTj.setClickable(false);
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);
                                ToastUtils.showLongToast(message);
                            }
                        } catch (JSONException e) {
                            // If the body cannot be parsed, the progress dialog is already hidden
                            // and the buttons stay enabled.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                EmployRegGtjyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });

        // These defaults are set right after the query starts, without waiting for its answer.
        model.setAac001(aac001);
        model.setYhc407("021");
        // aae043 is set to the date from DatePickerUtil.getDate(), which also fills the
        // registration-date label. The submit checks use it as the latest allowed employment date.
        model.setAae043(DatePickerUtil.getDate());

        tvJydjsjJydj.setText(DatePickerUtil.getDate());

        dwjjlxMap = AppJsonFileReader.getMapData(this, "jydj_code.json", "AAB020");
    }

    @OnClick({R.id.ll_jydwjjlx_jydj, R.id.ll_sflwpqdwjy_jydj, R.id.ll_sfyqdldht_jydj, R.id.ll_jyrq_jydj,
            R.id.ll_yyzzksrq_jydj, R.id.ll_yyzzjsrq_jydj, R.id.btn_jydj_gtjy_tj, R.id.ll_htqxlx_jydj,
            R.id.ll_syqx_jydj, R.id.ll_syqsrq_jydj, R.id.ll_syjsrq_jydj, R.id.ll_htqxksrq_jydj,
            R.id.ll_htqxjsrq_jydj, R.id.ll_jydw_jydj, R.id.btn_jydj_file_submit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            //就业单位
            case R.id.ll_jydw_jydj:
                // Request code 1 links this launch to the first branch of onActivityResult. The
                // current name and value are passed so the chooser gets the existing selection.
                intent = new Intent(this, EmployRegChooseCompanyActivity.class);
                intent.putExtra("codeName",model.getAab004());
                intent.putExtra("codeValue",model.getAab001());
                startActivityForResult(intent, 1);
                break;
            //就业单位经济类型
            case R.id.ll_jydwjjlx_jydj:
                if (dwjjlxDialog == null) {
                    // Each row is filled from a map entry as a (key, label) pair, so the list
                    // order follows that map's iteration order.
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : dwjjlxMap.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("就业单位经济类型");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            // This field is assigned at the showDialog call below, before the user
                            // can tap an item, so it is set when the listener runs.
                            dwjjlxDialog.dismiss();
                            tvJydwjjlxJydj.setText(selectItemValue);
                            model.setAab020(selectItemKey);
                        }
                    });
                    dwjjlxDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    dwjjlxDialog.show();
                }
                break;
            //是否劳务派遣单位就业
            case R.id.ll_sflwpqdwjy_jydj:
                if (sflwpqdwjyDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.lwpqdwjy.entrySet()) {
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
                            // Key "1" reveals the dispatch-unit input. Any other key hides it and
                            // empties it, so the submit handler reads an empty string and skips
                            // the dispatch-unit checks.
                            if ("1".equals(selectItemKey)) {
                                llShowLwpqdw.setVisibility(View.VISIBLE);
                            }else{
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
            //是否已签订劳动合同
            case R.id.ll_sfyqdldht_jydj:
                if (sfyqdldhtDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            // This list is built from Const.lwpqdwjy, the same map the
                            // dispatch-unit question uses.
                            for (Map.Entry<String, String> entry : Const.lwpqdwjy.entrySet()) {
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
                            // Key "1" shows the contract block. Any other key wipes that block:
                            // ycc037 and ycc038 are cleared on the model directly, and the date
                            // and term texts are emptied so the submit handler copies empty
                            // strings into their model fields.
                            if ("1".equals(selectItemKey)) {
                                llShowLdht.setVisibility(View.VISIBLE);
                            }else{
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
            //试用期限
            case R.id.ll_syqx_jydj:
                if (syqxDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.syqx.entrySet()) {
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
                            // The stored key becomes ycc038, while the label is only shown.
                            model.setYcc038(selectItemKey);
                        }
                    });
                    syqxDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    syqxDialog.show();
                }
                break;
            //试用期始日期
            case R.id.ll_syqsrq_jydj:
                if (syqsrqDialog == null) {
                    // The text view is handed to DatePickerUtil, and the submit handler later
                    // reads the chosen date back from that view's text.
                    syqsrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyqsrqJydj);
                } else {
                    syqsrqDialog.show();
                }
                break;
            //试用期终日期
            case R.id.ll_syjsrq_jydj:
                if (syjsrqDialog == null) {
                    syjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyjsrqJydj);
                } else {
                    syjsrqDialog.show();
                }
                break;
            //合同期限类型
            case R.id.ll_htqxlx_jydj:
                if (htqxlxDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry : Const.htqxlx.entrySet()) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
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
                    htqxlxDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    htqxlxDialog.show();
                }
                break;
            //合同期限起始日期
            case R.id.ll_htqxksrq_jydj:
                if (htqxksrqDialog == null) {
                    htqxksrqDialog = DatePickerUtil.showDateDayDialog(this, tvHtqxksrqJydj);
                } else {
                    htqxksrqDialog.show();
                }
                break;
            //合同期限截至日期
            case R.id.ll_htqxjsrq_jydj:
                if (htqxjsrqDialog == null) {
                    htqxjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvHtqxjsrqJydj);
                } else {
                    htqxjsrqDialog.show();
                }
                break;
            //就业日期
            case R.id.ll_jyrq_jydj:
                if (jyrqDialog == null) {
                    jyrqDialog = DatePickerUtil.showDateDayDialog(this, tvJyrqJydj);
                } else {
                    jyrqDialog.show();
                }
                break;
            //营业执照开始日期
            case R.id.ll_yyzzksrq_jydj:
                if (yyzzksrqDialog == null) {
                    yyzzksrqDialog = DatePickerUtil.showDateDayDialog(this, tvYyzzksrqJydj);
                } else {
                    yyzzksrqDialog.show();
                }
                break;
            //营业执照结束日期
            case R.id.ll_yyzzjsrq_jydj:
                if (yyzzjsrqDialog == null) {
                    yyzzjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvYyzzjsrqJydj);
                } else {
                    yyzzjsrqDialog.show();
                }
                break;
            //提交
            case R.id.btn_jydj_gtjy_tj:
                // Copying every field into the model before validating means the checks below and
                // the request both see the current screen contents.
                model.setYac002(AppContext.getInstance().getUserInfo().getAac002());
                model.setYcc03m(etLwpqdwJydj.getText().toString().trim());
                model.setYcc03g(tvSyqsrqJydj.getText().toString().trim());
                model.setYcc032(tvJyrqJydj.getText().toString().trim());
                model.setYcc03h(tvSyjsrqJydj.getText().toString().trim());
                model.setAae031(tvHtqxksrqJydj.getText().toString().trim());
                model.setAae032(tvHtqxjsrqJydj.getText().toString().trim());
                model.setYcc035(etHtqxJydj.getText().toString().trim());
                model.setYae031(tvYyzzksrqJydj.getText().toString().trim());
                model.setYae032(tvYyzzjsrqJydj.getText().toString().trim());

                // Checks run in order and the first failure shows a toast and returns, so nothing
                // is sent. The company name is set only through the chooser result.
                if (TextUtils.isEmpty(model.getAab004())) {
                    ToastUtils.showLongToast("就业单位名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(model.getYcc03k())) {
                    ToastUtils.showLongToast("请选择是否劳务派遣单位就业");
                    return;
                }

                // The dispatch-unit name is required only when the dispatch answer is "1". It also
                // gets an inline error on the field.
                if ("1".equals(model.getYcc03k())) {
                    if (TextUtils.isEmpty(model.getYcc03m())) {
                        etLwpqdwJydj.setError("劳务派遣单位不能为空");
                        ToastUtils.showLongToast("劳务派遣单位不能为空");
                        return;
                    }
                }

                // The 50-character cap applies whenever the text is non-empty, whatever the
                // dispatch answer.
                if (!TextUtils.isEmpty(model.getYcc03m())) {
                    if (model.getYcc03m().length() > 50) {
                        ToastUtils.showLongToast("劳务派遣单位不能超过50个字");
                        return;
                    }
                }

                if (TextUtils.isEmpty(model.getYesorno())) {
                    ToastUtils.showLongToast("请选择是否已签订劳动合同");
                    return;
                }

                // With a signed contract, the contract term type must be chosen, but the probation
                // and contract dates stay optional. They are compared only when both ends are
                // filled.
                if ("1".equals(model.getYesorno())) {
                    if (TextUtils.isEmpty(model.getYcc037())) {
                        ToastUtils.showLongToast("请选择合同期限类型");
                        return;
                    }
                }

                if ("1".equals(model.getYesorno())) {
                    if (!TextUtils.isEmpty(model.getYcc03g()) && !TextUtils.isEmpty(model.getYcc03h())) {
                        // Dates are compared by dropping the dashes and parsing the rest as
                        // integers. For example, 2021-03-05 becomes 20210305 and 2021-11-30
                        // becomes 20211130, so the larger number is the later date. A start date
                        // after the end date is rejected, and equal dates pass.
                        String ycc03g = model.getYcc03g().replace("-", "");
                        String ycc03h = model.getYcc03h().replace("-", "");
                        if (Integer.parseInt(ycc03g) > Integer.parseInt(ycc03h)){
                            ToastUtils.showLongToast("试用结束日期不能早于试用起始日期");
                            return;
                        }
                    }
                }

                if ("1".equals(model.getYesorno())) {
                    if (!TextUtils.isEmpty(model.getAae031()) && !TextUtils.isEmpty(model.getAae032())) {
                        String aae031 = model.getAae031().replace("-", "");
                        String aae032 = model.getAae032().replace("-", "");
                        if (Integer.parseInt(aae031) > Integer.parseInt(aae032)){
                            ToastUtils.showLongToast("合同期限结束日期不能早于合同期限开始日期");
                            return;
                        }
                    }
                }

                // An empty employment date is allowed. Otherwise it must not be after aae043,
                // today's date set in initData: 2024-06-02 against a registration date of
                // 2024-06-01 gives 20240602 > 20240601 and is rejected.
                if (!TextUtils.isEmpty(model.getYcc032())) {
                    String ycc032 = model.getYcc032().replace("-", "");
                    String aae043 = model.getAae043().replace("-", "");
                    if (Integer.parseInt(ycc032) > Integer.parseInt(aae043)){
                        ToastUtils.showLongToast("就业日期不能晚于就业登记日期");
                        return;
                    }
                }

                // The licence dates are checked only when both are present. Equal start and end
                // dates pass, since only end < start fails.
                if (!TextUtils.isEmpty(model.getYae031()) && !TextUtils.isEmpty(model.getYae032())) {
                    String yae031 = model.getYae031().replace("-", "");
                    String yae032 = model.getYae032().replace("-", "");
                    if (Integer.parseInt(yae032) < Integer.parseInt(yae031)){
                        ToastUtils.showLongToast("营业执照结束日期不能小于开始日期");
                        return;
                    }
                }
                
                // This check comes last, so field errors are reported before the missing-upload
                // message.
                if (!haveFileId) {
                    ToastUtils.showLongToast("请先上传材料");
                    return;
                }

                DialogUtils.showProgressDialog(this,"数据提交中...");
                // The model carries filesList, built when the upload screen returned. Without a
                // successful upload the check above has already stopped here.
                NetWorkApi.addJydjInfo(model, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        EmployRegGtjyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast("提交成功");
                                // After success both buttons are greyed and made unclickable, the
                                // same way initData does for code "101", so the same registration
                                // cannot be sent twice from this screen.
                                btnJydjGtjyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjGtjyTj.setClickable(false);
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        EmployRegGtjyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                // On failure only a generic toast is shown; the buttons stay
                                // enabled so the user can submit again.
                                ToastUtils.showLongToast("提交失败");
                            }
                        });
                    }
                });
                break;
            //上传材料
            case R.id.btn_jydj_file_submit:
                // The upload screen gets type "jydj" plus the current ids and paths, and must
                // return them under the same extra names for the request-2 branch below.
                intent = new Intent(this, EmployRegUploadFileActivity.class);
                intent.putExtra("type", "jydj");
                intent.putExtra("idCardFile1", idCardFile1);
                intent.putExtra("idCardFile2", idCardFile2);
                intent.putExtra("famFile", famFile);
                intent.putExtra("posPhotoFilePath", posPhotoFilePath);
                intent.putExtra("negaPhotoFilePath", negaPhotoFilePath);
                intent.putExtra("famPhotoFilePath", famPhotoFilePath);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are read only when the child returns RESULT_CANCELED with a non-null intent; any
        // other result code, or no data, leaves the form unchanged.
        if (resultCode == RESULT_CANCELED && data != null){
            if (requestCode == 1) {
                // The chosen name goes both to aab004, which the submit handler requires, and to
                // the label; the value goes to aab001.
                String codeValue = data.getStringExtra("codeValue");
                String codeName = data.getStringExtra("codeName");
                model.setAab004(codeName);
                model.setAab001(codeValue);
                tvJydwJydj.setText(codeName);
            }
            if (requestCode == 2) {
                // The ids and paths are replaced wholesale, so an extra the upload screen leaves
                // out becomes null here.
                idCardFile1 = data.getStringExtra("idCardFile1");
                idCardFile2 = data.getStringExtra("idCardFile2");
                famFile = data.getStringExtra("famFile");
                posPhotoFilePath = data.getStringExtra("posPhotoFilePath");
                negaPhotoFilePath = data.getStringExtra("negaPhotoFilePath");
                famPhotoFilePath = data.getStringExtra("famPhotoFilePath");
                // haveFileId is assigned only here. It needs all three file ids
                // to be non-empty.
                haveFileId = !TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2) && !TextUtils.isEmpty(famFile);

                // The three entries differ only in fileid, yda035 and sx. The two id-card entries
                // share yda035 "1" and take sx "1" and "2"; the famFile entry uses yda035 "2" and
                // sx "3".
                JSONObject idCardFile1Json = new JSONObject();
                JSONObject idCardFile2Json = new JSONObject();
                JSONObject famFileJson = new JSONObject();
                try {
                    idCardFile1Json.put("yda020", "1");
                    idCardFile1Json.put("yda035", "1");
                    idCardFile1Json.put("fileid", idCardFile1);
                    idCardFile1Json.put("sx", "1");

                    idCardFile2Json.put("yda020", "1");
                    idCardFile2Json.put("yda035", "1");
                    idCardFile2Json.put("fileid", idCardFile2);
                    idCardFile2Json.put("sx", "2");

                    famFileJson.put("yda020", "1");
                    famFileJson.put("yda035", "2");
                    famFileJson.put("fileid", famFile);
                    famFileJson.put("sx", "3");

                } catch (JSONException e) {
                    // put with a String value does not normally throw here; if it did, the
                    // affected object would be left partly filled and would still be added below.
                    e.printStackTrace();
                }
                // filesList is rebuilt on every return, even when an id is missing. Submission is
                // still blocked then, because haveFileId is false.
                JSONArray array = new JSONArray();
                array.put(idCardFile1Json);
                array.put(idCardFile2Json);
                array.put(famFileJson);
                model.setFilesList(array.toString());

                // The upload-success label follows haveFileId. It is made INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                if (haveFileId) {
                    tvUploadSuccess.setVisibility(View.VISIBLE);
                } else {
                    tvUploadSuccess.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the screen also calls DialogUtils.DismissProgressDialog, because a request
        // started here may still have its progress dialog showing.
        super.onDestroy();
        DialogUtils.DismissProgressDialog();
    }
}
