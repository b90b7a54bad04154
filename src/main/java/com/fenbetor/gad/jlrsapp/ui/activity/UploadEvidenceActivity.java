/*
 * Collects a person's details for an evidence submission and sends them, with an optional file,
 * through NetWorkApi.saveExamine. Sex, nation and ID type are chosen in wheel dialogs built from
 * LocalData lists; each choice puts the display text in a TextView and the code in a key field.
 * Name, ID number and company are typed in. A file path returned by UploadMaterialActivity is
 * Base64-encoded into fileBase64. ABZ422 and AAB998 come from the launching Intent and are passed
 * through unchanged.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.adapter.LocalWheelAdapter;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;
import com.fenbetor.ylzessc.utils.ToastUtil;

import java.util.List;

public class UploadEvidenceActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private EditText tv_name;
    private TextView tv_sex;
    private TextView tv_nation;
    private EditText tv_card_num;
    private TextView tv_card_type;
    private EditText tv_company;
    private View tv_material;
    private View btn_upload;
    private TextView tv_path;

    /**
     * These key fields stay null until the user picks from the matching dialog, and uploadData
     * refuses to submit while any of them is empty.
     */
    private String sexKey;
    private String cardTypeKey;
    private String nationKey;
    /**
     * Null until a file is read, and reset to null if reading fails. uploadData does not check it,
     * so a submission can be sent without a file.
     */
    private String fileBase64;

    /**
     * getStringExtra returns null when the launcher did not supply the extra, so these may reach
     * saveExamine as null.
     */
    private String ABZ422;
    private String AAB998;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("证据上传");
        setTitleBarLeftBack();

        //1、姓名 2、性别 3、民族 4、证件类型 5、证件号码 6、单位名称
        tv_name = (EditText) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_card_num = (EditText) findViewById(R.id.tv_card_num);
        tv_card_type = (TextView) findViewById(R.id.tv_card_type);
        tv_company = (EditText) findViewById(R.id.tv_company);

        tv_material = findViewById(R.id.tv_material);
        btn_upload = findViewById(R.id.btn_upload);

        tv_path = (TextView) findViewById(R.id.tv_path);

        tv_sex.setOnClickListener(this);
        tv_nation.setOnClickListener(this);
        tv_card_type.setOnClickListener(this);

        tv_material.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ABZ422 = intent.getStringExtra("ABZ422");
        AAB998 = intent.getStringExtra("AAB998");
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_arbitration_apply;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sex://性别
                // The list is final so that the callback maps the chosen position to the same list
                // that built the adapter.
                final List<LocalValueBean> sexDataList = LocalData.getSexData();
                WheelViewDialogUtil.showSelectDialog(UploadEvidenceActivity.this,
                        new LocalWheelAdapter(sexDataList),
                        new WheelViewDialogUtil.OnItemSelectedListener() {
                            @Override
                            public void onItemSelectedListener(int position) {
                                // The position indexes the list given to LocalWheelAdapter.
                                // Choosing again overwrites both the shown text and the key.
                                LocalValueBean valueBean = sexDataList.get(position);
                                tv_sex.setText(valueBean.getValue());
                                sexKey = valueBean.getKey();
                            }
                        });
                break;

            case R.id.tv_nation:
                final List<LocalValueBean> nationData = LocalData.getNationData();
                WheelViewDialogUtil.showSelectDialog(UploadEvidenceActivity.this,
                        new LocalWheelAdapter(nationData),
                        new WheelViewDialogUtil.OnItemSelectedListener() {
                            @Override
                            public void onItemSelectedListener(int position) {
                                LocalValueBean valueBean = nationData.get(position);
                                tv_nation.setText(valueBean.getValue());
                                nationKey = valueBean.getKey();
                            }
                        });

                break;
            case R.id.tv_card_type:
                final List<LocalValueBean> cardTypeData = LocalData.getCardTypeData();
                WheelViewDialogUtil.showSelectDialog(UploadEvidenceActivity.this,
                        new LocalWheelAdapter(cardTypeData),
                        new WheelViewDialogUtil.OnItemSelectedListener() {
                            @Override
                            public void onItemSelectedListener(int position) {
                                LocalValueBean valueBean = cardTypeData.get(position);
                                tv_card_type.setText(valueBean.getValue());
                                cardTypeKey = valueBean.getKey();
                            }
                        });
                break;

            case R.id.tv_material:
                // Request code 99 is the value onActivityResult checks before it reads the
                // returned file path.
                startActivityForResult(new Intent(this, UploadMaterialActivity.class), 99);
                break;
            case R.id.btn_upload:
                uploadData();
                break;

            default:
                break;
        }
    }

    /**
     * Fields are checked in screen order, and the first empty one stops the submit with its own
     * toast. For example, a filled name with no sex chosen shows "请选择性别" and sends nothing.
     * TextUtils.isEmpty only rejects null or zero length, so a name of a single space passes.
     */
    private void uploadData() {
        String name = tv_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sexKey)) {
            ToastUtil.showToast(this, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(nationKey)) {
            ToastUtil.showToast(this, "请选择民族");
            return;
        }
        if (TextUtils.isEmpty(cardTypeKey)) {
            ToastUtil.showToast(this, "请选择证件类型");
            return;
        }
        String cardNum = tv_card_num.getText().toString();
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtil.showToast(this, "请输入证件号码");
            return;
        }
        String company = tv_company.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showToast(this, "请输入单位名称");
            return;
        }

        // The progress dialog is shown before the asynchronous call, and each callback path hides
        // it.
        DialogUtils.showProgressDialog(this, "数据加载中...");
        NetWorkApi.saveExamine(ABZ422, name, sexKey, nationKey, cardTypeKey, cardNum,
                AAB998, company, fileBase64, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        DialogUtils.hideProgressDialog();
                        ToastUtil.showToast(UploadEvidenceActivity.this, "提交成功");
                        // The screen closes only on success. On error it stays open with all input
                        // kept, so the user can submit again.
                        finish();
                    }

                    @Override
                    public void onError(Exception e) {
                        DialogUtils.hideProgressDialog();
                        ToastUtil.showToast(UploadEvidenceActivity.this, e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without data leaves the earlier path and fileBase64 as they
        // were.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("filePath");
            // The path is shown before encoding, which is why the failure branch has to blank it
            // again.
            tv_path.setText(filePath);

            try {
                // On an exception the path and file are cleared and the user is told.
                fileBase64 = FileUtil.encodeBase64File(filePath);
            } catch (Exception e) {
                e.printStackTrace();
                fileBase64 = null;
                tv_path.setText("");
                ToastUtil.showToast(this, "文件读取失败");
            }
        }
    }
}
