/*
 * Robolectric tests that open the main screen on its dialer tab, type on the on-screen keypad and
 * check where dialing leads for each call type stored in preferences. The outcomes checked are a
 * VoIP call screen, a platform call to a number the server supplies, a toast saying the server
 * rings back, a sign-out on an expired token, and 911 through the platform. dial sets the call
 * type and permissions, builds the activity, types the number and presses dial; the checks then
 * read started intents and toasts. Each test signs in first through TestServer, which also stores
 * the default outbound caller id.
 */
package com.torteren.app.UI.Contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.activities.CallerIdActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The dialer jobs: VoIP call and the refused empty number, gateway, call-back, invalid token, 911, caller-id strip. */
@RunWith(RobolectricTestRunner.class)
public class DialerJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by dial; tap and the intent checks read it, so dial has to run before them.
     */
    private ContactsActivity activity;
    private ActivityController<ContactsActivity> controller;

    @Before
    public void signIn() throws Exception {
        TestServer.signIn();
    }

    /**
     * Unlike TestServer.await it neither fails nor reports on timeout, leaving that to the
     * caller's assertion; the last idle delivers work queued during the final round.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialerFragment dial(String number, String callType, String... granted) throws InterruptedException {
        SharedPreferenceData.putInSharedPreference("call_type", callType);
        // Only the listed permissions are granted; the call-back test passes none.
        shadowOf(app).grantPermissions(granted);
        controller = Robolectric.buildActivity(ContactsActivity.class, new Intent().putExtra("startup_tab", R.id.nav_dialer)).setup();
        activity = controller.get();
        DialerFragment dialer = (DialerFragment) activity.active;
        type(number);
        assertEquals(number, dialer.mNumberDisplay.getText().toString());
        dialer.dial();
        // Runs what dial posted to the main looper so its toasts and started activities are there
        // to check.
        shadowOf(Looper.getMainLooper()).idle();
        return dialer;
    }

    private static final int[] DIGITS = {R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
            R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9};

    /** Taps a key the way a user does: it has to be on screen with a size. */
    private void tap(int id, boolean longPress) {
        View key = activity.findViewById(id);
        // The key's resource entry name is the failure message; a hidden or zero-sized key fails
        // here, which a plain performClick would not catch.
        assertTrue(activity.getResources().getResourceEntryName(id), key.isShown() && key.getWidth() > 0 && key.getHeight() > 0);
        if (longPress) key.performLongClick(); else key.performClick();
    }

    /** Types the number on the keypad: "+" is a long press on 0. */
    private void type(String number) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // a frame: the keypad is laid out
        for (char c : number.toCharArray()) {
            if (c == '+') tap(R.id.number_0, true);
            else tap(c == '*' ? R.id.number_star : c == '#' ? R.id.number_hash : DIGITS[c - '0'], false);
        }
    }

    @Test
    public void aDialedNumberOpensTheCallScreenAndAnEmptyOneIsRefused() throws Exception {
        DialerFragment dialer = dial("", "VoIP Call", Manifest.permission.RECORD_AUDIO);
        assertEquals(app.getString(R.string.number_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        type("5519");
        // Typing 5519, erasing one digit and typing 2 has to leave 5512, so backspace removes only
        // the last digit.
        tap(R.id.backspace, false);
        type("2");
        assertEquals("5512", dialer.mNumberDisplay.getText().toString());
        dialer.dial();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCallScreenActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("5512", call.getStringExtra("destination_number"));
    }

    @Test
    public void aGatewayCallDialsTheNumberTheSoapServiceGives() throws Exception {
        dial("+15550123402", "Gateway Call", Manifest.permission.CALL_PHONE);
        Intent[] call = new Intent[1];
        // The platform call starts only after the server answers with a number, so the test polls
        // for the next started activity.
        await(() -> (call[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        // The number comes from the server, so only its form is checked against the pattern.
        assertTrue(call[0].getData().toString(), call[0].getData().toString().matches("tel:\\+1555019\\d{4}"));
    }

    @Test
    public void aCallBackCallTellsTheUserTheServerRingsBack() throws Exception {
        dial("+15550123402", "Callback Call");
        // The toast appears once the server call returns, so the wait polls the latest toast text.
        await(() -> app.getString(R.string.recieve_call).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.recieve_call), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvalidTokenSignsTheUserOut() throws Exception {
        // The server refuses this token; the checks below expect the login screen and an emptied
        // token.
        SharedPreferenceData.putInSharedPreference("token", "expired");
        dial("+15550123402", "Gateway Call", Manifest.permission.CALL_PHONE);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.torteren.app.UI.oauthlogin.LoginActivityOAuth", next[0].getComponent().getClassName());
        assertEquals("", SharedPreferenceData.getInSharedPreference("token"));
    }

    @Test
    public void nineOneOneUsesThePlatformsCallNeverSip() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        dial("911", "VoIP Call", Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:911", call.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCallerIdChosenFromTheStripIsShownOnIt() throws Exception {
        DialerFragment dialer = dial("", "VoIP Call");
        // Before any choice, the strip shows the outbound caller id that sign-in stored.
        assertEquals("+15550100001", dialer.mCalleridTv.getText().toString());
        dialer.mCalleridMain.performClick();
        Intent choice = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallerIdActivity.class.getName(), choice.getComponent().getClassName());
        CallerIdActivity picker = Robolectric.buildActivity(CallerIdActivity.class, choice).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvCallerList);
        // Lays the list out each round until the caller ids have arrived and more than one row
        // exists.
        await(() -> { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getAdapter().getItemCount() > 1; });
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        // The choice is saved asynchronously; the wait ends once the stored id no longer ends with
        // the signed-in default.
        await(() -> !SharedPreferenceData.getInSharedPreference("outbound_caller_id").endsWith("5550100001"));
        String chosen = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        assertTrue(chosen, chosen.matches("\\+1555\\d{7}") && !chosen.endsWith("5550100001"));
        // Pausing and resuming lets the dialer refresh its strip from preferences, as it does when
        // coming back from the picker.
        controller.pause().resume();
        // Only digits are compared, so formatting the strip adds, such as spaces or dashes, does
        // not matter.
        assertEquals(chosen.replaceAll("\\D", ""), dialer.mCalleridTv.getText().toString().replaceAll("\\D", ""));
    }
}
