/*
 * Stand-in for the ESSC (electronic social-security card) SDK (vendor SDK, not served by Maven):
 * the SDK's QR scan screen. The user takes or picks a picture; the text of its QR code is
 * returned under "scanresult" (RESULT_OK), or RESULT_CANCELED when the user leaves.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Intent;

import standin.qrscan.PictureQrScanActivity;

public class ESSCScanCodeActivity extends PictureQrScanActivity {

    @Override
    protected void onQrDecoded(String text) {
        Intent data = new Intent();
        data.putExtra("scanresult", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
