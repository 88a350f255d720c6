package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the course backend at 203.0.113.10/3jidi_ott, which can't be reached here.
 * A JDK HttpServer on 127.0.0.1; start() points the JVM's http.proxyHost/http.proxyPort at it,
 * so the app's unchanged URLs arrive here and nothing is sent to 203.0.113.x.
 * Seed data comes from the JSON files in resources/backend; state (sessions, purchases, orders,
 * view records, message read flags, credits) is kept in memory. Each area's endpoints are in
 * its own *Routes class.
 */
public class Backend {

    /** Answers one endpoint from the posted (or queried) form fields. */
    public interface Route {
        /** A String or byte[] is sent as it is, anything else as JSON; null gives 404. */
        Object answer(Map<String, String> form) throws Exception;
    }

    /** One device's account, made by the authority endpoint. */
    public static class Account {
        public final String uuid;
        public final String userId;
        public String session;
        public BigDecimal credits;
        public final Set<String> bought = new HashSet<>();
        public final List<JsonObject> viewRecords = new ArrayList<>();
        public final List<JsonObject> consumeLog = new ArrayList<>();
        public final Set<String> readMessages = new HashSet<>();

        Account(String uuid, BigDecimal credits) {
            this.uuid = uuid;
            this.userId = "u" + Integer.toHexString(uuid.hashCode());
            this.credits = credits;
        }
    }

    /** An order made by one of the order endpoints. */
    public static class Order {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public Account account;
        public String entityid;
        public String coin;
        public String type;
        public boolean paid;
    }

    public static final String ROOT = "/3jidi_ott";
    public final Gson gson = new Gson();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Credits a new account starts with. */
    public BigDecimal startCredits = BigDecimal.ZERO;
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequest = System.currentTimeMillis();
    private HttpServer server;

    public Backend() {
        route("", form -> "ok");
        HomeRoutes.register(this);
        PlayRoutes.register(this);
        UserRoutes.register(this);
        OrderRoutes.register(this);
        UpdateRoutes.register(this);
    }

    /** Path below /3jidi_ott, e.g. "/user/user!addOrder.do". */
    public void route(String path, Route route) {
        routes.put(ROOT + path, route);
    }

    /** The route of a path below /3jidi_ott, e.g. for a test to change its answer. */
    public Route route(String path) {
        return routes.get(ROOT + path);
    }

    /** The session's account, or null for an unknown session. */
    public Account account(Map<String, String> form) {
        String session = form.get("Cookie");
        return session == null ? null : sessions.get(session);
    }

    public static Map<String, Object> loginError() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("loginError", "session is unknown, authorize again");
        return answer;
    }

    /** Makes or finds the device's account and gives it a new session; earlier ones stay valid. */
    public Account login(String uuid) {
        Account account = accounts.computeIfAbsent(uuid, u -> new Account(u, startCredits));
        account.session = UUID.randomUUID().toString();
        sessions.put(account.session, account);
        return account;
    }

    /** A seed file of resources/backend, e.g. "home.json". */
    public static JsonElement data(String name) {
        try (InputStream in = resource(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] bytes(String name) throws IOException {
        try (InputStream in = resource(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static InputStream resource(String name) {
        return Backend.class.getResourceAsStream("/backend/" + name);
    }

    public static JsonArray array(JsonElement e, String member) {
        return e.getAsJsonObject().getAsJsonArray(member);
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    /** The proxy setting stays on the closed port, so a late request fails here and goes nowhere else. */
    public void stop() {
        server.stop(0);
    }

    /** True once no request has been under way for quietMillis. */
    public boolean idle(long quietMillis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastRequest >= quietMillis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Map<String, String> form = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), form);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            parse(body.toString(StandardCharsets.UTF_8), form);
            String path = exchange.getRequestURI().getPath();
            Object answer;
            Route route = routes.get(path);
            try {
                answer = route != null ? route.answer(form)
                        : path.startsWith(ROOT + "/pic/") ? bytes("pictures/" + path.substring(ROOT.length() + 5)) : null;
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (answer == null) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer, path.endsWith(".png") ? "image/png" : "application/octet-stream");
            } else {
                String text = answer instanceof String ? (String) answer : gson.toJson(answer);
                send(exchange, 200, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
            }
        } finally {
            lastRequest = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
