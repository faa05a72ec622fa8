/*
 * The constructor loads the seed, registers the three route sets into routes, and opens the public
 * ServerSocket and an internal HttpServer on a free port. relay forwards each connection from the
 * socket to the HttpServer. handle builds a Req from the request, then serves one of the
 * following: an agreement page, a stored file, a generated image, the apk placeholder, a pay page,
 * or a route's result wrapped in the envelope. Route runs and serve synchronize on the server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server (http://api.example, http://voice-api.example and the pages on
 * http://www.agreements.example), on the JDK's HttpServer, bound to 127.0.0.1. The app reaches it
 * through the JVM proxy properties http.proxyHost/http.proxyPort, so requests arrive with the
 * absolute URI. Answers follow the envelope {code, message, data, pageInfo} and are computed from
 * the request and the state below; the seed data is stubserver/seed.json. Nothing here pays an
 * order: a test may set {@link Order#paid} itself.
 */
public class StubServer {
    static final String API = "http://api.example";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The server's state, open to the tests. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile (also printed to stdout). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();

    final JsonObject seed;
    final AtomicInteger ids = new AtomicInteger(1000);
    /** Served files (voice files, speech, uploads) by path. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });

    interface Route {
        Object run(Req r) throws Exception;
    }

    /** A failed answer: {code, message}. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A page of a list; its pageInfo goes into the envelope. */
    static class Page {
        final List<?> data;
        final Map<String, Object> pageInfo;

        Page(List<?> all, int page, int pageSize) {
            // A page below 1 counts as page 1, and a page past the end gives empty data. For
            // example, 23 items with size 10 on page 3 give items 20 to 22, and totalPages is 3.
            int pages = Math.max(1, (all.size() + pageSize - 1) / pageSize);
            int p = Math.max(1, page);
            int from = Math.min(all.size(), (p - 1) * pageSize);
            data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
            pageInfo = m("currentPage", p, "currentSize", data.size(), "pageSize", pageSize,
                    "totalPages", pages, "totalSize", all.size());
        }
    }

    public static class User {
        public final int id;
        public String nickName, avatar = "", intro = "", mobile = "", device = "", qqId = "", wxId = "";
        public int coins;
        public int freeCount;
        public boolean shareTaken;
        final java.util.Set<Integer> unlocked = new java.util.HashSet<>(), likes = new java.util.HashSet<>();
        final List<Map<String, Object>> favs = new ArrayList<>();
        /** By day: check-in and award claims (1 taken, 2 doubled), tasks done, activity. */
        final Map<String, Integer> daily = new HashMap<>();
        final Map<Integer, Integer> goods = new HashMap<>();

        User(int id) {
            this.id = id;
            nickName = "用户" + id;
        }

        boolean isGuest() {
            return mobile.isEmpty() && qqId.isEmpty() && wxId.isEmpty();
        }
    }

    public static class Order {
        public final String orderNo;
        public final int userId, typeId, wayId, amount, duration;
        public final LocalDate created = LocalDate.now();
        /** Only a test sets this. */
        public volatile boolean paid;

