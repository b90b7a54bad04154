/*
 * Sends form-encoded POST requests over HTTPS and returns the response body as a string. sendPost
 * builds the body from a parameter map and gets its TLS socket factory from setCertificates, fed
 * with the base64 certificate read from the app property mokey.cert. A 200 reply is read into one
 * string by responseResult. Any other status, and any exception, becomes a fixed JSON string with
 * errCode -3 instead of being thrown, so callers parse errors and data the same way.
 */
package com.fenbetor.gad.jlrsapp.utils.phoneMoney;

import android.util.Base64;

import com.fenbetor.gad.jlrsapp.AppHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsPost {

    /**
     * Values pass through URLEncoder with UTF-8, but keys are appended as given, and pairs follow
     * the map's iteration order. For example, {a=1, b="x y"} becomes "a=1&b=x+y". A null or empty
     * map sends an empty body with Content-Length 0.
     */
    public static String sendPost(String stringUrl, Map<String, Object> requestParams) throws Throwable {
        StringBuilder sb = new StringBuilder();
        if (requestParams != null && !requestParams.isEmpty()) {
            for (Map.Entry<String, Object> each : requestParams.entrySet()) {
                sb.append(each.getKey()).append('=').append(URLEncoder.encode(String.valueOf(each.getValue()), "UTF-8")).append('&');
            }
            // Removes the '&' left after the last pair; this only holds inside this branch, where
            // at least one pair was appended.
            sb.deleteCharAt(sb.length() - 1);
        }
        byte[] content = sb.toString().getBytes();
        HttpsURLConnection conn = null;
        try {
            conn = (HttpsURLConnection) (new URL(stringUrl).openConnection());
            // setCertificates returns null if the certificate cannot be loaded. HttpsURLConnection
            // rejects a null factory with IllegalArgumentException, and the catch below turns that
            // into the error JSON.
            conn.setSSLSocketFactory(setCertificates(new ByteArrayInputStream(Base64.decode(AppHelper.getInstance().getProperty("mokey.cert"), Base64.DEFAULT))));
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
            conn.setConnectTimeout(30000);
            // 设置是否向HttpURLConnection输出
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Post 请求必须设置为false
            // Post 请求不能使用缓存
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            // getOutputStream会隐含的进行connect
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(content.length));
            // Opening the output stream connects, so any request property set after this point
            // would throw IllegalStateException.
            OutputStream ops = conn.getOutputStream();
            ops.write(content);
            ops.close();
            // Both failure replies carry errCode -3; only msg separates a non-200 status from an
            // exception.
            if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                InputStream responseData = conn.getInputStream();
                return responseResult(new BufferedReader(new InputStreamReader(responseData)));
            } else {
                return "{\"errCode\":\"-3\",\"msg\":\"连接超时\",\"data\":null}";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "{\"errCode\":\"-3\",\"msg\":\"发送请求出现错误\",\"data\":null}";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Joins lines with their terminators dropped, so multi-line output arrives as one line.
     * Decoding uses the platform default charset. A read failure is rethrown as RuntimeException,
     * which sendPost's catch maps to the error JSON.
     */
    private static String responseResult(BufferedReader br) {
        StringBuffer result = new StringBuffer();
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                result = result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return new String(result);
    }

    /**
     * 证书设置
     */
    public static SSLSocketFactory setCertificates(InputStream... certificates) {


        // Each stream is parsed as one X.509 certificate, stored under the aliases "0", "1", and
        // so on, then closed. The resulting TLS context trusts only those certificates and sends
        // no client certificate. Any failure returns null.
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty store; without it, setCertificateEntry throws
            // KeyStoreException.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            return socketFactory;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
