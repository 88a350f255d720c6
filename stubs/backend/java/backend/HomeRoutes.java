package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in endpoints of the session, the home and topic pages and the product (seed: home.json). */
class HomeRoutes {

    static void register(Backend b) {
        JsonObject seed = Backend.data("home.json").getAsJsonObject();

        b.route("/authority/authority!authority.do", form -> {
            String uuid = form.get("uuid");
            if (uuid == null || uuid.isEmpty()) {
                return Backend.loginError();
            }
            Backend.Account account = b.login(uuid);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result", "00000");
            answer.put("sessionId", account.session);
            answer.put("credits", account.credits.toPlainString());
            return answer;
        });

        b.route("/bigzt/bigzt!findZtElement.do", form -> {
            if (!"xxyw002".equals(form.get("code"))) {
                return "";
            }
            double scale = "big".equals(form.get("edition")) ? 1.5 : 1.0;
            JsonObject answer = new JsonObject();
            answer.addProperty("infoBgPicture", seed.get("infoBgPicture").getAsString());
            for (String kind : form.getOrDefault("kind", "").split(",")) {
                String member = "kind0" + kind.trim() + "element";
                if (seed.has(member)) {
                    JsonArray list = scaled(seed.getAsJsonArray(member), scale);
                    answer.add(member, list);
                    answer.addProperty("kind0" + kind.trim() + "count", list.size());
                }
            }
            JsonObject topic = seed.getAsJsonObject("topics").getAsJsonObject(String.valueOf(form.get("elementId")));
            if (topic != null) {
                JsonArray videos = scaled(topic.getAsJsonArray("videoList"), scale);
                answer.add("videoList", videos);
                answer.addProperty("videoListcount", videos.size());
                answer.add("extsList", topic.get("extsList"));
            }
            return answer;
        });

        b.route("/product/product!findProductNewOtt.do",
                form -> "xxyw002".equals(form.get("gradeid")) ? seed.get("products") : new JsonArray());
    }

    /** Seed positions are for 1280x720; the "big" edition is for 1920x1080. */
    private static JsonArray scaled(JsonArray list, double scale) {
        JsonArray copy = list.deepCopy();
        for (JsonElement e : copy) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("buttonXAxis", Math.round(o.get("buttonXAxis").getAsInt() * scale));
            o.addProperty("buttonYAxis", Math.round(o.get("buttonYAxis").getAsInt() * scale));
        }
        return copy;
    }

    /** The seed's videos of every topic, e.g. for the play endpoint. */
    static JsonObject video(String videoId) {
        JsonObject topics = Backend.data("home.json").getAsJsonObject().getAsJsonObject("topics");
        for (String t : topics.keySet()) {
            JsonObject topic = topics.getAsJsonObject(t);
            JsonArray exts = topic.getAsJsonArray("extsList");
            for (JsonElement e : exts) {
                if (e.getAsJsonObject().get("videoId").getAsString().equals(videoId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
