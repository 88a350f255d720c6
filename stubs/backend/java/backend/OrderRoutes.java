package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in endpoints of the purchase check, the order page and its payments: activities and
 * gifts (seed: order.json), orders made by each way of paying, their state, paying an order
 * from the account's credits, and the credits themselves. Products come from home.json.
 * An order gets paid by paytime, or by a test setting Order.paid; once paid, its product is in
 * the account's purchases and its consume log.
 */
class OrderRoutes {

    static void register(Backend b) {
        JsonObject seed = Backend.data("order.json").getAsJsonObject();
        JsonArray activities = seed.getAsJsonArray("activities");
        JsonArray products = Backend.array(Backend.data("home.json"), "products");
        // Orders whose purchase is already recorded in their account.
        Set<String> recorded = Collections.synchronizedSet(new HashSet<String>());
        Set<String> usedRecords = Collections.synchronizedSet(new HashSet<String>());

        b.route("/user/user!findNewOttUserbuy.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            boolean bought = false;
            if ("xxyw002".equals(form.get("gradeid"))) {
                for (JsonElement p : products) {
                    bought |= account.bought.contains(p.getAsJsonObject().get("entityid").getAsString());
                }
            }
            return result(bought ? "00000" : "00001");
        });

        b.route("/activity/activity!findAllActivityGiftByAppCode.do", form -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", -1);
            answer.add("voList", activities.deepCopy());
            return answer;
        });

        b.route("/activity/activity!findGiftByActivityId.do", form -> {
            for (JsonElement e : activities) {
                if (e.getAsJsonObject().get("id").getAsString().equals(form.get("id"))) {
                    JsonObject answer = e.getAsJsonObject().deepCopy();
                    answer.addProperty("result", -1);
                    return answer;
                }
            }
            return result(0);
        });

        b.route("/activity/activity!updateIsUsed.do", form -> {
            usedRecords.add(form.get("recordId"));
            return result(-1);
        });

        // The Alipay QR order: the page shows the QR of this order and polls its state.
        b.route("/user/user!send.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            Backend.Order order = order(b, products, account, form, "alipay");
            JsonObject price = new JsonObject();
            price.addProperty("coin", new BigDecimal(order.coin).doubleValue());
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            answer.addProperty("orderid", order.id);
            answer.add("paySetprice", price);
            return answer;
        });

        b.route("/user/user!checkOrderState.do", form -> {
            Backend.Order order = b.orders.get(String.valueOf(form.get("orderid")));
            if (order == null) {
                return null;
            }
            if (order.paid) {
                record(order, product(products, order.entityid), recorded);
            }
            return result(order.paid ? -1 : 0);
        });

        // orderType 77: paid with credits (paytime); 7: ShaFa; 8: YunOS, which pays by Alipay.
        b.route("/user/user!addOrder.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            Backend.Order order = order(b, products, account, form, form.get("orderType"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderCode", order.id);
            if ("8".equals(order.type)) {
                JsonObject product = product(products, order.entityid);
                String alipayOrder = "out_trade_no=" + order.id + "&subject=" + product.get("entityname").getAsString()
                        + "&total_fee=" + order.coin;
                answer.put("alipayOrder", alipayOrder);
                answer.put("alipaysign", Integer.toHexString(alipayOrder.hashCode()));
            }
            return answer;
        });

        // Pays an order with the account's credits (the order's cash coin is what is left over);
        // the app then reports the credits it used through updateCredits.
        b.route("/user/user!paytime.do", form -> {
            Backend.Order order = b.orders.get(String.valueOf(form.get("orderid")));
            if (order == null) {
                return "订单不存在";
            }
            if (!order.paid) {
                order.paid = true;
                record(order, product(products, order.entityid), recorded);
            }
            return "处理成功...";
        });

        b.route("/user/user!updateCredits.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            synchronized (account) {
                account.credits = account.credits.add(new BigDecimal(form.get("coin")));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result", -1);
            answer.put("credits", account.credits.toPlainString());
            return answer;
        });

        b.route("/user/user!AlipayCallBack.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            Backend.Order order = b.orders.get(String.valueOf(form.get("tradeNo")));
            return result(order != null && order.account == account && order.paid ? "success" : "fail");
        });

        // doMyBox: the answer is what the hiveview cashier is started with.
        b.route("/user/user!orderByProduct.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            return cashier(seed, products, order(b, products, account, form, "doMyBox"));
        });

        b.route("/user/user!dalsaRiaOrderByProduct.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            return result("orderCode", order(b, products, account, form, "DalsaRia").id);
        });

        // Read both as an order code and as the cashier's data by the app's callers.
        b.route("/user/user!xiaoMiOrderByProduct.do", form -> {
            Backend.Account account = b.account(form);
            if (account == null) {
                return Backend.loginError();
            }
            Backend.Order order = order(b, products, account, form, "XiaoMi");
            Map<String, Object> answer = cashier(seed, products, order);
            answer.put("orderCode", order.id);
            return answer;
        });

        // The DalsaRia market's id of a product; empty when the market does not sell it.
        b.route("/product/product!findProductId.do", form -> {
            JsonElement id = seed.getAsJsonObject("dalsaRiaProductIds").get(String.valueOf(form.get("entityId")));
            return id == null ? "" : id.getAsString();
        });
    }

    /** A new unpaid order of the form's product; without a coin the product's price is asked. */
    private static Backend.Order order(Backend b, JsonArray products, Backend.Account account, Map<String, String> form,
                                       String type) {
        JsonObject product = product(products, form.get("entityid"));
        if (product == null) {
            throw new IllegalArgumentException("no product " + form.get("entityid"));
        }
        Backend.Order order = new Backend.Order();
        order.account = account;
        order.entityid = form.get("entityid");
        order.coin = form.containsKey("coin") ? form.get("coin") : product.get("coin").getAsString();
        order.type = type;
        b.orders.put(order.id, order);
        return order;
    }

    private static JsonObject product(JsonArray products, String entityid) {
        for (JsonElement p : products) {
            if (p.getAsJsonObject().get("entityid").getAsString().equals(entityid)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts a paid order's product in its account's purchases and consume log, once. */
    private static void record(Backend.Order order, JsonObject product, Set<String> recorded) {
        if (!recorded.add(order.id)) {
            return;
        }
        order.account.bought.add(order.entityid);
        JsonObject log = new JsonObject();
        log.addProperty("coin", product.get("coin").getAsString());
        log.addProperty("createdtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.addProperty("entityname", product.get("entityname").getAsString());
        log.addProperty("entityid", order.entityid);
        log.addProperty("gradeid", "xxyw002");
        log.addProperty("openflg", 0);
        synchronized (order.account.consumeLog) {
            order.account.consumeLog.add(log);
        }
    }

    /** The doMyBox (hiveview) cashier's data of an order, the fields of the app's DoMyTokenVo. */
    private static Map<String, Object> cashier(JsonObject seed, JsonArray products, Backend.Order order) {
        JsonObject product = product(products, order.entityid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cashAmt", order.coin);
        answer.put("productName", product.get("entityname").getAsString());
        answer.put("chargingName", product.get("entityname").getAsString());
        answer.put("chargingDuration", product.get("deadline").getAsString());
        answer.put("partnerId", seed.get("doMyPartnerId").getAsString());
        answer.put("token", order.id);
        answer.put("packageName", seed.get("packageName").getAsString());
        answer.put("appendAttr", order.id);
        return answer;
    }

    private static Map<String, Object> result(Object value) {
        return result("result", value);
    }

    private static Map<String, Object> result(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, value);
        return answer;
    }
}
