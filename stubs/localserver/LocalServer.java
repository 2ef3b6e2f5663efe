package localserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A local stand-in of the app's backend: one HTTP server on 127.0.0.1 (a free port) answering the API paths with the
 * envelope the app reads, {status, err_code, err_msg, code, message, data}, from the data file the run gives it and
 * from what the app has sent, plus the MQTT broker whose address it hands out as the chat server.
 *
 * <p>Settings (system properties): {@value #API_HOST} is the base URL the app's StartHelper uses as its API host;
 * {@value #CLIENT_KEY} is the Base64 curve25519 secret key of the app (EncryptionHelper), which this server also
 * reads to open the requests the app seals after login; {@value #SERVER_KEY} optionally fixes the server's secret key
 * (else a new one each start; its public half is handed out at login); {@value #SEAL_REPLIES}=true seals the replies
 * to sealed requests the way the app's OkMonitorInterceptor opens them.
 */
public final class LocalServer {
    public static final String API_HOST = "rhythm.api.host";
    public static final String CLIENT_KEY = "rhythm.client.key";
    public static final String SERVER_KEY = "rhythm.server.key";
    public static final String DATA = "rhythm.data";
    public static final String SEAL_REPLIES = "rhythm.server.sealReplies";

    final Store store;
    final Broker broker;
    final byte[] serverSecret;
    final byte[] clientPublic;
    final boolean sealReplies;
    /** Where uploaded files are kept for the run; served under /files/. */
    final Path uploads;
    private static final String FILES = "files/";
    private final HttpServer http;
    private final Api api;

    /** Live sessions by token. */
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The session of the last login: sealed requests that name no token and no _uid belong to it (one device here). */
    volatile Session latest;
    /** Each user's last session: one device keeps several accounts (the account switcher); its sealed requests name theirs in _uid. */
    final Map<String, Session> byUid = new ConcurrentHashMap<>();
    /** Verification codes sent by user/sms and user/send-email, by "phone:" + country code + number or "email:" + address. */
    final Map<String, String> codes = new ConcurrentHashMap<>();

    static final class Session {
        final String token;
        final String uid;
        final String rtmToken;

        Session(String token, String uid) {
            this.token = token;
            this.uid = uid;
            this.rtmToken = "rtm-" + uid + "-" + token.substring(0, 8);
        }
    }

    /** An answer with status "error"; the app's PRhApiCodeManager acts on errCode. */
    static final class ApiError extends RuntimeException {
        final String errCode;
        /** err_msg_detail, for the errors whose handling in the app reads it (need_captcha, need_code, ...). */
        final JsonObject detail;

        ApiError(String errCode, String message) {
            this(errCode, message, null);
        }

        ApiError(String errCode, String message, JsonObject detail) {
            super(message);
            this.errCode = errCode;
            this.detail = detail;
        }
    }

    /** One request: its path (no leading slash), its params (query, form, JSON body, opened seal), its headers. */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final Map<String, String> headers;
        /** Uploaded files of a multipart body: file name, then its bytes. */
        final List<Map.Entry<String, byte[]>> files = new ArrayList<>();
        boolean sealed;
        Session session;
        /** The answer's envelope message, where a handler sets one. */
        String message = "";
        /** Fields the answer carries beside data, where the app's model reads the whole answer. */
        final JsonObject top = new JsonObject();

        Req(String path, Map<String, String> params, Map<String, String> headers) {
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        /** The first non-empty value among the names, or null. */
        String param(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, Integer.toString(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private LocalServer(Store store, byte[] clientSecret, byte[] serverSecret, boolean sealReplies) throws IOException {
        this.store = store;
        this.serverSecret = serverSecret;
        this.clientPublic = clientSecret == null ? null : Box.publicKey(clientSecret);
        this.sealReplies = sealReplies;
        this.uploads = Files.createTempDirectory("rhythm-uploads").toRealPath();
        this.broker = Broker.start((clientId, username, password) -> {
            Session s = password == null ? null : sessions.get(new String(password, StandardCharsets.UTF_8));
            return s != null && s.uid.equals(username);
        }, this::subscribed);
        this.api = new Api(this);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server and its broker on a data file. clientSecretB64 is the app's secret key (the
     * {@value #CLIENT_KEY} setting); serverSecretB64 may be null for a new key.
     */
    public static LocalServer start(Store store, String clientSecretB64, String serverSecretB64) throws IOException {
        return start(store, clientSecretB64, serverSecretB64, Boolean.getBoolean(SEAL_REPLIES));
    }

    /** As above, sealing the replies to sealed requests when sealReplies is true. */
    public static LocalServer start(Store store, String clientSecretB64, String serverSecretB64, boolean sealReplies)
            throws IOException {
        byte[] clientSecret = clientSecretB64 == null || clientSecretB64.isEmpty() ? null : Box.unb64(clientSecretB64);
        byte[] serverSecret = serverSecretB64 == null || serverSecretB64.isEmpty()
                ? Box.newSecretKey() : Box.unb64(serverSecretB64);
        return new LocalServer(store, clientSecret, serverSecret, sealReplies);
    }

    /**
     * Starts the stand-in for the app running in this JVM: reads the data file, takes the client key from
     * {@value #CLIENT_KEY} (making and setting one when the run gave none) and sets {@value #API_HOST} to this server.
     */
    public static LocalServer startForApp(Path dataFile) throws IOException {
        String clientKey = System.getProperty(CLIENT_KEY);
        if (clientKey == null || clientKey.isEmpty()) {
            clientKey = Box.b64(Box.newSecretKey());
            System.setProperty(CLIENT_KEY, clientKey);
        }
        LocalServer server = start(Store.load(dataFile), clientKey, System.getProperty(SERVER_KEY));
        System.setProperty(API_HOST, server.baseUrl());
        io.rong.imlib.RongCoreClient.onConnected = server.api::imConnected;
        return server;
    }

    private void subscribed(String topic) {
        api.subscribed(topic);
    }

    /** The API host to give the app: http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String serverPublicKey() {
        return Box.b64(Box.publicKey(serverSecret));
    }

    /** The last code sent to a phone ("+" country code and number as the app sent them) or an e-mail address. */
    public String sentCode(String key) {
        return codes.get(key);
    }

    public Broker broker() {
        return broker;
    }

    public void stop() {
        http.stop(0);
        api.stopped();
        broker.stop();
        io.rong.imlib.RongCoreClient.onConnected = null;
        io.rong.imlib.RongCoreClient.clearLocalData(); // the IM's stores on the walk's phone go with it
    }

    /** Runs the stand-in on its own: java localserver.LocalServer DATA_FILE; prints the settings for the app. */
    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0] : System.getProperty(DATA, "stubs/localserver/data.json");
        LocalServer server = startForApp(Paths.get(file));
        System.out.println("-D" + API_HOST + "=" + server.baseUrl());
        System.out.println("-D" + CLIENT_KEY + "=" + System.getProperty(CLIENT_KEY));
        System.out.println("# chat server (MQTT over WebSocket): " + server.broker.wsUri() + ", TCP: "
                + server.broker.tcpUri());
        System.out.println("# serving " + file + "; stop with Ctrl-C");
        Thread.currentThread().join();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (rawPath.startsWith(FILES)) {
            serveFile(ex, rawPath.substring(FILES.length()));
            return;
        }
        JsonObject reply;
        Req req = null;
        try {
            req = read(ex);
            open(req);
            req.session = session(req);
            synchronized (store) { // one request at a time changes or reads the data
                reply = envelope(api.handle(req));
                reply.addProperty("message", req.message);
                for (Map.Entry<String, JsonElement> e : req.top.entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            }
        } catch (ApiError e) {
            reply = error(e.errCode, e.getMessage());
            if (e.detail != null) {
                reply.add("err_msg_detail", e.detail);
            }
        } catch (RuntimeException e) {
            System.err.println("[localserver] " + (req == null ? "" : req.path) + ": " + e);
            reply = error("server_error", String.valueOf(e.getMessage()));
        }
        if (req != null && req.sealed && sealReplies) {
            byte[] nonce = Box.newNonce();
            byte[] sealed = Box.seal(reply.toString().getBytes(StandardCharsets.UTF_8), nonce, clientPublic,
                    serverSecret);
            reply = new JsonObject();
            reply.addProperty("_random", Box.b64(nonce));
            reply.addProperty("_sign", Box.b64(sealed));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toByteArray();
        }
        Req req = new Req(path, params, new LinkedHashMap<>());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.startsWith("multipart/")) {
            readMultipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (!text.isEmpty()) {
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), asText(e.getValue()));
                }
            } else {
                parseForm(text, params);
            }
        }
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                req.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        return req;
    }

    /** Splits a multipart/form-data body: file parts go to req.files, the other parts to req.params. */
    private static void readMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                req.files.add(new AbstractMap.SimpleEntry<>(fileName, content));
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file for this run and gives the URL it is served at. */
    String keepFile(String fileName, byte[] content) throws IOException {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.\\w]", "")
                : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(uploads.resolve(name), content);
        return baseUrl() + FILES + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = uploads.resolve(name).normalize();
        if (!file.getParent().equals(uploads) || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] content = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, content.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static String asText(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Opens a request the app sealed (_random, _sign) with crypto_box and puts its params in with the others. */
    private void open(Req req) {
        String sign = req.params.get("_sign");
        String random = req.params.get("_random");
        if (sign == null || random == null) {
            return;
        }
        if (clientPublic == null) {
            throw new ApiError("uid_or_token_err", "the server was given no client key (" + CLIENT_KEY + ")");
        }
        byte[] plain;
        try {
            plain = Box.open(Box.unb64(sign), Box.unb64(random), clientPublic, serverSecret);
        } catch (IllegalArgumentException e) { // not Base64: not a box at all
            plain = null;
        }
        if (plain == null) {
            throw new ApiError("uid_or_token_err", "the request could not be opened; log in again");
        }
        req.params.remove("_sign");
        req.params.remove("_random");
        JsonObject json = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            req.params.put(e.getKey(), asText(e.getValue()));
        }
        req.sealed = true;
    }

    private Session session(Req req) {
        String token = req.param("token");
        if (token == null) {
            String auth = req.headers.getOrDefault("authorization", "");
            token = firstNonEmpty(req.headers.get("token"), req.headers.get("x-request-token"),
                    auth.startsWith("Bearer ") ? auth.substring(7) : null);
        }
        if (token != null) {
            Session s = sessions.get(token);
            if (s == null && !req.path.equals("user/login")) {
                throw new ApiError("uid_or_token_err", "the session has ended; log in again");
            }
            return s;
        }
        if (!req.sealed) {
            return null;
        }
        String uid = req.param("_uid");
        return uid == null ? latest : byUid.get(uid);
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    Session login(String uid) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), uid);
        sessions.put(s.token, s);
        latest = s;
        byUid.put(uid, s);
        return s;
    }

    void logout(Session s) {
        if (s != null) {
            sessions.remove(s.token);
            byUid.remove(s.uid, s);
            if (latest == s) {
                latest = null;
            }
        }
    }

    static JsonObject envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("err_code", "");
        o.addProperty("err_msg", "");
        o.addProperty("code", 200);
        o.addProperty("message", "");
        o.add("data", data);
        return o;
    }

    static JsonObject error(String errCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("err_code", errCode);
        o.addProperty("err_msg", message);
        o.addProperty("code", 400);
        o.addProperty("message", message);
        return o;
    }
}
