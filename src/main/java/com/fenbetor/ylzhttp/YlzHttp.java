package com.fenbetor.ylzhttp;

import android.os.Handler;
import android.os.Looper;

import com.fenbetor.ylzhttp.builder.GetBuilder;
import com.fenbetor.ylzhttp.builder.PostJsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 基于 OkHttp 3 的请求入口：YlzHttp.postJson() / YlzHttp.get() 得到构建器，
 * build().enqueue(callback) 异步执行，回调在主线程
 */
public class YlzHttp {

    private static final long TIMEOUT_MS = 15000;
    private static volatile YlzHttp instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private YlzHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static YlzHttp getInstance() {
        if (instance == null) {
            synchronized (YlzHttp.class) {
                if (instance == null) {
                    instance = new YlzHttp();
                }
            }
        }
        return instance;
    }

    /**
     * POST，请求体为 JSON
     */
    public static PostJsonBuilder postJson() {
        return new PostJsonBuilder();
    }

    /**
     * GET，参数拼在地址后
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 在主线程执行
     */
    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
