/*
 * Drives a flexible-employment registration form: the screen fills a shared JydjInfoModel from
 * pick-list dialogs, a date picker and text fields, then submits it through
 * NetWorkApi.addJydjInfo. On start, initData asks the server (getZtzt) whether registration is
 * allowed, and a "101" code disables both action buttons. Supporting files are chosen on
 * EmployRegUploadFileActivity, which is launched with request code 2; its returned file ids and
 * paths are kept in fields and packed into the model's file list by onActivityResult. Submission
 * is refused until both pick lists are chosen, the optional fields pass their checks and all three
 * file ids have come back.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.fenbetor.gad.jlrsapp.utils.Const;
import com.fenbetor.gad.jlrsapp.utils.DatePickerUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployRegLhjyActivity extends BaseTitleBarActivity {
    /**
     * Single accumulator for everything sent on submit; it is written by initData, the dialog
     * listeners, the submit handler and onActivityResult, so the values present at submit time
     * come from all of them.
     */
    private JydjInfoModel model;
    @BindView(R.id.tv_lhgzfs_jydj)
    TextView tvLhgzfsJydj;
    @BindView(R.id.tv_sqxsfczc_jydj)
    TextView tvSqxsfczcJydj;
    @BindView(R.id.tv_jyrq_jydj)
    TextView tvJyrqJydj;
    @BindView(R.id.tv_jydjsj_jydj)
    TextView tvJydjsjJydj;
    @BindView(R.id.et_mzgzsj_jydj)
    ClearEditText etMzgzsjJydj;
    @BindView(R.id.et_grysr_jydj)
    ClearEditText etGrysrJydj;
    @BindView(R.id.et_jtrjysr_jydj)
    ClearEditText etJtrjysrJydj;
    @BindView(R.id.btn_jydj_lhjy_tj)
    StateButton btnJydjLhjyTj;
    @BindView(R.id.tv_upload_success)
    TextView tvUploadSuccess;
    @BindView(R.id.btn_jydj_file_submit)
    StateButton btnJydjFileSubmit;
    /**
     * File ids returned by the upload screen; haveFileId becomes true only when all three are
     * non-empty, and submit is blocked until then.
     */
    private String idCardFile1;
    private String idCardFile2;
    private String famFile;
    private boolean haveFileId;
    /**
     * Dialogs are built on the first tap and then reused with show(), so the list is filled and
     * the listener attached only once.
     */
    private DatePickerDialog jyrqDialog;
    private AlertDialog lhgzfsDialog;
    private AlertDialog sqxsfczcDialog;

    /**
     * Local photo paths are round-tripped: they arrive from the upload screen and are passed back
     * to it the next time it is opened.
     */
    private String posPhotoFilePath;
    private String negaPhotoFilePath;
    private String famPhotoFilePath;
    private String aac001;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_lhjy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就业登记-灵活就业");
        model = new JydjInfoModel();
        // May be null if the launching intent lacks the extra; it is used both for the status
        // query and as the model's aac001.
        aac001 = getIntent().getStringExtra("aac001");
    }

    @Override
    protected void initData() {
        String aac002 = AppContext.getInstance().getUserInfo().getAac002();
        DialogUtils.showProgressDialog(this, "查询中...");
        // The callback is not assumed to run on the main thread, so each branch posts its view
        // work through runOnUiThread.
        NetWorkApi.getZtzt(aac001, aac002, new ResultCallback() {
            @Override
            public void onSuccess(final Result result) {
                EmployRegLhjyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        try {
                            JSONObject object = result.resultBody.getJSONObject("data");
                            String code = object.getString("code");
                            String message = object.getString("message");
                            //code为101时不能登记
                            if ("101".equals(code)) {
                                btnJydjLhjyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjLhjyTj.setClickable(false);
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
                EmployRegLhjyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });
        // These defaults are set right away rather than in the callback, so they are in place even
        // if the query fails. aae043 uses the same date string that is shown as the registration
        // date.
        model.setAac001(aac001);
        model.setYhc407("022");
        model.setAae043(DatePickerUtil.getDate());
        tvJydjsjJydj.setText(DatePickerUtil.getDate());
    }

    @OnClick({R.id.ll_jyrq_jydj, R.id.btn_jydj_lhjy_tj, R.id.btn_jydj_file_submit, R.id.ll_lhgzfs_jydj, R.id.ll_sqxsfczc_jydj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lhgzfs_jydj:
                if (lhgzfsDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            // Each map entry becomes one row; the key is what goes into the model
                            // and the value is what the user sees.
                            for (Map.Entry<String, String> entry:Const.lhgzfs.entrySet()){
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("灵活工作方式");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            // lhgzfsDialog is assigned just below, and that assignment finishes
                            // before any row can be tapped, so it is non-null here.
                            lhgzfsDialog.dismiss();
                            tvLhgzfsJydj.setText(selectItemValue);
                            model.setYcc66h(selectItemKey);
                        }
                    });
                    lhgzfsDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    lhgzfsDialog.show();
                }
                break;
            case R.id.ll_sqxsfczc_jydj:
                if (sqxsfczcDialog == null) {
                    DialogRecyclerView dialogRecyclerView = new DialogRecyclerView(this) {
                        @Override
                        public void initDatas() {
                            for (Map.Entry<String, String> entry:Const.sqxsfczc.entrySet()){
                                datas.add(new DialogRecyclerViewModel(entry.getKey(),entry.getValue()));
                            }
                        }
                    };
                    dialogRecyclerView.setTitle("申请享受扶持政策");
                    dialogRecyclerView.setOnItemClickListener(new DialogRecyclerView.onItemClickListener() {
                        @Override
                        public void onItemClick(String selectItemKey, String selectItemValue) {
                            sqxsfczcDialog.dismiss();
                            tvSqxsfczcJydj.setText(selectItemValue);
                            model.setYcc028(selectItemKey);
                        }
                    });
                    sqxsfczcDialog = AlertDialogUtils.showDialog(this, dialogRecyclerView.getView());
                } else {
                    sqxsfczcDialog.show();
                }
                break;
            case R.id.ll_jyrq_jydj:
                if (jyrqDialog == null) {
                    // The picker writes the chosen date straight into tvJyrqJydj, and submit later
                    // reads the date back from that text view.
                    jyrqDialog = DatePickerUtil.showDateDayDialog(this, tvJyrqJydj);
                } else {
                    jyrqDialog.show();
                }
                break;
            case R.id.btn_jydj_lhjy_tj:
                // Inputs are copied into the model on every tap, so edits made after a failed
                // check are picked up on the next attempt.
                model.setYac002(AppContext.getInstance().getUserInfo().getAac002());
                model.setYcc024(etMzgzsjJydj.getText().toString().trim());
                model.setYcc025(etGrysrJydj.getText().toString().trim());
                model.setYcc026(etJtrjysrJydj.getText().toString().trim());
                model.setYcc032(tvJyrqJydj.getText().toString().trim());

                // Checks run in a fixed order and stop at the first failure: work mode, support
                // policy, weekly hours, employment date against registration date, and finally the
                // uploaded files.
                if (TextUtils.isEmpty(model.getYcc66h())) {
                    ToastUtils.showLongToast("灵活工作方式不能为空");
                    return;
                }
                if (TextUtils.isEmpty(model.getYcc028())) {
                    ToastUtils.showLongToast("申请享受扶持政策不能为空");
                    return;
                }
                //验证周工作时间
                if (!TextUtils.isEmpty(model.getYcc024())) {
                    if (!checkWeekTime(model.getYcc024())) {
                        etMzgzsjJydj.setError("输入时间有误");
                        ToastUtils.showLongToast("输入时间有误");
                        return;
                    }
                }
                //验证就业时间不能大于登记时间
                if (!TextUtils.isEmpty(model.getYcc032())) {
                    // Removing the hyphens turns a year-month-day string into one integer whose
                    // numeric order matches calendar order. This holds only if both strings share
                    // the same zero-padded layout. Any other non-digit character makes parseInt
                    // throw.
                    String s1 = model.getYcc032().replace("-", "");
                    String s2 = model.getAae043().replace("-", "");
                    if (Integer.parseInt(s1) > Integer.parseInt(s2)) {
                        ToastUtils.showLongToast("就业日期不能晚于就业登记日期");
                        return;
                    }
                }
                if (!haveFileId) {
                    ToastUtils.showLongToast("请先上传材料");
                    return;
                }
                DialogUtils.showProgressDialog(this, "数据提交中...");
                // The success branch does not inspect the result body. Any success greys out and
                // disables both buttons so the same registration cannot be sent again, while an
                // error leaves them enabled for a retry.
                NetWorkApi.addJydjInfo(model, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        EmployRegLhjyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast("提交成功");
                                btnJydjLhjyTj.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjLhjyTj.setClickable(false);
                                btnJydjFileSubmit.setBackgroundColor(getResources().getColor(R.color.colorTextHint));
                                btnJydjFileSubmit.setClickable(false);
                            }
                        });

                    }

                    @Override
                    public void onError(final Exception e) {
                        EmployRegLhjyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.hideProgressDialog();
                                ToastUtils.showLongToast(e.getMessage());
                            }
                        });
                    }
                });
                break;
            case R.id.btn_jydj_file_submit:
                // Earlier ids and paths are sent along so the upload screen receives what was
                // already chosen; request code 2 is the one onActivityResult checks for.
                Intent intent = new Intent(this, EmployRegUploadFileActivity.class);
                intent.putExtra("type", "jydj");
                intent.putExtra("idCardFile1", idCardFile1);
                intent.putExtra("idCardFile2", idCardFile2);
                intent.putExtra("famFile", famFile);
                intent.putExtra("posPhotoFilePath", posPhotoFilePath);
                intent.putExtra("negaPhotoFilePath", negaPhotoFilePath);
                intent.putExtra("famPhotoFilePath", famPhotoFilePath);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 from request 2 with a non-null intent is handled; anything else
        // leaves the earlier file state as it was.
        if (resultCode == 0 && requestCode == 2 && data != null) {
            idCardFile1 = data.getStringExtra("idCardFile1");
            idCardFile2 = data.getStringExtra("idCardFile2");
            famFile = data.getStringExtra("famFile");
            posPhotoFilePath = data.getStringExtra("posPhotoFilePath");
            negaPhotoFilePath = data.getStringExtra("negaPhotoFilePath");
            famPhotoFilePath = data.getStringExtra("famPhotoFilePath");

            // All three ids must be present. If one is missing, the file list is still built, but
            // submit stays blocked.
            haveFileId = !TextUtils.isEmpty(idCardFile1) && !TextUtils.isEmpty(idCardFile2) && !TextUtils.isEmpty(famFile);
            JSONObject idCardFile1Json = new JSONObject();
            JSONObject idCardFile2Json = new JSONObject();
            JSONObject famFileJson = new JSONObject();
            try {
                // The array always has three entries, ordered by sx 1, 2, 3. The two id-card
                // entries differ from each other only in sx, and the family entry uses yda035 "2".
                // With JSONObject.put, a null fileid removes that key instead of storing null.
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
                e.printStackTrace();
            }

            JSONArray array = new JSONArray();
            array.put(idCardFile1Json);
            array.put(idCardFile2Json);
            array.put(famFileJson);
            model.setFilesList(array.toString());
            if (haveFileId) {
                tvUploadSuccess.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the label's layout space, so the form does not shift when the
                // upload state changes.
                tvUploadSuccess.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     *
     * 验证是否为1~168范围内的数字
     * */
    public static boolean checkWeekTime(String timeStr){
        // The alternatives cover 1–9, 10–99, 100–159 and 160–168, each anchored at both ends, so
        // find() here acts as a full match. For example, "168" passes, while "169", "0" and "08"
        // all fail.
        Pattern pattern = Pattern.compile("^[1-9]$|^[1-9][0-9]$|^1[0-5][0-9]$|^16[0-8]$");
        Matcher matcher = pattern.matcher(timeStr);
        return matcher.find();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing so it does not outlive the activity when a
        // request is pending.
        DialogUtils.DismissProgressDialog();
    }
}
