package com.fenbetor.gad.jlrsapp.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务端加密内容的解密：密钥取 MD5 摘要作 AES 密钥，密文为 Base64
 */
public class MD5Tool {
    public static final String MD5TOOL_KEY_1 = "YOUR_MD5TOOL_KEY_1";

    private final SecretKeySpec key;
    private final Charset charset;

    public MD5Tool(String key, String charset) {
        this.charset = Charset.forName(charset);
        try {
            this.key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(this.charset)), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decode(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), charset);
    }
}
