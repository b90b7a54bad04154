/*
 * Sends asynchronous JSON POST requests through one shared OkHttp client and hands the results
 * back on the UI thread. On a 200 response, post reads the body on the network thread and passes
 * it to onResponse. Any other status, and any transport failure, is turned into a short message
 * for onFailure. Transport errors are sorted by their exception text, and HTTP errors by their
 * status code.
 */
package com.fenbetor.ylzessc.http.net;

import android.app.Activity;
import android.text.TextUtils;

import com.fenbetor.ylzessc.YlzEsscConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetClient {
    /**
     * Built once with 15-second read and connect timeouts and a logging interceptor that logs full
     * request and response bodies.
     */
    private final OkHttpClient client;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int HANDEL_ERRROR = 417;
    private static final int FORBIDDEN = 403;
    private static final int UNAUTHORIZED = 401;
    private static final int ACCESS_DENIED = 302;
    /**
     * Created lazily. The second null check inside the lock stops two threads that both saw null
     * from each building a client.
     */
    private static NetClient netClient;

    private NetClient() {
        client = initOkHttpClient();
    }

    private OkHttpClient initOkHttpClient() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder().
                readTimeout(15000, TimeUnit.MILLISECONDS).
                connectTimeout(15000, TimeUnit.MILLISECONDS).
                addNetworkInterceptor(interceptor).
                build();
    }

    public static NetClient getInstance() {
        if (netClient == null) {
            synchronized (NetClient.class) {
                if (netClient == null) {
                    netClient = new NetClient();
                }
            }
        }
        return netClient;
    }

    public void post(final String url, String json, final MyCallBack mCallback) {
        // The activity captured here, at send time, is the one that posts success results back to
        // the UI thread.
        final Activity curActivity = YlzEsscConfig.getCurActivity();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().post(body).url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                curActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = e.getMessage();
                        parseFailureException(message, mCallback);
                        e.printStackTrace();
                    }
                });
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // Only an exact 200 counts as success. A 201 or a 204, for example, goes to
                // parseException and gets the generic message.
                if (response.code() == 200) {
                    final String responseStr;
                    try {
                        // string() blocks on I/O, so the body is read here on the background
                        // thread and the UI thread receives only finished text.
                        responseStr = response.body().string();
                    } catch (IOException e) {
                        // A failed body read takes the same path as a transport error, so the
                        // caller still gets onFailure.
                        onFailure(call, e);
                        return;
                    }
                    curActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onResponse(responseStr);
                        }
                    });
                } else {
                    // parseException reads only the status code, so the unread body is closed here
                    // to free the connection.
                    parseException(response, mCallback);
                    response.close();
                }
            }
        });

    }

    /**
     * Chooses the message by substring. A null or empty message, or text that matches nothing,
     * gets the generic message. "Unable to resolve host …" asks the user to check network
     * settings, and any message containing "timeout" reports a timeout. If both phrases appear,
     * the host check wins.
     */
    private void parseFailureException(String message, MyCallBack callback) {
        String msg = "网络请求异常";
        if (TextUtils.isEmpty(message)) {
            callbackError(callback, msg);
            return;
        } else if (message.contains("Unable to resolve host")) {
            msg = "网络异常，请检查网络设置";
        } else if (message.contains("timeout")) {
            msg = "网络请求超时,请稍后再试";
        }
        callbackError(callback, msg);
    }

    /**
     * Looks up the current activity when it runs, which may not be the activity captured in post.
     */
    private void callbackError(final MyCallBack mCallback, final String finalMsg) {
        YlzEsscConfig.getCurActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailure(finalMsg);
            }
        });
    }

    /**
     * 500 and 502 share one message. Any code not listed, such as 400 or 417, keeps the generic
     * message.
     */
    private void parseException(Response response, MyCallBack callback) {
        String msg = "网络请求异常";
        switch (response.code()) {
            case REQUEST_TIMEOUT:
                msg = "请求超时";
                break;
            case UNAUTHORIZED:
                msg = "未授权的请求";
                break;
            case FORBIDDEN:
                msg = "禁止访问";
                break;
            case NOT_FOUND:
                msg = "服务器地址未找到";
                break;
            case ACCESS_DENIED:
                msg = "网络错误";
                break;
            case INTERNAL_SERVER_ERROR:
            case BAD_GATEWAY:
                msg = "无效的请求";
                break;
            case SERVICE_UNAVAILABLE:
                msg = "服务器不可用";
                break;
            case GATEWAY_TIMEOUT:
                msg = "网关响应超时";
                break;
            default:
                break;
        }
        callbackError(callback, msg);
    }
}
