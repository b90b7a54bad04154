/*
 * Stand-in for the anti-counterfeit scanner's QR server (not available here; the app reaches it
 * through the setting qr.server.url): a small HTTP server with in-memory state. It issues the
 * lubang watermark version, keeps the documents (a PDF per lubang number, with the watermark
 * text written into the PDF) and reads a PDF's watermark back out of the file, records the scans
 * of each watermark (count, last address and time), and receives picture and log uploads.
 * JSON answers are {code, message, data} with code "0" for success; the PDF download is the file.
 * Run: `new QrServer(port).start()` (tests use a free port).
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QrServer {

    private static final Pattern PDF_WATERMARK = Pattern.compile("/Watermark \\(((?:[^()\\\\]|\\\\.)*)\\)");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static class Mark {
        int times;
        String address;
        String checkDate;
    }

    private final HttpServer http;
    private volatile String lubangVersion = "3";
    /** PDF file name -> the file. */
    private final Map<String, byte[]> documents = new ConcurrentHashMap<>();
    /** lubang watermark -> its scans. */
    private final Map<String, Mark> marks = new ConcurrentHashMap<>();
    private final List<String> uploads = Collections.synchronizedList(new ArrayList<>());
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public QrServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8062;
        new QrServer(port).start();
        System.out.println("QR server listening on " + port);
    }

    public QrServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's qr.server.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void setLubangVersion(String version) {
        lubangVersion = version;
    }

    /** Keeps the document of a lubang number: a one-page PDF showing title, with watermark inside. */
    public void addDocument(String lubang, String title, String watermark) {
        documents.put(lubang + ".pdf", pdf(title, watermark));
    }

    /** Names of the pictures received so far. */
    public List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    /** Log texts received so far. */
    public List<String> logs() {
        return new ArrayList<>(logs);
    }

    static String escape(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static byte[] pdf(String title, String watermark) {
        String content = "BT /F1 18 Tf 72 720 Td (" + escape(title) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Watermark (" + escape(watermark) + ") >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.toString().getBytes(StandardCharsets.UTF_8).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.UTF_8).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The watermark written in a PDF's information dictionary, or null. */
    static String readWatermark(byte[] pdf) {
        Matcher m = PDF_WATERMARK.matcher(new String(pdf, StandardCharsets.UTF_8));
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    private JSONObject answer(Object data) throws JSONException {
        return new JSONObject().put("code", "0").put("message", "成功").put("data", data);
    }

    private JSONObject refuse(String message) throws JSONException {
        return new JSONObject().put("code", "1").put("message", message).put("data", "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.equals("/android/pdf")) {
                byte[] file = documents.get(query.getOrDefault("name", ""));
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                send(exchange, file);
                return;
            }
            JSONObject reply;
            switch (path) {
                case "/android/lubang/version":
                    reply = answer(lubangVersion);
                    break;
                case "/android/pdf/watermark": {
                    byte[] file = documents.get(query.getOrDefault("name", ""));
                    String watermark = file == null ? null : readWatermark(file);
                    reply = watermark == null ? refuse("该PDF文件不包含水印") : answer(watermark);
                    break;
                }
                case "/android/mark/update": {
                    Map<String, String> params = form(new String(body, StandardCharsets.UTF_8));
                    String watermark = params.getOrDefault("watermark", "").trim();
                    if (watermark.isEmpty() || "0".equals(watermark)) {
                        reply = refuse("水印无效");
                        break;
                    }
                    Mark mark = marks.computeIfAbsent(watermark, k -> new Mark());
                    synchronized (mark) {
                        mark.times++;
                        mark.address = params.getOrDefault("address", "");
                        mark.checkDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    }
                    reply = answer(String.valueOf(mark.times));
                    break;
                }
                case "/android/mark/info": {
                    Mark mark = marks.get(query.getOrDefault("watermark", ""));
                    reply = mark == null ? refuse("无此水印的记录") : answer(new JSONObject()
                            .put("times", String.valueOf(mark.times)).put("address", mark.address)
                            .put("checkDate", mark.checkDate));
                    break;
                }
                case "/android/image/upload": {
                    Matcher m = FILE_NAME.matcher(new String(body, StandardCharsets.ISO_8859_1));
                    String name = m.find() ? m.group(1) : exchange.getRequestHeaders().getFirst("filename");
                    if (name == null || body.length == 0) {
                        reply = refuse("没有图片");
                        break;
                    }
                    uploads.add(name);
                    reply = answer(name);
                    break;
                }
                case "/android/log/send":
                    logs.add(new String(body, StandardCharsets.UTF_8));
                    reply = answer("");
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, byte[] out) throws IOException {
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
