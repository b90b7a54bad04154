/*
 * Stand-in for the mobile-key vendor SDK (not served by Maven): one operation on a key, with the
 * state that the SDK's callbacks in the tree (AuthResultHandler, the *Callback classes,
 * ComKpSubmitListener) read and write. Done here, against the key server (its replacement is
 * stubs/server KeyService):
 * - 114 PIN change: the old and the new PIN are asked on the PIN pad and sent as hashes; the server
 *   checks the old one. The outcome goes through AuthResultHandler.onAuthModifyResult with the
 *   engine's codes (135004 wrong PIN, 135006 cancelled).
 * - 108 signature image: drawn on the signing board (CollectionSignActivity), uploaded;
 *   SetSignImgCallback takes the server's answer.
 * - 109 stored signature image: fetched; GetSignImgCallback checks it against its hash.
 * The co-signing flows the other callbacks belong to (QR-code signing, key registration, renewal,
 * company keys) are started by no app code, and the server replacement has no co-signer: their
 * steps end with 160108 (operation not supported).
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;

import cn.veltanix.mobile.key.api.auth.AuthListener;
import cn.veltanix.mobile.key.api.view.PinInputView;
import cn.veltanix.mobile.key.sdk.activity.CollectionSignActivity;
import cn.veltanix.mobile.key.sdk.entity.Configs;
import cn.veltanix.mobile.key.sdk.httpEntity.CompanySignReq;
import cn.veltanix.mobile.key.sdk.httpEntity.GetSignImgRes;
import cn.veltanix.mobile.key.sdk.httpEntity.QRCodeContentRes;
import cn.veltanix.mobile.key.sdk.httpEntity.ResNullInfo;
import cn.veltanix.mobile.key.sdk.httpEntity.UpdateReq;
import cn.veltanix.mobile.key.sdk.httpEntity.UserVerifySignReq;
import cn.veltanix.mobile.key.sdk.httpUtils.HttpUtil;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import cn.veltanix.mobile.key.sdk.util.BitmapUtil;
import cn.veltanix.mobile.key.utils.CodecUtil;
import cn.veltanix.mobile.key.utils.CryptoUtil;
import cn.veltanix.mobile.key.utils.Logger;
import okhttp3.Call;
import okhttp3.Response;

class KeySignSession implements SignSessionHolder.SignListener {
    static final int OP_SET_SIGN_IMG = 108;
    static final int OP_GET_SIGN_IMG = 109;
    static final int OP_MODIFY_PIN = 114;

    final Context context;
    final Configs configs;
    final Storage storage;
    final KeyManager keyManager = new KeyManager();
    final CertHelper certHelper = new CertHelper();
    final SignBoardConfig signBoardConfig = new SignBoardConfig();
    SignConfig signConfig;
    String keyId, keyName, accountId, serverCert, extraInfo, signImg, signInfo, pendingSignData;
    boolean useFinger;
    int operationType, sessionType;
    byte[] sessionKey;
    Interface.OnStampImgResult resultListener;
    ResultCallback resultCallback;
    QRCodeContentRes qrCodeContent;
    UpdateReq updateReq;
    SignEvent signEvent;
    VerifyEvent verifyEvent;

    KeySignSession(Context context, Configs configs, String keyId, int operationType) {
        this.context = context;
        this.configs = configs;
        this.storage = new Storage(context);
        this.keyId = keyId;
        this.keyName = keyId;
        this.operationType = operationType;
        this.sessionType = operationType;
    }

    private Activity activity() {
        return (Activity) context;
    }

    private Map<String, String> keyBody() {
        Map<String, String> body = new HashMap<>();
        body.put("keyId", keyId);
        return body;
    }

    // ---- 114: PIN change

    void modifyPin(Interface.OnModifyResult result) {
        resultCallback = new ResultCallback(result);
        final AuthListener auth = new AuthResultHandler(this);
        askPin("请输入原密钥口令", auth, oldPin -> askPin("请输入新密钥口令", auth, newPin -> {
            Map<String, String> body = keyBody();
            body.put("oldPin", CryptoUtil.hash(oldPin));
            body.put("newPin", CryptoUtil.hash(newPin));
            HttpUtil.post(configs, "biz/key/pin/modify", body, ResNullInfo.class, new ResponseDialogCallback(activity()) {
                @Override
                public void onSuccess(Object o, Call call, Response raw) {
                    int code = ((ResponseInfo<?>) o).errorCode;
                    // the server's 811004 (old PIN refused) is the engine's 135004
                    auth.onAuthModifyResult(code == 810000 ? 0 : code == 811004 ? 135004 : code);
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    auth.onAuthModifyResult(160110);
                }
            });
        }));
    }

    private interface PinEntered {
        void onPin(String pin);
    }

    /** The PIN pad (6 digits) in a dialog; cancelling it reports 135006. */
    private void askPin(String title, final AuthListener auth, final PinEntered next) {
        final PinInputView pinView = new PinInputView(context, 6);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(pinView)
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> auth.onAuthModifyResult(135006))
                .create();
        pinView.setPinInputListener(() -> {
            dialog.dismiss();
            next.onPin(pinView.getTotalNum());
        });
        dialog.show();
    }

    // ---- 108 / 109: signature image

    /** Opens the signing board; what is drawn comes back through onSignCollected. */
    void collectSignImg(Interface.OnStampImgResult listener) {
        resultListener = listener;
        SignSessionHolder.getInstance().setSession(this);
        Bundle bundle = new Bundle();
        bundle.putInt("signColor", signBoardConfig.getSignBrushColor());
        bundle.putInt("type", operationType);
        bundle.putInt("signBoardHeight", signBoardConfig.getSignBoardHeight());
        bundle.putInt("signBoardWidth", signBoardConfig.getSignBoardWidth());
        bundle.putInt("orientation", signBoardConfig.getSignBoardOrientation());
        Intent intent = new Intent(context, CollectionSignActivity.class);
        intent.putExtra("signBoard", bundle);
        activity().startActivityForResult(intent, 1010);
    }

    @Override
    public void onSignCollected(int type, Bitmap signPic) {
        if (signPic == null) {
            callbackResult(operationType, 160121, null, null, null);
            return;
        }
        byte[] image = BitmapUtil.toBytes(signPic);
        Map<String, String> body = keyBody();
        body.put("signImg", CodecUtil.encode(image));
        body.put("signImgHash", CryptoUtil.hash(image));
        HttpUtil.post(configs, "biz/key/sign/img/set", body, ResNullInfo.class, new SetSignImgCallback(this, activity(), image, type));
    }

    void fetchSignImg(Interface.OnStampImgResult listener) {
        resultListener = listener;
        HttpUtil.post(configs, "biz/key/sign/img/get", keyBody(), GetSignImgRes.class, new GetSignImgCallback(this, activity()));
    }

    // ---- results

    void callbackResult(int operation, int code, byte[] data, String accToken, String stampResult) {
        Logger.log("operation " + operation + ": " + code);
        if (operation == OP_SET_SIGN_IMG && resultListener != null) {
            resultListener.onSetStampImgResult(code, data);
        } else if (operation == OP_GET_SIGN_IMG && resultListener != null) {
            resultListener.onGetStampImgResult(code, data);
        } else if (operation == OP_MODIFY_PIN && resultCallback != null) {
            resultCallback.onModifyResult(code);
        }
    }

    void notifyResult(int type, int code, byte[] data, String accToken, String stampResult) {
        callbackResult(type, code, data, accToken, stampResult);
    }

    // ---- co-signing steps (not supported, see the top)

    private void unsupported(String step) {
        Logger.log(step + ": not supported");
        callbackResult(operationType, 160108, null, null, null);
    }

    void submitSignImg(String signData) {
        unsupported("submitSignImg");
    }

    void signRenewContent(byte[] content) {
        unsupported("signRenewContent");
    }

    void requestSign(String info, String phonePubKey, byte[] cipherKey, String signValue) {
        unsupported("requestSign");
    }

    void requestEventSign(String phonePubKey, byte[] cipherKey, String eventName, String signValue) {
        unsupported("requestEventSign");
    }

    void requestApply(QRCodeContentRes content, String phonePubKey, byte[] cipherKey, String signValue) {
        unsupported("requestApply");
    }

    void requestRenew(QRCodeContentRes content, String phonePubKey, byte[] cipherKey, String signValue) {
        unsupported("requestRenew");
    }

    void requestUpdate(byte[] cipherKey) {
        unsupported("requestUpdate");
    }

    void sendAuthRequest(String pubkY, String cipher, String signedUserId, String signedImei, int caType,
                         String pubk, byte[] pubkX, String extra, byte[] key) {
        unsupported("sendAuthRequest");
    }

    void verifyUserSign(UserVerifySignReq request) {
        unsupported("verifyUserSign");
    }

    void confirmCompanyKp(CompanySignReq request) {
        unsupported("confirmCompanyKp");
    }

    void confirmStampCompanyKp(CompanySignReq request) {
        unsupported("confirmStampCompanyKp");
    }

    // ---- session parts

    /** The app's result callbacks; no app code asks for a key-change QR image. */
    static class ResultCallback {
        private final Interface.OnModifyResult onModify;

        ResultCallback(Interface.OnModifyResult onModify) {
            this.onModify = onModify;
        }

        void onModifyResult(int code) {
            onModify.onModifyResult(code);
        }

        void onGenChangeImgResult(int code, byte[] image) {
            Logger.log("change image: " + code);
        }
    }

    /** The SDK's local store (SharedPreferences "mokey_storage"). */
    static class Storage {
        private final SharedPreferences prefs;

        Storage(Context context) {
            prefs = context.getSharedPreferences("mokey_storage", Context.MODE_PRIVATE);
        }

        void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        String get(String key) {
            return prefs.getString(key, null);
        }

        String getString(String key) {
            return get(key);
        }
    }

    /** Keeps a key's random key encrypted (AES/GCM) under a device secret made for the key name. */
    class KeyManager {
        byte[] encrypt(String name, byte[] data) throws Exception {
            String secret = storage.get("STORE_KEY_DEVICE_SECRET" + name);
            if (secret == null) {
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                secret = CodecUtil.encode(bytes);
                storage.put("STORE_KEY_DEVICE_SECRET" + name, secret);
            }
            return CryptoUtil.encrypt(data, CodecUtil.decode(secret));
        }

        void sign(String name, byte[] encryptedKey, byte[] data) {
            unsupported("sign");
        }
    }

    /** The public key (X.509 encoded) of a Base64 DER certificate. */
    static class CertHelper {
        byte[] getPublicKey(String cert) {
            try {
                return CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(Base64.decode(cert, Base64.DEFAULT)))
                        .getPublicKey().getEncoded();
            } catch (Exception e) {
                throw new IllegalArgumentException("bad certificate", e);
            }
        }
    }

    /** Signing board settings: black pen; size 0 = the display's. */
    static class SignBoardConfig {
        int getSignBrushColor() {
            return 0xff000000;
        }

        int getSignBoardHeight() {
            return 0;
        }

        int getSignBoardWidth() {
            return 0;
        }

        int getSignBoardOrientation() {
            return 0;
        }
    }

    static class SignConfig {
        boolean returnChangeImg;

        boolean isReturnChangeImg() {
            return returnChangeImg;
        }
    }

    static class SignEvent {
        String eventId;
        int type;
        String userSign21, userSign22, signValueR;
    }

    static class VerifyEvent {
        String eventId;
        String signValue;
    }
}
