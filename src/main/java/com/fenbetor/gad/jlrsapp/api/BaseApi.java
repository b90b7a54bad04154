package com.fenbetor.gad.jlrsapp.api;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.api.bean.OkHttpCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 请求基础：以 JSON 提交到 app.properties 中 server.url 所指的服务器，
 * 返回的 resultCode 为 1 时回调 onSuccess，否则以服务器的消息回调 onError
 */
public class BaseApi {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    protected static String getBaseUrl() {
        return AppHelper.getInstance().getProperty("server.url");
    }

    /**
     * @param action 接口名
     * @param keyValues 参数名与参数值交替排列
     */
    protected static void post(String action, ResultCallback callback, Object... keyValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put((String) keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            callback.onError(e);
            return;
        }
        OkHttpUtils.postString()
                .url(getBaseUrl() + action)
                .addHeader("accessToken", AppContext.getInstance().getAccessToken())
                .content(params.toString())
                .mediaType(JSON_TYPE)
                .build()
                .execute(new OkHttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(new Exception(Result.RESULT_MSG_SERVER_ERROR, e));
                    }

                    @Override
                    public void onResponse(Result result, int id) {
                        if (result.resultCode == Result.RESULT_SERVER_SUCCESS_CODE) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(new Exception(errorMessage(result)));
                        }
                    }
                });
    }

    private static String errorMessage(Result result) {
        if (result.resultMsg != null && !result.resultMsg.isEmpty()) {
            return result.resultMsg;
        }
        switch (result.resultCode) {
            case Result.RESULT_SERVER_ACCESS_TOKEN_ERROR_CODE:
                return Result.RESULT_SERVER_ACCESS_TOKEN_ERROR_MSG;
            case Result.RESULT_SERVER_NOT_LOGGED_ON_CODE:
                return Result.RESULT_SERVER_NOT_LOGGED_ON_MSG;
            default:
                return String.format(Result.RESULT_SERVER_ERROR_MSG, result.resultCode);
        }
    }
}
