/*
 * Runs an Android form screen that builds one registration record, posts it to the server, and
 * checks the person's status with a server query when it opens. The shared JydjInfoModel is filled
 * in two ways: list-dialog choices and child-screen results write into it as soon as they happen,
 * while date and free-text fields are copied from their views only when the submit button is
 * pressed. Submission runs a fixed chain of checks and then requires the upload flag, which only
 * the upload screen's result can set. Both network replies switch to the UI thread before they
 * touch any view.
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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployRegCbqyActivity extends BaseTitleBarActivity {

    /**
     * Shows the registration date, which initData fills with DatePickerUtil.getDate(); the same
     * value goes into aae043.
     */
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
    /**
     * Free text for the dispatch unit; it is visible only while the dispatch answer is key "1" and
     * is emptied whenever another key is chosen.
     */
    @BindView(R.id.et_lwpqdw_jydj)
    ClearEditText etLwpqdwJydj;
    @BindView(R.id.tv_sfyqdldht_jydj)
    TextView tvSfyqdldhtJydj;
    /**
     * Holds the contract fields; it is shown only when the contract answer is key "1", and its
     * contents are cleared when it is hidden.
     */
    @BindView(R.id.ll_show_ldht)
    LinearLayout llShowLdht;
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
    @BindView(R.id.tv_yyzzksrq_jydj)
    TextView tvYyzzksrqJydj;
    @BindView(R.id.tv_yyzzjsrq_jydj)
    TextView tvYyzzjsrqJydj;
    /**
     * Both action buttons are greyed and made unclickable when the status query returns code "101"
     * and after a successful submit.
     */
    @BindView(R.id.btn_jydj_cbqy_tj)
    StateButton btnJydjCbqyTj;
    @BindView(R.id.btn_jydj_file_submit)
    StateButton btnJydjFileSubmit;
    /**
     * Visible only while haveFileId is true; it is set to INVISIBLE rather than GONE, so it keeps
     * its layout space.
     */
    @BindView(R.id.tv_upload_success)
    TextView tvUploadSuccess;
    @BindView(R.id.ll_show_lwpqdw)
    LinearLayout llShowLwpqdw;

    /**
     * Each picker and list dialog is built on the first tap and then reused with show(). Its list
     * entries and selection listener are therefore fixed when it is first built.
     */
    private DatePickerDialog jyrqDialog;
    private AlertDialog dwjjlxDialog;
    private AlertDialog sflwpqdwjyDialog;


    private AlertDialog sfyqdldhtDialog;

    private DatePickerDialog syqsrqDialog;
    private DatePickerDialog syjsrqDialog;
    private AlertDialog syqxDialog;

    private AlertDialog htqxlxDialog;
    private DatePickerDialog htqxksrqDialog;
    private DatePickerDialog htqxjsrqDialog;

    private DatePickerDialog yyzzksrqDialog;
    private DatePickerDialog yyzzjsrqDialog;


    /**
     * Accumulates the record that addJydjInfo posts; it must exist before initData writes default
     * values into it.
     */
    private JydjInfoModel model;
    /**
     * Taken from the launching intent; it is sent both to the status query and into the model.
     */
    private String aac001;


    /**
     * Upload ids returned by the upload screen and passed back to it on the next open; the three
     * ids also fill the files JSON array and decide haveFileId.
     */
    private String idCardFile1, idCardFile2, famFile;
    private String posPhotoFilePath, negaPhotoFilePath, famPhotoFilePath;
    /**
     * Economic-type codes loaded in initData; the economic-type dialog reads them only when it is
     * first built, so they have to be loaded before that tap.
     */
    private Map<String, String> dwjjlxMap;

    /**
     * Acts as the last gate before posting: submit refuses to continue until an upload result has
     * carried all three file ids.
     */
    private boolean haveFileId;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_cbqy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must come first, because every @BindView field is null until it runs, and
        // initData reads those fields.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就业登记-创办企业");

        model = new JydjInfoModel();
        // Null when the launching intent carries no "aac001" extra; it is passed on unchanged to
        // the query and to the model.
        aac001 = getIntent().getStringExtra("aac001");

    }

    @Override
    protected void initData() {
        // Looks up the logged-in user's aac002 here; the submit handler reads the same value again
        // from AppContext.
        String aac002 = AppContext.getInstance().getUserInfo().getAac002();
        DialogUtils.showProgressDialog(this, "查询中...");

        // The status request runs while the defaults below are being set, so the form is usable
        // before the reply arrives.
        NetWorkApi.getZtzt(aac001, aac002, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        DialogUtils.hideProgressDialog();
                        try {
                            // Expects a "data" object that holds "code" and "message". If a key is
                            // missing, a JSONException is thrown and only printed, which leaves
                            // both buttons enabled.
                            JSONObject jsonObject = result.resultBody.getJSONObject("data");
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // Only code "101" blocks the form; with any other code the message is
                            // not shown and nothing changes.
                            if ("101".equals(code)) {

                                btnJydjCbqyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjCbqyTj.setClickable(false);
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);
                                ToastUtils.showLongToast(message);

                            }
                        } catch (JSONException e) {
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
                        // Shows the exception's own message; the buttons stay usable after a
                        // failed query.
                        ToastUtils.showLongToast(e.getMessage());

                    }
                });
            }
        });


        // These defaults are set right away and do not wait for the status reply; yhc407 is fixed
        // to "024" for every record from this screen.
        model.setAac001(aac001);
        model.setYhc407("024");
        // Today's date from DatePickerUtil becomes aae043, and the submit check uses it as the
        // latest allowed employment date.
        model.setAae043(DatePickerUtil.getDate());


        tvJydjsjJydj.setText(DatePickerUtil.getDate());
        // Read from "jydj_code.json" under the key "AAB020"; the economic-type dialog lists these
        // entries.
        dwjjlxMap = AppJsonFileReader.getMapData(this, "jydj_code.json", "AAB020");

    }


    @OnClick({R.id.ll_htqxksrq_jydj, R.id.ll_htqxjsrq_jydj, R.id.ll_jydw_jydj, R.id.ll_jyrq_jydj, R.id.ll_jydwjjlx_jydj, R.id.ll_sfyqdldht_jydj, R.id.ll_htqxlx_jydj, R.id.ll_syqx_jydj, R.id.ll_syqsrq_jydj, R.id.ll_syjsrq_jydj, R.id.ll_yyzzjsrq_jydj, R.id.ll_yyzzksrq_jydj, R.id.ll_sflwpqdwjy_jydj, R.id.btn_jydj_cbqy_tj, R.id.btn_jydj_file_submit})
    public void onClick(View view) {
        // Each list row opens its dialog or picker, and each button starts submission or the
        // upload screen. The company row and the upload button open child screens with request
        // codes 1 and 2.
        switch (view.getId()) {


            // Trial-period choice: the entry key goes into ycc038 and the entry value is shown as
            // text.
            case R.id.ll_syqx_jydj:
                if (syqxDialog == null) {
                    // The anonymous subclass fills datas from the map's entries, so the rows
                    // appear in that map's iteration order.
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {

                            Set<Map.Entry<String, String>> entrys = Const.syqx.entrySet();
                            for (Map.Entry<String, String> entry : entrys) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }

                        }
                    };
                    dialogView.setTitle("试用期限（个月）");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            // Refers to the field assigned below; this works because the listener
                            // can only fire after the dialog has been created and stored.
                            syqxDialog.dismiss();
                            tvSyqxJydj.setText(selectItemValue);
                            model.setYcc038(selectItemKey);
                        }
                    });
                    syqxDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else syqxDialog.show();
                break;

            case R.id.ll_syqsrq_jydj:
                if (syqsrqDialog == null) {
                    // The picker writes the chosen date straight into the given TextView; the
                    // model only takes that text at submit time.
                    syqsrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyqsrqJydj);
                } else syqsrqDialog.show();
                break;

            case R.id.ll_syjsrq_jydj:
                if (syjsrqDialog == null)
                    syjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvSyjsrqJydj);
                else syjsrqDialog.show();
                break;


            case R.id.ll_jydwjjlx_jydj:
                if (dwjjlxDialog == null) {
                    // Same lazy list dialog as above, but its rows come from dwjjlxMap, which
                    // initData loaded, instead of from Const.
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {

                            Set<Map.Entry<String, String>> entrys = dwjjlxMap.entrySet();
                            for (Map.Entry<String, String> entry : entrys) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }

                        }
                    };
                    dialogView.setTitle("就业单位经济类型");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            dwjjlxDialog.dismiss();
                            tvJydwjjlxJydj.setText(selectItemValue);
                            // Stores the selected economic-type key in aab020; no submit check
                            // looks at this field, so it may be empty when posted.
                            model.setAab020(selectItemKey);
                        }
                    });
                    dwjjlxDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else dwjjlxDialog.show();

                break;


            // Dispatch-unit question: its key decides whether the dispatch-unit text field is
            // visible.
            case R.id.ll_sflwpqdwjy_jydj:
                if (sflwpqdwjyDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {

                            Set<Map.Entry<String, String>> entrys = Const.lwpqdwjy.entrySet();
                            for (Map.Entry<String, String> entry : entrys) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }

                        }
                    };
                    dialogView.setTitle("是否劳务派遣单位就业");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sflwpqdwjyDialog.dismiss();
                            tvSflwpqdwjyJydj.setText(selectItemValue);
                            model.setYcc03k(selectItemKey);
                            // Key "1" reveals the text field. Any other key empties it first,
                            // because submit copies that text into ycc03m whether or not the field
                            // is visible.
                            if ("1".equals(selectItemKey))
                                llShowLwpqdw.setVisibility(View.VISIBLE);
                            else {
                                etLwpqdwJydj.setText("");
                                llShowLwpqdw.setVisibility(View.GONE);
                            }


                        }
                    });
                    sflwpqdwjyDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else sflwpqdwjyDialog.show();

                break;

            // Contract question: it lists the same Const.lwpqdwjy entries as the dispatch question
            // and stores the chosen key in yesorno.
            case R.id.ll_sfyqdldht_jydj:
                if (sfyqdldhtDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {

                            Set<Map.Entry<String, String>> entrys = Const.lwpqdwjy.entrySet();
                            for (Map.Entry<String, String> entry : entrys) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }

                        }
                    };
                    dialogView.setTitle("是否已签订劳动合同");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sfyqdldhtDialog.dismiss();
                            tvSfyqdldhtJydj.setText(selectItemValue);
                            model.setYesorno(selectItemKey);
                            // Key "1" reveals the contract block. Any other key wipes every
                            // contract field and then hides the block.
                            if ("1".equals(selectItemKey))
                                llShowLdht.setVisibility(View.VISIBLE);
                            else {
                                tvHtqxlxJydj.setText("");
                                // ycc037 and ycc038 are written only by their list dialogs, so
                                // they are reset in the model directly. The date and period fields
                                // only need their views emptied, because submit rebuilds those
                                // values from the views.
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
                    sfyqdldhtDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else sfyqdldhtDialog.show();
                break;


            case R.id.ll_htqxlx_jydj:

                if (htqxlxDialog == null) {
                    DialogRecyclerView dialogView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {

                            Set<Map.Entry<String, String>> entrys = Const.htqxlx.entrySet();
                            for (Map.Entry<String, String> entry : entrys) {
                                datas.add(new DialogRecyclerViewModel(entry.getKey(), entry.getValue()));
                            }

                        }
                    };
                    dialogView.setTitle("合同期限类型");
                    dialogView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            htqxlxDialog.dismiss();
                            tvHtqxlxJydj.setText(selectItemValue);
                            // The contract-type key goes into ycc037; submit requires it only when
                            // yesorno is "1".
                            model.setYcc037(selectItemKey);
                        }
                    });
                    htqxlxDialog = AlertDialogUtils.showDialog(this, dialogView.getView());
                } else htqxlxDialog.show();


                break;
            case R.id.ll_htqxksrq_jydj:
                if (htqxksrqDialog == null) {
                    htqxksrqDialog = DatePickerUtil.showDateDayDialog(this, tvHtqxksrqJydj);
                } else htqxksrqDialog.show();
                break;

            case R.id.ll_htqxjsrq_jydj:
                if (htqxjsrqDialog == null) {
                    htqxjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvHtqxjsrqJydj);
                } else htqxjsrqDialog.show();
                break;
            case R.id.ll_yyzzksrq_jydj:
                if (yyzzksrqDialog == null) {
                    yyzzksrqDialog = DatePickerUtil.showDateDayDialog(this, tvYyzzksrqJydj);
                } else yyzzksrqDialog.show();
                break;

            case R.id.ll_yyzzjsrq_jydj:
                if (yyzzjsrqDialog == null) {
                    yyzzjsrqDialog = DatePickerUtil.showDateDayDialog(this, tvYyzzjsrqJydj);
                } else yyzzjsrqDialog.show();
                break;

            case R.id.ll_jydw_jydj:
                // Passes the current company name and id so the chooser can start from them; its
                // reply is handled as request code 1 in onActivityResult.
                Intent intent = new Intent(this, EmployRegChooseCompanyActivity.class);
                intent.putExtra("codeName", model.getAab004());
                intent.putExtra("codeValue", model.getAab001());
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_jyrq_jydj:
                if (jyrqDialog == null) {
                    jyrqDialog = DatePickerUtil.showDateDayDialog(this, tvJyrqJydj);
                } else jyrqDialog.show();
                break;
            case R.id.btn_jydj_cbqy_tj:
                // Submit first copies every typed or picked value into the model, then runs the
                // checks in a fixed order. The first failing check shows a toast and returns
                // without posting.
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

                //验证参数合法性
                if (TextUtils.isEmpty(model.getAab004())) {
                    ToastUtils.showLongToast("就业单位名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(model.getYcc03k())) {
                    ToastUtils.showLongToast("请选择是否劳务派遣单位就业");
                    return;
                }

                // A dispatch-unit name is required only when the dispatch answer is key "1".
                if ("1".equals(model.getYcc03k())) {
                    if (TextUtils.isEmpty(model.getYcc03m())) {
                        etLwpqdwJydj.setError("劳务派遣单位不能为空");
                        ToastUtils.showLongToast("劳务派遣单位不能为空");
                        return;
                    }
                }
                // Rejects names longer than 50 characters. It runs for any answer, but text is
                // left over only when the answer is "1", because other keys clear the field.
                if (!TextUtils.isEmpty(model.getYcc03m()) && (model.getYcc03m().length() > 50)) {
                    ToastUtils.showLongToast("劳务派遣单位不能超过50个字");
                    return;
                }
                //判断是否签订劳动合同
                if (TextUtils.isEmpty(model.getYesorno())) {
                    ToastUtils.showLongToast("请选择是否已签订劳动合同");
                    return;
                }

                // A contract type is required only when a contract has been signed.
                if ("1".equals(model.getYesorno())) {

                    if (TextUtils.isEmpty(model.getYcc037())) {
                        ToastUtils.showLongToast("请选择合同期限类型");
                        return;
                    }

                }

                //试用期校验
                if ("1".equals(model.getYesorno()) && !TextUtils.isEmpty(model.getYcc03g()) && !TextUtils.isEmpty(model.getYcc03h())) {
                    String s1 = model.getYcc03g().replace("-", "");
                    String s2 = model.getYcc03h().replace("-", "");

                    if (Integer.parseInt(s1) > Integer.parseInt(s2)) {
                        ToastUtils.showLongToast("试用结束日期不能早于试用起始日期");
                        return;
                    }
                }

                //合同期限校验
                if ("1".equals(model.getYesorno()) && !TextUtils.isEmpty(model.getAae031()) && !TextUtils.isEmpty(model.getAae032())) {
                    String s1 = model.getAae031().replace("-", "");
                    String s2 = model.getAae032().replace("-", "");

                    if (Integer.parseInt(s1) > Integer.parseInt(s2)) {
                        ToastUtils.showLongToast("合同期限结束日期不能早于合同期限开始日期");
                        return;
                    }
                }


                //就业日期不能晚于登记日期
                if (!TextUtils.isEmpty(model.getYcc032())) {

                    String s1 = model.getYcc032().replace("-", "");
                    String s2 = model.getAae043().replace("-", "");

                    if (Integer.parseInt(s1) > Integer.parseInt(s2)) {
                        ToastUtils.showLongToast("就业日期不能晚于就业登记日期");
                        return;
                    }
                }
                //营业执照校验
                if (!TextUtils.isEmpty(model.getYae031()) && !TextUtils.isEmpty(model.getYae032())) {
                    String s1 = model.getYae031().replace("-", "");
                    String s2 = model.getYae032().replace("-", "");


                    if (Integer.parseInt(s2) < Integer.parseInt(s1)) {
                        ToastUtils.showLongToast("营业执照结束日期不能小于开始日期");
                        return;
                    }
                }


                // This check comes after all field checks, so a user who has not uploaded sees
                // field errors first.
                if (!haveFileId) {
                    ToastUtils.showLongToast("请先上传材料");
                    return;
                }


                DialogUtils.showProgressDialog(this, "数据提交中...");
                // On success both buttons are disabled, so this screen cannot post the same record
                // again. On error only a toast is shown and the buttons stay enabled, so the user
                // can press submit again.
                NetWorkApi.addJydjInfo(model, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast("提交成功");

                                btnJydjCbqyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjCbqyTj.setClickable(false);
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);

                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast("提交失败");

                            }
                        });

                    }
                });
                break;

            case R.id.btn_jydj_file_submit:
                // Opens the upload screen with type "jydj" and the last returned ids and paths.
                // Its reply comes back as request code 2.
                Intent intent1 = new Intent(this, EmployRegUploadFileActivity.class);
                intent1.putExtra("type", "jydj");
                intent1.putExtra("idCardFile1", idCardFile1);
                intent1.putExtra("idCardFile2", idCardFile2);
                intent1.putExtra("famFile", famFile);

                intent1.putExtra("posPhotoFilePath", posPhotoFilePath);
                intent1.putExtra("negaPhotoFilePath", negaPhotoFilePath);
                intent1.putExtra("famPhotoFilePath", famPhotoFilePath);
                startActivityForResult(intent1, 2);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens are only read when they finish with result code 0 and return a data
        // intent. Any other result leaves the company, file ids and upload flag as they were.
        if (resultCode == 0 && data != null) {
            // The company chooser returns a name and an id. The name is shown on screen and
            // checked at submit, and the id is stored alongside it.
            if (requestCode == 1) {
                String codeValue = data.getStringExtra("codeValue");
                String codeName = data.getStringExtra("codeName");
                model.setAab004(codeName);
                model.setAab001(codeValue);
                tvJydwJydj.setText(codeName);
            }

            if (requestCode == 2) {
                // Each upload result replaces all six stored values, even ones the result leaves
                // out, which then become null.
                idCardFile1 = data.getStringExtra("idCardFile1");
                idCardFile2 = data.getStringExtra("idCardFile2");
                famFile = data.getStringExtra("famFile");

                posPhotoFilePath = data.getStringExtra("posPhotoFilePath");
                negaPhotoFilePath = data.getStringExtra("negaPhotoFilePath");
                famPhotoFilePath = data.getStringExtra("famPhotoFilePath");


                // haveFileId is true only when all three ids are non-empty.
                haveFileId = !TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2) && !TextUtils.isEmpty(famFile);

                // The array always holds three objects, one per id, ordered by sx "1" to "3". It
                // is rebuilt and stored in filesList on every upload result, even when haveFileId
                // is false.
                JSONArray jsonArray = new JSONArray();
                JSONObject jo1 = new JSONObject();
                JSONObject jo2 = new JSONObject();
                JSONObject jo3 = new JSONObject();

                try {
                    jo1.put("yda020", "1");
                    jo1.put("yda035", "1");
                    jo1.put("fileid", idCardFile1);
                    jo1.put("sx", "1");

                    jo2.put("yda020", "1");
                    jo2.put("yda035", "1");
                    jo2.put("fileid", idCardFile2);
                    jo2.put("sx", "2");

                    jo3.put("yda020", "1");
                    // The third entry uses yda035 "2", while both id-card entries use "1".
                    jo3.put("yda035", "2");
                    jo3.put("fileid", famFile);
                    jo3.put("sx", "3");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsonArray.put(jo1);
                jsonArray.put(jo2);
                jsonArray.put(jo3);
                model.setFilesList(jsonArray.toString());


                // The success label follows haveFileId, so a later upload that is missing an id
                // hides the label again.
                if (haveFileId) {
                    tvUploadSuccess.setVisibility(View.VISIBLE);
                } else tvUploadSuccess.setVisibility(View.INVISIBLE);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that a request still in flight may have left showing when
        // the screen closes.
        DialogUtils.DismissProgressDialog();
    }


}
