/*
 * Stand-in for the app's back-end server (not available here): a small HTTP server with in-memory
 * state that answers the app's JSON requests (POST <action>, body = JSON parameters, header
 * accessToken) with {resultCode, resultMsg, resultBody}. resultCode 1 is success, 0 a refusal with
 * its message; the pages that messages and mediation cases link to are served as HTML (see page). SMS
 * codes are generated at random and written to the log instead of being sent.
 * Run: the README's start command, or `new AppServer(port).start()` in tests.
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

    /** A refusal: answered with resultCode 0 and the message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    public interface Action {
        JSONObject handle(JSONObject params, String token) throws Refused, JSONException;
    }

    /** A web page of the server: the HTML for the path (without its leading "/"), or null when there is none. */
    interface Page {
        String html(String path);
    }

    private final HttpServer http;
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** accessToken -> login name of the session's user ("" when nobody is logged in). */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** telephone -> the last SMS code sent to it. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private volatile JSONObject lastVersion;

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        setLastVersion("1.0.0", "", "", false);
        on("renewAccessToken", (p, token) -> {
            String newToken = UUID.randomUUID().toString().replace("-", "");
            // a renewed token keeps the login of the session it renews
            String loginname = token == null ? null : sessions.get(token);
            sessions.put(newToken, loginname == null ? "" : loginname);
            return new JSONObject().put("accessToken", newToken).put("lastVersion", lastVersion);
        });
        on("logout", (p, token) -> {
            if (token != null && sessions.containsKey(token)) {
                sessions.put(token, "");
            }
            return new JSONObject();
        });
        new AccountService(this).register();
        new MessageService(this).register();
        new HearingService(this).register();
        new KeyService(this).register();
        new ScanService(this).register();
        new ExamService(this).register();
        new EmployService(this).register();
        new EsscService(this).register(http);
        new CatalogueService(this).register();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8060;
        new AppServer(port).start();
        System.out.println("server listening on " + port);
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    /** Serves the pages whose paths start with the prefix (e.g. "news/"); a path without a page gets 404. */
    void page(String prefix, Page page) {
        http.createContext("/" + prefix, exchange -> {
            String html = page.html(exchange.getRequestURI().getPath().substring(1));
            byte[] body = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (html == null ? "text/plain" : "text/html") + "; charset=utf-8");
            exchange.sendResponseHeaders(html == null ? 404 : 200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
    }

    /** A small HTML page: the title as its heading, then a paragraph per line. */
    static String html(String title, String... lines) {
        StringBuilder out = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (String line : lines) {
            out.append("<p>").append(line).append("</p>");
        }
        return out.append("</body></html>").toString();
    }

    /** The handler registered for the action, or null. */
    Action action(String name) {
        return actions.get(name);
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's server.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The newest version the server offers (read by the app at start). */
    public void setLastVersion(String version, String url, String description, boolean forceUpdate) {
        try {
            lastVersion = new JSONObject().put("version", version).put("url", url)
                    .put("description", description).put("forceUpdate", forceUpdate);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Generates a 6-digit code for the phone, keeps it and "sends" it to the log. */
    public String sendSms(String telephone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(telephone, code);
        System.out.println("SMS to " + telephone + ": 验证码 " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public String lastSms(String telephone) {
        return smsCodes.get(telephone);
    }

    void checkSms(String telephone, String code, boolean consume) throws Refused {
        String sent = smsCodes.get(telephone);
        if (code == null || code.isEmpty()) {
            throw new Refused("请输入验证码");
        }
        if (sent == null || !sent.equals(code)) {
            throw new Refused("验证码错误");
        }
        if (consume) {
            smsCodes.remove(telephone);
        }
    }

    /** A data file of the server replacement (it runs from the project's folder). */
    static String data(String name) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/stubserver", name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A request parameter, trimmed ("" when absent). */
    static String text(JSONObject params, String key) {
        return params.optString(key, "").trim();
    }

    /** A parameter that must not be blank: refused with the message otherwise. */
    static String require(JSONObject params, String key, String message) throws Refused {
        String value = text(params, key);
        if (value.isEmpty()) {
            throw new Refused(message);
        }
        return value;
    }

    /** A face picture must be a Base64 JPEG or PNG image. */
    static void checkPicture(String base64) throws Refused {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            throw new Refused("人脸照片无效");
        }
        boolean jpeg = data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        boolean png = data.length > 8 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        if (!jpeg && !png) {
            throw new Refused("人脸照片无效");
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        JSONObject reply = new JSONObject();
        try {
            Action handler = actions.get(action);
            if (handler == null) {
                byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                return;
            }
            String text = read(exchange.getRequestBody());
            JSONObject params = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String token = exchange.getRequestHeaders().getFirst("accessToken");
            try {
                JSONObject body = handler.handle(params, token);
                reply.put("resultCode", 1).put("resultMsg", "成功").put("resultBody", body);
            } catch (Refused refused) {
                reply.put("resultCode", 0).put("resultMsg", refused.getMessage()).put("resultBody", "");
            }
        } catch (JSONException e) {
            try {
                reply.put("resultCode", 0).put("resultMsg", "请求格式错误").put("resultBody", "");
            } catch (JSONException ignored) {
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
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
