/*
 * Launcher variant for photo collection: it shares the base permission flow and only changes which
 * mode flags and extras are set before CaptureActivityForAntiFake starts.
 */
package com.ralrotia.zxing;

import android.content.Intent;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.SettingConfig;
import com.torvolio.qrutils.QRConfig;

public class MainActivityForPictureCollect extends MainActivityForAntiFake {
    
    @Override
    protected void gotoCaptureAtyNow() {
		// The static flags persist after this activity finishes; QR_SCAN_TYPE is also set to 4, a
		// value the base launcher leaves untouched.
		SettingConfig.IS_DO_PICTURE_COLLECT = true;
		SettingConfig.IS_EXTRACT_LUBANG = false;
		SettingConfig.IS_DO_FOR_EDAGE_DETECTED = false;
		QRConfig.QR_SCAN_TYPE = 4;
        
        Intent intent = new Intent(MainActivityForPictureCollect.this, CaptureActivityForAntiFake.class);
        intent.putExtra("isDoPictureCollect", true);// 是否进入照片采集模式的Extra
        intent.putExtra("isTestLubang", false);// 是否进入测量鲁邦度模式
        startActivity(intent);
        this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        this.finish();
    }
}
