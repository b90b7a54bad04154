/*
 * Stand-in for the Huawei HMS Scan Kit (vendor SDK, not served by Maven): startScan opens the
 * stand-in scan screen (ScanKitActivity: take or pick a picture, decoded with ZXing core), which
 * returns an HmsScan under RESULT.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
