package com.fenbetor.gad.jlrsapp.api;

import com.fenbetor.gad.jlrsapp.api.bean.Result;

/**
 * 接口请求回调（在主线程回调）
 */
public interface ResultCallback {
    void onSuccess(Result result);

    void onError(Exception e);
}
