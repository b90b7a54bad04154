package com.fenbetor.ylzhttp.builder;

import com.fenbetor.ylzhttp.request.RequestCall;

import okhttp3.Request;

/**
 * 构建器基类，T 为具体构建器类型，链式调用时保持类型
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected int id;

    @SuppressWarnings("unchecked")
    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * 请求编号，原样回到回调的 id 参数
     */
    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this, id);
    }

    /**
     * 地址无效时抛 IllegalArgumentException
     */
    public abstract Request createRequest();
}
