/*
 * Part of the back-end stand-in (see AppServer): online arbitration hearings and mediation, kept in
 * memory. The arbitration office's side (fileCase, writeRecord, fileMediation; used by tests) files
 * the cases. A logged-in worker lists his cases by his ID card number, an employer by its credit
 * code; the parties upload, list, fetch and delete the evidence files of a case; the hearing record
 * (a PDF) is fetched and signed; a mediation case links to a page with its meeting account and
 * password; from a mediation case an arbitration review is applied for.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.AppServer.require;
import static stubserver.AppServer.text;

public class HearingService {

    private static final Map<AppServer, HearingService> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private static class Case {
        int id;
        String workerId, workerName, employerCode, employerName, reason, room;
        String recordId, signedBy;
        byte[] record, signature, signedRecord;
    }

    private static class Evidence {
        int id, caseId;
        String kind, name, fileName, uploader;
        byte[] data;
    }

    private static class Mediation {
        String id, workerId, workerName, employerCode, employerName, mediatorId, matter, reason, account, password;
    }

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<Integer, Case> cases = new ConcurrentHashMap<>();
    private final Map<Integer, Evidence> evidence = new ConcurrentHashMap<>();
    private final Map<String, Mediation> mediations = new ConcurrentHashMap<>();
    /** arbitration review applications, as sent */
    private final List<JSONObject> applications = Collections.synchronizedList(new ArrayList<>());

    HearingService(AppServer server) {
        this.server = server;
        BY_SERVER.put(server, this);
    }

    /** The hearing service of a server (the office's side). */
    public static HearingService of(AppServer server) {
        return BY_SERVER.get(server);
    }

    /** Files a hearing case of a worker against an employer; returns its number (ABZ301). */
    public int fileCase(String workerId, String workerName, String employerCode, String employerName, String reason) {
        Case c = new Case();
        c.id = ids.incrementAndGet();
        c.workerId = workerId;
        c.workerName = workerName;
        c.employerCode = employerCode;
        c.employerName = employerName;
        c.reason = reason;
        c.room = digits(10);
        cases.put(c.id, c);
        return c.id;
    }

    /** Puts the hearing record (a PDF) of a case up for signing; returns its number (abz335). */
    public String writeRecord(int caseId, byte[] pdf) {
        Case c = cases.get(caseId);
        c.recordId = "ZCBL" + ids.incrementAndGet();
        c.record = pdf;
        c.signedBy = null;
        return c.recordId;
    }

    /** The login name of the user who signed the case's record, or null. */
    public String recordSignedBy(int caseId) {
        return cases.get(caseId).signedBy;
    }

    /** Files a mediation case; returns its number (ABZ422). */
    public String fileMediation(String workerId, String workerName, String employerCode, String employerName,
                                String mediatorId, String matter, String reason) {
        Mediation m = new Mediation();
        m.id = String.valueOf(ids.incrementAndGet());
        m.workerId = workerId;
        m.workerName = workerName;
        m.employerCode = employerCode;
        m.employerName = employerName;
        m.mediatorId = mediatorId;
        m.matter = matter;
        m.reason = reason;
        m.account = digits(10);
        m.password = digits(6);
        mediations.put(m.id, m);
        return m.id;
    }

    /** The arbitration review applications made from a mediation case. */
    public List<JSONObject> applications(String mediationId) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (applications) {
            for (JSONObject application : applications) {
                if (mediationId.equals(application.optString("ABZ422"))) {
                    out.add(application);
                }
            }
        }
        return out;
    }

    private String digits(int n) {
        StringBuilder out = new StringBuilder();
        out.append(1 + random.nextInt(9));
        while (out.length() < n) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    private static byte[] decode(String base64, String message) throws AppServer.Refused {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64);
            if (data.length == 0) {
                throw new AppServer.Refused(message);
            }
            return data;
        } catch (IllegalArgumentException e) {
            throw new AppServer.Refused(message);
        }
    }

    private static boolean isPdf(byte[] data) {
        return data.length > 4 && new String(data, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
    }

    private static boolean isPng(byte[] data) {
        return data.length > 8 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    /** The login name of the session's user. */
    private String loginname(String token) throws AppServer.Refused {
        String loginname = token == null ? null : server.sessions.get(token);
        if (loginname == null || loginname.isEmpty()) {
            throw new AppServer.Refused("尚未登录，不能执行该操作");
        }
        return loginname;
    }

    private Case caseOf(String number) throws AppServer.Refused {
        Case c = null;
        try {
            c = cases.get(Integer.parseInt(number.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (c == null) {
            throw new AppServer.Refused("案件不存在");
        }
        return c;
    }

    /** A party of the case: the worker by ID card number (AAC147), else the employer by code (AAB998). */
    private static void checkParty(Case c, JSONObject params) throws AppServer.Refused {
        String workerId = text(params, "AAC147"), employerCode = text(params, "AAB998");
        boolean party = workerId.isEmpty() ? employerCode.equalsIgnoreCase(c.employerCode)
                : workerId.equalsIgnoreCase(c.workerId);
        if (!party) {
            throw new AppServer.Refused("您不是该案件的当事人");
        }
    }

    private static JSONObject toJson(Case c) throws JSONException {
        return new JSONObject().put("ABZ301", String.valueOf(c.id)).put("ABB708", c.employerCode)
                .put("ABB703", c.workerName).put("ABB704", c.employerName).put("ABB781", c.reason).put("ABB601", c.room);
    }

    private static JSONObject toJson(Evidence e) throws JSONException {
        return new JSONObject().put("abz301", e.caseId).put("ybz060", e.id).put("ybz061", e.kind)
                .put("ybz062", e.name).put("ybz067", e.fileName);
    }

    private JSONObject toJson(Mediation m) throws JSONException {
        return new JSONObject().put("ABZ422", m.id).put("AAAC003", m.workerName).put("BAAB004", m.employerName)
                .put("DABC205", m.matter).put("DABC201", m.reason).put("ABE607", m.account).put("ABE608", m.password)
                .put("ABE609", server.url() + "zxtj/" + m.account);
    }

    void register() {
        server.on("queryLineHearList", (p, token) -> {
            loginname(token);
            String type = text(p, "type");
            String key;
            if ("02".equals(type)) {
                key = require(p, "ABB708", "请输入统一社会信用代码");
            } else if ("01".equals(type)) {
                key = require(p, "AAC147", "请先绑定身份证");
            } else {
                throw new AppServer.Refused("用户类型错误");
            }
            JSONArray list = new JSONArray();
            for (Case c : cases.values()) {
                if (key.equalsIgnoreCase("02".equals(type) ? c.employerCode : c.workerId)) {
                    list.put(toJson(c));
                }
            }
            return new JSONObject().put("queryList", list);
        });
        server.on("queryZxslZJList", (p, token) -> {
            loginname(token);
            Case c = caseOf(text(p, "ABZ301"));
            checkParty(c, p);
            JSONArray evidenceFiles = new JSONArray(), confirmations = new JSONArray();
            for (Evidence e : evidence.values()) {
                if (e.caseId == c.id) {
                    ("2".equals(e.kind) ? confirmations : evidenceFiles).put(toJson(e));
                }
            }
            return new JSONObject().put("shenqqingshu1", evidenceFiles).put("shenqqingshu2", confirmations);
        });
        server.on("zxslZjsc", (p, token) -> {
            String loginname = loginname(token);
            Case c = caseOf(text(p, "ABZ301"));
            checkParty(c, p);
            Evidence e = new Evidence();
            e.name = require(p, "name", "请输入证据名称");
            e.data = decode(require(p, "file", "请选择文件"), "请选择文件");
            e.fileName = text(p, "fileName");
            String ext = e.fileName.substring(e.fileName.lastIndexOf('.') + 1).toLowerCase();
            if (!(ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("pdf"))) {
                throw new AppServer.Refused("文件仅支持图片和PDF文件");
            }
            e.kind = text(p, "YBZ061");
            if (!e.kind.matches("[123]")) {
                throw new AppServer.Refused("上传人类型错误");
            }
            e.id = ids.incrementAndGet();
            e.caseId = c.id;
            e.uploader = loginname;
            evidence.put(e.id, e);
            return new JSONObject().put("ybz060", e.id);
        });
        server.on("requestZJData", (p, token) -> {
            loginname(token);
            Evidence e = evidence.get(p.optInt("ybz060"));
            if (e == null || e.caseId != p.optInt("abz301")) {
                throw new AppServer.Refused("证据不存在");
            }
            return toJson(e).put("ybz064", Base64.getEncoder().encodeToString(e.data));
        });
        server.on("delZJFile", (p, token) -> {
            String loginname = loginname(token);
            Evidence e = evidence.get(p.optInt("ybz060"));
            if (e == null) {
                throw new AppServer.Refused("证据不存在");
            }
            if (!e.uploader.equals(loginname)) {
                throw new AppServer.Refused("只能删除本人上传的证据");
            }
            evidence.remove(e.id);
            return new JSONObject();
        });
        server.on("getBiluData", (p, token) -> {
            loginname(token);
            Case c = caseOf(text(p, "ABZ301"));
            if (c.record == null) {
                return new JSONObject().put("wscontent", "").put("abz335", "");
            }
            return new JSONObject().put("wscontent", Base64.getEncoder().encodeToString(c.record)).put("abz335", c.recordId);
        });
        server.on("uploadSingBookData", (p, token) -> {
            String loginname = loginname(token);
            String recordId = require(p, "wsId", "文书不存在");
            Case signed = null;
            for (Case c : cases.values()) {
                if (recordId.equals(c.recordId)) {
                    signed = c;
                }
            }
            if (signed == null) {
                throw new AppServer.Refused("文书不存在");
            }
            byte[] signature = decode(require(p, "sign", "请签名"), "签名图片无效");
            if (!isPng(signature)) {
                throw new AppServer.Refused("签名图片无效");
            }
            byte[] document = decode(require(p, "document", "文书内容为空"), "文书内容无效");
            if (!isPdf(document)) {
                throw new AppServer.Refused("文书内容无效");
            }
            signed.signature = signature;
            signed.signedRecord = document;
            signed.signedBy = loginname;
            return new JSONObject();
        });
        server.on("queryZxtjList", (p, token) -> {
            loginname(token);
            String value = text(p, "value");
            String key = require(p, "aac", "2".equals(value) ? "请输入统一社会信用代码" : "请先绑定身份证");
            if (!value.matches("[123]")) {
                throw new AppServer.Refused("用户类型错误");
            }
            JSONArray list = new JSONArray();
            for (Mediation m : mediations.values()) {
                String party = "1".equals(value) ? m.workerId : "2".equals(value) ? m.employerCode : m.mediatorId;
                if (key.equalsIgnoreCase(party)) {
                    list.put(toJson(m));
                }
            }
            return new JSONObject().put("queryList", list);
        });
        // the mediation room's link (ABE609): the room's meeting account and password (the video room is not here)
        server.page("zxtj/", path -> {
            for (Mediation m : mediations.values()) {
                if (path.equals("zxtj/" + m.account)) {
                    return AppServer.html("在线调解室", "会议号：" + m.account, "密码：" + m.password);
                }
            }
            return null;
        });
        server.on("saveExamine", (p, token) -> {
            loginname(token);
            if (!mediations.containsKey(text(p, "ABZ422"))) {
                throw new AppServer.Refused("调解案件不存在");
            }
            require(p, "name", "请输入姓名");
            require(p, "sex", "请选择性别");
            require(p, "nation", "请选择民族");
            require(p, "cardType", "请选择证件类型");
            require(p, "idCode", "请输入证件号码");
            require(p, "company", "请输入单位名称");
            decode(require(p, "file", "请上传材料"), "材料文件无效");
            String number = String.valueOf(ids.incrementAndGet());
            applications.add(new JSONObject(p.toString()).put("ABZ423", number));
            return new JSONObject().put("ABZ423", number);
        });
    }
}
