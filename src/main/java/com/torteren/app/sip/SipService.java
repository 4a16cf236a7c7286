/*
 * An Android service that hosts the pjsua2 Endpoint and the SipAccounts, kept in a map keyed by
 * account id URI. Each start intent that has an action is queued with enqueueJob, and handle then
 * dispatches it by action string. Endpoint creation and shutdown are queued the same way, so they
 * are ordered with the commands. Results go out through BroadcastEventEmitter. Merged calls live
 * inside a ConferenceCall in the account's active-call map, so the helpers sipCall, sipCallsOf and
 * hangUp look inside it for member calls. onDestroy queues shutdown, which frees calls, then
 * accounts, then the endpoint.
 */
package com.torteren.app.sip;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.UI.Settings.BackgroundService;
import com.torteren.app.model.CallData;
import com.torteren.app.model.ContactTrimData;

import net.gotev.sipservice.BroadcastEventEmitter;
import net.gotev.sipservice.CallReconnectionState;
import net.gotev.sipservice.MediaState;
import net.gotev.sipservice.SipAccountData;
import net.gotev.sipservice.SipServiceConstants.CALLTYPE;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.pjsua_call_flag;
import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE;
import org.pjsip.pjsua2.app.interfaces.ICall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * The SIP engine of the call screen: owns the pjsua2 Endpoint and the SipAccounts, runs every
 * command SipServiceCommand sends (on its worker thread, in order) and reports back through the
 * broadcast emitter, which CallEventBroadcastReceiver decodes. Started in the foreground with a
 * phone-call notification.
 */
public class SipService extends BackgroundService {
    private static final String TAG = SipService.class.getSimpleName();

    /**
     * Static, so it is reachable through the static getters without a bound service instance.
     */
    private static final Map<String, SipAccount> activeSipAccounts = new ConcurrentHashMap<>();
    /** The account set last (Kotlin callers read the field); null while there is none. */
    public static volatile SipAccount activeSipAccount;

    private final IBinder binder = new LocalBinder();
    /**
     * Null until the job queued in onCreate has run, after a failed creation, and after shutdown.
     */
    private Endpoint endpoint;
    private BroadcastEventEmitter broadcastEmitter;
    private CallEventBroadcastReceiver callEventReceiver;

    public class LocalBinder extends Binder {
        public SipService getService() {
            return SipService.this;
        }
    }

    public static Map<String, SipAccount> getActiveSipAccounts() {
        return activeSipAccounts;
    }

