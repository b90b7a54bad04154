package com.dorleren.baseandroiddevlibrary.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * 扫一扫：打开时即扫码（华为扫码服务），识别出的二维码内容交给 readCode；
 * 取消扫码时关闭本页，留在本页时点击提示可重新扫码
 */
public abstract class CaptureActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_SCAN = 0x0111;

    /**
     * 二维码内容
     */
    public abstract void readCode(String result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvHint = new TextView(this);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setText("点击重新扫码");
        tvHint.setOnClickListener(v -> openScan());
        setContentView(tvHint);
        if (savedInstanceState == null) {
            openScan();
        }
    }

    public void openScan() {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_SCAN) {
            return;
        }
        HmsScan scan = resultCode == RESULT_OK && data != null ? data.getParcelableExtra(ScanUtil.RESULT) : null;
        if (scan == null) {
            finish();
            return;
        }
        readCode(scan.getOriginalValue());
    }
}
