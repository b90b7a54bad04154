/*
 * Collects an unemployment registration form into a SydjInfoModel and submits it with
 * NetWorkApi.addSydjInfo. On start it looks up the user's aac001 from aac002, then calls getSyZt,
 * and a "101" status disables both action buttons. If no aac001 comes back, the user is sent to
 * EmployRegUserInfoActivity and this screen closes. Each form row opens a list dialog that is
 * built on first use; a selection writes a code into the model and a label into a TextView, and
 * picking reason "20" or type "02" also fills the former employer from queryYxJydj. Uploaded file
 * ids arrive through onActivityResult, which builds the files list and sets haveFileId; submit
 * needs that flag after every field check passes.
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
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.DialogRecyclerViewModel;
import com.fenbetor.gad.jlrsapp.model.SydjInfoModel;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.utils.Const;
import com.fenbetor.gad.jlrsapp.utils.DatePickerUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model holds the codes the form sends, while the TextViews only show labels. Submit therefore
 * reads every answer from the model, except the unemployment date, which it takes from its label.
 */
public class UnEmployRegInfoActivity extends BaseTitleBarActivity {

    /**
     * Created in initView and filled by the initData defaults, the dialog listeners and
     * onActivityResult. Submit adds yac002, aac001 and ycc024 to it and then sends it as it
     * stands.
     */
    private SydjInfoModel model;
    /**
     * Each picker dialog is created on the first tap of its row and kept in its field. Later taps
     * call show() on the same dialog, so its list and listener are built only once.
     */
    private AlertDialog pxyyDialog;
    private AlertDialog sylxDialog;
    private AlertDialog syyyDialog;
    private AlertDialog zcfcxqDialog;
    private AlertDialog cyfwxqDialog;
    private AlertDialog zyjsxqDialog;
    private AlertDialog zypxxqDialog;
    private AlertDialog wxqDialog;
    /**
     * Code-to-label maps loaded in initData from jydj_code.json under ACA111, AJC093 and YCC027.
     * They must be filled before the matching dialog is first built, because its initDatas walks
     * the map's entries.
     */
    private Map<String, String> pxyyMap;
    private Map<String, String> syyyMap;
    private Map<String, String> sylxMap;
    /**
     * Built on the first tap by DatePickerUtil.showDateDayDialog and bound to tvSyrqSydj. The
     * picked date reaches the model only when submit reads that TextView's text.
     */
    private DatePickerDialog syrqDialog;
    /**
     * Person number returned by getPersonalNum. It stays null when aac002 is empty or the lookup
     * fails, and submit copies whatever it holds into the model.
     */
    private String aac001;

    /**
     * Label views for the form rows. The codes behind these labels live in the model, not in the
     * views.
     */
    @BindView(R.id.tv_sydjsj_sydj)
    TextView tvSydjsjSydj;
    @BindView(R.id.tv_ygzdw_sydj)
    TextView tvYgzdwSydj;
    @BindView(R.id.tv_syyy_sydj)
    TextView tvSyyySydj;
    @BindView(R.id.tv_sylx_sydj)
    TextView tvSylxSydj;
    @BindView(R.id.tv_syrq_sydj)
    TextView tvSyrqSydj;
    @BindView(R.id.btn_sydj_file_submit)
    StateButton btnSydjFileSubmit;
    @BindView(R.id.tv_upload_success)
    TextView tvUploadSuccess;
    @BindView(R.id.tv_zcfcxq_sydj)
    TextView tvZcfcxqSydj;
    @BindView(R.id.tv_cyfwxq_sydj)
    TextView tvCyfwxqSydj;
    @BindView(R.id.tv_zyjsxq_sydj)
    TextView tvZyjsxqSydj;
    @BindView(R.id.tv_zypx_sydj)
    TextView tvZypxSydj;
    @BindView(R.id.ll_show_pxyy)
    LinearLayout llShowPxyy;
    @BindView(R.id.tv_pxyy_sydj)
    TextView tvPxyySydj;
    @BindView(R.id.tv_wxq_sydj)
    TextView tvWxqSydj;

