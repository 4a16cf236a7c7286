package com.torteren.app.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torteren.app.Extra.CallHandler;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;

import net.gotev.sipservice.BroadcastEventReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * SIP calling (issue 10): registration (and its failure) and a call hung up while ringing, through
 * VoipHandler / CallHandler -> SipServiceCommand -> SipService -> pjsua2 stand-in -> broadcasts ->
 * CallEventBroadcastReceiver -> presenter -> NewCallScreenActivity. The test plays Android's part
 * of delivering startService intents and the bound service's binder.
 */
@RunWith(RobolectricTestRunner.class)
public class SipCallingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> registrations = new CopyOnWriteArrayList<>();
    private final BroadcastEventReceiver registrationWatcher = new BroadcastEventReceiver() {
        @Override
        public void onRegistration(String accountID, int code) {
            registrations.add(code);
        }
    };
    private ServiceController<SipService> service;

    @Before
    public void startService() {
        System.clearProperty("pjsua2.answerDelayMs");
        service = Robolectric.buildService(SipService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SipService.class), service.get().onBind(null));
        registrationWatcher.register(app);
    }

    @After
    public void stopService() {
        registrationWatcher.unregister();
        service.destroy();
    }

    /** Hands every startService intent to the service, as Android would, until done (10 s at most). */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        int startId = 1;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (SipService.class.getName().equals(started.getComponent().getClassName())) {
                    service.withIntent(started).startCommand(0, startId++);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void register(String password) throws InterruptedException {
        SharedPreferenceData.putInSharedPreference("sipusername", "1234567_101x0");
        SharedPreferenceData.putInSharedPreference("sippassword", password);
        VoipHandler.getInstance().registerVoip(app);
        runUntil(() -> !registrations.isEmpty());
    }

    private NewCallScreenActivity dial(String number) throws InterruptedException {
        register("s3cret");
        // the contacts store is opened once at start-up in the app; a first open takes longer than a call
        ContactsProvider.getInstance().getContactDataUsingNumber(app, number);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CallHandler.getInstance().callDestinationNumber(number, app);
        Intent screen = shadowOf(app).getNextStartedActivity();
        ActivityController<NewCallScreenActivity> controller = Robolectric.buildActivity(NewCallScreenActivity.class, screen).setup();
        return controller.get();
    }

    private static String status(NewCallScreenActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvSCVCaller1Location)).getText().toString();
    }

    @Test
    public void signedInAccountRegisters() throws Exception {
        register("s3cret");
        assertEquals(Integer.valueOf(200), registrations.get(0));
        assertTrue(SipService.getActiveSipAccounts().containsKey(SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID")));
    }

    @Test
    public void missingPasswordFailsRegistration() throws Exception {
        register("");
        assertEquals(Integer.valueOf(401), registrations.get(0));
    }

    @Test
    public void hangingUpBeforeAnswerEndsTheCall() throws Exception {
        System.setProperty("pjsua2.answerDelayMs", "60000");
        NewCallScreenActivity screen = dial("2003");
        runUntil(() -> "Ringing".equals(status(screen)));
        screen.findViewById(R.id.imgHangUp).performClick();
        runUntil(screen::isFinishing);
        assertTrue(SipService.getActiveSipAccount().getActiveCalls().isEmpty());
    }
}
