/*
 * Receives the signature board's outcome for CollectionSignActivity and closes that activity. A
 * cancel only sets RESULT_CANCELED and never calls the session's sign listener. A result first
 * forwards the activity's signType and the signature picture to that listener, then sets RESULT_OK
 * and finishes.
 */
package cn.veltanix.mobile.key.sdk.activity;

import android.app.Activity;
import android.content.Intent;

import cn.veltanix.mobile.key.sdk.api.SignSessionHolder;
import cn.veltanix.sign.android.api.Interface.OnTrustSignResultListener;
import cn.veltanix.sign.android.api.domain.SignResult;
import cn.veltanix.sign.android.api.domain.SignatureType;

class SignResultListener implements OnTrustSignResultListener {
  final CollectionSignActivity activity;

  SignResultListener(CollectionSignActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(int i, SignatureType signatureType) {
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }

  @Override
  public void onSignResult(SignResult signResult) {
    SignSessionHolder.getInstance().getSignListener().onSignCollected(activity.signType, signResult.getSignPic());
    Intent intent = new Intent();
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
