package com.torteren.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.ApiHost;
import com.torteren.app.Network.ServerCommunication;
import com.torteren.stub.ApiServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** One vendor API stand-in per test JVM (several URLs are fixed at first use), and the signed-in state. */
public final class TestServer {

    private TestServer() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty(ApiHost.PROPERTY) == null) {
            System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + ApiServer.start(0));
        }
    }

    /** Signs alex@torteren.test in on extension 2001 and stores what LoginActivityOAuth stores. */
    public static void signIn() throws Exception {
        start();
        HttpURLConnection page = (HttpURLConnection) new URL(ServerCommunication.getOAuthenticationUrl()
                + "&login_hint=alex@torteren.test").openConnection();
        page.setInstanceFollowRedirects(false);
        String access = page.getHeaderField("Location").replaceFirst(".*access_token=([^&]+).*", "$1");
        HttpURLConnection wmapi = (HttpURLConnection) new URL(ServerCommunication.getWMAPITokenUrl()).openConnection();
        wmapi.setDoOutput(true);
        wmapi.setRequestProperty("Authorization", "Bearer " + access);
        try (OutputStream out = wmapi.getOutputStream()) {
            out.write("extension_id=2001".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(wmapi.getInputStream())).getAsJsonObject();
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", access);
        SharedPreferenceData.putInSharedPreference("token", answer.get("token").getAsString());
        SharedPreferenceData.putInSharedPreference("voipid", "1234567");
        SharedPreferenceData.putInSharedPreference("voipphoneid", "2001");
        SharedPreferenceData.putInSharedPreference("extension", "101");
        SharedPreferenceData.putInSharedPreference("outbound_caller_id", "+15550100001");
        SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
    }

    /** Idles the main looper until done (answers come on OkHttp / IO threads), 15 s at most. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
