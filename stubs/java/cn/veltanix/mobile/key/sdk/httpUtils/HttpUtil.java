// Stand-in for the mobile-key vendor SDK (not served by Maven): posts a JSON body to the key server (Configs' root
// path + path) over HTTPS that trusts only Configs' certificate, and hands the reply, parsed into
// ResponseInfo<dataType>, to the callback on the main thread.
package cn.veltanix.mobile.key.sdk.httpUtils;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cn.veltanix.mobile.key.sdk.entity.Configs;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void post(Configs configs, String path, Object body, Type dataType, final ResponseDialogCallback callback) {
        final Type replyType = TypeToken.getParameterized(ResponseInfo.class, dataType).getType();
        callback.onBefore();
        Request request = new Request.Builder()
                .url(configs.getRootPath() + "/" + path)
                .post(RequestBody.create(JSON, new Gson().toJson(body)))
                .build();
        final Call call;
        try {
            call = client(configs.getHttpsCert()).newCall(request);
        } catch (Exception e) {
            callback.onAfter();
            callback.onError(null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    callback.onAfter();
                    callback.onError(call, null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                Object parsed;
                try {
                    if (response.code() != 200) {
                        throw new IOException("HTTP " + response.code());
                    }
                    parsed = new Gson().fromJson(response.body().string(), replyType);
                } catch (Exception e) {
                    parsed = e;
                }
                final Object result = parsed;
                new Handler(Looper.getMainLooper()).post(() -> {
                    callback.onAfter();
                    if (result instanceof Exception) {
                        callback.onError(call, response, (Exception) result);
                    } else {
                        callback.onSuccess(result, call, response);
                    }
                });
            }
        });
    }

    private static OkHttpClient client(String cert) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        keyStore.setCertificateEntry("server", CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(cert, Base64.DEFAULT))));
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new X509TrustManager[]{trustManager}, null);
        return new OkHttpClient.Builder().sslSocketFactory(context.getSocketFactory(), trustManager).build();
    }
}
