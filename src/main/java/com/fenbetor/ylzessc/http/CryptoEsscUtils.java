package com.fenbetor.ylzessc.http;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 电子社保卡请求参数（secretValue）和本地缓存 sign 的加解密。
 * AES/CBC/PKCS5Padding，密钥为 setKey 给的字符串的 UTF-8 字节（16、24 或 32 字节）；
 * 密文 = Base64(NO_WRAP) 的 随机 IV(16 字节) + 密文。空串加解密都得空串。
 */
public class CryptoEsscUtils {
    private static final String TAG = "CryptoEsscUtils";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private static final CryptoEsscUtils INSTANCE = new CryptoEsscUtils();
    private final SecureRandom random = new SecureRandom();
    private volatile SecretKeySpec keySpec;

    private CryptoEsscUtils() {
    }

    public static CryptoEsscUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 设置密钥，须在第一次加解密非空内容之前调用
     */
    public void setKey(String key) {
        byte[] bytes = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
            throw new IllegalArgumentException("CryptoEsscUtils 密钥长度须为 16、24 或 32 字节");
        }
        keySpec = new SecretKeySpec(bytes, "AES");
    }

    public String encrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("加密失败", e);
        }
    }

    /**
     * 内容无法解密（格式不对或密钥已换）时返回空串
     */
    public String decrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            byte[] data = Base64.decode(content, Base64.NO_WRAP);
            if (data.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "解密失败: " + e.getMessage());
            return "";
        }
    }

    private SecretKeySpec key() {
        SecretKeySpec spec = keySpec;
        if (spec == null) {
            throw new IllegalStateException("CryptoEsscUtils 未设置密钥");
        }
        return spec;
    }
}
