package com.torteren.app;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.ApiHost;
import com.torteren.stub.ApiServer;

import java.net.HttpURLConnection;
import java.net.URL;

/** One API stand-in per test JVM (several URLs are fixed at first use), and a signed-in state on it. */
public final class TestServer {

    private static String base;

    private TestServer() {
    }

    public static synchronized String start() throws Exception {
        if (base == null) {
            base = "http://127.0.0.1:" + ApiServer.start(0);
            System.setProperty(ApiHost.PROPERTY, base);
        }
        return base;
    }

    /** Takes a token from the stand-in's OAuth page for email and stores what sign-in stores for extension 101. */
    public static void signIn(String email) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(start() + "/oauth.example/?client_id=app"
                + "&response_type=token&redirect_uri=app://cb&login_hint=" + email).openConnection();
        page.setInstanceFollowRedirects(false);
        String token = page.getHeaderField("Location").replaceFirst(".*access_token=([^&]+).*", "$1");
        HttpURLConnection wmapi = (HttpURLConnection) new URL(start() + "/oauth-api.example/wmapi-token?extension_id=2001&access_token=" + token).openConnection();
        String session = new String(wmapi.getInputStream().readAllBytes(), "UTF-8").replaceFirst(".*\"token\":\"([^\"]+)\".*", "$1");
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", token);
        SharedPreferenceData.putInSharedPreference("token", session);
        SharedPreferenceData.putInSharedPreference("voipid", "1234567");
        SharedPreferenceData.putInSharedPreference("voipphoneid", "2001");
        SharedPreferenceData.putInSharedPreference("extension", "101");
        SharedPreferenceData.putInSharedPreference("messagecallerid", "+15550100001");
    }
}
