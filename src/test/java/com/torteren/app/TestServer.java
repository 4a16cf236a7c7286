package com.torteren.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.ApiHost;
import com.torteren.stub.ApiServer;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** One API stand-in a test JVM (several URLs are fixed at first use), and the signed-in state. */
public final class TestServer {

    private static String base;

    private TestServer() {
    }

    public static synchronized String start() throws Exception {
        if (base == null) {
            base = System.getProperty(ApiHost.PROPERTY);
            if (base == null) {
                base = "http://127.0.0.1:" + ApiServer.start(0);
                System.setProperty(ApiHost.PROPERTY, base);
            }
        }
        return base;
    }

    /** Signs alex@ in through the stand-in's OAuth page and stores what the sign-in stores. */
    public static void signIn() throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(start() + "/oauth.telco.example/?client_id=t&response_type=token"
                + "&redirect_uri=app://oauth&login_hint=alex@torteren.test").openConnection();
        page.setInstanceFollowRedirects(false);
        String access = page.getHeaderField("Location").replaceAll(".*access_token=([^&]+).*", "$1");
        HttpURLConnection wmapi = (HttpURLConnection) new URL(start() + "/oauth-api.telco.example/wmapi-token").openConnection();
        wmapi.setDoOutput(true);
        try (OutputStream out = wmapi.getOutputStream()) {
            out.write(("access_token=" + access + "&extension_id=2001").getBytes(StandardCharsets.UTF_8));
        }
        String token;
        try (InputStream in = wmapi.getInputStream()) {
            token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("token").getAsString();
        }
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", access);
        SharedPreferenceData.putInSharedPreference("token", token);
        SharedPreferenceData.putInSharedPreference("voipid", "1234567");
        SharedPreferenceData.putInSharedPreference("voipphoneid", "2001");
        SharedPreferenceData.putInSharedPreference("extension", "101");
        SharedPreferenceData.putInSharedPreference("outbound_caller_id", "+15550100001");
        SharedPreferenceData.putInSharedPreference("my_caller_id", "+15550100001");
        SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
    }

    /** A JSON POST to the stand-in with the signed-in token, as the server's own answer. */
    public static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(start() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until done (at most 15 s). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        boolean ok;   // asked once a round: what held may change before a second ask
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ok;
    }

    /**
     * Pulls the refresh layout down as a finger does: it starts a pull only when the list it holds
     * shows its top (it throws when it holds no list), then tells its listener.
     */
    public static void pull(SwipeRefreshLayout refresh) throws Exception {
        if (refresh.canChildScrollUp()) throw new AssertionError("the list does not show its top");
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
