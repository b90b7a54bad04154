/*
 * Form screen for an arbitration review request. Tapping the sex, nation or card-type field opens
 * a wheel dialog; the choice shows its value in the field and stores its key in a member variable.
 * Tapping the material row opens UploadMaterialActivity, and the file path it returns is read into
 * a Base64 string. The submit button runs uploadData, which validates the inputs and sends them
 * through NetWorkApi.saveExamine together with the two codes taken from the launching intent.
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

public class ArbitrationApplyActivity extends BaseTitleBarActivity implements View.OnClickListener {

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
     * Read in initData from the launching intent's extra of the same name and sent as the first
     * argument of saveExamine.
     */
    private String ABZ422;
    private String AAB998;//	机构代码

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("仲裁审查申请");
        setTitleBarLeftBack();

        tv_name = (EditText) findViewById(R.id.tv_name);//	姓名
        tv_sex = (TextView) findViewById(R.id.tv_sex);//	性别
        tv_nation = (TextView) findViewById(R.id.tv_nation);//	民族
        tv_card_num = (EditText) findViewById(R.id.tv_card_num);//	证件号码
        tv_card_type = (TextView) findViewById(R.id.tv_card_type);//	证件类别
        tv_company = (EditText) findViewById(R.id.tv_company);//	单位名称
        tv_material = findViewById(R.id.tv_material);//上传材料
        btn_upload = findViewById(R.id.btn_upload);//上传
        tv_path = (TextView) findViewById(R.id.tv_path);//材料路径

        tv_sex.setOnClickListener(this);
        tv_nation.setOnClickListener(this);
        tv_card_type.setOnClickListener(this);
        tv_material.setOnClickListener(this);
        btn_upload.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Both codes come from the intent unchecked; a missing extra leaves the field null, and it
        // is passed on as null.
        ABZ422 = getIntent().getStringExtra("ABZ422");
        AAB998 = getIntent().getStringExtra("AAB998");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_material:
                Intent intent = new Intent(this, UploadMaterialActivity.class);
                // onActivityResult matches request code 99 to pick up the chosen file.
                startActivityForResult(intent, 99);
                break;

            case R.id.btn_upload:
                uploadData();
                break;

            case R.id.tv_sex:
                final List<LocalValueBean> sexDataList = LocalData.getSexData();
                // The dialog reports a position in sexDataList. The visible text and the submitted
                // key both come from that entry, so what is shown and what is sent stay paired.
                WheelViewDialogUtil.showSelectDialog(this, new LocalWheelAdapter(sexDataList), new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int position) {
                        LocalValueBean localValueBean = sexDataList.get(position);
                        tv_sex.setText(localValueBean.getValue());
                        sexKey = localValueBean.getKey();
                    }
                });
                break;

            case R.id.tv_nation:
                final List<LocalValueBean> nationData = LocalData.getNationData();
                WheelViewDialogUtil.showSelectDialog(this, new LocalWheelAdapter(nationData), new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int position) {
                        LocalValueBean localValueBean = nationData.get(position);
                        tv_nation.setText(localValueBean.getValue());
                        nationKey = localValueBean.getKey();
                    }
                });

                break;

            case R.id.tv_card_type:
                final List<LocalValueBean> cardTypeData = LocalData.getCardTypeData();
                WheelViewDialogUtil.showSelectDialog(this, new LocalWheelAdapter(cardTypeData), new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int position) {
                        LocalValueBean localValueBean = cardTypeData.get(position);
                        tv_card_type.setText(localValueBean.getValue());
                        cardTypeKey = localValueBean.getKey();
                    }
                });

                break;
        }
    }

    /**
     * These keys are null until a wheel choice is made, and uploadData checks them rather than the
     * displayed text.
     */
    private String cardTypeKey;//	证件类别KEY
    private String sexKey;//	性别KEY
    private String nationKey;//	民族KEY

    /**
     * Checks run in form order: name, sex, nation, card type, card number, company. The first
     * empty one shows its toast and stops the method. Text is not trimmed, so spaces alone count
     * as filled.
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

        // Upper-casing normalises letters in the number before the empty check and the request,
        // e.g. a trailing x becomes X.
        String ID_code = tv_card_num.getText().toString().toUpperCase();
        if (TextUtils.isEmpty(ID_code)) {
            ToastUtil.showToast(this, "请输入证件号码");
            return;
        }

        String company = tv_company.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showToast(this, "请输入单位名称");
            return;
        }

        // Both callbacks hide the progress dialog, so it closes on either outcome.
        DialogUtils.showProgressDialog(this, "数据加载中...");
        // The material is not among the checked fields; fileBase64 is sent as it stands, which is
        // null until a file has been encoded.
        NetWorkApi.saveExamine(ABZ422/*	仲裁ID*/, name/*	姓名*/, sexKey/*	性别KEY*/, nationKey/*	民族KEY*/
                , cardTypeKey/*	证件类别KEY*/, ID_code/*	证件号码*/, AAB998/*	机构代码*/, company/*	单位名称*/, fileBase64/*	材料BASE64*/, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        DialogUtils.hideProgressDialog();
                        ToastUtil.showToast(ArbitrationApplyActivity.this, "提交成功");
                        // On success the screen closes, returning to whatever launched it.
                        finish();
                    }

                    @Override
                    public void onError(Exception exception) {
                        DialogUtils.hideProgressDialog();
                        ToastUtil.showToast(ArbitrationApplyActivity.this, exception.getMessage());
                    }
                });
    }

    /**
     * Set only by onActivityResult after a successful encode; a later pick replaces it.
     */
    private String fileBase64;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code or a cancelled pick are ignored, and so is an OK
        // result without data.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            if(data==null)
                return;
            String filePath = data.getStringExtra("filePath");

            try {
                // If encoding throws, the user is told, and the shown path and fileBase64 keep
                // their previous values.
                fileBase64 = FileUtil.encodeBase64File(filePath);
                tv_path.setText(filePath);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, "文件读取失败");
            }
        }

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_arbitration_apply;
    }
}
