/*
 * Stand-in for the vendor's REST API and its OAuth sign-in page (the hosts named in the app's
 * Network/ServerCommunication, retrofit/RetrofitInstance, RegisterMessagingClient and the MMS
 * workers), for running the app here. The app reaches it when the system property "torteren.api"
 * is http://127.0.0.1:<port>: every URL then arrives as /<original host>/<original path>.
 * Plain JDK HttpServer, state in memory, seeded from seed.json beside this file.
 * Start: java -cp <classes>:<gson.jar> com.torteren.stub.ApiServer <port> [seed.json]
 */
package com.torteren.stub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    public static final String EXPIRED = "Access token was not found or has expired";
    private static final String SEED = "stubs/com/torteren/stub/seed.json";

    private interface Handler {
        void handle(HttpExchange ex, Matcher path, JsonObject params) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private static ApiServer current;

    private final List<Route> routes = new ArrayList<>();
    private final JsonObject account;
    private final JsonArray users, extensions, phoneNumbers, contacts;
    private final Map<String, JsonObject> accessTokens = new HashMap<>();   // token -> user
    private final Map<String, JsonObject> wmapiTokens = new HashMap<>();    // token -> {extension_id, access_token}
    private final Map<String, String> codes = new HashMap<>();              // "ext/did" -> code sent
    private final Map<String, Long> authorized = new HashMap<>();           // "ext/did" -> authorization id
    private final Map<String, JsonObject> deviceConfigs = new HashMap<>();  // "acc/ext/uuid" -> config
    private final Map<String, JsonObject> pushDevices = new HashMap<>();    // device_token -> registration
    private final Map<String, JsonObject> voipDevices = new HashMap<>();    // voip_token -> registration
    private final SecureRandom random = new SecureRandom();
    private long nextId = 9000;

    ApiServer(JsonObject seed) {
        account = seed.getAsJsonObject("account");
        users = seed.getAsJsonArray("users");
        extensions = seed.getAsJsonArray("extensions");
        phoneNumbers = seed.getAsJsonArray("phone_numbers");
        contacts = seed.getAsJsonArray("contacts");

        routes.add(new Route("GET", "oauth/", this::authorize));
        routes.add(new Route("(GET|POST)", "oauth-api/wmapi-token", this::wmapiToken));
        routes.add(new Route("GET", "app/communicator/get-user-info", this::userInfo));
        routes.add(new Route("GET", "api/v4/accounts/(\\d+)/extensions/(\\d+)", this::extension));
        routes.add(new Route("POST", "app/user/get-configure-device-calling-info/?", this::deviceCallingInfo));
        routes.add(new Route("POST", "app/user/configure-device-calling/?", this::configureDeviceCalling));
        routes.add(new Route("POST", "api/v4/accounts/(\\d+)/extensions/(\\d+)/mobile-authorizations", this::mobileAuthorization));
        routes.add(new Route("DELETE", "api/v4/oauth/access-token", this::revokeToken));
        routes.add(new Route("POST", "services/notifications/push-notifications/register-device", this::registerDevice));
        routes.add(new Route("POST", "services/notifications/push-notifications/unregister-device", this::unregisterDevice));
        routes.add(new Route("POST", "control/special/wmapi/(register|unregister)-voip", this::voip));
    }

    /** Starts a server on port (0 = a free one) with the default seed and returns the bound port. */
    public static int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int port, String seedPath) throws IOException {
        ApiServer api = new ApiServer(loadSeed(seedPath));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread takes the daemon flag of the thread that starts it: a daemon, so
        // that a test run can end while the server is up (main keeps its JVM alive itself)
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        current = api;
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Vendor API stand-in on http://127.0.0.1:" + port + " (run the app with -Dtorteren.api=http://127.0.0.1:" + port + ")");
        new CountDownLatch(1).await();
    }

    /** The verification code last "texted" to did by the most recently started server (null if none). */
    public static synchronized String sentCode(String did) {
        if (current == null) return null;
        synchronized (current) {
            for (Map.Entry<String, String> e : current.codes.entrySet()) {
                if (e.getKey().endsWith("/" + did)) return e.getValue();
            }
            return null;
        }
    }

    private static JsonObject loadSeed(String path) throws IOException {
        File file = new File(path != null ? path : SEED);
        InputStream in = file.isFile() ? Files.newInputStream(file.toPath()) : ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not found at " + file.getAbsolutePath() + " nor on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- routing and plumbing

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            // "/app.telco.example/user/x" -> "app/user/x": the first label of the host names the service
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            int slash = path.indexOf('/');
            String host = slash < 0 ? path : path.substring(0, slash);
            String key = host.replaceFirst("\\..*", "") + (slash < 0 ? "/" : path.substring(slash));
            JsonObject params = params(ex);
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(key);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!ex.getRequestMethod().matches(route.method)) continue;
                synchronized (this) {
                    route.handler.handle(ex, m, params);
                }
                return;
            }
            send(ex, pathKnown ? 405 : 404, error("not_found", "No " + ex.getRequestMethod() + " " + key, null));
        } catch (RuntimeException e) {
            send(ex, 400, error("invalid_request", String.valueOf(e.getMessage()), null));
        } finally {
            ex.close();
        }
    }

    /** Query, then form or JSON body, as one object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String body = buf.toString(StandardCharsets.UTF_8.name()).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (!body.isEmpty()) {
            form(body, params);
        }
        return params;
    }

    private static void form(String text, JsonObject into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String name) {
        try {
            return Long.parseLong(str(o, name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The API's error body: an OAuth-style code and description, plus details{message, fields}. */
    private static JsonObject error(String code, String message, JsonObject fields) {
        JsonObject details = new JsonObject();
        details.addProperty("message", message);
        details.add("fields", fields == null ? new JsonObject() : fields);
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        body.addProperty("error_description", message);
        body.add("details", details);
        return body;
    }

    /** The configure endpoints' error body, answered with 200 as the app reads it from a success. */
    private static JsonObject callingError(int code, String message, String callMode) {
        JsonObject errors = new JsonObject();
        errors.addProperty("call_mode", callMode);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", code);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }

    /** The user behind a Bearer access token or a wmapi token (the app falls back to the latter), or null after a 401. */
    private JsonObject authenticate(HttpExchange ex) throws IOException {
        String token = bearer(ex);
        JsonObject user = accessTokens.get(token);
        if (user == null && wmapiTokens.containsKey(token)) {
            user = accessTokens.get(str(wmapiTokens.get(token), "access_token"));
        }
        if (user == null) send(ex, 401, error("invalid_token", EXPIRED, null));
        return user;
    }

    private JsonObject extensionById(long id) {
        for (JsonElement e : extensions) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The extension when account and extension ids name this account's; otherwise null after a 404. */
    private JsonObject ownExtension(HttpExchange ex, long accountId, long extensionId) throws IOException {
        JsonObject ext = accountId == account.get("id").getAsLong() ? extensionById(extensionId) : null;
        if (ext == null) send(ex, 404, error("not_found", "Extension " + extensionId + " not found in account " + accountId, null));
        return ext;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- sign-in

    /** The OAuth page's implicit grant: straight back to redirect_uri with a new access token. */
    private void authorize(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        String redirect = str(p, "redirect_uri");
        if (redirect.isEmpty() || str(p, "client_id").isEmpty()) {
            send(ex, 400, error("invalid_request", "client_id and redirect_uri are required", null));
            return;
        }
        String fragment;
        if (!"token".equals(str(p, "response_type"))) {
            fragment = "error=unsupported_response_type";
        } else {
            JsonObject user = users.get(0).getAsJsonObject();
            for (JsonElement u : users) {
                if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(str(p, "login_hint"))) user = u.getAsJsonObject();
            }
            String token = newToken();
            accessTokens.put(token, user);
            fragment = "access_token=" + token + "&token_type=Bearer&expires_in=86400";
        }
        ex.getResponseHeaders().set("Location", redirect + "#" + fragment);
        ex.sendResponseHeaders(302, -1);
    }

    private JsonObject extensionSummary(JsonObject ext) {
        JsonObject numbers = new JsonObject();
        for (JsonElement e : phoneNumbers) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("extension_id").getAsLong() != ext.get("id").getAsLong()) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("name", str(n, "name"));
            entry.add("features", n.get("features"));
            numbers.add(str(n, "number"), entry);
        }
        JsonObject o = new JsonObject();
        o.addProperty("caller_id", str(ext, "caller_id"));
        o.add("extension", ext.get("extension"));
        o.add("extension_id", ext.get("id"));
        o.addProperty("extension_name", str(ext, "name"));
        o.add("is_default", ext.get("is_default"));
        o.add("is_virtual", ext.get("is_virtual"));
        o.add("phone_number", numbers);
        return o;
    }

    private void userInfo(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject user = accessTokens.get(bearer(ex));
        if (user == null) {
            send(ex, 401, error("invalid_token", EXPIRED, null));
            return;
        }
        JsonObject own = extensionById(num(user, "extension_id"));
        JsonObject main = own;
        JsonArray all = new JsonArray();
        JsonArray numbers = new JsonArray();
        for (JsonElement e : extensions) {
            JsonObject ext = e.getAsJsonObject();
            all.add(extensionSummary(ext));
            if (main == null && ext.get("is_default").getAsInt() == 1) main = ext;
        }
        for (JsonElement e : phoneNumbers) {
            if (own == null || e.getAsJsonObject().get("extension_id").getAsLong() == own.get("id").getAsLong()) {
                numbers.add(str(e.getAsJsonObject(), "number"));
            }
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("company", str(account, "company"));
        acc.addProperty("name", str(account, "name"));
        JsonObject o = new JsonObject();
        o.addProperty("cp_session_token", Integer.toHexString(bearer(ex).hashCode()));
        for (String f : new String[]{"user_id", "avatar_url", "first_name", "last_name", "email", "direct_number", "role"}) {
            o.addProperty(f, str(user, f));
        }
        o.add("account_id", account.get("id"));
        o.add("extension_id", main == null ? JsonNull.INSTANCE : main.get("id"));
        o.add("phone_numbers", numbers);
        o.add("features", user.get("features"));
        o.add("extension", main == null ? JsonNull.INSTANCE : extensionSummary(main));
        o.add("account", acc);
        o.add("extensions", all);
        send(ex, 200, o);
    }

    /** Trades the OAuth access token for the legacy wmapi token of one extension. */
    private void wmapiToken(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        String access = bearer(ex).isEmpty() ? str(p, "access_token") : bearer(ex);
        JsonObject body = new JsonObject();
        if (!accessTokens.containsKey(access)) {
            body.addProperty("success", false);
            body.addProperty("error", EXPIRED);
            send(ex, 401, body);
            return;
        }
        long extensionId = num(p, "extension_id");
        if (extensionById(extensionId) == null) {
            body.addProperty("success", false);
            body.addProperty("error", "Extension " + str(p, "extension_id") + " not found");
            send(ex, 404, body);
            return;
        }
        String token = newToken();
        JsonObject session = new JsonObject();
        session.addProperty("extension_id", extensionId);
        session.addProperty("access_token", access);
        wmapiTokens.put(token, session);
        body.addProperty("success", true);
        body.addProperty("token", token);
        body.addProperty("extension_id", extensionId);
        send(ex, 200, body);
    }

    /** accounts/{a}/extensions/{e}; mode=full adds the device with its SIP credentials. */
    private void extension(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        JsonObject o = new JsonObject();
        o.add("id", ext.get("id"));
        o.add("extension", ext.get("extension"));
        o.addProperty("name", str(ext, "name"));
        o.addProperty("full_name", str(ext, "name"));
        o.addProperty("caller_id", str(ext, "caller_id"));
        o.addProperty("local_area_code", str(ext, "local_area_code"));
        o.addProperty("timezone", str(ext, "timezone"));
        o.add("voip_id", account.get("id"));
        o.addProperty("usage_type", ext.get("is_virtual").getAsInt() == 1 ? "virtual-fax-line" : "limited");
        o.addProperty("include_in_directory", true);
        o.addProperty("enable_outbound_calls", true);
        o.addProperty("enable_call_waiting", true);
        if ("full".equals(str(p, "mode")) && ext.has("sip")) {
            JsonObject device = new JsonObject();
            device.addProperty("id", ext.get("id").getAsLong() + 100000);
            device.addProperty("name", str(ext, "name") + " mobile");
            device.addProperty("type", "softphone");
            device.add("sip_authentication", ext.get("sip"));
            JsonObject membership = new JsonObject();
            membership.addProperty("line", 1);
            membership.add("device", device);
            o.add("device_membership", membership);
        }
        send(ex, 200, o);
    }

    private void deviceCallingInfo(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        if (ownExtension(ex, num(p, "account_id"), num(p, "extension_id")) == null) return;
        JsonObject config = deviceConfigs.get(str(p, "account_id") + "/" + str(p, "extension_id") + "/" + str(p, "device_uuid"));
        send(ex, 200, config != null ? config : callingError(422, "No calling configuration for this device", "not found in db"));
    }

    private void configureDeviceCalling(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        String mode = str(p, "call_mode");
        String key = str(p, "account_id") + "/" + str(p, "extension_id") + "/" + str(p, "device_uuid");
        JsonObject old = deviceConfigs.get(key);
        String number = str(p.has("phone_number") && p.get("phone_number").isJsonObject() ? p.getAsJsonObject("phone_number") : null, "phone_number");
        if (number.isEmpty() && old != null && old.get("phone_number").isJsonObject()) {
            number = str(old.getAsJsonObject("phone_number"), "phone_number");
        }
        if (number.equals(str(p, "remove_phone_number"))) number = "";
        if (!mode.equals("voip") && !mode.equals("cellular")) {
            send(ex, 200, callingError(422, "Invalid call mode", "call_mode must be voip or cellular"));
            return;
        }
        if (mode.equals("voip") && !ext.has("sip")) {
            send(ex, 200, callingError(422, "This extension has no device", "device required for voip mode"));
            return;
        }
        if (mode.equals("cellular") && number.isEmpty()) {
            send(ex, 200, callingError(422, "A phone number is required", "phone number required for cellular mode"));
            return;
        }
        JsonObject config = new JsonObject();
        config.add("account_id", account.get("id"));
        config.add("extension_id", ext.get("id"));
        config.addProperty("device_uuid", str(p, "device_uuid"));
        config.addProperty("device_type", str(p, "device_type"));
        config.addProperty("call_mode", mode);
        config.addProperty("screening", "true".equals(str(p, "screening")));
        config.addProperty("caller_id_mode", str(p, "caller_id_mode"));
        if (number.isEmpty()) {
            config.add("phone_number", JsonNull.INSTANCE);
        } else {
            JsonObject phone = new JsonObject();
            phone.addProperty("phone_number", number);
            phone.addProperty("is_authorized", authorized.containsKey(ext.get("id") + "/" + number));
            config.add("phone_number", phone);
        }
        deviceConfigs.put(key, config);
        send(ex, 200, config);
    }

    /** did alone: "texts" a new code to did; did and code: checks it and authorizes the number. */
    private void mobileAuthorization(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        String did = str(p, "did");
        if (!did.matches("\\+?\\d{10,15}")) {
            JsonObject fields = new JsonObject();
            fields.addProperty("did", "not a valid phone number");
            send(ex, 422, error("validation_failed", "Please enter a valid phone number", fields));
            return;
        }
        String key = ext.get("id") + "/" + did;
        JsonObject o = new JsonObject();
        o.addProperty("did", did);
        if (!p.has("code")) {
            codes.put(key, String.format("%06d", random.nextInt(1000000)));
            o.addProperty("status", "code-sent");
            send(ex, 201, o);
        } else if (str(p, "code").equals(codes.get(key))) {
            codes.remove(key);
            long id = ++nextId;
            authorized.put(key, id);
            o.addProperty("id", id);
            o.addProperty("status", "verified");
            send(ex, 201, o);
        } else {
            JsonObject fields = new JsonObject();
            fields.addProperty("code", "does not match the code sent");
            send(ex, 422, error("validation_failed", "The verification code is not valid", fields));
        }
    }

    /** Log-out: the access token and the wmapi tokens taken with it stop working. */
    private void revokeToken(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        String token = bearer(ex);
        if (accessTokens.remove(token) == null) {
            send(ex, 401, error("invalid_token", EXPIRED, null));
            return;
        }
        wmapiTokens.values().removeIf(s -> str(s, "access_token").equals(token));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- push registration

    /** Push registration of a device token; the app sends it without a token, a given one must be valid. */
    private void registerDevice(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (ex.getRequestHeaders().containsKey("Authorization") && authenticate(ex) == null) return;
        String token = str(p, "device_token");
        JsonObject reg = pushDevices.get(token);
        if (p.has("account_id") || reg == null) {
            if (token.isEmpty() || num(p, "account_id") != account.get("id").getAsLong() || extensionById(num(p, "extension_id")) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("success", false);
                o.addProperty("error", "device_token, account_id and extension_id of this account are required");
                send(ex, 422, o);
                return;
            }
        }
        if (reg == null) {
            reg = new JsonObject();
            reg.addProperty("id", ++nextId);
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) reg.add(e.getKey(), e.getValue());
        pushDevices.put(token, reg);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("device", reg);
        send(ex, 200, o);
    }

    private void unregisterDevice(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        boolean removed = pushDevices.remove(str(p, "device_token")) != null;
        JsonObject o = new JsonObject();
        o.addProperty("success", removed);
        if (!removed) o.addProperty("error", "Device is not registered");
        send(ex, removed ? 200 : 404, o);
    }

    /** The legacy WMAPI VoIP push registration: form params token (wmapi), voip_token, appVersion, device, debug, bundleIdentifier. */
    private void voip(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject o = new JsonObject();
        JsonObject session = wmapiTokens.get(str(p, "token"));
        String voipToken = str(p, "voip_token");
        if (session == null || voipToken.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("msg", session == null ? "Invalid token" : "voip_token is required");
            o.addProperty("success", "false");
            o.add("error", error);
            send(ex, session == null ? 401 : 422, o);
            return;
        }
        if (path.group(1).equals("register")) {
            JsonObject reg = p.deepCopy();
            reg.remove("token");
            reg.add("extension_id", session.get("extension_id"));
            voipDevices.put(voipToken, reg);
        } else if (voipDevices.remove(voipToken) == null) {
            JsonObject error = new JsonObject();
            error.addProperty("msg", "Device is not registered");
            o.addProperty("success", "false");
            o.add("error", error);
            send(ex, 404, o);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("voip_token", voipToken);
        data.add("extension_id", session.get("extension_id"));
        data.addProperty("registered", path.group(1).equals("register"));
        o.addProperty("success", "true");
        o.add("data", data);
        send(ex, 200, o);
    }
}
