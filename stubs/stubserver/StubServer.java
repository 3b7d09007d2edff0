/*
 * Stand-in: stub backend server. Replaces, on one loopback port, the app's REST backend (main API
 * under /api/), its purchase-verify host (/verify-purchase, /verify-subscription at the root) and
 * the FCM send endpoint (/fcm/send, whose bodies are recorded), as shared/server-spec.md describes.
 * All state is in memory; media URLs it hands out are served under /media/.
 * Start: StubServer.start(port) in a test, or `java stubserver.StubServer [port]`.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {
    /** Rating added by one ad boost; equals the app's string resource ads_boost_count. */
    public static final int ADS_BOOST = 5;
    static final int PAGE_SIZE = 10;
    static final int MAX_LOGIN_FAILURES = 5;
    static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
    static final int[] DAY_GEMS = {5, 10, 15, 20, 25, 30, 50};

    static final class HttpError extends RuntimeException {
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    static final class Upload {
        final String type; final byte[] bytes;
        Upload(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static final class Req {
        String method, path, auth, contentType, raw = "";
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        boolean json;

        String p(String... names) {
            for (String n : names) { List<String> v = params.get(n); if (v != null && !v.isEmpty()) return v.get(0); }
            return null;
        }
        List<String> all(String... names) {
            List<String> out = new ArrayList<>();
            for (String n : names) out.addAll(params.getOrDefault(n, List.of()));
            return out;
        }
        int page() { String v = p("page"); try { return v == null ? 1 : Math.max(1, Integer.parseInt(v)); } catch (NumberFormatException e) { return 1; } }
    }

    static final class Sub { int id; String googleId; int period; String start, endsAt; }

    static final class User {
        int id, gems, rewardCount;
        String firstName, lastName, email, passwordHash, phone, avatar, googleId, deviceToken, deviceId;
        boolean resetsPassword = true, destroyRequest, admin;
        long destroyAt, lastForgot;
        LocalDate lastClaim;
        Sub subscription;
        final Set<String> usedCodes = new HashSet<>();
    }

    static final class Wallpaper {
        int id, gemsToUnlock, likesCount;
        String name, slug, urlLink;
        boolean hd;
        List<Integer> tags = new ArrayList<>();
    }

    static final class Request {
        int id, ownerId, approved, rating;
        String name, character, guidance, image, createdAt;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Object[]> routes = new ArrayList<>();

    // state
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Wallpaper> wallpapers = new LinkedHashMap<>();
    private final Map<Integer, String> tags = new LinkedHashMap<>();
    private final Set<String> favs = new LinkedHashSet<>(), likes = new HashSet<>(), unlocks = new HashSet<>();
    private final Map<Integer, Request> requests = new LinkedHashMap<>();
    private final Set<String> reqFavs = new LinkedHashSet<>();
    private final Map<String, Integer> deviceViews = new HashMap<>(), userViews = new HashMap<>();
    private final Map<String, Integer> deviceClaims = new HashMap<>(), loginFailures = new HashMap<>();
    private final Map<String, Integer> promoCodes = new LinkedHashMap<>();
    private final Map<String, List<String[]>> banners = new LinkedHashMap<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final List<Double> versions = new ArrayList<>();
    private final List<String> pushes = new ArrayList<>(), mails = new ArrayList<>(), devices = new ArrayList<>(), deposits = new ArrayList<>();
    private final Set<String> paid = new HashSet<>();
    private String adminDeviceToken = "stub-admin-device-token";
    private int totalAdsView = 10, newMaintenance = 0, dayShift = 0, nextId = 1;
    private boolean autoApprove = false;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        seed();
    }

    // ---------------------------------------------------------------- public Java API

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Marks a Play purchase token paid: verify-purchase / verify-subscription then answer success. */
    public synchronized void markPaid(String purchaseToken) { paid.add(purchaseToken); }

    /** Bodies posted to /fcm/send, oldest first. */
    public synchronized List<String> pushes() { return new ArrayList<>(pushes); }

    /** Bodies (name, user_email, subject, message as JSON) received by public/send-email. */
    public synchronized List<String> mails() { return new ArrayList<>(mails); }

    /** Adds a user (password rules as at registration are not applied) and returns its id. */
    public synchronized int addUser(String firstName, String lastName, String email, String password, int gems) {
        User u = newUser(firstName, lastName, email, password);
        u.gems = gems;
        return u.id;
    }

    /** Gem balance of the user with this e-mail, or -1 when there is none. */
    public synchronized int gems(String email) { User u = byEmail(email); return u == null ? -1 : u.gems; }

    public synchronized void setGems(String email, int gems) { byEmail(email).gems = gems; }

    /** Issues a bearer token for the user with this e-mail, as a login would. */
    public synchronized String tokenFor(String email) { return issue(byEmail(email)); }

    /** Period of the user's subscription, or null when there is none. */
    public synchronized Integer subscriptionPeriod(String email) { Sub s = byEmail(email).subscription; return s == null ? null : s.period; }

    /** Blocks further logins of this e-mail for today (login then answers HTTP 400). */
    public synchronized void blockLogin(String email) { loginFailures.put(today() + "|" + email.toLowerCase(Locale.ROOT), MAX_LOGIN_FAILURES); }

    /** Moves the server's clock (days, rewards, ad counters, deletion times) on by n days. */
    public synchronized void addDays(int n) { dayShift += n; }

    /** Adds an app version entry (the app opens only when the highest one is at most its own). */
    public synchronized void addVersion(double version) { versions.add(version); }

    public synchronized void setMaintenance(boolean on) { newMaintenance = on ? 1 : 0; }

    public synchronized void setTotalAdsView(int n) { totalAdsView = n; }

    /** New requests are created approved when on (default off: pending until approve(id)). */
    public synchronized void setAutoApprove(boolean on) { autoApprove = on; }

    public synchronized void approve(int requestId) { requests.get(requestId).approved = 1; }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        versions.add(306.0);
        User admin = newUser("Admin", "User", "admin@example.com", "admin12345");
        admin.admin = true; admin.gems = 1000; admin.deviceToken = adminDeviceToken;
        User demo = newUser("Demo", "User", "demo@example.com", "password123");
        demo.gems = 100; demo.phone = "5550100";
        User fresh = newUser("New", "User", "new@example.com", "password123");
        fresh.resetsPassword = false;
        String[] tagNames = {"nature", "dark_sky", "space", "anime", "city", "car", "water", "fire", "neon"};
        for (String t : tagNames) tags.put(nextId++, t);
        Object[][] wps = {
            {"Neon City", "city,neon,dark_sky", 120}, {"Dark Sky", "dark_sky,space", 95}, {"Ocean Waves", "water,nature", 80},
            {"Forest Rain", "nature,water", 60}, {"Galaxy Spin", "space,dark_sky", 150}, {"Fire Dragon", "fire,anime", 200},
            {"Snow Peak", "nature", 40}, {"Cyber Samurai", "anime,neon,city", 175}, {"Autumn Leaves", "nature", 30},
            {"Desert Night", "dark_sky,nature", 55}, {"Aurora Lights", "space,nature", 110}, {"Retro Car", "car,neon", 70}};
        for (Object[] w : wps) {
            Wallpaper wp = new Wallpaper();
            wp.id = nextId++; wp.name = (String) w[0]; wp.slug = slug(wp.name); wp.likesCount = (Integer) w[2];
            wp.gemsToUnlock = wp.id % 2 == 0 ? 50 : 20; wp.hd = !wp.name.startsWith("S");
            wp.urlLink = wp.name.equals("Fire Dragon") ? "https://www.youtube.com/watch?v=stubvideo01" : "";
            for (String t : ((String) w[1]).split(",")) tags.forEach((id, n) -> { if (n.equals(t)) wp.tags.add(id); });
            wallpapers.put(wp.id, wp);
        }
        String[] reqNames = {"Spider Hero", "Moon Castle", "Robot Army", "Sunset Beach", "Ninja Cat", "Ice Queen",
            "Space Whale", "Lava Golem", "Sky Train", "Pixel Forest", "Storm Rider", "Crystal Cave"};
        for (int i = 0; i < reqNames.length; i++) {
            Request q = newRequest(i % 2 == 0 ? admin.id : demo.id, reqNames[i], "A hero", "Slow camera pan", null);
            q.approved = 1; q.rating = (i * 37) % 100;
        }
        newRequest(demo.id, "Pending Dragon", "Dragon", "Fire breath", null);
        List<Integer> w = new ArrayList<>(wallpapers.keySet()), r = new ArrayList<>(requests.keySet());
        favs.add(demo.id + ":" + w.get(0)); favs.add(demo.id + ":" + w.get(4));
        likes.add(demo.id + ":" + w.get(0));
        reqFavs.add(demo.id + ":" + r.get(1)); reqFavs.add(demo.id + ":" + r.get(2));
        promoCodes.put("WELCOME50", 50);
        promoCodes.put("GEMS100", 100);
        banners.put("side", List.of(new String[]{"https://example.com/side1", "side1"}, new String[]{"https://example.com/side2", "side2"}));
        banners.put("requested", List.<String[]>of(new String[]{"https://example.com/requested", "requested"}));
        banners.put("counter", List.of(new String[]{"https://example.com/counter1", "counter1"}, new String[]{"https://example.com/counter2", "counter2"}));
        banners.put("promotion", List.of(new String[]{"https://example.com/promo1", "promo1"}, new String[]{"https://example.com/promo2", "promo2"},
            new String[]{"https://example.com/promo3", "promo3"}));
        banners.put("social", List.of(new String[]{"https://www.youtube.com/", "youtube"}, new String[]{"https://www.instagram.com/", "instagram"},
            new String[]{"https://discord.com/", "discord"}));
    }

    private User newUser(String first, String last, String email, String password) {
        User u = new User();
        u.id = nextId++; u.firstName = first; u.lastName = last; u.email = email;
        u.passwordHash = password == null ? null : hash(password);
        users.put(u.id, u);
        return u;
    }

    private Request newRequest(int owner, String name, String character, String guidance, String image) {
        Request q = new Request();
        q.id = nextId++; q.ownerId = owner; q.name = name; q.character = character; q.guidance = guidance;
        q.image = image != null ? image : base + "media/img/request_" + q.id + ".png";
        q.createdAt = java.time.Instant.now().toString();
        requests.put(q.id, q);
        return q;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("media/")) { media(ex, path.substring(6)); return; }
            int status = 200;
            JsonElement body;
            try {
                Req r = parse(ex, path);
                synchronized (this) { body = dispatch(r); }
            } catch (HttpError e) {
                status = e.status;
                body = env(e.status, false, e.getMessage(), null);
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(env(500, false, "Server Error", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private void media(HttpExchange ex, String name) throws IOException {
        byte[] body = null;
        String type = "application/octet-stream";
        if (name.startsWith("upload/")) {
            Upload u;
            synchronized (this) { u = uploads.get(parseInt(name.substring(7))); }
            if (u != null) { body = u.bytes; type = u.type; }
        } else if (name.endsWith(".mp4")) {
            body = Media.MP4; type = "video/mp4";
        } else if (name.endsWith(".png")) {
            body = Media.png(name.hashCode() & 0xFFFFFF); type = "image/png";
        }
        if (body == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, body);
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (!r.contentType.startsWith("multipart/")) r.raw = new String(body, StandardCharsets.UTF_8);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            form(r, new String(body, StandardCharsets.UTF_8));
        } else if (r.contentType.startsWith("multipart/")) {
            multipart(r, body, ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (r.contentType.contains("json") && body.length > 0) {
            r.json = true;
            JsonElement e;
            try { e = JsonParser.parseString(r.raw); } catch (RuntimeException x) { throw new HttpError(400, "Malformed JSON."); }
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> {
                if (en.getValue().isJsonPrimitive()) add(r, en.getKey(), en.getValue().getAsString());
            });
        }
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            add(r, k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void add(Req r, String k, String v) { r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = header(head, "name"), file = header(head, "filename");
            if (name != null) {
                if (file != null) {
                    Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    r.files.put(name, new Upload(m.find() ? m.group(1).trim() : "application/octet-stream", content));
                } else {
                    add(r, name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String header(String head, String attr) {
        Matcher m = Pattern.compile("(?i)[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void route(String method, String pattern, BiFunction<Req, String[], JsonElement> h) {
        routes.add(new Object[]{method, Pattern.compile(pattern), h});
    }

    @SuppressWarnings("unchecked")
    private JsonElement dispatch(Req r) {
        boolean pathKnown = false;
        for (Object[] rt : routes) {
            Matcher m = ((Pattern) rt[1]).matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt[0].equals(r.method)) continue;
            String[] a = new String[m.groupCount()];
            for (int i = 0; i < a.length; i++) a[i] = m.group(i + 1);
            return ((BiFunction<Req, String[], JsonElement>) rt[2]).apply(r, a);
        }
        throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject env(int code, boolean success, String message, JsonElement payload) {
        JsonObject m = new JsonObject();
        m.addProperty("responseCode", code);
        m.addProperty("success", success);
        m.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("metadata", m);
        if (payload != null) o.add("payload", payload);
        return o;
    }

    private static JsonObject ok(String message, JsonElement payload) { return env(200, true, message, payload); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject mediaObj(String url) { return url == null ? null : obj("original_url", url, "originalUrl", url); }

    private static JsonArray arr(List<? extends JsonElement> items) { JsonArray a = new JsonArray(); items.forEach(a::add); return a; }

    private static JsonObject paged(List<? extends JsonElement> all, int page, int size) {
        int last = Math.max(1, (all.size() + size - 1) / size), from = Math.min(all.size(), (page - 1) * size);
        return obj("current_page", page, "data", arr(all.subList(from, Math.min(all.size(), from + size))),
            "last_page", last, "per_page", size, "total", all.size());
    }

    private static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String slug(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_"); }

    private static int parseInt(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return -1; } }

    private static String require(Req r, String label, String... names) {
        String v = r.p(names);
        if (v == null || v.trim().isEmpty()) throw new HttpError(422, "The " + label + " field is required.");
        return v.trim();
    }

    private LocalDate today() { return LocalDate.now(ZoneOffset.UTC).plusDays(dayShift); }

    private long now() { return System.currentTimeMillis() + dayShift * 86_400_000L; }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private String issue(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private User optUser(Req r) {
        if (r.auth == null || !r.auth.startsWith("Bearer ")) return null;
        Integer id = tokens.get(r.auth.substring(7).trim());
        return id == null ? null : users.get(id);
    }

    private User user(Req r) {
        User u = optUser(r);
        if (u == null) throw new HttpError(401, "Unauthenticated.");
        return u;
    }

    private Wallpaper wallpaper(String id) {
        Wallpaper w = wallpapers.get(parseInt(id));
        if (w == null) throw new HttpError(404, "Live wallpaper not found.");
        return w;
    }

    private Request request(String id) {
        Request q = requests.get(parseInt(id));
        if (q == null) throw new HttpError(404, "Requested wallpaper not found.");
        return q;
    }

    private boolean activeStore(User u) { return u.subscription != null && (u.subscription.period == 1 || u.subscription.period == 12); }

    private JsonObject subJson(Sub s) {
        return s == null ? null : obj("id", s.id, "google_id", s.googleId, "period", s.period, "start_id", s.start, "ends_at", s.endsAt);
    }

    private JsonObject userJson(User u) {
        JsonArray roles = new JsonArray();
        roles.add(u.admin ? "admin" : "user");
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email, "phone", u.phone,
            "gems", u.gems, "app_purchased", u.subscription != null, "roles", roles, "resets_password", u.resetsPassword,
            "subscription", subJson(u.subscription), "device", u.deviceId, "avatar", mediaObj(u.avatar));
    }

    private JsonObject profileJson(User u) {
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email, "phone", u.phone,
            "gems", u.gems, "avatar", mediaObj(u.avatar), "is_purchased", u.subscription != null);
    }

    private JsonObject wpJson(Wallpaper w, User u) {
        String img = base + "media/img/" + w.slug, vid = base + "media/video/" + w.slug;
        String key = (u == null ? "-" : u.id) + ":" + w.id;
        JsonArray t = new JsonArray();
        w.tags.forEach(id -> t.add(obj("id", id, "name", tags.get(id))));
        return obj("id", w.id, "name", w.name, "thumbnail", mediaObj(img + "_thumb.png"), "video", mediaObj(vid + ".mp4"),
            "hd_video", w.hd ? mediaObj(vid + "_hd.mp4") : null, "hd_thumbnail", w.hd ? mediaObj(img + "_hd.png") : null,
            "url_link", w.urlLink, "gems_to_unlock", w.gemsToUnlock, "likes_count", w.likesCount, "tags", t,
            "favorite", favs.contains(key), "liked", likes.contains(key), "is_hd_unlocked", unlocks.contains(key));
    }

    private JsonObject reqJson(Request q, User u) {
        User owner = users.get(q.ownerId);
        return obj("id", q.id, "name", q.name, "character", q.character, "animation_guidance", q.guidance,
            "rating", q.rating, "approved", q.approved, "favorite", u != null && reqFavs.contains(u.id + ":" + q.id),
            "image", mediaObj(q.image), "created_at", q.createdAt,
            "user", owner == null ? null : obj("id", owner.id, "email", owner.email, "first_name", owner.firstName));
    }

    private List<JsonElement> reqs(java.util.stream.Stream<Request> s, User u) {
        return s.map(q -> (JsonElement) reqJson(q, u)).collect(Collectors.toList());
    }

    private java.util.stream.Stream<Request> approvedByRating() {
        return requests.values().stream().filter(q -> q.approved == 1)
            .sorted(Comparator.comparingInt((Request q) -> -q.rating).thenComparingInt(q -> q.id));
    }

    private int streak(User u) {
        LocalDate t = today();
        if (u.lastClaim == null) return 0;
        if (u.lastClaim.equals(t)) return u.rewardCount;
        return u.lastClaim.equals(t.minusDays(1)) && u.rewardCount < 7 ? u.rewardCount : 0;
    }

    private JsonObject appInfo() {
        JsonArray v = new JsonArray();
        for (int i = 0; i < versions.size(); i++) v.add(obj("id", i + 1, "version", versions.get(i), "key", "VKkuZ5pdB7Y"));
        // The theme colour paints cards under text_color and text on background_color: 4.5:1 against both.
        return obj("versions", v, "background_color", "#000000", "theme_color", "#008577", "text_color", "#FFFFFF",
            "maintenance", 0, "new_maintenance", newMaintenance, "total_ads_view", totalAdsView);
    }

    private void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        requests.values().removeIf(q -> q.ownerId == u.id);
    }

    private JsonObject loginAnswer(User u, Req r) {
        String dt = r.p("device_token", "deviceToken"), di = r.p("device_id", "deviceId", "android_id");
        if (dt != null) u.deviceToken = dt;
        if (di != null) u.deviceId = di;
        return ok("Login successfully.", obj("token", issue(u), "destroy_request", u.destroyRequest, "user", userJson(u)));
    }

    private User liveOrExpired(User u) {
        if (u != null && u.destroyRequest && now() >= u.destroyAt) { deleteUser(u); return null; }
        return u;
    }

    private JsonObject adBoost(Req r, String id, User u) {
        Request q = request(id);
        String mac = require(r, "mac address", "mac_address");
        if (q.approved != 1) throw new HttpError(422, "This wallpaper is not approved yet.");
        String dk = today() + "|" + mac, uk = u == null ? null : today() + "|" + u.id;
        int dv = deviceViews.getOrDefault(dk, 0), uv = uk == null ? 0 : userViews.getOrDefault(uk, 0);
        if (dv >= totalAdsView || uv >= totalAdsView) throw new HttpError(429, "You have reached today's ads limit.");
        deviceViews.put(dk, dv + 1);
        if (uk != null) userViews.put(uk, uv + 1);
        q.rating += ADS_BOOST;
        return ok("Boosted successfully.", obj("id", q.id, "ad_view_count", Math.max(dv, uv) + 1, "mac_address", mac));
    }

    private JsonObject claim(User u, String mac) {
        LocalDate t = today();
        if (t.equals(u.lastClaim)) {
            int d = Math.max(1, u.rewardCount);
            return env(208, true, "You have already claimed this reward today.", obj("reward", obj("day", DAYS[d - 1], "gems", DAY_GEMS[d - 1])));
        }
        int next = streak(u) % 7 + 1;
        JsonObject reward = obj("reward", obj("day", DAYS[next - 1], "gems", DAY_GEMS[next - 1]));
        if (mac != null) {
            Integer other = deviceClaims.get(t + "|" + mac);
            if (other != null && other != u.id) return env(409, false, "You have already claimed from this device", reward);
            deviceClaims.put(t + "|" + mac, u.id);
        }
        u.gems += DAY_GEMS[next - 1];
        u.rewardCount = next;
        u.lastClaim = t;
        return ok("You received " + DAY_GEMS[next - 1] + " gems.", reward);
    }

    private JsonObject verifyAnswer(boolean ok, JsonElement payload) {
        return obj("success", ok, "message", ok ? "Purchase verified." : "Purchase not verified.", "payload", ok ? payload : null);
    }

    // ---------------------------------------------------------------- routes (server-spec.md section 3)

    private void routes() {
        // A. account
        route("POST", "api/register", (r, a) -> {
            String first = require(r, "first name", "first_name", "firstName"), last = require(r, "last name", "last_name", "lastName");
            String email = require(r, "email", "email"), pass = require(r, "password", "password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "The email must be a valid email address.");
            if (pass.length() < 8) throw new HttpError(422, "The password must be at least 8 characters.");
            if (!pass.equals(r.p("password_confirmation", "passwordConfirmation"))) throw new HttpError(422, "The password confirmation does not match.");
            if (liveOrExpired(byEmail(email)) != null) throw new HttpError(422, "The email has already been taken.");
            User u = newUser(first, last, email, pass);
            u.deviceToken = r.p("device_token", "deviceToken");
            return ok("User registered successfully.", obj("user", userJson(u)));
        });
        route("POST", "api/login", (r, a) -> {
            String email = require(r, "email", "email"), pass = require(r, "password", "password");
            String fk = today() + "|" + email.toLowerCase(Locale.ROOT);
            if (loginFailures.getOrDefault(fk, 0) >= MAX_LOGIN_FAILURES)
                throw new HttpError(400, "Excessive Login Attempts. You are blocked for today.");
            User u = liveOrExpired(byEmail(email));
            if (u == null) throw new HttpError(404, "Credentials does not match");
            if (u.passwordHash == null || !u.passwordHash.equals(hash(pass))) {
                loginFailures.merge(fk, 1, Integer::sum);
                throw new HttpError(422, "Credentials are wrong.");
            }
            loginFailures.remove(fk);
            return loginAnswer(u, r);
        });
        route("POST", "api/google-login", (r, a) -> {
            String email = require(r, "email", "email"), gid = r.p("google_id", "googleId", "google_account_id", "googleAccountId", "id");
            User u = null;
            for (User x : users.values()) if (gid != null && gid.equals(x.googleId)) u = x;
            if (u == null) u = byEmail(email);
            u = liveOrExpired(u);
            if (u == null) u = newUser(r.p("first_name", "firstName"), r.p("last_name", "lastName"), email, null);
            if (gid != null) u.googleId = gid;
            return loginAnswer(u, r);
        });
        route("POST", "api/logout", (r, a) -> {
            user(r);
            tokens.remove(r.auth.substring(7).trim());
            return ok("Logged out successfully.", null);
        });
        route("POST", "api/password/forget", (r, a) -> {
            User u = liveOrExpired(byEmail(require(r, "email", "email")));
            if (u == null) throw new HttpError(422, "Credentials are wrong.");
            if (now() - u.lastForgot < 60_000) throw new HttpError(404, "Please Wait For 60 Seconds Before Request.");
            u.lastForgot = now();
            return ok("Reset password mail sends successfully.", null);
        });
        route("POST", "api/update-password", (r, a) -> {
            User u = user(r);
            String pass = require(r, "password", "password");
            if (r.json) {
                String old = r.p("old_password", "oldPassword");
                if (old == null || u.passwordHash == null || !u.passwordHash.equals(hash(old)))
                    throw new HttpError(422, "Old Password Does Not Match");
            }
            if (pass.length() < 8) throw new HttpError(422, "The password must be at least 8 characters.");
            if (!pass.equals(r.p("password_confirmation", "passwordConfirmation"))) throw new HttpError(422, "The password confirmation does not match.");
            u.passwordHash = hash(pass);
            u.resetsPassword = true;
            return ok("Password updated successfully.", new JsonArray());
        });
        route("DELETE", "api/user/(\\d+)/destroy", (r, a) -> {
            User u = user(r);
            if (u.id != parseInt(a[0])) throw new HttpError(403, "You can only delete your own account.");
            u.destroyRequest = true;
            u.destroyAt = now() + 48 * 3_600_000L;
            return ok("Your account will be deleted in 48 hours.", null);
        });
        route("GET", "api/user/cancel-destroy-request", (r, a) -> {
            User u = user(r);
            if (!u.destroyRequest) throw new HttpError(422, "There is no account deletion request.");
            u.destroyRequest = false;
            return ok("Account deletion request cancelled.", null);
        });

        // B. app configuration and daily rewards
        route("GET", "api/app-information", (r, a) -> ok("App information.", appInfo()));
        route("GET", "api/user/app-information", (r, a) -> {
            User u = user(r);
            JsonObject p = appInfo();
            p.add("subscription", subJson(u.subscription));
            p.addProperty("reward_count", streak(u));
            p.addProperty("user_ad_view_count", Math.max(userViews.getOrDefault(today() + "|" + u.id, 0),
                deviceViews.getOrDefault(today() + "|" + u.deviceId, 0)));
            p.addProperty("today_reward", today().equals(u.lastClaim));
            return ok("App information.", p);
        });
        route("GET", "api/public/rewards", (r, a) -> {
            List<JsonElement> l = new ArrayList<>();
            for (int i = 0; i < 7; i++) l.add(obj("id", i + 1, "day", DAYS[i], "gems", DAY_GEMS[i]));
            return ok("Rewards.", arr(l));
        });
        route("GET", "api/rewards/claim/([^/]+)", (r, a) -> claim(user(r), a[0]));
        route("GET", "api/rewards/claim", (r, a) -> claim(user(r), null));

        // C. profile
        route("GET", "api/profiles", (r, a) -> ok("Profile.", profileJson(user(r))));
        route("POST", "api/profiles", (r, a) -> {
            User u = user(r);
            String f = r.p("first_name"), l = r.p("last_name"), ph = r.p("phone");
            if (f != null && !f.isBlank()) u.firstName = f.trim();
            if (l != null && !l.isBlank()) u.lastName = l.trim();
            if (ph != null) u.phone = ph.trim().isEmpty() ? null : ph.trim();
            Upload av = r.files.get("avatar");
            if (av != null) {
                int id = nextId++;
                uploads.put(id, av);
                u.avatar = base + "media/upload/" + id;
            }
            return ok("Profile updated successfully.", profileJson(u));
        });

        // D. live wallpapers
        BiFunction<Req, User, JsonElement> list = (r, u) -> {
            List<Wallpaper> l = new ArrayList<>(wallpapers.values());
            l.sort(Comparator.comparingInt((Wallpaper w) -> -w.id));
            return ok("Live wallpapers.", arr(l.stream().map(w -> wpJson(w, u)).collect(Collectors.toList())));
        };
        route("GET", "api/public/live-wallpapers", (r, a) -> list.apply(r, null));
        route("GET", "api/user/live-wallpapers", (r, a) -> list.apply(r, user(r)));
        route("GET", "api/user/live-wallpapers/(\\d+)", (r, a) -> {
            User u = user(r);
            return ok("Live wallpaper.", wpJson(wallpaper(a[0]), u));
        });
        route("GET", "api/public/live-wallpapers/(\\d+)", (r, a) -> ok("Live wallpaper.", wpJson(wallpaper(a[0]), null)));
        route("GET", "api/live-wallpapers/(\\d+)/toggle-favorite", (r, a) -> {
            User u = user(r);
            Wallpaper w = wallpaper(a[0]);
            String k = u.id + ":" + w.id;
            boolean on = !favs.remove(k) && favs.add(k);
            return ok(on ? "Added to favorites." : "Removed from favorites.", obj("id", w.id, "favorite", on));
        });
        route("GET", "api/live-wallpapers/(\\d+)/toggle-like", (r, a) -> {
            User u = user(r);
            Wallpaper w = wallpaper(a[0]);
            String k = u.id + ":" + w.id;
            boolean on = !likes.remove(k) && likes.add(k);
            w.likesCount = Math.max(0, w.likesCount + (on ? 1 : -1));
            return ok(on ? "Liked." : "Like removed.", obj("id", w.id, "liked", on, "likes_count", w.likesCount));
        });
        route("GET", "api/live-wallpapers/favorite", (r, a) -> {
            User u = user(r);
            List<String> keys = new ArrayList<>(favs);
            List<JsonElement> l = new ArrayList<>();
            for (int i = keys.size() - 1; i >= 0; i--) {
                String[] k = keys.get(i).split(":");
                Wallpaper w = wallpapers.get(parseInt(k[1]));
                if (k[0].equals(String.valueOf(u.id)) && w != null) l.add(wpJson(w, u));
            }
            return ok("Favorite live wallpapers.", paged(l, r.page(), PAGE_SIZE));
        });
        route("GET", "api/list/tags", (r, a) -> {
            List<JsonElement> l = new ArrayList<>();
            tags.forEach((id, n) -> l.add(obj("id", id, "name", n)));
            return ok("Tags.", arr(l));
        });
        route("POST", "api/public/search-live-wallpapers", (r, a) -> {
            List<String> wanted = r.all("tags[]", "tags").stream().map(t -> t.trim().toLowerCase(Locale.ROOT))
                .filter(t -> !t.isEmpty()).collect(Collectors.toList());
            List<Wallpaper> l = wallpapers.values().stream().filter(w -> wanted.isEmpty() || wanted.stream().anyMatch(t ->
                w.tags.stream().anyMatch(id -> tags.get(id).equals(t))
                    || w.name.toLowerCase(Locale.ROOT).contains(t.replace('_', ' ')))).collect(Collectors.toList());
            Comparator<Wallpaper> c = Comparator.comparingInt(w -> w.id);
            if ("1".equals(r.p("popular"))) c = Comparator.comparingInt((Wallpaper w) -> -w.likesCount).thenComparing(c);
            else if ("1".equals(r.p("latest"))) c = c.reversed();
            l.sort(c);
            return ok("Search results.", paged(l.stream().map(w -> wpJson(w, null)).collect(Collectors.toList()), r.page(), PAGE_SIZE));
        });
        route("GET", "api/user/unlock-hd-live-wallpaper/(\\d+)", (r, a) -> {
            User u = user(r);
            Wallpaper w = wallpaper(a[0]);
            String k = u.id + ":" + w.id;
            if (unlocks.contains(k)) return ok("HD wallpaper already unlocked.", new JsonArray());
            if (u.gems < w.gemsToUnlock) throw new HttpError(403, "You do not have enough gems.");
            u.gems -= w.gemsToUnlock;
            unlocks.add(k);
            return ok("HD wallpaper unlocked successfully.", new JsonArray());
        });

        // E. banners
        route("GET", "api/banners/index/([a-z]+)", (r, a) -> {
            List<String[]> b = banners.get(a[0]);
            if (b == null) throw new HttpError(404, "Banner group not found.");
            List<JsonElement> l = new ArrayList<>();
            for (int i = 0; i < b.size(); i++)
                l.add(obj("id", i + 1, "url", b.get(i)[0], "image", mediaObj(base + "media/img/banner_" + b.get(i)[1] + ".png")));
            return ok("Banners.", arr(l));
        });

        // F. requested wallpapers
        route("GET", "api/public/approved-requested-wallpapers", (r, a) -> ok("Requested wallpapers.", paged(reqs(approvedByRating(), null), r.page(), PAGE_SIZE)));
        route("GET", "api/user/approved-requested-wallpapers", (r, a) -> {
            User u = user(r);
            return ok("Requested wallpapers.", paged(reqs(approvedByRating(), u), r.page(), PAGE_SIZE));
        });
        route("GET", "api/requested-wallpapers", (r, a) -> {
            User u = user(r);
            List<JsonElement> l = reqs(requests.values().stream().filter(q -> q.ownerId == u.id)
                .sorted(Comparator.comparingInt((Request q) -> -q.id)), u);
            return ok("Your requested wallpapers.", paged(l, r.page(), Math.max(1, l.size())));
        });
        route("GET", "api/requested-wallpapers/favorite", (r, a) -> {
            User u = user(r);
            List<JsonElement> l = reqs(requests.values().stream().filter(q -> reqFavs.contains(u.id + ":" + q.id))
                .sorted(Comparator.comparingInt((Request q) -> -q.rating)), u);
            return ok("Favorite requested wallpapers.", paged(l, r.page(), Math.max(1, l.size())));
        });
        BiFunction<Req, User, JsonElement> reqSearch = (r, u) -> {
            String name = r.p("name") == null ? "" : r.p("name").trim().toLowerCase(Locale.ROOT);
            return ok("Search results.", paged(reqs(approvedByRating().filter(q -> q.name.toLowerCase(Locale.ROOT).contains(name)), u), r.page(), PAGE_SIZE));
        };
        route("POST", "api/search-requested-wallpapers", (r, a) -> reqSearch.apply(r, user(r)));
        route("POST", "api/public/search-requested-wallpapers", (r, a) -> reqSearch.apply(r, null));
        route("POST", "api/requested-wallpapers", (r, a) -> {
            User u = user(r);
            String name = require(r, "name", "name"), ch = require(r, "character", "character"), g = require(r, "animation guidance", "animation_guidance");
            Upload img = r.files.get("image");
            if (img == null || img.bytes.length == 0) throw new HttpError(422, "The image field is required.");
            int upload = nextId++;
            uploads.put(upload, img);
            Request q = newRequest(u.id, name, ch, g, base + "media/upload/" + upload);
            q.approved = autoApprove ? 1 : 0;
            return ok("Wallpaper requested successfully.", reqJson(q, u));
        });
        route("GET", "api/requested-wallpapers/(\\d+)/toggle-favorite", (r, a) -> {
            User u = user(r);
            Request q = request(a[0]);
            String k = u.id + ":" + q.id;
            boolean on = !reqFavs.remove(k) && reqFavs.add(k);
            return ok(on ? "Added to favorites." : "Removed from favorites.", obj("id", q.id, "favorite", on));
        });
        route("DELETE", "api/requested-wallpapers/(\\d+)", (r, a) -> {
            User u = user(r);
            Request q = request(a[0]);
            if (q.ownerId != u.id) throw new HttpError(403, "You can only delete your own requests.");
            requests.remove(q.id);
            reqFavs.removeIf(k -> k.endsWith(":" + q.id));
            return ok("Requested wallpaper deleted.", new com.google.gson.JsonPrimitive("Requested wallpaper deleted successfully."));
        });
        route("GET", "api/requested-wallpapers/(\\d+)/gems/(-?\\d+)/boost", (r, a) -> {
            User u = user(r);
            Request q = request(a[0]);
            int count = parseInt(a[1]);
            if (count <= 0) throw new HttpError(422, "The gems count must be at least 1.");
            if (q.approved != 1) throw new HttpError(422, "This wallpaper is not approved yet.");
            if (u.gems < count) return ok("No Enough Gems", null);
            u.gems -= count;
            q.rating += 5 * count;
            return ok("Boosted successfully.", obj("id", q.id, "rating", q.rating));
        });
        route("GET", "api/admin-device-id", (r, a) -> {
            user(r);
            return ok("Admin device.", obj("device_id", adminDeviceToken));
        });
        route("GET", "api/requested-wallpapers/(\\d+)/add-boost", (r, a) -> adBoost(r, a[0], user(r)));
        route("GET", "api/public/requested-wallpapers/(\\d+)/add-boost", (r, a) -> adBoost(r, a[0], null));
        route("GET", "api/public/ad-counter/([^/]+)", (r, a) ->
            ok("Ad counter.", obj("id", null, "ad_view_count", deviceViews.getOrDefault(today() + "|" + a[0], 0), "mac_address", a[0])));

        // G. gems, promo code, help, device registration
        route("GET", "api/gems/(-?\\d+)/deposit/([^/]+)", (r, a) -> {
            User u = user(r);
            int g = parseInt(a[0]);
            if (g <= 0) throw new HttpError(422, "The gems must be at least 1.");
            u.gems += g;
            deposits.add(u.id + ":" + g + ":" + a[1]);
            return ok(g + " gems deposited successfully.", obj("gems", u.gems));
        });
        route("POST", "api/apply-promo-code", (r, a) -> {
            User u = user(r);
            String code = require(r, "code", "code").toUpperCase(Locale.ROOT);
            Integer g = promoCodes.get(code);
            if (g == null) throw new HttpError(404, "Invalid promo code.");
            if (!u.usedCodes.add(code)) throw new HttpError(422, "You have already used this promo code.");
            u.gems += g;
            return ok("You received " + g + " gems", obj("gems", u.gems));
        });
        route("POST", "api/public/send-email", (r, a) -> {
            JsonObject m = obj("name", require(r, "name", "name"), "user_email", require(r, "email", "user_email"),
                "subject", require(r, "subject", "subject"), "message", require(r, "message", "message"));
            mails.add(gson.toJson(m));
            return ok("Your message has been sent successfully.", null);
        });
        route("POST", "api/public/register-device", (r, a) -> {
            String d = r.p("device_id");
            if (d != null && !d.isEmpty()) devices.add(d);
            return ok("Device registered successfully.", null);
        });

        // H. purchases and subscriptions
        route("POST", "api/create-subscription", (r, a) -> {
            User u = user(r);
            Sub s = new Sub();
            s.id = nextId++;
            s.googleId = require(r, "google id", "google_id");
            s.period = parseInt(r.p("period") == null ? "0" : r.p("period"));
            LocalDate t = today();
            s.start = t.toString();
            s.endsAt = t.plusMonths(Math.max(1, s.period)).toString();
            u.subscription = s;
            return ok("Subscription Created Successfully.", subJson(s));
        });
        route("GET", "api/cancel-subscription", (r, a) -> {
            User u = user(r);
            if (activeStore(u)) u.subscription = null;
            return ok("Subscription Canceled Successfully", null);
        });
        route("POST", "api/store-subscriptionn", (r, a) -> {
            user(r);
            return ok("Subscription stored.", null);
        });
        route("POST", "verify-purchase", (r, a) -> {
            String token = r.p("token", "purchaseToken"), product = r.p("productId", "product_id");
            boolean ok = token != null && !token.isEmpty() && paid.contains(token);
            return verifyAnswer(ok, obj("kind", "androidpublisher#productPurchase", "purchaseTimeMillis", String.valueOf(now()),
                "purchaseState", 0, "consumptionState", 0, "orderId", "GPA.stub-" + Math.abs(String.valueOf(token).hashCode()),
                "productId", product, "purchaseToken", token, "acknowledgementState", 1));
        });
        route("POST", "verify-subscription", (r, a) -> {
            String token = r.p("token", "purchaseToken"), product = r.p("productId", "subscriptionId", "orderId");
            boolean ok = token != null && !token.isEmpty() && paid.contains(token);
            long start = now(), end = start + (product != null && product.contains("year") ? 365L : 30L) * 86_400_000L;
            return verifyAnswer(ok, obj("startTimeMillis", String.valueOf(start), "expiryTimeMillis", String.valueOf(end),
                "autoRenewing", true, "priceCurrencyCode", "USD", "priceAmountMicros", "4990000", "countryCode", "US",
                "developerPayload", "", "cancelReason", null, "orderId", "GPA.stub-" + Math.abs(String.valueOf(token).hashCode()),
                "purchaseType", null, "acknowledgementState", 1, "kind", "androidpublisher#subscriptionPurchase"));
        });

        // push endpoint of notification.Client
        route("POST", "fcm/send", (r, a) -> {
            // The Authorization header is never read by this route, so any request is accepted and
            // recorded; FCM's legacy send endpoint answers HTTP 401 when the server key is missing
            // or wrong.
            pushes.add(r.raw);
            // In this stub, any non-empty "to" counts as a delivered message. FCM's legacy
            // endpoint checks the registration token and puts an error such as InvalidRegistration
            // or NotRegistered in results when the token is bad.
            boolean to = r.p("to") != null && !r.p("to").isEmpty();
            // Only a string "to" is seen here, because parse keeps just the primitive fields of a
            // JSON body. A registration_ids array is dropped and reported as MissingRegistration,
            // and results always holds exactly one entry. FCM's legacy endpoint accepts
            // registration_ids and returns one result per token.
            JsonArray results = new JsonArray();
            results.add(to ? obj("message_id", "0:" + System.nanoTime()) : obj("error", "MissingRegistration"));
            return obj("multicast_id", System.nanoTime(), "success", to ? 1 : 0, "failure", to ? 0 : 1, "canonical_ids", 0, "results", results);
        });
    }
}
