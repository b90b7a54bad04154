package com.fenbetor.ylzhttp.request;

import com.fenbetor.ylzhttp.YlzHttp;
import com.fenbetor.ylzhttp.builder.OkHttpRequestBuilder;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一次请求：enqueue 异步执行，结果（onResponse 或 onError，随后 onAfter）在主线程回调
 */
public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    private final int id;

    public RequestCall(OkHttpRequestBuilder<?> builder, int id) {
        this.builder = builder;
        this.id = id;
    }

    public <T> void enqueue(final ClassCallBack<T> callback) {
        Request request;
        try {
            request = builder.createRequest();
        } catch (IllegalArgumentException | NullPointerException e) {
            deliverError(callback, null, new MyException("无效的请求地址", e));
            return;
        }
        YlzHttp.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, new MyException(failureMessage(e), e));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new MyException("网络请求异常(" + response.code() + ")"));
                        return;
                    }
                    String text = body == null ? "" : body.string();
                    final T result = callback.parseNetworkResponse(text);
                    if (result == null) {
                        deliverError(callback, call, new MyException("返回数据为空"));
                        return;
                    }
                    YlzHttp.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResponse(result, id);
                            } finally {
                                callback.onAfter(id);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, call, new MyException(failureMessage(e), e));
                } catch (RuntimeException e) {
                    deliverError(callback, call, new MyException("数据解析异常", e));
                }
            }
        });
    }

    private <T> void deliverError(final ClassCallBack<T> callback, final Call call, final MyException e) {
        YlzHttp.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(call, e, id);
                } finally {
                    callback.onAfter(id);
                }
            }
        });
    }

    private static String failureMessage(IOException e) {
        if (e instanceof UnknownHostException) {
            return "网络异常，请检查网络设置";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络请求超时,请稍后再试";
        }
        return "网络请求异常";
    }
}
