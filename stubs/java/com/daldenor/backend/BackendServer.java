// Stand-in for the app's server (the backend behind com.http.okhttp.api.Api): a small working
// replacement on the JDK's com.sun.net.httpserver. It listens on 127.0.0.1 at the port of the
// app's base-URL setting (server_url, default http://127.0.0.1:18080), keeps its state in memory
// (Store, seeded from stubs/resources/com/daldenor/backend/seed.json) and answers the paths that
// Api posts to under /api (form-encoded POST bodies and query strings in, JSON {code, msg, data}
// out; code 1 = ok). Besides the API it stores uploaded files (POST /upload?key=..., the bytes as
// the body) and serves them back (GET /upload/<key> or GET /upload?key=...), draws the seed's
// pictures (GET /static/<name>.png) and serves the H5 pages the config names (GET /h5/<name>).
// It also keeps the in-process IM stand-in told of users' nicknames/avatars and sends it the room
// notices the app expects from its server (Im).
//
// Entry points: start(port) / stop() for tests and the start command (in-process), main(args) to
// run it alone. The SMS stand-in writes each code it makes to System.out ("SMS code for <phone>:
// <code>") and keeps it: lastSmsCode(phone).
package com.daldenor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String HOST = "127.0.0.1";

    /** One API path (after /api) -> its handler. */
    interface Handler {
        Object handle(Req r);
    }

    private static final Map<String, Handler> API = new HashMap<>();

    static {
        LoginApi.register(API);
        ConfigApi.register(API);
        UserApi.register(API);
        HomeApi.register(API);
        RoomApi.register(API);
        GiftApi.register(API);
        DynamicApi.register(API);
        WalletApi.register(API);
        RankApi.register(API);
        PlayApi.register(API);
        MiscApi.register(API);
        GuildApi.register(API);
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;

    private BackendServer() {
    }

    /** Starts the stand-in on 127.0.0.1:port with a fresh state from the seed file. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            stop();
        }
        store = Store.load("http://" + HOST + ":" + port);
        Im.profiles(store);
        HttpServer s = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        s.createContext("/", BackendServer::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        log("backend stand-in listening on http://" + HOST + ":" + port);
    }

    /** Stops it (a no-op when it is not running). The state is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** The state of the running stand-in (tests read what it now holds). */
    public static Store store() {
        return store;
    }

    /** The last SMS code made for phone, or null. */
    public static String lastSmsCode(String phone) {
        Store s = store;
        return s == null ? null : s.smsCodes.get(phone);
    }

    /**
     * The port of the app's base-URL setting: the system property server_url, else the string
     * resource server_url in src/main/res/values (read from the working directory), else 18080.
     */
    public static int portFromSetting() {
        String url = System.getProperty("server_url");
        if (url == null || url.trim().isEmpty()) {
            url = readUrlResource(new File("src/main/res/values"));
        }
        if (url != null) {
            Matcher m = Pattern.compile("^[a-zA-Z]+://[^/:]+:(\\d+)").matcher(url.trim());
            if (m.find()) {
                return Integer.parseInt(m.group(1));
            }
        }
        return DEFAULT_PORT;
    }

    private static String readUrlResource(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".xml"));
        if (files == null) {
            return null;
        }
        Pattern p = Pattern.compile("<string\\s+name=\"server_url\"[^>]*>([^<]*)</string>");
        for (File f : files) {
            try {
                Matcher m = p.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (m.find()) {
                    return m.group(1);
                }
            } catch (IOException ignored) {
                // an unreadable file names no URL
            }
        }
        return null;
    }

    /** Runs the stand-in alone: java com.daldenor.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : portFromSetting();
        start(port);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api/download_api/index")) {
                // the invite link the app shares (?invite_code=...): the download page
                send(ex, 200, "text/html; charset=utf-8", store.h5Page("download").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                serveApi(ex, path.substring(4));
            } else if (path.equals("/upload") || path.startsWith("/upload/")) {
                serveUpload(ex, path);
            } else if (path.startsWith("/static/")) {
                byte[] png = Pictures.png(path.substring("/static/".length()));
                send(ex, 200, "image/png", png);
            } else if (path.startsWith("/h5/")) {
                String html = store.h5Page(path.substring(4));
                if (html == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JSONObject err = Req.fail(500, "server error: " + e);
            send(ex, 500, "application/json; charset=utf-8", err.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveApi(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Handler h = API.get(path);
        Object answer;
        if (h == null) {
            answer = Req.fail(404, "unknown path: /api" + path);
        } else {
            Req r = new Req(store, path, params, baseOf(ex));
            synchronized (store) {
                try {
                    answer = h.handle(r);
                } catch (Req.ApiError e) {
                    answer = Req.fail(e.code, e.getMessage());
                }
            }
        }
        // No "$ref" references for an object met twice in one answer: the app's parsers
        // (Gson, fastjson beans) want the object itself each time.
        String json = answer instanceof String ? (String) answer
                : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
        if (Boolean.getBoolean("backend.log")) {
            log(path + " " + params + " -> " + json);
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveUpload(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String key = path.startsWith("/upload/") ? decode(path.substring("/upload/".length())) : q.get("key");
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()) || "PUT".equalsIgnoreCase(ex.getRequestMethod())) {
            if (key == null || key.isEmpty()) {
                send(ex, 400, "application/json; charset=utf-8",
                        Req.fail(0, "key missing").toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String url;
            synchronized (store) {
                url = store.putUpload(key, bytes, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            JSONObject ok = Req.ok();
            JSONObject data = new JSONObject(true);
            data.put("key", key);
            data.put("url", url);
            data.put("size", bytes.length);
            ok.put("data", data);
            ok.put("key", key);
            ok.put("url", url);
            send(ex, 200, "application/json; charset=utf-8", ok.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Store.Upload up;
        synchronized (store) {
            up = key == null ? null : store.uploads.get(key);
        }
        if (up == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, up.contentType, up.bytes);
        }
    }

    /** http://host:port the client reached us at (the Host header), for absolute URLs. */
    private static String baseOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? store.base : "http://" + host;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