    public static SipAccount getActiveSipAccount() {
        return activeSipAccount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any job is queued, because every handler reports through it.
        broadcastEmitter = new BroadcastEventEmitter(this);
        callEventReceiver = CallEventBroadcastReceiver.Companion.getInstance(TAG);
        callEventReceiver.register(getApplicationContext());
        // Queued rather than run here, so it comes ahead of any command that onStartCommand queues
        // later.
        enqueueJob(() -> {
            try {
                endpoint = new Endpoint();
                endpoint.libCreate();
            } catch (Exception e) {
                endpoint = null;
                Timber.tag(TAG).e(e, "SIP library could not be created");
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService obliges the service to go to the foreground at once
        startInForeground(NotificationCreator.SERVICE_FOREGROUND_NOTIFICATION_ID,
                NotificationCreator.INSTANCE.createSipRegistrationNotification(this));
        // An intent without an action only brings the service to the foreground.
        if (intent != null && intent.getAction() != null) {
            enqueueJob(() -> handle(intent));
        }
        // The system is not asked to recreate the service with a null intent after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Shutdown is only queued, while the receiver is unregistered right away.
        enqueueJob(this::shutdown);
        callEventReceiver.unregister();
        super.onDestroy();
    }

    public BroadcastEventEmitter getBroadcastEmitter() {
        return broadcastEmitter;
    }

    public AudDevManager getAudDevManager() {
        // Requires the endpoint to exist, so it must not run before the creation job or after
        // shutdown.
        return endpoint.audDevManager();
    }

    /** Shows the ongoing-call notification of the current call. */
    public void startCallForegroundService() {
        SipAccount account = getActiveSipAccount();
        Stack<ICall> calls = account == null ? null : account.getActiveCallStack();
        // With no account or no active call, no notification is posted.
        if (calls == null || calls.isEmpty()) {
            return;
        }
        ICall call = calls.peek();
        // Falls back to the caller number when the call has no name.
        String name = call.getCallName() == null || call.getCallName().isEmpty() ? call.getCallerNumber() : call.getCallName();
        startInForeground(NotificationCreator.SERVICE_FOREGROUND_NOTIFICATION_ID,
                NotificationCreator.INSTANCE.createForegroundServiceNotificationCustom(this, call.getId(), name, true, call.getImageUrl()));
    }

    public void stopForeground() {
        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    /** Lets a thread not started by the library (a WorkManager worker) call into it. */
    public void registerThreadForWorker(String name) {
        try {
            // Does nothing until the endpoint exists; failures are only logged.
            if (endpoint != null) {
                endpoint.libRegisterThread(name);
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "registerThreadForWorker");
        }
    }

    /** After a network change: registers again and re-offers the media of every call. */
    public void handleReconnectCall() {
        enqueueJob(() -> {
            SipAccount account = getActiveSipAccount();
            if (account == null) {
                broadcastEmitter.callReconnectionState(CallReconnectionState.FAILED);
                return;
            }
            try {
                account.setRegistration(true);
                // Covers conference members too. Each call gets a re-INVITE, with UNHOLD added
                // only when the call is not held locally, so held calls stay held. The first
                // exception ends the loop and reports FAILED.
                for (SipCall call : sipCallsOf(account)) {
                    CallOpParam prm = new CallOpParam(true);
                    if (!call.isLocalHold()) {
                        prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD);
                    }
                    call.reinvite(prm);
                }
                broadcastEmitter.callReconnectionState(CallReconnectionState.SUCCESS);
            } catch (Exception e) {
                Timber.tag(TAG).e(e, "handleReconnectCall");
                broadcastEmitter.callReconnectionState(CallReconnectionState.FAILED);
            }
        });
    }

    /** A call has ended: it goes into the recent calls, its library object is freed. */
    void onCallDisconnected(SipCall call) {
        if (call.getLinkedUUID() == null || call.getLinkedUUID().isEmpty()) {
            // A call without a UUID gets a random one before it is recorded.
            call.setLinkedUUID(UUID.randomUUID().toString());
        }
        // Only calls with a call type are saved to the recent calls.
        if (call.getCallType() != null) {
            RecentCallProvider.getInstance(this).saveRecentCall(CallData.createCallRecord(call));
        }
        // The library object is freed in a later job, not during the onCallState callback that led
        // here.
        enqueueJob(call::delete);
    }

    private void handle(Intent intent) {
        String action = intent.getAction();
        Timber.tag(TAG).d("handle %s", action);
        // setAccount is the one action that needs no existing account.
        if ("setAccount".equals(action)) {
            setAccount(intent.getParcelableExtra("accountData"));
            return;
        }
        SipAccount account = accountOf(intent);
        if (account == null) {
            Timber.tag(TAG).w("%s: no active account %s", action, intent.getStringExtra("accountID"));
            // A failed makeCall still produces an outgoingCall event, carrying id -1.
            if ("makeCall".equals(action)) {
                broadcastEmitter.outgoingCall(intent.getStringExtra("accountID"), -1, intent.getStringExtra("number"), false, false, false);
            }
            return;
        }
        String accountID = account.getData().getIdUri();
        // -1 is the default id; hangUp treats it as the current call.
        int callId = intent.getIntExtra("callId", -1);
        try {
            switch (action) {
                case "makeCall":
                    makeCall(account, intent);
                    break;
                case "incomingCallFlowX0":
                    answerPushedCall(account, intent);
                    break;
                case "incomingCallNotification":
                    announceIncomingCall(account, intent);
                    break;
                case "cancelledOrAnsweredIncomingCall":
                    endPushedCall(account, intent);
                    break;
                case "showMissedCallNotification":
                    showMissedCall(intent);
                    break;
                case "getCallStatus": {
                    SipCall call = sipCall(account, callId);
                    if (call != null) {
                        // Sends the call's time multiplied by 1000 to give milliseconds. No event
                        // is sent when the id matches no call.
                        broadcastEmitter.callState(accountID, callId, call.getInfo().getState(), call.getInfo().getLastStatusCode(), call.getTime() * 1000);
                    }
                    break;
                }
                case "hangUpCall":
                    hangUp(account, callId);
                    break;
                case "actionhangupongoingcall":
                    hangUp(account, -1);
                    break;
                case "hangUpCalls":
                    // Reaches conference members as well, through sipCallsOf.
                    for (SipCall call : sipCallsOf(account)) {
                        call.hangup(new CallOpParam(true));
                    }
                    break;
                case "declineIncomingCall":
                case "declineIncomingCallFromNotification":
                case "declineIncomingCallFromFullScreen":
                    // All three decline routes act the same way on the pending pushed call.
                    declinePushedCall(account);
                    break;
                case "sendDtmf":
                    // A missing call makes sipCallOrThrow throw, and the catch below logs it
                    // without sending any event.
                    sipCallOrThrow(account, callId).dialDtmf(intent.getStringExtra("dtmf"));
                    break;
                case "callSetHold":
                    setHold(sipCallOrThrow(account, callId), intent.getBooleanExtra("hold", false));
                    break;
                case "callToggleHold": {
                    SipCall call = sipCallOrThrow(account, callId);
                    // Toggles against the local hold flag, which onCallMediaState keeps in step
                    // with the library.
                    setHold(call, !call.isLocalHold());
                    break;
                }
                case "callToggleMute":
                    sipCallOrThrow(account, callId).toggleMute();
                    break;
                case "callTransfer":
                    sipCallOrThrow(account, callId).xfer(sipUri(account, intent.getStringExtra("number")), new CallOpParam(true));
                    break;
                case "callAttendedTransfer":
                    // The call named by callIdDest replaces this one at the far end; a missing
                    // destination throws like a missing source.
                    sipCallOrThrow(account, callId).xferReplaces(sipCallOrThrow(account, intent.getIntExtra("callIdDest", -1)), new CallOpParam(true));
                    break;
                case "mergeCalls":
                    merge(account);
                    break;
                case "swapCalls":
                    swap(account, callId, intent.getIntExtra("swapCallId", -1), intent.getBooleanExtra("hold", false));
                    break;
                case "restart_action":
                    account.setRegistration(true);
                    break;
                case "stopService":
                    // onDestroy will follow and queue the shutdown job.
                    stopSelf();
                    break;
                default:
                    Timber.tag(TAG).w("unknown action %s", action);
            }
        } catch (Exception e) {
            // Handlers that do not report their own failure leave listeners with no event.
            Timber.tag(TAG).e(e, "%s failed", action);
        }
    }

    private void setAccount(SipAccountData data) {
        // Without the endpoint, no account can be created.
        if (data == null || endpoint == null) {
            Timber.tag(TAG).w("setAccount: no account data or no SIP library");
            return;
        }
        SipAccount existing = activeSipAccounts.get(data.getIdUri());
        try {
            // The same data on a still-valid account is reused and only registered again, rather
            // than recreated.
            if (existing != null && existing.getData().equals(data) && existing.isValid()) {
                activeSipAccount = existing;
                existing.setRegistration(true);
                return;
            }
            if (existing != null) {
                // An existing account with different data, or one that is no longer valid, is
                // freed before it is replaced.
                existing.delete();
            }
            SipAccount account = new SipAccount(this, data);
            // Stored and made active before create(), so a failure in create is undone by the
            // catch below.
            activeSipAccounts.put(data.getIdUri(), account);
            activeSipAccount = account;
            account.create();
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "setAccount");
            activeSipAccounts.remove(data.getIdUri());
            activeSipAccount = null;
            // A failure is reported as registration status 400 for that account id.
            broadcastEmitter.registrationState(data.getIdUri(), 400);
        }
    }

    private void makeCall(SipAccount account, Intent intent) {
        String number = intent.getStringExtra("number");
        boolean isVideo = intent.getBooleanExtra("isVideo", false);
        boolean isVideoConference = intent.getBooleanExtra("isVideoConference", false);
        boolean isTransfer = intent.getBooleanExtra("isTransfer", false);
        SipCall call = null;
        try {
            io.reactivex.Single<SipCall> placed = account.addOutgoingCall(number, isVideo, isVideoConference, isTransfer);
            // blockingGet holds this job until the call is placed or fails. A null Single or an
            // error leaves call null, which gives id -1.
            call = placed == null ? null : placed.blockingGet();
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "makeCall failed");
        }
        broadcastEmitter.outgoingCall(account.getData().getIdUri(), call == null ? -1 : call.getId(), number, isVideo, isVideoConference, isTransfer);
        // The ongoing-call notification is shown only for a call that was placed.
        if (call != null) {
            startCallForegroundService();
        }
    }

    /** Answering a pushed call is an INVITE to the caller with the push's slot and server. */
    private void answerPushedCall(SipAccount account, Intent intent) {
        String from = intent.getStringExtra("incomingFrom");
        // Subscribed rather than blocked on. The result, or -1 on error, is reported from the
        // subscription callbacks.
        account.addOutgoingForIncomingCall(from, intent.getStringExtra("incomingSlot"),
                intent.getStringExtra("incomingServer"), intent.getStringExtra("incomingLinkedUuid"))
                .subscribe(call -> {
                    broadcastEmitter.outgoingIncomingCall(account.getData().getIdUri(), call.getId(), from, false, false, false);
                    startCallForegroundService();
                }, error -> broadcastEmitter.outgoingIncomingCall(account.getData().getIdUri(), -1, from, false, false, false));
    }

    private void announceIncomingCall(SipAccount account, Intent intent) {
        IncomingCall call = incomingCallOf(intent, CALLTYPE.INCOMING);
        // Stored on the account as the pending pushed call; decline, end and hangUp with id -1
        // read it from there.
        account.setActiveIncomingCall(call);
        Notification notification = NotificationCreator.INSTANCE.createIncomingNotification(this, call, true, intent);
        // When no notification is built, the foreground notification is left unchanged.
        if (notification != null) {
            startInForeground(NotificationCreator.SERVICE_FOREGROUND_NOTIFICATION_ID, notification);
        }
    }

    /** The caller gave up ("canceled": a missed call) or the call was answered elsewhere. */
    private void endPushedCall(SipAccount account, Intent intent) {
        ICall pending = account.getActiveIncomingCall();
        String uuid = intent.getStringExtra("incomingLinkedUuid");
        // Ignored when nothing is pending or the UUIDs differ; a push without a UUID matches any
        // pending call.
        if (pending == null || (uuid != null && !uuid.equals(pending.getLinkedUUID()))) {
            return;
        }
        account.setActiveIncomingCall(null);
        // A "canceled" status in any case becomes a missed call rebuilt from the intent. Otherwise
        // the pending call is saved with its INCOMING type.
        if ("canceled".equalsIgnoreCase(intent.getStringExtra("incomingStatus"))) {
            showMissedCall(intent);
        } else {
            saveIncomingCall((IncomingCall) pending);
        }
        broadcastEmitter.outgoingIncomingCall(account.getData().getIdUri(), -1, pending.getCallerNumber(), false, false, false);
    }

    private void declinePushedCall(SipAccount account) {
        ICall pending = account.getActiveIncomingCall();
        if (pending == null) {
            return;
        }
        account.setActiveIncomingCall(null);
        // A declined push is saved as an incoming call, not a missed one.
        saveIncomingCall((IncomingCall) pending);
        broadcastEmitter.outgoingIncomingCall(account.getData().getIdUri(), -1, pending.getCallerNumber(), false, false, false);
    }

    private void showMissedCall(Intent intent) {
        IncomingCall call = incomingCallOf(intent, CALLTYPE.MISSED);
        saveIncomingCall(call);
        NotificationCreator.INSTANCE.createMissCallNotification(this, call);
        // The foreground state is dropped only when the intent asks for it.
        if (intent.getBooleanExtra("shouldStopForegroundService", false)) {
            stopForeground();
        }
    }

    private void saveIncomingCall(IncomingCall call) {
        RecentCallProvider.getInstance(this).saveRecentCall(CallData.createCallRecord(call));
    }

    private IncomingCall incomingCallOf(Intent intent, CALLTYPE type) {
        IncomingCall call = new IncomingCall();
        String from = intent.getStringExtra("incomingFrom");
        // The contact looked up by number supplies the name and the image.
        ContactTrimData contact = ContactsProvider.getInstance().getContactDataUsingNumber(this, from);
        call.setCallerNumber(from);
        call.setCallerName(contact.getName());
        call.setImageUrl(contact.getImageUrl());
        call.setServer(intent.getStringExtra("incomingServer"));
        call.setSlot(intent.getStringExtra("incomingSlot"));
        call.setLinkedUUID(intent.getStringExtra("incomingLinkedUuid"));
        // Epoch seconds, the same unit as SipCall's time.
        call.setTime(System.currentTimeMillis() / 1000);
        call.setCallType(type);
        call.setState(VOIP_CALL_STATE.INCOMING_CALL);
        return call;
    }

    /**
     * Call id -1 stands for the current one: a pushed call still ringing is declined, else the
     * call on top (all calls of a conference) is ended.
     */
    private void hangUp(SipAccount account, int callId) throws Exception {
        // With id -1 and a push still pending, the push is declined instead of ending a live call.
        if (callId == -1 && account.getActiveIncomingCall() != null) {
            declinePushedCall(account);
            return;
        }
        // A merged call has no entry of its own, so an id such as 3 inside conference 7 is found
        // through getCallWithId.
        ICall call = callId == -1 ? top(account) : account.getCall(callId);
        if (call == null && callId != -1) {
            ConferenceCall conference = (ConferenceCall) account.getCall(ConferenceCall.CONFERENCE_CALL_ID);
            call = conference == null ? null : conference.getCallWithId(callId);
        }
        if (call instanceof ConferenceCall) {
            // Iterates a copy, so changes to the member list during the hangups do not disturb the
            // loop.
            for (SipCall sipCall : new ArrayList<>(((ConferenceCall) call).getSipCalls())) {
                sipCall.hangup(new CallOpParam(true));
            }
        } else if (call instanceof SipCall) {
            ((SipCall) call).hangup(new CallOpParam(true));
        } else {
            // When no call is found, a DISCONNECTED state is still reported for the id, with
            // status 0 and time 0.
            broadcastEmitter.callState(account.getData().getIdUri(), callId, org.pjsip.pjsua2.pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, 0, 0);
        }
    }

    private void setHold(SipCall call, boolean hold) throws Exception {
        CallOpParam prm = new CallOpParam(true);
        if (hold) {
            // A hold uses setHold; release uses a re-INVITE with the UNHOLD flag.
            call.setHold(prm);
        } else {
            prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD);
            call.reinvite(prm);
        }
    }

