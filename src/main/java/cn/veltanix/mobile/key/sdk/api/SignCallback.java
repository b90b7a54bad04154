/*
 * Completes a signature from the server's reply and passes it to the follow-up request. The reply
 * fields userSign21, userSign22 and signValueR are decoded and combined with the two cipher keys
 * in CoSignEngine.completeSign. An empty result ends with 160129. Otherwise the result goes
 * through AesUtil.process together with the decoded signValueR. The output is encoded and handed
 * to the request chosen by the operation type. Cipher key 1, the phone public key and the event
 * name are held from construction for that follow-up.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;

import cn.crypto.core.CoSignEngine;
import cn.veltanix.mobile.key.sdk.util.ByteUtil;
import cn.veltanix.mobile.key.sdk.httpEntity.RegisterCommonRes;
import cn.veltanix.mobile.key.sdk.httpEntity.UpdateReq;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import cn.veltanix.mobile.key.utils.AesUtil;
import cn.veltanix.mobile.key.utils.CodecUtil;
import okhttp3.Call;
import okhttp3.Response;

class SignCallback extends ResponseDialogCallback {
    final KeySignSession session;
    /**
     * Both keys go into completeSign, but only cipherKey1 is passed on to the follow-up request.
     */
    final byte[] cipherKey1, cipherKey2;
    /**
     * eventName is read only on the operation 101 path.
     */
    final String phonePubKey, eventName;

    SignCallback(KeySignSession session, Activity activity, byte[] cipherKey1, byte[] cipherKey2, String phonePubKey, String eventName) {
        super(activity);
        this.session = session;
        this.cipherKey1 = cipherKey1;
        this.cipherKey2 = cipherKey2;
        this.phonePubKey = phonePubKey;
        this.eventName = eventName;
    }

    public void handleResponse(ResponseInfo<RegisterCommonRes> response, Call call, Response raw) {
        if (810000 == response.errorCode) {
            // Each reply field is decoded separately before completion.
            byte[] tbs = CoSignEngine.getInstance().completeSign(CodecUtil.decode(response.getData().userSign21), CodecUtil.decode(response.getData().userSign22), CodecUtil.decode(response.getData().signValueR), cipherKey1, cipherKey2);
            // When ByteUtil.isEmpty reports the completed value empty, the flow stops with 160129
            // and no follow-up request is sent.
            if (ByteUtil.isEmpty(tbs)) {
                session.callbackResult(session.operationType, 160129, null, null, null);
            } else {
                byte[] signature = AesUtil.process(CodecUtil.decode(response.getData().signValueR), tbs);
                // Hand the signature to the request that matches the current operation
                if (session.operationType == 111) {
                    // Operation 111 reuses the sign info already kept in the session.
                    session.requestSign(session.signInfo, phonePubKey, cipherKey1, CodecUtil.encode(signature));
                } else if (session.operationType == 101) {
                    session.requestEventSign(phonePubKey, cipherKey1, eventName, CodecUtil.encode(signature));
                } else if (session.operationType == 112) {
                    // Operations 112 and 113 send the verified QR content that QRCodeCallback
                    // saved in the session.
                    session.requestApply(session.qrCodeContent, phonePubKey, cipherKey1, CodecUtil.encode(signature));
                } else if (session.operationType == 113) {
                    session.requestRenew(session.qrCodeContent, phonePubKey, cipherKey1, CodecUtil.encode(signature));
                } else if (session.operationType == 115) {
                    // For 115 the request body is built in the session before requestUpdate, which
                    // receives only the cipher key. A fresh UpdateReq replaces any earlier one.
                    session.updateReq = new UpdateReq();
                    session.updateReq.signValue = CodecUtil.encode(signature);
                    session.updateReq.eventId = session.qrCodeContent.eventId;
                    session.updateReq.phonePubKey = phonePubKey;
                    session.requestUpdate(cipherKey1);
                } else {
                    // Operation types without a follow-up request report 160108.
                    session.callbackResult(session.operationType, 160108, null, null, null);
                }
            }
        } else {
            // Server error codes are forwarded unchanged.
            session.callbackResult(session.operationType, response.errorCode, null, null, null);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        exception.printStackTrace();
        // Transport failure reports 160110.
        session.callbackResult(session.operationType, 160110, null, null, null);
    }

    @Override
    public void onSuccess(Object o, Call call, Response raw) {
        handleResponse((ResponseInfo) o, call, raw);
    }
}
