/*
 * Part of the back-end stand-in (see AppServer): the message centre and the service robot. The
 * messages come from messages.json, paged as the app asks (a page past the end is empty); a message's
 * link is a path of this server, handed out on the server's own address, whose page shows the message;
 * the robot's greeting, answers and "no answer" text come from robot.json, an answer being the one whose
 * keywords the question contains most.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageService {

    private final AppServer server;

    MessageService(AppServer server) {
        this.server = server;
    }

    void register() {
        JSONArray messages;
        JSONObject robot;
        try {
            messages = new JSONArray(AppServer.data("messages.json"));
            robot = new JSONObject(AppServer.data("robot.json"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        server.on("getMsgs", (p, token) -> {
            int pageNum = Math.max(1, p.optInt("pageNum", 1));
            int pageSize = Math.max(1, p.optInt("pageSize", 10));
            JSONArray page = new JSONArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(messages.length(), pageNum * pageSize); i++) {
                JSONObject message = new JSONObject(messages.getJSONObject(i).toString());
                if (!message.optString("hyperlink").isEmpty()) {
                    message.put("hyperlink", server.url() + message.getString("hyperlink"));
                }
                page.put(message);
            }
            return new JSONObject().put("queryList", page);
        });
        server.page("news/", path -> {
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.optJSONObject(i);
                if (path.equals(message.optString("hyperlink"))) {
                    return AppServer.html(message.optString("title"), message.optString("content"));
                }
            }
            return null;
        });
        server.on("getRobotWelcome", (p, token) -> new JSONObject()
                .put("welcomeText", robot.getString("welcomeText"))
                .put("textLink", robot.getJSONArray("textLink").toString()));
        server.on("getRobot", (p, token) -> answer(robot, p.optString("question", "")));
    }

    private static JSONObject answer(JSONObject robot, String question) throws JSONException {
        JSONObject best = null;
        int bestHits = 0;
        JSONArray answers = robot.getJSONArray("answers");
        for (int i = 0; i < answers.length(); i++) {
            JSONArray keywords = answers.getJSONObject(i).getJSONArray("keywords");
            int hits = 0;
            for (int k = 0; k < keywords.length(); k++) {
                if (question.contains(keywords.getString(k))) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                best = answers.getJSONObject(i);
                bestHits = hits;
            }
        }
        if (best == null) {
            return new JSONObject().put("template", "ANS_NONE").put("text", robot.getString("noAnswer"));
        }
        return new JSONObject().put("template", "ANS_DEFAULT").put("text", best.getString("text"));
    }
}
