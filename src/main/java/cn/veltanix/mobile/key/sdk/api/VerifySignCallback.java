/*
 * Relays the reply to a signature verification request to the session's result callback. On
 * success, code 0 is passed along with the access token and stamp result from the reply. Otherwise
 * the server's code is passed on.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;

import cn.veltanix.mobile.key.sdk.httpEntity.UserVerifySignRes;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import okhttp3.Call;
import okhttp3.Response;

class VerifySignCallback extends ResponseDialogCallback {
    final KeySignSession session;
    VerifySignCallback(KeySignSession session, Activity activity) {
        super(activity);
        this.session = session;
    }

    public void handleResponse(ResponseInfo<UserVerifySignRes> response, Call call, Response raw) {
        if (810000 == response.errorCode) {
            // Reads getData() directly on success; accToken and stampResult fill the last two
            // callback slots.
            session.callbackResult(session.operationType, 0, null, response.getData().accToken, response.getData().stampResult);
        } else {
            session.callbackResult(session.operationType, response.errorCode, null, null, null);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        // Transport failure reports 160116.
        session.callbackResult(session.operationType, 160116, null, null, null);
    }

    @Override
    public void onSuccess(Object o, Call call, Response raw) {
        handleResponse((ResponseInfo) o, call, raw);
    }
}
