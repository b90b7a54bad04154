package com.fenbetor.ylzhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET：params 作为查询参数（已编码）拼到地址后，值为 null 的参数不发送
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public GetBuilder params(Map<String, ?> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    @Override
    public Request createRequest() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("无效的请求地址: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new Request.Builder().url(urlBuilder.build()).get().build();
    }
}
