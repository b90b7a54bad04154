package com.fenbetor.ylzhttp.builder;

import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST JSON：内容为 JSON 字符串，或由 Map 转成 JSON
 */
public class PostJsonBuilder extends OkHttpRequestBuilder<PostJsonBuilder> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String content = "";

    public PostJsonBuilder setContent(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public PostJsonBuilder setContent(Map<String, ?> content) {
        this.content = GsonUtils.getInstance().toJson(content);
        return this;
    }

    @Override
    public Request createRequest() {
        return new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, content))
                .build();
    }
}
