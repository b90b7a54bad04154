package com.brisaria.qr.okhttp.tools.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brisaria.qr.okhttp.tools.MarkInfo;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the QR server (address: the app setting qr.server.url). Its answers are JSON
 * {code, message, data} with code "0" for success, except the PDF download, which is the file.
 * Every callback runs on the main thread.
 */
public class QRCodeTools {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnSendImageOntoServerCallback {
        void onSucess(Bundle data);

        void onFail(Bundle data);
    }

    public interface OnGetLubangVersionCallback {
        void onSuccess(String lubangVersion);

        void onFail(String e);
    }

    public interface OnDownloadFileCallback {
        void onSucess(String filePath);

        void onFail(String errorReason);
    }

    public interface OnUpdateLubangCallback {
        void onSuccess(String content);

        void onFail(String content);
    }

    public interface OnGetMarkInfoCallback {
        void getInfos(MarkInfo markInfo);
    }

    public interface OnExtractPDFWatermarkCallback {
        void onSuccess(String watermark);

        void onFail(String msg);
    }

    /** A JSON answer: data as text on code "0", else the message. */
    private interface Answer {
        void done(boolean ok, String text, String json);
    }

    static HttpUrl.Builder url(String path) {
        return HttpUrl.get(AppHelper.getInstance().getProperty("qr.server.url")).newBuilder()
                .addPathSegments(path);
    }

    private static void call(Request request, final Answer answer) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(answer, false, "网络连接失败", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    JsonObject json = new Gson().fromJson(body, JsonObject.class);
                    boolean ok = "0".equals(json.get("code").getAsString());
                    String text = ok ? (json.get("data").isJsonPrimitive() ? json.get("data").getAsString()
                            : json.get("data").toString()) : json.get("message").getAsString();
                    deliver(answer, ok, text, body);
                } catch (IOException e) {
                    deliver(answer, false, "网络连接失败", null);
                } catch (RuntimeException e) {
                    deliver(answer, false, "服务器返回数据错误", null);
                }
            }
        });
    }

    private static void deliver(final Answer answer, final boolean ok, final String text, final String json) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                answer.done(ok, text, json);
            }
        });
    }

    /** Uploads a scanned picture with the QR content it showed. */
    public static void sendNowImageOntoServer(Context context, String filepath, final String ewm,
                                              final OnSendImageOntoServerCallback callback) {
        File file = new File(filepath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ewm", ewm == null ? "" : ewm)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        call(new Request.Builder().url(url("android/image/upload").build()).post(body).build(), new Answer() {
            @Override
            public void done(boolean ok, String text, String json) {
                Bundle data = new Bundle();
                data.putString("ewm", ewm);
                data.putString("message", text);
                if (ok) {
                    callback.onSucess(data);
                } else {
                    callback.onFail(data);
                }
            }
        });
    }

    /** The lubang watermark version the server currently issues. */
    public static void getLubangVersionFromServer(Context context, final OnGetLubangVersionCallback callback) {
        call(new Request.Builder().url(url("android/lubang/version").build()).build(), new Answer() {
            @Override
            public void done(boolean ok, String text, String json) {
                if (ok) {
                    callback.onSuccess(text);
                } else {
                    callback.onFail(text);
                }
            }
        });
    }

    /**
     * Downloads the PDF named name (".pdf" added when missing) into dir, or into external storage
     * when dir is null; the callback gets the file's path.
     */
    public static void downloadPdfFromServer(Context context, String dir, String name,
                                             final OnDownloadFileCallback callback) {
        final String fileName = name.endsWith(".pdf") ? name : name + ".pdf";
        final File target = new File(dir != null ? dir : Environment.getExternalStorageDirectory().getAbsolutePath(),
                fileName);
        Request request = new Request.Builder().url(url("android/pdf").addQueryParameter("name", fileName).build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    fail("PDF文件不存在：" + fileName);
                    return;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    target.delete();
                    fail("PDF文件下载失败：" + fileName);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSucess(target.getAbsolutePath());
                    }
                });
            }

            private void fail(final String reason) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(reason);
                    }
                });
            }
        });
    }

    /** Records a scan of the watermark at the address. */
    public static void updateMarkInfos(Context context, String watermark, String address,
                                       final OnUpdateLubangCallback callback) {
        RequestBody body = new FormBody.Builder().add("watermark", watermark == null ? "" : watermark)
                .add("address", address == null ? "" : address).build();
        call(new Request.Builder().url(url("android/mark/update").build()).post(body).build(), new Answer() {
            @Override
            public void done(boolean ok, String text, String json) {
                if (ok) {
                    callback.onSuccess(text);
                } else {
                    callback.onFail(text);
                }
            }
        });
    }

    /** The server's record of the watermark; null when it has none or can't be reached. */
    public static void getMarkInfos(Context context, String watermark, final OnGetMarkInfoCallback callback) {
        call(new Request.Builder().url(url("android/mark/info").addQueryParameter("watermark", watermark).build()).build(),
                new Answer() {
                    @Override
                    public void done(boolean ok, String text, String json) {
                        callback.getInfos(ok ? new Gson().fromJson(json, MarkInfo.class) : null);
                    }
                });
    }

    /** The watermark the server reads from the PDF of that name. */
    public static void getPDFWatermarkFormServer(Context context, String pdfName,
                                                 final OnExtractPDFWatermarkCallback callback) {
        call(new Request.Builder().url(url("android/pdf/watermark").addQueryParameter("name", pdfName).build()).build(),
                new Answer() {
                    @Override
                    public void done(boolean ok, String text, String json) {
                        if (ok) {
                            callback.onSuccess(text);
                        } else {
                            callback.onFail(text);
                        }
                    }
                });
    }
}
