/*
 * Part of the back-end stand-in (see AppServer): vocational skill exams. Professions, places, exam
 * sessions (their offers of profession and grade at a place) and fees come from exam-data.json,
 * session dates counted in days from the day the server starts. A logged-in user applies for an
 * open session's offer (kssb), then sends the photo (uploadPhoto), which completes the application:
 * it is then reviewed (approved) and waits for payment. The fee is the sum of the subject's parts
 * for the grade. The payment channel reports a payment with "examPayNotify" (BHN001, channel
 * BHP106, paid "1"/"0"): each report is a payment record; a paid application gets its admission
 * ticket, which the candidate check (queryZkz, getPhoto) finds by name and ID card.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.AppServer.require;
import static stubserver.AppServer.text;

class ExamService {
    /** One application (申报) and what followed it. */
    static class Application {
        String id, loginname, session, submitted;
        JSONObject form;
        String photo, ticket;
        int fee;
        String reviewed = "0", paid = "0";
        final List<JSONObject> payments = new CopyOnWriteArrayList<>();
    }

    private final AppServer server;
    private final JSONObject data;
    private final Date today;
    private final List<Application> applications = new CopyOnWriteArrayList<>();
    private final AtomicLong applicationIds = new AtomicLong(100001);
    private final AtomicLong orderIds = new AtomicLong(1);

    ExamService(AppServer server) {
        this.server = server;
        this.data = readData();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        this.today = day.getTime();
    }

    private static JSONObject readData() {
        try {
            return new JSONObject(AppServer.data("exam-data.json"));
        } catch (JSONException e) {
            throw new IllegalStateException("cannot read exam-data.json", e);
        }
    }

    /** The login name of the request's session; refused when nobody is logged in. */
    private String loginname(JSONObject params, String token) throws AppServer.Refused {
        String loginname = token == null ? null : server.sessions.get(token);
        if (loginname == null || loginname.isEmpty()
                || (params.has("loginname") && !loginname.equals(text(params, "loginname")))) {
            throw new AppServer.Refused("尚未登录，不能执行该操作");
        }
        return loginname;
    }

    private String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.setTime(today);
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- data ----

    private List<JSONObject> sessions() {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = data.optJSONArray("sessions");
        for (int i = 0; i < all.length(); i++) {
            list.add(all.optJSONObject(i));
        }
        return list;
    }

    /** Sessions whose exam is still to come (the year's current sessions). */
    private List<JSONObject> currentSessions() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject session : sessions()) {
            if (session.optInt("examDay") >= 0) {
                list.add(session);
            }
        }
        return list;
    }

    private JSONObject session(String id) {
        for (JSONObject session : sessions()) {
            if (session.optString("BHP0201").equals(id)) {
                return session;
            }
        }
        return null;
    }

    private static List<JSONObject> offers(JSONObject session) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = session.optJSONArray("offers");
        for (int i = 0; i < all.length(); i++) {
            list.add(all.optJSONObject(i));
        }
        return list;
    }

    /** Whether the offer matches; an empty org, profession or grade matches any. */
    private static boolean matches(JSONObject offer, String org, String profession, String grade) {
        return (org.isEmpty() || offer.optString("ORGID").equals(org))
                && (profession.isEmpty() || offer.optString("ACA111").equals(profession))
                && (grade.isEmpty() || offer.optString("grades").contains(grade));
    }

    private boolean applicationOpen(JSONObject session) {
        return session.optInt("applyFrom") <= 0 && session.optInt("applyTo") >= 0;
    }

    private JSONObject place(String org) {
        JSONArray places = data.optJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            if (places.optJSONObject(i).optString("ORGID").equals(org)) {
                return places.optJSONObject(i);
            }
        }
        return null;
    }

    private String professionName(String code) {
        return data.optJSONObject("professions").optString(code, "");
    }

    private String gradeName(String grade) {
        return data.optJSONObject("grades").optString(grade, grade);
    }

    private JSONObject sessionJson(JSONObject session) throws JSONException {
        return new JSONObject().put("BHP0201", session.optString("BHP0201"))
                .put("BHP0202", day(session.optInt("applyFrom")))
                .put("BHP0203", day(session.optInt("applyTo")))
                .put("BHP0204", day(session.optInt("examDay")))
                .put("BHP0205", " " + session.optString("examTime"));
    }

    private static String gradeList(TreeSet<Character> grades) {
        StringBuilder list = new StringBuilder();
        for (char grade : grades) {
            list.append(list.length() == 0 ? "" : ",").append(grade);
        }
        return list.toString();
    }

    private static void addGrades(TreeSet<Character> grades, String offered, String grade) {
        for (char g : offered.toCharArray()) {
            if (grade.isEmpty() || grade.indexOf(g) >= 0) {
                grades.add(g);
            }
        }
    }

    /** The current professions of the offers that match, with their grades. */
    private JSONObject professions(List<JSONObject> sessions, String org, String grade) throws JSONException {
        java.util.LinkedHashMap<String, TreeSet<Character>> found = new java.util.LinkedHashMap<>();
        for (JSONObject session : sessions) {
            for (JSONObject offer : offers(session)) {
                if (matches(offer, org, "", grade)) {
                    String code = offer.optString("ACA111");
                    found.computeIfAbsent(code, k -> new TreeSet<>());
                    addGrades(found.get(code), offer.optString("grades"), grade);
                }
            }
        }
        JSONArray list = new JSONArray();
        for (String code : found.keySet()) {
            list.put(new JSONObject().put("ACA111", code).put("ACA111NAME", professionName(code))
                    .put("AAC015LIST", gradeList(found.get(code))));
        }
        return new JSONObject().put("queryList", list);
    }

    /** Current sessions with a matching offer, paged. */
    private JSONObject examDates(JSONObject p, String org, String profession, String grade, boolean withGrades)
            throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject session : currentSessions()) {
            TreeSet<Character> grades = new TreeSet<>();
            boolean offered = false;
            for (JSONObject offer : offers(session)) {
                if (matches(offer, org, profession, grade)) {
                    offered = true;
                    addGrades(grades, offer.optString("grades"), "");
                }
            }
            if (offered) {
                JSONObject row = sessionJson(session);
                if (withGrades) {
                    row.put("AAC015LIST", gradeList(grades));
                }
                rows.add(row);
            }
        }
        return page(rows, p);
    }

    /** Places with a matching offer in the given (or every current) session, paged. */
    private JSONObject examPlaces(JSONObject p, String sessionId, String profession, String grade) throws JSONException {
        List<String> orgs = new ArrayList<>();
        for (JSONObject session : currentSessions()) {
            if (!sessionId.isEmpty() && !session.optString("BHP0201").equals(sessionId)) {
                continue;
            }
            for (JSONObject offer : offers(session)) {
                if (matches(offer, "", profession, grade) && !orgs.contains(offer.optString("ORGID"))) {
                    orgs.add(offer.optString("ORGID"));
                }
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String org : orgs) {
            JSONObject place = place(org);
            rows.add(new JSONObject().put("ORGID", org).put("ORGNAME", place.optString("ORGNAME"))
                    .put("EXAMSITE", place.optString("EXAMSITE")));
        }
        return page(rows, p);
    }

    private static JSONObject page(List<JSONObject> rows, JSONObject p) throws JSONException {
        int pageNum = Math.max(p.optInt("pageNum", 1), 1);
        int pageSize = Math.max(p.optInt("pageSize", 10), 1);
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && i < pageNum * pageSize; i++) {
            list.put(rows.get(i));
        }
        return new JSONObject().put("queryList", list);
    }

    /** The fee of each part of the subject for the grade. */
    private JSONArray feeParts(String grade, String subject) throws AppServer.Refused, JSONException {
        JSONArray parts = data.optJSONObject("subjects").optJSONArray(subject);
        JSONObject fees = data.optJSONObject("partFees").optJSONObject(grade);
        if (parts == null) {
            throw new AppServer.Refused("请选择考试科目");
        }
        if (fees == null) {
            throw new AppServer.Refused("申报级别不正确");
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < parts.length(); i++) {
            String part = parts.optString(i);
            list.put(new JSONObject().put("BHP081", data.optJSONObject("partNames").optString(part))
                    .put("BHP082", String.valueOf(fees.optInt(part))));
        }
        return list;
    }

    private static int total(JSONArray parts) {
        int total = 0;
        for (int i = 0; i < parts.length(); i++) {
            total += Integer.parseInt(parts.optJSONObject(i).optString("BHP082"));
        }
        return total;
    }

    // ---- applications ----

    private Application own(JSONObject p, String token, String idKey) throws AppServer.Refused {
        String loginname = loginname(p, token);
        String id = require(p, idKey, "申报编号为空");
        for (Application application : applications) {
            if (application.id.equals(id) && application.loginname.equals(loginname)) {
                return application;
            }
        }
        throw new AppServer.Refused("未找到该申报信息");
    }

    /** The candidate's latest paid application (the one with an admission ticket). */
    private Application ticketed(JSONObject p) throws AppServer.Refused {
        String name = require(p, "AAC003", "姓名不能为空");
        String idCard = require(p, "AAC002", "身份证号不能为空");
        Application found = null;
        for (Application application : applications) {
            if (application.ticket != null && application.form.optString("AAC003").equals(name)
                    && application.form.optString("AAC002").equalsIgnoreCase(idCard)) {
                found = application;
            }
        }
        if (found == null) {
            throw new AppServer.Refused("未查询到该考生的准考证信息");
        }
        return found;
    }

    private JSONObject kssb(JSONObject p, String token) throws AppServer.Refused, JSONException {
        String loginname = loginname(p, token);
        require(p, "AAC002", "身份证号不能为空");
        require(p, "AAC003", "姓名不能为空");
        String profession = require(p, "ACA111", "申报职业不能为空");
        String grade = require(p, "AAC015", "申报级别不能为空");
        String org = require(p, "AAE017", "鉴定机构不能为空");
        require(p, "AAC005", "民族不能为空");
        require(p, "AAE005", "联系电话不能为空");
        require(p, "BHN013", "鉴定分类不能为空");
        require(p, "BHN012", "申报条件不能为空");
        int fee = total(feeParts(grade, text(p, "BHN014")));
        JSONObject open = null;
        boolean offered = false;
        for (JSONObject session : currentSessions()) {
            for (JSONObject offer : offers(session)) {
                if (matches(offer, org, profession, grade)) {
                    offered = true;
                    if (applicationOpen(session) && open == null) {
                        open = session;
                    }
                }
            }
        }
        if (!offered) {
            throw new AppServer.Refused("所选鉴定机构没有该职业等级的考试");
        }
        if (open == null) {
            throw new AppServer.Refused("当前不在申报时间内");
        }
        for (Application other : applications) {
            if (other.session.equals(open.optString("BHP0201")) && other.form.optString("ACA111").equals(profession)
                    && other.form.optString("AAC002").equalsIgnoreCase(text(p, "AAC002"))) {
                throw new AppServer.Refused("您已申报本次该职业的考试");
            }
        }
        Application application = new Application();
        application.id = String.valueOf(applicationIds.getAndIncrement());
        application.loginname = loginname;
        application.session = open.optString("BHP0201");
        application.submitted = now();
        application.form = new JSONObject(p.toString());
        application.fee = fee;
        applications.add(application);
        return new JSONObject().put("hn01Id", application.id);
    }

    void register() {
        server.on("getGzmlByYear", (p, token) -> professions(currentSessions(), "", ""));
        server.on("getGzmlByKswd", (p, token) -> professions(currentSessions(), require(p, "ORGID", "请选择考试地点"), ""));
        server.on("getGzmlByKssj", (p, token) -> {
            JSONObject session = session(require(p, "BHP0201", "请选择考试时间"));
            List<JSONObject> sessions = new ArrayList<>();
            if (session != null) {
                sessions.add(session);
            }
            return professions(sessions, "", require(p, "AAC015", "请选择职业等级"));
        });
        server.on("getKssjByYear", (p, token) -> examDates(p, "", "", "", true));
        server.on("getKssjByGzml", (p, token) -> examDates(p, "", require(p, "ACA111", "请选择职业名称"),
                require(p, "AAC015", "请选择职业等级"), false));
        server.on("getKssjByKswd", (p, token) -> examDates(p, require(p, "ORGID", "请选择考试地点"),
                require(p, "ACA111", "请选择职业名称"), require(p, "AAC015", "请选择职业等级"), false));
        server.on("getKswdByYear", (p, token) -> examPlaces(p, "", "", ""));
        server.on("getKswdByGzml", (p, token) -> examPlaces(p, "", require(p, "ACA111", "请选择职业名称"),
                require(p, "AAC015", "请选择职业等级")));
        server.on("getKswdByKssj", (p, token) -> examPlaces(p, require(p, "BHP0201", "请选择考试时间"),
                require(p, "ACA111", "请选择职业名称"), require(p, "AAC015", "请选择职业等级")));
        server.on("queryPayment", (p, token) -> new JSONObject().put("queryList",
                feeParts(require(p, "AAC015", "申报级别不能为空"), text(p, "BHN014"))));
        server.on("kssb", this::kssb);
        server.on("uploadPhoto", (p, token) -> {
            Application application = own(p, token, "hn01Id");
            String photo = text(p, "photo");
            AppServer.checkPicture(photo);
            application.photo = photo;
            // a complete application (form and photo) passes review and waits for payment
            application.reviewed = "1";
            return new JSONObject();
        });
        server.on("getKssbInfo", (p, token) -> {
            String loginname = loginname(p, token);
            String idCard = require(p, "AAC002", "身份证号不能为空");
            List<JSONObject> rows = new ArrayList<>();
            for (int i = applications.size() - 1; i >= 0; i--) {
                Application application = applications.get(i);
                if (application.loginname.equals(loginname) && application.form.optString("AAC002").equalsIgnoreCase(idCard)) {
                    rows.add(new JSONObject().put("BHN001", application.id)
                            .put("ACA111", application.form.optString("ACA111"))
                            .put("AAC015", gradeName(application.form.optString("AAC015")))
                            .put("CAE053", application.form.optString("AAE017"))
                            .put("AAE036", application.submitted)
                            .put("CAE011", application.reviewed)
                            .put("BHN045", application.paid));
                }
            }
            return page(rows, p);
        });
        server.on("getKssbPayRecord", (p, token) -> {
            Application application = own(p, token, "BHN001");
            return page(new ArrayList<>(application.payments), p);
        });
        server.on("examPayNotify", (p, token) -> {
            String id = require(p, "BHN001", "申报编号为空");
            String channel = require(p, "BHP106", "支付渠道为空");
            Application application = null;
            for (Application candidate : applications) {
                if (candidate.id.equals(id)) {
                    application = candidate;
                }
            }
            if (application == null || !"1".equals(application.reviewed)) {
                throw new AppServer.Refused("该申报不能缴费");
            }
            if ("1".equals(application.paid)) {
                throw new AppServer.Refused("该申报已缴费");
            }
            boolean paid = "1".equals(text(p, "paid"));
            application.payments.add(new JSONObject()
                    .put("BHP101", String.format("JD%s%06d", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()),
                            orderIds.getAndIncrement()))
                    .put("BHP102", now())
                    .put("BHP103", String.format("%d.00", application.fee))
                    .put("BHP104", paid ? "0" : "2")
                    .put("BHP106", channel));
            if (paid) {
                application.paid = "1";
                int seat = 0;
                for (Application other : applications) {
                    if (other.ticket != null && other.session.equals(application.session)
                            && other.form.optString("AAE017").equals(application.form.optString("AAE017"))) {
                        seat++;
                    }
                }
                application.ticket = String.format("%s%s%04d", application.session,
                        application.form.optString("AAE017").substring(Math.max(0, application.form.optString("AAE017").length() - 4)),
                        seat + 1);
            }
            return new JSONObject();
        });
        server.on("queryZkz", (p, token) -> {
            Application application = ticketed(p);
            JSONObject form = application.form;
            JSONObject session = session(application.session);
            int seat = Integer.parseInt(application.ticket.substring(application.ticket.length() - 4));
            String time = day(session.optInt("examDay")) + " " + session.optString("examTime");
            JSONObject place = place(form.optString("AAE017"));
            JSONObject ticket = new JSONObject()
                    .put("AAC003", form.optString("AAC003"))
                    .put("AAC004", "2".equals(form.optString("AAC004")) ? "女" : "男")
                    .put("AAC002", form.optString("AAC002"))
                    .put("AHC411", application.ticket)
                    .put("AAC045", form.optString("AAB004"))
                    .put("BMDW", place == null ? "" : place.optString("ORGNAME"))
                    .put("CHN048", professionName(form.optString("ACA111")))
                    .put("BCH352", gradeName(form.optString("AAC015")))
                    .put("AAC011", data.optJSONObject("education").optString(form.optString("AAC011")))
                    .put("LLKD", form.optString("AAE017"))
                    .put("LLKSSJ", time)
                    .put("SCKD", form.optString("AAE017"))
                    .put("SCKSSJ", time)
                    .put("LLKC", String.valueOf((seat - 1) / data.optInt("roomSize", 30) + 1))
                    .put("PHOTO", application.photo);
            return new JSONObject().put("data", ticket);
        });
        server.on("getPhoto", (p, token) -> new JSONObject().put("PHOTO", ticketed(p).photo));
    }
}
