/*
 * Handles the server reply to a request for the session's stored signature image. On success it
 * decodes the image, hashes the bytes and compares the hash with the one the server sent. On a
 * match it keeps the image in the session, then either submits the pending sign data (operations
 * 104 and 106) or hands the decoded image to the result listener (109). On any other reply code,
 * operations 104 and 106 open a drawing screen for a new signature, while 109 forwards the code.
 * The shared KeySignSession supplies the operation type, listener, context and board settings.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.veltanix.mobile.key.sdk.activity.CollectionSignActivity;
import cn.veltanix.mobile.key.sdk.httpEntity.GetSignImgRes;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import cn.veltanix.mobile.key.utils.CodecUtil;
import cn.veltanix.mobile.key.utils.CryptoUtil;
import okhttp3.Call;
import okhttp3.Response;

class GetSignImgCallback extends ResponseDialogCallback {
    /**
     * Session shared with the other callbacks; its operationType chooses the branch each reply
     * takes, and its fields receive the results.
     */
    final KeySignSession session;

    GetSignImgCallback(KeySignSession session, Activity activity) {
        super(activity);
        this.session = session;
    }

    public void handleResponse(ResponseInfo<GetSignImgRes> response, Call call, Response raw) {
        // 810000 is the only code treated as success; every other code goes to the else branch
        // below.
        if (810000 == response.errorCode) {
            GetSignImgRes rsp = response.getData();
            // A success reply with no data or no image ends with 160120 to the stamp-image
            // listener, whatever the operation type.
            if (rsp == null || rsp.signImg == null) {
                session.resultListener.onGetStampImgResult(160120, null);
                return;
            }
            // The image arrives encoded, so it is decoded before hashing. The hash must equal
            // signImgHash exactly, since String.equals is case-sensitive.
            String rspImgHash = CryptoUtil.hash(CodecUtil.decode(rsp.signImg));
            if (rspImgHash.equals(rsp.signImgHash)) {
                // Kept in encoded form, which is why the 109 branch decodes it again before
                // reporting.
                session.signImg = rsp.signImg;
                if (session.operationType == 104 ||
                        session.operationType == 106) {
                    session.submitSignImg(session.pendingSignData);
                } else if (session.operationType == 109) {
                    session.resultListener.onGetStampImgResult(0, CodecUtil.decode(session.signImg));
                }
            } else {
                // On a hash mismatch, 160131 goes to the general result callback for 104 and 106
                // but to the stamp-image listener for 109.
                if (session.operationType == 104 ||
                        session.operationType == 106) {
                    session.callbackResult(session.operationType, 160131, null, null, null);
                } else if (session.operationType == 109) {
                    session.resultListener.onGetStampImgResult(160131, null);
                }
            }
        } else {
            if (session.operationType == 104 ||
                    session.operationType == 106) {
                // No stored signature image: let the user draw one
                SignSessionHolder.getInstance().setSession(session);
                // The holder keeps the session reachable while the drawing screen is open; the
                // intent itself carries only the board settings below.
                Intent intent = new Intent(session.context, CollectionSignActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("signColor", session.signBoardConfig.getSignBrushColor());
                bundle.putInt("type", session.operationType);
                bundle.putInt("signBoardHeight", session.signBoardConfig.getSignBoardHeight());
                bundle.putInt("signBoardWidth", session.signBoardConfig.getSignBoardWidth());
                bundle.putInt("orientation", session.signBoardConfig.getSignBoardOrientation());
                // All board settings travel in one nested bundle under the key signBoard.
                intent.putExtra("signBoard", bundle);
                ((Activity) session.context).startActivityForResult(intent, 1010);
            } else if (session.operationType == 109) {
                // For 109 the server's own error code is passed on unchanged.
                session.resultListener.onGetStampImgResult(response.errorCode, null);
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        // Transport failures report 160120 through the general result callback, tagged with the
        // session's current operation type.
        session.callbackResult(session.operationType, 160120, null, null, null);
    }

    @Override
    public void onSuccess(Object o, Call call, Response raw) {
        // Unchecked cast; handleResponse then reads the data as GetSignImgRes when it calls
        // getData.
        handleResponse((ResponseInfo) o, call, raw);
    }
}
