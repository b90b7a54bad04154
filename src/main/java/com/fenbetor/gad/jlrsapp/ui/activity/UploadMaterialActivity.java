package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenbetor.gad.jlrsapp.utils.FileUtil;

/**
 * 选择上传材料：打开系统的文件选择，选中后以 RESULT_OK 返回本地路径 "filePath"
 */
public class UploadMaterialActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            String filePath = FileUtil.getFilePathByUri(this, data.getData());
            if (filePath != null) {
                setResult(RESULT_OK, new Intent().putExtra("filePath", filePath));
            }
        }
        finish();
    }
}
