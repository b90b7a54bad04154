package com.melvavio.libraryoss.server;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.fenbetor.gad.jlrsapp.AppHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the picture of the extra "imagePath" to the image upload of the QR server (setting
 * qr.server.url); with "upload_style" 1 the local file is deleted once it was received.
 */
public class SendImageToOSSServer extends IntentService {

    public SendImageToOSSServer() {
        super("SendImageToOSSServer");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String imagePath = intent == null ? null : intent.getStringExtra("imagePath");
        if (imagePath == null || !new File(imagePath).isFile()) {
            return;
        }
        File file = new File(imagePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder()
                .url(AppHelper.getInstance().getProperty("qr.server.url") + "android/image/upload")
                .post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.isSuccessful() && intent.getIntExtra("upload_style", 0) == 1) {
                file.delete();
            }
        } catch (IOException e) {
            Log.e("SendImageToOSSServer", "upload failed: " + e.getMessage());
        }
    }
}
