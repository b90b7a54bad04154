/*
 * After the server accepts a key registration, persists what later signing needs. That is the
 * random key encrypted by the key manager, the fingerprint flag, and the key name indexed by
 * device serial and account. Success is reported with 0 only after all three writes. An exception
 * during encryption or storage reports 160102, and other server codes are passed on.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;
import android.os.Build;

import cn.veltanix.mobile.key.sdk.httpEntity.ResNullInfo;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import cn.veltanix.mobile.key.utils.CodecUtil;
import okhttp3.Call;
import okhttp3.Response;

class StoreKeyCallback extends ResponseDialogCallback {
    final KeySignSession session;
    /**
     * Raw key material; it is written to storage only after encryption by the key manager.
     */
    final byte[] randomKey;
    StoreKeyCallback(KeySignSession session, Activity activity, byte[] randomKey) {
        super(activity);
        this.session = session;
        this.randomKey = randomKey;
    }

    public void handleResponse(ResponseInfo<ResNullInfo> response, Call call, Response raw) {
        if (810000 == response.errorCode) {
            try {
                byte[] data = session.keyManager.encrypt(session.keyName, randomKey);
                String temp = CodecUtil.encode(data);
                // QRCodeCallback reads this entry back under the same key and decodes it before
                // signing.
                session.storage.put("STORE_KEY_USER_DA1" + session.keyName, temp);
                session.storage.put("STORE_KEY_USEFINGER" + session.keyName, String.valueOf(session.useFinger));
                // Keyed by Build.SERIAL plus accountId, so the key name can be found again for
                // this device and account.
                session.storage.put("STORE_KEY_KEYNAME" + Build.SERIAL + session.accountId, session.keyName);
                // Reached only when every write above completed without throwing.
                session.callbackResult(session.operationType, 0, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                session.callbackResult(session.operationType, 160102, null, null, null);
            }
        } else {
            session.callbackResult(session.operationType, response.errorCode, null, null, null);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        exception.printStackTrace();
        // Transport failure reports 160110, the same code SignCallback uses.
        session.callbackResult(session.operationType, 160110, null, null, null);
    }

    @Override
    public void onSuccess(Object o, Call call, Response raw) {
        handleResponse((ResponseInfo) o, call, raw);
    }
}
