/*
 * Robolectric tests of the call-mode, ringtone and blocked-number settings, each signed in against
 * the test server. Ringtone tests read the screen's own view model for the selected row, and a
 * shadow supplies a push token where one is needed. The call-mode tests bind a real
 * PhoneSipService into the app and register an Answers counter on the EventBus. They then wait for
 * numbered server answers, first the initial mode info and then each change, before taking the
 * next step. The @After hook closes the call-mode screen the test opened.
 */
package com.torteren.app.UI.Settings;

import static com.torteren.app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.iid.FirebaseInstanceId;

import com.torteren.app.Extra.CallHandler;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ConfigureDeviceCallingInfoResponse;
import com.torteren.app.Network.ConfigureDeviceCallingResponse;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneActivity;
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneViewModel;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.torteren.stub.ApiServer;

/** The call mode, ringtone and blocked-number jobs, signed in, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMoreJobsTest {

    @Before
    public void signIn() throws Exception {
        TestServer.signIn();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Returns the first row whose number, stripped of non-digits, ends with the given digits, or
     * -1 if none does; "+1 (555) 017-7001" becomes "15550177001", which matches "5550177001". Each
     * row must already be laid out, because an unbound position gives a null holder and a
     * NullPointerException.
     */
    private static int rowOf(RecyclerView list, String digits) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView number = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbBlockedNumber);
            if (number.getText().toString().replaceAll("\\D", "").endsWith(digits)) return i;
        }
        return -1;
    }

    /** The push service's part: the device token it issues (none is issued without Play services). */
    @Implements(FirebaseInstanceId.class)
    public static class IssuedToken {
        @Implementation
        public String getToken() {
            return "fcm-device-8";
        }
    }

    /**
     * The ViewModelProvider with the screen as owner returns the view model instance the screen
     * itself uses, so its selected position reflects what the screen loaded. The wait needs both a
     * loaded selection (0 or more) and a bound row 4; with pick below 0 nothing is tapped and the
     * screen is only read.
     */
    private static ChooseRingtoneViewModel tones(String type, int pick) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseRingtoneActivity.class).putExtra("Title", type);
        ChooseRingtoneActivity screen = Robolectric.buildActivity(ChooseRingtoneActivity.class, intent).setup().get();
        ChooseRingtoneViewModel model = new ViewModelProvider(screen).get(ChooseRingtoneViewModel.class);
        assertTrue(await(() -> model.getSelectedPosition().get() >= 0 && laidOut(screen, R.id.custom_list).findViewHolderForAdapterPosition(4) != null));
        if (pick >= 0) laidOut(screen, R.id.custom_list).findViewHolderForAdapterPosition(pick).itemView.performClick();
        return model;
    }

    @Test
    @Config(shadows = IssuedToken.class)
    public void aChosenToneIsSavedOnTheServerStoredAndShownNextTime() throws Exception {
        tones("Fax", 4);
        // Row 4 of the fax tones is expected to be saved as "Hold On" under "FaxTone" once the
        // server has accepted it.
        assertTrue(await(() -> "Hold On".equals(SharedPreferenceData.getInSharedPreference("FaxTone"))));
        // A fresh screen must load row 4 as selected again, showing that the choice was stored and
        // read back.
        assertEquals(4, tones("Fax", -1).getSelectedPosition().get());
    }

    @Test
    public void aBlockedNumberIsListedAndUnblocked() throws Exception {
        CallHandler.getInstance().blockContact("+15550177001", RuntimeEnvironment.getApplication());
        // The toast text is the only sign that blocking finished, so the test waits for one that
        // mentions "blocked".
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("blocked")));
        BlockedListActivity blocked = Robolectric.buildActivity(BlockedListActivity.class).setup().get();
        assertTrue(await(() -> laidOut(blocked, R.id.rvBlockedList).getAdapter().getItemCount() > 0 && rowOf(laidOut(blocked, R.id.rvBlockedList), "5550177001") >= 0));
        RecyclerView list = laidOut(blocked, R.id.rvBlockedList);
        // The count is taken before unblocking, so the wait below can expect exactly one row
        // fewer.
        int n = list.getAdapter().getItemCount();
        list.findViewHolderForAdapterPosition(rowOf(list, "5550177001")).itemView.findViewById(R.id.btnUnblock).performClick();
        assertTrue(await(() -> laidOut(blocked, R.id.rvBlockedList).getAdapter().getItemCount() == n - 1));
        assertEquals(-1, rowOf(laidOut(blocked, R.id.rvBlockedList), "5550177001"));
    }

    /** The answers the call-mode screen is sent on the bus, counted. */
    public static class Answers {
        public int info, change;
        public void onEvent(ConfigureDeviceCallingInfoResponse r) { info++; }
        public void onEvent(ConfigureDeviceCallingResponse r) { change++; }
    }

    /**
     * Registers the service's binder for its component name, so a bindService call for
     * PhoneSipService connects to this instance. It also grants audio recording and turns VoIP on.
     */
    private static void bindSipService() {
        Application app = RuntimeEnvironment.getApplication();
        PhoneSipService sip = Robolectric.buildService(PhoneSipService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PhoneSipService.class), sip.onBind(new Intent()));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SharedPreferenceData.putInSharedPreference("isvoipenabled", true);
    }

    /**
     * Kept in a field so leaveCallMode can close the screen even when a test fails partway.
     */
    private ActivityController<CallTypeActivity> callMode;

    /** Android destroys the call-mode screen the test leaves, which cancels what it still has under way. */
    @After
    public void leaveCallMode() {
        if (callMode != null) callMode.close();
    }

    /** Opens the call-mode screen, waits for the server's current mode and taps Gateway. */
    private CallTypeActivity gatewayChosen(Answers answers) throws Exception {
        callMode = Robolectric.buildActivity(CallTypeActivity.class).setup();
        CallTypeActivity mode = callMode.get();
        // Waiting for the first info answer ensures the server's current mode has arrived before
        // the tap, so the click is not overridden by the load.
        assertTrue(await(() -> answers.info == 1));
        mode.findViewById(R.id.gateway_call_radio).performClick();
        return mode;
    }

    @Test
    public void callModeGatewayThenVoipIsSentAndStored() throws Exception {
        bindSipService();
        // a mobile number this extension verified before (the code the server "texted" sent back)
        String did = Utility.formatPhoneNumberForApiCall("6502530001"), auth = "api.vendor.example/v4/accounts/1234567/extensions/2001/mobile-authorizations";
        // The first request makes the server record a code for the number; the second sends that
        // code back, so the number counts as verified before the screen opens.
        TestServer.post(auth, "{\"did\":\"" + did + "\"}");
        TestServer.post(auth, "{\"did\":\"" + did + "\",\"code\":\"" + ApiServer.sentCode(did) + "\"}");
        SharedPreferenceData.putInSharedPreference("my_caller_id", did);
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        try {
            CallTypeActivity mode = gatewayChosen(answers);
            // Each accepted change raises the count by one, so the counts 1 to 4 below follow the
            // four changes in order.
            assertTrue(await(() -> answers.change == 1));
            assertEquals("Gateway Call", SharedPreferenceData.getInSharedPreference("call_type"));
            assertEquals(did, SharedPreferenceData.getInSharedPreference("my_caller_id"));
            // do-not-disturb in Gateway mode: the number is removed, the switch stays on
            android.widget.Switch dnd = mode.findViewById(R.id.dnd_switch);
            dnd.performClick();
            assertTrue(await(() -> answers.change == 2));
            assertTrue(dnd.isChecked() && SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false));
            assertEquals("Gateway Call", SharedPreferenceData.getInSharedPreference("call_type"));
            dnd.performClick();
            assertTrue(await(() -> answers.change == 3));
            // Turning do-not-disturb off again must clear both the switch and the stored flag.
            assertFalse(dnd.isChecked() || SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false));
            mode.findViewById(R.id.voip_call_radio).performClick();
            assertTrue(await(() -> answers.change == 4));
            assertEquals("VoIP Call", SharedPreferenceData.getInSharedPreference("call_type"));
        } finally {
            EventBus.getDefault().unregister(answers);
        }
    }

    @Test
    public void gatewayWithoutAVerifiedNumberVerifiesTheMobileNumberFirst() throws Exception {
        bindSipService();
        SharedPreferenceData.putInSharedPreference("my_caller_id", "");
        String did = Utility.formatPhoneNumberForApiCall("6502530002");
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        try {
            CallTypeActivity mode = gatewayChosen(answers);
            // With no verified number, tapping Gateway opens a bottom sheet instead of sending a
            // change, which the zero count below confirms.
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
            ((EditText) sheet.findViewById(R.id.et_mobile)).setText("6502530002");
            sheet.findViewById(R.id.btn_done).performClick();
            // The sheet shows its code step only after the server has recorded a code for the
            // typed number.
            assertTrue(await(() -> sheet.findViewById(R.id.verify_main_lyt).getVisibility() == View.VISIBLE && ApiServer.sentCode(did) != null));
            assertEquals(0, answers.change);
            ((EditText) sheet.findViewById(R.id.password)).setText(ApiServer.sentCode(did));
            sheet.findViewById(R.id.verify_button).performClick();
            assertTrue(await(() -> answers.change == 1));
            assertEquals(did, SharedPreferenceData.getInSharedPreference("my_caller_id"));
            assertEquals("Gateway Call", SharedPreferenceData.getInSharedPreference("call_type"));
            mode.findViewById(R.id.voip_call_radio).performClick();   // the server's mode back for the other tests
            assertTrue(await(() -> answers.change == 2));
        } finally {
            EventBus.getDefault().unregister(answers);
        }
    }
}
