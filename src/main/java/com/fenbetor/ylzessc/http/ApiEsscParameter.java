/*
 * Wraps request data for the server. The map is serialized to JSON with fastjson, the whole JSON
 * string is encrypted by CryptoEsscUtils, and the result is sent as secretValue next to a fixed
 * accessId.
 */
package com.fenbetor.ylzessc.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class ApiEsscParameter {
    private static final String TAG = "ApiParameter";

    public static Map<String, Object> getParameter(Map<String, Object> jsonObject){
        String parameter = JSON.toJSONString(jsonObject);
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("accessId", "YOUR_ACCESS_ID");
        // Only the length of the plaintext is logged, not its content.
        Log.d(TAG, "原始请求参数长度：" + parameter.length());
        parameterMap.put("secretValue", CryptoEsscUtils.getInstance().encrypt(parameter));
        return parameterMap;
    }

    public static String getParameterStr(Map<String, Object> jsonObject){
        return JSON.toJSONString(getParameter(jsonObject));
    }
}
