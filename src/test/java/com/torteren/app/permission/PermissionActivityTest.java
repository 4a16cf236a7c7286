package com.torteren.app.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Network.ConfigureDeviceCallingInfoResponse;
import com.torteren.app.Network.chr_response_models.PhoneNumber;
import com.torteren.app.UI.Login.MobileNumberVerificationActivity;
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: continuing from the permission screen routes by the configure-device answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private String continueWith(String callMode, PhoneNumber number) {
        ConfigureDeviceCallingInfoResponse answer = new ConfigureDeviceCallingInfoResponse();
        answer.setApiSuccess(true);
        answer.setCallMode(callMode);
        answer.setPhoneNumber(number);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra("configureDeviceCallingInfoResponse", answer);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        screen.onCancel();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void anAuthorizedCellularNumberBecomesTheCallerId() {
        PhoneNumber number = new PhoneNumber();
        number.setPhoneNumber("+12015550123");
        number.setIsAuthorized(true);
        assertEquals(PrivacyPolicyFlowLogin.class.getName(), continueWith("cellular", number));
        assertEquals("Gateway Call", SharedPreferenceData.getInSharedPreference("call_type"));
        assertEquals("+12015550123", SharedPreferenceData.getInSharedPreference("my_caller_id"));
    }

    @Test
    public void cellularWithoutAnAuthorizedNumberAsksForVerification() {
        assertEquals(MobileNumberVerificationActivity.class.getName(), continueWith("cellular", null));
    }
}