    /**
     * Holds the current call; the receiver then asks (swapCallId, -1, no hold) to take the other
     * call off hold, after which the swap is reported done.
     */
    private void swap(SipAccount account, int callId, int swapCallId, boolean hold) throws Exception {
        String accountID = account.getData().getIdUri();
        ICall call = account.getCall(callId);
        // A conference yields its members and a single call a one-item list; an unknown id leaves
        // the list empty and only the broadcast happens.
        List<SipCall> calls = call instanceof ConferenceCall ? ((ConferenceCall) call).getSipCalls() : new ArrayList<>();
        if (call instanceof SipCall) {
            calls.add((SipCall) call);
        }
        for (SipCall sipCall : calls) {
            // Calls already in the requested state are skipped, so they get no needless re-INVITE.
            if (sipCall.isLocalHold() != hold) {
                setHold(sipCall, hold);
            }
        }
        if (call != null) {
            // The ICall flag is set as well; a conference passes it on to every member.
            call.setHoldCall(hold);
        }
        // Marks the swap done when unholding or when no other call is named. Step one (A, B, hold)
        // sends false; step two (B, -1, no hold) sends true.
        broadcastEmitter.callMediaState(accountID, callId, swapCallId, MediaState.LOCAL_SWAP, !hold || swapCallId == -1);
    }

