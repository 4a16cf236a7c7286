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
    private final JsonArray users, extensions, phoneNumbers, contacts, blocked, callLogs;
    private final JsonObject phoneTypes, defaultTones;
    private final JsonArray faxes, voicemails;
    private final Map<String, JsonObject> uploads = new HashMap<>();        // upload_id -> {extension_id, bucket, policy, filename, type, pages}
    private final Map<String, byte[]> uploadBytes = new HashMap<>();        // upload_id -> the file stored
    private final Map<String, String> faxLinks = new HashMap<>();           // link token -> "fax id/extension id"
    private final Map<String, JsonObject> accessTokens = new HashMap<>();   // token -> user
    private final Map<String, JsonObject> wmapiTokens = new HashMap<>();    // token -> {extension_id, access_token}
    private final Map<String, String> codes = new HashMap<>();              // "ext/did" -> code sent
    private final Map<String, Long> authorized = new HashMap<>();           // "ext/did" -> authorization id
    private final Map<String, JsonObject> deviceConfigs = new HashMap<>();  // "acc/ext/uuid" -> config
    private final Map<String, JsonObject> pushDevices = new HashMap<>();    // device_token -> registration
    private final Map<String, JsonObject> voipDevices = new HashMap<>();    // voip_token -> registration
    private final Map<Long, JsonObject> callbacks = new HashMap<>();        // id -> integration callback
    private final Map<Long, JsonObject> listeners = new HashMap<>();        // id -> listener with its subscriptions
    private final Map<String, byte[]> avatars = new HashMap<>();            // user_id -> JPEG
    private final Map<String, byte[]> messageMedia = new HashMap<>();       // media id -> a file a message carried
    private final JsonArray messages;                                        // every message, deleted ones with deleted_at
    private final SecureRandom random = new SecureRandom();
    private long nextId = 9000;

    ApiServer(JsonObject seed) {
        account = seed.getAsJsonObject("account");
        users = seed.getAsJsonArray("users");
        extensions = seed.getAsJsonArray("extensions");
        phoneNumbers = seed.getAsJsonArray("phone_numbers");
        contacts = seed.getAsJsonArray("contacts");
        blocked = seed.getAsJsonArray("blocked");
        callLogs = seed.has("call_logs") ? seed.getAsJsonArray("call_logs") : new JsonArray();
        phoneTypes = seed.getAsJsonObject("phone_types");
        defaultTones = seed.getAsJsonObject("default_tones");
        messages = seed.has("messages") ? seed.getAsJsonArray("messages") : new JsonArray();
        faxes = array(seed, "faxes");
        voicemails = array(seed, "voicemails");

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
        String ext = "api/v4/accounts/(\\d+)/extensions/(\\d+)";
        routes.add(new Route("GET", ext + "/contacts", this::listContacts));
        routes.add(new Route("POST", ext + "/contacts", this::saveContact));
        routes.add(new Route("PUT", ext + "/contacts/(\\d+)", this::saveContact));
        routes.add(new Route("DELETE", ext + "/contacts/(\\d+)", this::deleteContact));
        routes.add(new Route("POST", "control/special/wmapi/newcontact", this::favourite));
        routes.add(new Route("POST", "control/special/wmapi/block", this::block));
        routes.add(new Route("POST", "control/special/wmapi/unblock", this::unblock));
        routes.add(new Route("POST", "control/special/wmapi/ping", this::ping));
        routes.add(new Route("POST", "control/special/wmapi/settings", this::legacySettings));
        routes.add(new Route("GET", "control/special/wmapi/phonetype", this::phoneTypes));
        routes.add(new Route("POST", "app/user/list-phone-numbers", this::listPhoneNumbers));
        routes.add(new Route("POST", "my/api/app/communicator/calls/set-caller-id", this::setCallerId));
        routes.add(new Route("GET", ext + "/integrations/events/overview", this::eventsOverview));
        routes.add(new Route("POST", ext + "/integrations/events/callbacks", this::createCallback));
        routes.add(new Route("POST", ext + "/integrations/events/listeners", this::createListener));
        routes.add(new Route("POST", ext + "/integrations/events/listeners/(\\d+)/subscriptions", this::subscribe));
        routes.add(new Route("DELETE", ext + "/integrations/events/listeners/(\\d+)", this::deleteListener));
        routes.add(new Route("POST", "services/notifications/push-notifications/get-device-tones", this::deviceTones));
        routes.add(new Route("POST", "app/device/configure-device/?", this::configureDevice));
        routes.add(new Route("POST", "app/user/remove-number-forwarding/?", this::removeForwarding));
        routes.add(new Route("(GET|PUT)", "api/v4/voip/(\\d+)/users/([^/]+)/avatar", this::avatar));
        routes.add(new Route("POST", "services/faxes/list-faxes", this::listFaxes));
        routes.add(new Route("POST", "app/communicator/fax/get-fax-link", this::faxLink));
        routes.add(new Route("GET", "files/fax/([0-9a-f]+)\\.pdf", this::faxDocument));
        routes.add(new Route("POST", "services/faxes/mark-fax-read", this::markFaxRead));
        routes.add(new Route("POST", "services/faxes/delete-fax", this::deleteFax));
        routes.add(new Route("POST", "services/media/authorize-upload", this::authorizeUpload));
        routes.add(new Route("POST", "uploads/([^/]+)", this::upload));
        routes.add(new Route("GET", "app/communicator/fax/doc2pdf", this::doc2pdf));
        routes.add(new Route("POST", "services/faxes/send-fax", this::sendFax));
        routes.add(new Route("POST", "services/voicemails/list-voicemail", this::listVoicemail));
        routes.add(new Route("GET", ext + "/voicemail/([^/]+)/download", this::voicemailAudio));
        routes.add(new Route("(DELETE|PATCH)", ext + "/voicemail/([^/]+)", this::changeVoicemail));
        routes.add(new Route("POST", "services/messages/list-conversations", this::listConversations));
        routes.add(new Route("POST", "services/messages/list-messages", this::listMessages));
        routes.add(new Route("POST", "services/messages/send-message", this::sendMessage));
        routes.add(new Route("GET", "services/messages/media/(\\d+)/([^/]+)", this::messageFile));
        routes.add(new Route("POST", "services/messages/delete-message", this::deleteMessage));
        routes.add(new Route("POST", "services/messages/delete-conversation", this::deleteConversation));
        routes.add(new Route("POST", "services/messages/mark-conversation-read", this::markConversationRead));
        routes.add(new Route("GET", "app/messaging/get-unread-counts", this::unreadCounts));
        routes.add(new Route("GET", ext + "/call-logs", this::callLogs));
        routes.add(new Route("GET", ext + "/call-logs/([^/]+)/recording/download", this::recording));
        routes.add(new Route("POST", ext + "/gateway-numbers", this::gatewayNumber));
        routes.add(new Route("GET", "control/special/wmapi/c2c", this::c2c));
        routes.add(new Route("POST", "control/special/wmapi/soap", this::soap));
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
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) return params;   // read by its handler
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String body = buf.toString(StandardCharsets.UTF_8.name()).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (body.startsWith("<")) {
            params.addProperty("xml", body);   // a SOAP envelope, read by its handler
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

    /** The extension a token speaks for: a wmapi token's own, else the user's, else the account's default. */
    private JsonObject tokenExtension(HttpExchange ex, JsonObject user) {
        JsonObject session = wmapiTokens.get(bearer(ex));
        JsonObject ext = extensionById(session != null ? num(session, "extension_id") : num(user, "extension_id"));
        for (JsonElement e : extensions) {
            if (ext == null && e.getAsJsonObject().get("is_default").getAsInt() == 1) ext = e.getAsJsonObject();
        }
        return ext;
    }

    /** The legacy WMAPI session named by the form parameter token; otherwise null after a 401 {error}. */
    private JsonObject legacySession(HttpExchange ex, JsonObject p) throws IOException {
        JsonObject session = wmapiTokens.get(str(p, "token"));
        if (session == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "Invalid token");
            send(ex, 401, o);
        }
        return session;
    }

    private static boolean isNumber(String number) {
        return number.replaceAll("[\\s().-]", "").matches("\\+?\\d{3,15}");
    }

    /** A number's digits, a 10-digit (NANP) one with its country code, for comparing numbers written differently. */
    private static String digits(String number) {
        String d = number.replaceAll("\\D", "");
        return d.length() == 10 ? "1" + d : d;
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
            // No password or consent page is involved here. The token goes straight to the seeded
            // user whose e-mail equals login_hint, or to the first seeded user when none matches.
            // An OAuth authorization server, by contrast, first has the user sign in before it
            // issues any token.
            JsonObject user = users.get(0).getAsJsonObject();
            for (JsonElement u : users) {
                if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(str(p, "login_hint"))) user = u.getAsJsonObject();
            }
            String token = newToken();
            accessTokens.put(token, user);
            // expires_in is only reported in this stub. Nothing here ever expires a token: it
            // keeps working until revokeToken removes it or the process ends. A server that
            // honours the OAuth expires_in would refuse the token once those 86400 seconds have
            // passed.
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
        o.add("route", route(ext));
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
        // cellular with its own number to remove is do-not-disturb: the number stays the device's, calls stop going to it
        boolean dnd = mode.equals("cellular") && !number.isEmpty() && number.equals(str(p, "remove_phone_number"));
        if (!dnd && number.equals(str(p, "remove_phone_number"))) number = "";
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
        if (dnd) {
            dropForwarding(ext, number);
        } else if (mode.equals("cellular")) {
            addForwarding(ext, number);
        }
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
            // No text message is sent anywhere in this stub. The six-digit code is only kept in
            // codes, keyed by "extension id/did", where sentCode reads it back for a test. A phone
            // verification service instead delivers the code to did, so only the holder of that
            // phone can learn it.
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
        o.addProperty("status", "success");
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

    // ---------------------------------------------------------------- contacts

    private JsonObject contact(long extensionId, long id) {
        for (JsonElement e : contacts) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsLong() == id && c.get("extension_id").getAsLong() == extensionId) return c;
        }
        return null;
    }

    /** The name of the extension's contact with number, else the number itself. */
    private String nameOf(long extensionId, String number) {
        for (JsonElement e : contacts) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("extension_id").getAsLong() != extensionId) continue;
            for (JsonElement n : array(c, "phone_numbers")) {
                if (digits(str(n.getAsJsonObject(), "number")).equals(digits(number))) {
                    return (str(c, "first_name") + " " + str(c, "middle_name") + " " + str(c, "last_name")).trim().replaceAll(" +", " ");
                }
            }
        }
        return number;
    }

    private static JsonObject contactOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("extension_id");
        o.remove("favorite");
        return o;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** accounts/{a}/extensions/{e}/contacts?offset&limit: one page of the extension's contacts. */
    private void listContacts(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        long offset = Math.max(0, num(p, "offset"));
        long limit = p.has("limit") ? num(p, "limit") : 25;
        if (limit < 1 || limit > 500) {
            JsonObject fields = new JsonObject();
            fields.addProperty("limit", "must be between 1 and 500");
            send(ex, 422, error("validation_failed", "Invalid limit", fields));
            return;
        }
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonElement e : contacts) {
            if (e.getAsJsonObject().get("extension_id").getAsLong() != ext.get("id").getAsLong()) continue;
            if (total++ >= offset && items.size() < limit) items.add(contactOut(e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("offset", offset);
        o.addProperty("limit", limit);
        o.add("items", items);
        send(ex, 200, o);
    }

    /** POST .../contacts creates, PUT .../contacts/{id} changes a contact; a name and valid numbers and e-mails are required. */
    private void saveContact(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        long extensionId = ext.get("id").getAsLong();
        JsonObject old = null;
        if (path.groupCount() > 2) {
            old = contact(extensionId, Long.parseLong(path.group(3)));
            if (old == null) {
                send(ex, 404, error("not_found", "Contact " + path.group(3) + " not found", null));
                return;
            }
        }
        JsonObject fields = new JsonObject();
        if ((str(p, "first_name") + str(p, "middle_name") + str(p, "last_name")).trim().isEmpty()) {
            fields.addProperty("first_name", "a first, middle or last name is required");
        }
        for (JsonElement n : array(p, "phone_numbers")) {
            if (!isNumber(str(n.getAsJsonObject(), "number"))) fields.addProperty("phone_numbers", "not a valid phone number: " + str(n.getAsJsonObject(), "number"));
        }
        for (JsonElement m : array(p, "emails")) {
            if (!str(m.getAsJsonObject(), "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fields.addProperty("emails", "not a valid e-mail address: " + str(m.getAsJsonObject(), "email"));
        }
        if (fields.size() > 0) {
            send(ex, 422, error("validation_failed", "The contact is not valid", fields));
            return;
        }
        JsonObject c = old;
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", ++nextId);
            c.addProperty("extension_id", extensionId);
            contacts.add(c);
        }
        // a field the request leaves out keeps its value (the app sends no group, prefix or suffix)
        for (String f : new String[]{"first_name", "middle_name", "last_name", "prefix", "suffix"}) {
            if (p.has(f) || old == null) c.addProperty(f, str(p, f));
        }
        for (String f : new String[]{"phone_numbers", "emails"}) {
            if (p.has(f) || old == null) c.add(f, array(p, f));
        }
        if (p.has("group") || old == null) c.add("group", p.has("group") ? p.get("group") : JsonNull.INSTANCE);
        send(ex, old == null ? 201 : 200, contactOut(c));
    }

    private void deleteContact(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        JsonObject c = contact(ext.get("id").getAsLong(), Long.parseLong(path.group(3)));
        if (c == null) {
            send(ex, 404, error("not_found", "Contact " + path.group(3) + " not found", null));
            return;
        }
        contacts.remove(c);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- legacy WMAPI (form token; errors as a 200 {error})

    /** newcontact as the app uses it: update=yes with voip_contact_id and favorite 0/1 sets the favourite flag. */
    private void favourite(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject session = legacySession(ex, p);
        if (session == null) return;
        JsonObject c = contact(num(session, "extension_id"), num(p, "voip_contact_id"));
        JsonObject o = new JsonObject();
        if (c == null || !"yes".equals(str(p, "update")) || !str(p, "favorite").matches("[01]")) {
            o.addProperty("error", c == null ? "Contact " + str(p, "voip_contact_id") + " not found"
                    : "update=yes and favorite 0 or 1 are required");
        } else {
            c.addProperty("favorite", Integer.parseInt(str(p, "favorite")));
            o.addProperty("result", "ok");
            o.addProperty("message", "voip_contact_id updated");
            o.addProperty("contact_id", c.get("id").getAsString());
        }
        send(ex, 200, o);
    }

    /** block did: a new (or the existing) blacklist entry of the session's extension. */
    private void block(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject session = legacySession(ex, p);
        if (session == null) return;
        String did = str(p, "did");
        JsonObject o = new JsonObject();
        if (!isNumber(did)) {
            o.addProperty("error", "Not a valid phone number: " + did);
            send(ex, 200, o);
            return;
        }
        JsonObject entry = null;
        for (JsonElement e : blocked) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "extension_id") == num(session, "extension_id") && digits(str(b, "pattern")).equals(digits(did))) entry = b;
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("blacklist_id", String.valueOf(++nextId));
            entry.add("extension_id", session.get("extension_id"));
            entry.addProperty("pattern", did);
            entry.addProperty("pattern_type", "exact");
            blocked.add(entry);
        }
        o.addProperty("result", "ok");
        o.addProperty("id", str(entry, "blacklist_id"));
        send(ex, 200, o);
    }

    private void unblock(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject session = legacySession(ex, p);
        if (session == null) return;
        JsonObject o = new JsonObject();
        for (JsonElement e : blocked) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "extension_id") == num(session, "extension_id") && str(b, "blacklist_id").equals(str(p, "blacklist_id"))) {
                blocked.remove(b);
                o.addProperty("result", "OK");
                send(ex, 200, o);
                return;
            }
        }
        o.addProperty("result", "ERROR");
        o.addProperty("error", "No blocked number with blacklist_id " + str(p, "blacklist_id"));
        send(ex, 200, o);
    }

    /** ping: the session's extension state the app reads, its blocked numbers. */
    private void ping(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject session = legacySession(ex, p);
        if (session == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement e : blocked) {
            if (num(e.getAsJsonObject(), "extension_id") != num(session, "extension_id")) continue;
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.remove("extension_id");
            list.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("extension_id", session.get("extension_id"));
        o.add("blacklist_numbers", list);
        send(ex, 200, o);
    }

    /** settings: the session extension's caller id, the account's numbers it may show, conference and SIP login. */
    private void legacySettings(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject session = legacySession(ex, p);
        if (session == null) return;
        JsonObject ext = extensionById(num(session, "extension_id"));
        JsonArray ids = new JsonArray();
        for (JsonElement e : phoneNumbers) ids.add(str(e.getAsJsonObject(), "number"));
        JsonObject conference = ext.has("conference") ? ext.getAsJsonObject("conference") : null;
        JsonObject sip = ext.has("sip") ? ext.getAsJsonObject("sip") : null;
        JsonObject o = new JsonObject();
        o.addProperty("name", str(ext, "name"));
        o.addProperty("caller_id", str(ext, "caller_id"));
        o.addProperty("voip_id", account.get("id").getAsString());
        o.addProperty("account_id", account.get("id").getAsString());
        o.addProperty("voip_phone_id", ext.get("id").getAsString());
        o.add("authorized_caller_id", ids);
        if (conference != null) o.addProperty("conference_id", str(conference, "id"));
        if (conference != null) o.addProperty("conference_pin", str(conference, "pin"));
        if (sip != null) o.addProperty("sip_username", str(sip, "username"));
        if (sip != null) o.addProperty("sip_password", str(sip, "password"));
        send(ex, 200, o);
    }

    /** phonetype: the contact phone types (the app asks without a token). */
    private void phoneTypes(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        send(ex, 200, phoneTypes);
    }

    // ---------------------------------------------------------------- caller ids

    /** The account's numbers by use: calling (voice), fax, messaging (sms); assigned = on the asked extension. */
    private void listPhoneNumbers(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        JsonObject o = new JsonObject();
        String[][] lists = {{"calling", "voice"}, {"fax", "fax"}, {"messaging", "sms"}};
        for (String[] list : lists) o.add(list[0], new JsonArray());
        for (JsonElement e : phoneNumbers) {
            JsonObject n = e.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("assigned", n.get("extension_id").getAsLong() == ext.get("id").getAsLong() ? 1 : 0);
            entry.add("features", n.get("features"));
            entry.addProperty("label", str(n, "name"));
            entry.add("location", n.get("location"));
            entry.addProperty("number", str(n, "number"));
            for (String[] list : lists) {
                if (n.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive(list[1]))) o.getAsJsonArray(list[0]).add(entry);
            }
        }
        send(ex, 200, o);
    }

    /** Sets the extension's outbound caller id: one of the account's numbers, or "" for a private number. */
    private void setCallerId(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        String callerId = str(p, "caller_id");
        String known = callerId.isEmpty() ? "" : null;
        for (JsonElement e : phoneNumbers) {
            if (known == null && digits(str(e.getAsJsonObject(), "number")).equals(digits(callerId))) known = str(e.getAsJsonObject(), "number");
        }
        if (known == null) {
            JsonObject fields = new JsonObject();
            fields.addProperty("caller_id", "not a number of this account");
            send(ex, 422, error("validation_failed", "Caller ID " + callerId + " is not a number of this account", fields));
            return;
        }
        ext.addProperty("caller_id", known);
        JsonObject o = new JsonObject();
        o.addProperty("message", known.isEmpty() ? "Caller ID set to private" : "Caller ID set to " + known);
        o.add("extension_id", ext.get("id"));
        o.addProperty("caller_id", known);
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- auto-reply (integration events)

    private JsonObject eventsExtension(HttpExchange ex, Matcher path) throws IOException {
        if (authenticate(ex) == null) return null;
        return ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
    }

    /** The extension's listeners, each with its callback and subscriptions. */
    private void eventsOverview(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject ext = eventsExtension(ex, path);
        if (ext == null) return;
        JsonArray items = new JsonArray();
        for (JsonObject l : listeners.values()) {
            if (num(l, "extension_id") != ext.get("id").getAsLong()) continue;
            JsonObject item = l.deepCopy();
            item.add(":callback", callbacks.get(num(l, "callback_id")));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", items.size());
        o.addProperty("offset", 0);
        o.addProperty("limit", Math.max(25, items.size()));
        o.add("items", items);
        send(ex, 200, o);
    }

    /** An APPLICATION callback; the sms-autoresponder needs a message of 1 to 800 characters. */
    private void createCallback(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject ext = eventsExtension(ex, path);
        if (ext == null) return;
        JsonObject config = p.has("config") && p.get("config").isJsonObject() ? p.getAsJsonObject("config") : new JsonObject();
        JsonObject parameters = config.has("parameters") && config.get("parameters").isJsonObject() ? config.getAsJsonObject("parameters") : new JsonObject();
        String message = str(parameters, "message");
        JsonObject fields = new JsonObject();
        if (!"APPLICATION".equals(str(p, "mode")) || str(config, "application").isEmpty()) fields.addProperty("mode", "an APPLICATION callback with config.application is required");
        if ("sms-autoresponder".equals(str(config, "application")) && (message.trim().isEmpty() || message.length() > 800)) fields.addProperty("config.parameters.message", "must be 1 to 800 characters");
        if (fields.size() > 0) {
            send(ex, 422, error("validation_failed", "The callback is not valid", fields));
            return;
        }
        JsonObject callback = new JsonObject();
        callback.addProperty("id", ++nextId);
        callback.add("voip_id", account.get("id"));
        callback.add("extension_id", ext.get("id"));
        callback.addProperty("enabled", true);
        callback.addProperty("mode", "APPLICATION");
        callback.add("config", config);
        callbacks.put(nextId, callback);
        send(ex, 201, callback);
    }

    private void createListener(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject ext = eventsExtension(ex, path);
        if (ext == null) return;
        JsonObject callback = callbacks.get(num(p, "callback_id"));
        if (callback == null || num(callback, "extension_id") != ext.get("id").getAsLong()) {
            JsonObject fields = new JsonObject();
            fields.addProperty("callback_id", "no such callback on this extension");
            send(ex, 422, error("validation_failed", "Unknown callback_id " + str(p, "callback_id"), fields));
            return;
        }
        JsonObject listener = new JsonObject();
        listener.addProperty("id", ++nextId);
        listener.add("voip_id", account.get("id"));
        listener.add("extension_id", ext.get("id"));
        listener.add("callback_id", callback.get("id"));
        listener.addProperty("created_at", System.currentTimeMillis() / 1000);
        listener.add(":subscriptions", new JsonArray());
        listeners.put(nextId, listener);
        send(ex, 201, listener);
    }

    /** Subscribes a listener of the extension to the events named by ":tags". */
    private void subscribe(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject ext = eventsExtension(ex, path);
        if (ext == null) return;
        JsonObject listener = listeners.get(Long.parseLong(path.group(3)));
        if (listener == null || num(listener, "extension_id") != ext.get("id").getAsLong()) {
            send(ex, 404, error("not_found", "Listener " + path.group(3) + " not found", null));
            return;
        }
        JsonArray tags = array(p, ":tags");
        if (tags.size() == 0) {
            JsonObject fields = new JsonObject();
            fields.addProperty(":tags", "at least one tag is required");
            send(ex, 422, error("validation_failed", "No tags to subscribe to", fields));
            return;
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", ++nextId);
        subscription.add(":tags", tags);
        listener.getAsJsonArray(":subscriptions").add(subscription);
        send(ex, 201, subscription);
    }

    /** Removes a listener, and its callback when no other listener uses it. */
    private void deleteListener(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject ext = eventsExtension(ex, path);
        if (ext == null) return;
        JsonObject listener = listeners.get(Long.parseLong(path.group(3)));
        if (listener == null || num(listener, "extension_id") != ext.get("id").getAsLong()) {
            send(ex, 404, error("not_found", "Listener " + path.group(3) + " not found", null));
            return;
        }
        listeners.remove(listener.get("id").getAsLong());
        long callbackId = num(listener, "callback_id");
        if (listeners.values().stream().noneMatch(l -> num(l, "callback_id") == callbackId)) callbacks.remove(callbackId);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- tones, call handling, avatar

    /** The tones a device registered with (register-device "tones"), the account's defaults for the types it saved none for. */
    private void deviceTones(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject reg = pushDevices.get(str(p, "device_token"));
        JsonObject saved = defaultTones.deepCopy();
        if (reg != null && reg.has("tones") && reg.get("tones").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : reg.getAsJsonObject("tones").entrySet()) saved.add(e.getKey(), e.getValue());
        }
        JsonArray tones = new JsonArray();
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            JsonObject tone = new JsonObject();
            tone.addProperty("type", e.getKey());
            tone.add("tone", e.getValue());
            tones.add(tone);
        }
        JsonObject o = new JsonObject();
        o.add("tones", tones);
        send(ex, 200, o);
    }

    /** The forwarding numbers of an extension as its incoming-call route (one rule forwarding to them). */
    private JsonObject route(JsonObject ext) {
        JsonArray items = new JsonArray();
        for (JsonElement f : array(ext, "forwarding")) {
            JsonObject item = f.getAsJsonObject().deepCopy();
            item.addProperty("type", "phone_number");
            item.addProperty("distinctive_ring", "");
            items.add(item);
        }
        JsonArray actions = new JsonArray();
        if (items.size() > 0) {
            JsonObject forward = new JsonObject();
            forward.addProperty("action", "forward");
            forward.addProperty("timeout", 20);
            forward.add("items", items);
            actions.add(forward);
        }
        JsonObject rule = new JsonObject();
        rule.add("actions", actions);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        JsonObject owner = new JsonObject();
        owner.add("id", ext.get("id"));
        owner.add("extension", ext.get("extension"));
        owner.addProperty("name", str(ext, "name"));
        JsonObject route = new JsonObject();
        route.add("id", ext.get("id"));
        route.add("extension", owner);
        route.add("rules", rules);
        return route;
    }

    private static void addForwarding(JsonObject ext, String number) {
        JsonArray forwarding = array(ext, "forwarding");
        for (JsonElement f : forwarding) {
            if (digits(str(f.getAsJsonObject(), "number")).equals(digits(number))) return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("number", number);
        f.addProperty("screening", false);
        f.addProperty("caller_id", "calling_party");
        f.addProperty("voice_tag", "");
        forwarding.add(f);
        ext.add("forwarding", forwarding);
    }

    /** Whether the extension forwarded calls to number; it no longer does. */
    private static boolean dropForwarding(JsonObject ext, String number) {
        boolean removed = false;
        JsonArray forwarding = array(ext, "forwarding");
        for (int i = forwarding.size() - 1; i >= 0; i--) {
            if (digits(str(forwarding.get(i).getAsJsonObject(), "number")).equals(digits(number))) removed = forwarding.remove(i) != null;
        }
        return removed;
    }

    /** configure-device: the token's extension rings its VoIP device, or (gateway) forwards to gateway_config.forward_to. */
    private void configureDevice(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject user = authenticate(ex);
        if (user == null) return;
        JsonObject ext = tokenExtension(ex, user);
        String mode = str(p, "mode");
        String forwardTo = str(p.has("gateway_config") && p.get("gateway_config").isJsonObject() ? p.getAsJsonObject("gateway_config") : null, "forward_to");
        JsonObject fields = new JsonObject();
        if (!mode.equals("voip") && !mode.equals("gateway")) fields.addProperty("mode", "must be voip or gateway");
        if (mode.equals("gateway") && !isNumber(forwardTo)) fields.addProperty("gateway_config.forward_to", "a valid phone number is required");
        if (fields.size() > 0) {
            send(ex, 422, error("validation_failed", "The device configuration is not valid", fields));
            return;
        }
        ext.addProperty("device_mode", mode);
        if (mode.equals("gateway")) addForwarding(ext, forwardTo);
        JsonObject o = new JsonObject();
        o.addProperty("message", "success");
        o.addProperty("mode", mode);
        o.add("extension_id", ext.get("id"));
        send(ex, 200, o);
    }

    /** Stops forwarding the extension's calls to phone_number (its route, device calling configs and authorization). */
    private void removeForwarding(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        String number = str(p, "phone_number");
        boolean removed = dropForwarding(ext, number);
        for (JsonObject config : deviceConfigs.values()) {
            JsonElement phone = config.get("phone_number");
            if (num(config, "extension_id") == ext.get("id").getAsLong() && phone.isJsonObject()
                    && digits(str(phone.getAsJsonObject(), "phone_number")).equals(digits(number))) {
                config.add("phone_number", JsonNull.INSTANCE);
                removed = true;
            }
        }
        authorized.keySet().removeIf(k -> k.startsWith(ext.get("id") + "/") && digits(k.substring(k.indexOf('/') + 1)).equals(digits(number)));
        JsonObject o = new JsonObject();
        o.addProperty("status", removed ? "success" : "error");
        o.addProperty("message", removed ? "Calls are no longer forwarded to " + number : number + " is not a forwarding number of this extension");
        send(ex, removed ? 200 : 404, o);
    }

    /** PUT: the signed-in user's new picture (base64 JPEG, at most 4 MB); GET (no token, as image loaders ask): the picture. */
    private void avatar(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject owner = null;
        for (JsonElement u : users) {
            if (!str(u.getAsJsonObject(), "user_id").isEmpty() && str(u.getAsJsonObject(), "user_id").equals(path.group(2))) owner = u.getAsJsonObject();
        }
        if (ex.getRequestMethod().equals("GET")) {
            byte[] image = owner == null ? null : avatars.get(path.group(2));
            if (image == null) {
                send(ex, 404, error("not_found", "No picture for user " + path.group(2), null));
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            return;
        }
        JsonObject user = authenticate(ex);
        if (user == null) return;
        if (owner == null || Long.parseLong(path.group(1)) != account.get("id").getAsLong()) {
            send(ex, 404, error("not_found", "User " + path.group(2) + " not found in account " + path.group(1), null));
            return;
        }
        if (owner != user) {
            send(ex, 403, error("forbidden", "Only the user may change their own picture", null));
            return;
        }
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(str(p, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        JsonObject fields = new JsonObject();
        if (image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8) fields.addProperty("image", "a base64 JPEG picture is required");
        if (image.length > 4 * 1024 * 1024) fields.addProperty("image", "the picture is larger than 4 MB");
        if (fields.size() > 0) {
            JsonObject body = error("validation_failed", str(fields, "image"), fields);
            body.addProperty("success", false);   // the app reads {success, message} from the error body too
            body.addProperty("message", str(fields, "image"));
            send(ex, 422, body);
            return;
        }
        avatars.put(path.group(2), image);
        owner.addProperty("avatar_url", "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath());
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Picture updated");
        o.addProperty("avatar_url", str(owner, "avatar_url"));
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- fax

    private JsonObject fax(long extensionId, String id) {
        for (JsonElement e : faxes) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "id").equals(id) && num(f, "extension_id") == extensionId) return f;
        }
        return null;
    }

    /** The fax named by fax_id in the extension named by account_id and extension_id; otherwise null after a 401 or 404. */
    private JsonObject ownFax(HttpExchange ex, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return null;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return null;
        JsonObject f = fax(ext.get("id").getAsLong(), str(p, "fax_id"));
        if (f == null) send(ex, 404, error("not_found", "Fax " + str(p, "fax_id") + " not found", null));
        return f;
    }

    private static JsonObject validation(String field, String message) {
        JsonObject fields = new JsonObject();
        fields.addProperty(field, message);
        return error("validation_failed", message, fields);
    }

    /** The extension's items of list (newest first), offset and limit from the request, as one page. */
    private void page(HttpExchange ex, JsonObject p, List<JsonObject> list) throws IOException {
        long offset = Math.max(0, num(p, "offset"));
        long limit = p.has("limit") ? num(p, "limit") : 25;
        if (limit < 1 || limit > 500) {
            send(ex, 422, validation("limit", "must be between 1 and 500"));
            return;
        }
        list.sort((a, b) -> Long.compare(num(b, "created_at"), num(a, "created_at")));
        JsonArray items = new JsonArray();
        for (int i = (int) offset; i < list.size() && items.size() < limit; i++) {
            JsonObject item = list.get(i).deepCopy();
            JsonObject extension = new JsonObject();
            extension.add("id", item.remove("extension_id"));
            item.add("extension", extension);
            item.remove("message_type");
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.addProperty("offset", offset);
        o.addProperty("limit", limit);
        o.add("items", items);
        send(ex, 200, o);
    }

    /** faxes/list-faxes: one page of the extension's received (fax-incoming) or sent (fax-outgoing) faxes. */
    private void listFaxes(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        String type = p.has("filters") && p.get("filters").isJsonObject() ? str(p.getAsJsonObject("filters"), "message_type") : "";
        if (!type.matches("fax-(incoming|outgoing)")) {
            send(ex, 422, validation("filters.message_type", "must be fax-incoming or fax-outgoing"));
            return;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : faxes) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "extension_id") == ext.get("id").getAsLong() && str(f, "message_type").equals(type)) list.add(f);
        }
        page(ex, p, list);
    }

    /** communicator/fax/get-fax-link: a one-fax link to its document that needs no token. */
    private void faxLink(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject f = ownFax(ex, p);
        if (f == null) return;
        String token = newToken();
        faxLinks.put(token, str(f, "id") + "/" + num(f, "extension_id"));
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/files.vendor.example/fax/" + token + ".pdf");
        send(ex, 200, o);
    }

    /** The document behind a fax link: a PDF with the fax's pages. */
    private void faxDocument(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        String link = faxLinks.get(path.group(1));
        JsonObject f = link == null ? null : fax(Long.parseLong(link.substring(link.indexOf('/') + 1)), link.substring(0, link.indexOf('/')));
        if (f == null) {
            send(ex, 404, error("not_found", "No such fax document", null));
            return;
        }
        String from = str(f.getAsJsonObject("from"), "number");
        // The PDF is generated here from the fax's id, sender number and page count, with one line
        // of text per page. The fax's own pages are never stored. The real service returns the
        // document that was actually received or sent.
        sendBytes(ex, "application/pdf", pdf("Fax " + str(f, "id") + " from " + from, (int) Math.max(1, num(f, "pages"))));
    }

    /** faxes/mark-fax-read: sets is_new of a fax of the given fax_type. */
    private void markFaxRead(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject f = ownFax(ex, p);
        if (f == null) return;
        if (!p.has("is_new") || !p.get("is_new").isJsonPrimitive() || !p.get("is_new").getAsJsonPrimitive().isBoolean()) {
            send(ex, 422, validation("is_new", "must be true or false"));
            return;
        }
        if (p.has("fax_type") && !str(p, "fax_type").equals(str(f, "message_type"))) {
            send(ex, 422, validation("fax_type", "fax " + str(f, "id") + " is " + str(f, "message_type")));
            return;
        }
        f.addProperty("is_new", p.get("is_new").getAsBoolean());
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.addProperty("is_new", f.get("is_new").getAsBoolean());
        send(ex, 200, o);
    }

    /** faxes/delete-fax: removes a fax; direction "in" or "out" must be the fax's. */
    private void deleteFax(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject f = ownFax(ex, p);
        if (f == null) return;
        String direction = str(f, "message_type").equals("fax-incoming") ? "in" : "out";
        if (!direction.equals(str(p, "direction"))) {
            send(ex, 422, validation("direction", "fax " + str(f, "id") + " is " + direction));
            return;
        }
        faxes.remove(f);
        faxLinks.values().removeIf(v -> v.equals(str(f, "id") + "/" + num(f, "extension_id")));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("id", str(f, "id"));
        send(ex, 200, o);
    }

    /** media/authorize-upload: a new upload id and the form (url, fields) the file is posted with. */
    private void authorizeUpload(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        String id = "up-" + (nextId++);
        JsonObject up = new JsonObject();
        up.add("extension_id", ext.get("id"));
        up.addProperty("bucket", "fax-media-" + account.get("id").getAsLong());
        up.addProperty("policy", newToken());
        uploads.put(id, up);
        JsonObject fields = new JsonObject();
        fields.addProperty("key", id);
        fields.addProperty("policy", str(up, "policy"));
        JsonObject o = new JsonObject();
        o.addProperty("upload_id", id);
        o.addProperty("bucket_name", str(up, "bucket"));
        o.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads.vendor.example/" + str(up, "bucket"));
        o.add("fields", fields);
        send(ex, 200, o);
    }

    /** The upload url: a multipart form with the authorized key and policy, then the file (at most 10 MB). */
    private void upload(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/form-data") || !boundary.find()) {
            send(ex, 400, error("invalid_request", "multipart/form-data expected", null));
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);   // one char a byte
        String delimiter = "--" + boundary.group(1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null, fileType = null, file = null;
        for (int at = body.indexOf(delimiter); at >= 0 && !body.startsWith("--", at + delimiter.length()); ) {
            int headEnd = body.indexOf("\r\n\r\n", at);
            int next = headEnd < 0 ? -1 : body.indexOf("\r\n" + delimiter, headEnd);
            if (next < 0) break;
            String head = body.substring(at + delimiter.length(), headEnd);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (filename.find()) {
                fileName = filename.group(1);
                fileType = contentType.find() ? contentType.group(1) : "application/octet-stream";
                file = body.substring(headEnd + 4, next);
            } else if (name.find()) {
                fields.put(name.group(1), body.substring(headEnd + 4, next));
            }
            at = next + 2;
        }
        JsonObject up = uploads.get(String.valueOf(fields.get("key")));
        if (up == null || !str(up, "bucket").equals(path.group(1)) || !str(up, "policy").equals(fields.get("policy"))) {
            send(ex, 403, error("access_denied", "The upload is not authorized", null));
            return;
        }
        if (file == null || file.isEmpty() || file.length() > 10 * 1024 * 1024) {
            send(ex, 400, validation("file", file == null || file.isEmpty() ? "a file is required" : "the file is larger than 10 MB"));
            return;
        }
        byte[] bytes = file.getBytes(StandardCharsets.ISO_8859_1);
        up.addProperty("filename", fileName);
        up.addProperty("type", fileType);
        up.addProperty("pages", pages(bytes, fileType));
        uploadBytes.put(fields.get("key"), bytes);
        ex.sendResponseHeaders(204, -1);
    }

    /** Pages of a stored file: a PDF's page objects, one for an image, else one a 3000 bytes of text. */
    private static int pages(byte[] bytes, String type) {
        if (type.equals("application/pdf")) {
            Matcher page = Pattern.compile("/Type\\s*/Page(?!s)").matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            int n = 0;
            while (page.find()) n++;
            return Math.max(1, n);
        }
        return type.startsWith("image/") ? 1 : 1 + bytes.length / 3000;
    }

    /** communicator/fax/doc2pdf: the uploaded document (bucket and key) as a new PDF upload; message.key names it. */
    private void doc2pdf(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        JsonObject up = uploads.get(str(p, "s3_key_name"));
        if (up == null || num(up, "extension_id") != ext.get("id").getAsLong() || !str(up, "bucket").equals(str(p, "s3_bucket_name"))
                || !uploadBytes.containsKey(str(p, "s3_key_name"))) {
            send(ex, 404, error("not_found", "No uploaded document " + str(p, "s3_key_name") + " in " + str(p, "s3_bucket_name"), null));
            return;
        }
        String id = "up-" + (nextId++);
        JsonObject pdf = up.deepCopy();
        pdf.addProperty("filename", str(up, "filename").replaceFirst("(\\.[^.]*)?$", ".pdf"));
        pdf.addProperty("type", "application/pdf");
        uploads.put(id, pdf);
        // Nothing is converted in this stub. The new upload holds a generated PDF whose only
        // content is the file name, repeated on as many pages as pages() counted for the source. A
        // document-to-PDF converter would render the uploaded file's actual content.
        uploadBytes.put(id, pdf(str(pdf, "filename"), (int) num(up, "pages")));
        JsonObject message = new JsonObject();
        message.addProperty("key", id);
        message.addProperty("bucket", str(up, "bucket"));
        JsonObject o = new JsonObject();
        o.add("message", message);
        send(ex, 200, o);
    }

    /** faxes/send-fax: the uploads and the text parts of media as one fax to "to", stored among the sent faxes. */
    private void sendFax(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        if (!isNumber(str(p, "to"))) {
            send(ex, 422, validation("to", "a fax number is required"));
            return;
        }
        if (!str(p, "quality").matches("high|medium|low")) {
            send(ex, 422, validation("quality", "must be high, medium or low"));
            return;
        }
        long pages = 0;
        String fileName = null;
        for (JsonElement e : array(p, "media")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject up = uploads.get(str(m, "upload_id"));
            if (!str(m, "upload_id").isEmpty()) {
                if (up == null || num(up, "extension_id") != ext.get("id").getAsLong() || !uploadBytes.containsKey(str(m, "upload_id"))) {
                    send(ex, 422, validation("media", "upload " + str(m, "upload_id") + " was not uploaded"));
                    return;
                }
                pages += num(up, "pages");
                if (fileName == null) fileName = str(up, "filename");
            } else if (str(m, "type").equals("text/plain") && !str(m, "data").isEmpty()) {
                pages += pages(java.util.Base64.getMimeDecoder().decode(str(m, "data")), "text/plain");
            }
        }
        if (pages == 0) {
            send(ex, 422, validation("media", "a document or a text is required"));
            return;
        }
        JsonObject from = new JsonObject();
        from.addProperty("number", str(p, "caller_id"));
        from.addProperty("name", str(p, "caller_name"));
        JsonObject to = new JsonObject();
        to.addProperty("number", str(p, "to"));
        to.addProperty("name", nameOf(ext.get("id").getAsLong(), str(p, "to")));
        JsonObject f = new JsonObject();
        f.addProperty("id", "fx-" + (nextId++));
        f.add("extension_id", ext.get("id"));
        f.addProperty("message_type", "fax-outgoing");
        f.addProperty("is_new", false);
        f.addProperty("created_at", System.currentTimeMillis() / 1000);
        f.add("from", from);
        f.add("to", to);
        // No number is dialled and no fax is transmitted. The fax is recorded as sent the moment
        // it is accepted, so a busy line or a failed delivery never shows up here. On a real fax
        // line either can happen after the request returns.
        f.addProperty("delivery_status", "sent");
        f.addProperty("pages", pages);
        f.addProperty("filename", fileName == null ? "memo.txt" : fileName);
        faxes.add(f);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", UUID.randomUUID().toString());
        o.addProperty("id", str(f, "id"));
        o.addProperty("pages", pages);
        send(ex, 200, o);
    }

    /** A small valid PDF: pages pages, each with the title and its number. */
    private static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[^ -~]|[()\\\\]", "") + " - page " + (i + 1) + " of " + pages + ") Tj ET";
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // ---------------------------------------------------------------- voicemail

    /** voicemails/list-voicemail: one page of the extension's voicemails, newest first. */
    private void listVoicemail(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : voicemails) {
            if (num(e.getAsJsonObject(), "extension_id") == ext.get("id").getAsLong()) list.add(e.getAsJsonObject());
        }
        page(ex, p, list);
    }

    /** The voicemail named in the path (accounts/{a}/extensions/{e}/voicemail/{id}); otherwise null after a 401 or 404. */
    private JsonObject ownVoicemail(HttpExchange ex, Matcher path) throws IOException {
        if (authenticate(ex) == null) return null;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return null;
        for (JsonElement e : voicemails) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "id").equals(path.group(3)) && num(v, "extension_id") == ext.get("id").getAsLong()) return v;
        }
        send(ex, 404, error("not_found", "Voicemail " + path.group(3) + " not found", null));
        return null;
    }

    /** .../voicemail/{id}/download: the message as a WAV (8 kHz, 8-bit mono tone) of its duration. */
    private void voicemailAudio(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject v = ownVoicemail(ex, path);
        if (v == null) return;
        int rate = 8000, n = rate * (int) Math.max(1, num(v, "duration"));
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        // The audio is a 440 Hz test tone lasting the voicemail's duration (at least 1 s), not
        // anyone's speech. For example, a duration of 12 gives 96000 samples after the 44-byte
        // header. The real download returns the recorded message.
        for (int i = 0; i < n; i++) wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        sendBytes(ex, "audio/wav", wav.array());
    }

    /** DELETE removes the voicemail; PATCH sets its is_new. */
    private void changeVoicemail(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject v = ownVoicemail(ex, path);
        if (v == null) return;
        if (ex.getRequestMethod().equals("DELETE")) {
            voicemails.remove(v);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            send(ex, 200, o);
            return;
        }
        if (!p.has("is_new") || !p.get("is_new").isJsonPrimitive() || !p.get("is_new").getAsJsonPrimitive().isBoolean()) {
            send(ex, 422, validation("is_new", "must be true or false"));
            return;
        }
        v.addProperty("is_new", p.get("is_new").getAsBoolean());
        JsonObject o = v.deepCopy();
        o.remove("extension_id");
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- messaging

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The message as the API shows it: without the server's own deleted_at. */
    private static JsonObject shown(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("deleted_at");
        if (!o.has("old_id")) o.addProperty("old_id", "");   // messages kept from before the current API carry their old id
        return o;
    }

    /** The extension's messages (deleted ones only when deleted is true), newest first. */
    private List<JsonObject> messagesOf(long extensionId, boolean deleted) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "extension_id") == extensionId && m.has("deleted_at") == deleted) list.add(m);
        }
        list.sort((a, b) -> Long.compare(num(b, "created_at"), num(a, "created_at")));
        return list;
    }

    private static boolean unread(JsonObject m) {
        return str(m, "direction").equals("in") && num(m, "read_at") <= 0;
    }

    /** The extension's messaging (sms) numbers. */
    private List<String> numbersOf(long extensionId) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : phoneNumbers) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("extension_id").getAsLong() == extensionId && str(n, "features").contains("\"sms\"")) list.add(str(n, "number"));
        }
        return list;
    }

    /** Conversations of the extension, the newest last message first, with totals and unread counts. */
    private void listConversations(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        Map<String, JsonObject> conversations = new java.util.LinkedHashMap<>();
        for (JsonObject m : messagesOf(ext.get("id").getAsLong(), false)) {
            JsonObject c = conversations.get(str(m, "conversation_id"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", str(m, "conversation_id"));
                JsonArray mine = new JsonArray();
                for (String n : numbersOf(ext.get("id").getAsLong())) mine.add(n);
                c.add("my_numbers", mine);
                c.add("account_numbers", mine.deepCopy());
                c.addProperty("total", 0);
                c.addProperty("unread_messages", 0);
                c.add("last_message", shown(m));
                conversations.put(str(m, "conversation_id"), c);
            }
            c.addProperty("total", num(c, "total") + 1);
            if (unread(m)) c.addProperty("unread_messages", num(c, "unread_messages") + 1);
        }
        List<JsonObject> all = new ArrayList<>(conversations.values());
        int offset = (int) Math.max(0, num(p, "offset"));
        int limit = p.has("limit") ? (int) num(p, "limit") : 25;
        JsonArray items = new JsonArray();
        for (int i = offset; i < all.size() && items.size() < limit; i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("offset", offset);
        o.addProperty("limit", limit);
        o.addProperty("total", all.size());
        o.addProperty("total_filtered", all.size());
        o.add("items", items);
        send(ex, 200, o);
    }

    /** A page of messages: filters conversation_id {in}, updated_after (seconds), deleted "only"; newest first. */
    private void listMessages(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        JsonObject filters = p.has("filters") && p.get("filters").isJsonObject() ? p.getAsJsonObject("filters") : new JsonObject();
        JsonElement in = filters.has("conversation_id") && filters.get("conversation_id").isJsonObject()
                ? filters.getAsJsonObject("conversation_id").get("in") : filters.get("conversation_id");
        List<String> conversations = new ArrayList<>();
        if (in != null && in.isJsonArray()) for (JsonElement c : in.getAsJsonArray()) conversations.add(c.getAsString());
        else if (in != null && !in.isJsonNull()) conversations.add(in.getAsString());
        long after = filters.has("updated_after") ? num(filters, "updated_after") : -1;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject m : messagesOf(ext.get("id").getAsLong(), str(filters, "deleted").equals("only"))) {
            if (!conversations.isEmpty() && !conversations.contains(str(m, "conversation_id"))) continue;
            if (after >= 0 && Math.max(num(m, "updated_at"), num(m, "deleted_at")) <= after) continue;
            matching.add(m);
        }
        int offset = (int) Math.max(0, num(p, "offset"));
        int limit = p.has("limit") ? (int) num(p, "limit") : 25;
        JsonArray items = new JsonArray();
        for (int i = offset; i < matching.size() && items.size() < limit; i++) items.add(shown(matching.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("total", matching.size());
        o.add("items", items);
        send(ex, 200, o);
    }

    /** The messaging error body, answered with 200 as the app reads it from a success. */
    private static JsonObject messagingError(String message, JsonObject errors) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    /** Stores an outgoing message (into the conversation named, or the one with the same numbers, or a new one). */
    private void sendMessage(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        long extensionId = ext.get("id").getAsLong();
        JsonArray to = p.has("to") && p.get("to").isJsonArray() ? p.getAsJsonArray("to") : new JsonArray();
        JsonArray media = p.has("media") && p.get("media").isJsonArray() ? p.getAsJsonArray("media") : new JsonArray();
        JsonObject errors = new JsonObject();
        List<String> recipients = new ArrayList<>();
        for (JsonElement n : to) {
            if (n.isJsonNull() || !isNumber(n.getAsString())) errors.addProperty("to", "to value is invalid");
            else recipients.add(digits(n.getAsString()));
        }
        if (recipients.isEmpty()) errors.addProperty("to", "to value is invalid");
        boolean ownFrom = false;
        for (String n : numbersOf(extensionId)) ownFrom |= digits(n).equals(digits(str(p, "from")));
        if (!ownFrom) errors.addProperty("from", "from is not a messaging number of this extension");
        if (str(p, "text").isEmpty() && media.size() == 0) errors.addProperty("text", "a text or a media file is required");
        String conversationId = str(p, "conversation_id");
        if (!conversationId.isEmpty() && messagesOfConversation(extensionId, conversationId).isEmpty()) {
            errors.addProperty("conversation_id", "conversation " + conversationId + " not found");
        }
        if (errors.size() > 0) {
            send(ex, 200, messagingError("The message was not sent", errors));
            return;
        }
        if (conversationId.isEmpty()) {
            java.util.Collections.sort(recipients);
            for (JsonObject m : messagesOf(extensionId, false)) {
                if (participants(m).equals(recipients)) conversationId = str(m, "conversation_id");
            }
            if (conversationId.isEmpty()) conversationId = String.valueOf(nextId++);
        }
        JsonArray storedMedia = new JsonArray();
        for (JsonElement e : media) {
            JsonObject f = e.getAsJsonObject();
            String name = str(f, "filename");
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(str(f, "data"));
            String type = mediaType(name);
            String id = String.valueOf(nextId++);
            messageMedia.put(id, bytes);
            JsonObject m = new JsonObject();
            m.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/services.telco.example/messages/media/" + id + "/" + name);
            m.addProperty("type", type);
            m.addProperty("size", bytes.length);
            m.addProperty("filename", name);
            m.addProperty("has_thumbnail", type.startsWith("image/"));
            storedMedia.add(m);
        }
        JsonArray toList = new JsonArray();
        for (JsonElement n : to) {
            JsonObject r = new JsonObject();
            r.addProperty("number", n.getAsString());
            r.addProperty("read_at", 0);
            r.addProperty("delivered_at", now());
            // No text message leaves this server. Each recipient is marked delivered at the time
            // of sending, and the message is only appended to messages. Carrier delivery, on the
            // other hand, can take time or fail for a given number.
            r.addProperty("delivery_status", "delivered");
            toList.add(r);
        }
        JsonObject m = new JsonObject();
        m.addProperty("message_id", "m" + nextId++);
        m.addProperty("text", str(p, "text"));
        m.addProperty("conversation_id", conversationId);
        m.addProperty("type", storedMedia.size() > 0 ? "mms" : "sms");
        m.addProperty("tag", str(p, "tag"));
        m.addProperty("from", str(p, "from"));
        m.addProperty("read_at", now());
        m.add("media", storedMedia);
        m.add("to", toList);
        m.addProperty("created_at", now());
        m.addProperty("updated_at", now());
        m.addProperty("direction", "out");
        m.addProperty("extension_id", extensionId);
        messages.add(m);
        send(ex, 200, shown(m));
    }

    private static String mediaType(String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        return ext.matches("jpe?g|png|gif") ? "image/" + ext.replace("jpg", "jpeg")
                : ext.matches("mp3|m4a|aac|wav|amr|3gp") ? "audio/" + ext : ext.matches("mp4") ? "video/mp4" : "application/" + (ext.isEmpty() ? "octet-stream" : ext);
    }

    /** messages/media/{id}/{name}: the bytes of a file a sent message carried, at the url its message names. */
    private void messageFile(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        byte[] bytes = messageMedia.get(path.group(1));
        if (bytes == null) {
            send(ex, 404, error("not_found", "No such message file", null));
            return;
        }
        sendBytes(ex, mediaType(path.group(2)), bytes);
    }

    private List<JsonObject> messagesOfConversation(long extensionId, String conversationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messagesOf(extensionId, false)) {
            if (str(m, "conversation_id").equals(conversationId)) list.add(m);
        }
        return list;
    }

    /** The other numbers of a message (its recipients and sender less the extension's own), sorted digits. */
    private List<String> participants(JsonObject m) {
        List<String> own = new ArrayList<>();
        for (String n : numbersOf(num(m, "extension_id"))) own.add(digits(n));
        List<String> list = new ArrayList<>();
        List<String> all = new ArrayList<>();
        all.add(str(m, "from"));
        for (JsonElement t : array(m, "to")) all.add(str(t.getAsJsonObject(), "number"));
        for (String n : all) {
            if (!own.contains(digits(n)) && !list.contains(digits(n))) list.add(digits(n));
        }
        java.util.Collections.sort(list);
        return list;
    }

    private void deleteMessage(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        for (JsonObject m : messagesOf(ext.get("id").getAsLong(), false)) {
            if (str(m, "message_id").equals(str(p, "message_id"))) {
                m.addProperty("deleted_at", now());
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                send(ex, 200, o);
                return;
            }
        }
        send(ex, 404, error("not_found", "Message " + str(p, "message_id") + " not found", null));
    }

    private void deleteConversation(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        List<JsonObject> list = messagesOfConversation(ext.get("id").getAsLong(), str(p, "conversation_id"));
        if (list.isEmpty()) {
            send(ex, 404, error("not_found", "Conversation " + str(p, "conversation_id") + " not found", null));
            return;
        }
        for (JsonObject m : list) m.addProperty("deleted_at", now());
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        send(ex, 200, o);
    }

    /** Marks the conversation's incoming messages read at read_at (seconds; now when absent). */
    private void markConversationRead(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        List<JsonObject> list = messagesOfConversation(ext.get("id").getAsLong(), str(p, "conversation_id"));
        if (list.isEmpty()) {
            send(ex, 404, error("not_found", "Conversation " + str(p, "conversation_id") + " not found", null));
            return;
        }
        long readAt = num(p, "read_at") > 0 ? num(p, "read_at") : now();
        int marked = 0;
        for (JsonObject m : list) {
            if (unread(m)) {
                m.addProperty("read_at", readAt);
                m.addProperty("updated_at", now());
                marked++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("marked", marked);
        send(ex, 200, o);
    }

    /** The extension's new items of a list (of one message_type when type is not empty). */
    private static int countNew(JsonArray list, JsonObject ext, String type) {
        int n = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "extension_id") == ext.get("id").getAsLong() && str(o, "is_new").equals("true")
                    && (type.isEmpty() || str(o, "message_type").equals(type))) n++;
        }
        return n;
    }

    /** Unread incoming messages, new voicemails and new received faxes of the extension. */
    private void unreadCounts(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, num(p, "account_id"), num(p, "extension_id"));
        if (ext == null) return;
        int unread = 0;
        for (JsonObject m : messagesOf(ext.get("id").getAsLong(), false)) if (unread(m)) unread++;
        JsonObject o = new JsonObject();
        o.addProperty("messages", unread);
        o.addProperty("voicemails", countNew(voicemails, ext, ""));
        o.addProperty("faxes", countNew(faxes, ext, "fax-incoming"));
        o.add("voip_phone_id", ext.get("id"));
        send(ex, 200, o);
    }

    // ---------------------------------------------------------------- call logs, gateway and call-back calls

    /** v4 call-logs: the extension's logs, newest first; filters[start_time] "gt:N"/"lt:N"/"N" (epoch s), offset and limit. */
    private void callLogs(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        String filter = str(p, "filters[start_time]");
        Matcher f = Pattern.compile("(gt:|lt:)?(\\d+)").matcher(filter);
        if (!filter.isEmpty() && !f.matches()) {
            JsonObject fields = new JsonObject();
            fields.addProperty("filters[start_time]", "expected gt:<epoch>, lt:<epoch> or <epoch>");
            send(ex, 422, error("validation_failed", "Invalid start_time filter: " + filter, fields));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : callLogs) {
            JsonObject log = e.getAsJsonObject();
            long start = num(log, "start_time_epoch");
            if (num(log, "extension_id") != ext.get("id").getAsLong()) continue;
            if (!filter.isEmpty()) {
                long at = Long.parseLong(f.group(2));
                if ("gt:".equals(f.group(1)) ? start <= at : "lt:".equals(f.group(1)) ? start >= at : start != at) continue;
            }
            found.add(log);
        }
        found.sort((a, b) -> Long.compare(num(b, "start_time_epoch"), num(a, "start_time_epoch")));
        long offset = Math.max(0, num(p, "offset")), limit = num(p, "limit") < 0 ? 25 : num(p, "limit");
        JsonArray items = new JsonArray();
        for (int i = (int) offset; i < found.size() && items.size() < limit; i++) {
            JsonObject log = found.get(i), item = new JsonObject();
            for (String name : new String[]{"id", "caller_id", "called_number", "direction", "type", "call_duration", "start_time_epoch"}) {
                item.add(name, log.get(name));
            }
            item.addProperty("start_time", java.time.Instant.ofEpochSecond(num(log, "start_time_epoch")).toString());
            item.addProperty("call_recording_url", log.has("recording") && log.get("recording").getAsBoolean()
                    ? "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath() + "/" + str(log, "id") + "/recording/download" : null);
            JsonObject extension = new JsonObject();
            extension.add("id", ext.get("id"));
            extension.add("extension", ext.get("extension"));
            extension.addProperty("name", str(ext, "name"));
            item.add("extension", extension);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("filters", filter);
        o.addProperty("offset", offset);
        o.addProperty("limit", limit);
        o.addProperty("total", found.size());
        o.add("items", items);
        send(ex, 200, o);
    }

    /** A recorded call's audio: a mono 8 kHz WAV as long as the call (at most 3 s), its tone taken from the log id. */
    private void recording(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        JsonObject log = null;
        for (JsonElement e : callLogs) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "id").equals(path.group(3)) && num(l, "extension_id") == ext.get("id").getAsLong()) log = l;
        }
        if (log == null || !log.has("recording") || !log.get("recording").getAsBoolean()) {
            send(ex, 404, error("not_found", "No recording for call " + path.group(3), null));
            return;
        }
        int rate = 8000, samples = (int) Math.min(3, Math.max(1, num(log, "call_duration"))) * rate;
        double hz = 300 + Math.abs(str(log, "id").hashCode() % 600);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        // The recording is a synthetic 16-bit sine tone capped at 3 seconds. Its pitch, between
        // 300 and 899 Hz, comes from the log id's hash, so different calls sound different. The
        // real recording download returns the call's actual audio, at its full length.
        for (int i = 0; i < samples; i++) wav.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, wav.capacity());
        ex.getResponseBody().write(wav.array());
    }

    /** Logs an outgoing call of the extension (a gateway or call-back call the server set up). */
    private void logOutgoing(long extensionId, String from, String to) {
        JsonObject log = new JsonObject();
        log.addProperty("id", UUID.randomUUID().toString());
        log.addProperty("extension_id", extensionId);
        log.addProperty("caller_id", from);
        log.addProperty("called_number", to);
        log.addProperty("direction", "out");
        log.addProperty("type", "call");
        log.addProperty("call_duration", 0);
        log.addProperty("start_time_epoch", System.currentTimeMillis() / 1000);
        callLogs.add(log);
    }

    /** A gateway number that reaches destination: the account's gateway prefix and a slot tied to the call; null for a bad number. */
    private String gateway(JsonObject ext, String callerNumber, String destination) {
        if (!isNumber(destination)) return null;
        logOutgoing(ext.get("id").getAsLong(), callerNumber.isEmpty() ? str(ext, "caller_id") : callerNumber, destination);
        return String.format("+1555019%04d", ++nextId % 10000);
    }

    /** v4 gateway-numbers {caller_number, destination_number}: the number to dial natively. */
    private void gatewayNumber(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        if (authenticate(ex) == null) return;
        JsonObject ext = ownExtension(ex, Long.parseLong(path.group(1)), Long.parseLong(path.group(2)));
        if (ext == null) return;
        String number = gateway(ext, str(p, "caller_number"), str(p, "destination_number"));
        if (number == null) {
            JsonObject fields = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add("Not a valid phone number: " + str(p, "destination_number"));
            fields.add("destination_number", messages);
            send(ex, 422, error("validation_failed", messages.get(0).getAsString(), fields));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("number", number);
        o.addProperty("did", str(p, "destination_number"));
        send(ex, 200, o);
    }

    /** The click-to-call: the server rings the extension's caller id, then dest; {number, did, name} or {error}. */
    private void c2c(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        JsonObject session = legacySession(ex, p);
        if (session == null) return;
        JsonObject ext = extensionById(num(session, "extension_id"));
        JsonObject o = new JsonObject();
        String dest = str(p, "dest").trim();   // a "+" the app leaves unencoded arrives as a space
        if (!isNumber(dest)) {
            o.addProperty("error", "Not a valid phone number: " + dest);
        } else {
            // No phone rings in this stub. The click-to-call is only written to the call log with
            // zero duration, and the extension's caller id and dest are echoed back. The real
            // service calls the extension's number first and then connects dest.
            logOutgoing(ext.get("id").getAsLong(), str(ext, "caller_id"), dest);
            o.addProperty("number", str(ext, "caller_id"));
            o.addProperty("did", dest);
            o.addProperty("name", str(ext, "name"));
        }
        send(ex, 200, o);
    }

    /** The SOAP service (getEZDialURL, c2cCall): answers "OK:<number>" or "ERROR:<reason>" in a SOAP 1.1 envelope. */
    private void soap(HttpExchange ex, Matcher path, JsonObject p) throws IOException {
        String method = null, result;
        Map<String, String> args = new HashMap<>();
        try {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            org.w3c.dom.Node body = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(str(p, "xml").getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            for (org.w3c.dom.Node n = body == null ? null : body.getFirstChild(); n != null && method == null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element)) continue;
                method = n.getLocalName();
                for (org.w3c.dom.Node a = n.getFirstChild(); a != null; a = a.getNextSibling()) {
                    if (a instanceof org.w3c.dom.Element) args.put(a.getLocalName(), a.getTextContent().trim());
                }
            }
        } catch (Exception e) {
            method = null;
        }
        String action = String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        if (method == null || !("urn:wmapi#" + method).equals(action) || !(method.equals("getEZDialURL") || method.equals("c2cCall"))) {
            soapAnswer(ex, 500, "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>Unknown method " + method + " (SOAPAction " + action + ")</faultstring></SOAP-ENV:Fault>");
            return;
        }
        JsonObject session = wmapiTokens.get(args.getOrDefault("token", ""));
        JsonObject ext = session == null ? null : extensionById(num(session, "extension_id"));
        String number = args.getOrDefault("number", "");
        if (ext == null) {
            result = "ERROR:INVALID_TOKEN";
        } else if (!isNumber(number)) {
            result = "ERROR:INVALID_NUMBER";
        } else if (method.equals("getEZDialURL")) {
            result = "OK:" + gateway(ext, str(ext, "caller_id"), number);
        } else {
            // As in c2c, nothing is dialled here. The call is only logged, and "OK:" with the
            // extension's caller id is returned. The real c2cCall sets up an actual call between
            // the two numbers.
            logOutgoing(ext.get("id").getAsLong(), str(ext, "caller_id"), number);
            result = "OK:" + str(ext, "caller_id");
        }
        soapAnswer(ex, 200, "<ns1:" + method + "Response xmlns:ns1=\"urn:wmapi\"><return>" + result + "</return></ns1:" + method + "Response>");
    }

    private static void soapAnswer(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>"
                + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
