// Stands in for the app's own API server (the endpoints of network/ApiService.kt): loopback only, state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers /api/&lt;name&gt; the way the app's callers expect (ResBase: resultCode "0000" = success,
 * resultMsg, returnUrl). Application-level refusals are HTTP 200 with a non-"0000" code, so Retrofit
 * still hands the body to the caller; only unknown endpoints (404) and wrong methods (405) change
 * the HTTP status. State is keyed by the device_id query parameter every request carries.
 */
public final class ReplacementServer {
    public static final int DEFAULT_PORT = 18512;
    static final String OK = "0000", NONE_RESTORED = "1000", INVALID = "1001", NOT_FOUND = "1002",
            ALREADY_COMPLETE = "1053", AGE_STORED = "201", SERVER_ERROR = "9999";
    private static final String API = "/api/", SESSION = "stub_session";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One received request: query holds the first value of each name (the call's own before the common ones). */
    public record Request(String method, String path, Map<String, String> query, Map<String, String> form,
                          String body, String userAgent, String cookie) {}

    private record Endpoint(String method, Function<Request, JsonObject> handler) {}

    private static ReplacementServer running;

    private final int port;
    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private boolean verbose;

    private JsonObject settings, catalogue;
    private final Map<String, List<Request>> requests = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>(), pushSettings = new LinkedHashMap<>(),
            ageRanges = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    private final List<JsonObject> pushEvents = new ArrayList<>(), loginTokens = new ArrayList<>();
    private int nextAppIdx;

    // ---------------------------------------------------------------- lifecycle

    public static synchronized ReplacementServer start(int port) {
        if (running != null) {
            if (running.port == port) return running;
            throw new IllegalStateException("already running on port " + running.port);
        }
        try {
            running = new ReplacementServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        return running;
    }

    private ReplacementServer(int port) throws IOException {
        this.port = port;
        endpoints.put("get_info", new Endpoint("POST", this::getInfo));
        endpoints.put("set_app_info", new Endpoint("POST", this::setAppInfo));
        endpoints.put("push_setting", new Endpoint("POST", this::pushSetting));
        endpoints.put("push_status", new Endpoint("GET", this::pushStatus));
        endpoints.put("try_login", new Endpoint("POST", this::tryLogin));
        endpoints.put("get_pay_info", new Endpoint("POST", this::getPayInfo));
        endpoints.put("payment", new Endpoint("POST", this::payment));
        endpoints.put("restoreInAppSubscription", new Endpoint("POST", this::restoreSubscription));
        endpoints.put("restorePurchaseHistory", new Endpoint("POST", this::restoreHistory));
        endpoints.put("setAppDeclaredAgeRange", new Endpoint("POST", this::ageRange));
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        synchronized (ReplacementServer.class) {
            http.stop(0);
            pool.shutdownNow();
            if (running == this) running = null;
        }
    }

    /** Reloads settings and catalogue from their files and forgets every device, order, token and request. */
    public synchronized void reset() {
        JsonObject fresh = load("server-settings.json");
        if (settings == null) settings = new JsonObject();
        for (String k : List.copyOf(settings.keySet())) settings.remove(k); // same object: references stay live
        fresh.entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
        catalogue = load("catalogue.json");
        requests.clear();
        devices.clear();
        pushSettings.clear();
        ageRanges.clear();
        orders.clear();
        pushEvents.clear();
        loginTokens.clear();
        nextAppIdx = 1;
    }

    public static void main(String[] args) throws InterruptedException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.verbose = true;
        System.out.println("Replacement server listening on http://127.0.0.1:" + server.port + API);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- what tests read

    /** The live settings object; changes apply to the next request. */
    public JsonObject settings() { return settings; }

    public synchronized List<Request> requests(String endpoint) {
        return List.copyOf(requests.getOrDefault(endpoint, List.of()));
    }

    public synchronized JsonObject device(String deviceId) { return copy(devices.get(deviceId)); }

    public synchronized JsonObject pushSetting(String deviceId) { return copy(pushSettings.get(deviceId)); }

    /** Every push_status event in arrival order: {message_id, label, event, device_id}. */
    public synchronized List<JsonObject> pushEvents() { return pushEvents.stream().map(JsonObject::deepCopy).toList(); }

    public synchronized JsonObject order(String orderNumber) { return copy(orders.get(orderNumber)); }

    public synchronized List<JsonObject> orders() { return orders.values().stream().map(JsonObject::deepCopy).toList(); }

    /** Issued app login tokens in order: {token, web_token, url, device_id, user_idx}. */
    public synchronized List<JsonObject> loginTokens() { return loginTokens.stream().map(JsonObject::deepCopy).toList(); }

    public synchronized JsonObject ageRange(String deviceId) { return copy(ageRanges.get(deviceId)); }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(API) ? path.substring(API.length()) : path;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Request req = new Request(ex.getRequestMethod(), path, parse(ex.getRequestURI().getRawQuery()),
                    type != null && type.contains("x-www-form-urlencoded") ? parse(body) : Map.of(), body,
                    ex.getRequestHeaders().getFirst("User-Agent"), ex.getRequestHeaders().getFirst("Cookie"));
            int status = 200;
            JsonObject answer;
            synchronized (this) {
                requests.computeIfAbsent(name, k -> new ArrayList<>()).add(req);
                Endpoint ep = path.startsWith(API) ? endpoints.get(name) : null;
                if (ep == null) {
                    status = 404;
                    answer = fail("404", "unknown endpoint " + path);
                } else if (!ep.method().equals(req.method())) {
                    status = 405;
                    answer = fail("405", name + " takes " + ep.method() + ", not " + req.method());
                } else {
                    try {
                        answer = ep.handler().apply(req);
                    } catch (RuntimeException e) {
                        status = 500;
                        answer = fail(SERVER_ERROR, name + " failed: " + e);
                    }
                }
            }
            if (!hasSession(req.cookie()))
                ex.getResponseHeaders().add("Set-Cookie", SESSION + "=" + newId(16) + "; Path=/; HttpOnly");
            if (verbose) System.out.println(req.method() + " " + path + " " + req.query() + " " + req.form() + " -> " + answer);
            byte[] out = GSON.toJson(answer).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            map.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return map;
    }

    private static boolean hasSession(String cookie) {
        if (cookie == null) return false;
        for (String c : cookie.split(";")) if (c.trim().startsWith(SESSION + "=")) return true;
        return false;
    }

    private static JsonObject load(String name) {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/stubs/" + name)) {
            String text = in != null ? new String(in.readAllBytes(), UTF_8) : Files.readString(Path.of("stubs", name));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/" + name + " (class path or working directory)", e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** Settings against app_ver: maintenance first, then forced update, else the optional-update texts. */
    private JsonObject getInfo(Request r) {
        if (settings.has("refusal") && settings.get("refusal").isJsonObject())
            return fail(str(settings.getAsJsonObject("refusal"), "code"), str(settings.getAsJsonObject("refusal"), "msg"));
        String appVer = r.query().getOrDefault("app_ver", "");
        if (appVer.isEmpty()) return fail(INVALID, "app_ver is required");
        boolean maintenance = settings.has("maintenance") && settings.get("maintenance").getAsBoolean();
        String latest = str(settings, "latest_version");
        boolean forced = compareVersions(appVer, str(settings, "forced_min_version")) < 0;
        String kind = maintenance ? "maintenance" : forced ? "forced_update" : "optional_update";
        JsonObject texts = settings.getAsJsonObject("alerts").getAsJsonObject(kind);
        JsonObject btn = new JsonObject();
        btn.addProperty("ok", str(texts, "ok"));
        btn.addProperty("cancel", str(texts, "cancel"));
        JsonObject alert = new JsonObject();
        alert.addProperty("msg", maintenance ? str(settings, "maintenance_message") : str(texts, "msg"));
        alert.add("btn", btn);
        JsonObject device = devices.get(r.query().getOrDefault("device_id", ""));
        String userIdx = device != null && !str(device, "user_idx").isEmpty() ? str(device, "user_idx")
                : r.query().getOrDefault("user_idx", "");
        JsonObject data = new JsonObject();
        data.addProperty("user_idx", userIdx);
        data.addProperty("system_check", maintenance ? "Y" : "N");
        data.addProperty("update_type", forced ? "Y" : "N");
        data.addProperty("latest_ver", latest);
        data.add("alert", alert);
        JsonObject res = ok(maintenance ? "maintenance" : forced ? "update required"
                : compareVersions(appVer, latest) < 0 ? "update available" : "up to date");
        res.add("data", data);
        return res;
    }

    /** Registers or updates the device; app_idx is given once per device_id. */
    private JsonObject setAppInfo(Request r) {
        String deviceId = r.query().getOrDefault("device_id", "");
        if (deviceId.isEmpty()) return fail(INVALID, "device_id is required");
        JsonObject d = devices.get(deviceId);
        boolean isNew = d == null;
        if (isNew) {
            d = new JsonObject();
            d.addProperty("device_id", deviceId);
            d.addProperty("app_idx", String.valueOf(nextAppIdx++));
            devices.put(deviceId, d);
        }
        putIfGiven(d, "ad_id", r.form().getOrDefault("ad_id", ""));
        for (String k : List.of("os", "os_ver", "app_ver", "push_id", "timezone", "model"))
            putIfGiven(d, k, r.query().getOrDefault(k, ""));
        putIfGiven(d, "user_agent", r.userAgent());
        d.addProperty("user_idx", r.query().getOrDefault("user_idx", "")); // empty = signed out
        JsonObject res = ok(isNew ? "registered" : "updated");
        res.addProperty("app_idx", str(d, "app_idx"));
        return res;
    }

    /** An empty setting reads; otherwise each given flag (Y or N) replaces the stored one. */
    private JsonObject pushSetting(Request r) {
        String deviceId = r.query().getOrDefault("device_id", "");
        if (deviceId.isEmpty()) return fail(INVALID, "device_id is required");
        JsonObject current = pushSettings.computeIfAbsent(deviceId, k -> {
            JsonObject s = new JsonObject();
            for (String f : List.of("event", "cs", "new")) s.addProperty(f, "Y");
            return s;
        });
        String raw = r.form().getOrDefault("setting", "").trim();
        boolean write = !raw.isEmpty() && !raw.equals("null");
        if (write) {
            JsonObject given;
            try {
                given = JsonParser.parseString(raw).getAsJsonObject();
            } catch (RuntimeException e) {
                return fail(INVALID, "setting is not a JSON object");
            }
            Map<String, String> changes = new LinkedHashMap<>();
            for (String f : List.of("event", "cs", "new")) {
                String v = str(given, f);
                if (v.isEmpty()) continue;
                if (!v.equals("Y") && !v.equals("N")) return fail(INVALID, f + " must be Y or N");
                changes.put(f, v);
            }
            changes.forEach(current::addProperty);
        }
        JsonObject res = ok(write ? "saved" : "read");
        res.add("setting", current.deepCopy());
        return res;
    }

    /** Records event 1 (received), 2 (shown) or 3 (opened) for a message. */
    private JsonObject pushStatus(Request r) {
        String event = param(r, "event"), messageId = param(r, "message_id");
        if (!Set.of("1", "2", "3").contains(event)) return fail(INVALID, "event must be 1, 2 or 3");
        if (messageId.isEmpty()) return fail(INVALID, "message_id is required");
        JsonObject e = new JsonObject();
        e.addProperty("message_id", messageId);
        e.addProperty("label", param(r, "label"));
        e.addProperty("event", event);
        e.addProperty("device_id", r.query().getOrDefault("device_id", ""));
        pushEvents.add(e);
        long seen = pushEvents.stream().filter(x -> messageId.equals(str(x, "message_id"))).count();
        return ok("event " + event + " recorded for message " + messageId + " (" + seen + " events)");
    }

    /** Exchanges a web token for a new app login token. */
    private JsonObject tryLogin(Request r) {
        String webToken = r.form().getOrDefault("token", "").trim();
        if (webToken.isEmpty()) return fail(INVALID, "login token is missing");
        JsonObject t = new JsonObject();
        t.addProperty("token", "app_" + newId(16));
        t.addProperty("web_token", webToken);
        t.addProperty("url", r.form().getOrDefault("url", ""));
        t.addProperty("device_id", r.query().getOrDefault("device_id", ""));
        t.addProperty("user_idx", r.query().getOrDefault("user_idx", ""));
        loginTokens.add(t);
        JsonObject res = ok("login token issued");
        res.addProperty("token", str(t, "token"));
        return res;
    }

    /** Subscription plans (data) and coin packs (coin) from the catalogue, with the keys ResInAppInfo reads. */
    private JsonObject getPayInfo(Request r) {
        JsonArray data = new JsonArray(), coin = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("subscriptions"))
            data.add(pick(e.getAsJsonObject(), "product", "m", "periodName", "hot", "color", "discnt",
                    "currencyCode", "priceAmountMicros"));
        for (JsonElement e : catalogue.getAsJsonArray("coins"))
            coin.add(pick(e.getAsJsonObject(), "product", "coin", "bouns", "c", "event", "event_color", "discnt",
                    "hot", "color", "currencyCode", "priceAmountMicros"));
        JsonObject res = ok(data.size() + " plans, " + coin.size() + " coin packs");
        res.add("data", data);
        res.add("coin", coin);
        return res;
    }

    /** behavior "try" opens an order; "complete" closes it with the Play order id and token. */
    private JsonObject payment(Request r) {
        String behavior = param(r, "behavior"), product = param(r, "product_id"), number = param(r, "order_number");
        String user = param(r, "app_user_idx").isEmpty() ? param(r, "user_idx") : param(r, "app_user_idx");
        if (!behavior.equals("try") && !behavior.equals("complete"))
            return fail(INVALID, "unknown behavior '" + behavior + "'");
        if (user.isEmpty()) return fail(INVALID, "app_user_idx is required");
        if (productType(product) == null) return fail(NOT_FOUND, "unknown product '" + product + "'");
        JsonObject o = orders.get(number);
        if (behavior.equals("try")) {
            if (number.isEmpty()) return fail(INVALID, "order_number is required");
            if (o != null && isComplete(o)) return fail(ALREADY_COMPLETE, "Order " + number + " is already complete.");
            o = new JsonObject();
            o.addProperty("order_number", number);
            o.addProperty("product_id", product);
            o.addProperty("product_type", productType(product));
            o.addProperty("app_user_idx", user);
            o.addProperty("web_user_idx", param(r, "web_user_idx"));
            o.addProperty("device_id", r.query().getOrDefault("device_id", ""));
            o.addProperty("status", "open");
            orders.put(number, o);
            JsonObject res = ok("order " + number + " opened");
            res.addProperty("productId", product);
            return res;
        }
        String playOrderId = param(r, "order_id"), token = param(r, "bill_info");
        if (o == null) return fail(NOT_FOUND, "no open order for " + product);
        if (!product.equals(str(o, "product_id"))) return fail(NOT_FOUND, "order " + str(o, "order_number") + " is for another product");
        if (token.isEmpty()) return fail(INVALID, "purchase token is required");
        if (isComplete(o) && !token.equals(str(o, "purchase_token")))
            return fail(ALREADY_COMPLETE, "Order " + str(o, "order_number") + " is already complete.");
        o.addProperty("play_order_id", playOrderId);
        o.addProperty("purchase_token", token);
        o.addProperty("status", "complete");
        JsonObject res = ok("order " + str(o, "order_number") + " complete");
        res.addProperty("productId", product);
        res.addProperty("redirect_url", "/payment/complete?order_number=" + str(o, "order_number") + "&product_id=" + product);
        return res;
    }

    /** Finds the completed subscription whose Play order id or token is given. */
    private JsonObject restoreSubscription(Request r) {
        String product = param(r, "product_id");
        Set<String> keys = new HashSet<>(List.of(param(r, "order_id"), param(r, "bill_info")));
        keys.remove("");
        if (keys.isEmpty()) return fail(INVALID, "order_id or bill_info is required");
        for (JsonObject o : orders.values())
            if (isComplete(o) && "subscription".equals(str(o, "product_type"))
                    && (product.isEmpty() || product.equals(str(o, "product_id")))
                    && (keys.contains(str(o, "play_order_id")) || keys.contains(str(o, "purchase_token"))))
                return restored(o, param(r, "app_user_idx"), "subscription " + str(o, "product_id") + " restored");
        return fail(NOT_FOUND, "no completed subscription to restore");
    }

    /** The JSON body: an array of {appUserIdx, productId, purchaseToken}; "0000" if any matches a completed order. */
    private JsonObject restoreHistory(Request r) {
        JsonArray history;
        try {
            history = JsonParser.parseString(r.body()).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(INVALID, "history is not a JSON array");
        }
        JsonObject first = null;
        int count = 0;
        for (JsonElement e : history) {
            if (!e.isJsonObject()) continue;
            JsonObject h = e.getAsJsonObject();
            for (JsonObject o : orders.values())
                if (isComplete(o) && !str(h, "purchaseToken").isEmpty()
                        && str(h, "purchaseToken").equals(str(o, "purchase_token"))
                        && str(h, "productId").equals(str(o, "product_id"))) {
                    JsonObject res = restored(o, str(h, "appUserIdx"), "");
                    if (first == null) first = res;
                    count++;
                    break;
                }
        }
        if (first == null) return fail(NONE_RESTORED, "no purchase restored from " + history.size() + " records");
        first.addProperty("resultMsg", count + " of " + history.size() + " purchases restored");
        return first;
    }

    /** Stores the device's declared age range; "201" means stored. */
    private JsonObject ageRange(Request r) {
        String deviceId = param(r, "device_id");
        if (deviceId.isEmpty()) return fail(INVALID, "device_id is required");
        JsonObject a = new JsonObject();
        a.addProperty("device_id", deviceId);
        for (String k : List.of("os_version", "app_version", "country_code", "userStatus", "installId"))
            if (r.form().containsKey(k)) a.addProperty(k, r.form().get(k));
        Long[] numbers = new Long[3];
        String[] numeric = {"ageLower", "ageUpper", "mostRecentApprovalDate"};
        for (int i = 0; i < 3; i++) {
            String v = r.form().getOrDefault(numeric[i], "");
            if (v.isEmpty()) continue;
            try {
                numbers[i] = Long.parseLong(v);
            } catch (NumberFormatException e) {
                return fail(INVALID, numeric[i] + " must be a number");
            }
            a.addProperty(numeric[i], numbers[i]);
        }
        if (numbers[0] != null && numbers[1] != null && numbers[0] > numbers[1])
            return fail(INVALID, "ageLower is above ageUpper");
        ageRanges.put(deviceId, a);
        return base(AGE_STORED, "age range stored for device " + deviceId);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject restored(JsonObject order, String byUser, String msg) {
        order.addProperty("restored_by", byUser);
        order.addProperty("restore_count", order.has("restore_count") ? order.get("restore_count").getAsInt() + 1 : 1);
        JsonObject info = new JsonObject();
        info.addProperty("userIdx", str(order, "app_user_idx"));
        info.addProperty("userEmail", "");
        info.addProperty("snsType", "");
        JsonObject res = ok(msg);
        res.add("userInfo", info);
        res.addProperty("redirect_url", "/payment/restore?order_number=" + str(order, "order_number"));
        return res;
    }

    /** "subscription", "coin" or null for a product id unknown to the catalogue. */
    private String productType(String productId) {
        for (String[] kind : new String[][]{{"subscriptions", "subscription"}, {"coins", "coin"}})
            for (JsonElement e : catalogue.getAsJsonArray(kind[0]))
                if (productId.equals(str(e.getAsJsonObject(), "product"))) return kind[1];
        return null;
    }

    private static boolean isComplete(JsonObject order) { return "complete".equals(str(order, "status")); }

    /** Copies the named keys and adds "price", formatted from priceAmountMicros and currencyCode. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (src.has(k)) out.add(k, src.get(k).deepCopy());
        NumberFormat f = NumberFormat.getCurrencyInstance(Locale.US);
        f.setCurrency(Currency.getInstance(str(src, "currencyCode")));
        out.addProperty("price", f.format(BigDecimal.valueOf(src.get("priceAmountMicros").getAsLong(), 6)));
        return out;
    }

    /** Dotted versions compared numerically part by part; missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** A form field, else the query parameter of that name, else "". */
    private static String param(Request r, String name) {
        String v = r.form().getOrDefault(name, "");
        return v.isEmpty() ? r.query().getOrDefault(name, "") : v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void putIfGiven(JsonObject o, String key, String value) {
        if (value != null && !value.isEmpty()) o.addProperty(key, value);
    }

    private static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }

    private String newId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static JsonObject base(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.addProperty("returnUrl", "");
        return o;
    }

    private static JsonObject ok(String msg) { return base(OK, msg); }

    private static JsonObject fail(String code, String msg) { return base(code, msg); }
}
