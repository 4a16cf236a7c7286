/*
 * Robolectric tests that deliver fax and voicemail pushes to GcmIntentService and check that a
 * notification is posted only when the matching screen is not in the foreground. Before each test,
 * signIn signs in with TestServer, stores the preview preference as false and clears every
 * notification, so each test starts with no notifications. push builds the RemoteMessage and hands
 * it straight to a newly set-up service. sentFaxesOnServer counts the server's outgoing faxes so
 * the sent list on screen can be compared with it. Notifications are looked up by id on the
 * shadowed NotificationManager: 1672 for faxes and 1673 for voicemails.
 */
package com.torteren.app.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.TestServer;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.UI.Voicemail.VoiceMailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Fax (notify_type 3) and voicemail (notify_type 2) pushes handed to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class FaxVoicemailPushJobsTest {

    /**
     * The test application context, used to reach the notification service below.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager is what the tests read to find notifications posted under a given
     * id.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void signIn() throws Exception {
        // Runs before every test so each push and each screen works against a signed-in session.
        TestServer.signIn();
        // Stored before every test so each push sees the same value of this preference.
        SharedPreferenceData.putInSharedPreference("SHOW_NOTIFICATION_PREVIEW", false);
        // Without this, a notification left over from an earlier test could defeat the checks that
        // none is posted while a screen is shown.
        notifications.cancelAll();
    }

    /**
     * The "data" entry is always added, while "all_data" is added only when it is non-null.
     * setupService creates the service, and onMessageReceived then runs on the calling test
     * thread.
     */
    private static void push(String data, String allData) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app").addData("data", data);
        if (allData != null) message.addData("all_data", allData);
        Robolectric.setupService(GcmIntentService.class).onMessageReceived(message.build());
    }

    /**
     * Asks list-faxes for up to 500 outgoing faxes of extension 2001 and returns the size of the
     * "items" array in the reply.
     */
    private static int sentFaxesOnServer() throws Exception {
        return JsonParser.parseString(TestServer.post("services.vendor.example/faxes/list-faxes", "{\"account_id\":1234567,\"extension_id\":2001,"
                + "\"limit\":500,\"filters\":{\"message_type\":\"fax-outgoing\"}}")).getAsJsonObject().getAsJsonArray("items").size();
    }

    @Test
    public void aFaxStatusRefreshesTheShownSentListAndANewFaxNotifiesOnceTheScreenIsLeft() throws Exception {
        // setup() creates, starts and resumes the activity, so the fax screen is in the foreground
        // for the first push.
        ActivityController<FaxActivity> screen = Robolectric.buildActivity(FaxActivity.class).setup();
        // The views are held in one-element arrays because the lambda below can only capture
        // effectively final locals, but it can still write into an array.
        SwipeRefreshLayout[] refresh = new SwipeRefreshLayout[1];
        RecyclerView[] sent = new RecyclerView[1];
        // If no FaxSentFragment is found, both arrays stay null and the await below fails with a
        // NullPointerException.
        screen.get().getSupportFragmentManager().getFragments().forEach(f -> {
            if (f instanceof com.torteren.app.fragments.FaxSentFragment) {
                refresh[0] = f.getView().findViewById(R.id.swipeRefreshLayout);
                sent[0] = f.getView().findViewById(R.id.lv_messages);
            }
        });
        // The count is taken before the send, so once the first refresh finishes the list must
        // show exactly this many faxes.
        int before = sentFaxesOnServer();
        // Waits until the refresh spinner has stopped and the adapter holds the server's count.
        assertTrue(TestServer.await(() -> !refresh[0].isRefreshing() && sent[0].getAdapter().getItemCount() == before));
        // a fax goes out meanwhile; its delivery status is pushed while the fax screen is shown
        TestServer.post("services.vendor.example/faxes/send-fax", "{\"to\":\"15550123488\",\"account_id\":1234567,\"extension_id\":2001,"
                + "\"quality\":\"high\",\"caller_id\":\"15550100002\",\"media\":[{\"upload_id\":\"\",\"type\":\"text/plain\",\"data\":\"SGVsbG8=\"}]}");
        // This status push carries "all_data" with a delivery status, and the shown list is
        // expected to refresh and pick up the fax sent just above.
        push("{\"alert\":\"Fax delivered\",\"notify_type\":\"3\",\"from_did\":\"15550123488\"}",
                "{\"delivery_message\":\"Delivered\",\"delivery_status\":\"sent\",\"notify_type\":3,\"uid\":\"x\"}");
        // For example, with 4 sent faxes before the send, the list must reach 5.
        assertTrue(TestServer.await(() -> sent[0].getAdapter().getItemCount() == before + 1));
        // While the fax screen is resumed, the status push must not post the fax notification.
        assertNull(shadowOf(notifications).getNotification(1672));
        // a received fax after the user left the fax screen: a notification that opens it
        screen.pause();
        push("{\"alert\":\"SNS - New fax\",\"notify_type\":\"3\",\"uid\":\"fx-77\",\"from_did\":\"15550123466\"}", null);
        // Polled because the notification may be posted after onMessageReceived returns.
        assertTrue(TestServer.await(() -> shadowOf(notifications).getNotification(1672) != null));
        Notification fax = shadowOf(notifications).getNotification(1672);
        assertEquals("You received a Fax", shadowOf(fax).getContentTitle().toString());
        // Only the end of the text is checked: it must end with the sender's last seven digits,
        // whatever comes before them.
        assertTrue(shadowOf(fax).getContentText().toString().endsWith("0123466"));
        // The pending intent must target FaxActivity, so tapping the notification opens the fax
        // screen.
        assertEquals(FaxActivity.class.getName(), shadowOf(fax.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aVoicemailNotifiesOnlyAwayFromTheVoicemailScreenAndOpensIt() throws Exception {
        // The same payload is pushed twice, once with the screen resumed and once after it is
        // paused.
        String voicemail = "{\"alert\":\"New voicemail\",\"notify_type\":\"2\",\"from\":\"15550123455\",\"badge\":2}";
        ActivityController<VoiceMailActivity> screen = Robolectric.buildActivity(VoiceMailActivity.class).setup();
        push(voicemail, null);
        // While the voicemail screen is resumed, no voicemail notification is posted.
        assertNull(shadowOf(notifications).getNotification(1673));
        screen.pause();
        // This push is not awaited, so the notification is expected to exist as soon as
        // onMessageReceived returns.
        push(voicemail, null);
        Notification shown = shadowOf(notifications).getNotification(1673);
        assertEquals("You received a Voicemail", shadowOf(shown).getContentTitle().toString());
        // tapping it opens the main screen on its voicemail tab, which shows the voicemail screen
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // Starts the main screen with the intent stored in the notification's pending intent, as a
        // tap would.
        ContactsActivity main = Robolectric.buildActivity(ContactsActivity.class, tap).setup().get();
        // The main screen must go on to start VoiceMailActivity.
        assertEquals(VoiceMailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
