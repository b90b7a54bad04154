/*
 * Drives the device side of a key-based authentication session held in KeySignSession.
 * onAuthGenerateResult builds the device public key and a new session key and sends the auth
 * request. It stores the session key on the session. onAuthDecryptResult later uses that stored
 * key with the returned nonce to recover a private key, signs with it, and routes the result by
 * signEvent.type. Failures in every callback are reported through the session's notifyResult or
 * its resultCallback. Four auth-layer error codes are translated first; other codes pass through
 * unchanged.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.graphics.Bitmap;

import cn.crypto.engine.CryptoEngine;
import cn.veltanix.mobile.key.api.auth.AuthListener;
import cn.veltanix.mobile.key.sdk.httpEntity.ChangeQRCodeContent;
import cn.veltanix.mobile.key.sdk.httpEntity.CompanySignReq;
import cn.veltanix.mobile.key.sdk.httpEntity.UserVerifySignReq;
import cn.veltanix.mobile.key.sdk.qrcode.QrCodeUtil;
import cn.veltanix.mobile.key.sdk.util.BitmapUtil;
import cn.veltanix.mobile.key.sdk.util.ByteUtil;
import cn.veltanix.mobile.key.sdk.util.JsonUtil;
import cn.veltanix.mobile.key.utils.AesUtil;
import cn.veltanix.mobile.key.utils.CodecUtil;
import cn.veltanix.mobile.key.utils.CryptoUtil;
import cn.veltanix.mobile.key.utils.Logger;

class AuthResultHandler implements AuthListener {
  /**
   * Shared, mutable session state; this handler reads its events and config and writes sessionKey,
   * which later callbacks depend on.
   */
  final KeySignSession apiSession;

  AuthResultHandler(KeySignSession apiSession) {
    this.apiSession = apiSession;
  }

  /**
   * On code 0 it gathers the server key, the device key halves and an encrypted session key, and
   * sends them with sendAuthRequest. Any non-zero code is translated and reported.
   */
  @Override
  public void onAuthGenerateResult(int code) {
    Logger.log("onAuthGenerateResult:" + code);
    if (code == 0) {
      String pubk;
      // The server public key comes from the session's configured certificate and travels with the
      // auth request.
      pubk = CodecUtil.encode(apiSession.certHelper.getPublicKey(apiSession.serverCert));
      try {
        CryptoEngine engine = CryptoEngine.getInstance();
        byte[] Pubk;
        Pubk = engine.generatePublicKey();
        if (ByteUtil.isEmptyBytes(Pubk)) {
          apiSession.notifyResult(apiSession.sessionType, 160129, null, null, null);
        } else {
          // The generated public key is split: bytes 0 to 32 stay raw as X, and bytes 32 to 64 are
          // encoded as Y. The two halves go to sendAuthRequest as separate arguments.
          byte[] pubkX = engine.subBytes(Pubk, 0, 32);
          String pubkY = CodecUtil.encode(engine.subBytes(Pubk, 32, 64));
          // Only session types 101, 111, 112 and 113 continue the exchange; any other type ends
          // with 160108.
          if (apiSession.sessionType == 101
              || apiSession.sessionType == 111
              || apiSession.sessionType == 112
              || apiSession.sessionType == 113) {
            // Kept on the session rather than in a local because onAuthDecryptResult later passes
            // apiSession.sessionKey to recoverPrivateKey.
            apiSession.sessionKey = engine.createSessionKey();
            if (ByteUtil.isEmptyBytes(apiSession.sessionKey)) {
              apiSession.notifyResult(apiSession.sessionType, 160129, null, null, null);
            } else {
              byte[] content = engine.encryptSessionKey(apiSession.sessionKey);
              if (ByteUtil.isEmptyBytes(content)) {
                apiSession.notifyResult(apiSession.sessionType, 160129, null, null, null);
              } else {
                String cipher = CodecUtil.encode(content);
                String signedUserID = "";
                String signedImei = "";
                int caType = 0;
                // Type 101 keeps the empty strings and caType 0. Types 112 and 113 take the event
                // id and type from signEvent, and type 111 takes the id and signValue from
                // verifyEvent.
                if (apiSession.sessionType == 112
                    || apiSession.sessionType == 113) {
                  signedUserID = apiSession.signEvent.eventId;
                  caType = apiSession.signEvent.type;
                } else if (apiSession.sessionType == 111) {
                  signedUserID = apiSession.verifyEvent.eventId;
                  signedImei = apiSession.verifyEvent.signValue;
                }

                apiSession.sendAuthRequest(pubkY, cipher, signedUserID, signedImei, caType, pubk, pubkX, apiSession.extraInfo, apiSession.sessionKey);
              }
            }
          }else {
            apiSession.notifyResult(apiSession.sessionType, 160108, null, null, null);
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        // Any exception from the crypto engine or encoding ends the session with 160102.
        apiSession.notifyResult(apiSession.sessionType, 160102, null, null, null);
      }
    } else {
      // Four codes are translated, so 135006 becomes 160107. Any other code, such as 135005, is
      // forwarded unchanged. No translated value equals a later source code, so at most one
      // mapping applies.
      if (code == 135004) {
        code = 160109;
      }
      if (code == 135006) {
        code = 160107;
      }
      if (code == 135007) {
        code = 160101;
      }
      if (code == 135701) {
        code = 160226;
      }
      apiSession.notifyResult(apiSession.sessionType, code, null, null, null);
    }
  }

  @Override
  public void onAuthDataResult(int code, byte[] content) {
  }

  /**
   * Uses the same code translation, but reports through resultCallback.onModifyResult instead of
   * notifyResult. A code of 0 passes through as 0.
   */
  @Override
  public void onAuthModifyResult(int code) {
    Logger.log("onAuthModifyResult:" + code);
    if (code == 135004) {
      code = 160109;
    }
    if (code == 135006) {
      code = 160107;
    }
    if (code == 135007) {
      code = 160101;
    }
    if (code == 135701) {
      code = 160226;
    }
    apiSession.resultCallback.onModifyResult(code);
  }

  /**
   * On success, the nonce is combined with the signEvent parts and the stored sessionKey to
   * recover a private key, which signs the decoded signValueR. The signature is then routed by
   * signEvent.type, and a type outside every branch below produces no callback. The method needs
   * signEvent and the sessionKey set by the earlier generate step.
   */
  @Override
  public void onAuthDecryptResult(int code, byte[] nonce) {
    Logger.log("onAuthDecryptResult:" + code);
    if (code == 0) {

      UserVerifySignReq userVerifySignReq = new UserVerifySignReq();
      byte[] totalSecKey = nonce;
      // Only a null nonce ends with 160223; an empty non-null array still goes on to recovery.
      if (totalSecKey == null) {
        apiSession.notifyResult(apiSession.sessionType, 160223, null, null, null);
      } else {
        try {
          byte[] totalPriKey = CryptoEngine.getInstance().recoverPrivateKey(
              CodecUtil.decode(apiSession.signEvent.userSign21),
              CodecUtil.decode(apiSession.signEvent.userSign22),
              CodecUtil.decode(apiSession.signEvent.signValueR),
              totalSecKey,
              apiSession.sessionKey
          );
          // These fields are filled for every type because the branches for types 21 to 25 copy
          // keyId, eventId and signValue from this request.
          userVerifySignReq.keyId = apiSession.keyId;
          userVerifySignReq.eventId = apiSession.signEvent.eventId;
          byte[] data = CodecUtil.decode(apiSession.signEvent.signValueR);
          byte[] signature = AesUtil.compute(data, totalPriKey);
          userVerifySignReq.signValue = CodecUtil.encode(signature);
          // These types sign the request's JSON and send it for server verification. The sign
          // value covers only the fields set before this call.
          if (apiSession.signEvent.type == 2
              || apiSession.signEvent.type == 3
              || apiSession.signEvent.type == 4
              || apiSession.signEvent.type == 10
              || apiSession.signEvent.type == 5
              || apiSession.signEvent.type == 8
              || apiSession.signEvent.type == 11
              ) {
            userVerifySignReq.sign = CryptoUtil.sign(JsonUtil.toJson(userVerifySignReq));
            apiSession.verifyUserSign(userVerifySignReq);
          } else if (apiSession.signEvent.type == 7) {
            try {
              ChangeQRCodeContent qrCodeContent = new ChangeQRCodeContent();
              qrCodeContent.eventId = apiSession.signEvent.eventId;
              qrCodeContent.keyId = apiSession.keyId;
              qrCodeContent.generateTime = System.currentTimeMillis();
              qrCodeContent.signValue = CodecUtil.encode(signature);
              String content = JsonUtil.toJson(qrCodeContent);

              // If the stored secret is null, getBytes throws and the inner catch reports 160102.
              byte[] key = apiSession.storage.getString("STORE_KEY_SCAN_SECRET").getBytes();
              byte[] result = CryptoUtil.encrypt(content.getBytes(), key);
              byte[] imgData;
              Bitmap img;
              // A null signConfig, or one whose isReturnChangeImg is true, returns the bytes of a
              // 500x500 QR bitmap. Only a config with it false returns the string bytes of the
              // encoded ciphertext.
              if(apiSession.signConfig == null) {
                img = QrCodeUtil.createQrCode(CodecUtil.encode(result), 500, 500);
                imgData = BitmapUtil.toBytes(img);
              }else if(!apiSession.signConfig.isReturnChangeImg()){
                imgData = CodecUtil.encode(result).getBytes();
              }else{
                img = QrCodeUtil.createQrCode(CodecUtil.encode(result), 500, 500);
                imgData = BitmapUtil.toBytes(img);
              }
              apiSession.resultCallback.onGenChangeImgResult(0, imgData);
            } catch (Exception ex) {
              ex.printStackTrace();
              apiSession.resultCallback.onGenChangeImgResult(160102, null);
            }
          }else if(apiSession.signEvent.type == 9){
            String pubk;
            pubk = CodecUtil.encode(apiSession.certHelper.getPublicKey(apiSession.serverCert));
            try {
              CryptoEngine engine = CryptoEngine.getInstance();
              byte[] Pubk;
              Pubk = engine.generatePublicKey();
              byte[] pubkX = engine.subBytes(Pubk, 0, 32);
              String pubkY = CodecUtil.encode(engine.subBytes(Pubk, 32, 64));
              apiSession.sessionKey = engine.createSessionKey();
              if (ByteUtil.isEmptyBytes(apiSession.sessionKey)) {
                apiSession.notifyResult(apiSession.sessionType, 160129, null, null, null);
              } else {
                byte[] content = engine.encryptSessionKey(apiSession.sessionKey);
                if (ByteUtil.isEmptyBytes(content)) {
                  apiSession.notifyResult(apiSession.sessionType, 160129, null, null, null);
                } else {
                  String cipher = CodecUtil.encode(content);
                  String signedUserID = apiSession.signEvent.eventId;
                  String signedImei = CodecUtil.encode(signature);
                  int caType = apiSession.signEvent.type;

                  apiSession.sendAuthRequest(pubkY, cipher, signedUserID, signedImei, caType, pubk, pubkX, "", apiSession.sessionKey);
                }
              }

            } catch (Exception ex) {
              ex.printStackTrace();
              apiSession.notifyResult(apiSession.sessionType, 160102, null, null, null);
            }
          } else if(apiSession.signEvent.type == 6){
            // signImg is set before sign is computed, so the image is part of the signed JSON.
            userVerifySignReq.signImg= apiSession.signImg;
            userVerifySignReq.sign = CryptoUtil.sign(JsonUtil.toJson(userVerifySignReq));
            apiSession.verifyUserSign(userVerifySignReq);
          } else if(apiSession.signEvent.type == 21){
            // Types 21 and 22 to 25 send no sign field; only keyId, eventId and signValue reach
            // the company endpoints.
            CompanySignReq companySignReq = new CompanySignReq();
            companySignReq.keyId = userVerifySignReq.keyId;
            companySignReq.eventId = userVerifySignReq.eventId;
            companySignReq.signValue = userVerifySignReq.signValue;
            apiSession.confirmCompanyKp(companySignReq);
          } else if(apiSession.signEvent.type == 22
                  || apiSession.signEvent.type == 23
                  || apiSession.signEvent.type == 24
                  || apiSession.signEvent.type == 25){
            CompanySignReq companySignReq = new CompanySignReq();
            companySignReq.keyId = userVerifySignReq.keyId;
            companySignReq.eventId = userVerifySignReq.eventId;
            companySignReq.signValue = userVerifySignReq.signValue;
            apiSession.confirmStampCompanyKp(companySignReq);
          }
        } catch (Exception ex) {
          // Failures during recovery, signing or routing, outside the type 7 and type 9 inner
          // handlers, report 160102.
          ex.printStackTrace();
          apiSession.notifyResult(apiSession.sessionType, 160102, null, null, null);
        }
      }
    } else {
      if (code == 135004) {
        code = 160109;
      }
      if (code == 135006) {
        code = 160107;
      }
      if (code == 135007) {
        code = 160101;
      }
      if (code == 135701) {
        code = 160226;
      }
      apiSession.notifyResult(apiSession.sessionType, code, null, null, null);
    }
  }

  @Override
  public void onAuthStatusResult(int code) {
  }
}
