/*
 * Replacement server for the app's backend, which cannot be reached from here. It stands in for the
 * hosts survey-app.example, survey.example, survey-api.example, app.example and service.example: a
 * small stateful HTTPS server (the JDK's HttpsServer with its own self-signed certificate,
 * stubs/server/keystore.p12) on 127.0.0.1:443. The JVM that runs the app is pointed at it from
 * outside the app's code: -Djdk.net.hosts.file=stubs/hosts puts those names on 127.0.0.1 and
 * -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 (password changeit) trusts its certificate.
 *
 * It answers, by path, every endpoint of data/network/ApiService.kt that the repositories call, with
 * the ApiResponse envelope (error, message, next, data); a failure is a non-2xx reply whose message
 * says why. Its state lives in memory, seeded from stubs/server/seed.json, and every reply is worked
 * out from that state and the request: passwords are checked, sign-ups are stored, OTPs are random per
 * request and "sent" by writing them to the log (System.err) as an SMS gateway would, and what the
 * app posts (answers with their files, features, restores, deletes, exits, a profile image, an FCM
 * token) changes what it reads next. Paged lists hand back a next URL until the last page.
 *
 * The plan check stays in force: recharge-status reports every owner as unpaid/expired; only a test's
 * own call to markPaid(owner) on this object makes one paid.
 */
