/*
 * Launcher variant that reuses the base permission flow and turns on IS_EXTRACT_LUBANG before
 * starting the capture screen.
 */
package com.ralrotia.zxing;

import android.content.Intent;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;
import com.torvolio.qrutils.QRConfig;

// 以测量鲁邦度模式进入
public class MainActivityForTestLubang extends MainActivityForAntiFake {
    
    @Override
    protected void gotoCaptureAtyNow() {
        // The static flag and the isTestLubang extra agree here; QR_SCAN_TYPE is set to 4 as in
        // the other variants that set it.
        SettingConfig.IS_DO_PICTURE_COLLECT = false;
        SettingConfig.IS_EXTRACT_LUBANG = true;
        SettingConfig.IS_DO_FOR_EDAGE_DETECTED = false;
        QRConfig.QR_SCAN_TYPE = 4;
        
        Intent intent = new Intent(MainActivityForTestLubang.this, CaptureActivityForAntiFake.class);
        intent.putExtra("isDoPictureCollect", false);// 是否进入照片采集模式的Extra
        intent.putExtra("isTestLubang", true);// 是否进入测量鲁邦度模式
        startActivity(intent);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        this.finish();
    }
}
