/*
 * Stand-in for the content API, which these machines cannot reach; not part of the app. A small
 * HTTP server (the JDK's HttpServer, with Gson) on 127.0.0.1 that answers every endpoint of
 * network/ArteRadioService.kt under /api/ and network/VersionManagementService.kt's
 * /updatepolicy.json, computing each answer from the made-up content of stub-content.json, and
 * serves a placeholder PNG under /images/ and a short WAV tone under /media/ for the URLs it gives.
 *
 * Tests call ensureStarted() before the app's network code is first used: it sets the system
 * property api.server, which network/Service.kt reads. Alone: build-tools/stub-api.sh [port].
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubApiServer {

    /** The Authorization header that ArteRadioService.getHomePage sends by default. */
    static final String HOME_AUTHORIZATION = "Basic " + Base64.getEncoder()
            .encodeToString("USERNAME_PLACEHOLDER:PASSWORD_PLACEHOLDER".getBytes(StandardCharsets.ISO_8859_1));

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private static HttpServer server;
    private static String baseUrl;
    private static StubContent content;
    private static volatile long delayMillis;
    private static boolean verbose;

    private StubApiServer() {}

    /**
     * Starts this class loader's server once, on a free port of 127.0.0.1, and points the app at it
     * through the system property api.server. Returns its base URL, e.g. http://127.0.0.1:41234.
     */
    public static synchronized String ensureStarted() {
        if (server == null) {
            start(0);
            System.setProperty("api.server", baseUrl);
        }
        return baseUrl;
    }

    /** The update policy's android part becomes a higher version, mandatory or not. */
    public static synchronized void setMandatoryUpdate(boolean mandatory) {
        content().setMandatoryUpdate(mandatory);
    }

    /** Appends a new sound as the last episode of the series; returns the sound's new uuid. */
    public static synchronized String addEpisode(String serieUuid, String title) {
        return content().addEpisode(serieUuid, title);
    }

    /** Back to the data file's content and policy, without delay. */
    public static synchronized void reset() {
        content = new StubContent();
        delayMillis = 0;
    }

    /** How many requests this server has received since it started. */
    public static int requestCount() {
        return REQUESTS.get();
    }

    /** Holds every /api/ answer back this long, e.g. to cancel a call in flight. */
    public static void setResponseDelayMillis(long millis) {
        delayMillis = millis;
    }

    /** Runs the stub alone on 127.0.0.1, on the port given first (8080 by default). */
    public static void main(String[] args) {
        verbose = true;
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub content API on " + baseUrl + " (run the app with -Dapi.server=" + baseUrl + ")");
    }

    private static synchronized StubContent content() {
        if (content == null) content = new StubContent();
        return content;
    }

    private static synchronized void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", StubApiServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        content();
    }

    private static void handle(HttpExchange ex) throws IOException {
        REQUESTS.incrementAndGet();
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl : "http://" + host;
        int status = 200;
        try {
            if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
                throw new StubContent.Refusal(405, "only GET");
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", StubMedia.PNG);
            } else if (path.startsWith("/media/") && path.endsWith(".wav")) {
                status = sendMedia(ex);
            } else if (path.equals("/updatepolicy.json")) {
                JsonElement policy;
                synchronized (StubApiServer.class) {
                    policy = content().updatePolicy();
                }
                sendJson(ex, 200, policy);
            } else if (path.startsWith("/api/")) {
                if (delayMillis > 0) Thread.sleep(delayMillis);
                JsonElement answer;
                synchronized (StubApiServer.class) {
                    answer = api(path.substring("/api/".length()), query(ex.getRequestURI().getRawQuery()),
                            ex.getRequestHeaders().getFirst("Authorization"), base);
                }
                sendJson(ex, 200, answer);
            } else {
                throw new StubContent.Refusal(404, "no such path");
            }
        } catch (StubContent.Refusal r) {
            status = r.status;
            if (status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"stub\"");
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            error.addProperty("error", r.getMessage());
            sendJson(ex, status, error);
        } catch (Exception e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("status", 500);
            error.addProperty("error", String.valueOf(e));
            try {
                sendJson(ex, 500, error);
            } catch (IOException ignored) {
                // the client went away, e.g. a cancelled call
            }
        } finally {
            ex.close();
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private static JsonElement api(String endpoint, Map<String, List<String>> q, String authorization, String base) {
        StubContent c = content();
        switch (endpoint) {
            case "edito/author/search":
                return c.authorSearch(StubContent.first(q, "q"), base);
            case "content/allByUuids":
                return c.byUuids(q.getOrDefault("uuid", List.of()), base);
            case "content/allByLegacyIds":
                return c.byLegacyIds(StubContent.first(q, "legacyIds"), base);
            case "content/search":
                return c.search(q, base);
            case "tracklist":
            case "tracklist/":
                return c.tracklist(StubContent.first(q, "contentUuid"), StubContent.first(q, "collectionUuid"),
                        StubContent.first(q, "homeBlockContext"), base);
            case "tracklist/soundInfo":
                return c.soundInfo(StubContent.first(q, "contentUuid"), StubContent.first(q, "collectionUuid"), base);
            case "edito/thesaurus/type/CATEGORIES/entries":
                return c.themes(base);
            case "edito/home/current":
                if (!HOME_AUTHORIZATION.equals(authorization)) throw new StubContent.Refusal(401, "authorization required");
                return c.homePage(base);
            default:
                if (endpoint.startsWith("content/collection/")) {
                    return c.bySlug(endpoint.substring("content/collection/".length()), true, base);
                }
                if (endpoint.startsWith("content/sound/")) {
                    return c.bySlug(endpoint.substring("content/sound/".length()), false, base);
                }
                throw new StubContent.Refusal(404, "no such endpoint: " + endpoint);
        }
    }

    /** The WAV tone, whole or the byte range asked for. */
    private static int sendMedia(HttpExchange ex) throws IOException {
        byte[] wav = StubMedia.WAV;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m == null || !m.matches() || m.group(1).isEmpty()) {
            send(ex, 200, "audio/wav", wav);
            return 200;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? wav.length - 1 : Math.min(Integer.parseInt(m.group(2)), wav.length - 1);
        if (from >= wav.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + wav.length);
            ex.sendResponseHeaders(416, -1);
            return 416;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
        send(ex, 206, "audio/wav", java.util.Arrays.copyOfRange(wav, from, to + 1));
        return 206;
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return q;
    }
}
