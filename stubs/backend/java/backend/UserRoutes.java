package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in endpoints of the user center: the user's purchases, recharge log, play history and
 * messages, and marking a message read. Lists come from the session's account; the messages from
 * the seed user.json, each with its read flag from the account.
 */
class UserRoutes {

    static void register(Backend b) {
        JsonArray messages = Backend.array(Backend.data("user.json"), "messages");

        b.route("/user/user!findNewOttUserBuyProduct.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            JsonArray list = new JsonArray();
            for (JsonObject log : account.consumeLog) {
                JsonObject item = new JsonObject();
                item.add("consumelog", log.deepCopy());
                list.add(item);
            }
            return result(list);
        });

        b.route("/user/user!queryNewOttConsumelog.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            JsonArray list = new JsonArray();
            for (JsonObject log : account.consumeLog) {
                list.add(log.deepCopy());
            }
            return result(list);
        });

        b.route("/user/user!queryNewOttViewRecord.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            JsonArray list = new JsonArray();
            for (JsonObject record : account.viewRecords) {
                list.add(record.deepCopy());
            }
            return result(list);
        });

        b.route("/user/user!findNewOttUserMessage.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : messages) {
                JsonObject message = e.getAsJsonObject().deepCopy();
                message.addProperty("readflag", account.readMessages.contains(message.get("id").getAsString()) ? 1 : 0);
                list.add(message);
            }
            return result(list);
        });

        b.route("/user/user!changeMessageState.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            String id = form.get("messageId");
            JsonObject answer = new JsonObject();
            for (JsonElement e : messages) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    account.readMessages.add(id);
                    answer.addProperty("result", 0);
                    return answer;
                }
            }
            answer.addProperty("result", -1);
            return answer;
        });
    }

    private static JsonObject result(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("result", list);
        return answer;
    }
}
