/*
 * Persists ESSC values in SharedPreferences through SharedPreferencesUtil. The sign is encrypted
 * with CryptoEsscUtils when written and decrypted when read, while the two base URLs are stored as
 * plain strings under their own keys.
 */
package com.fenbetor.ylzessc.utils;

import android.content.Context;

import com.fenbetor.ylzessc.http.CryptoEsscUtils;

public class EsscSpUtils {
    private static final String PASSPORT = "passport";



    /**
     * 读取保存的sign并解密
     */
    public static String getEsscSign(Context context) {
        // Read from the "passport" key, and the caller gets whatever decrypt returns for the
        // stored value.
        String sign = SharedPreferencesUtil.getInstance(context).getString(PASSPORT);
        return CryptoEsscUtils.getInstance().decrypt(sign);
    }

    /**
     * 加密后保存sign
     */
    public static void setEsscSign(Context context, String sign) {
        String s = CryptoEsscUtils.getInstance().encrypt(sign);
        SharedPreferencesUtil.getInstance(context).setString(PASSPORT, s);
    }

    public static String  getYlzBaseUrl(Context context) {
        return  SharedPreferencesUtil.getInstance(context).getString("ylzBaseUrl","");
    }

    public static void setYlzBaseUrl(Context context, String host) {
        // A null host is saved as an empty string, so it reads back the same as the getter's ""
        // default.
        SharedPreferencesUtil.getInstance(context).setString("ylzBaseUrl",null == host ?"":host);
    }

    public static String  getEsscBaseUrl(Context context) {
        return  SharedPreferencesUtil.getInstance(context).getString("esscBaseUrl","");
    }

    public static void setEsscBaseUrl(Context context, String host) {
        SharedPreferencesUtil.getInstance(context).setString("esscBaseUrl",null == host ?"":host);
    }
}
