// Stand-in for the mobile-key vendor SDK (not served by Maven): the host app's result callbacks.
package cn.veltanix.mobile.key.sdk.api;

public interface Interface {

    /** Result of MoKeyEngine.modifyPin: 0 on success, else an error code (MoKeyEngine.getErrMsg). */
    interface OnModifyResult {
        void onModifyResult(int code);
    }

    /** Results of MoKeyEngine.setStampImg / getStampImg: code 0 with the PNG image, else an error code. */
    interface OnStampImgResult {
        void onSetStampImgResult(int code, byte[] image);

        void onGetStampImgResult(int code, byte[] image);
    }
}
