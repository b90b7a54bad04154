/*
 * Stand-in for the mobile-key (手机盾) server (not available here), started with AppServer: its own
 * HTTPS listener (the app pins its certificate: setting mokey.cert; key pair and certificate in
 * mokey-server.p12 next to this file, for 127.0.0.1) on AppServer's port + 1 (or a free port),
 * state in memory. Keys are issued by issue() (the app has no activation screens).
 * - POST /biz/account/cert/info, form appKey, account, sign (MD5 of the sorted parameters and the
 *   app's secret, as utils.phoneMoney.Md5Digest makes it): {errCode (200 = success), msg, data}
 *   with the account's certificate: holder, valid from, valid to.
 * - JSON POSTs of the key SDK, answered {errorCode (810000 = success), errorMsg, data}:
 *   biz/key/pin/modify {keyId, oldPin, newPin} (PIN hashes; the old one must match),
 *   biz/key/sign/img/set {keyId, signImg (Base64 PNG), signImgHash} and biz/key/sign/img/get {keyId}.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class KeyService {

    private static final String KEY_STORE = "stubs/server/stubserver/mokey-server.p12";
    private static final char[] KEY_STORE_PASSWORD = "mokeystub".toCharArray();
    private static final Map<AppServer, KeyService> SERVICES = new ConcurrentHashMap<>();

    private static class Key {
        String account, holder, pinHash, notBefore, notAfter, signImg, signImgHash;
    }

    private final AppServer server;
    private HttpsServer https;
    /** appKey -> appSecret of the apps registered with the key server (the app's own values). */
    private final Map<String, String> apps = new ConcurrentHashMap<>();
    /** keyId -> key */
    private final Map<String, Key> keys = new ConcurrentHashMap<>();

    KeyService(AppServer server) {
        this.server = server;
        apps.put("YOUR_APP_KEY", "YOUR_APP_SECRET");
    }

    /** The key server of the given AppServer. */
    public static KeyService of(AppServer server) {
        return SERVICES.get(server);
    }

    void register() throws IOException {
        try {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), server.port() + 1), 0);
        } catch (BindException e) {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::serve);
        https.start();
        SERVICES.put(server, this);
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(store, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The address the app's mokey.url setting takes. */
    public String url() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /**
     * Issues a key with a certificate for the account's holder, valid two years from now, in place
     * of the account's earlier key; returns its keyId.
     */
    public String issue(String account, String holder, String pin) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Key key = new Key();
        key.account = account;
        key.holder = holder;
        key.pinHash = sha256(pin.getBytes(StandardCharsets.UTF_8));
        key.notBefore = format.format(calendar.getTime());
        calendar.add(Calendar.YEAR, 2);
        key.notAfter = format.format(calendar.getTime());
        String keyId = UUID.randomUUID().toString().replace("-", "");
        // an account holds one key: a new one replaces it
        keys.values().removeIf(old -> old.account.equals(account));
        keys.put(keyId, key);
        return keyId;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = read(exchange.getRequestBody());
        JSONObject reply;
        try {
            if (path.equals("biz/account/cert/info")) {
                reply = certInfo(form(body));
            } else if (path.startsWith("biz/key/")) {
                reply = keyRequest(path, body.isEmpty() ? new JSONObject() : new JSONObject(body));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject certInfo(Map<String, String> params) throws JSONException {
        String secret = apps.get(params.getOrDefault("appKey", ""));
        if (secret == null) {
            return certReply(401, "应用未注册", null);
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> each : params.entrySet()) {
            if (!each.getKey().equals("sign")) {
                signed.append(each.getKey()).append('=').append(each.getValue()).append('&');
            }
        }
        signed.append("appSecret=").append(secret);
        if (!md5(signed.toString()).equals(params.get("sign"))) {
            return certReply(403, "签名错误", null);
        }
        for (Key key : keys.values()) {
            if (key.account.equals(params.get("account"))) {
                return certReply(200, "成功", new JSONObject().put("subjectDNName", key.holder)
                        .put("beforeDate", key.notBefore).put("afterDate", key.notAfter));
            }
        }
        return certReply(404, "该账号未开通手机盾", null);
    }

    private static JSONObject certReply(int errCode, String msg, JSONObject data) throws JSONException {
        return new JSONObject().put("errCode", errCode).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
    }

    private JSONObject keyRequest(String path, JSONObject params) throws JSONException {
        Key key = keys.get(params.optString("keyId"));
        if (key == null) {
            return keyReply(811001, "手机盾证书不存在", null);
        }
        switch (path) {
            case "biz/key/pin/modify":
                if (!key.pinHash.equals(params.optString("oldPin"))) {
                    return keyReply(811004, "原密钥口令错误", null);
                }
                if (params.optString("newPin").isEmpty()) {
                    return keyReply(811005, "新密钥口令为空", null);
                }
                key.pinHash = params.optString("newPin");
                return keyReply(810000, "成功", null);
            case "biz/key/sign/img/set":
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(params.optString("signImg"));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                boolean png = image.length > 8 && image[0] == (byte) 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
                if (!png || !sha256(image).equals(params.optString("signImgHash"))) {
                    return keyReply(811021, "签名图片无效", null);
                }
                key.signImg = params.optString("signImg");
                key.signImgHash = params.optString("signImgHash");
                return keyReply(810000, "成功", null);
            case "biz/key/sign/img/get":
                if (key.signImg == null) {
                    return keyReply(811020, "尚未保存签名图片", null);
                }
                return keyReply(810000, "成功", new JSONObject().put("signImg", key.signImg).put("signImgHash", key.signImgHash));
            default:
                return keyReply(811000, "不支持的请求", null);
        }
    }

    private static JSONObject keyReply(int errorCode, String errorMsg, JSONObject data) throws JSONException {
        return new JSONObject().put("errorCode", errorCode).put("errorMsg", errorMsg).put("data", data == null ? JSONObject.NULL : data);
    }

    /** Form parameters, sorted by name. */
    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String md5(String text) {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(byte[] data) {
        return hex("SHA-256", data);
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
