package com.fenbetor.gad.jlrsapp.utils.phoneMoney;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 手机盾服务请求签名：参数按名称排序后拼成 name=value&...，末尾加 &appSecret=APPSECRET，取 MD5（32 位小写十六进制）
 */
public class Md5Digest {

    public static String getMd5Sign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> each : new TreeMap<>(params).entrySet()) {
            sb.append(each.getKey()).append('=').append(each.getValue()).append('&');
        }
        sb.append("appSecret=").append(Configs.APPSECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
