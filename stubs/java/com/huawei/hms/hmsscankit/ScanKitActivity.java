/*
 * Stand-in for the Huawei HMS Scan Kit (vendor SDK, not served by Maven): the scan screen that
 * ScanUtil.startScan opens. The user takes or picks a picture; its QR code is returned as an
 * HmsScan under ScanUtil.RESULT (RESULT_OK), or RESULT_CANCELED when the user leaves.
 */
package com.huawei.hms.hmsscankit;

import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;

import standin.qrscan.PictureQrScanActivity;

public class ScanKitActivity extends PictureQrScanActivity {

    @Override
    protected void onQrDecoded(String text) {
        Intent data = new Intent();
        data.putExtra(ScanUtil.RESULT, new HmsScan(text, HmsScan.QRCODE_SCAN_TYPE));
        setResult(RESULT_OK, data);
        finish();
    }
}
