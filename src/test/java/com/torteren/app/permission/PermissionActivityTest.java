/*
 * Robolectric tests that build the permission screen with a configure-device answer in its intent,
 * check that the first permission row shows the allow label, tap the continue control and read
 * which activity starts next. continueWith does all of this and returns the class name of the
 * started activity. Each test therefore supplies only a call mode and a phone number, then checks
 * where the flow went and, in the authorized case, what was stored in shared preferences.
 */
package com.torteren.app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.ConfigureDeviceCallingInfoResponse;
import com.torteren.app.Network.chr_response_models.PhoneNumber;
import com.torteren.app.R;
import com.torteren.app.UI.Login.MobileNumberVerificationActivity;
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission screen lists its rows; continuing from it routes by the configure-device answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * Returns the class name of the activity the continue tap starts. It asserts on the way, so a
     * screen that lays out no rows or hides the continue control fails here rather than in the
     * calling test.
     */
    private String continueWith(String callMode, PhoneNumber number) {
        ConfigureDeviceCallingInfoResponse answer = new ConfigureDeviceCallingInfoResponse();
        answer.setApiSuccess(true);
        answer.setCallMode(callMode);
        answer.setPhoneNumber(number);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra("configureDeviceCallingInfoResponse", answer);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // Runs 100 ms of posted main-thread work so the RecyclerView's rows exist before
        // getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView rows = screen.findViewById(R.id.permission);
        TextView allow = rows.getChildAt(1).findViewById(R.id.button_allow);   // the first permission, under its header
        assertEquals(screen.getString(R.string.allow), allow.getText().toString());
        View continueButton = screen.findViewById(R.id.image_cancel);
        // performClick fires even on a hidden or zero-width view, so this check shows that a user
        // could actually reach the control.
        assertTrue(continueButton.isShown() && continueButton.getWidth() > 0);
        continueButton.performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void anAuthorizedCellularNumberBecomesTheCallerId() {
        PhoneNumber number = new PhoneNumber();
        number.setPhoneNumber("+12015550123");
        number.setIsAuthorized(true);
        // An authorized cellular number skips verification, and the next two assertions show it is
        // stored as the caller id with the gateway call type.
        assertEquals(PrivacyPolicyFlowLogin.class.getName(), continueWith("cellular", number));
        assertEquals("Gateway Call", SharedPreferenceData.getInSharedPreference("call_type"));
        assertEquals("+12015550123", SharedPreferenceData.getInSharedPreference("my_caller_id"));
    }

    @Test
    public void cellularWithoutAnAuthorizedNumberAsksForVerification() {
        // A null number counts as having no authorized number, so the flow goes to mobile-number
        // verification instead.
        assertEquals(MobileNumberVerificationActivity.class.getName(), continueWith("cellular", null));
    }
}
