package com.melvavio.log;

import android.util.Log;

import com.fenbetor.gad.jlrsapp.AppHelper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.builder.PostFileBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class SendImageOntoServer {

    public static<T> void sendImage(String imagePath){
        final File imageFile = new File(imagePath);
        PostFileBuilder builder = new PostFileBuilder();
        builder.file(imageFile);
        builder.url(AppHelper.getInstance().getProperty("qr.server.url") + "android/image/upload");

        String filetype = imagePath;
        MediaType mediatype = MediaType.parse(filetype);
        builder.mediaType(mediatype);
        builder.addHeader("Content-Type","multipart/form-data");
        builder.addHeader("filename",imageFile.getName());

        Log.e("okhttp", "SendImageOntoServer, imagePath = " + imagePath);
        String sendLogOntoServerUrl = AppHelper.getInstance().getProperty("qr.server.url") + "android/image/upload";
        Log.e("okhttp", "SendImageOntoServer, sendLogOntoServerUrl = " + sendLogOntoServerUrl);
        builder.build()
                .execute(new Callback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("okhttp", "SendImageOntoServer, onFailure e = " + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                // not use
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {

                String result = response.body().string();
                Log.e("okhttp", "SendImageOntoServer, onResponse result = " + result);
                JsonResponse jsonResponse = new Gson().fromJson(result, JsonResponse.class);
                return result;
            }
        });
    }

    public static class JsonResponse{
        public String code;
        public String message;
        public Object data;
    }
}
