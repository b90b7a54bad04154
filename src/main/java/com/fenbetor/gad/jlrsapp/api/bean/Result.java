/*
 * Holds one server reply as a code, a message and a JSON body, plus constants naming code values
 * and message texts for comparing against resultCode. OkHttpCallback builds one per parsed
 * response through the three-argument constructor. The fields are public and are also reachable
 * through the getters and setters, which do no checking.
 */
package com.fenbetor.gad.jlrsapp.api.bean;

import org.json.JSONObject;

/**
 * 服务器返回结果
 */
public class Result {
    /**
     * 返回代码 自定义返回值
     **/
    public static final int RESULT_CLIENT_ERROR_CODE = -1;//应用自定义异常
    public static final int RESULT_SERVER_FAIL_CODE = 0;//服务器返回异常代码
    public static final int RESULT_SERVER_SUCCESS_CODE = 1;//服务器请求正常信息

    /**
     * 返回代码 http请求返回值
     **/
    public static final int RESULT_SERVER_UNAUTHORIZED_CODE = 401;//未授权
    public static final int RESULT_SERVER_NOT_FOUND_CODE = 404;//服务器无法根据客户端的请求找到资源。
    public static final int RESULT_SERVER_ERROR_CODE = 500;//服务器内部错误，无法完成请求。

    /**
     * 返回代码与消息的自定义对应
     **/
    public static final int RESULT_SERVER_RESPONSE_ERROR_CODE = 511;//服务器响应异常
    /**
     * Format text with one %s, so String.format(RESULT_SERVER_ERROR_MSG, 500) gives the message
     * with 500 in place of %s.
     */
    public static final String RESULT_SERVER_ERROR_MSG = "服务器异常，错误码：%s";//服务器响应异常

    public static final String RESULT_MSG_SERVER_ERROR = "连接超时，请稍后再试...";

    public static final int RESULT_SERVER_ACCESS_TOKEN_ERROR_CODE = 11;//接入凭据已过期 错误码
    public static final String RESULT_SERVER_ACCESS_TOKEN_ERROR_MSG = "接入凭据已过期，请稍后再试";//接入凭据已过期 错误msg

    public static final int RESULT_SERVER_NOT_LOGGED_ON_CODE = 13;//尚未登录，不能执行该操作 错误码
    public static final String RESULT_SERVER_NOT_LOGGED_ON_MSG = "尚未登录，不能执行该操作";//尚未登录，不能执行该操作 错误msg

    /**
     * Holds the raw code from the reply; it may equal one of the constants above, but nothing here
     * checks that it does.
     */
    public int resultCode;
    public String resultMsg;
    /**
     * May be null: OkHttpCallback leaves it null when the encoded body string is empty, and the
     * no-argument constructor leaves all three fields at their defaults.
     */
    public JSONObject resultBody;

    public Result() {
    }

    public Result(int resultCode, String resultMsg, JSONObject resultBody) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.resultBody = resultBody;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public JSONObject getResultBody() {
        return resultBody;
    }

    public void setResultBody(JSONObject resultBody) {
        this.resultBody = resultBody;
    }

    @Override
    public String toString() {
        // StringBuffer writes a null message or body as the text null, so this works even on a
        // Result made with the empty constructor.
        return new StringBuffer()
                .append("resultCode:").append(resultCode)
                .append(" resultMsg:").append(resultMsg)
                .append(" resultBody:").append(resultBody).toString();
    }
}
