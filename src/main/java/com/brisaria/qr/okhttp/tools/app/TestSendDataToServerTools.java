package com.brisaria.qr.okhttp.tools.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a test picture (saved crop) to the QR server's image upload, with its local path.
 */
public class TestSendDataToServerTools {

    public static void sendTestImage(Context context, String path, String localPath) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ewm", localPath == null ? "" : localPath)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder().url(QRCodeTools.url("android/image/upload").build()).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("qr_java", "sendTestImage failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("qr_java", "sendTestImage: " + response.body().string());
            }
        });
    }
}
