/*
 * Stand-in for the app's server (which cannot be had): a small loopback HTTP server on 127.0.0.1
 * built on the JDK's com.sun.net.httpserver and Gson. It answers the three ways the app talks to
 * its server, in the envelope the app's converters read ({"code":0,"msg":..,"data":..}; any other
 * code is an error with a Chinese msg):
 *   - Handler.ashx?action=N&params={json} under /api/, /user/, /res/, /base/ and /hd/ (the five
 *     domian_*_api host groups of HttpRequests), plus the two multipart uploads under /res/;
 *   - the REST paths of MainApi at the host root (domian_news_api / domian_master_api);
 *   - the SystemApi paths (sys/..., system/version, device..., config/launch) at the host root
 *     (also behind a host group prefix, where a shared Retrofit base may send them);
 * It also serves uploaded files, placeholder images, short links and a plain page for H5 URLs.
 * State lives in memory (State), lottery data comes from seed.json (Seed); every reply is worked
 * out from its request, that state and the clock.
 * Run alone: java -cp <test-classes>:<gson jar> com.garrarel.lottery.server.LotteryServer [port]
 * In-process: LotteryServer.start(0) (free port) or LotteryServer.ensureStarted() (DEFAULT_PORT).
 */
package com.garrarel.lottery.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LotteryServer {

    public static final int DEFAULT_PORT = 18480;

    /** The five Handler.ashx host groups: path prefix of each domian_* base URL. */
    static final String[] GROUPS = {"api", "user", "res", "base", "hd"};

    private static LotteryServer shared;

    final Seed seed;
    final State state;
    private final AshxApi ashx;
    private final RestApi rest;
    private final HttpServer http;
    private final ExecutorService pool;
    private final FrontDoor front;

    private LotteryServer(int port) throws IOException {
        seed = Seed.load();
        state = new State(seed);
        ashx = new AshxApi(this);
        rest = new RestApi(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lottery-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        front = new FrontDoor(port, http.getAddress().getPort(), pool);
    }

    /** Starts a new server on 127.0.0.1; port 0 takes a free port. */
    public static LotteryServer start(int port) throws IOException {
        return new LotteryServer(port);
    }

    /** The one server of this JVM on DEFAULT_PORT, started on first use. */
    public static synchronized LotteryServer ensureStarted() throws IOException {
        if (shared == null) {
            shared = start(DEFAULT_PORT);
        }
        return shared;
    }

    public int port() {
        return front.port();
    }

    /** Base URL of the host root, e.g. http://127.0.0.1:18480/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
        synchronized (LotteryServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    /** The last SMS code issued to a mobile number (the stand-in's "phone"), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.lastCode(mobile);
        }
    }

    /** Push reports in order, each "arrive:logId" or "click:logId" (for the app's push tests). */
    public java.util.List<String> pushLog() {
        synchronized (state) {
            return new java.util.ArrayList<String>(state.pushLog);
        }
    }

    /** The push registration id a device (deviceCode header) registered with, or null. */
    public String pushDeviceCode(String deviceCode) {
        synchronized (state) {
            return state.devices.get(deviceCode);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        LotteryServer s = start(port);
        System.out.println("lottery server stand-in on " + s.baseUrl());
        s.state.smsLog = true;
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request: method, path, query, headers, body and the base URL it came in on. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, java.util.List<String>> queryAll = new LinkedHashMap<>();
        Map<String, java.util.List<String>> headers;
        byte[] body;
        String base;
        String contentType;

        String header(String name) {
            for (Map.Entry<String, java.util.List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int def) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(1001, "参数错误：" + name);
            }
        }

        JsonObject jsonBody() {
            if (body == null || body.length == 0) {
                return new JsonObject();
            }
            return parseObject(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A refused request: answered with this code and Chinese message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply other than the JSON envelope (files, pages, redirects). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final String location;

        Raw(int status, String type, byte[] bytes, String location) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        req.headers = ex.getRequestHeaders();
        req.contentType = req.header("Content-Type");
        String host = req.header("Host");
        req.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                req.query.put(k, v);
                req.queryAll.computeIfAbsent(k, x -> new java.util.ArrayList<>()).add(v);
            }
        }
        req.body = readAll(ex.getRequestBody());
        Object out;
        try {
            synchronized (state) {
                out = route(req);
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            out = envelope(1001, "请求无法处理：" + e, JsonNull.INSTANCE);
        }
        byte[] bytes;
        int status = 200;
        String type = "application/json; charset=UTF-8";
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status;
            type = raw.type;
            bytes = raw.bytes;
            if (raw.location != null) {
                ex.getResponseHeaders().set("Location", raw.location);
            }
        } else {
            bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(Req req) {
        String p = req.path;
        String[] parts = p.split("/");
        if (parts.length == 3 && isGroup(parts[1])) {
            if (parts[2].equals("Handler.ashx")) {
                if (parts[1].equals("res") && req.contentType != null && req.contentType.startsWith("multipart/")) {
                    return envelope(ashx.upload(req, false));
                }
                return envelope(ashx.action(parts[1], req));
            }
            if (parts[1].equals("res") && parts[2].equals("UnionHandler.ashx")) {
                return envelope(ashx.upload(req, true));
            }
        }
        if (p.startsWith("/res/upload/")) {
            State.Upload u = state.uploads.get(p.substring("/res/".length()));
            return u == null ? notFound() : new Raw(200, u.type, u.bytes, null);
        }
        if (p.startsWith("/img/")) {
            return new Raw(200, "image/png", p.startsWith("/img/banner") ? BANNER_PNG : PNG, null);
        }
        if (p.startsWith("/s/")) {
            String target = state.shortUrls.get(p.substring(3));
            return target == null ? notFound() : new Raw(302, "text/plain", new byte[0], target);
        }
        if (p.startsWith("/h5/")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(p) + "</title></head><body><p>"
                    + escape(p) + (req.query.isEmpty() ? "" : "?" + escape(String.valueOf(req.query))) + "</p></body></html>";
            return new Raw(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), null);
        }
        if (parts.length > 2 && isGroup(parts[1])) {
            // SystemApi's relative paths resolve under whichever base URL the shared Retrofit was
            // last built with, so a REST path may arrive behind a host group prefix
            req.path = p.substring(parts[1].length() + 1);
        }
        return envelope(rest.handle(req));
    }

    private static boolean isGroup(String s) {
        for (String g : GROUPS) {
            if (g.equals(s)) {
                return true;
            }
        }
        return false;
    }

    private static Raw notFound() {
        return new Raw(404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    static JsonObject envelope(JsonElement data) {
        return envelope(0, "成功", data);
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    // ------------------------------------------------------------------ small JSON helpers

    static final Gson GSON = new Gson();

    /** An object from key/value pairs; values may be JSON elements, strings, numbers, booleans or lists; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], el(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject parseObject(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(1001, "参数格式错误");
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int integer(JsonObject o, String k, int def) {
        String s = str(o, k);
        try {
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(1001, "参数错误：" + k);
        }
    }

    static double number(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(1001, "请输入正确的金额");
        }
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money2(double d) {
        return String.format(java.util.Locale.US, "%.2f", d);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Parts of a multipart/form-data body: name -> {filename, bytes}. */
    static Map<String, Object[]> multipart(Req req) {
        Map<String, Object[]> parts = new HashMap<>();
        String ct = req.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            throw new Fail(1001, "上传格式错误");
        }
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null,
                        content.getBytes(StandardCharsets.ISO_8859_1)});
            }
        }
        return parts;
    }

    /** A 2x2 grey PNG served for the other placeholder images (/img/...). */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAADklEQVR4nGM4AQYMEAoAQa4JYQOnncMAAAAASUVORK5CYII=");

    /** A 5x2 grey PNG for banner covers (/img/banner...): the app sizes a banner to its cover's shape. */
    static final byte[] BANNER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAUAAAACCAIAAAAfCIEKAAAADklEQVR42mM4gQoY0PgAdy8XcY4JyJkAAAAASUVORK5CYII=");
}
