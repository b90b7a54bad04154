/*
 * Part of the back-end stand-in (see AppServer): employment and unemployment registration, kept in
 * memory. The logged-in user (by the ID card of the account) fills in a personal record, which gets
 * a personal number (aac001) on the first save; uploads pictures, kept by file id for their owner and
 * read back; links them as materials; registers employment (one of four kinds) or unemployment, each
 * refused while the same status is in force; and gets the 就业创业证 once registered. Regions (five
 * levels) and employers come from employ-data.json.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.AppServer.require;
import static stubserver.AppServer.text;

class EmployService {

    /** Employment kinds: 单位就业, 个体经营, 灵活就业, 创办企业. */
    private static final Map<String, String> KINDS = new HashMap<>();
    /** Education codes that need school, subject and graduation date. */
    private static final List<String> UNIVERSITY = Arrays.asList("11", "14", "20", "30");

    static {
        KINDS.put("010", "单位就业");
        KINDS.put("021", "个体经营");
        KINDS.put("022", "灵活就业");
        KINDS.put("024", "创办企业");
    }

    private static class StoredFile {
        final String owner, name;
        final byte[] content;

        StoredFile(String owner, String name, byte[] content) {
            this.owner = owner;
            this.name = name;
            this.content = content;
        }
    }

    private final AppServer server;
    /** region code -> name, and -> parent code ("" for a province), in the data file's order */
    private final Map<String, String> regionNames = new LinkedHashMap<>();
    private final Map<String, String> regionParents = new HashMap<>();
    private final List<JSONObject> companies = new ArrayList<>();
    /** ID card -> personal record */
    private final Map<String, JSONObject> persons = new ConcurrentHashMap<>();
    /** file id -> file */
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** ID card -> file id of the head photo */
    private final Map<String, String> headPhotos = new ConcurrentHashMap<>();
    /** aac001 -> registrations, oldest first */
    private final Map<String, List<JSONObject>> registrations = new ConcurrentHashMap<>();
    private final AtomicLong personalNumbers = new AtomicLong(22010000000001L);
    private final AtomicLong fileNumbers = new AtomicLong(1);

    EmployService(AppServer server) {
        this.server = server;
        try {
            JSONObject data = new JSONObject(AppServer.data("employ-data.json"));
            addRegions(data.getJSONArray("regions"), "");
            JSONArray list = data.getJSONArray("companies");
            for (int i = 0; i < list.length(); i++) {
                companies.add(list.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("employ-data.json: " + e.getMessage(), e);
        }
    }

    private void addRegions(JSONArray regions, String parent) throws JSONException {
        for (int i = 0; i < regions.length(); i++) {
            JSONObject region = regions.getJSONObject(i);
            String code = region.getString("code");
            regionNames.put(code, region.getString("name"));
            regionParents.put(code, parent);
            if (region.has("children")) {
                addRegions(region.getJSONArray("children"), code);
            }
        }
    }

    /** Province to region, names joined. */
    private String fullName(String code) {
        StringBuilder name = new StringBuilder();
        for (String c = code; c != null && !c.isEmpty(); c = regionParents.get(c)) {
            name.insert(0, regionNames.get(c));
        }
        return name.toString();
    }

    /** The handling agency of a region: its county (district), or the region itself above that. */
    private String agencyOf(String code) {
        String agency = code;
        while (agency.length() > 6) {
            agency = regionParents.get(agency);
        }
        return agency;
    }

    /** The ID card of the logged-in user; a request naming an ID card must name that one. */
    private String own(JSONObject params, String token) throws AppServer.Refused {
        AccountService.Account user = AccountService.of(server).user(params, token);
        if (user.idCard == null || user.idCard.isEmpty()) {
            throw new AppServer.Refused("请先进行实名认证");
        }
        for (String key : new String[]{"aac002", "yac002"}) {
            if (!text(params, key).isEmpty() && !text(params, key).equalsIgnoreCase(user.idCard)) {
                throw new AppServer.Refused("只能办理本人的业务");
            }
        }
        return user.idCard;
    }

    /** The logged-in user's personal record; a request naming a personal number must name its one. */
    private JSONObject ownPerson(JSONObject params, String token) throws AppServer.Refused {
        JSONObject person = persons.get(own(params, token));
        if (person == null) {
            throw new AppServer.Refused("请先完善个人信息");
        }
        if (!text(params, "aac001").isEmpty() && !text(params, "aac001").equals(person.optString("aac001"))) {
            throw new AppServer.Refused("自然人编号与本人不符");
        }
        return person;
    }

    private StoredFile ownFile(String fileId, String idCard, String message) throws AppServer.Refused {
        StoredFile file = files.get(fileId);
        if (file == null || !file.owner.equalsIgnoreCase(idCard)) {
            throw new AppServer.Refused(message);
        }
        return file;
    }

    private String store(String idCard, String name, byte[] content) {
        String fileId = String.format("F%010d", fileNumbers.getAndIncrement());
        files.put(fileId, new StoredFile(idCard, name, content));
        return fileId;
    }

    /** A picture sent as Base64 (with or without its data: prefix), which must be a PNG or JPEG. */
    private static byte[] picture(String base64) throws AppServer.Refused {
        int comma = base64.indexOf("base64,");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(comma >= 0 ? base64.substring(comma + 7) : base64);
        } catch (IllegalArgumentException e) {
            throw new AppServer.Refused("图片格式不正确");
        }
        boolean jpeg = data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        boolean png = data.length > 8 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        if (!jpeg && !png) {
            throw new AppServer.Refused("图片格式不正确");
        }
        return data;
    }

    /** The materials of a registration: each file must be the user's, and there must be at least min. */
    private void checkMaterials(JSONObject params, String idCard, int min) throws AppServer.Refused, JSONException {
        String list = text(params, "filesList");
        JSONArray materials = list.isEmpty() ? new JSONArray() : new JSONArray(list);
        if (materials.length() < min) {
            throw new AppServer.Refused("请先上传材料");
        }
        for (int i = 0; i < materials.length(); i++) {
            ownFile(materials.getJSONObject(i).optString("fileid"), idCard, "请先上传材料");
        }
    }

    private String region(JSONObject params, String key, String message) throws AppServer.Refused {
        String code = require(params, key, message);
        if (!regionNames.containsKey(code)) {
            throw new AppServer.Refused("行政区划不存在");
        }
        return code;
    }

    /** Checks and copies the personal info form into the record. */
    private void fill(JSONObject person, JSONObject p, String idCard) throws AppServer.Refused, JSONException {
        String photo = require(p, "myPhoto", "请先上传头像照片");
        ownFile(photo, idCard, "请先上传头像照片");
        person.put("aac005", require(p, "aac005", "民族不能为空"));
        String aac011 = require(p, "aac011", "文化程度不能为空");
        person.put("aac011", aac011);
        person.put("aac009", require(p, "aac009", "户口性质不能为空"));
        person.put("aab301", region(p, "aab301", "户籍所在地不能为空"));
        person.put("aac010", require(p, "aac010", "户籍详细地址不能为空"));
        String yac100 = region(p, "yac100", "常住地址行政区划不能为空");
        person.put("yac100", yac100);
        person.put("aae017", agencyOf(yac100));
        person.put("aae006", require(p, "aae006", "常住地址不能为空"));
        if (UNIVERSITY.contains(aac011)) {
            person.put("yau002", require(p, "yau002", "毕业院校不能为空"));
            person.put("yac01f", require(p, "yac01f", "所学专业不能为空"));
            String date = require(p, "yac01g", "毕业日期不能为空");
            try {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                day.setLenient(false);
                person.put("yac01g", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.parse(date)));
            } catch (ParseException e) {
                throw new AppServer.Refused("毕业日期格式不正确");
            }
        } else {
            person.put("yau002", "").put("yac01f", "").put("yac01g", "");
        }
        for (String key : new String[]{"aac024", "aae008", "aac003", "aac004", "aac006", "aac058", "aae005"}) {
            person.put(key, text(p, key));
        }
        person.put("aac002", idCard);
        headPhotos.put(idCard, photo);
    }

    private List<JSONObject> registrationsOf(JSONObject person) {
        return registrations.computeIfAbsent(person.optString("aac001"), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** "jydj" when employed, "sydj" when registered unemployed, "" before any registration. */
    private String status(JSONObject person) {
        List<JSONObject> list = registrationsOf(person);
        return list.isEmpty() ? "" : list.get(list.size() - 1).optString("type");
    }

    private static JSONObject state(boolean refused, String message) throws JSONException {
        return new JSONObject().put("data", new JSONObject().put("code", refused ? "101" : "100").put("message", message));
    }

    private static JSONObject page(List<JSONObject> rows, JSONObject params) throws JSONException {
        int size = Math.max(1, params.optInt("pageSize", 15));
        int from = Math.max(0, (params.optInt("pageNum", 1) - 1) * size);
        JSONArray list = new JSONArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            list.put(rows.get(i));
        }
        return new JSONObject().put("queryList", list).put("total", rows.size());
    }

    private JSONObject register(JSONObject person, String type, JSONObject p) throws JSONException {
        JSONObject registration = new JSONObject(p.toString()).put("type", type)
                .put("aae043", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        registrationsOf(person).add(registration);
        return new JSONObject();
    }

    /** The 就业创业证: the person and the registrations, as text. */
    private byte[] certificate(JSONObject person) {
        StringBuilder out = new StringBuilder("就业创业证\n");
        out.append("证号：").append(person.optString("aac001")).append('\n');
        out.append("姓名：").append(person.optString("aac003")).append('\n');
        out.append("公民身份号码：").append(person.optString("aac002")).append('\n');
        // the form writes the region's name into aae006 before the street
        out.append("常住地：").append(person.optString("aae006")).append('\n');
        for (JSONObject r : new ArrayList<>(registrationsOf(person))) {
            out.append(r.optString("aae043")).append(' ');
            if ("jydj".equals(r.optString("type"))) {
                out.append("就业登记（").append(KINDS.get(r.optString("yhc407"))).append("）").append(r.optString("aab004"));
            } else {
                out.append("失业登记 ").append(r.optString("ycc024"));
            }
            out.append('\n');
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    void register() {
        server.on("getPersonalNum", (p, token) -> {
            JSONObject person = persons.get(own(p, token));
            return new JSONObject().put("data", new JSONObject().put("aac001", person == null ? "" : person.optString("aac001")));
        });
        server.on("queryBasicInfo", (p, token) -> {
            JSONObject person = persons.get(own(p, token));
            if (person == null) {
                throw new AppServer.Refused("尚未登记个人信息");
            }
            return new JSONObject().put("data", new JSONObject(person.toString()));
        });
        server.on("queryAac100", (p, token) -> {
            JSONObject person = persons.get(own(p, token));
            if (person == null || person.optString("yac100").isEmpty()) {
                throw new AppServer.Refused("查询数据为空");
            }
            return new JSONObject().put("yac100", person.optString("yac100"));
        });
        server.on("queryXzqh", (p, token) -> {
            String code = text(p, "aaa102");
            if (!regionNames.containsKey(code)) {
                throw new AppServer.Refused("行政区划不存在");
            }
            return new JSONObject().put("data", new JSONObject().put("aaa102", code).put("aaa103", fullName(code)));
        });
        server.on("queryOrgId", (p, token) -> {
            String parent = text(p, "aab301");
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> region : regionNames.entrySet()) {
                if (parent.equals(regionParents.get(region.getKey()))) {
                    list.put(new JSONObject().put("aab301", region.getKey()).put("orgname", region.getValue()));
                }
            }
            return new JSONObject().put("queryList", list);
        });
        server.on("getJyJbjg", (p, token) -> {
            String code = region(p, "yac100", "常住地址行政区划不能为空");
            return new JSONObject().put("data", new JSONObject().put("aae017", agencyOf(code)));
        });
        server.on("getJyAddress", (p, token) -> {
            String address = text(p, "address");
            List<JSONObject> rows = new ArrayList<>();
            for (String code : regionNames.keySet()) {
                String name = fullName(code);
                if (name.contains(address)) {
                    rows.add(new JSONObject().put("aaa102", code).put("aaa103", name));
                }
            }
            return page(rows, p);
        });
        server.on("getJyCompany", (p, token) -> {
            String name = text(p, "aab004");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject company : companies) {
                if (company.optString("aab004").contains(name)) {
                    rows.add(company);
                }
            }
            return page(rows, p);
        });
        server.on("getJyFileId", (p, token) -> {
            String idCard = own(p, token);
            JSONArray stored = new JSONArray();
            require(p, "file1", "请选择要上传的图片");
            for (int i = 1; i <= 2; i++) {
                String content = text(p, "file" + i);
                if (!content.isEmpty()) {
                    String name = text(p, "fileName" + i);
                    stored.put(new JSONObject().put("fileid", store(idCard, name, picture(content))).put("fileName", name));
                }
            }
            return new JSONObject().put("data", new JSONObject().put("success", new JSONObject().put("data", stored)));
        });
        server.on("downloadFileToImg", (p, token) -> {
            StoredFile file = ownFile(text(p, "fileId"), own(p, token), "文件不存在");
            return new JSONObject().put("body", Base64.getEncoder().encodeToString(file.content)).put("fileName", file.name);
        });
        server.on("saveFiles", (p, token) -> {
            String idCard = own(p, token);
            JSONArray materials = new JSONArray(require(p, "filesList", "请先上传材料"));
            for (int i = 0; i < materials.length(); i++) {
                JSONObject material = materials.getJSONObject(i);
                ownFile(material.optString("fileid"), idCard, "材料文件不存在");
                if ("112".equals(material.optString("yda035"))) {
                    headPhotos.put(idCard, material.optString("fileid"));
                }
            }
            return new JSONObject();
        });
        server.on("queryUserHeadImg", (p, token) -> {
            String fileId = headPhotos.get(own(p, token));
            if (fileId == null) {
                throw new AppServer.Refused("未上传头像照片");
            }
            return new JSONObject().put("fileid", fileId);
        });
        server.on("addJyUserInfo", (p, token) -> {
            String idCard = own(p, token);
            if (persons.containsKey(idCard)) {
                throw new AppServer.Refused("个人信息已登记，请修改");
            }
            JSONObject person = new JSONObject();
            fill(person, p, idCard);
            person.put("aac001", String.valueOf(personalNumbers.getAndIncrement()));
            persons.put(idCard, person);
            return new JSONObject().put("data", new JSONObject().put("aac001", person.getString("aac001")));
        });
        server.on("modifyJyUserInfo", (p, token) -> {
            JSONObject person = ownPerson(p, token);
            JSONObject changed = new JSONObject(person.toString());
            fill(changed, p, own(p, token));
            persons.put(own(p, token), changed);
            return new JSONObject();
        });
        server.on("getZtzt", (p, token) -> {
            boolean employed = "jydj".equals(status(ownPerson(p, token)));
            return state(employed, employed ? "您已办理就业登记，不能重复办理" : "可以办理就业登记");
        });
        server.on("getSyZt", (p, token) -> {
            boolean unemployed = "sydj".equals(status(ownPerson(p, token)));
            return state(unemployed, unemployed ? "您已办理失业登记，不能重复办理" : "可以办理失业登记");
        });
        server.on("queryYxJydj", (p, token) -> {
            JSONObject person = persons.get(own(p, token));
            JSONObject employer = new JSONObject().put("aab001", "").put("aab004", "");
            if (person != null && "jydj".equals(status(person))) {
                List<JSONObject> list = registrationsOf(person);
                JSONObject last = list.get(list.size() - 1);
                employer.put("aab001", last.optString("aab001")).put("aab004", last.optString("aab004"));
            }
            return new JSONObject().put("data", employer);
        });
        server.on("addJydjInfo", (p, token) -> {
            JSONObject person = ownPerson(p, token);
            String kind = text(p, "yhc407");
            if (!KINDS.containsKey(kind)) {
                throw new AppServer.Refused("就业类型不正确");
            }
            if ("jydj".equals(status(person))) {
                throw new AppServer.Refused("您已办理就业登记，不能重复办理");
            }
            if ("022".equals(kind)) {
                require(p, "ycc66h", "灵活工作方式不能为空");
                require(p, "ycc028", "申请享受扶持政策不能为空");
            } else {
                require(p, "aab004", "就业单位名称不能为空");
                require(p, "ycc03k", "请选择是否劳务派遣单位就业");
                require(p, "yesorno", "请选择是否已签订劳动合同");
            }
            checkMaterials(p, own(p, token), 3);
            return register(person, "jydj", p);
        });
        server.on("addSydjInfo", (p, token) -> {
            JSONObject person = ownPerson(p, token);
            if ("sydj".equals(status(person))) {
                throw new AppServer.Refused("您已办理失业登记，不能重复办理");
            }
            require(p, "ajc093", "失业原因不能为空");
            require(p, "ycc027", "失业类型不能为空");
            for (String key : new String[]{"ycc02m", "ycc02o", "ycc02h", "ycc02n", "ycc02p"}) {
                require(p, key, "就业服务需求不能为空");
            }
            checkMaterials(p, own(p, token), 2);
            return register(person, "sydj", p);
        });
        server.on("getJsyzFileId", (p, token) -> {
            JSONObject person = ownPerson(p, token);
            if (registrationsOf(person).isEmpty()) {
                throw new AppServer.Refused("暂无就业创业证");
            }
            return new JSONObject().put("data", store(own(p, token), "就业创业证.txt", certificate(person)));
        });
        server.on("getJsyzFile", (p, token) -> {
            StoredFile file = ownFile(text(p, "fileId"), own(p, token), "文件不存在");
            return new JSONObject().put("body", Base64.getEncoder().encodeToString(file.content)).put("fileName", file.name);
        });
    }
}
