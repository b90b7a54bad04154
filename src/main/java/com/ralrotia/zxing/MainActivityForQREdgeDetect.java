/*
 * Launcher variant for edge detection that reuses the base permission flow; only the flags set
 * before the capture screen starts differ.
 */
package com.ralrotia.zxing;

import android.content.Intent;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;
import com.torvolio.qrutils.QRConfig;

public class MainActivityForQREdgeDetect extends MainActivityForAntiFake {
    
    @Override
    protected void gotoCaptureAtyNow() {
        // Only IS_DO_FOR_EDAGE_DETECTED is on and both extras stay false, so the intent matches
        // the base launcher's and the mode is carried by the static flag alone.
        SettingConfig.IS_DO_PICTURE_COLLECT = false;
        SettingConfig.IS_EXTRACT_LUBANG = false;
        SettingConfig.IS_DO_FOR_EDAGE_DETECTED = true;
        QRConfig.QR_SCAN_TYPE = 4;
        
        Intent intent = new Intent(MainActivityForQREdgeDetect.this, CaptureActivityForAntiFake.class);
        intent.putExtra("isDoPictureCollect", false);// 是否进入照片采集模式的Extra
        intent.putExtra("isTestLubang", false);// 是否进入测量鲁邦度模式
        startActivity(intent);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        this.finish();
    }
}
