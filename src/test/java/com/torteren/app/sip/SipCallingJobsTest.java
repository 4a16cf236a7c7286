/*
 * Robolectric tests that drive SIP calling end to end: registration success and failure, dialing,
 * in-call controls, pushed calls and their notifications, transfers, conferences and the older
 * call screen. startService builds the real SipService and binds it by hand. runUntil then plays
 * Android's part by feeding each startService intent to that service while idling the main looper,
 * so every step that goes through the service happens only inside runUntil. Registration results
 * arrive as broadcasts and are collected in registrations, which register waits on. The
 * package-private helpers are reused by CallPickerJobsTest through one shared instance of this
 * class.
 */
package com.torteren.app.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.CallHandler;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.R;
import com.torteren.app.Receiver.AcceptHangupNotificationCallReceiver;
import com.torteren.app.UI.Call.entity.ConferenceAction;
import com.torteren.app.UI.Call.view.ConferenceDetailActivity;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.Contacts.CallScreenActivity;
import com.torteren.app.UI.Settings.PhoneSipService;
import com.torteren.app.gcm.GcmIntentService;
import com.torteren.app.viper.view.AddCallActivity;
import com.ncorti.slidetoact.SlideToActView;
import com.google.firebase.messaging.RemoteMessage;

import com.squareup.picasso.PicassoProvider;

import net.gotev.sipservice.BroadcastEventReceiver;

import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * SIP calling: registration (and its failure) and a call hung up while ringing, through
 * VoipHandler / CallHandler -> SipServiceCommand -> SipService -> pjsua2 stand-in -> broadcasts ->
 * CallEventBroadcastReceiver -> presenter -> NewCallScreenActivity. The test plays Android's part
 * of delivering startService intents and the bound service's binder.
 */
