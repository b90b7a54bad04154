/*
 * Stand-in for the TrustSign signing-board SDK (vendor SDK, not served by Maven): its listener
 * interfaces.
 */
package cn.veltanix.sign.android.api;

import cn.veltanix.sign.android.api.domain.SignResult;
import cn.veltanix.sign.android.api.domain.SignatureType;

public interface Interface {

    /** Result of TrustSignAPI.showTSignBoard, on the main thread. */
    interface OnTrustSignResultListener {
        void onCancel(int index, SignatureType signatureType);

        void onSignResult(SignResult signResult);
    }
}
