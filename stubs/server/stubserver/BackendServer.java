/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on the loopback
 * address that answers every path of com.example.marketapply.common.net.WaterService (GET query
 * parameters, POST form fields) from the in-memory Store, seeded from stubs/server/seed.json.
 * Picture URLs of the seed point at this server: GET /img/<name>.png answers a small generated
 * PNG, GET /files/<name> a file of stubs/server/files/.
 * Start from the project root (arguments: port, default 8082; seed file, default stubs/server/seed.json):
 *   mvn -B -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=stubserver.BackendServer -Dexec.args=8082
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the app's HTTP calls from an in-memory Store on the loopback address. Paths under img/
 * get a generated PNG, and paths under files/ get a file from the files folder next to the seed.
 * Every other path merges its query and form parameters, with form fields winning on a clash, and
 * is dispatched through answer while the Store's lock is held. Calls are counted per path for
 * tests. reset reloads the seed and clears the counts, and because the Store holds the tokens,
 * every login is lost with it.
 */
public final class BackendServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private volatile Store store;
    private final Path seed;
    private final Path files;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    private BackendServer(HttpServer http, Path seed) throws IOException {
        this.http = http;
        this.seed = seed;
        // HttpServer.create has already bound the port here, so baseUrl() gives the real port,
        // also when port 0 was asked, to put in for {base} in the seed.
        reset();
        this.files = seed.toAbsolutePath().getParent().resolve("files");
        http.createContext("/", this::handle);
    }

    /** Starts on the loopback address with the default seed; port 0 takes a free port. */
    public static BackendServer start(int port) {
        return start(port, DEFAULT_SEED);
    }

    public static BackendServer start(int port, String seedFile) {
        try {
            BackendServer s = new BackendServer(
                    HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), Paths.get(seedFile));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code made for the phone by mkt/code. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** How often the app called this path (e.g. "mkt/login") since the last reset. */
    public int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** Puts the store back to the seed data. */
    public void reset() {
        calls.clear();
        try {
            store = new Store(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("[stubserver] backend stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                // Each img/ path is drawn once on first request and cached for the life of the
                // server; reset does not clear this cache.
                send(ex, 200, "image/png", images.computeIfAbsent(path, BackendServer::png));
                return;
            }
            if (path.startsWith("files/")) {
                Path file = files.resolve(path.substring(6)).normalize();
                boolean found = file.startsWith(files) && Files.isRegularFile(file);
                send(ex, found ? 200 : 404, "application/octet-stream", found ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                p.putAll(params(new String(readAll(in), StandardCharsets.UTF_8)));
            }
            JsonObject r;
            synchronized (store) {
                r = answer(path, p, ex.getRequestHeaders().getFirst("Authorization"));
            }
            // Counted only after answer returns, so 401 and 404 replies count, while img/ and
            // files/ requests and calls that threw do not.
            calls.merge(path, 1, Integer::sum);
            if (r == null) send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Dispatch by path; every call but the account ones needs the token of login/register in Authorization. */
    private JsonObject answer(String path, Map<String, String> p, String token) {
        switch (path) {
            case "mkt/login":
            case "auth":
                return store.login(p);
            case "mkt/code":
                return store.sendCode(p);
            case "mkt/user/save":
                return store.register(p);
            case "mkt/user/resetPwd":
                return store.resetPassword(p);
            default:
        }
        JsonObject me = store.session(token);
        if (me == null) return Store.result(401, "登录已失效，请重新登录");
        switch (path) {
            case "mkt/logout": return store.logout(token);
            case "mkt/user/updateInfo": return store.updateInfo(me, p);
            case "mkt/user/details": return store.userDetails(me);
            case "mkt/system/banner/list": return store.list("banners");
            case "mkt/system/category/list": return store.list("categories");
            case "mkt/system/notice/homeList": return store.noticeHome();
            case "mkt/system/notice/list": return store.notices(p);
            case "mkt/system/notice/details": return store.notice(p);
            case "mkt/system/news/list": return store.news(p);
            case "mkt/system/message/list": return store.messages(me, p);
            case "mkt/system/message/unread": return store.unread(me);
            case "mkt/system/message/isRead":
            case "mkt/system/message/allIsRead": return store.read(me, p);
            case "mkt/system/apply/homeCount": return store.applyCount(me);
            case "mkt/system/apply/getApplyStatus": return store.applyStatus(me, p);
            case "mkt/system/apply/getSaveInfo": return store.draft(me, p);
            case "mkt/system/apply/add": return store.applyAdd(me, p);
            case "mkt/system/apply/list": return store.applyList(me, p);
            case "mkt/system/apply/details": return store.applyDetails(me, p);
            case "mkt/system/audit/list": return store.auditList(me, p);
            case "mkt/system/audit/newList": return store.latestStep(me);
            case "mkt/system/dynamic/list": return store.posts(p, "userId");
            case "mkt/system/dynamic/list2": return store.posts(p, "id");
            case "mkt/system/dynamic/add": return store.addPost(me, p);
            case "mkt/system/dynamic/deleteById": return store.deletePost(me, p);
            case "mkt/system/praise/add": return store.praise(me, p);
            case "mkt/system/comments/add": return store.comment(me, p);
            case "mkt/system/feedback/list": return store.questions(p);
            case "mkt/system/feedback/add": return store.addQuestion(me, p);
            case "mkt/system/patrol/list": return store.patrolList(me, p);
            case "mkt/system/patrol/details": return store.patrolDetails(me, p);
            case "mkt/system/patrol/update": return store.patrolUpdate(me, p);
            default: return null;
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small placeholder picture, its colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        g.setColor(c);
        g.fillRect(0, 0, 160, 90);
        g.setColor(c.darker());
        g.fillRect(0, 60, 160, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
