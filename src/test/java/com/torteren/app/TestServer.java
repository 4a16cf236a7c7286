package com.torteren.app;

import com.google.gson.JsonParser;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.ApiHost;
import com.torteren.stub.ApiServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One vendor API stand-in for the whole test JVM, and the signed-in state the sign-in leaves behind. */
public final class TestServer {

    private TestServer() {
    }

    public static synchronized String start() throws IOException {
        if (System.getProperty(ApiHost.PROPERTY) == null) {
            System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + ApiServer.start(0));
        }
        return System.getProperty(ApiHost.PROPERTY);
    }

    /** Signs alex in (OAuth token, then the wmapi token of extension 2001) and stores what LoginActivityOAuth stores. */
    public static void signIn() throws IOException {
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
}
