/*
 * Handles the server reply after a signature image upload. The image bytes and operation type are
 * captured at construction, so the branches below use that captured value rather than the
 * session's current one. On success the image is stored encoded in the session. It is then either
 * reported to the listener (108) or followed by submitting the pending sign data (104, 106).
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;

import cn.veltanix.mobile.key.sdk.httpEntity.ResNullInfo;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import cn.veltanix.mobile.key.utils.CodecUtil;
import okhttp3.Call;
import okhttp3.Response;

class SetSignImgCallback extends ResponseDialogCallback {
    final KeySignSession session;
    final byte[] imageBytes;
    /**
     * Captured when the upload starts; chooses the branch below independently of
     * session.operationType.
     */
    final int operationType;

    SetSignImgCallback(KeySignSession session, Activity activity, byte[] imageBytes, int operationType) {
        super(activity);
        this.session = session;
        this.imageBytes = imageBytes;
        this.operationType = operationType;
    }

    public void handleResponse(ResponseInfo<ResNullInfo> response, Call call, Response raw) {
        if (810000 == response.errorCode) {
            // Stored in the same encoded form GetSignImgCallback keeps in session.signImg, so both
            // paths leave the session alike.
            session.signImg = CodecUtil.encode(imageBytes);
            if (operationType == 108) {
                session.resultListener.onSetStampImgResult(0, imageBytes);
            } else if (operationType == 104 || operationType == 106) {
                // Resumes the signing that was waiting for an image, using the data held in
                // pendingSignData.
                session.submitSignImg(session.pendingSignData);
            }
        } else {
            if (operationType == 108) {
                session.resultListener.onSetStampImgResult(response.errorCode, null);
            } else if (operationType == 104 || operationType == 106) {
                // The branch is chosen by the captured value, but the general callback is tagged
                // with session.operationType.
                session.callbackResult(session.operationType, response.errorCode, null, null, null);
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        if (operationType == 108) {
            // Upload transport failures report 160121 on the same channel the success path would
            // use.
            session.resultListener.onSetStampImgResult(160121, null);
        } else if (operationType == 104 || operationType == 106) {
            session.callbackResult(session.operationType, 160121, null, null, null);
        }
    }

    @Override
    public void onSuccess(Object o, Call call, Response raw) {
        handleResponse((ResponseInfo) o, call, raw);
    }
}
