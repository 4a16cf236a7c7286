/*
 * Robolectric tests drive the mobile-number verification screen against a local HTTP server
 * started once for the class. The first test gets an access token from the OAuth redirect and
 * seeds the account and extension ids. It then types a number and waits until the server has
 * recorded a code for it. A wrong code must leave the caller id empty, and the right code must
 * store it and start the privacy-policy screen. The second test clears the number awaiting
 * verification, taps skip and checks the confirmation dialog's message and positive button against
 * the string resources.
 */
package com.torteren.app.UI.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ServerCommunication;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin;
import com.torteren.stub.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** Send a code to a mobile number, a wrong code is refused, the right one becomes the caller id; skipping asks first. */
@RunWith(RobolectricTestRunner.class)
public class MobileNumberVerificationActivityTest {

    /**
     * Runs once before any test in the class, so both tests rely on the server already listening
     * when they make their requests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        com.torteren.app.TestServer.start();
    }

    /**
     * Polls the condition and runs the main looper's queued work between checks, so callbacks
     * posted to the main thread (such as network results) get delivered. It sleeps 20 ms per round
     * and gives up silently after 15000 ms, which is at most about 750 rounds; it asserts nothing,
     * so each caller checks the outcome itself afterwards.
     */
    private static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneBecomesTheCallerId() throws Exception {
        // The login hint is appended with "&", so the OAuth URL must already carry a query string.
        HttpURLConnection page = (HttpURLConnection) new URL(ServerCommunication.getOAuthenticationUrl()
                + "&login_hint=alex@torteren.test").openConnection();
        // Without this the connection would follow the redirect, and the Location header read next
        // would come from the final response instead of the redirect.
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        // Splitting on "=" or "&" turns "cb?code=abc&state=1" into ["cb?code", "abc", "state",
        // "1"], so index 1 is the first query parameter's value; this works only while the token
        // is the first parameter and contains neither character.
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", redirect.split("=|&")[1]);
        SharedPreferenceData.putInSharedPreference("voipid", "1234567");
        SharedPreferenceData.putInSharedPreference("voipphoneid", "2001");

        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found.
        MobileNumberVerificationActivity screen = Robolectric.buildActivity(MobileNumberVerificationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.mobile)).setText("6502530000");
        screen.findViewById(R.id.confirm).performClick();
        // The server records sent codes under this formatted number, so the lookup matches only if
        // the screen formats the typed digits "6502530000" to the same string.
        String did = Utility.formatPhoneNumberForApiCall("(650) 253-0000");
        // Both conditions are needed: a recorded code alone could be seen before the screen has
        // hidden its progress and switched to the code step.
        await(() -> ApiServer.sentCode(did) != null && !screen.findViewById(R.id.loadingProgress).isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.verify_layout).getVisibility());
        String code = ApiServer.sentCode(did);
        assertNotNull(code);

        ((EditText) screen.findViewById(R.id.otp)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.next).performClick();
        await(() -> screen.findViewById(R.id.loadingProgress).getVisibility() != View.VISIBLE);
        // The expected value is the empty string, so a refused code must not write the caller id,
        // and no earlier step may have set it.
        assertEquals("", SharedPreferenceData.getInSharedPreference("my_caller_id"));

        ((EditText) screen.findViewById(R.id.otp)).setText(code);
        screen.findViewById(R.id.next).performClick();
        await(() -> SharedPreferenceData.getInSharedPreference("my_caller_id").length() > 0);
        // The stored caller id is the verified number in the "+1" form, not the digits as typed.
        assertEquals("+16502530000", SharedPreferenceData.getInSharedPreference("my_caller_id"));
        // Starting the next screen is awaited on its own, because it may happen after the caller
        // id has been written.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PrivacyPolicyFlowLogin.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipAsksBeforeGoingOnWithoutANumber() throws Exception {
        PhoneApplication.setNumberForVerification("");   // no code awaited: the screen opens on the number step
        MobileNumberVerificationActivity screen = Robolectric.buildActivity(MobileNumberVerificationActivity.class).setup().get();
        View skip = screen.findViewById(R.id.skip);
        assertTrue(skip.isShown());
        skip.performClick();
        // Robolectric returns the most recently shown dialog; the cast fails if skip shows a
        // different kind of dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Compares with string resources, so the test follows any text changes made in the
        // resources.
        assertEquals(screen.getString(R.string.skip_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(screen.getString(R.string.yes_skip), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
