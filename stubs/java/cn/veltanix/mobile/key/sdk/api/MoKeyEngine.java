/*
 * Stand-in for the mobile-key vendor SDK (not served by Maven): its entry point. Each call runs one
 * KeySignSession against the key server named by Configs (see KeySignSession).
 */
package cn.veltanix.mobile.key.sdk.api;

import android.content.Context;

import cn.veltanix.mobile.key.sdk.entity.Configs;

public class MoKeyEngine {
    private final Context context;
    private final Configs configs;

    public MoKeyEngine(Context context, Configs configs) {
        this.context = context;
        this.configs = configs;
    }

    /** Asks the old and the new PIN of the key and changes it; the result is 0 or an error code. */
    public void modifyPin(String keyId, Interface.OnModifyResult result) {
        new KeySignSession(context, configs, keyId, KeySignSession.OP_MODIFY_PIN).modifyPin(result);
    }

    /** Lets the user draw a signature on the signing board and stores it as the key's image. */
    public void setStampImg(String keyId, Interface.OnStampImgResult listener) {
        new KeySignSession(context, configs, keyId, KeySignSession.OP_SET_SIGN_IMG).collectSignImg(listener);
    }

    /** Fetches the key's stored signature image. */
    public void getStampImg(String keyId, Interface.OnStampImgResult listener) {
        new KeySignSession(context, configs, keyId, KeySignSession.OP_GET_SIGN_IMG).fetchSignImg(listener);
    }

    public String getErrMsg(int code) {
        switch (code) {
            case 0:
                return "成功";
            case 160107:
                return "用户取消";
            case 160108:
                return "不支持的操作";
            case 160109:
                return "密钥口令错误";
            case 160110:
                return "网络连接失败";
            case 160120:
                return "获取签名图片失败";
            case 160121:
                return "保存签名图片失败";
            case 160131:
                return "签名图片校验失败";
            case 811001:
                return "手机盾证书不存在";
            case 811020:
                return "尚未保存签名图片";
            default:
                return "错误码 " + code;
        }
    }
}