    /** Joins the calls the account holds for merging into one conference (their audio bridged). */
    private void merge(SipAccount account) throws Exception {
        List<SipCall> calls = account.getMergeCalls();
        // Fewer than two calls leaves everything as it was.
        if (calls == null || calls.size() < 2) {
            return;
        }
        AudioMedia capture = getAudDevManager().getCaptureDevMedia();
        for (SipCall call : calls) {
            if (call.isLocalHold()) {
                // Held calls are sent an unhold re-INVITE. A call whose audio is still not up at
                // the next step gets no port and stays out of the bridge.
                setHold(call, false);
            }
        }
        List<AudioMedia> media = new ArrayList<>();
        for (SipCall call : calls) {
            AudioMedia m = call.getAudioMediaFor();
            if (m != null) {
                // The microphone is connected to every bridged call.
                capture.startTransmit(m);
                media.add(m);
            }
        }
        // Every ordered pair is linked, so n calls make n·(n−1) links; three calls give six.
        for (AudioMedia a : media) {
            for (AudioMedia b : media) {
                if (a != b) {
                    a.startTransmit(b);
                }
            }
        }
        for (SipCall call : calls) {
            call.setConferenceCall(true);
            // Members leave the map under their own ids and sit only inside the conference entry.
            account.getActiveCalls().remove(call.getId());
        }
        account.getActiveCalls().put(ConferenceCall.CONFERENCE_CALL_ID, new ConferenceCall(calls));
        // The merge list is cleared so that a later merge starts fresh.
        account.setMergeCalls(null);
        broadcastEmitter.mergeCalls();
    }

