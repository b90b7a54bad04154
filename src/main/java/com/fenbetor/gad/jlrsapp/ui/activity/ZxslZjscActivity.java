/*
 * Uploads one evidence file for a case: the user types a name, picks an image or PDF through the
 * system content picker, and submits. onActivityResult checks the picked file's extension. Only
 * when it is accepted does it store the path in tv_path and the extension as the name field's tag.
 * uploadData reads both back, base64-encodes the file and sends it with the case values taken from
 * the launch extras. A successful submit sets RESULT_OK and finishes, which makes
 * ZxslZJListActivity reload its lists.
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
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.ylzessc.utils.ToastUtil;

import java.io.File;

/**
 * 证据上传
 * <p>
 * 启动该页面需要传入参数：AAC147,AAB998,ABZ301
 */

public class ZxslZjscActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private EditText et_zj_name;
    private String AAC147; //个人标识(身份证号)
    private String AAB998; //案件对应的机构信息
    private String ABZ301; //案件编号
    /**
     * Holds the base64 content of the chosen file; it is filled just before the upload call.
     */
    private String fileBase64;
    private String YBZ065;
    /**
     * Sent as received from the launch intent; ZxslZJListActivity passes "1" or "2" here.
     */
    private String YBZ061;
    private String ABB708; //组织机构代码
    private View btn_upload;
    /**
     * Shows the chosen file's path and is also where uploadData reads it from, so its text is the
     * only record of the selection.
     */
    private TextView tv_path;
    private View tv_material;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_zxsl_zjsc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("证据上传");
        setTitleBarLeftBack();
        et_zj_name = (EditText) findViewById(R.id.et_zj_name);
        btn_upload = findViewById(R.id.btn_upload);
        tv_path = (TextView) findViewById(R.id.tv_path);
        tv_material = findViewById(R.id.tv_material);
        tv_material.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        YBZ061 = getIntent().getStringExtra("YBZ061"); // 1,当事人;2,调解员;3,仲裁员
        AAC147 = getIntent().getStringExtra("AAC147");
        AAB998 = getIntent().getStringExtra("AAB998");
        ABZ301 = getIntent().getStringExtra("ABZ301");
        YBZ065 = getIntent().getStringExtra("YBZ065");
        ABB708 = getIntent().getStringExtra("ABB708");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload:
                uploadData();
                break;
            case R.id.tv_material:
                // The picker itself allows any type and the MIME list narrows it to JPEG, PNG and
                // PDF; the extension is still checked in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/jpg", "image/png", "application/pdf"}); //文件筛选
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 99);
                break;
        }
    }

    /**
     * The name is validated before the path, so with both empty only the name prompt appears. A
     * read failure hides the dialog and returns before any request is made.
     */
    private void uploadData() {
        String fileName = et_zj_name.getText().toString();
        String filePath = tv_path.getText().toString();
        if (TextUtils.isEmpty(fileName)) {
            ToastUtil.showToast(this, "请输入证据名称");
            return;
        } else if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToast(this, "请选择文件");
            return;
        }

        DialogUtils.showProgressDialog(this, "数据加载中...");
        try {
            fileBase64 = FileUtil.encodeBase64File(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.hideProgressDialog();
            ToastUtil.showToast(this, "文件读取失败");
            return;
        }
        // The entered name is sent twice, alone and with the picked extension appended from the
        // tag: name "合同" with file "scan.PDF" gives "合同.PDF". Any onSuccess call, whatever its
        // resultCode, is treated as submitted.
        NetWorkApi.zxslZjsc(AAC147, AAB998, YBZ061, fileName, fileName + "." + et_zj_name.getTag(), ABZ301, ABB708, fileBase64, YBZ065, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ToastUtil.showToast(ZxslZjscActivity.this, "提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtil.showToast(ZxslZjscActivity.this, e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 99 && resultCode == RESULT_OK) {
            // If the Uri cannot be resolved to a path nothing happens, and a rejected file leaves
            // any earlier accepted selection in place.
            String filePathByUri = FileUtil.getFilePathByUri(this, data.getData());
            if (filePathByUri != null) {
                File mFile = new File(filePathByUri);
                String fileName = mFile.getName();
                boolean isError;
                String ext = null;
                // The match ignores case and needs the whole extension. "scan.PDF" is accepted, while
                // "a.jpgx" is rejected.
                if (fileName.contains(".")) {
                    ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                    isError = !(ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("pdf"));
                } else {
                    isError = true;
                }
                if (isError) {
                    DialogUtils.showConfirmDialog(this, "提示", "文件仅支持图片和PDF文件", "确定", null);
                } else {
                    tv_path.setText(filePathByUri);
                    et_zj_name.setTag(ext);
                }

            }


        }
    }


}
