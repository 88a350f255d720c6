package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in endpoints of the player: the play answer (free or bought videos get their url) and
 * the play history that each play adds to (seed: the videos' exts in home.json).
 */
class PlayRoutes {

    static void register(Backend b) {
        JsonObject seed = Backend.data("home.json").getAsJsonObject();

        b.route("/course/course!playVideo.do", form -> {
            Object refusal = refusal(b, form);
            if (refusal != null) {
                return refusal;
            }
            Backend.Account account = b.account(form);
            JsonObject ext = HomeRoutes.video(form.get("videoid"));
            if (!"1".equals(ext.get("isrecommend").getAsString()) && !bought(seed, account)) {
                return result(10002);
            }
            // "00000" is read both as the number 0 (getInt) and as the string PlayerRes checks.
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result", "00000");
            answer.put("payurl", "http://203.0.113.10/3jidi_ott/video/" + form.get("videoid") + ".mp4");
            return answer;
        });

        b.route("/course/course!saveViewRecord.do", form -> {
            Object refusal = refusal(b, form);
            if (refusal != null) {
                return refusal;
            }
            Backend.Account account = b.account(form);
            JsonObject ext = HomeRoutes.video(form.get("videoid"));
            // Shaped like PlayRecordVo; the newest first.
            JsonObject record = new JsonObject();
            record.addProperty("createdtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            record.add("videoExt", ext.deepCopy());
            record.add("subject", ext.get("subject").deepCopy());
            account.viewRecords.add(0, record);
            return result(0);
        });
    }

    /** loginError for an unknown session, 10000 for no video id, 10001 for an unknown video, else null. */
    private static Object refusal(Backend b, Map<String, String> form) {
        if (b.account(form) == null) {
            return Backend.loginError();
        }
        String videoId = form.get("videoid");
        if (videoId == null || videoId.isEmpty()) {
            return result(10000);
        }
        return HomeRoutes.video(videoId) == null ? result(10001) : null;
    }

    /** True if the account bought one of the seed's products (they cover every video). */
    private static boolean bought(JsonObject seed, Backend.Account account) {
        for (JsonElement product : seed.getAsJsonArray("products")) {
            if (account.bought.contains(product.getAsJsonObject().get("entityid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> result(int code) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", code);
        return answer;
    }
}