    /**
     * 身份证正面
     */
    private String idCardFile1;
    /**
     * 身份证反面
     */
    private String idCardFile2;
    /**
     * File id of the extra document that is asked for only on the reason "20" path. Request 3
     * returns it, and it becomes the third entry of the files list.
     */
    private String famFile;
    /**
     * Local photo paths returned by the upload screen. They are passed back to it under the same
     * extra names the next time it is opened.
     */
    private String posPhotoFilePath;
    private String negaPhotoFilePath;
    private String famPhotoFilePath;
    /**
     * Set in onActivityResult: true only when the required file ids are present. Submit is blocked
     * while it is false.
     */
    private boolean haveFileId;
    /**
     * The final submit button. It is greyed out and made unclickable together with
     * btnSydjFileSubmit on status "101" and after a successful submit.
     */
    @BindView(R.id.btn_sydj_tj)
    StateButton btnSydjTj;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_un_employ_reg_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every @BindView field stays null until this bind runs, and the @OnClick handler is
        // attached here too, so it has to come before any view is used.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("失业登记");
        // initData and every dialog listener write into this model, so it must exist before they
        // run.
        model = new SydjInfoModel();
    }

    /**
     * Sets the registration date, loads the three code maps, starts the chained person and status
     * lookups, and writes default answers for the five need rows.
     */
    @Override
    protected void initData() {
        // aae043 is the registration time that submit compares against the unemployment date.
        // getDate is called again for the label behind a null guard, so the model can hold null
        // while the view shows an empty string.
        model.setAae043(DatePickerUtil.getDate());
        tvSydjsjSydj.setText(DatePickerUtil.getDate() != null ? DatePickerUtil.getDate() : "");

        // All three maps come from the same file, one key each. The reason, type and training-wish
        // dialogs read them.
        pxyyMap = AppJsonFileReader.getMapData(this, "jydj_code.json", "ACA111");
        syyyMap = AppJsonFileReader.getMapData(this, "jydj_code.json", "AJC093");
        sylxMap = AppJsonFileReader.getMapData(this, "jydj_code.json", "YCC027");

        String aac002 = AppContext.getInstance().getUserInfo().getAac002();

        // When aac002 is empty both lookups are skipped. The screen then stays open with aac001
        // null and both buttons enabled.
        if (!TextUtils.isEmpty(aac002)) {
            // One progress dialog covers both chained requests. It is hidden in the status
            // callbacks or on an error path, not when the first request succeeds.
            DialogUtils.showProgressDialog(this, "数据加载中...");
            NetWorkApi.getPersonalNum(aac002, new ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    // Network callbacks are moved onto the main thread with runOnUiThread because
                    // they change views, show toasts and start activities.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = result.resultBody.getJSONObject("data");
                                aac001 = jsonObject.getString("aac001");
                                // Besides an empty value, the literal text "null" counts as
                                // missing, because org.json's getString turns a JSON null into
                                // that text. Without a person number the user is sent to complete
                                // personal info and this screen finishes.
                                if (TextUtils.isEmpty(aac001) || "null".equals(aac001)) {
                                    ToastUtils.showLongToast("请先完善个人信息");
                                    startActivity(new Intent(UnEmployRegInfoActivity.this, EmployRegUserInfoActivity.class));
                                    finish();

                                } else {
                                    // The status check runs only after aac001 is known, since the
                                    // call needs both aac001 and aac002.
                                    NetWorkApi.getSyZt(aac001, aac002, new ResultCallback() {
                                        @Override
                                        public void onSuccess(Result result) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Hidden first in both status callbacks, which ends
                                                    // the progress shown before the person lookup.
                                                    DialogUtils.hideProgressDialog();
                                                    try {
                                                        JSONObject jsonObject = result.resultBody.getJSONObject("data");
                                                        String code = jsonObject.getString("code");
                                                        String message = jsonObject.getString("message");
                                                        // Code "101" greys out and disables both upload and
                                                        // submit and shows the server message. Any other
                                                        // code leaves the form usable and shows nothing.
                                                        if ("101".equals(code)) {
                                                            btnSydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                                            btnSydjFileSubmit.setClickable(false);
                                                            btnSydjTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                                            btnSydjTj.setClickable(false);
                                                            ToastUtils.showLongToast(message);
                                                        }

                                                    } catch (JSONException e) {
                                                        // A status response that cannot be parsed leaves
                                                        // both buttons enabled.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DialogUtils.hideProgressDialog();
                                                    ToastUtils.showLongToast(e.getMessage());
                                                }
                                            });
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                // A person response that cannot be parsed hides the progress and
                                // closes the screen, the same as a network error below.
                                e.printStackTrace();
                                DialogUtils.hideProgressDialog();
                                finish();
                            }
                        }
                    });
                }

                // A failed person lookup shows the error text and closes the screen, so the form
                // is not left open after it.
                @Override
                public void onError(Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.hideProgressDialog();
                            ToastUtils.showLongToast(e.getMessage());
                            finish();
                        }
                    });
                }
            });
        }

        //政策扶持
        tvZcfcxqSydj.setText("是");
        // These defaults keep the five need rows from being empty at submit, unless a dialog later
        // stores an empty key. Label and code are set separately here, so a change to one must be
        // mirrored in the other. Only policy support starts as "1".
        model.setYcc02m("1");
        //创业服务
        tvCyfwxqSydj.setText("否");
        model.setYcc02o("0");
        //职业介绍
        tvZyjsxqSydj.setText("否");
        model.setYcc02h("0");
        //职业培训
        tvZypxSydj.setText("否");
        // Training starts at "0", so at first the training-wish check in submit does not apply.
        model.setYcc02n("0");
        //无需求
        tvWxqSydj.setText("否");
        model.setYcc02p("0");
    }


    /**
     * One handler serves all twelve bound views. Each case opens a picker, opens another screen
     * for a result, or submits the form.
     */
    @OnClick({R.id.ll_ygzdw_sydj, R.id.btn_sydj_file_submit, R.id.ll_syyy_sydj, R.id.btn_sydj_tj, R.id.ll_syrq_sydj, R.id.ll_sylx_sydj, R.id.ll_pxyy_sydj, R.id.ll_zcfcxq_sydj, R.id.ll_cyfwxq_sydj,
            R.id.ll_zypx_sydj, R.id.ll_wxq_sydj, R.id.ll_zyjsxq_sydj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ygzdw_sydj:
                // Request code 1. The current employer code and name are passed in, and
                // onActivityResult reads the same two extra names back.
                Intent intent = new Intent(this, EmployRegChooseCompanyActivity.class);
                intent.putExtra("codeName", model.getAab004());
                intent.putExtra("codeValue", model.getAab001());
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_sydj_file_submit:
                Intent intent1 = new Intent(this, EmployRegUploadFileActivity.class);

                // The reason decides which documents are needed, so upload is refused until a
                // reason is chosen.
                if (TextUtils.isEmpty(model.getAjc093())) {
                    ToastUtils.showLongToast("请先选择失业原因");
                } else {
                    // Reason "20" uses type "sydj1" and request 3, which also carries the family
                    // file and its photo path. Every other reason uses "sydj" and request 2 with
                    // only the two ID card files. Example: reason "10" opens request 2, and that
                    // result must return both ID card ids for haveFileId to become true.
                    if ("20".equals(model.getAjc093())) {
                        intent1.putExtra("type", "sydj1");
                        intent1.putExtra("idCardFile1", idCardFile1);
                        intent1.putExtra("idCardFile2", idCardFile2);
                        intent1.putExtra("famFile", famFile);
                        intent1.putExtra("posPhotoFilePath", posPhotoFilePath);
                        intent1.putExtra("negaPhotoFilePath", negaPhotoFilePath);
                        intent1.putExtra("famPhotoFilePath", famPhotoFilePath);
                        startActivityForResult(intent1, 3);
                    } else {
                        intent1.putExtra("type", "sydj");
                        intent1.putExtra("idCardFile1", idCardFile1);
                        intent1.putExtra("idCardFile2", idCardFile2);
                        intent1.putExtra("posPhotoFilePath", posPhotoFilePath);
                        intent1.putExtra("negaPhotoFilePath", negaPhotoFilePath);
                        startActivityForResult(intent1, 2);
                    }


                }
                break;

            case R.id.ll_syyy_sydj:
                // Built on first use. The listener refers to syyyDialog, which is assigned from
                // AlertDialogUtils.showDialog below, before any item can be tapped.
                if (syyyDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            // One row per map entry, in the map's iteration order, with the code
                            // as key and the label as value.
                            for (Map.Entry<String, String> item : syyyMap.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("失业原因");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            syyyDialog.dismiss();
                            tvSyyySydj.setText(selectItemValue);
                            // Choosing a reason also sets the type code and label, so the type row
                            // does not have to be touched. The type dialog can still override it
                            // afterwards.
                            model.setAjc093(selectItemKey);

                            // Reason keys map to type codes as follows: 10 to 01, 20 to 02, 30 to
                            // 03, 40 to 04, 50 to 05, 60 to 06, and any other key to 07.
                            if ("10".equals(selectItemKey)) {
                                tvSylxSydj.setText("初次失业");
                                model.setYcc027("01");
                            } else if ("20".equals(selectItemKey)) {
                                tvSylxSydj.setText("就业转失业");
                                model.setYcc027("02");

                                // For reason "20" the last employment record is fetched to fill
                                // the former employer. The type dialog makes the same request when
                                // type "02" is chosen.
                                DialogUtils.showProgressDialog(UnEmployRegInfoActivity.this, "数据加载中...");
                                NetWorkApi.queryYxJydj(AppContext.getInstance().getUserInfo().getAac002(), new ResultCallback() {
                                    @Override
                                    public void onSuccess(Result result) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogUtils.hideProgressDialog();

                                                try {
                                                    JSONObject jsonObject = result.resultBody.getJSONObject("data");
                                                    String aab001 = jsonObject.getString("aab001");
                                                    String aab004 = jsonObject.getString("aab004");
                                                    // The employer is overwritten only when aab001 is
                                                    // present and is not the text "null". Otherwise an
                                                    // employer already chosen by hand is kept.
                                                    if (!TextUtils.isEmpty(aab001) && !"null".equals(aab001)) {
                                                        model.setAab001(aab001);
                                                        model.setAab004(aab004);
                                                        tvYgzdwSydj.setText(aab004);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }

                                    // On failure only the progress dialog is hidden. The employer
                                    // row stays as it was and no message is shown.
                                    @Override
                                    public void onError(Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogUtils.hideProgressDialog();
                                            }
                                        });
                                    }
                                });


                            } else if ("30".equals(selectItemKey)) {
                                tvSylxSydj.setText("个体或私营停业、破产");
                                model.setYcc027("03");
                            } else if ("40".equals(selectItemKey)) {
                                tvSylxSydj.setText("土地被征用");
                                model.setYcc027("04");
                            } else if ("50".equals(selectItemKey)) {
                                tvSylxSydj.setText("退役未安置");
                                model.setYcc027("05");
                            } else if ("60".equals(selectItemKey)) {
                                tvSylxSydj.setText("刑满释放、假释、监外执行的");
                                model.setYcc027("06");
                            } else {
                                tvSylxSydj.setText("其他");
                                model.setYcc027("07");
                            }


                        }
                    });
                    // On the first tap the dialog comes from AlertDialogUtils.showDialog. Later
                    // taps call show() on the kept instance.
                    syyyDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    syyyDialog.show();
                }
                break;
            // Submit copies identity and date into the model, checks the fields in order, compares
            // the dates, and sends the model only after files are uploaded.
            case R.id.btn_sydj_tj:
                // Identity fields are copied in at submit time, so aac001 is whatever the start-up
                // lookup left, possibly null.
                model.setYac002(AppContext.getInstance().getUserInfo().getAac002());
                model.setAac001(aac001);

                // The unemployment date is the trimmed text of the date label. If no date was
                // picked, the model gets whatever text that label currently shows.
                model.setYcc024(tvSyrqSydj.getText().toString().trim());


                // Checks run in a fixed order and only the first failure is reported. The
                // training-wish check applies only when training is "1", which is also when
                // llShowPxyy is visible.
                if (TextUtils.isEmpty(model.getAjc093())) {
                    ToastUtils.showLongToast("失业原因不能为空");
                } else if (TextUtils.isEmpty(model.getYcc027())) {
                    ToastUtils.showLongToast("失业类型不能为空");
                } else if (TextUtils.isEmpty(model.getYcc02m())) {
                    ToastUtils.showLongToast("政策扶持需求不能为空");
                } else if (TextUtils.isEmpty(model.getYcc02o())) {
                    ToastUtils.showLongToast("创业服务需求不能为空");
                } else if (TextUtils.isEmpty(model.getYcc02h())) {
                    ToastUtils.showLongToast("职业介绍需求不能为空");
                } else if (TextUtils.isEmpty(model.getYcc02n())) {
                    ToastUtils.showLongToast("职业培训需求不能为空");
                } else if ("1".equals(model.getYcc02n()) && TextUtils.isEmpty(model.getAca111())) {
                    ToastUtils.showLongToast("培训意愿不能为空");
                } else if (TextUtils.isEmpty(model.getYcc02p())) {
                    ToastUtils.showLongToast("无需求不能为空");
                } else {
                    // Runs only when both dates are non-empty. Dashes are removed and the rest is
                    // parsed as an integer. When both strings share the same zero-padded
                    // year-month-day layout, integer order equals calendar order, so a larger
                    // unemployment value means a later date.
                    if (!TextUtils.isEmpty(model.getYcc024()) && !TextUtils.isEmpty(model.getAae043())) {
                        try {
                            int ycc024 = Integer.parseInt(model.getYcc024().replace("-", ""));
                            int aae043 = Integer.parseInt(model.getAae043().replace("-", ""));
                            if (ycc024 > aae043) {
                                ToastUtils.showLongToast("失业日期不能晚于失业登记时间");
                                // break leaves the whole switch, so a later unemployment date ends
                                // the submit here without sending.
                                break;
                            }
                        } catch (NumberFormatException exception) {
                            // If either date is not all digits once dashes are removed, the
                            // comparison is skipped and submission continues.
                            exception.printStackTrace();
                        }
                    }
                    // Even a form that passes every check stops here until a result from the
                    // upload screen has set haveFileId.
                    if (haveFileId) {
                        DialogUtils.showProgressDialog(this, "数据提交中...");
                        NetWorkApi.addSydjInfo(model, new ResultCallback() {
                            @Override
                            public void onSuccess(Result result) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.hideProgressDialog();
                                        ToastUtils.showLongToast("提交成功");
                                        // Success greys out and disables both buttons, the same as
                                        // status "101".
                                        btnSydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                        btnSydjFileSubmit.setClickable(false);
                                        btnSydjTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                        btnSydjTj.setClickable(false);
                                    }
                                });

                            }

                            @Override
                            public void onError(Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A failed submit shows the error text and leaves the form
                                        // editable for another try.
                                        DialogUtils.hideProgressDialog();
                                        ToastUtils.showLongToast(e.getMessage());
                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtils.showLongToast("请先上传材料");
                    }
                }
                break;
            case R.id.ll_syrq_sydj:
                if (syrqDialog == null) {
                    // The picker writes its choice straight into tvSyrqSydj. Nothing in the model
                    // changes until submit reads that label.
                    syrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyrqSydj);
                } else {
                    syrqDialog.show();
                }
                break;
            case R.id.ll_sylx_sydj:
                if (sylxDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : sylxMap.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("失业类型");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sylxDialog.dismiss();
                            tvSylxSydj.setText(selectItemValue);
                            // Picking a type here replaces the type set by the reason dialog but
                            // leaves the reason unchanged.
                            model.setYcc027(selectItemKey);

                            // Type "02" triggers the same former-employer lookup as reason "20",
                            // with the same handling of an absent aab001.
                            if ("02".equals(selectItemKey)) {
                                DialogUtils.showProgressDialog(UnEmployRegInfoActivity.this, "数据加载中...");
                                NetWorkApi.queryYxJydj(AppContext.getInstance().getUserInfo().getAac002(), new ResultCallback() {
                                    @Override
                                    public void onSuccess(Result result) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogUtils.hideProgressDialog();

                                                try {
                                                    JSONObject jsonObject = result.resultBody.getJSONObject("data");
                                                    String aab001 = jsonObject.getString("aab001");
                                                    String aab004 = jsonObject.getString("aab004");
                                                    if (!TextUtils.isEmpty(aab001) && !"null".equals(aab001)) {
                                                        model.setAab001(aab001);
                                                        model.setAab004(aab004);
                                                        tvYgzdwSydj.setText(aab004);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogUtils.hideProgressDialog();
                                            }
                                        });
                                    }
                                });

                            }

                        }
                    });
                    sylxDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    sylxDialog.show();
                }
                break;
            case R.id.ll_pxyy_sydj:
                if (pxyyDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : pxyyMap.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("培训意愿");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            pxyyDialog.dismiss();
                            // The chosen training-wish key is stored as aca111, which submit
                            // requires when training is "1".
                            tvPxyySydj.setText(selectItemValue);
                            model.setAca111(selectItemKey);

                        }
                    });
                    pxyyDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    pxyyDialog.show();
                }
                break;


            // The five need rows share the options in Const.lwpqdwjy. They differ only in title,
            // label view and the model field they set.
            case R.id.ll_zcfcxq_sydj:
                if (zcfcxqDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : Const.lwpqdwjy.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("政策扶持需求");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            zcfcxqDialog.dismiss();
                            tvZcfcxqSydj.setText(selectItemValue);
                            // The selection replaces the "1" written by initData.
                            model.setYcc02m(selectItemKey);

                        }
                    });
                    zcfcxqDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    zcfcxqDialog.show();
                }

                break;
            case R.id.ll_cyfwxq_sydj:
                if (cyfwxqDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : Const.lwpqdwjy.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("创业服务需求");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            cyfwxqDialog.dismiss();
                            tvCyfwxqSydj.setText(selectItemValue);
                            model.setYcc02o(selectItemKey);
                        }
                    });
                    cyfwxqDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    cyfwxqDialog.show();
                }
                break;
            case R.id.ll_zyjsxq_sydj:
                if (zyjsxqDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : Const.lwpqdwjy.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("职业介绍需求");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            zyjsxqDialog.dismiss();
                            tvZyjsxqSydj.setText(selectItemValue);
                            model.setYcc02h(selectItemKey);
                        }
                    });
                    zyjsxqDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    zyjsxqDialog.show();
                }
                break;
            // Training is the only need row whose choice changes other rows.
            case R.id.ll_zypx_sydj:
                if (zypxxqDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : Const.lwpqdwjy.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("职业培训需求");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            zypxxqDialog.dismiss();
                            tvZypxSydj.setText(selectItemValue);
                            model.setYcc02n(selectItemKey);

                            // Only training "1" shows the training-wish row. Any other choice
                            // hides it and clears both the label and aca111, so no earlier wish is
                            // sent and the submit check stays consistent with what is shown.
                            if ("1".equals(selectItemKey)) {
                                llShowPxyy.setVisibility(View.VISIBLE);
                            } else {
                                tvPxyySydj.setText("");
                                model.setAca111("");
                                llShowPxyy.setVisibility(View.GONE);
                            }
                        }
                    });
                    zypxxqDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    zypxxqDialog.show();
                }
                break;
            case R.id.ll_wxq_sydj:
                if (wxqDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> item : Const.lwpqdwjy.entrySet()
                            ) {
                                datas.add(new DialogRecyclerViewModel(item.getKey(), item.getValue()));
                            }
                        }
                    };
                    dialogView.setTitle("无需求");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            wxqDialog.dismiss();
                            tvWxqSydj.setText(selectItemValue);
                            model.setYcc02p(selectItemKey);
                        }
                    });
                    wxqDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else {
                    wxqDialog.show();
                }
                break;
        }
    }

    /**
     * Handles results from the employer chooser (request 1), the two-file upload (request 2) and
     * the three-file upload (request 3). Everything is guarded by resultCode == 0, so a result
     * with any other code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {

            // If no intent comes back, the chosen employer stays as it was.
            if (requestCode == 1 && data != null) {
                String codeValue = data.getStringExtra("codeValue");
                String codeName = data.getStringExtra("codeName");

                model.setAab004(codeName);
                model.setAab001(codeValue);
                tvYgzdwSydj.setText(codeName);
            }
            // Unlike request 1, this branch also runs when data is null. The file ids then keep
            // their earlier values and the flag is recomputed from them.
            if (requestCode == 2) {
                if (data != null) {
                    idCardFile1 = data.getStringExtra("idCardFile1");
                    idCardFile2 = data.getStringExtra("idCardFile2");
                    posPhotoFilePath = data.getStringExtra("posPhotoFilePath");
                    negaPhotoFilePath = data.getStringExtra("negaPhotoFilePath");
                }
                // The flag is on only when both ID card ids are present.
                haveFileId = !TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2);

                // Each uploaded file becomes one JSON object with fixed yda020 and yda035 values,
                // its fileid and an order number sx. The front and back ID card sides are 1 and 2.
                JSONObject jsonObject1 = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject1.put("yda020", "903");
                    jsonObject1.put("yda035", "1");
                    jsonObject1.put("fileid", idCardFile1);
                    jsonObject1.put("sx", "1");
                    jsonObject2.put("yda020", "903");
                    jsonObject2.put("yda035", "1");
                    jsonObject2.put("fileid", idCardFile2);
                    jsonObject2.put("sx", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The array is turned into text, for example two objects give a string of the form
                // [{...},{...}], and stored as the files list that addSydjInfo sends. It is stored
                // even when the flag is false, but submit is still blocked by the flag.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject1);
                jsonArray.put(jsonObject2);
                model.setFilesList(String.valueOf(jsonArray));
                // The success marker follows haveFileId.
                if (haveFileId) {
                    tvUploadSuccess.setVisibility(View.VISIBLE);
                } else {
                    tvUploadSuccess.setVisibility(View.INVISIBLE);
                }

            }
            // The reason "20" path builds the same two ID card entries plus the family file. Its
            // flag needs all three ids.
            if (requestCode == 3) {
                if (data != null) {
                    idCardFile1 = data.getStringExtra("idCardFile1");
                    idCardFile2 = data.getStringExtra("idCardFile2");
                    famFile = data.getStringExtra("famFile");
                    posPhotoFilePath = data.getStringExtra("posPhotoFilePath");
                    negaPhotoFilePath = data.getStringExtra("negaPhotoFilePath");
                    famPhotoFilePath = data.getStringExtra("famPhotoFilePath");
                }
                haveFileId = !TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2) && !TextUtils.isEmpty(famFile);

                JSONObject jsonObject1 = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                JSONObject jsonObject3 = new JSONObject();
                try {
                    jsonObject1.put("yda020", "903");
                    jsonObject1.put("yda035", "1");
                    jsonObject1.put("fileid", idCardFile1);
                    jsonObject1.put("sx", "1");
                    jsonObject2.put("yda020", "903");
                    jsonObject2.put("yda035", "1");
                    jsonObject2.put("fileid", idCardFile2);
                    jsonObject2.put("sx", "2");
                    // The third entry differs from the ID card entries in yda035 and has sx 3.
                    jsonObject3.put("yda020", "903");
                    jsonObject3.put("yda035", "7");
                    jsonObject3.put("fileid", famFile);
                    jsonObject3.put("sx", "3");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject1);
                jsonArray.put(jsonObject2);
                jsonArray.put(jsonObject3);
                // This replaces any list built by an earlier request 2 or 3 result, so the latest
                // upload result decides what is sent.
                model.setFilesList(String.valueOf(jsonArray));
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
        super.onDestroy();
        // Dismisses the progress dialog, which may still be showing if a request has not answered
        // before the activity is destroyed.
        DialogUtils.DismissProgressDialog();
    }
}
