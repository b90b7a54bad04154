// Stand-in for the okhttputils library (not served by Maven): a POST whose body is one file.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {

    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private File file;
    private MediaType mediaType;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    public PostFileBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null !");
        }
        // As in the library, a null media type (MediaType.parse of something that isn't one)
        // falls back to a byte stream.
        MediaType type = mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
        return new RequestCall(newRequestBuilder().post(RequestBody.create(type, file)).build());
    }
}
