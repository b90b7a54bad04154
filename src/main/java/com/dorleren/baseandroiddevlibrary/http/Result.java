/*
 * Carries a decoded server reply as a numeric code, a message and an optional JSON body, plus the
 * known code values and user-facing message texts that callers compare against.
 */
package com.dorleren.baseandroiddevlibrary.http;

import org.json.JSONObject;

public class Result {

    public static final int RESULT_SERVER_FAIL_CODE = 0;

    public static final int RESULT_SERVER_SUCCESS_CODE = 1;

    /**
     * Negative, so it cannot clash with the non-negative server codes listed here.
     */
    public static final int RESULT_CLIENT_ERROR_CODE = -1;

    public static final int RESULT_SERVER_ACCESS_TOKEN_ERROR_CODE = 11;

    // 服务器端尚未登录提示错误
    public static final int RESULT_SERVER_NOT_LOGGED_ON_CODE = 13;

    public static final int RESULT_SERVER_UNAUTHORIZED_CODE = 401;

    // 404 不存在
    public static final int RESULT_SERVER_NOT_FOUND_CODE = 404;

    // 500 HTTP SERVER状态码
    public static final int RESULT_SERVER_ERROR_CODE = 500;

    public static final int RESULT_SERVER_RESPONSE_ERROR_CODE = 511;

    public static final String RESULT_SERVER_NOT_LOGGED_ON_MSG = "尚未登录，不能执行该操作";
    /**
     * Format string whose %s takes the error code, e.g. String.format with 500.
     */
    public static final String RESULT_SERVER_ERROR_MSG = "服务器异常，错误码：%s";
    public static final String RESULT_MSG_SERVER_ERROR = "连接超时，请稍后再试...";
    public static final String RESULT_SERVER_ACCESS_TOKEN_ERROR_MSG = "接入凭据已过期，请稍后再试";

    public int resultCode;

    public String resultMsg;

    /**
     * Null when the reply's resultBody was null.
     */
    public JSONObject resultBody;

    public Result() {
    }

    public Result(int code, String msg, JSONObject body) {
        this.resultCode = code;
        this.resultMsg = msg;
        this.resultBody = body;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("resultCode:").append(resultCode).append(" resultMsg:").append(resultMsg).append(" resultBody:")
                .append(resultBody);
        return ret.toString();
    }

}
