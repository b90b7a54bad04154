/*
 * Validates a QR code content reply before any signing starts. A success reply must carry data, an
 * expiry still in the future, a type that pairs with the session's operation type, and a signature
 * over its sign data that verifies against the server public key held in storage. Once every check
 * passes, the content is saved in the session and its show content is signed. Most types sign
 * directly through the key manager with the stored user key, while types 4 and 10 go through
 * signRenewContent. Two specific server codes are checked against the operation type before being
 * forwarded, and each failure ends in callbackResult.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;

import cn.veltanix.mobile.key.sdk.httpEntity.QRCodeContentRes;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import cn.veltanix.mobile.key.utils.CodecUtil;
import cn.veltanix.mobile.key.utils.CryptoUtil;
import okhttp3.Call;
import okhttp3.Response;

class QRCodeCallback extends ResponseDialogCallback {
    final KeySignSession session;
    QRCodeCallback(KeySignSession session, Activity activity) {
        super(activity);
        this.session = session;
    }

    public void handleResponse(ResponseInfo<QRCodeContentRes> response, Call call, Response raw) {
        if (810000 == response.errorCode) {
            // Missing data stops with 160113 before any field is read.
            if (response.getData() == null) {
                session.callbackResult(session.operationType, 160113, null, null, null);
                return;
            }
            QRCodeContentRes qrCodeContentRes = response.getData();
            // expDate is parsed as a decimal long and compared with the current epoch-millisecond
            // clock; a value equal to now already counts as expired and reports 160112.
            long expDate = Long.parseLong(qrCodeContentRes.expDate);
            if (expDate <= System.currentTimeMillis()) {
                session.callbackResult(session.operationType, 160112, null, null, null);
                return;
            }
            // The QR code type must match the requested operation
            if (qrCodeContentRes.type == 2) {
                // Each listed type pairs with exactly one operation type, and a mismatch reports
                // 160108. Types 2, 3, 5, 6, 8 and 11 pair with 102, 103, 104, 105, 106 and 107;
                // type 4 with 112, 7 with 110, 9 with 115, 10 with 113, and 21 through 25 with 116
                // through 120. For example, type 5 under operation 103 stops here.
                if (session.operationType != 102) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 3) {
                if (session.operationType != 103) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 5) {
                if (session.operationType != 104) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 6) {
                if (session.operationType != 105) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 8) {
                if (session.operationType != 106) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 11) {
                if (session.operationType != 107) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 4) {
                if (session.operationType != 112) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 7) {
                if (session.operationType != 110) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 9) {
                if (session.operationType != 115) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 10) {
                if (session.operationType != 113) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 21) {
                if (session.operationType != 116) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 22) {
                if (session.operationType != 117) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 23) {
                if (session.operationType != 118) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 24) {
                if (session.operationType != 119) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            } else if (qrCodeContentRes.type == 25) {
                if (session.operationType != 120) {
                    session.callbackResult(session.operationType, 160108, null, null, null);
                    return;
                }
            }
            // A type outside the list above passes the pairing check and is rejected later by the
            // final else of the signing dispatch. Any exception thrown inside this block ends with
            // 160102.
            try {
                // The server public key is read from storage under a fixed key and decoded from
                // its encoded form before verification.
                byte[] serverPubKey = CodecUtil.decode(session.storage.get("STORE_KEY_SERVER_PUBKEY"));
                // The signature covers getSignData() converted with the platform default charset,
                // not the raw reply. A failed check reports 160114, and the content is not kept in
                // the session.
                boolean verifySignRet = CryptoUtil.verify(serverPubKey, response.getData().getSignData().getBytes(), CodecUtil.decode(response.getData().sign));
                if (!verifySignRet) {
                    session.callbackResult(session.operationType, 160114, null, null, null);
                    return;
                }
                // Stored only after verification, so later requests that read
                // session.qrCodeContent get checked content.
                session.qrCodeContent = response.getData();
                // Only showContent is signed, not the whole content.
                byte[] showData = response.getData().showContent.getBytes();
                if (response.getData().type == 2 || response.getData().type == 3 || response.getData().type == 5 ||
                        response.getData().type == 6 || response.getData().type == 8 || response.getData().type == 11 ||
                        response.getData().type == 7 || response.getData().type == 9) {
                    // The stored user key is looked up by the keyName suffix and decoded before
                    // signing; types 21 to 25 below use the same direct key-manager sign.
                    String temp = session.storage.get("STORE_KEY_USER_DA1" + session.keyName);
                    session.keyManager.sign(session.keyName, CodecUtil.decode(temp), showData);
                } else if (response.getData().type == 4 || response.getData().type == 10) {
                    // Types 4 and 10, paired with operations 112 and 113, take the renew signing
                    // path instead.
                    session.signRenewContent(showData);
                } else if (response.getData().type == 21 || response.getData().type == 22 || response.getData().type == 23
                    || response.getData().type == 24 || response.getData().type == 25) {
                    String temp = session.storage.get("STORE_KEY_USER_DA1" + session.keyName);
                    session.keyManager.sign(session.keyName, CodecUtil.decode(temp), showData);
                } else {
                    // Reached only for types outside the pairing list above.
                    session.callbackResult(session.operationType, 160108, null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                session.callbackResult(session.operationType, 160102, null, null, null);
            }
        } else if (811019 == response.errorCode) {
            // 811019 is forwarded as-is only for operations 104 and 106; for any other operation
            // it is replaced by 160108.
            if (session.operationType != 106 && session.operationType != 104) {
                session.callbackResult(session.operationType, 160108, null, null, null);
                return;
            }
            session.callbackResult(session.operationType, response.errorCode, null, null, null);
        } else if (811038 == response.errorCode) {
            // Likewise, 811038 is forwarded only for operation 105.
            if (session.operationType != 105) {
                session.callbackResult(session.operationType, 160108, null, null, null);
                return;
            }
            session.callbackResult(session.operationType, response.errorCode, null, null, null);
        } else {
            // Any other server code goes to the caller unchanged.
            session.callbackResult(session.operationType, response.errorCode, null, null, null);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        // Transport failure reports 160115.
        session.callbackResult(session.operationType, 160115, null, null, null);
    }

    @Override
    public void onSuccess(Object o, Call call, Response raw) {
        // Unchecked cast; handleResponse reads the data as QRCodeContentRes.
        handleResponse((ResponseInfo) o, call, raw);
    }
}
