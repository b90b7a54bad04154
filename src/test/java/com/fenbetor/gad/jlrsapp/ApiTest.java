package com.fenbetor.gad.jlrsapp;

import android.util.Base64;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.MD5Tool;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.fenbetor.gad.jlrsapp.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;

/** How the request plumbing turns the server's answers into results and error messages. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private HttpServer http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** A server that answers every request with this body and status. */
    private void answer(int status, String body) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        http.start();
        AppHelper.getInstance().setProperty("server.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    private Object logout() {
        AtomicReference<Object> outcome = new AtomicReference<>();
        NetWorkApi.logout(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                outcome.set(result);
            }

            @Override
            public void onError(Exception e) {
                outcome.set(e.getMessage());
            }
        });
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void refusalsCarryTheServersMessageOrTheKnownOne() throws Exception {
        answer(200, "{\"resultCode\":0,\"resultMsg\":\"用户名或密码错误\",\"resultBody\":\"\"}");
        assertEquals("用户名或密码错误", logout());
        http.stop(0);
        answer(200, "{\"resultCode\":11,\"resultMsg\":\"\",\"resultBody\":\"\"}");
        assertEquals(Result.RESULT_SERVER_ACCESS_TOKEN_ERROR_MSG, logout());
    }

    @Test
    public void httpFailureIsReportedAsAConnectionProblem() throws Exception {
        answer(500, "oops");
        assertEquals(Result.RESULT_MSG_SERVER_ERROR, logout());
    }

    @Test
    public void encryptedResultBodyIsDecoded() throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(MD5Tool.MD5TOOL_KEY_1.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        String body = Base64.encodeToString(cipher.doFinal("{\"name\":\"张三\"}".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        answer(200, "{\"resultCode\":1,\"resultMsg\":\"成功\",\"resultBody\":\"" + body + "\"}");
        Result result = (Result) logout();
        assertEquals("张三", result.resultBody.getString("name"));
    }
}
