/*
 * Opens the privacy policy screen with the extras sign-in passes to it and presses each button.
 * Accepting starts ContactsActivity, carries SHOW_MANAGE_CALLS_DIALOG through and sets
 * isPrivacyPolicyUpdated. Rejecting starts ExitActivity and leaves the flags at initiated but not
 * updated. SplashActivity then routes the next launch back to the policy screen.
 */
package com.torteren.app.UI.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.Login.SplashActivity;
import com.torteren.app.UI.activities.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accepting the policy leads to the main screen; rejecting exits and the next launch asks again. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFlowLoginTest {

    private PrivacyPolicyFlowLogin openFromSignIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyFlowLogin.class)
                .putExtra("privacyPolicyFlowFromLogin", true).putExtra("from", "login")
                .putExtra("SHOW_MANAGE_CALLS_DIALOG", true);
        return Robolectric.buildActivity(PrivacyPolicyFlowLogin.class, intent).setup().get();
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name has to match the one the policy screen
        // writes, or the flag checks only read their defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("privacypolicySharedPref", 0);
    }

    @Test
    public void acceptOpensTheMainScreen() {
        PrivacyPolicyFlowLogin policy = openFromSignIn();
        policy.findViewById(R.id.btn_accept).performClick();
        Intent next = shadowOf(policy).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SHOW_MANAGE_CALLS_DIALOG", false));
        assertTrue(prefs().getBoolean("isPrivacyPolicyUpdated", false));
    }

    @Test
    public void rejectExitsAndTheNextLaunchAsksAgain() {
        // Tokens are stored so the splash launch at the end starts from a signed-in state and its
        // routing rests on the policy flags.
        SharedPreferenceData.putInSharedPreference("token", "wmapi-token");
        SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", "access-token");
        PrivacyPolicyFlowLogin policy = openFromSignIn();
        policy.findViewById(R.id.btn_reject).performClick();
        assertEquals(ExitActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("isPrivacyPolicyFlowInitiated", false));
        // The default is true, so this passes only if the flag was written as false, not merely
        // left unset.
        assertFalse(prefs().getBoolean("isPrivacyPolicyUpdated", true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PrivacyPolicyFlowLogin.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
