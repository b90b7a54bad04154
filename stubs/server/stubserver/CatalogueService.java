/*
 * Part of the back-end stand-in (see AppServer): the service catalogue and the online-training
 * sign-in. The catalogue is read from catalogue.json beside this file (per area code its services,
 * each the app's SortModel as JSON); queryAPPYW answers the services of an area under a parent, an
 * area without its own list getting its province's. studentSign takes the attendance of the
 * logged-in user from a face picture, for the training page's "在线考勤".
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CatalogueService {

    private final AppServer server;
    private final JSONObject areas;
    /** sign-ins taken: login name, name, ID card, time */
    private final List<String[]> signIns = Collections.synchronizedList(new ArrayList<>());

    CatalogueService(AppServer server) {
        this.server = server;
        try {
            areas = new JSONObject(AppServer.data("catalogue.json"));
        } catch (JSONException e) {
            throw new IllegalStateException("service catalogue: " + e.getMessage(), e);
        }
    }

    void register() {
        server.on("queryAPPYW", (p, token) -> {
            JSONArray services = servicesOf(p.optString("aab301", ""));
            String parent = p.optString("parentId", "-1");
            JSONArray queryList = new JSONArray();
            for (int i = 0; i < services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                if (!parent.equals(service.optString("parentId", "-1"))) {
                    continue;
                }
                JSONObject model = new JSONObject(service.toString());
                String id = (String) model.remove("id");
                model.remove("parentId");
                queryList.put(new JSONObject().put("id", id).put("name", model.optString("name"))
                        .put("app_name", model.optString("name")).put("app_path", model.toString()));
            }
            return new JSONObject().put("queryList", queryList);
        });
        server.on("studentSign", (p, token) -> {
            AccountService.Account user = AccountService.of(server).user(p, token);
            String name = p.optString("realName", "").trim();
            String idCard = p.optString("idCard", "").trim();
            if (user.realName == null || !user.realName.equals(name) || !user.idCard.equalsIgnoreCase(idCard)) {
                throw new AppServer.Refused("签到人与登录用户不符");
            }
            AppServer.checkPicture(p.optString("image", ""));
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            signIns.add(new String[]{user.loginname, name, idCard, time});
            return new JSONObject().put("signTime", time);
        });
    }

    /** The services of the area, or of its province when it has none of its own. */
    private JSONArray servicesOf(String aab301) throws AppServer.Refused {
        JSONObject area = areas.optJSONObject(aab301);
        if (area == null && aab301.length() == 6) {
            area = areas.optJSONObject(aab301.substring(0, 2) + "0000");
        }
        if (area == null) {
            throw new AppServer.Refused("该地区暂无服务事项");
        }
        return area.optJSONArray("services");
    }
}