        Order(String orderNo, int userId, int typeId, int wayId, int amount, int duration) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.typeId = typeId;
            this.wayId = wayId;
            this.amount = amount;
            this.duration = duration;
        }
    }

    /** One request: host, path, the parameters of query and body, uploaded files and the session. */
    class Req {
        final String host, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> uploads = new LinkedHashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            URI uri = ex.getRequestURI();
            String h = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "");
            path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            parseForm(uri.getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("multipart/")) {
                Media.multipart(body, type, params, uploads);
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0 && body[0] == '{') {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }

        private void parseForm(String q) {
            if (q == null) return;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name) {
            try {
                return (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String session() {
            return header("sessionid");
        }

        /** The logged-in user, or null. */
        User user() {
            Integer id = sessions.get(session());
            return id == null ? null : users.get(id);
        }

        /** The logged-in user, or 1010. */
        User need() {
            User u = user();
            if (u == null) throw new ApiError(1010, "用户未登录");
            return u;
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        new ContentApi(this).register();
        new UserApi(this).register();
        new ChatApi(this).register();
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    pool.execute(() -> relay(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /**
     * The app sends some query text unencoded (raw UTF-8 and spaces, as getTextToVoice does), and
     * HttpServer refuses such a request line. So the port is a plain socket that hands each request
     * on to the HttpServer with its URI percent-encoded, one request per connection.
     */
    private void relay(Socket client) {
        try (client; Socket back = new Socket(InetAddress.getByName("127.0.0.1"), http.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, last = 0;
            // Reads the headers byte by byte until the blank line that ends them, so any body
            // stays unread in the stream.
            while (last != 0x0d0a0d0a && (b = in.read()) >= 0) {
                head.write(b);
                last = last << 8 | b;
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            if (lines.length == 0 || lines[0].indexOf(' ') < 0) return;
            String line = lines[0];
            int from = line.indexOf(' ') + 1, to = Math.max(from, line.lastIndexOf(' '));
            StringBuilder out = new StringBuilder(line.substring(0, from));
            String uri = line.substring(from, to);
            for (int i = 0; i < uri.length(); i++) {
                char c = uri.charAt(i);
                // A '%' that is not followed by two hex digits is encoded itself, so valid escapes
                // pass through unchanged.
                boolean escape = c == '%' && !uri.substring(i + 1, Math.min(uri.length(), i + 3)).matches("[0-9A-Fa-f]{2}");
                if (escape || c <= ' ' || c > '~' || "\"<>\\^`{|}".indexOf(c) >= 0) out.append(String.format("%%%02X", (int) c));
                else out.append(c);
            }
            out.append(line.substring(to)).append("\r\n");
            for (int i = 1; i < lines.length; i++)
                if (!lines[i].toLowerCase().matches("(proxy-)?connection:.*")) out.append(lines[i]).append("\r\n");
            // The client's connection headers are replaced with Connection: close, so the
            // HttpServer closes after its answer and the copy back below can end.
            out.append("Connection: close\r\n\r\n");
            back.getOutputStream().write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            // The rest of the request body goes to the HttpServer on another thread while this
            // thread copies the answer back to the client.
            pool.execute(() -> {
                try {
                    in.transferTo(back.getOutputStream());
                } catch (IOException ignored) {
                    // the answer is complete and both sockets are closed
                }
            });
            back.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a value of the app's config (seed.json's config), as the start's server.config asks. */
    public void setConfig(String key, String value) {
        seed.getAsJsonObject("config").addProperty(key, value);
    }

    public int getPort() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on 127.0.0.1:" + s.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.host.startsWith("www.agreements.")) {
                String page = r.path.replaceFirst("^/html/", "").replaceFirst("\\.html$", "");
                JsonElement p = seed.getAsJsonObject("pages").get(page);
                if (p == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else html(ex, p.getAsJsonArray().get(0).getAsString(), p.getAsJsonArray().get(1).getAsString());
                return;
            }
            byte[] file;
            synchronized (this) {
                file = files.get(r.path);
            }
            if (file != null) {
                String type = r.path.endsWith(".wav") ? "audio/wav" : r.path.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
                send(ex, 200, type, file);
            } else if (r.path.startsWith("/img/")) {
                send(ex, 200, "image/png", Media.png(r.path));
            } else if (r.path.startsWith("/apk/")) {
                // the advertised app of an app ad: a placeholder package, an empty zip archive
                send(ex, 200, "application/vnd.android.package-archive", java.util.Arrays.copyOf(new byte[]{'P', 'K', 5, 6}, 22));
            } else if (r.path.startsWith("/pay/")) {
                Order o = orders.get(r.path.substring(5));
                if (o == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else html(ex, "订单支付", "订单号 " + o.orderNo + "，金额 " + o.amount / 100.0 + " 元。此处不收款，订单保持未支付。");
            } else {
                Route route = routes.get(r.path.replaceAll("/+$", ""));
                Map<String, Object> env = m("code", 0, "message", "", "data", null, "pageInfo", null);
                if (route == null) {
                    env.put("code", 404);
                    env.put("message", "接口不存在");
                } else {
                    try {
                        Object data;
                        // Routes run one at a time under the server's lock, the same lock that
                        // serve takes, because all the state maps are plain HashMaps.
                        synchronized (this) {
                            data = route.run(r);
                        }
                        if (data instanceof Page) {
                            env.put("data", ((Page) data).data);
                            env.put("pageInfo", ((Page) data).pageInfo);
                        } else {
                            env.put("data", data);
                        }
                    } catch (ApiError e) {
                        env.put("code", e.code);
                        env.put("message", e.getMessage());
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void html(HttpExchange ex, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        // A length of -1 tells HttpServer that the answer has no body.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Decodes %XX and '+' once; text that is not encoded (the speech text) stays as it came. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Keys must be Strings. An odd number of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Stores bytes to be served at API + path and returns the URL. */
    synchronized String serve(String path, byte[] bytes) {
        files.put(path, bytes);
        return API + path;
    }

    String newSession(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u.id);
        return sid;
    }

    User newUser() {
        // Ids count up from 10001 in creation order.
        User u = new User(users.size() + 10001);
        u.freeCount = seed.getAsJsonObject("config").get("freeCount").getAsInt();
        u.avatar = API + "/img/avatar.png";
        users.put(u.id, u);
        return u;
    }

    /** The last day of the user's VIP: paid orders in turn, then the share reward; null when none. */
    LocalDate vipEnd(User u) {
        LocalDate end = null;
        for (Order o : orders.values()) {
            if (o.userId != u.id || !o.paid) continue;
            // Paid orders stack: each one starts on the later of its creation day and the previous
            // end. For example, two 30-day orders created on the same day end 60 days on. The
            // share days are added only when at least one paid order exists.
            LocalDate from = end == null || end.isBefore(o.created) ? o.created : end;
            end = from.plusDays(o.duration);
        }
        if (end != null && u.shareTaken) end = end.plusDays(seed.getAsJsonObject("config").get("shareVipDays").getAsInt());
        return end;
    }

    boolean isVip(User u) {
        LocalDate end = u == null ? null : vipEnd(u);
        return end != null && !end.isBefore(LocalDate.now());
    }

    String vipTime(User u) {
        LocalDate end = vipEnd(u);
        return end == null ? "" : end.toString();
    }

    static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        return Collections.unmodifiableList(l);
    }
}