    private ICall top(SipAccount account) {
        Stack<ICall> calls = account.getActiveCallStack();
        // Null on an empty stack, so callers must handle that case.
        return calls.isEmpty() ? null : calls.peek();
    }

    private SipCall sipCall(SipAccount account, int callId) {
        ICall call = account.getCall(callId);
        if (call instanceof SipCall) {
            return (SipCall) call;
        }
        // Falls back to the conference's members when the id is not a top-level SipCall.
        ConferenceCall conference = (ConferenceCall) account.getCall(ConferenceCall.CONFERENCE_CALL_ID);
        return conference == null ? null : conference.getCallWithId(callId);
    }

    private SipCall sipCallOrThrow(SipAccount account, int callId) throws Exception {
        SipCall call = sipCall(account, callId);
        if (call == null) {
            // Turns a missing call into an exception, which handle's catch logs.
            throw new Exception("No call with id " + callId);
        }
        return call;
    }

    private List<SipCall> sipCallsOf(SipAccount account) {
        List<SipCall> calls = new ArrayList<>();
        // Flattens the map into plain calls, unpacking conference members.
        for (ICall call : account.getActiveCalls().values()) {
            if (call instanceof ConferenceCall) {
                calls.addAll(((ConferenceCall) call).getSipCalls());
            } else if (call instanceof SipCall) {
                calls.add((SipCall) call);
            }
        }
        return calls;
    }

