// Stand-in for the app's back end and push server (the dispatch centre): an HTTP server on 127.0.0.1 answering
// /BKingAPI.ashx (Api), /api/taxi/* (Push), a version download (/download/*) and the help pages (/html/*).
// State lives in memory, loaded from a seed JSON file (the shipped standin/seed.json on the class path unless a
// path is given); every reply is computed from that state and the request. Runs read and change the state here.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([mhd]))?");
    // 与 Constants.CONFIG_DES_KEY / CONFIG_DES_IV 相同
    private static final String DES_KEY = "CHANGEME";
    private static final byte[] DES_IV = new byte[8];

    final int port;
    final JsonObject state;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> images = new LinkedHashMap<>();
    final List<Frames.Frame> frames = new ArrayList<>();
    private final HttpServer http;
    private final Api api = new Api(this);
    private final Push push = new Push(this);

    private StandInServer(int port, JsonObject state) throws IOException {
        this.port = port;
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts listening on 127.0.0.1:port; seedPath null = the shipped seed (standin/seed.json on the class path). */
    public static StandInServer start(int port, String seedPath) throws IOException {
        JsonObject seed;
        try (Reader in = seedPath != null
                ? Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)
                : new InputStreamReader(StandInServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        resolveTimes(seed);
        StandInServer server = new StandInServer(port, seed);
        server.http.start();
        log("listening on 127.0.0.1:" + port + ", seed " + (seedPath != null ? seedPath : "standin/seed.json"));
        return server;
    }

    public void stop() {
        http.stop(0);
        log("stopped");
    }

    // ---- state access for runs (live objects: change them inside synchronized (server) when the app is running) ----

    /** The whole state: version, tariff, banks, companies, drivers, orders, lines, messages, appLogs. */
    public synchronized JsonObject state() {
        return state;
    }

    public synchronized JsonObject driver(String phone) {
        return find("drivers", "MobilePhone", phone);
    }

    public synchronized JsonObject order(String orderId) {
        return find("orders", "OrderID", orderId);
    }

    public synchronized JsonObject line(String lineId) {
        return find("lines", "ID", lineId);
    }

    /** The last code sent to a phone by GetRegNum, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The Getui client id bound for a phone through /api/taxi/upclientid, or null. */
    public synchronized String clientId(String phone) {
        return push.clientId(phone);
    }

    /** Every frame received on /api/taxi/upmsg, in order. */
    public synchronized List<Frames.Frame> frames() {
        return new ArrayList<>(frames);
    }

    /** The passenger paid (the run then delivers 8B20): order finished, the fare goes to the driver's balance and income. */
    public synchronized void passengerPaid(String orderId) {
        JsonObject order = order(orderId);
        JsonObject driver = driverById(str(order, "DriversID"));
        order.addProperty("Status", "11");
        order.addProperty("PayStatus", "1");
        BigDecimal amount = money(str(order, "Amount"));
        JsonObject income = new JsonObject();
        income.addProperty("PayFair", amount.toPlainString());
        income.addProperty("PayTime", now());
        driver.getAsJsonArray("income").add(income);
        driver.addProperty("RMBMoney", money(str(driver, "RMBMoney")).add(amount).toPlainString());
        log("order " + orderId + " paid " + amount);
    }

    /** The passenger cancelled (the run then delivers 8B09). */
    public synchronized void passengerCancelled(String orderId) {
        order(orderId).addProperty("Status", "4");
        log("order " + orderId + " cancelled by the passenger");
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Map<String, String> params = params(exchange);
            int status = 200;
            String type = "application/json; charset=utf-8";
            byte[] reply;
            synchronized (this) {
                if (path.equalsIgnoreCase("/BKingAPI.ashx")) {
                    String text = api.handle(params);
                    if (text == null) {
                        status = 404;
                        text = "unknown module/action " + params.get("module") + "/" + params.get("action");
                    }
                    reply = text.getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/api/taxi/")) {
                    String text = push.handle(path.substring("/api/taxi/".length()), params, exchange.getRequestHeaders().getFirst("ita"));
                    if (text == null) {
                        status = 404;
                        text = "unknown " + path;
                    }
                    reply = text.getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/download/")) {
                    type = "application/vnd.android.package-archive";
                    reply = apk(path.substring("/download/".length()));
                    // 像静态文件服务器一样回答 Range（FileDownloader 先用 bytes=0-0 试探总长）
                    Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
                    int from = range.matches() ? Integer.parseInt(range.group(1)) : -1;
                    if (from >= 0 && from < reply.length) {
                        int to = range.group(2).isEmpty() ? reply.length - 1 : Math.min(Integer.parseInt(range.group(2)), reply.length - 1);
                        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + reply.length);
                        reply = Arrays.copyOfRange(reply, from, to + 1);
                        status = 206;
                    }
                } else if (path.startsWith("/html")) {
                    type = "text/html; charset=utf-8";
                    String fn = params.containsKey("fn") ? params.get("fn") : path.substring(path.lastIndexOf('/') + 1);
                    reply = ("<html><head><meta charset=\"utf-8\"><title>" + fn + "</title></head><body><h1>" + fn
                            + "</h1><p>Stand-in page for " + fn + ".</p></body></html>").getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    reply = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (status != 200 && status != 206) {
                log(status + " " + path + " " + params);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // 下载包像走网络一样分段送出（每 32 KB 停 20 ms），下载进度才看得见
                int step = path.startsWith("/download/") ? 32 * 1024 : Math.max(reply.length, 1);
                for (int from = 0; from < reply.length; from += step) {
                    out.write(reply, from, Math.min(step, reply.length - from));
                    if (from + step < reply.length) {
                        out.flush();
                        pause(20);
                    }
                }
            }
        } catch (RuntimeException e) {
            log("500 " + path + ": " + e);
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    /** Query parameters and a urlencoded form body, together. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 256 KB standing in for the newer version's package. */
    private static byte[] apk(String name) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 256 * 1024) {
            sb.append("stand-in package ").append(name).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers shared by Api and Push ----

    static void log(String msg) {
        System.out.println("[standin] " + msg);
    }

    JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    JsonObject find(String listName, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(listName)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject driverById(String workNo) {
        return find("drivers", "WorkNo", workNo);
    }

    /** The driver's orders, as stored. */
    List<JsonObject> ordersOf(String workNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("orders")) {
            if (workNo != null && workNo.equals(str(e.getAsJsonObject(), "DriversID"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The fare since boarding by the seed's tariff, in the fields of Z_Cost/GetCurrentdata; null before boarding.
     * Distance: the great-circle legs between the positions of the driver's 0200 frames since 0BA2 (Track), in
     * 0.1 km; time: the whole minutes from GetOnCarTime to EndDate (to now while on board).
     */
    JsonObject fare(JsonObject order) {
        Date boarded = time(str(order, "GetOnCarTime"));
        if (boarded == null) {
            return null;
        }
        double km = 0;
        JsonArray track = order.has("Track") ? order.getAsJsonArray("Track") : new JsonArray();
        for (int i = 1; i < track.size(); i++) {
            km += greatCircleKm(track.get(i - 1).getAsJsonArray(), track.get(i).getAsJsonArray());
        }
        BigDecimal distance = BigDecimal.valueOf(km).setScale(1, BigDecimal.ROUND_HALF_UP);
        Date end = time(str(order, "EndDate"));
        long minutes = Math.max(0, ((end != null ? end : new Date()).getTime() - boarded.getTime()) / 60000);
        JsonObject tariff = state.getAsJsonObject("tariff");
        BigDecimal start = money(str(tariff, "startPrice"));
        BigDecimal distanceMoney = money(str(tariff, "pricePerKm")).multiply(distance).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal timeLongMoney = money(str(tariff, "pricePerMinute")).multiply(BigDecimal.valueOf(minutes));
        JsonObject fare = new JsonObject();
        fare.addProperty("distance", distance);
        fare.addProperty("distanceMoney", distanceMoney);
        fare.addProperty("timeLong", String.valueOf(minutes));
        fare.addProperty("timeLongMoney", timeLongMoney);
        fare.addProperty("totalMoney", start.add(distanceMoney).add(timeLongMoney));
        fare.addProperty("FeeDesc", "起步价|" + start + "元&里程费(" + distance + "公里)|" + distanceMoney + "元&时长费("
                + minutes + "分钟)|" + timeLongMoney + "元&");
        return fare;
    }

    /** Haversine on a sphere of 6371 km; a point is [lat, lng]. */
    private static double greatCircleKm(JsonArray a, JsonArray b) {
        double lat1 = Math.toRadians(a.get(0).getAsDouble());
        double lat2 = Math.toRadians(b.get(0).getAsDouble());
        double dLng = Math.toRadians(b.get(1).getAsDouble() - a.get(1).getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Copies the keys the source has. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                out.add(k, src.get(k));
            }
        }
        return out;
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static Date time(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    static String format(String time, String pattern) {
        Date d = time(time);
        return d == null ? time : new SimpleDateFormat(pattern).format(d);
    }

    /** Seed times may be relative to the start: "now", "now-90m", "now+3h", "now-2d". */
    private static void resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String t = relative(v.getAsString());
                    if (t != null) {
                        entry.setValue(new JsonPrimitive(t));
                    }
                } else {
                    resolveTimes(v);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                resolveTimes(v);
            }
        }
    }

    private static String relative(String text) {
        Matcher m = RELATIVE.matcher(text);
        if (!m.matches()) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        if (m.group(1) != null) {
            int n = Integer.parseInt(m.group(1).replace("+", ""));
            c.add("m".equals(m.group(2)) ? Calendar.MINUTE : "h".equals(m.group(2)) ? Calendar.HOUR_OF_DAY : Calendar.DAY_OF_MONTH, n);
        }
        return new SimpleDateFormat(TIME).format(c.getTime());
    }

    /** DES/CBC/PKCS5Padding + Base64 as the app sends passwords and amounts; null when it is not such a text. */
    static String desDecrypt(String text) {
        try {
            byte[] data = java.util.Base64.getMimeDecoder().decode(text.replace("%2B", "+").replace(' ', '+'));
            return new String(desCipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher desCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(DES_IV));
        return cipher;
    }
}
