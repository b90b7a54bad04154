/*
 * Turns an HTTP response into a Result by parsing the body as JSON. resultBody is read as a JSON
 * object; if that fails it is read as a string, passed through MD5Tool.decode with MD5TOOL_KEY_1
 * and utf-8, and parsed again. resultCode and resultMsg are then read from the outer object.
 */
package com.fenbetor.gad.jlrsapp.api.bean;

import com.ylz.safemodule.utils.TextStringUtils;
import com.fenbetor.gad.jlrsapp.utils.MD5Tool;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class OkHttpCallback extends Callback<Result> {
    @Override
    public Result parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body().string();
        JSONObject jsonObject = new JSONObject(body);
        JSONObject resultBody = null;
        try {
            resultBody = jsonObject.getJSONObject("resultBody");
        } catch (Exception e) {
            // resultBody is not a plain object, so it arrives as an encrypted string
            String resultBodyStr = jsonObject.getString("resultBody");
            // When TextStringUtils reports the string as empty, resultBody stays null and the
            // Result carries no body.
            if (!TextStringUtils.isEmpty(resultBodyStr)) {
                resultBodyStr = new MD5Tool(MD5Tool.MD5TOOL_KEY_1, "utf-8").decode(resultBodyStr);
                resultBody = new JSONObject(resultBodyStr);
            }
        }

        // These reads sit outside the try, so a reply missing resultCode or resultMsg makes
        // org.json throw out of this method.
        int resultCode = jsonObject.getInt("resultCode");
        String resultMsg = jsonObject.getString("resultMsg");
        return new Result(resultCode, resultMsg, resultBody);
    }
}