    /** The same URI rule SipAccount dials with. */
    private String sipUri(SipAccount account, String number) {
        String uri = Utility.getSipUserUri(number);
        // A number that is already a URI passes through unchanged.
        if (uri.startsWith("sip:")) {
            return uri;
        }
        String realm = account.getData().getRealm();
        // Realm "*" gives "sip:" plus the user part with no host; any other realm gives, for
        // example, "sip:" + uri + "@" + realm.
        return "*".equals(realm) ? "sip:" + uri : "sip:" + uri + "@" + realm;
    }

    private SipAccount accountOf(Intent intent) {
        String accountID = intent.getStringExtra("accountID");
        // An intent without an accountID uses the active account; an unknown id gives null.
        return accountID == null ? getActiveSipAccount() : activeSipAccounts.get(accountID);
    }

    private void startInForeground(int id, Notification notification) {
        // From Android Q the phone-call foreground type is passed explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
        } else {
            startForeground(id, notification);
        }
    }

    private void shutdown() {
        // Each account's calls are freed before the account, and the endpoint is freed last.
        for (SipAccount account : activeSipAccounts.values()) {
            for (SipCall call : sipCallsOf(account)) {
                call.delete();
            }
            account.delete();
        }
        activeSipAccounts.clear();
        activeSipAccount = null;
        if (endpoint != null) {
            endpoint.delete();
            endpoint = null;
        }
    }
}
