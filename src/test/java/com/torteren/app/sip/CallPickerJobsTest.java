/*
 * Robolectric tests for what the call screen does once a call is connected: picking a number for
 * an added call from the recent-calls tab, the contacts tab or the search screen, refusing a fifth
 * call leg, and accepting a pushed call from its notification. Each test uses a SipCallingJobsTest
 * instance whose startService and stopService run around every test here. Its dial, push, status,
 * leg and runUntil helpers come from that instance, so the SIP service and the registration
 * watcher are shared through it. Picker results are handed back with receiveResult, because
 * Robolectric does not deliver an activity's result to the activity that started it.
 */
package com.torteren.app.sip;

import static com.torteren.app.sip.SipCallingJobsTest.click;
import static com.torteren.app.sip.SipCallingJobsTest.leg;
import static com.torteren.app.sip.SipCallingJobsTest.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.model.CallData;
import com.torteren.app.viper.view.AddCallActivity;
import com.torteren.app.viper.view.SearchContactsActivity;

import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The number pickers the call screen opens (add call's tabs and search), the call limit, accept from the notification. */
@RunWith(RobolectricTestRunner.class)
public class CallPickerJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SipCallingJobsTest sip = new SipCallingJobsTest();

    @Before
    public void startService() {
        sip.startService();
    }

    @After
    public void stopService() {
        sip.stopService();
    }

    /** The row at position, scrolled into view and laid out. */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // Waits until an adapter is attached and holds at least position + 1 items; for example,
        // position 3 needs getItemCount() to be 4.
        sip.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // A measure and layout pass inside a fixed 480x800 box makes the RecyclerView bind view
        // holders. Without it, findViewHolderForAdapterPosition finds nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String picked(Activity picker) {
        // A picker returns the chosen number as the data URI of its result intent, and toString
        // gives the number text back.
        return shadowOf(picker).getResultIntent().getData().toString();
    }

    @Test
    public void addCallPicksFromRecentCallsContactsAndSearch() throws Exception {
        // Makes the contacts tab list server contacts, which matches the contact saved below with
        // CONTACT_SERVER.
        SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts");
        ContactsProfile contact = new ContactsProfile();
        contact.setEscapedName("Quilla Picker");
        contact.setContactFrom(ContactsProvider.CONTACT_SERVER);
        PhoneProfile phone = new PhoneProfile();
        phone.setNumber("(555) 010-7321");
        contact.setPhones(new ArrayList<>(List.of(phone)));
        ContactsProvider.getInstance().saveContactInDB(app, contact);
        // Saves an outgoing recent call stamped with the current time in seconds, so the
        // recent-calls tab has a row for 5550107654.
        RecentCallProvider.getInstance(app).saveRecentCall(new CallData(null, "" + System.currentTimeMillis() / 1000, "3", "", "5550107654", "OUTGOING", "0"));

        NewCallScreenActivity screen = sip.dial("2005");
        // A status such as 0:01 through 0:09 means the call timer is running, so the call is
        // connected.
        sip.runUntil(() -> status(screen).matches("0:0[1-9]"));
        click(screen, R.id.llAddCall);
        // The add-call picker's intent is reused below, so each tab is tried on a freshly built
        // AddCallActivity.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;

        // the recent-calls tab
        AddCallActivity add = Robolectric.buildActivity(AddCallActivity.class, pick).setup().get();
        List<CallData> recents = RecentCallProvider.getInstance(app).getAllRecentsCalls();
        int r = 0;
        while (!"5550107654".equals(recents.get(r).getCaller_id())) r++;
        row(add.findViewById(R.id.contact_list), r).itemView.performClick();
        assertEquals("5550107654", picked(add));

        // the contacts tab
        add = Robolectric.buildActivity(AddCallActivity.class, pick).setup().get();
        ((ViewPager) add.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Runs the page-change work so the contacts tab's list exists before row looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        Cursor contacts = ContactsProvider.getInstance().fetchAllServerContacts(app);
        int c = 0;
        while (!"Quilla Picker".equals(ContactsProvider.getInstance().getProfile(contacts, c).getEscapedName())) c++;
        row(add.findViewById(R.id.contacts), c).itemView.findViewById(R.id.contact_item).performClick();
        // The contact was saved as (555) 010-7321 and comes back with its punctuation stripped, as
        // 5550107321.
        assertEquals("5550107321", picked(add));

        // the search field opens the search screen with what was typed
        add = Robolectric.buildActivity(AddCallActivity.class, pick).setup().get();
        EditText field = add.findViewById(R.id.et_search_contacts);
        field.setText("Quilla");
        // Tapping the search field starts the search screen for a result, carrying the typed text,
        // rather than filtering the list in place.
        field.performClick();
        Intent search = shadowOf(add).getNextStartedActivityForResult().intent;
        SearchContactsActivity found = Robolectric.buildActivity(SearchContactsActivity.class, search).setup().get();
        row(found.findViewById(R.id.contacts), 0).itemView.findViewById(R.id.contact_item).performClick();
        assertEquals("5550107321", picked(found));
        // Passes the search screen's result to the add-call screen, which then returns the same
        // number as its own result.
        shadowOf(add).receiveResult(search, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        assertEquals("5550107321", picked(add));

        // the call screen calls the picked number
        shadowOf(screen).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The call screen starts a new leg to the picked number. runUntil forwards the service
        // intents that place that leg.
        sip.runUntil(() -> SipService.getActiveSipAccount().getActiveCalls().values().stream()
                .anyMatch(call -> "5550107321".equals(call.getCallerNumber())));
        click(screen, R.id.imgHangUp);
    }

    /** Four legs (three merged into a conference one by one): a fifth is refused with the code's message. */
    @Test
    public void aFifthCallIsRefused() throws Exception {
        NewCallScreenActivity screen = sip.dial("2005");
        sip.runUntil(() -> status(screen).matches("0:0[1-9]"));
        // Numbers 2021 to 2023 are each added, connected and merged into one conference. 2024
        // would be the fifth call and is only offered.
        for (String number : new String[]{"2021", "2022", "2023", "2024"}) {
            click(screen, R.id.llAddCall);
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(number)));
            // Stops after offering the fifth number, since it is expected to be refused rather
            // than connected.
            if (number.equals("2024")) break;
            sip.runUntil(() -> leg(number) != null && leg(number).getState() == VOIP_CALL_STATE.CONNECTED
                    && screen.findViewById(R.id.llMergeCall).isEnabled());
            click(screen, R.id.llMergeCall);
            // After a merge, the account holds only the conference entry, and add-call is enabled
            // again for the next number.
            sip.runUntil(() -> SipService.getActiveSipAccount().getActiveCalls().size() == 1
                    && screen.findViewById(R.id.llAddCall).isEnabled());
        }
        sip.runUntil(() -> "Sorry you can't exceed 5 calls!!".equals(ShadowToast.getTextOfLatestToast()));
        // The conference holds 2005 plus 2021 to 2023, four legs in all, which shows the refused
        // number never joined it.
        assertEquals(4, ((ConferenceCall) SipService.getActiveSipAccount().getActiveCalls().get(ConferenceCall.CONFERENCE_CALL_ID)).getSipCalls().size());
    }

    @Test
    public void acceptOnTheIncomingNotificationConnectsThePushedCall() throws Exception {
        sip.register("s3cret");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        sip.push(SipCallingJobsTest.call("5550105555", null));
        // A full-screen intent on the service's foreground notification shows that the pushed call
        // is ringing.
        sip.runUntil(() -> shadowOf(sip.service.get()).getLastForegroundNotification().fullScreenIntent != null);
        // the notification's accept button
        PendingIntent accept = PendingIntent.getActivity(app, 1, new Intent(app, NewCallScreenActivity.class)
                .setAction("ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Looks up the accept PendingIntent with request code 1 and FLAG_NO_CREATE. The lookup
        // returns null unless the notification registered that intent, so this also proves the
        // button exists.
        ActivityController<NewCallScreenActivity> controller = Robolectric.buildActivity(NewCallScreenActivity.class, shadowOf(accept).getSavedIntent()).setup();
        NewCallScreenActivity screen = controller.get();
        // the screen relaunches itself (singleTop: paused, new intent, resumed) with the tapped button
        controller.pause().newIntent(shadowOf(screen).getNextStartedActivity()).resume();
        sip.runUntil(() -> status(screen).matches("0:0[1-9]"));
        // The pushed caller is at the top of the call stack, so accept connected the pushed call
        // rather than placing a new one.
        assertEquals("5550105555", SipService.getActiveSipAccount().getActiveCallStack().peek().getCallerNumber());
        click(screen, R.id.imgHangUp);
        // Hanging up the only call finishes the screen.
        sip.runUntil(screen::isFinishing);
    }
}
