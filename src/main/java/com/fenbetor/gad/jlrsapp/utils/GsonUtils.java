package com.fenbetor.gad.jlrsapp.utils;

import com.google.gson.Gson;

/**
 * JSON 与实体转换
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T changeJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
