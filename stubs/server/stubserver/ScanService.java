/*
 * Part of the back-end stand-in (see AppServer): what the service QR codes the app scans lead to.
 * - Authorised login: a web page asks to log in the person with an ID card (requestLogin, the web
 *   site's side) and shows a code; that person's phone, logged in, confirms it (authLogin); the web
 *   page then finds who confirmed it (loginConfirmedBy). A code is good for one confirmation, 5 minutes.
 * - Signing: a document issued for a person (addDocument, the counter's side, a generated one-page PDF)
 *   is handed to that person only (getSingBookData) and takes back the signature (PNG) with the
 *   document it signs (uploadSingBookData), once.
 * - Jump paths: the page (SortModel JSON) of a business code (getJumpPath), from scan-hotpaths.json.
 * ScanService.of(server) is the service of a running server.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ScanService {

    private static final long LOGIN_VALID_MS = 5 * 60 * 1000;
    private static final Map<AppServer, ScanService> SERVICES = new ConcurrentHashMap<>();

    private static class PendingLogin {
        String aac002;
        long expires;
        String confirmedBy;
    }

    private static class Document {
        String wsId, idCard, fileName;
        byte[] pdf, signature;
    }

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong documentNumbers = new AtomicLong(1);
    /** code -> login waiting for its confirmation */
    private final Map<String, PendingLogin> logins = new ConcurrentHashMap<>();
    /** wsId -> document */
    private final Map<String, Document> documents = new ConcurrentHashMap<>();
    private final JSONObject hotpaths;

    ScanService(AppServer server) {
        this.server = server;
        try {
            hotpaths = new JSONObject(AppServer.data("scan-hotpaths.json"));
        } catch (JSONException e) {
            throw new IllegalStateException("cannot read scan-hotpaths.json", e);
        }
    }

    /** The service of the running server. */
    public static ScanService of(AppServer server) {
        return SERVICES.get(server);
    }

    /** A web page asks to log in the person with the ID card: the code its QR code carries. */
    public String requestLogin(String aac002) {
        PendingLogin login = new PendingLogin();
        login.aac002 = aac002;
        login.expires = System.currentTimeMillis() + LOGIN_VALID_MS;
        String qrcode = String.format("%016x", random.nextLong());
        logins.put(qrcode, login);
        return qrcode;
    }

    /** The login name that confirmed the code, or null while nobody has. */
    public String loginConfirmedBy(String qrcode) {
        PendingLogin login = logins.get(qrcode);
        return login == null ? null : login.confirmedBy;
    }

    /** Issues a document for the person with the ID card to sign: its wsId. */
    public String addDocument(String idCard) {
        Document document = new Document();
        document.wsId = "WS" + String.format("%08d", documentNumbers.getAndIncrement());
        document.idCard = idCard;
        document.fileName = "docs/" + document.wsId + ".pdf";
        document.pdf = pdf("Arbitration document " + document.wsId, "ID card " + idCard);
        documents.put(document.wsId, document);
        return document.wsId;
    }

    /** The signature (PNG) the document was signed with, or null while unsigned. */
    public byte[] signature(String wsId) {
        Document document = documents.get(wsId);
        return document == null ? null : document.signature;
    }

    void register() {
        SERVICES.put(server, this);
        server.on("authLogin", (p, token) -> {
            AccountService.Account user = AccountService.user(server, p, token);
            PendingLogin login = logins.get(p.optString("qrcode"));
            if (login == null || login.confirmedBy != null || System.currentTimeMillis() > login.expires) {
                throw new AppServer.Refused("二维码已失效，请刷新后重新扫码");
            }
            if (!login.aac002.equalsIgnoreCase(p.optString("aac002")) || !login.aac002.equalsIgnoreCase(user.idCard)) {
                throw new AppServer.Refused("当前账号与待登录账号不一致");
            }
            login.confirmedBy = user.loginname;
            return new JSONObject();
        });
        server.on("getJumpPath", (p, token) -> {
            JSONObject hotpath = hotpaths.optJSONObject(p.optString("hotpathnum"));
            if (hotpath == null) {
                throw new AppServer.Refused("未找到该业务信息");
            }
            return new JSONObject().put("hotpath", hotpath.toString());
        });
        server.on("getSingBookData", (p, token) -> {
            Document document = ownDocument(p, token);
            return new JSONObject().put("FILENAME", document.fileName)
                    .put("FILECONTEXT", Base64.getEncoder().encodeToString(document.pdf));
        });
        // hearing records are signed through the same action (HearingService, registered before)
        AppServer.Action hearingRecords = server.action("uploadSingBookData");
        server.on("uploadSingBookData", (p, token) -> {
            if (hearingRecords != null && !documents.containsKey(p.optString("wsId"))) {
                return hearingRecords.handle(p, token);
            }
            Document document = ownDocument(p, token);
            if (document.signature != null) {
                throw new AppServer.Refused("该文书已签名");
            }
            byte[] signature = decode(p.optString("sign"), "签名图片无效");
            if (signature.length < 8 || signature[0] != (byte) 0x89 || signature[1] != 'P' || signature[2] != 'N'
                    || signature[3] != 'G') {
                throw new AppServer.Refused("签名图片无效");
            }
            if (!Arrays.equals(decode(p.optString("document"), "文书内容无效"), document.pdf)) {
                throw new AppServer.Refused("文书内容与待签文书不符");
            }
            document.signature = signature;
            return new JSONObject();
        });
    }

    /** The document of the request, which must be the logged-in user's own. */
    private Document ownDocument(JSONObject p, String token) throws AppServer.Refused {
        AccountService.Account user = AccountService.user(server, p, token);
        Document document = documents.get(p.optString("wsId"));
        if (document == null) {
            throw new AppServer.Refused("未找到待签名文书");
        }
        if (!document.idCard.equalsIgnoreCase(user.idCard)
                || (p.has("idCard") && !document.idCard.equalsIgnoreCase(p.optString("idCard")))) {
            throw new AppServer.Refused("该文书不属于当前账号");
        }
        return document;
    }

    private static byte[] decode(String base64, String message) throws AppServer.Refused {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new AppServer.Refused(message);
        }
    }

    /** A one-page PDF with the lines of text. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 72 770 Td 22 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") ' ");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
