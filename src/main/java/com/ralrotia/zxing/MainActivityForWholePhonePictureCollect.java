/*
 * Launcher variant that reuses the base permission flow, with picture collection and edge
 * detection both on before the capture screen starts.
 */
package com.ralrotia.zxing;

import android.content.Intent;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;

// 整机拍照模式：照片采集并开启边缘检测
public class MainActivityForWholePhonePictureCollect extends MainActivityForAntiFake {
    
    @Override
    protected void gotoCaptureAtyNow() {
        // Unlike the other variants this one does not assign QRConfig.QR_SCAN_TYPE, so it keeps
        // whatever value was last set in the process.
        SettingConfig.IS_DO_PICTURE_COLLECT = true;
        SettingConfig.IS_EXTRACT_LUBANG = false;
        SettingConfig.IS_DO_FOR_EDAGE_DETECTED = true;
        
        Intent intent = new Intent(MainActivityForWholePhonePictureCollect.this, CaptureActivityForAntiFake.class);
        intent.putExtra("isDoPictureCollect", true);// 是否进入照片采集模式的Extra
        intent.putExtra("isTestLubang", false);// 是否进入测量鲁邦度模式
        startActivity(intent);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        this.finish();
    }
}
