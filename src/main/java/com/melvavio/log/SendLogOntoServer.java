package com.melvavio.log;

import android.util.Log;

import com.fenbetor.gad.jlrsapp.AppHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SendLogOntoServer {
    public static<T> void sendLog(String log){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, log);
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();

        Log.e("okhttp", "SendLogOntoServer, log = " + log);
        String sendLogOntoServerUrl = AppHelper.getInstance().getProperty("qr.server.url") + "android/log/send";
        Log.e("okhttp", "SendLogOntoServer, sendLogOntoServerUrl = " + sendLogOntoServerUrl);
        builder.url(sendLogOntoServerUrl);
        Request request = builder.post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("okhttp", "SendLogOntoServer, onFailure e = " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("okhttp", "SendLogOntoServer, onResponse response = " + response.body().string());
            }
        });

    }
}
