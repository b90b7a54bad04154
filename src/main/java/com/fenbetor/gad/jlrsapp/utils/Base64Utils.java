package com.fenbetor.gad.jlrsapp.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Base64 编码
 */
public class Base64Utils {

    /**
     * 图片文件转 Base64，读取失败返回 null
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            int n;
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) > 0) {
                offset += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