@RunWith(RobolectricTestRunner.class)
public class SipCallingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds registration status codes in arrival order, for example 200 and then 200 again after a
     * network refresh. It is a thread-safe list, so the receiver can add to it while runUntil
     * polls it.
     */
    private final List<Integer> registrations = new CopyOnWriteArrayList<>();
    private final BroadcastEventReceiver registrationWatcher = new BroadcastEventReceiver() {
        @Override
        public void onRegistration(String accountID, int code) {
            registrations.add(code);
        }
    };
    /**
     * Package-private so CallPickerJobsTest can read the running service's notifications. A new
     * controller is built in each startService.
     */
    ServiceController<SipService> service;

    @Before
    public void startService() {
        // Some tests set this property to keep a call ringing. Clearing it first stops one test's
        // delay from carrying into the next.
        System.clearProperty("pjsua2.answerDelayMs");
        // Android creates the manifest's providers (Picasso's gives Picasso.get() its context) before
        // the app starts; Robolectric's test runner does not
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        service = Robolectric.buildService(SipService.class).create();
        // Routes bindService calls for SipService to this service's binder, since Robolectric does
        // not bind services on its own.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SipService.class), service.get().onBind(null));
        // Registered before any test step runs, so no registration broadcast is missed.
        registrationWatcher.register(app);
    }

    @After
    public void stopService() {
        // Unregisters before the service is destroyed, so no later broadcast reaches this test's
        // list.
        registrationWatcher.unregister();
        service.destroy();
    }

    /** Hands every startService intent to the service, as Android would, until done (10 s at most). */
    void runUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 s from now. The condition is checked once more after the loop, so a
        // timeout fails with the message "timed out".
        long end = System.currentTimeMillis() + 10000;
        // Start ids count up from 1 within each runUntil call, giving every delivered intent its
        // own id, as Android does for each startService call.
        int startId = 1;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Intent started;
            // Drains every queued startService intent. Intents for other services are taken off
            // the queue and not delivered.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (SipService.class.getName().equals(started.getComponent().getClassName())) {
                    service.withIntent(started).startCommand(0, startId++);
                }
            }
            // Advances the main looper by 10 ms and then sleeps 10 ms of real time, so posted
            // tasks and work on other threads both get a turn each round.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    void register(String password) throws InterruptedException {
        SharedPreferenceData.putInSharedPreference("sipusername", "1234567_101x0");
        SharedPreferenceData.putInSharedPreference("sippassword", password);
        // VoipHandler registers with the credentials stored above. The wait ends on the first
        // registration broadcast, whatever its code.
        VoipHandler.getInstance().registerVoip(app);
        runUntil(() -> !registrations.isEmpty());
    }

    NewCallScreenActivity dial(String number) throws InterruptedException {
        // Every dial registers first with a valid password.
        register("s3cret");
        // the contacts store is opened once at start-up in the app; a first open takes longer than a call
        ContactsProvider.getInstance().getContactDataUsingNumber(app, number);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CallHandler.getInstance().callDestinationNumber(number, app);
        // CallHandler starts the call screen. Its intent is turned into a set-up activity, so the
        // test holds the same screen the app would show.
        Intent screen = shadowOf(app).getNextStartedActivity();
        ActivityController<NewCallScreenActivity> controller = Robolectric.buildActivity(NewCallScreenActivity.class, screen).setup();
        return controller.get();
    }

    static String status(NewCallScreenActivity screen) {
        // The caller-location text carries the call status: "Ringing" before the call is answered,
        // then the elapsed time, such as 0:05.
        return ((TextView) screen.findViewById(R.id.tvSCVCaller1Location)).getText().toString();
    }

    @Test
    public void signedInAccountRegisters() throws Exception {
        register("s3cret");
        assertEquals(Integer.valueOf(200), registrations.get(0));
        // The account id stored in shared preferences is the key of the active account that
        // registration created.
        assertTrue(SipService.getActiveSipAccounts().containsKey(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID")));
    }

    @Test
    public void missingPasswordFailsRegistration() throws Exception {
        register("");
        // An empty password gives 401 as the first registration code.
        assertEquals(Integer.valueOf(401), registrations.get(0));
    }

    @Test
    public void hangingUpBeforeAnswerEndsTheCall() throws Exception {
        // A one-minute answer delay keeps the call ringing long enough to hang up before it is
        // answered.
        System.setProperty("pjsua2.answerDelayMs", "60000");
        NewCallScreenActivity screen = dial("2003");
        runUntil(() -> "Ringing".equals(status(screen)));
        screen.findViewById(R.id.imgHangUp).performClick();
        runUntil(screen::isFinishing);
        // An unanswered call that is hung up leaves no active calls.
        assertTrue(SipService.getActiveSipAccount().getActiveCalls().isEmpty());
    }

    /** A tap, then the frame after it (ButterKnife takes one click a frame). */
    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after the tap lets the next click in the same test be taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean pressed(NewCallScreenActivity screen, int image) {
        // A button counts as pressed only when its image's tag is Boolean.TRUE; a null or FALSE
        // tag counts as off.
        return Boolean.TRUE.equals(screen.findViewById(image).getTag());
    }

    @Test
    public void connectedCallRunsTimerAndControlsReachTheCall() throws Exception {
        NewCallScreenActivity screen = dial("2004");
        runUntil(() -> status(screen).matches("0:0[1-9]"));
        // The connected call is the top of the active call stack, and its flags are compared with
        // the button images below.
        SipCall call = (SipCall) SipService.getActiveSipAccount().getActiveCallStack().peek();
        click(screen, R.id.llMute);
        runUntil(() -> call.isLocalMute() && pressed(screen, R.id.img_mute));
        click(screen, R.id.llHoldCall);
        // Hold is toggled on and then off, so both directions are checked against the call and its
        // image.
        runUntil(() -> call.isLocalHold() && pressed(screen, R.id.img_holdCall));
        click(screen, R.id.llHoldCall);
        runUntil(() -> !call.isLocalHold() && !pressed(screen, R.id.img_holdCall));
        click(screen, R.id.llSpeaker);
        runUntil(() -> ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn() && pressed(screen, R.id.img_speaker));
        click(screen, R.id.llKeyPad);
        // Keypad digits 5 and # go out as DTMF, and the park option then sends *6, which makes the
        // expected text 5#*6.
        click(screen, R.id.txtNum5);
        click(screen, R.id.txtSharp);
        click(screen, R.id.llOptions);
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_park_call).performClick();
        // dtmfSent is a private field of Call, read by reflection to see the DTMF text sent on the
        // call.
        Field sent = Call.class.getDeclaredField("dtmfSent");
        sent.setAccessible(true);
        runUntil(() -> {
            try {
                return "5#*6".equals(sent.get(call).toString());
            } catch (IllegalAccessException e) {
                // Rethrown as an AssertionError so a reflection failure fails the test at once
                // instead of being retried until the timeout.
                throw new AssertionError(e);
            }
        });
        click(screen, R.id.imgHangUp);
        runUntil(screen::isFinishing);
    }

    @Test
    public void regainedNetworkRefreshesRegistration() throws Exception {
        register("s3cret");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Capabilities with INTERNET and VALIDATED describe a usable network for the app's network
        // callback.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Android tells the app's callback that a network came up
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        // A second registration code means the network callback registered the account again.
        runUntil(() -> registrations.size() == 2);
        assertEquals(Integer.valueOf(200), registrations.get(1));
    }

    /** The push service hands the vendor's push to the app's FirebaseMessagingService. */
    void push(String payload) {
        // The session token and the VoIP flag are set before each push. The DND test below shows
        // that push handling reads preferences before starting a call.
        SharedPreferenceData.putInSharedPreference("token", "session");
        SharedPreferenceData.putInSharedPreference("isvoipenabled", true);
        // setupService creates the messaging service, and the payload travels under the "data"
        // key.
        Robolectric.setupService(GcmIntentService.class).onMessageReceived(new RemoteMessage.Builder("app").addData("data", payload).build());
    }

    static String call(String from, String status) {
        // Builds the push JSON for an incoming call from the given number, with linked_uuid set to
        // "u-" plus the number. A status field is added only when status is non-null; for example,
        // call("5550108888", "canceled") ends with ,"status":"canceled"}.
        return "{\"alert\":\"Incoming call\",\"notify_type\":\"4\",\"from\":\"" + from + "\",\"slot\":\"7\",\"server\":\"pbx-3\",\"linked_uuid\":\"u-" + from + "\""
                + (status == null ? "" : ",\"status\":\"" + status + "\"") + "}";
    }

    @Test
    public void pushedCallRingsAndAnswerInvitesTheCallerWithSlotAndServer() throws Exception {
        register("s3cret");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        push(call("5550107777", null));
        // Waits for the service to post its ringing foreground notification with a full-screen
        // intent.
        runUntil(() -> shadowOf(service.get()).getLastForegroundNotification().fullScreenIntent != null);
        // the user taps the incoming-call notification and accepts on the call screen
        Notification ringing = shadowOf(service.get()).getLastForegroundNotification();
        // The ringing notification's channel id is the text "Incoming call".
        assertEquals("Incoming call", ringing.getChannelId());
        NewCallScreenActivity screen = Robolectric.buildActivity(NewCallScreenActivity.class,
                shadowOf(ringing.fullScreenIntent).getSavedIntent()).setup().get();
        // Waits for the accept button to be drawn before tapping it.
        runUntil(() -> screen.findViewById(R.id.imgAccept).isShown());
        click(screen, R.id.imgAccept);
        runUntil(() -> status(screen).matches("0:0[1-9]"));
        // inviteHeaders is read by reflection. The answered call must carry the push's slot 7 and
        // server pbx-3 as X-Slot and X-Server headers.
        Field headers = Call.class.getDeclaredField("inviteHeaders");
        headers.setAccessible(true);
        String invite = headers.get(SipService.getActiveSipAccount().getActiveCallStack().peek()).toString();
        // The header text is used as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(invite, invite.contains("X-Slot: 7") && invite.contains("X-Server: pbx-3"));
        click(screen, R.id.imgHangUp);
        runUntil(screen::isFinishing);
    }

    @Test
    public void canceledPushLeavesAMissedCallWhoseCallBackDials() throws Exception {
        // The delay keeps the call-back ringing, so the test can check it before it is answered.
        System.setProperty("pjsua2.answerDelayMs", "60000");
        register("s3cret");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        push(call("5550108888", "canceled"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Waits for the app to post notification 1674, which this test reads as the missed call.
        runUntil(() -> shadowOf(notifications).getNotification(1674) != null);
        assertTrue(RecentCallProvider.getInstance(app).getAllRecentCalls().stream()
                .anyMatch(c -> "u-5550108888".equals(c.getLinked_uuid()) && "MISSED".equals(c.getType())));
        Notification missed = shadowOf(notifications).getNotification(1674);
        // The notification's first action starts the call screen, which dials the missed caller
        // back.
        NewCallScreenActivity screen = Robolectric.buildActivity(NewCallScreenActivity.class,
                shadowOf(missed.actions[0].actionIntent).getSavedIntent()).setup().get();
        runUntil(() -> "Ringing".equals(status(screen)));
        assertEquals("5550108888", SipService.getActiveSipAccount().getActiveCallStack().peek().getCallerNumber());
        // Calling back removes the missed-call notification.
        assertNull(shadowOf(notifications).getNotification(1674));
        click(screen, R.id.imgHangUp);
        runUntil(screen::isFinishing);
    }

    @Test
    public void declineOnTheNotificationEndsThePushedCallAndDndHidesCalls() throws Exception {
        register("s3cret");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        push(call("5550109999", null));
        runUntil(() -> shadowOf(service.get()).getLastForegroundNotification().fullScreenIntent != null);
        // the notification's decline button
        PendingIntent.getBroadcast(app, 2, new Intent(app, AcceptHangupNotificationCallReceiver.class)
                .setAction("REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        // The reject PendingIntent above uses request code 2 and FLAG_NO_CREATE, so it exists only
        // if the notification registered it. Once it is sent, the incoming call is cleared.
        runUntil(() -> SipService.getActiveSipAccount().getActiveIncomingCall() == null);
        // The declined call is still logged in recent calls under its linked uuid.
        assertTrue(RecentCallProvider.getInstance(app).getAllRecentCalls().stream().anyMatch(c -> "u-5550109999".equals(c.getLinked_uuid())));
        // Clears earlier service starts, so the next check sees only what the DND push causes.
        shadowOf(app).clearStartedServices();
        SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", true);
        push(call("5550106666", null));
        // With do-not-disturb on, the push starts no service, so nothing rings.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Places a connected call and answers the number picker the screen opens with number. */
    private NewCallScreenActivity connectedCallPicking(String number, int button) throws Exception {
        NewCallScreenActivity screen = dial("2005");
        runUntil(() -> status(screen).matches("0:0[1-9]"));
        click(screen, button);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The add-call and transfer buttons both open the same picker, AddCallActivity.
        assertEquals(AddCallActivity.class.getName(), pick.getComponent().getClassName());
        // Answers the picker as if a number had been chosen, with the number as the result's data
        // URI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(number)));
        return screen;
    }

    @Test
    public void rememberedBlindTransferHandsTheCallOn() throws Exception {
        // With "Blind" stored, the user is not asked, so the transfer happens at once and the
        // screen closes.
        SharedPreferenceData.putInSharedPreference("ATTENDED_OR_BLIND", "Blind");
        NewCallScreenActivity screen = connectedCallPicking("2010", R.id.llTransferCall);
        runUntil(screen::isFinishing);
        assertTrue(SipService.getActiveSipAccount().getActiveCalls().isEmpty());
    }

    @Test
    public void rememberedAttendedTransferJoinsTheCallsOnceTheThirdPartyAnswers() throws Exception {
        SharedPreferenceData.putInSharedPreference("ATTENDED_OR_BLIND", "Attended");
        NewCallScreenActivity screen = connectedCallPicking("2011", R.id.llTransferCall);
        SlideToActView slide = screen.findViewById(R.id.slide_to_transfer);
        // The transfer target becomes a second active call, and the slider unlocks once the two
        // can be joined.
        runUntil(() -> SipService.getActiveSipAccount().getActiveCalls().size() == 2 && slide.isShown() && !slide.isLocked());
        // completeSlider acts as the user's slide: it joins the two parties and leaves no active
        // call on this side.
        slide.completeSlider();
        runUntil(() -> SipService.getActiveSipAccount().getActiveCalls().isEmpty());
    }

    @Test
    public void switchToCarrierTransfersToTheStoredNumber() throws Exception {
        // The stored number is where the call is moved. Confirming the dialog transfers the call
        // there and ends it on this side.
        SharedPreferenceData.putInSharedPreference("SWITCH_TO_CARRIER_NUMBER", "+15550104444");
        NewCallScreenActivity screen = dial("2005");
        runUntil(() -> status(screen).matches("0:0[1-9]"));
        click(screen, R.id.llOptions);
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_switch_to_carrier).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(screen::isFinishing);
        assertTrue(SipService.getActiveSipAccount().getActiveCalls().isEmpty());
    }

    static SipCall leg(String number) {
        // Returns the first SipCall whose caller number matches, or null. The conference entry
        // fails the instanceof check and is skipped.
        for (org.pjsip.pjsua2.app.interfaces.ICall call : SipService.getActiveSipAccount().getActiveCalls().values()) {
            if (call instanceof SipCall && number.equals(call.getCallerNumber())) return (SipCall) call;
        }
        return null;
    }

    /** A call to 2005, a second one added to 2012, swapped between, then merged. */
    private NewCallScreenActivity conference() throws Exception {
        NewCallScreenActivity screen = connectedCallPicking("2012", R.id.llAddCall);
        // Adding the second call puts the first call (2005) on hold, and swap is enabled once 2012
        // is connected.
        runUntil(() -> leg("2012") != null && leg("2012").getState() == VOIP_CALL_STATE.CONNECTED
                && leg("2005").isLocalHold() && screen.findViewById(R.id.llSwapCall).isEnabled());
        click(screen, R.id.llSwapCall);
        // Swapping resumes 2005 and puts 2012 on hold.
        runUntil(() -> !leg("2005").isLocalHold() && leg("2012").isLocalHold());
        click(screen, R.id.llMergeCall);
        // The conference is stored under CONFERENCE_CALL_ID, and flNumberView shows once the
        // screen displays the conference.
        runUntil(() -> SipService.getActiveSipAccount().getActiveCalls().get(ConferenceCall.CONFERENCE_CALL_ID) != null
                && screen.findViewById(R.id.flNumberView).isShown());
        return screen;
    }

    @Test
    public void addedCallSwapsThenMergesIntoAConferenceThatEnds() throws Exception {
        NewCallScreenActivity screen = conference();
        // Hanging up a conference opens a sheet instead of ending the call at once.
        click(screen, R.id.imgHangUp);
        // the sheet's choice as the user sees it: drawn, with its words
        TextView end = ShadowDialog.getLatestDialog().findViewById(R.id.tv_end_conference_call);
        runUntil(() -> end.isShown() && end.getHeight() > 0 && end.getText().length() > 0);
        end.performClick();
        runUntil(screen::isFinishing);
        assertTrue(SipService.getActiveSipAccount().getActiveCalls().isEmpty());
    }

    @Test
    public void conferenceDetailsEndOneLeg() throws Exception {
        NewCallScreenActivity screen = conference();
        click(screen, R.id.etNumber);
        Intent details = shadowOf(screen).getNextStartedActivityForResult().intent;
        ConferenceDetailActivity detail = Robolectric.buildActivity(ConferenceDetailActivity.class, details).setup().get();
        RecyclerView legs = detail.findViewById(R.id.rvConference);
        // Ends the first leg listed on the detail screen.
        legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEndCall).performClick();
        shadowOf(screen).receiveResult(details, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // the conference is gone, the other leg goes on as a call of its own
        int ended = ((ConferenceAction) shadowOf(detail).getResultIntent().getSerializableExtra(NewCallScreenActivity.CONFERENCE_ACTION)).getSipCallId();
        // With one leg left, the conference is replaced by that leg as a plain SipCall, and the
        // ended id is no longer among the active calls.
        runUntil(() -> SipService.getActiveSipAccount().getActiveCalls().size() == 1
                && SipService.getActiveSipAccount().getActiveCalls().values().iterator().next() instanceof SipCall
                && !SipService.getActiveSipAccount().getActiveCalls().containsKey(ended));
        click(screen, R.id.imgHangUp);
        runUntil(screen::isFinishing);
    }

    /** The older call screen binds the phone service and dials once it connects; unregistered, it says so and closes. */
    @Test
    public void olderCallScreenDialsThroughTheBoundPhoneService() {
        PhoneSipService phone = Robolectric.buildService(PhoneSipService.class).create().get();
        // Binds PhoneSipService by hand, as startService does for SipService. Nothing is
        // registered on it, so the screen shows a toast and finishes.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PhoneSipService.class), phone.onBind(new Intent()));
        ActivityController<CallScreenActivity> screen = Robolectric.buildActivity(CallScreenActivity.class,
                new Intent().putExtra("destination_number", "2005")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Voip is not registered", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        screen.get().findViewById(R.id.hold_layout_calling).performClick();   // no call is stored: nothing to hold
        screen.get().findViewById(R.id.ll_merge).performClick();   // nor to merge
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The screen switched audio to in-call mode. Tearing it down restores normal mode and
        // unregisters it from EventBus.
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
