/*
 * Stand-in for the electronic social-security card servers (not available here), part of the server
 * replacement. Three kinds of callers:
 * - the e-card module (com.fenbetor.ylzessc) posts to <server.url>essc/<action> the body
 *   {accessId, secretValue}, secretValue = CryptoEsscUtils' AES/CBC (random IV before the cipher
 *   text, Base64) of the JSON parameters; answers {code (0 = success), msg, data} in plain JSON;
 * - the e-card SDK stand-in's pages post plain JSON {sign, ...} to <server.url>portal/api/<action>;
 * - the app itself asks querySignNo / queryEssCard through the app server's envelope.
 * Each person (by ID card number) has a card in one state: none, issued (after the SDK's
 * "issued" result reached essc/bind) or validated (after a right card password); essc/unBind
 * takes it back to none.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class EsscService {

    static final String NONE = "none", ISSUED = "issued", VALIDATED = "validated";

    /** The channel the app is set up with (its app.properties essc.accessKey / essc.cryptoKey). */
    private static final String ACCESS_ID = "YOUR_ACCESS_ID", ACCESS_KEY = "jlrsapp", CRYPTO_KEY = "0V4KbC62rsBC8KKn";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    static class Card {
        String aac002, aac003, aac067, aab301;
        String state = NONE;
        String password, signNo, signSeq, signDate, validDate, qrCode;
        /** Issued by the SDK's page, waiting for essc/bind. */
        JSONObject pending;
    }

    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private interface Handler {
        Object handle(JSONObject params) throws Refused, JSONException;
    }

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    /** ID card number (upper case) -> card */
    private final Map<String, Card> cards = new ConcurrentHashMap<>();
    /** sign handed to the module -> the person's card */
    private final Map<String, Card> signs = new ConcurrentHashMap<>();
    private final Map<String, Handler> esscActions = new ConcurrentHashMap<>();
    private final Map<String, Handler> pageActions = new ConcurrentHashMap<>();

    EsscService(AppServer server) {
        this.server = server;
    }

    /** The card of the person, made (state none) on first sight. */
    private Card card(String aac002) {
        return cards.computeIfAbsent(aac002.toUpperCase(), id -> {
            Card card = new Card();
            card.aac002 = id;
            return card;
        });
    }

    private Card bySign(JSONObject params) throws Refused {
        Card card = signs.get(params.optString("sign", ""));
        if (card == null) {
            throw new Refused("签名无效，请重新进入");
        }
        return card;
    }

    private static String require(JSONObject params, String key, String message) throws Refused {
        String value = params.optString(key, "").trim();
        if (value.isEmpty()) {
            throw new Refused(message);
        }
        return value;
    }

    private String digits(int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    void register(HttpServer http) {
        http.createContext("/essc/", exchange -> serve(exchange, "/essc/", esscActions, true));
        http.createContext("/portal/api/", exchange -> serve(exchange, "/portal/api/", pageActions, false));

        esscActions.put("getSign", p -> {
            String aac002 = require(p, "aac002", "缺少证件号码");
            Card card = card(aac002);
            card.aac003 = p.optString("aac003", card.aac003);
            card.aac067 = p.optString("aac067", card.aac067);
            card.aab301 = p.optString("aab301", card.aab301);
            String sign = "sign=" + digits(32);
            signs.put(sign, card);
            return new JSONObject().put("sign", sign);
        });
        esscActions.put("querySignState", p -> new JSONObject()
                .put("state", !NONE.equals(card(require(p, "aac002", "缺少证件号码")).state)));
        esscActions.put("queryEsscSignNo", p -> {
            Card card = card(require(p, "aac002", "缺少证件号码"));
            if (NONE.equals(card.state)) {
                throw new Refused("未领取电子社保卡");
            }
            return card.signNo;
        });
        esscActions.put("queryUserBySecurity", p -> person(bySign(p)));
        esscActions.put("bind", p -> {
            Card card = card(require(p, "aac002", "缺少证件号码"));
            String signNo = require(p, "signNo", "缺少签发号");
            if (card.pending == null || !signNo.equals(card.pending.optString("signNo"))) {
                throw new Refused("签发信息不符");
            }
            card.signNo = signNo;
            card.signSeq = card.pending.optString("signSeq");
            card.signDate = card.pending.optString("signDate");
            card.validDate = card.pending.optString("validDate");
            card.password = card.pending.optString("password");
            card.pending = null;
            card.state = ISSUED;
            return new JSONObject();
        });
        esscActions.put("unBind", p -> {
            String signNo = require(p, "signNo", "缺少签发号");
            for (Card card : cards.values()) {
                if (signNo.equals(card.signNo)) {
                    card.state = NONE;
                    card.signNo = card.password = card.qrCode = null;
                    return new JSONObject();
                }
            }
            throw new Refused("未找到该电子社保卡");
        });

        pageActions.put("user", p -> person(bySign(p)));
        pageActions.put("apply", p -> {
            Card card = bySign(p);
            String password = require(p, "password", "请设置6位数字密码");
            if (!password.matches("\\d{6}")) {
                throw new Refused("密码须为6位数字");
            }
            if (!NONE.equals(card.state)) {
                throw new Refused("已领取电子社保卡");
            }
            LocalDate today = LocalDate.now();
            JSONObject issue = new JSONObject().put("userID", card.aac002).put("userName", card.aac003)
                    .put("signNo", "JL" + digits(16)).put("signSeq", digits(20)).put("signLevel", "3")
                    .put("channelNo", ACCESS_KEY).put("aab301", card.aab301).put("regionName", "吉林省")
                    .put("signDate", today.format(DAY)).put("validDate", today.plusYears(10).format(DAY));
            card.pending = new JSONObject(issue.toString()).put("password", password);
            return issue;
        });
        pageActions.put("validate", p -> {
            Card card = bySign(p);
            if (NONE.equals(card.state)) {
                throw new Refused("您还未领取电子社保卡");
            }
            if (!require(p, "password", "请输入密码").equals(card.password)) {
                throw new Refused("密码错误");
            }
            card.state = VALIDATED;
            return new JSONObject().put("busiSeq", digits(20));
        });
        pageActions.put("qrCode", p -> {
            Card card = bySign(p);
            if (NONE.equals(card.state)) {
                throw new Refused("您还未领取电子社保卡");
            }
            card.qrCode = digits(18);
            return new JSONObject().put("qrCode", card.qrCode).put("signNo", card.signNo);
        });

        // the app's own questions (app server envelope)
        server.on("querySignNo", (p, token) -> new JSONObject()
                .put("code", NONE.equals(card(p.optString("aac002", "")).state) ? 0 : 1));
        server.on("queryEssCard", (p, token) -> {
            Card card = card(p.optString("aac002", ""));
            if (NONE.equals(card.state)) {
                throw new AppServer.Refused("查询数据为空");
            }
            return new JSONObject().put("data", new JSONObject().put("signNo", card.signNo));
        });
    }

    private static JSONObject person(Card card) throws JSONException {
        return new JSONObject().put("aac002", card.aac002).put("aac003", card.aac003).put("state", card.state)
                .put("signNo", card.signNo).put("validDate", card.validDate);
    }

    private void serve(HttpExchange exchange, String prefix, Map<String, Handler> actions, boolean encrypted)
            throws IOException {
        String action = exchange.getRequestURI().getPath().substring(prefix.length());
        Handler handler = actions.get(action);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JSONObject reply = new JSONObject();
        try {
            try {
                JSONObject body = new JSONObject(read(exchange.getRequestBody()));
                JSONObject params = encrypted ? open(body) : body;
                reply.put("code", 0).put("msg", "成功").put("data", handler.handle(params));
            } catch (Refused refused) {
                reply.put("code", 1).put("msg", refused.getMessage());
            } catch (JSONException e) {
                reply.put("code", 1).put("msg", "请求格式错误");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The parameters of a module request: the channel is checked and secretValue decrypted. */
    private static JSONObject open(JSONObject body) throws Refused, JSONException {
        if (!ACCESS_ID.equals(body.optString("accessId"))) {
            throw new Refused("渠道无效");
        }
        JSONObject params = new JSONObject(decrypt(body.optString("secretValue")));
        // unBind carries no accessKey; the others must name the channel
        if (params.has("accessKey") && !ACCESS_KEY.equals(params.optString("accessKey"))) {
            throw new Refused("渠道无效");
        }
        return params;
    }

    private static String decrypt(String secretValue) throws Refused {
        try {
            byte[] data = Base64.getDecoder().decode(secretValue);
            if (data.length <= 16) {
                throw new Refused("请求内容无法解密");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CRYPTO_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOf(data, 16)));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refused("请求内容无法解密");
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
