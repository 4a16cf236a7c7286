/*
 * Drives OAuth sign-in from launch to the next screen against the local test server. openSignIn
 * lets SplashActivity pick the screen it starts and builds LoginActivityOAuth from that intent.
 * signInOnThePage fetches the page's authorize URL directly and passes the redirect it answers
 * with to the WebView's client. await then idles the main looper until the app's background work
 * shows. One test signs in a user with a single extension and checks the stored preferences, the
 * next screen and the push registration. The other signs in a user with two extensions and picks
 * the first.
 */
package com.torteren.app.UI.oauthlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.UI.Login.SplashActivity;
import com.torteren.app.permission.PermissionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Jobs 2 and 3: sign-in from the launcher against the vendor API stand-in. The OAuth page's part
 * is played by handing the WebViewClient the redirect the stand-in's authorize URL answers with.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityOAuthTest {

    /**
     * Runs once before any test in the class, so both tests share one server and whatever state
     * earlier calls leave on it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        com.torteren.app.TestServer.start();
    }

    private static LoginActivityOAuth openSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivityOAuth.class, next).setup().get();
    }

    /** What the OAuth page does once the user signs in: redirects to redirect_uri with a token. */
    private static void signInOnThePage(LoginActivityOAuth login, String email) throws Exception {
        WebView webView = login.findViewById(R.id.webView);
        // The hint is appended with '&', so the loaded URL must already carry a query string; the
        // server uses it to decide which user signs in.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()
                + "&login_hint=" + email).openConnection();
        // Redirects are not followed, so the Location header carrying redirect_uri and the token
        // can be read and handed to the client instead of being fetched.
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
    }

    /**
     * Polls for up to 15 seconds, idling the main looper every 20 ms so posted callbacks run; on
     * timeout it returns quietly, and the caller's next assertion is what fails.
     */
    private static void await(Activity activity, java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Intent awaitNext(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so the first non-null
        // one must be kept in the one-element array the lambda writes to.
        Intent[] next = new Intent[1];
        await(activity, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.torteren.app.UI.Settings.SettingsMoreJobsTest.IssuedToken.class)
    public void signInStoresTheExtensionAndShowsThePermissionScreen() throws Exception {
        com.torteren.app.TestServer.signIn(); // the push server forgets the device first: it starts unregistered
        // registered answers non-null only when the server already knows the token, so
        // unregistering runs only then and the test starts from no registration.
        if (registered("fcm-device-8") != null) {
            com.torteren.app.TestServer.post("services.acme-voice.example/notifications/push-notifications/unregister-device", "{\"device_token\":\"fcm-device-8\"}");
        }
        // Cleared so the assertions below can pass only on values this sign-in writes.
        SharedPreferenceData.clearPrefs();
        LoginActivityOAuth login = openSignIn();
        Thread.sleep(300); // the page's start wipes the stores in the background first
        signInOnThePage(login, "alex@torteren.test");
        Intent next = awaitNext(login);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("configureDeviceCallingInfoResponse"));
        assertEquals("2001", SharedPreferenceData.getInSharedPreference("voipphoneid"));
        assertEquals("1234567_101x0", SharedPreferenceData.getInSharedPreference("sipusername"));
        assertTrue(SharedPreferenceData.getInSharedPreference("outbound_caller_id").startsWith("+1555"));
        assertEquals(32, SharedPreferenceData.getInSharedPreference("token").length());
        // the device is registered for message pushes: the server knows its token by account and extension
        String[] device = new String[1];
        // The device is registered after sign-in finishes, so the server is polled rather than
        // asked once.
        await(login, () -> (device[0] = registered("fcm-device-8")) != null);
        // The patterns accept each id quoted or unquoted, and \b keeps 1234567 or 2001 from
        // matching as the prefix of a longer number.
        assertTrue(device[0], device[0].matches(".*\"account_id\":\"?1234567\\b.*") && device[0].matches(".*\"extension_id\":\"?2001\\b.*"));
    }

    /** The push server's record of a device token (register-device with the token alone answers it), null if none. */
    private static String registered(String token) {
        try {
            // Any exception from the post is taken to mean the token is not registered.
            return com.torteren.app.TestServer.post("services.acme-voice.example/notifications/push-notifications/register-device", "{\"device_token\":\"" + token + "\"}");
        } catch (Exception notRegistered) {
            return null;
        }
    }

    @Test
    public void aUserWithSeveralExtensionsPicksOne() throws Exception {
        LoginActivityOAuth login = openSignIn();
        Thread.sleep(300);
        signInOnThePage(login, "owner@torteren.test");
        RecyclerView list = login.findViewById(R.id.extensions_recyclerview);
        // The extensions panel turns visible once the server lists several extensions, so the list
        // is read only after that.
        await(login, () -> login.findViewById(R.id.main_lyt_extensions).getVisibility() == View.VISIBLE);
        // Robolectric runs no real layout pass here, so the list is measured and laid out at 1000
        // by 1000 by hand; only then does position 0 have a bound view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is expected to be extension 2001, as the preference checks below require.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitNext(login);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", SharedPreferenceData.getInSharedPreference("voipphoneid"));
        assertTrue(SharedPreferenceData.getInSharedPreference("outbound_caller_id").startsWith("+1555"));
    }
}