package in.co.lanrenex.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public static final int PORT = 443;
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();
    /** Items per page of the paged lists (survey area geometries, features, answers). */
    private static final int PAGE_SIZE = 2;
    /** Time stamp given to seeded geometries and features, 2024-03-06. */
    private static final long SEED_TIME = 1709700000000L;
    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;

    private final Path dir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, JsonObject> geoms = new LinkedHashMap<>();
    private final Map<String, JsonObject> feats = new LinkedHashMap<>();
    private final Map<String, JsonObject> answers = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> pendingFeatAns = new HashMap<>();
    private final Set<Integer> paidOwners = new HashSet<>();
    private final List<String[]> smsOutbox = new ArrayList<>();

    private HttpsServer server;
    private ExecutorService executor;

    /** Seeds from stubs/server under the working directory (the project's base directory). */
    public StubServer() {
        this(Paths.get(System.getProperty("user.dir"), "stubs", "server"));
    }

    /** Seeds from seed.json and serves with keystore.p12, both in dir. */
    public StubServer(Path dir) {
        this.dir = dir;
        try (Reader in = Files.newBufferedReader(dir.resolve("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                users.put(u.get("user_id").getAsInt(), u);
            }
            for (JsonElement e : seed.getAsJsonArray("projects")) {
                JsonObject p = e.getAsJsonObject();
                p.add("_members", p.remove("members"));
                p.add("_exited", new JsonArray());
                projects.put(p.get("id").getAsInt(), p);
            }
            for (JsonElement e : seed.getAsJsonArray("sur_area_geom")) {
                JsonObject g = geomToText(e.getAsJsonObject());
                geoms.put(g.get("id").getAsString(), g);
            }
            for (JsonElement e : seed.getAsJsonArray("features")) {
                JsonObject f = geomToText(e.getAsJsonObject());
                for (String flag : new String[]{"created", "edited", "deleted"}) f.addProperty(flag, false);
                f.addProperty("_updated", SEED_TIME);
                feats.put(f.get("id").getAsString(), f);
            }
            for (JsonElement e : seed.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                a.add("_updated", a.get("created_on"));
                answers.put(a.get("id").getAsString(), a);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed in " + dir, e);
        }
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir.resolve("keystore.p12"))) {
                ks.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot set up TLS for the stub server", e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        log("listening on https://127.0.0.1:" + PORT);
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        log("stopped");
    }

    /** Marks an owner's plan paid, so recharge-status stops listing it as expired. For tests only. */
    public synchronized void markPaid(int owner) {
        paidOwners.add(owner);
    }

    /** The FCM registration id the user's device sent, or null if that device sent none. */
    public synchronized String fcmRegistration(int user, String deviceId) {
        JsonObject devices = users.get(user).getAsJsonObject("_devices");
        JsonElement d = devices == null ? null : devices.get(deviceId);
        return d == null ? null : d.getAsJsonObject().get("registration_id").getAsString();
    }

    /** A feature or an answer as stored now ("feat" or "ans"), or null. For tests only. */
    public synchronized JsonObject stored(String kind, String id) {
        JsonObject o = ("feat".equals(kind) ? feats : answers).get(id);
        return o == null ? null : o.deepCopy();
    }

    /** The last OTP the "SMS gateway" sent to this number, or null if none was sent. */
    public synchronized Integer lastOtp(String countryCode, String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            String[] sms = smsOutbox.get(i);
            if (sms[0].equals(countryCode + phone)) return Integer.valueOf(sms[1]);
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Otp {
        String option;
        int code;
        long expires;
        boolean verified;
    }

    private static final class Part {
        String name;
        String filename;
        byte[] body;
    }

    private static final class Req {
        String method;
        String rawPath;
        String rawQuery;
        String host;
        String route;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        String contentType;
        String auth;
        byte[] body;
        Map<String, String> form;
        List<Part> parts;
    }

    /** Reply data, message and next page URL. */
    private static final class Reply {
        final JsonElement data;
        final String message;
        final String next;

        Reply(JsonElement data, String message, String next) {
            this.data = data;
            this.message = message;
            this.next = next;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            if (r.rawPath.startsWith("/media/")) {
                byte[] file;
                synchronized (this) {
                    file = media.get(r.rawPath.substring("/media/".length()));
                }
                if (file == null) throw new Fail(404, "File not found.");
                out = file;
                type = contentTypeOf(r.rawPath);
            } else {
                Reply reply;
                synchronized (this) {
                    reply = route(r);
                }
                out = envelope(null, reply.message, reply.next, reply.data);
            }
        } catch (Fail f) {
            status = f.status;
            out = envelope(f.getMessage(), f.getMessage(), null, null);
        } catch (RuntimeException e) {
            status = 400;
            out = envelope("Malformed request: " + e, "Malformed request: " + e, null, null);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] envelope(String error, String message, String next, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        o.addProperty("next", next);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Req read(HttpExchange ex) throws IOException, Fail {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.rawPath = ex.getRequestURI().getRawPath();
        r.rawQuery = ex.getRequestURI().getRawQuery();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            r.body = buf.toByteArray();
        }
        if (r.rawQuery != null) r.query = decodePairs(r.rawQuery);
        // The relative paths of ApiService sit under BASE_URL (".../api/v1/accounts/api/v1/login"),
        // the full ones directly (".../api/v1/ans-mob/2"): the route is what follows the last /api/v1/.
        int at = r.rawPath.lastIndexOf("/api/v1/");
        r.route = at < 0 ? r.rawPath.replaceFirst("^/", "") : r.rawPath.substring(at + "/api/v1/".length());
        r.seg = r.route.split("/");
        if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded")) {
            r.form = decodePairs(new String(r.body, StandardCharsets.UTF_8));
        } else if (r.contentType != null && r.contentType.startsWith("multipart/")) {
            r.parts = multipart(r.body, r.contentType);
        }
        return r;
    }

    private static Map<String, String> decodePairs(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static List<Part> multipart(byte[] body, String contentType) throws Fail {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) throw new Fail(400, "Multipart request without a boundary.");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) throw new Fail(400, "Malformed multipart body.");
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher name = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)content-disposition:.*?\\bfilename=\"([^\"]*)\"").matcher(head);
            p.name = name.find() ? name.group(1) : "";
            p.filename = file.find() ? file.group(1) : null;
            int end = next - 2; // CRLF before the next delimiter
            p.body = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Req r) throws Fail {
        String head = r.seg[0];
        switch (head) {
            case "login": return login(r);
            case "logout": return logout(r);
            case "token": return token(r);
            case "register": return register(r);
            case "send-otp": return sendOtp(r);
            case "verify-otp": return verifyOtp(r);
            case "password-reset": return passwordReset(r);
            case "password-change": return passwordChange(r);
            case "edit-profile": return editProfile(r);
            case "fcm": return fcm(r);
            case "proj-list": return projList(r);
            case "form": return form(r);
            case "sur-area": return surArea(r);
            case "sur-area-geom": return surAreaGeom(r);
            case "ans-mob": return "POST".equals(r.method) ? ansUpload(r) : ansList(r);
            case "feat": return featList(r);
            case "feat-post": return featPost(r);
            case "feat-restore": return featRestore(r);
            case "feat-delete": return featDelete(r);
            case "shp": return shp(r);
            case "exit-proj": return exitProj(r);
            case "recharge-status": return rechargeStatus(r);
            default: throw new Fail(404, "No endpoint at " + r.rawPath);
        }
    }

    private static void method(Req r, String expected) throws Fail {
        if (!expected.equals(r.method)) throw new Fail(405, "Method " + r.method + " not allowed here.");
    }

    private static String field(Req r, String name) throws Fail {
        String v = r.form == null ? null : r.form.get(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "The field " + name + " is required.");
        return v.trim();
    }

    private int user(Req r) throws Fail {
        if (r.auth == null || r.auth.isEmpty()) throw new Fail(401, "Authentication credentials were not provided.");
        Integer uid = r.auth.startsWith("JWT ") ? tokens.get(r.auth.substring(4).trim()) : null;
        if (uid == null) throw new Fail(401, "Invalid or expired token. Please log in again.");
        return uid;
    }

    private String newToken(int uid) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, uid);
        return t;
    }

    private void revokeTokens(int uid) {
        tokens.values().removeIf(v -> v == uid);
    }

    private JsonObject userByName(String username) {
        for (JsonObject u : users.values()) if (u.get("username").getAsString().equals(username)) return u;
        return null;
    }

    private JsonObject userByPhone(String cc, String phone) {
        for (JsonObject u : users.values()) {
            if (u.get("country_code").getAsString().equals(cc) && u.get("phone_number").getAsString().equals(phone)) return u;
        }
        return null;
    }

    private JsonObject checkedUser(String username, String password) throws Fail {
        JsonObject u = userByName(username);
        if (u == null || !u.get("password").getAsString().equals(password)) {
            throw new Fail(400, "Unable to log in with the provided credentials.");
        }
        return u;
    }

    // ---------------------------------------------------------------- accounts

    private Reply login(Req r) throws Fail {
        method(r, "POST");
        JsonObject u = checkedUser(field(r, "username"), field(r, "password"));
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(u.get("user_id").getAsInt()));
        for (String k : new String[]{"user_id", "image", "first_name", "last_name", "username", "password",
                "useremail", "country_code", "phone_number"}) {
            data.add(k, u.get(k));
        }
        return new Reply(data, "Logged in as " + u.get("username").getAsString() + ".", null);
    }

    private Reply logout(Req r) throws Fail {
        method(r, "POST");
        JsonObject u = userByName(field(r, "username"));
        if (u == null) throw new Fail(404, "No such user.");
        int uid = u.get("user_id").getAsInt();
        if (r.auth != null && user(r) != uid) throw new Fail(403, "You can only log yourself out.");
        revokeTokens(uid);
        return new Reply(null, "Logged out.", null);
    }

    private Reply token(Req r) throws Fail {
        method(r, "POST");
        JsonObject u = checkedUser(field(r, "username"), field(r, "password"));
        return new Reply(new JsonPrimitive(newToken(u.get("user_id").getAsInt())), "Token issued.", null);
    }

    private Reply register(Req r) throws Fail {
        method(r, "POST");
        String username = field(r, "username");
        String password = field(r, "password");
        String cc = field(r, "country_code");
        String phone = field(r, "phone_number");
        if (userByName(username) != null) throw new Fail(409, "A user with that username already exists.");
        if (userByPhone(cc, phone) != null) throw new Fail(409, "This phone number is already registered.");
        if (password.length() < 8) throw new Fail(400, "The password must be at least 8 characters long.");
        int id = 1;
        for (int k : users.keySet()) id = Math.max(id, k + 1);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("first_name", field(r, "first_name"));
        u.addProperty("last_name", r.form.getOrDefault("last_name", "").trim());
        u.addProperty("useremail", "");
        u.addProperty("country_code", cc);
        u.addProperty("phone_number", phone);
        u.addProperty("image", "");
        users.put(id, u);
        return new Reply(new JsonPrimitive(username), "Account created for " + username + ".", null);
    }

    private Reply sendOtp(Req r) throws Fail {
        method(r, "PUT");
        String option = field(r, "option");
        String cc = field(r, "country_code");
        String phone = field(r, "phone_number");
        if (!option.equals("activate-acc") && !option.equals("forgot-pass")) {
            throw new Fail(400, "Unknown OTP option " + option + ".");
        }
        if (userByPhone(cc, phone) == null) throw new Fail(404, "No account is registered with this phone number.");
        Otp otp = new Otp();
        otp.option = option;
        otp.code = 100000 + random.nextInt(900000);
        otp.expires = System.currentTimeMillis() + OTP_LIFETIME_MS;
        otps.put(cc + phone, otp);
        smsOutbox.add(new String[]{cc + phone, String.valueOf(otp.code)});
        log("SMS to " + cc + phone + ": " + otp.code + " is your Lanrenex verification code. It is valid for 10 minutes.");
        return new Reply(new JsonPrimitive("sent"), "OTP sent to " + cc + " " + phone + ".", null);
    }

    private Otp matchOtp(String cc, String phone, String code) throws Fail {
        Otp otp = otps.get(cc + phone);
        if (otp == null) throw new Fail(400, "No OTP was requested for this number.");
        if (otp.expires < System.currentTimeMillis()) {
            otps.remove(cc + phone);
            throw new Fail(400, "The OTP has expired. Please request a new one.");
        }
        if (!String.valueOf(otp.code).equals(code)) throw new Fail(400, "Invalid OTP.");
        return otp;
    }

    private Reply verifyOtp(Req r) throws Fail {
        method(r, "PUT");
        String cc = field(r, "country_code");
        String phone = field(r, "phone_number");
        Otp otp = matchOtp(cc, phone, field(r, "otp"));
        if (otp.option.equals("activate-acc")) {
            otps.remove(cc + phone);
            userByPhone(cc, phone).addProperty("phone_verified", true);
            return new Reply(new JsonPrimitive("verified"), "Your account is activated.", null);
        }
        otp.verified = true;
        return new Reply(new JsonPrimitive("verified"), "OTP verified.", null);
    }

    private Reply passwordReset(Req r) throws Fail {
        method(r, "PUT");
        String cc = field(r, "country_code");
        String phone = field(r, "phone_number");
        String password = field(r, "password");
        Otp otp = matchOtp(cc, phone, field(r, "otp"));
        if (!otp.option.equals("forgot-pass")) throw new Fail(400, "This OTP was not requested for a password reset.");
        if (password.length() < 8) throw new Fail(400, "The password must be at least 8 characters long.");
        JsonObject u = userByPhone(cc, phone);
        if (u == null) throw new Fail(404, "No account is registered with this phone number.");
        u.addProperty("password", password);
        revokeTokens(u.get("user_id").getAsInt());
        otps.remove(cc + phone);
        return new Reply(new JsonPrimitive("reset"), "Your password has been reset.", null);
    }

    private Reply passwordChange(Req r) throws Fail {
        method(r, "PUT");
        JsonObject u = users.get(user(r));
        String old = field(r, "old_password");
        String neu = field(r, "new_password");
        if (!u.get("password").getAsString().equals(old)) throw new Fail(400, "The old password is incorrect.");
        if (neu.length() < 8) throw new Fail(400, "The password must be at least 8 characters long.");
        u.addProperty("password", neu);
        int uid = u.get("user_id").getAsInt();
        revokeTokens(uid);
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(uid));
        data.addProperty("password", neu);
        return new Reply(data, "Password changed.", null);
    }

    private Reply editProfile(Req r) throws Fail {
        method(r, "PUT");
        int uid = user(r);
        Part img = null;
        if (r.parts != null) for (Part p : r.parts) if (p.filename != null && img == null) img = p;
        if (img == null || img.body.length == 0) throw new Fail(400, "No image was sent.");
        String key = "users/" + uid + "/" + safeName(img.filename);
        media.put(key, img.body);
        String url = "https://" + r.host + "/media/" + key;
        users.get(uid).addProperty("image", url);
        return new Reply(new JsonPrimitive(url), "Profile image updated.", null);
    }

    private Reply fcm(Req r) throws Fail {
        method(r, "POST");
        JsonObject u = users.get(user(r));
        if (!u.has("_devices")) u.add("_devices", new JsonObject());
        JsonObject device = new JsonObject();
        device.addProperty("registration_id", field(r, "registration_id"));
        device.addProperty("type", r.form.getOrDefault("type", "android"));
        u.getAsJsonObject("_devices").add(field(r, "device_id"), device);
        return new Reply(new JsonPrimitive("registered"), "Device registered for notifications.", null);
    }

    // ---------------------------------------------------------------- projects and their parts

    private String role(JsonObject p, int uid) {
        for (JsonElement e : p.getAsJsonArray("_exited")) if (e.getAsInt() == uid) return null;
        JsonElement role = p.getAsJsonObject("_members").get(String.valueOf(uid));
        return role == null ? null : role.getAsString();
    }

    /** The project if the user is a member who has not left it. */
    private JsonObject project(int id, int uid) throws Fail {
        JsonObject p = projects.get(id);
        if (p == null) throw new Fail(404, "Project " + id + " not found.");
        if (role(p, uid) == null) throw new Fail(403, "You are not a member of project " + id + ".");
        return p;
    }

    private JsonObject projectOfShp(int shp, int uid) throws Fail {
        for (JsonObject p : projects.values()) {
            for (JsonElement s : p.getAsJsonArray("shp")) {
                if (s.getAsJsonObject().get("id").getAsInt() == shp) return project(p.get("id").getAsInt(), uid);
            }
        }
        throw new Fail(404, "Shapefile " + shp + " not found.");
    }

    private static int intParam(Req r, String name) throws Fail {
        String v = r.query.get(name);
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "The query parameter " + name + " must be a number.");
        }
    }

    private static long longParam(Req r, String name, long fallback) {
        try {
            return Long.parseLong(r.query.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Ids written as a list's text, e.g. "[1, 2]". */
    private static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("-?\\d+").matcher(text == null ? "" : text);
        while (m.find()) out.add(Integer.valueOf(m.group()));
        return out;
    }

    private Reply projList(Req r) throws Fail {
        method(r, "GET");
        int uid = user(r);
        List<Integer> only = r.query.containsKey("p") ? ids(r.query.get("p")) : null;
        JsonArray out = new JsonArray();
        for (JsonObject p : projects.values()) {
            String role = role(p, uid);
            if (role == null || (only != null && !only.contains(p.get("id").getAsInt()))) continue;
            JsonObject o = pub(p);
            o.addProperty("role", role);
            o.addProperty("exited", false);
            out.add(o);
        }
        return new Reply(out, out.size() + " projects.", null);
    }

    private Reply form(Req r) throws Fail {
        method(r, "GET");
        int uid = user(r);
        int id = intParam(r, "id");
        JsonArray out = new JsonArray();
        for (JsonObject p : projects.values()) {
            if (role(p, uid) == null) continue;
            for (JsonElement f : p.getAsJsonArray("form_list")) {
                JsonObject form = f.getAsJsonObject();
                if (form.get("id").getAsInt() == id || form.get("proj").getAsInt() == id) out.add(pub(form));
            }
        }
        if (out.size() == 0) throw new Fail(404, "Form " + id + " not found.");
        return new Reply(out, out.size() + " forms.", null);
    }

    private Reply surArea(Req r) throws Fail {
        method(r, "GET");
        JsonObject p = project(intParam(r, "p"), user(r));
        Integer sa = r.query.containsKey("sa_id") ? intParam(r, "sa_id") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("sur_area")) {
            if (sa == null || e.getAsJsonObject().get("id").getAsInt() == sa) out.add(pub(e.getAsJsonObject()));
        }
        if (out.size() == 0) throw new Fail(404, "Survey area " + sa + " not found.");
        return new Reply(out, out.size() + " survey areas.", null);
    }

    private Reply shp(Req r) throws Fail {
        method(r, "GET");
        JsonObject p = project(intParam(r, "p"), user(r));
        Integer id = r.query.containsKey("shp_id") ? intParam(r, "shp_id") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("shp")) {
            JsonObject s = e.getAsJsonObject();
            boolean byForm = !s.get("form").isJsonNull() && s.get("form").getAsInt() == (id == null ? 0 : id);
            if (id == null || s.get("id").getAsInt() == id || byForm) out.add(pub(s));
        }
        if (out.size() == 0) throw new Fail(404, "Shapefile " + id + " not found.");
        return new Reply(out, out.size() + " shapefiles.", null);
    }

    /** Owners see every geometry of a project, supervisors theirs, surveyors those assigned to them. */
    private boolean geomVisible(JsonObject g, int uid, String role) {
        if ("owner".equals(role)) return true;
        if ("supervisor".equals(role)) return !g.get("supervisor").isJsonNull() && g.get("supervisor").getAsInt() == uid;
        for (JsonElement s : g.getAsJsonArray("surveyors")) if (s.getAsInt() == uid) return true;
        return false;
    }

    private Reply surAreaGeom(Req r) throws Fail {
        method(r, "GET");
        int uid = user(r);
        JsonObject p = project(intParam(r, "p"), uid);
        String role = role(p, uid);
        String sag = r.query.get("sag_id");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject g : geoms.values()) {
            if (g.get("proj").getAsInt() != p.get("id").getAsInt() || !geomVisible(g, uid, role)) continue;
            if (sag == null || g.get("id").getAsString().equals(sag)) list.add(pub(g));
        }
        return page(r, list, "survey area geometries");
    }

    private Reply exitProj(Req r) throws Fail {
        method(r, "PUT");
        int uid = user(r);
        JsonObject p = project(Integer.parseInt(r.seg[1]), uid);
        String role = role(p, uid);
        if (role.equals("owner") || role.equals("supervisor")) throw new Fail(400, "Admin and supervisors cannot be removed.");
        p.getAsJsonArray("_exited").add(uid);
        return new Reply(new JsonPrimitive("exited"), "You have left " + p.get("name").getAsString() + ".", null);
    }

    private Reply rechargeStatus(Req r) throws Fail {
        method(r, "GET");
        user(r);
        JsonArray expired = new JsonArray();
        JsonArray exhausted = new JsonArray();
        for (int owner : ids(r.query.get("o"))) {
            if (paidOwners.contains(owner)) continue;
            expired.add(owner);
            exhausted.add(owner);
        }
        JsonObject data = new JsonObject();
        data.add("owners_rec", expired);
        data.add("owners_forms", exhausted);
        return new Reply(data, expired.size() + " owners without an active plan.", null);
    }

    // ---------------------------------------------------------------- features

    private JsonObject featOut(JsonObject f) {
        JsonObject o = pub(f);
        String ansId = ansIdOf(f);
        o.addProperty("ans_id", ansId);
        JsonObject a = ansId == null ? null : answers.get(ansId);
        o.add("ans", a == null ? JsonNull.INSTANCE : pub(a));
        return o;
    }

    private String ansIdOf(JsonObject f) {
        JsonElement a = f.get("ans_id");
        if (a != null && !a.isJsonNull()) return a.getAsString();
        return pendingFeatAns.get(f.get("id").getAsString());
    }

    private Reply featList(Req r) throws Fail {
        method(r, "GET");
        int uid = user(r);
        JsonObject p = project(intParam(r, "p"), uid);
        int shp = intParam(r, "shp");
        projectOfShp(shp, uid);
        String sag = r.query.get("sag");
        long since = longParam(r, "timeinms", 0);
        JsonObject g = sag == null ? null : geoms.get(sag);
        List<JsonElement> list = new ArrayList<>();
        if (g != null && g.get("proj").getAsInt() == p.get("id").getAsInt() && geomVisible(g, uid, role(p, uid))) {
            for (JsonObject f : feats.values()) {
                if (f.get("shp").getAsInt() == shp && sag.equals(str(f, "sag")) && f.get("_updated").getAsLong() >= since) {
                    list.add(featOut(f));
                }
            }
        }
        return page(r, list, "features");
    }

    private Reply featPost(Req r) throws Fail {
        method(r, "POST");
        int uid = user(r);
        int shp = Integer.parseInt(r.seg[1]);
        projectOfShp(shp, uid);
        JsonArray in = jsonBody(r).getAsJsonArray();
        int n = 0;
        for (JsonElement e : in) {
            JsonObject f = e.getAsJsonObject();
            String id = str(f, "id");
            if (id == null || str(f, "geom") == null) throw new Fail(400, "Every feature needs an id and a geom.");
            if (f.has("shp") && f.get("shp").getAsInt() != shp) throw new Fail(400, "Feature " + id + " is not in shapefile " + shp + ".");
            JsonObject old = feats.get(id);
            JsonObject stored = new JsonObject();
            stored.addProperty("id", id);
            stored.addProperty("shp", shp);
            stored.add("sag", f.has("sag") ? f.get("sag") : JsonNull.INSTANCE);
            String ansId = str(f, "ans_id");
            JsonElement ans = f.get("ans");
            if (ans != null && ans.isJsonObject()) {
                storeAnswer(ans.getAsJsonObject(), uid, null);
                ansId = ans.getAsJsonObject().get("id").getAsString();
            }
            if (ansId == null && old != null) ansId = ansIdOf(old);
            if (ansId == null) ansId = pendingFeatAns.get(id);
            stored.addProperty("ans_id", ansId);
            stored.add("geom", f.get("geom"));
            for (String flag : new String[]{"created", "edited", "deleted"}) {
                stored.addProperty(flag, f.has(flag) && f.get(flag).getAsBoolean());
            }
            JsonArray attr = new JsonArray();
            if (f.has("attr") && f.get("attr").isJsonArray()) attr = f.getAsJsonArray("attr");
            stored.add("attr", attr);
            stored.addProperty("_updated", System.currentTimeMillis());
            feats.put(id, stored);
            pendingFeatAns.remove(id);
            n++;
        }
        return new Reply(new JsonPrimitive(n + " saved"), n + " features saved.", null);
    }

    private List<String> idList(Req r) throws Fail {
        List<String> out = new ArrayList<>();
        for (JsonElement e : jsonBody(r).getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    private Reply featRestore(Req r) throws Fail {
        method(r, "POST");
        int shp = Integer.parseInt(r.seg[1]);
        projectOfShp(shp, user(r));
        int n = 0;
        for (String id : idList(r)) {
            JsonObject f = feats.get(id);
            if (f == null || f.get("shp").getAsInt() != shp) continue;
            f.addProperty("deleted", false);
            f.addProperty("_updated", System.currentTimeMillis());
            n++;
        }
        if (n == 0) throw new Fail(404, "None of these features are in shapefile " + shp + ".");
        return new Reply(new JsonPrimitive(n + " restored"), n + " features restored.", null);
    }

    private Reply featDelete(Req r) throws Fail {
        method(r, "POST");
        int shp = Integer.parseInt(r.seg[1]);
        projectOfShp(shp, user(r));
        int n = 0;
        for (String id : idList(r)) {
            JsonObject f = feats.get(id);
            if (f != null && f.get("shp").getAsInt() == shp) {
                // Deleted features stay, marked, so that they can be restored.
                f.addProperty("deleted", true);
                f.addProperty("_updated", System.currentTimeMillis());
                n++;
            }
        }
        return new Reply(new JsonPrimitive(n + " deleted"), n + " features deleted.", null);
    }

    // ---------------------------------------------------------------- answers

    private Reply ansList(Req r) throws Fail {
        method(r, "GET");
        int uid = user(r);
        int projId = Integer.parseInt(r.seg[1]);
        JsonObject p = project(projId, uid);
        boolean own = "sur".equals(role(p, uid));
        long since = longParam(r, "timeinms", 0);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject a : answers.values()) {
            if (a.get("proj").getAsInt() != projId || a.get("_updated").getAsLong() < since) continue;
            if (own && (a.get("surveyor").isJsonNull() || a.get("surveyor").getAsInt() != uid)) continue;
            list.add(pub(a));
        }
        return page(r, list, "answers");
    }

    private Reply ansUpload(Req r) throws Fail {
        int uid = user(r);
        int projId = Integer.parseInt(r.seg[1]);
        JsonObject p = project(projId, uid);
        if (r.parts == null) throw new Fail(400, "Answers are sent as a multipart request.");
        Map<String, Part> named = new LinkedHashMap<>();
        for (Part part : r.parts) named.put(part.name, part);
        Part ansPart = named.get("ans");
        if (ansPart == null) throw new Fail(400, "The part ans is required.");
        // Files come as parts named "<answer id>::<question id>"; the value that names one becomes its URL.
        Map<String, String> fileUrls = new HashMap<>();
        for (Part part : r.parts) {
            if (part.filename == null || !part.name.contains("::")) continue;
            String[] k = part.name.split("::", 2);
            String key = "ans/" + safeName(k[0]) + "/" + safeName(k[1]) + "/" + safeName(part.filename);
            media.put(key, part.body);
            fileUrls.put(part.name, "https://" + r.host + "/media/" + key);
        }
        JsonArray list = parse(ansPart.body).getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("proj") || a.get("proj").getAsInt() == 0) a.addProperty("proj", projId);
            if (a.get("proj").getAsInt() != projId) throw new Fail(400, "Answer " + str(a, "id") + " is not for project " + projId + ".");
            if (a.has("form") && !a.get("form").isJsonNull() && !hasForm(p, a.get("form").getAsInt())) {
                throw new Fail(400, "Form " + a.get("form") + " is not part of project " + projId + ".");
            }
        }
        for (JsonElement e : list) storeAnswer(e.getAsJsonObject(), uid, fileUrls);
        Part featAns = named.get("featAns");
        if (featAns != null) {
            JsonElement links = parse(featAns.body);
            if (links.isJsonObject()) {
                for (Map.Entry<String, JsonElement> link : links.getAsJsonObject().entrySet()) {
                    JsonObject f = feats.get(link.getKey());
                    if (f != null) {
                        f.add("ans_id", link.getValue());
                        f.addProperty("_updated", System.currentTimeMillis());
                    } else {
                        pendingFeatAns.put(link.getKey(), link.getValue().getAsString());
                    }
                }
            }
        }
        return new Reply(new JsonPrimitive(list.size() + " saved"), list.size() + " answers saved.", null);
    }

    private static boolean hasForm(JsonObject p, int form) {
        for (JsonElement f : p.getAsJsonArray("form_list")) if (f.getAsJsonObject().get("id").getAsInt() == form) return true;
        return false;
    }

    private void storeAnswer(JsonObject a, int uid, Map<String, String> fileUrls) throws Fail {
        String id = str(a, "id");
        if (id == null) throw new Fail(400, "Every answer needs an id.");
        JsonObject old = answers.get(id);
        if (a.get("surveyor") == null || a.get("surveyor").isJsonNull()) {
            a.add("surveyor", old != null ? old.get("surveyor") : new JsonPrimitive(uid));
        }
        JsonArray values = a.has("values") && a.get("values").isJsonArray() ? a.getAsJsonArray("values") : new JsonArray();
        for (JsonElement v : values) {
            JsonObject val = v.getAsJsonObject();
            String text = str(val, "value");
            if (fileUrls != null && text != null && fileUrls.containsKey(text)) val.addProperty("value", fileUrls.get(text));
        }
        a.add("values", values);
        a.addProperty("_updated", System.currentTimeMillis());
        answers.put(id, a);
    }

    // ---------------------------------------------------------------- helpers

    private Reply page(Req r, List<JsonElement> all, String what) throws Fail {
        int page = r.query.containsKey("page") ? intParam(r, "page") : 1;
        if (page < 1) throw new Fail(404, "Invalid page.");
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        JsonArray out = new JsonArray();
        for (JsonElement e : all.subList(from, to)) out.add(e);
        String next = null;
        if (to < all.size()) {
            StringBuilder q = new StringBuilder();
            for (String pair : r.rawQuery == null ? new String[0] : r.rawQuery.split("&")) {
                if (!pair.isEmpty() && !pair.startsWith("page=")) q.append(pair).append('&');
            }
            next = "https://" + r.host + r.rawPath + "?" + q + "page=" + (page + 1);
        }
        return new Reply(out, all.size() + " " + what + ", page " + page + ".", next);
    }

    private JsonElement jsonBody(Req r) throws Fail {
        return parse(r.body);
    }

    private static JsonElement parse(byte[] body) throws Fail {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Fail(400, "The body is not valid JSON.");
        }
    }

    /** A copy without the server's own bookkeeping (keys starting with "_"). */
    private static JsonObject pub(JsonObject o) {
        JsonObject c = o.deepCopy();
        strip(c);
        return c;
    }

    private static void strip(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) strip(x);
        } else if (e.isJsonObject()) {
            Iterator<Map.Entry<String, JsonElement>> it = e.getAsJsonObject().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> kv = it.next();
                if (kv.getKey().startsWith("_")) it.remove();
                else strip(kv.getValue());
            }
        }
    }

    /** The seed writes geometries as GeoJSON objects; the app carries them as GeoJSON text. */
    private static JsonObject geomToText(JsonObject o) {
        if (o.get("geom").isJsonObject()) o.addProperty("geom", o.get("geom").toString());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String safeName(String name) {
        String s = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        return s.isEmpty() ? "file" : s;
    }

    private static String contentTypeOf(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void log(String line) {
        System.err.println("[stub-server] " + line);
    }
}
