/*
 * Runs VoIP calling as an Android service on top of pjsua2: it registers a SIP account, places and
 * answers calls, and keeps a foreground notification that matches the call state. onStartCommand
 * turns intent actions (incoming push, outgoing dial, hold, resume, decline, hang up, app
 * foreground or background, logout) into calls on the service, and most SIP work is handed to
 * enqueueJob. pjsua2 callbacks (notifyRegState, notifyCallState, notifyCallMediaState) update the
 * shared static state and post CallEvents.ScreenUpdate messages through BusProvider so the call
 * screen can redraw. That shared state is the activeCalls stack, whose top is the current call,
 * the pending activeIncomingCall, the registered account and the isCallInitiated flag. An incoming
 * call must wait for registration before it is answered, and notifyRegState finishes any accept
 * that was requested too early.
 */
package com.torteren.app.UI.Settings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.Providers.RecentCallProvider;
import com.torteren.app.R;
import com.torteren.app.Receiver.AcceptHangupNotificationCallReceiver;
import com.torteren.app.UI.Call.CallContract;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.Login.SplashActivity;
import com.torteren.app.UI.activities.ExitActivity;
import com.torteren.app.helpers.BluetoothController;
import com.torteren.app.helpers.PhoneSipBtController;
import com.torteren.app.helpers.RingToneHelper;
import com.torteren.app.listeners.VoipCallback;
import com.torteren.app.model.CallData;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.sip.ConferenceCall;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;
import java.util.UUID;

import net.gotev.sipservice.SipServiceConstants;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.OnCallMediaEventParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.SipEvent;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;
import org.pjsip.pjsua2.TxOption;
import org.pjsip.pjsua2.VideoWindow;
import org.pjsip.pjsua2.app.MyAccount;
import org.pjsip.pjsua2.app.MyApp;
import org.pjsip.pjsua2.app.MyBuddy;
import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.call.MyCall;
import org.pjsip.pjsua2.app.call.SipCall;
import org.pjsip.pjsua2.app.interfaces.ICall;
import org.pjsip.pjsua2.app.interfaces.MyAppObserver;
import org.pjsip.pjsua2.pjmedia_srtp_use;
import org.pjsip.pjsua2.pjsip_event_id_e;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua_call_flag;

import timber.log.Timber;

public class PhoneSipService extends BackgroundService implements MyAppObserver {
    public final static String TAG = "PhoneSipService";
    public final static String PHONE_NUMBER = "phonenumber";
    public final static String OUTGOING_CALL_ACTION = "outgoingcall";
    public final static String INCOMING_NUMBER = "incoming_number";
    public final static String INCOMING_SERVER = "incoming_server";
    public final static String INCOMING_SLOT = "incoming_slot";
    public final static String INCOMING_LINKED_UID = "linkeduid";
    public final static String INCOMING_CALL_ACTION = "incoming_action";
    public final static String LOGOUT_ACTION = "logout_action";
    public final static String LOGIN_ACTION = "login_action";
    public final static String END_SERVICE_ACTION = "end_service";
    public final static String RESTART_ACTION = "restart_action";
    public final static String PAUSE_CALL_ACTION = "pause_calls_action";
    public final static String FOREGROUND = "foreground";
    public final static String BACKGROUND = "background";
    public final static String RESUME_CALL_ACTION = "resume_calls_action";
    public final static String ACTION_HANGUP_ONGOING_CALL = "actionhangupongoingcall";
    public final static String ACTION_DECLINE_INCOMING_CALL = "declineIncomingCall";
    public final static String INCOMING_CALL_DISCONNECTED = "incomingdisconnected";
    public final static String INCOMING_STATUS = "incoming_call_status";
    public final static String CALL_BACK_ACTION = "callback_action";
    /**
     * One id serves every foreground notification and every Glide NotificationTarget, so a late
     * profile image reposts over whichever call notification is showing.
     */
    public final static int SERVICE_FOREGROUND_NOTIFICATION_ID = 121;
    /**
     * Milliseconds the calling thread sleeps after a hold or a microphone level change, and the
     * delay before the screen refresh in resumeCalls.
     */
    public static final int HOLD_DELAY = 500;
    /**
     * Upper bound in milliseconds that mergeCallSync waits on mutex for notifyCallMediaState after
     * unholding a call before it reads that call's audio media.
     */
    private static final long MEDIA_STATE_WAIT = 5000L;

    /**
     * True only while the queued dial job in startCalling runs, so isNoActiveCallPresent counts a
     * call that has not yet been pushed onto activeCalls.
     */
    public static boolean isCallInitiated = false;
    public MyApp app = null;
    private AudioManager audioManager;
    public MyCall currentCall = null;
    public AccountConfig accCfg = null;
    private final static int ACTION_ID = 2;
    /**
     * Static stack of the calls in progress; peek() is the current call for hold, resume, hang-up,
     * mute and the ongoing-call notification, and updateCallStatus removes entries as their SIP
     * state ends.
     */
    public static Stack<ICall> activeCalls = new Stack<>();
    /**
     * Set by a 200/0 registration result in notifyRegState; only the failed pending-accept branch
     * there clears it, and initiateIncomingCall will not send the INVITE until it is true.
     */
    private static boolean isAccountRegistered = false;
    public static MyAccount account = null;
    /**
     * The ringing call that has not been answered yet: an IncomingCall built from push intent
     * data, or the SipCall pjsua2 reports; null when nothing is ringing.
     */
    public static ICall activeIncomingCall = null;
    private volatile boolean mStarted;
    private final IBinder mBinder = new LocalBinder();
    boolean isUserLoggedIn = false;
    private Context mContext;
    /**
     * Created in onCreate, so the delayed cleanup, backgrounding and resume refresh tasks run on
     * the main thread.
     */
    private Handler handler;

    public static final String INCOMING = "incoming";
    public static final String MISSED = "missed";
    public static final String OUTGOING = "outgoing";

    boolean isServiceInForeground = false;
    /**
     * Channel from which notifications will be delivered.
     */
    public static final String CHANNEL_ID = "callnotificationnew";
    /**
     * Channel used for missed-call notifications; createMissCallNotification creates it before
     * each notify.
     */
    public static final String MISSED_CHANNEL_ID_NEW = "Missed call";
    /**
     * Channel for incoming-call notifications on Android 8+, except in DND mode, where CHANNEL_ID
     * is used.
     */
    public static final String INCOMING_CALL_CHANNEL_ID = "Incoming call";
    private VoipCallback mCallbacks;
    private String lastRegStatus;
    private pjsip_status_code currentStatusCode;
    private static final String AGENT_NAME = "PhoneSipService/289";
    private Endpoint mEndpoint;
    private BroadcastReceiver mPowerKeyReceiver = null;
    /**
     * Set when the user accepts before the account is registered; notifyRegState then either sends
     * the accept or fails the call, and rejectIncomingCall clears it.
     */
    private boolean isPendingCallToAccept = false;
    /**
     * Monitor that mergeCallSync waits on and notifyCallMediaState signals once an unholded call's
     * media is live again.
     */
    final Object mutex = new Object();
    /**
     * Linked UUID of an incoming call answered by initiateIncomingCall; the next early state then
     * maps to ONGOING_CALL instead of RINGING, and the field is reset to empty.
     */
    private String incomingCallUUID = "";
    private AudioFocusRequest audioFocusRequest;
    PhoneSipBtController btController;
    private static final String INCOMING_CALL_GROUP = "Phone.com Incoming call";
    /**
     * True from the start of initializeVoipSync until addAcc returns; login refuses to start
     * another registration meanwhile.
     */
    private boolean isSipRegistrationOngoing = false;
    /**
     * Cleared by backGroundHandling and set by foregroundHandling; the delayed logout only
     * proceeds if it is still false after five seconds.
     */
    private boolean isAppinForeground = true;

    /**
     * Local ringback player for outgoing calls; created per ringing event and released by
     * stopTheOutGoingCallRingingTone.
     */
    private MediaPlayer outgoingCallRingingPlayer;
    /**
     * Set inside the queued login job and cleared when a registration result arrives or on logout,
     * so repeated login calls start at most one registration.
     */
    private boolean isLoginInitiated = false;

    public class MSG_TYPE {
        public final static int INCOMING_CALL = 1;
        public final static int CALL_STATE = 2;
        public final static int REG_STATE = 3;
        public final static int BUDDY_STATE = 4;
        public final static int CALL_MEDIA_STATE = 5;
    }


    /**
     * Returned from onBind so a bound component can reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        public PhoneSipService getService() {
            return PhoneSipService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Handler() binds to the looper of the current thread, which is the main thread in
        // onCreate.
        handler = new Handler();
        mContext = getApplicationContext();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        btController = new PhoneSipBtController(PhoneSipService.this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what the system delivers when it restarts a START_STICKY service, so
        // the service only tries to sign in again.
        if (intent == null) {
            loginWithCallCheck();
            return START_STICKY;
        }


        Log.d("testingggg", "PhoneSipService onStartCommand()  " + intent.getAction() + "  isNoActiveCallPresent-" + isNoActiveCallPresent());

        // For every action except a new incoming call, a foreground notification is posted at
        // once, then dropped again when no call needs it; the decline action gets the same
        // treatment even while a call is present.
        if (!INCOMING_CALL_ACTION.equalsIgnoreCase(intent.getAction())) {
            Log.d("testingggg", "PhoneSipService onStartCommand() 1  " + intent.getAction() + "  isNoActiveCallPresent-" + isNoActiveCallPresent());

            if (isNoActiveCallPresent() || ACTION_DECLINE_INCOMING_CALL.equals(intent.getAction())) {
                startForeground(createForegroundServiceNotification(getString(R.string.app_name), false));
                stopCallForegroundService();
            }
        }


        // Actions are matched without regard to case; any action not listed falls through to
        // loginWithCallCheck.
        if (END_SERVICE_ACTION.equalsIgnoreCase(intent.getAction())) {
            endAllCalls();
        } else if (RESTART_ACTION.equalsIgnoreCase(intent.getAction())) {
            // Runs on a new thread because logoutAndLoginUser sleeps for about seven seconds.
            new Thread(this::logoutAndLoginUser).start();
        } else if (INCOMING_CALL_ACTION.equalsIgnoreCase(intent.getAction())) {
            startIncomingCall(intent);
        } else if (INCOMING_CALL_DISCONNECTED.equalsIgnoreCase(intent.getAction())) {
            disconnectIncomingCall(intent);
        } else if (PAUSE_CALL_ACTION.equalsIgnoreCase(intent.getAction())) {
            holdAllCalls();
        } else if (RESUME_CALL_ACTION.equalsIgnoreCase(intent.getAction())) {
            resumeCalls();
        } else if (OUTGOING_CALL_ACTION.equalsIgnoreCase(intent.getAction())) {
            handleOutgoingCall(intent);
        } else if (LOGOUT_ACTION.equalsIgnoreCase(intent.getAction())) {
            logoutWithCallCheck();
        } else if (BACKGROUND.equalsIgnoreCase(intent.getAction())) {
            backGroundHandling();
        } else if (FOREGROUND.equalsIgnoreCase(intent.getAction())) {
            foregroundHandling();
        } else if (ACTION_DECLINE_INCOMING_CALL.equalsIgnoreCase(intent.getAction())) {
            handleRejectIncomingCall();
        } else if (ACTION_HANGUP_ONGOING_CALL.equalsIgnoreCase(intent.getAction())) {
            hangUpCall();
        } else {
            loginWithCallCheck();
        }

        return START_STICKY;
    }

    /**
     * Handles an incoming-call push: takes audio focus, rings, shows the full-screen incoming
     * notification as the foreground notification, and records the call as activeIncomingCall.
     */
    public void startIncomingCall(Intent intent) {
        // Audio focus is requested before the ring so other media playback pauses for the call.
        stopMusicPlayer();

        enqueueJob(() -> {
            Utility.showLog(TAG, "IncomingCall -> Account during incoming call: " + account);
            // This check runs before notifyIncomingCall(intent) sets activeIncomingCall. Reversing
            // the order would make the new call count as active and silence the ringtone. In DND
            // mode the DND test is what suppresses the ring.
            if (isNoActiveCallPresent() && !SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false))
                RingToneHelper.getInstance().playRingtone();
            startForeground(createIncomingNotification(Utils.createIncomingCallObject(this, intent), true, intent));
            notifyIncomingCall(intent);
            Log.d("testinggggu", "Second notification created");
        });
    }

    /**
     * Returns null when there is no call; otherwise an empty or null caller label becomes an empty
     * string before createNotification builds the incoming layout with the caller image URL.
     */
    private Notification createIncomingNotification(ICall call, boolean isCall, Intent intent) {
        Timber.tag("alex").d("alexcreate notification called full screen");
        String imgUrl = "";
        if (call == null)
            return null;

        String callerName;
        callerName = call.getCallName();
        imgUrl = call.getImageUrl();
        if (TextUtils.isEmpty(callerName))
            callerName = Utility.formatInternationalPhoneNumber(call.getCallName());

        if (callerName == null) {
            callerName = "";
        }

        return createNotification(callerName, isCall, intent, imgUrl);

    }

    /**
     * Handles the server's notice that a ringing call ended before it was answered, turning it
     * into a missed call.
     */
    public void disconnectIncomingCall(Intent intent) {
        enqueueJob(() -> {
            String incomingLinkedUuid = intent.getStringExtra(INCOMING_LINKED_UID);
            String status = intent.getStringExtra(INCOMING_STATUS);
            Log.d("testinggggx", "INCOMING_CALL_DISCONNECTED --- disconnectIncomingCall() +linkeduuid" + incomingLinkedUuid);
            Log.d(TAG, "INCOMING_CALL_DISCONNECTED --- disconnectIncomingCall() + IncomingCall: " + activeIncomingCall);
            // The match needs the same linked UUID and a state that is still INCOMING_CALL, so a
            // call already moved to CONNECTING by accept is left alone; with no stored call, a
            // canceled status still counts.
            if ((activeIncomingCall != null && activeIncomingCall.getLinkedUUID().equalsIgnoreCase(incomingLinkedUuid) && activeIncomingCall.getState().equals(SipCall.VOIP_CALL_STATE.INCOMING_CALL)) || (activeIncomingCall == null && status.equalsIgnoreCase("canceled"))) {
                Log.d("testinggggx", "INCOMING_CALL_DISCONNECTED --- disconnectIncomingCall() +linkeduuid11111111111");

                // Clearing the incoming call first lets isNoActiveCallPresent become true, so
                // stopCallForegroundService can then remove the notification when no other call is
                // up.
                setIncomingCallToNull();
                RingToneHelper.getInstance().stopRingtone();
                stopCallForegroundService();
                // A fresh IncomingCall is built from the intent extras and typed MISSED, because
                // the stored call has already been cleared.
                IncomingCall missedCall = Utils.createIncomingCallObject(PhoneSipService.this, intent);
                missedCall.setCallType(SipServiceConstants.CALLTYPE.MISSED);
                saveRecentCall(missedCall);
                createMissCallNotification(missedCall);
                // rejectIncomingCall posts DISCONNECTED to the call screen and exits the app task;
                // backGroundHandling then schedules the five-second logout check.
                rejectIncomingCall();
                resumeMusicPlayer();
                backGroundHandling();
                Log.d("testinggggx", "INCOMING_CALL_DISCONNECTED --- disconnectIncomingCall() +linkeduuid2222222222222222");

            }
        });
    }

    /**
     * Dials the number in the intent extra, holding the current call first so the new call becomes
     * the only active audio.
     */
    public void handleOutgoingCall(Intent intent) {
        String phoneNumber = intent.getStringExtra(PHONE_NUMBER);
        if (account == null) {
            log("calling but account is null; app will login first");
            login();
            // The two-second sleep blocks the calling thread while the queued login runs; if the
            // account is still null afterwards, startCalling reports DISCONNECTED and does not
            // dial.
            delayThread(2000L);
        }

        holdAllCalls();
        startCalling(phoneNumber);
    }

    /**
     * Unregisters only when isNoActiveCallPresent is true; otherwise the request is dropped, not
     * deferred.
     */
    public void logoutWithCallCheck() {
        if (isNoActiveCallPresent()) {
            Timber.tag("alex").d("alexlogging out finally");
            logoutUser();
        } else {
            Timber.tag("alex").d("alexthere is an active call");
        }
    }

    /**
     * Does nothing while a call is present; otherwise it logs in if there is no account and
     * restarts the worker thread when it has stopped.
     */
    public void loginWithCallCheck() {
        if (isNoActiveCallPresent()) {
            if (account == null) {
                login();
            }
            if (!mWorkerThread.isAlive()) {
                startWorkerThread();
            }
        }
    }

    private void logging(String str) {
        if (Constants.remote_debugging) {
            Timber.d(str);
        }
    }

    public boolean isNoActiveCallPresent() {
        boolean isNotCallPresent = false;
        // With DND selected, an incoming call is not counted; placed and connected calls still
        // are, so the gates built on it (logout, foreground stop, cleanup) keep a call going.
        if (!SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)) {
            isNotCallPresent = !isCallInitiated && activeCalls.isEmpty() && activeIncomingCall == null;
            Log.d("testingggg", "isNoActiveCallPresent-" + isNotCallPresent);
        } else {
            isNotCallPresent = !isCallInitiated && activeCalls.isEmpty();
            Log.d("testingggg", "isNoActiveCallPresent------2222+ " + isNotCallPresent);

        }
        return isNotCallPresent;
    }

    /**
     * Reads SIP credentials from shared preferences and queues account setup; returns at once when
     * a registration is already running or already started.
     */
    private synchronized void login() {
        if (isSipRegistrationOngoing || isLoginInitiated) {
            return;
        }

        Utility.showLog(TAG, "IncomingCall -> starting login process");
        final String sipUserName = SharedPreferenceData.getInSharedPreference("sipusername");
        final String sipPassword = SharedPreferenceData.getInSharedPreference("sippassword");
        final String sipLoginType = SharedPreferenceData.getInSharedPreference("call_type");

        // Login proceeds only with a non-empty user name and password and a call type of "VoIP
        // Call" or "Dnd Call", compared without case; any other call type leaves the service
        // unregistered.
        if (sipUserName.isEmpty() || sipPassword.isEmpty() || !(sipLoginType.equalsIgnoreCase("VoIP Call") || sipLoginType.equalsIgnoreCase("Dnd Call"))) {
            return;
        }

        // The flag is set inside the job, so two login calls made before the job runs can both
        // pass the guard above.
        enqueueJob(() -> {
            isLoginInitiated = true;
            foregroundWithNoCall();
            initializeVoipAccount(sipUserName, sipPassword);
        });
    }

    public void setCallbacks(VoipCallback callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Hands initializeVoipSync to enqueueJob, so account creation is queued apart from the caller.
     */
    public void initializeVoipAccount(String sipUserName, String sipPassword) {
        enqueueJob(() -> {
            initializeVoipSync(sipUserName, sipPassword);
        });
    }

    /**
     * Creates the pjsua2 app and endpoint when either is missing, replaces any previous account,
     * and adds an account configured for this user; the registration result arrives later in
     * notifyRegState.
     */
    private synchronized void initializeVoipSync(String sipUserName, String sipPassword) {
        isSipRegistrationOngoing = true;
        UUID callId = UUID.randomUUID();
        Timber.tag("alex").d("alex app" + app + "Myapp.ep" + MyApp.ep);
        // A missing app or a missing endpoint both lead to a new MyApp.init; logout nulls
        // MyApp.ep, so the next login builds a fresh stack.
        if (app == null || MyApp.ep == null) {
            app = new MyApp();
            app.init(PhoneSipService.this, this.mContext.getFilesDir().getAbsolutePath(), false, SharedPreferenceData.isSecureProtocol(), mContext);
            isUserLoggedIn = true;
        }

        Timber.tag("alex").d("alex account list inside initializin vopi account" + MyApp.accList.size());
        // The old account is deleted before addAcc so only one registration stays in pjsua2.
        if (MyApp.accList.size() > 0) {
            if (account != null) {
                account.delete();
            }
        }

        accCfg = new AccountConfig();

        accCfg.setIdUri(Utility.getSipUserUri(sipUserName));

        String regUri = Utility.getDomainUri();
        accCfg.getRegConfig().setRegistrarUri(regUri);

        log(Utility.getDomainUri());

        /* Disable ICE */
        accCfg.getNatConfig().setIceEnabled(false);
        accCfg.getVideoConfig().setAutoTransmitOutgoing(false);
        accCfg.getVideoConfig().setAutoShowIncoming(false);

        AuthCredInfoVector creds = accCfg.getSipConfig().getAuthCreds();
        creds.clear();
        // The "*" realm lets the digest credential answer a challenge from any realm.
        creds.add(new AuthCredInfo("Digest", "*", sipUserName,
                0, sipPassword));

        accCfg.getSipConfig().setAuthCreds(creds);
        log("initializeVoipAccount: befor adding account" + accCfg);
        // Each registration gets a new random Call-ID.
        accCfg.getRegConfig().setCallID(callId.toString());
        Log.d("alex", "alex setting linkeduuid:" + callId.toString());
        // With the secure protocol selected, media must be SRTP; a peer without SRTP cannot
        // complete media setup.
        if (SharedPreferenceData.isSecureProtocol()) {
            accCfg.getMediaConfig().setSrtpUse(pjmedia_srtp_use.PJMEDIA_SRTP_MANDATORY);
        }

        Timber.tag("alex").d("alex initialize voip account before setting account :" + account);
        // addAcc starts registration; account becomes non-null here even before the server
        // answers.
        account = app.addAcc(accCfg);
        Timber.tag("alex").d("alex initialize voip account after setting account :" + account + "Main Thread" + (Looper.myLooper() == Looper.getMainLooper()) + "");
        isSipRegistrationOngoing = false;
    }

    @Override
    public void notifyIncomingCall(OnIncomingCallParam prm) {
    }


    @Override
    public void onCallMediaEvent(OnCallMediaEventParam prm, VideoWindow mVideoWindow) {

    }

    /**
     * pjsua2 registration callback: tracks whether the account is registered and completes or
     * fails an accept that was waiting for registration.
     */
    @Override
    public void notifyRegState(OnRegStateParam prm) {
        Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() 00000");
        isLoginInitiated = false;
        // An expiration of 0 means the account is no longer registered, so the service stops
        // itself.
        if (prm.getExpiration() == 0) {
            Timber.tag("alex").d("alex stopping the service");
            stopSelf();
        }

        Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() code:-- " + prm.getCode() + " status:-- " + prm.getStatus());
        if (null != mCallbacks)
            mCallbacks.notifyRegState(prm);
        // Registration counts as successful only with code 200 and status 0; any other result
        // leaves isAccountRegistered unchanged unless an accept is pending.
        if (200 == prm.getCode() && prm.getStatus() == 0){
            isAccountRegistered = true;
            Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() 22222 -- isAccountRegistered -- true" );
            Timber.tag("alex").d("alex account is registered");
        }

        Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() 33333  isAccountRegistered -- "+isAccountRegistered );

        Timber.tag("alex").d("alex isPendingCallToaccept : " + isPendingCallToAccept + "account regostered :" + isAccountRegistered);
        // A pending accept with a successful registration sends the INVITE for the stored incoming
        // call; with a failed one the incoming call is dropped and the screen shows DISCONNECTED.
        if (isPendingCallToAccept) {
            Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() 44444" );
            if (200 == prm.getCode() && prm.getStatus() == 0) {
                if (activeIncomingCall != null){
                    Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() 55555" );
                    Timber.tag("alex").d("alex initiating call from notify");
                    initiateIncomingCall(activeIncomingCall);
                    log("registration completed and accepting call");
                }
            } else {
                Timber.tag("testingggg").d("Phonesipservice -> notifyRegState() 6666666" );
                Timber.tag("alex").d("alex account is not registered");
                isAccountRegistered = false;
                activeIncomingCall = null;
                Log.d("testinggggx", "activeIncomingCall = null line-481");

                BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
                log("notifyregstate call is disconnected");
            }
        }
    }


    public MyAccount getMyAccount() {
        return account;
    }


    /**
     * Returns the static stack itself, so callers that change it change the service's view of
     * active calls.
     */
    public Stack<ICall> getActiveCalls() {
        return activeCalls;
    }

    public void setActiveCalls(Stack<ICall> calls) {
        activeCalls = calls;
    }

    public ICall getIncomingCall() {
        return PhoneSipService.activeIncomingCall;
    }

    /**
     * Moving the ringing call out of INCOMING_CALL stops disconnectIncomingCall from treating it
     * as missed while the accept is being set up.
     */
    public void setActiveIncomingCallStateToConnecting() {
        if (null != activeIncomingCall) {
            activeIncomingCall.setState(SipCall.VOIP_CALL_STATE.CONNECTING);
        }
    }

    public void setIncomingCall(ICall incomingCall) {
        activeIncomingCall = incomingCall;
        Log.d("testinggggx", "activeIncomingCall = incomingcall line-510");

    }


    /**
     * Logs the user out before the default stop handling.
     */
    @Override
    public boolean stopService(Intent name) {
        Timber.tag("alex").d("alex stop service called");
        logoutUser();
        return super.stopService(name);
    }


    /**
     * pjsua2 incoming-call callback: records the SIP call as the ringing call, but only while its
     * invite state is still INCOMING.
     */
    @Override
    public void notifyIncomingCall(final SipCall call, OnIncomingCallParam prm) {

        log("incoming call was there");

        enqueueJob(() -> {
            if (call == null) return;
            try {
                // If reading the call info throws, the error is reported and the call is still
                // recorded.
                if (call.getInfo().getState() != pjsip_inv_state.PJSIP_INV_STATE_INCOMING) {
                    return;
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);

            }
            activeIncomingCall = call;
            Log.d("testinggggx", "activeIncomingCall = incomingcall line-535");
        });
    }

    /**
     * Builds the ringing call from the push intent extras; this is the IncomingCall that
     * initiateIncomingCall later answers.
     */
    public void notifyIncomingCall(Intent intent) {
        activeIncomingCall = Utils.createIncomingCallObject(this, intent);
        Log.d("testinggggx", "activeIncomingCall = incomingcall line-546");

    }


    @Override
    public void onDestroy() {
        Log.d("testingggg", "PhoneSipService.onDestroy()");

        // Callbacks are cleared so the registration listener is not called after the service is
        // gone.
        setCallbacks(null);
        super.onDestroy();
    }

    /**
     * Builds the ongoing-call notification for a call, using its name, image and start time.
     */
    private Notification createNotification(ICall sipCall) {
        if (null == sipCall)
            return null;

        String imgUrl = "";
        String otherPartyName;
        long ongoingcallstarttime = 0;
        otherPartyName = sipCall.getCallName();
        imgUrl = sipCall.getImageUrl();
        ongoingcallstarttime = sipCall.getTime();
        if (TextUtils.isEmpty(otherPartyName))
            otherPartyName = Utility.formatInternationalPhoneNumber(sipCall.getCallName());

        if (otherPartyName == null) {
            otherPartyName = "";
        }

        return createForegroundServiceNotificationCustom(otherPartyName, true, ongoingcallstarttime, imgUrl);

    }

    /**
     * Builds the incoming-call notification. Its full-screen intent opens the call screen with the
     * push extras, and its two buttons depend on how many calls are already on the stack.
     */
    private Notification createNotification(String callerName, boolean isCall, Intent data, String imgUrl) {
        Timber.tag(TAG).d("createNotification(...)");
        Intent intent = null;

        // Only an incoming call copies the number, server, slot and linked UUID extras, which the
        // call screen needs to answer.
        if (isCall) {
            intent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);
            intent.putExtra("IS_HANDLED_FROM_NOTIFICATION_CLICK", true);
            intent.putExtra("call_type", true);
            intent.putExtra(INCOMING_NUMBER, data.getStringExtra(INCOMING_NUMBER));
            intent.putExtra(INCOMING_SERVER, data.getStringExtra(INCOMING_SERVER));
            intent.putExtra(INCOMING_SLOT, data.getStringExtra(INCOMING_SLOT));
            intent.putExtra(INCOMING_LINKED_UID, data.getStringExtra(INCOMING_LINKED_UID));

        } else {
            intent = new Intent(PhoneSipService.this, SplashActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intenthandled", true);
        int destinationRequestCode = Constants.INCOMING_CALL_REQUEST_CODE;
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
        // request code, so the full-screen intent always carries the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(PhoneSipService.this, destinationRequestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent acceptIntent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);

        if (isCall) {
            acceptIntent.putExtra(INCOMING_NUMBER, data.getStringExtra(INCOMING_NUMBER));
            acceptIntent.putExtra(INCOMING_SERVER, data.getStringExtra(INCOMING_SERVER));
            acceptIntent.putExtra(INCOMING_SLOT, data.getStringExtra(INCOMING_SLOT));
            acceptIntent.putExtra(INCOMING_LINKED_UID, data.getStringExtra(INCOMING_LINKED_UID));
            acceptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Intent rejectIntent;
        // Example: with an empty stack the notification offers accept and decline; with one call,
        // hold-and-accept and end-and-accept; with two or more, end-hold-and-accept and
        // end-and-accept.
        CallContract.Presenter.CallScreenState incomingCallState = getSingleOrMultipleIncomingCallState();
        if (incomingCallState.equals(CallContract.Presenter.CallScreenState.INCOMING_SINGLE_CALL)) {
            rejectIntent = new Intent(PhoneSipService.this, AcceptHangupNotificationCallReceiver.class);
        } else {
            rejectIntent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);
        }

        if (isCall) {
            rejectIntent.putExtra(INCOMING_NUMBER, data.getStringExtra(INCOMING_NUMBER));
            rejectIntent.putExtra(INCOMING_SERVER, data.getStringExtra(INCOMING_SERVER));
            rejectIntent.putExtra(INCOMING_SLOT, data.getStringExtra(INCOMING_SLOT));
            rejectIntent.putExtra(INCOMING_LINKED_UID, data.getStringExtra(INCOMING_LINKED_UID));
        }

        RemoteViews collapsedView = new RemoteViews(getPackageName(),
                R.layout.notification_layout);
        RemoteViews expandedView = new RemoteViews(mContext.getPackageName(),
                R.layout.notification_layout_expanded);

        PendingIntent rejectPendingIntent, acceptPendingIntent;
        int btnIconReject, btnIconAccept;
        // In the single-call case decline goes to a broadcast receiver with request code 2, so it
        // can be handled without opening an activity.
        if (incomingCallState.equals(CallContract.Presenter.CallScreenState.INCOMING_SINGLE_CALL)) {
            Timber.tag(TAG).d("single call+++++++++++++++++++++");
            acceptIntent.setAction("ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION");
            acceptPendingIntent = PendingIntent.getActivity(PhoneSipService.this, 0, acceptIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            rejectIntent.setAction("REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION");
            rejectPendingIntent = PendingIntent.getBroadcast(PhoneSipService.this, 2, rejectIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            btnIconReject = R.drawable.btn_decline;
            btnIconAccept = R.drawable.btn_accept;
        } else if (incomingCallState.equals(CallContract.Presenter.CallScreenState.INCOMING_DOUBLE_CALL)) {
            Timber.tag("testingggg").d("double call+++++++++++++++++++++");
            acceptIntent.setAction("HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION");
            acceptPendingIntent = PendingIntent.getActivity(PhoneSipService.this, 0, acceptIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            rejectIntent.setAction("END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION");
            rejectPendingIntent = PendingIntent.getActivity(PhoneSipService.this, 0, rejectIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            btnIconReject = R.drawable.acceptandreject_2x;
            btnIconAccept = R.drawable.holdandaccept_2x;
        } else if (incomingCallState.equals(CallContract.Presenter.CallScreenState.INCOMING_MULTIPLE_CALL)) {
            Timber.tag(TAG).d("multiple call+++++++++++++++++++++");

            acceptIntent.setAction("END_HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION");
            acceptPendingIntent = PendingIntent.getActivity(PhoneSipService.this, 0, acceptIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            rejectIntent.setAction("END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION");
            rejectPendingIntent = PendingIntent.getActivity(PhoneSipService.this, 0, rejectIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            btnIconReject = R.drawable.acceptandreject_2x;
            btnIconAccept = R.drawable.endholdandaccept_2x;
        } else {
            acceptPendingIntent = null;
            rejectPendingIntent = null;
            btnIconAccept = 0;
            btnIconReject = 0;
        }
        String selectedChannelId = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            selectedChannelId = INCOMING_CALL_CHANNEL_ID;

        // In DND mode the incoming notification goes on the service channel instead of the
        // incoming-call channel.
        if (SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false))
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                selectedChannelId = CHANNEL_ID;


        String callType = getResources().getString(R.string.PHONE_SERVICE_TITLE);
        if (isCall) {
            callType = getString(R.string.incoming_call);
        }

        collapsedView.setTextViewText(R.id.text_name, Utility.formatPhoneNumber(callerName));
        expandedView.setTextViewText(R.id.text_name, Utility.formatPhoneNumber(callerName));

        collapsedView.setTextViewText(R.id.text_call_type, callType);
        expandedView.setTextViewText(R.id.text_call_type, callType);
        collapsedView.setImageViewResource(R.id.image_second, btnIconReject);
        expandedView.setImageViewResource(R.id.image_second, btnIconReject);
        collapsedView.setImageViewResource(R.id.image_first, btnIconAccept);
        expandedView.setImageViewResource(R.id.image_first, btnIconAccept);

        collapsedView.setOnClickPendingIntent(R.id.image_second, rejectPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.image_second, rejectPendingIntent);
        collapsedView.setOnClickPendingIntent(R.id.image_first, acceptPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.image_first, acceptPendingIntent);
        // The collapsed layout is used for both views; the expanded layout is filled in but not
        // attached.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(PhoneSipService.this, selectedChannelId)
                .setSmallIcon(R.drawable.call)
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(collapsedView)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_CALL)
                .setGroup(INCOMING_CALL_GROUP)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle()); // RemoteViews

        // A full-screen intent lets the call screen show directly over the lock screen when the
        // system allows it.
        builder.setFullScreenIntent(pendingIntent, true);
        // Glide loads the caller image asynchronously and the target reposts the notification
        // under the foreground id once the bitmap arrives; an empty URL leaves the default image.
        NotificationTarget notificationTarget = new NotificationTarget(getApplicationContext(), R.id.img_profile, collapsedView, builder.build(), SERVICE_FOREGROUND_NOTIFICATION_ID);
        if (imgUrl != null && !imgUrl.isEmpty()) {
            Glide.with(PhoneSipService.this)
                    .asBitmap()
                    .load(imgUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(notificationTarget);
        }

        return builder.build();


    }


    /**
     * Builds the ongoing-call notification: tapping opens the call screen (or the splash screen
     * when not in a call), and only the first button is wired to hang up.
     */
    private Notification createForegroundServiceNotificationCustom(String otherPartyName, boolean isOngoingcall, long time, String imgUrl) {

        Intent intent = null;

        if (isOngoingcall) {
            intent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);
        } else {
            intent = new Intent(PhoneSipService.this, SplashActivity.class);
        }
        intent.putExtra("intenthandled", true);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent hangupIntent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);
        hangupIntent.setAction("HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION");
        PendingIntent hangUpPendingIntent = PendingIntent.getActivity(PhoneSipService.this, 0, hangupIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        RemoteViews svwCustomNotificationIcon = new RemoteViews(getPackageName(),
                R.layout.ongoing_call_notification_layout);

        svwCustomNotificationIcon.setTextViewText(R.id.text_name, Utility.formatPhoneNumber(otherPartyName));

        svwCustomNotificationIcon.setTextViewText(R.id.text_call_type, getString(R.string.ongoing_voice_call));
        svwCustomNotificationIcon.setImageViewResource(R.id.image_second, R.drawable.accept_call);
        svwCustomNotificationIcon.setImageViewResource(R.id.image_first, R.drawable.btn_decline);
        // The hang-up pending intent opens the call screen with a hang-up action rather than
        // ending the call here.
        svwCustomNotificationIcon.setOnClickPendingIntent(R.id.image_first, hangUpPendingIntent);


        String selectedChannelId = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            selectedChannelId = CHANNEL_ID;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(PhoneSipService.this, selectedChannelId)
                .setSmallIcon(R.drawable.call)
                .setContentText(otherPartyName)
                .setCustomContentView(svwCustomNotificationIcon)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle()); // RemoteViews

        builder.setContentIntent(pIntent);
        Log.d("testingggg", "notifiaction2");

        NotificationTarget notificationTarget = new NotificationTarget(getApplicationContext(), R.id.img_profile, svwCustomNotificationIcon, builder.build(), SERVICE_FOREGROUND_NOTIFICATION_ID);
        if (Utils.isValidString(imgUrl)) {
            Glide.with(PhoneSipService.this)
                    .asBitmap()
                    .load(imgUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(notificationTarget);
        }


        return builder.build();
    }


    /**
     * Builds the plain notification that keeps the service in the foreground while no call is
     * shown.
     */
    private Notification createForegroundServiceNotification(String otherPartyName, boolean isOngoingcall) {

        Intent intent = null;

        if (isOngoingcall) {
            intent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);
        } else {
            intent = new Intent(PhoneSipService.this, SplashActivity.class);
        }
        intent.putExtra("intenthandled", true);
        // Without FLAG_UPDATE_CURRENT an existing pending intent with request code 0 keeps its
        // older extras.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);


        String selectedChannelId = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            selectedChannelId = CHANNEL_ID;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(PhoneSipService.this, selectedChannelId)
                .setSmallIcon(R.drawable.call)
                .setContentTitle(getResources().getString(R.string.PHONE_SERVICE_TITLE))
                .setContentText(otherPartyName);
        builder.setContentIntent(pIntent);
        Log.d("testingggg", "notifiaction2");

        return builder.build();
    }

    /**
     * Posts a missed-call notification that opens the recent calls tab and offers a call-back
     * action that dials the caller from the call screen.
     */
    private Notification createMissCallNotification(IncomingCall callEntry) {

        String callerName = callEntry.getCallerName();
        String callerNumber = callEntry.getCallerNumber();

        // The startup_tab extra selects the recent tab when the contacts screen opens.
        Intent intent = new Intent(PhoneSipService.this, ContactsActivity.class);

        intent.putExtra("startup_tab", R.id.nav_recent);
        intent.putExtra("intenthandled", true);
        int destinationRequestCode = Constants.RECENT_REQUEST_CODE;
        PendingIntent destinationPendingIntent = PendingIntent.getActivity(PhoneSipService.this, destinationRequestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        //Action Intent
        Intent callBackIntent = new Intent(PhoneSipService.this, NewCallScreenActivity.class);
        callBackIntent.putExtra("destination_number", callerNumber);
        callBackIntent.putExtra("notificationid", Constants.MISSED_NOTIFICATION_ID);
        callBackIntent.setAction(CALL_BACK_ACTION);
        callBackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int actionRequestCode = Constants.CALLBACK_REQUEST_CODE;
        PendingIntent actionPendingIntent = PendingIntent.getActivity(PhoneSipService.this, actionRequestCode, callBackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this runs before every
            // missed-call notification.
            createNotificationChannel(MISSED_CHANNEL_ID_NEW, MISSED_CHANNEL_ID_NEW);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(PhoneSipService.this, MISSED_CHANNEL_ID_NEW)
                .setSmallIcon(R.drawable.missedcall)
                .setContentTitle("Missed Call")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND)
                .setContentText("You missed a call from " + Utility.formatPhoneNumber(callerName))
                .setCategory("missed_call")
                .setStyle(new NotificationCompat.BigPictureStyle())
                .setWhen(0)
                .addAction(R.drawable.phone_white, "CallBack", actionPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true);

        notificationBuilder.setContentIntent(destinationPendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = notificationBuilder.build();
        if (notificationManager != null) {
            // A fixed id means each new missed call replaces the previous missed-call
            // notification. The callback intent carries the same id (MISSED_NOTIFICATION_ID) so
            // the call screen can cancel it.
            notificationManager.notify(Constants.MISSED_NOTIFICATION_ID, notification);
        }
        return notification;
    }

    @Override
    public void notifyBuddyState(MyBuddy buddy) {

    }

    /**
     * pjsua2 call-state callback: updates the stack and screen state, then posts the call on the
     * greenrobot EventBus even if that update failed.
     */
    @Override
    public void notifyCallState(final MyCall call1, OnCallStateParam prm) {
        SipCall sipCall = (SipCall) call1;
        log("notifyCallState: " + sipCall.getLinkedUUID());
        try {
            updateCallStatus(sipCall.getCallId(), prm);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        EventBus.getDefault().post(sipCall);
    }


    /**
     * Sleeps the current thread; an interrupt is reported and the method returns early, without
     * restoring the interrupt flag.
     */
    private void delayThread(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    private void delayThread() {
        delayThread(1000L);
    }

    /**
     * Stops the ringtone and records the call, then deletes the SIP call object through a queued
     * job and removes it from activeCalls through the caller's iterator, which is the only removal
     * that is legal during the loop.
     */
    private void handleCallHangUp(SipCall sipCall, ConferenceCall conferenceCall, ListIterator<ICall> iterator, int pos) {
        RingToneHelper.getInstance().stopRingtone();
        unregisterReceiver();
        saveRecentCall(sipCall);

        // A plain call is always removed. A conference leg is removed only when a conference call
        // is given, and the conference entry leaves the stack once it has one leg or none; with
        // one leg the UI is told there is no conference.
        if (!sipCall.isConferenceCall()) {
            enqueueJob(sipCall::delete);
            iterator.remove();
        } else if (conferenceCall != null) {
            enqueueJob(sipCall::delete);
            BusProvider.getInstance().send(new CallEvents.UpdatedConferenceCall(conferenceCall));
            if (conferenceCall.getSipCalls().isEmpty() || conferenceCall.getSipCalls().size() == 1) {
                iterator.remove();
                if (conferenceCall.getSipCalls().size() == 1) {
                    BusProvider.getInstance().send(new CallEvents.UpdatedConferenceCall(null));
                }
            }
        }
    }

    /**
     * Maps pjsua2 invite states of the call with this id to call-screen states, changes
     * activeCalls as calls end, and posts one ScreenUpdate for the whole pass.
     */
    private synchronized void updateCallStatus(int callId, OnCallStateParam prm) throws Exception {
        log("update call status is called");

        if (getIncomingCall() != null && getIncomingCall().getState() == SipCall.VOIP_CALL_STATE.INCOMING_CALL)
            addIncomingCallToActiveCalls();


        // Leg counts before and after the pass tell the screen whether calls were added or
        // removed; for example three legs before and two after sends forceUpdate true.
        int size = getSize();


        int pos = 0;
        ListIterator<ICall> iterator = activeCalls.listIterator();

        CallContract.Presenter.CallScreenState screenUpdate = null;
        // Conference entries are skipped, and when several entries match, the state of the last
        // one wins.
        while (iterator.hasNext()) {
            SipCall sipCall;
            ICall actCall = iterator.next();
            if (actCall == null) {
                continue;
            }

            if (actCall.isCallIdPresent(callId)) {
                if (actCall instanceof ConferenceCall) {
                    continue;
                }
                sipCall = (SipCall) actCall;
                if (sipCall.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    log("Call Disconnect event");
                    handleCallHangUp(sipCall, null, iterator, pos);
                    stopTheOutGoingCallRingingTone();
                    screenUpdate = CallContract.Presenter.CallScreenState.DISCONNECTED;
                    // After a hang-up the foreground notification is rebuilt for the new top call,
                    // or for the idle state when none is left.
                    startCallForegroundService();
                } else if (sipCall.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                    log("Call Connected");
                    sipCall.setState(SipCall.VOIP_CALL_STATE.CONNECTED);
                    stopTheOutGoingCallRingingTone();
                    // Once connected, audio switches to communication mode so it uses the call
                    // path.
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    screenUpdate = CallContract.Presenter.CallScreenState.ONGOING_CALL;

                } else if (sipCall.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                    log("Call Dialing");
                    sipCall.setState(SipCall.VOIP_CALL_STATE.CALLING);
                    screenUpdate = CallContract.Presenter.CallScreenState.DIALING;

                } else if (sipCall.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {

                    // The linked UUID is read from a header of the SIP message that caused the
                    // early state.
                    SipEvent sevent = prm.getE();
                    String uuid = "";
                    if (sevent.getBody().getTsxState().getType() == pjsip_event_id_e.PJSIP_EVENT_RX_MSG)
                        uuid = Utility.getUUIDFromHeader(sevent.getBody().getTsxState().getSrc().getRdata().getWholeMsg());
                    else
                        uuid = Utility.getUUIDFromHeader(sevent.getBody().getTsxState().getSrc().getRdata().getWholeMsg());

                    log("outgoing call started " + uuid);
                    sipCall.setLinkedUUID(uuid);
                    sipCall.setState(SipCall.VOIP_CALL_STATE.RINGING);
                    sipCall.setTime(Utility.timeInSeconds());
                    sipCall.setCallType(SipServiceConstants.CALLTYPE.OUTGOING);

                    // For an ordinary outgoing call, 180 starts the local ringback tone and 183
                    // stops it so early media from the far end can be heard.
                    if (TextUtils.isEmpty(incomingCallUUID)) {
                        screenUpdate = CallContract.Presenter.CallScreenState.RINGING;
                        Log.d("ringinggg", "2 --> " + sipCall.getInfo().getLastStatusCode());
                        if (sipCall.getInfo().getLastStatusCode() == 180) {
                            playTheOutgoingCallRingingTone();
                        }

                        if (sipCall.getInfo().getLastStatusCode() == 183) {
                            stopTheOutGoingCallRingingTone();
                        }
                    } else {
                        // An early state right after an accept means the answering INVITE is
                        // progressing, so the screen shows the call as ongoing and the marker is
                        // cleared for the next call.
                        screenUpdate = CallContract.Presenter.CallScreenState.ONGOING_CALL;
                        incomingCallUUID = "";
                    }
                } else if (sipCall.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_INCOMING) {
                    sipCall.setState(SipCall.VOIP_CALL_STATE.INCOMING_CALL);
                } else if (sipCall.getInfo().getState() == pjsip_inv_state.PJSIP_INV_STATE_NULL) {
                    RingToneHelper.getInstance().stopRingtone();
                    sipCall.setState(SipCall.VOIP_CALL_STATE.DISCONNECTED);
                    screenUpdate = CallContract.Presenter.CallScreenState.DISCONNECTED;

                    if (!sipCall.isConferenceCall()) {
                        enqueueJob(sipCall::delete);
                        iterator.remove();
                    }

                    if (getIncomingCall() != null && getIncomingCall().getState() == SipCall.VOIP_CALL_STATE.INCOMING_CALL) {
                        Log.d("testinggggx", "activeIncomingCall = incomingcall line-1006");

                        setIncomingCallToNull();
                    }


                    Runtime.getRuntime().gc();
                }
            }
            pos++;
        }

        Runtime.getRuntime().gc();


        boolean isSizeChanged = size != getSize();

        Log.d("testinggggk", "forceUpdate -> " + isSizeChanged);
        Log.d("testinggggk", "activecalls size -> " + activeCalls.size());

        if (null != screenUpdate) {
            BusProvider.getInstance().send(new CallEvents.ScreenUpdate(screenUpdate, isSizeChanged));
        }

        // When nothing is left, audio and foreground cleanup runs one second later on the main
        // thread.
        if (isNoActiveCallPresent()) {
            handler.postDelayed(this::cleanUpCall, 1000);
        }

    }

    /**
     * Restores audio after the last call: speaker off, Bluetooth released, microphone level
     * restored, audio focus given back and normal mode set; without a visible call screen the app
     * task is closed, then the foreground state is updated.
     */
    private void cleanUpCall() {

        Timber.tag("alex").d("alex cleanup call");

        audioManager.setSpeakerphoneOn(false);
        stopBluetooth();
        // Muting lowers the shared capture level, so it must be put back or the next call starts
        // muted.
        unMuteOnCleanUp();
        resumeMusicPlayer();
        try {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        if (!NewCallScreenActivity.isActivityRunning) {
            log("No calls are active; Finishing the activity");
            BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
            ExitActivity.exitApplication(PhoneSipService.this);
        }

        Timber.tag("alex").d("alex stopping the service start calling from cleanuo");
        // stopCallForegroundService checks again for calls, so a call started during the
        // one-second delay keeps the service in the foreground.
        stopCallForegroundService();


    }

    /**
     * Stops Bluetooth audio only when a headset is connected.
     */
    public void stopBluetooth() {
        if (PhoneSipBtController.isBluetoothHeadsetConnected()) {
            btController.stop();
        }
    }

    /**
     * Always stops the ringtone; an update event is sent only when there was an incoming call to
     * clear.
     */
    private void setIncomingCallToNull() {

        RingToneHelper.getInstance().stopRingtone();
        if (null == activeIncomingCall)
            return;
        setIncomingCall(null);
        BusProvider.getInstance().send(new CallEvents.IncomingCallUpdate());
    }

    /**
     * Only IncomingCall objects that are not SipCall are written to recent calls, such as the
     * missed call built from push data.
     */
    private void saveRecentCall(ICall call) {

        if (!(call instanceof SipCall) && call instanceof IncomingCall) {
            RecentCallProvider.getInstance(this).saveRecentCall(CallData.createCallRecord((IncomingCall) call));
        }
    }


    @Override
    public void notifyChangeNetwork() {

    }


    /**
     * pjsua2 media callback: refreshes the call's media and wakes one thread waiting on mutex in
     * mergeCallSync.
     */
    @Override
    public void notifyCallMediaState(MyCall call) {

        SipCall sipCall = (SipCall) call;
        sipCall.notifyCallState();


        BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.ONGOING_CALL, true));

        // notify needs the monitor held; if no thread is waiting, the signal is lost and a later
        // wait relies on its timeout.
        synchronized (mutex) {
            mutex.notify();
        }

    }

    /**
     * Queues the account teardown, then quits the worker thread and stops the service, so it must
     * not be used when the service should keep running.
     */
    public void logoutUser() {
        logoutUserSync();

        // The quit is requested after the teardown job is queued, so that job is placed ahead of
        // it.
        mWorkerThread.quitSafely();
        Timber.tag("alex").d("alex stopping the service logout user");
        stopSelf();

    }


    /**
     * Restarts SIP from scratch: queues logout, waits five seconds, quits the worker, waits two
     * more seconds, starts a new worker and queues login; it blocks its thread for about seven
     * seconds.
     */
    public void logoutAndLoginUser() {

        enqueueJob(() -> {
            logoutUserSync();
        });
        System.gc();

        delayThread(5000L);
        mWorkerThread.quitSafely();

        delayThread(2000L);
        startWorkerThread();
        enqueueJob(() -> {
            login();
        });
        System.gc();

    }

    /**
     * Clears the login marker, then does nothing more without a valid account; otherwise it queues
     * deletion of the account, the app and the endpoint and stops the ringtone.
     */
    private void logoutUserSync() {
        isLoginInitiated = false;

        if (account == null || !account.isValid()) {
            return;
        }

        isUserLoggedIn = false;
        foregroundWithNoCall();
        // The teardown runs as a job so it does not overlap other queued pjsua2 work; account and
        // MyApp.ep become null only when that job runs.
        enqueueJob(() -> {
            if (app != null) {
                app.delAcc(PhoneSipService.account);
                Timber.tag("alex").d("alex logout user sync marking account object as null");
                account = null;
                app.deinit();
                accCfg = null;
            }

            MyApp.ep.delete();
            MyApp.ep = null;
        });
        RingToneHelper.getInstance().stopRingtone();
        currentStatusCode = null;

        System.gc();
    }


    /**
     * Tears down SIP directly on the calling thread; without an account it only destroys and
     * deletes a remaining endpoint.
     */
    public void logoutUserWithoutDestroyingSync() {
        if (account == null){
            if (MyApp.ep != null) {
                try {
                    MyApp.ep.libDestroy();
                }catch (Exception e){
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }

                MyApp.ep.delete();
                MyApp.ep = null;
            }
            return;
        }

        isUserLoggedIn = false;
        foregroundWithNoCall();
        log("logout started");
        // With an account, the account and the app are released, but the endpoint is only
        // dereferenced, not deleted.
        account.delete();
        if (app != null) {
            MyApp.accList.clear();
            app.deinit();
            accCfg = null;

            MyApp.ep = null;
        }
        account = null;
        Timber.tag("alex").d("alex logout user without destroying sync marking account object as null");
        log("logout completed");
    }


    public boolean isUserLoggedIn() {
        return isUserLoggedIn;
    }


    /**
     * Reports BLUETOOTH while audio goes over a headset SCO link; null leaves the choice of route
     * to the caller.
     */
    public CallContract.SpeakerState getSpeakerState() {
        if (btController.isOnHeadsetSco())
            return CallContract.SpeakerState.BLUETOOTH;
        else return null;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Queues a foreground update showing the top active call, otherwise the ringing call,
     * otherwise the idle notification.
     */
    public synchronized void startCallForegroundService() {
        log("start foreground is also called");

        enqueueJob(() -> {
            ICall call = null;
            if (!activeCalls.isEmpty()) {
                call = activeCalls.peek();
            }

            if (call == null && getIncomingCall() != null) {
                call = getIncomingCall();
            }
            startForeground(call != null ? createNotification(call) : createForegroundServiceNotification(getString(R.string.app_name), false));
        });

        // The flag is set at once, before the queued notification update runs.
        isServiceInForeground = true;
    }


    /**
     * Ensures the service channel exists on Android 8+ and declares the phone-call foreground type
     * on Android 10+, always using SERVICE_FOREGROUND_NOTIFICATION_ID.
     */
    private void startForeground(Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, "phonesipservice");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(SERVICE_FOREGROUND_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
        } else {
            startForeground(SERVICE_FOREGROUND_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Creates a high-importance channel with public lock-screen visibility and returns its id.
     */
    private String createNotificationChannel(String channelId, String channelName) {
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return channelId;
    }


    /**
     * Clears a ringing call first, then queues a hang-up for each active call; the calls leave the
     * stack only when their disconnect callbacks arrive.
     */
    public void endAllCalls() {

        if (activeIncomingCall != null)
            rejectIncomingCall();

        // stopCallForegroundService here usually still sees calls on the stack and so shows the
        // idle notification; cleanUpCall removes it after the last disconnect.
        enqueueJob(() -> {
            for (ICall call : activeCalls) {
                endCall(call);
            }

            Timber.tag("alex").d("alex stopping the service start calling from end all calls");
            stopCallForegroundService();
        });
    }


    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; that case
     * is reported and the reference cleared.
     */
    private void unregisterReceiver() {
        try {
            getApplicationContext().unregisterReceiver(mPowerKeyReceiver);
        } catch (java.lang.IllegalArgumentException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            mPowerKeyReceiver = null;
        }
    }

    /**
     * While a call exists the service stays in the foreground with the idle notification; only
     * with no call present is the foreground state and its notification removed.
     */
    public synchronized void stopCallForegroundService() {
        Log.d("testinggggy", "stopCallForegroundService(Line-1215) -> isNoActiveCallPresent --> " + isNoActiveCallPresent());

        if (!isNoActiveCallPresent()) {
            startForeground(createForegroundServiceNotification(getString(R.string.app_name), false));
            return;
        }

        Timber.tag("alex").d("alex stopForeground service is called");
        Log.d("testingggg", "stopForeground------" );
        stopForeground(true);


        isServiceInForeground = false;
    }

    /**
     * Leaves the foreground state only when no call is present, and never posts a new
     * notification.
     */
    private void foregroundWithNoCall() {
        if (isNoActiveCallPresent()) {
            stopForeground(true);
        }
    }


    /**
     * Counts call legs, not stack entries; for example a stack holding one plain call and a
     * two-leg conference gives 3.
     */
    private int getSize() {
        int size = 0;
        for (ICall call : activeCalls) {
            if (call instanceof ConferenceCall) {
                size += ((ConferenceCall) call).getSipCalls().size();
            } else {
                size++;
            }
        }
        return size;
    }

    /**
     * Ends the top call from a queued job; an empty stack just tells the screen it is
     * disconnected.
     */
    public void hangUpCall() {
        enqueueJob(() -> {
            ListIterator<ICall> it = activeCalls.listIterator();
            stopTheOutGoingCallRingingTone();
            log("userTappedOnEndCall: " + activeCalls.size());
            if (activeCalls.empty()) {
                BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
                return;
            }

            ICall call;
            try {
                call = activeCalls.peek();
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
                return;
            }

            saveRecentCall(call);
            endCall(call);
            // A plain call is popped at once rather than waiting for its disconnect callback, so
            // the screen can close straight away.
            if (call instanceof SipCall) {
                SipCall sipCall = (SipCall) call;
                if (!activeCalls.empty()) {
                    activeCalls.pop();
                    Timber.tag("alex").d("alex hangupcall" + activeCalls.size());
                }
                BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
                enqueueJob(sipCall::delete);
            }


            // Schedules the five-second logout check, which still skips logout while another call
            // remains.
            backGroundHandling();
            log("active calls after pop" + activeCalls.size());
            Runtime.getRuntime().gc();
        });

    }

    /**
     * Hangs up a plain call with a decline status and marks it deleted so a second hang-up is not
     * attempted; a conference entry gives an empty list and nothing is hung up.
     */
    public void endCall(ICall call) {

        stopTheOutGoingCallRingingTone();

        List<SipCall> sipCalls = new ArrayList<>();
        if (!(call instanceof ConferenceCall)) {
            sipCalls.add((SipCall) call);
        }
        for (SipCall sipCall : sipCalls) {
            if (sipCall != null && sipCall.isActive()) {
                CallOpParam prm = new CallOpParam();
                prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
                try {
                    if (sipCall.isActive() && !sipCall.isDeleted()) {
                        sipCall.hangup(prm);
                        sipCall.setDeleted(true);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
        }

    }


    /**
     * Queues unHoldCallSync so the re-INVITE runs through the job queue.
     */
    public void unHoldCall(ICall call) {
        enqueueJob(new Runnable() {
            @Override
            public void run() {
                unHoldCallSync(call);
            }
        });
    }

    /**
     * Resumes a held plain call with a re-INVITE carrying the unhold flag; a conference only gets
     * the screen refresh.
     */
    private void unHoldCallSync(ICall call) {
        if (call instanceof ConferenceCall) {
            ConferenceCall conferenceCall = (ConferenceCall) call;
        } else {
            log("run: " + call.getCallName());
            SipCall sipCall = (SipCall) call;
            // A deleted call is skipped, and the ONGOING screen update is then not sent.
            if (sipCall.isDeleted()) {
                return;
            }
            CallOpParam prm = new CallOpParam(true);
            CallSetting cset = prm.getOpt();
            cset.setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD);
            try {
                sipCall.reinvite(prm);
                sipCall.setActive(true);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }

            log("run: was resumed? " + sipCall.isActive());
        }
        BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.ONGOING_CALL, true));
    }

    /**
     * Places an outgoing call. It needs an account; when the worker thread has stopped, it logs
     * out, restarts the worker, logs in, waits one second and calls itself again.
     */
    public synchronized void startCalling(final String destinationNumber) {

        if (account == null) {
            BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
            return;
        }

        long startTime = System.currentTimeMillis();
        // The recursive call repeats the account check, so a login that has not produced an
        // account yet ends with DISCONNECTED.
        if (!mWorkerThread.isAlive()){
            logoutUser();
            startWorkerThread();
            login();
            delayThread();
            startCalling(destinationNumber);
        }else {
            enqueueJob(() -> {
                // isCallInitiated covers the gap until the call is pushed, so foreground and
                // logout checks already see a call.
                isCallInitiated = true;
                SipCall sipCall = new SipCall(account, -1);
                startCallForegroundService();
                CallOpParam prm = new CallOpParam(true);
                CallSetting cset = prm.getOpt();
                // A video count of 0 makes this an audio-only call.
                cset.setVideoCount(0);
                try {
                    String callee = Utility.getSipUserUri(destinationNumber);

                    sipCall.makeCall(callee, prm);
                    sipCall.setActive(true);
                    sipCall.setCallId();
                    sipCall.setCallerNumber(destinationNumber);
                    sipCall.setCallType(SipServiceConstants.CALLTYPE.OUTGOING);
                    activeCalls.push(sipCall);
                    Timber.tag("alex").d("alex pushing start calling active calls" + activeCalls.size());

                    stopMusicPlayer();
                    log("startCalling: time is " + (System.currentTimeMillis() - startTime));

                    ContactTrimData contactData = ContactsProvider.getInstance().getContactDataUsingNumber(this, destinationNumber);

                    if (TextUtils.isEmpty(contactData.getName())) {
                        sipCall.setCallerName("");
                    } else {
                        sipCall.setCallerName(contactData.getName());
                    }
                    sipCall.setImageUrl(contactData.getImageUrl());
                    sipCall.setState(SipCall.VOIP_CALL_STATE.CALLING);
                    BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DIALING, true));
                    startBluetooth();
                } catch (Exception e) {
                    // If dialing fails, the service leaves the foreground, tells the screen the
                    // call is disconnected and stops itself; isCallInitiated is still reset below.
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    stopCallForegroundService();

                    sipCall.setDeleted(true);
                    stopForeground(true);
                    BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
                    Timber.tag("alex").d("alex stopping the service start calling");
                    stopSelf();
                }
                isCallInitiated = false;

            });
        }

    }

    /**
     * Starts Bluetooth call audio only when a headset is connected.
     */
    public void startBluetooth() {

        if (BluetoothController.isBluetoothHeadsetConnected()) {
            btController.start();
        }
    }

    /**
     * Answers a ringing call by placing an INVITE to the caller's number that carries the push's
     * slot and server values; registration and connectivity are checked first.
     */
    public synchronized void initiateIncomingCall(final ICall iCall) {
        IncomingCall incomingCall = (IncomingCall) iCall;
        final String destinationNumber = incomingCall.getCallerNumber();
        final String incomingServer = incomingCall.getServer();
        final String incomingSlot = incomingCall.getSlot();
        final String uuid = incomingCall.getLinkedUUID();

        log("incoming call initiated");
        Timber.tag("testinggggxy").d("alex initiate incoming call account :" +account + "active incoming call :"+activeIncomingCall + "main thread " +  (Looper.myLooper() == Looper.getMainLooper())+"" );
        Timber.tag("testinggggxy").d("alex  isAccountRegistered"+isAccountRegistered);

        // Before registration the accept is stored and the screen shows CONNECTING; notifyRegState
        // calls this method again once the account registers.
        if (account == null || !isAccountRegistered) {
            Timber.tag("testinggggxy").d("alex returning waiting for account");
            isPendingCallToAccept = true;
            activeIncomingCall = iCall;
            Log.d("testinggggxy", "activeIncomingCall = incomingcall line-1515");

            BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.CONNECTING, true));
            return;
        }

        Timber.tag("testinggggxy").d("alex initiate incoming call call is started");
        isPendingCallToAccept = false;


        // With no connectivity, the timer checks once a second for up to 20 s (20 ticks) and
        // retries the whole accept when the link returns; only that retry queues the INVITE below.
        // CountDownTimer posts to the creating thread's Looper, so this needs a Looper thread.
        if (!Utility.isConnectedToInternet()) {
            // Wait up to 20 seconds for connectivity before giving up on the call
            CountDownTimer countDownTimer = new CountDownTimer(20 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (Utility.isConnectedToInternet()) {
                        cancel();
                        initiateIncomingCall(iCall);
                    }
                }

                @Override
                public void onFinish() {
                    activeIncomingCall = null;
                    BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.CALL_FAILED, true));
                }
            }.start();
            return;
        }

        // The INVITE is sent from a queued job with the same headers and audio-only settings as an
        // outgoing call.
        enqueueJob(() -> {
            Timber.tag("testinggggxy").d("alex starting the call");
            logging("invite process started");
            SipCall sipCall = new SipCall(account, -1);
            CallOpParam prm = new CallOpParam(true);

            SipHeader headerSlot = new SipHeader();
            SipHeader headerServer = new SipHeader();
            SipHeaderVector txOptionHeaders = new SipHeaderVector();

            // X-Slot and X-Server carry the push's slot and server values on the answering INVITE.
            headerSlot.setHName("X-Slot");
            headerSlot.setHValue(incomingSlot);
            headerServer.setHName("X-Server");
            headerServer.setHValue(incomingServer);

            txOptionHeaders.add(headerSlot);
            txOptionHeaders.add(headerServer);

            TxOption txOption = prm.getTxOption();

            txOption.setHeaders(txOptionHeaders);
            Log.d("testinggggxy", "activeIncomingCall = null line-1574");
            try {
                log(Utility.getSipUserUri(destinationNumber));
                CallSetting cset = prm.getOpt();
                cset.setVideoCount(0);
                sipCall.makeCall(Utility.getSipUserUri(destinationNumber), prm);
                // The call is pushed before the ringing call is cleared, so isNoActiveCallPresent
                // does not turn true in between.
                activeCalls.push(sipCall);
                Log.d("testinggggxy", "activeIncomingCall = null line-1581");
                Timber.tag("testinggggxy").d("alex initiate incoming call pushing active calls" + activeCalls.size());
                setIncomingCallToNull();
                sipCall.setActive(true);
                sipCall.setCallId();
                sipCall.setCallerNumber(destinationNumber);
                sipCall.setLinkedUUID(uuid);
                if (SharedPreferenceData.isSecureProtocol()) {
                    accCfg.getMediaConfig().setSrtpUse(pjmedia_srtp_use.PJMEDIA_SRTP_MANDATORY);

                }
                log("initiate incoming call " + uuid);

                ContactTrimData contactData = ContactsProvider.getInstance().getContactDataUsingNumber(this, destinationNumber);

                if (TextUtils.isEmpty(contactData.getName())) {
                    sipCall.setCallerName("");
                } else {
                    sipCall.setCallerName(contactData.getName());
                }
                Log.d("testinggggxy", "activeIncomingCall = null line-1603");
                sipCall.setImageUrl(contactData.getImageUrl());
                sipCall.setState(SipCall.VOIP_CALL_STATE.CONNECTED);
                sipCall.setCallType(SipServiceConstants.CALLTYPE.INCOMING);
                // Recording the linked UUID makes updateCallStatus show the next early state as
                // ONGOING_CALL instead of outgoing ringing.
                incomingCallUUID = sipCall.getLinkedUUID();

                startBluetooth();
                BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.ONGOING_CALL, true));


                Log.d("testinggggxy", "activeIncomingCall = null line-1577");


            } catch (Exception e) {
                // If the INVITE fails, the call is marked deleted and the screen stays at
                // CONNECTING; the ringing call is left as it was.
                ErrorLogger.INSTANCE.reportCaughtException(e);
                sipCall.setDeleted(true);
                BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.CONNECTING, true));
                Log.d("testinggggxy", "activeIncomingCall = null line-1582");

            }
        });
    }

    /**
     * Clears the ringing call without stopping the ringtone or sending an update event.
     */
    public void setActiveIncomingCallToNull() {
        activeIncomingCall = null;
    }

    private void log(String txt) {
        Timber.tag(TAG).d(txt);
    }

    /**
     * Queues mergeCallSync so the media bridging runs through the job queue.
     */
    public void mergeCall(List<SipCall> sipCalls) {
        enqueueJob(() -> {
            mergeCallSync(sipCalls);
        });
    }

    /**
     * Bridges the audio of several calls into one conversation: held calls are resumed first, then
     * every pair of live audio streams is connected in both directions.
     */
    public void mergeCallSync(List<SipCall> sipCalls) {
        List<AudioMedia> audioMedias = new ArrayList<>();
        for (SipCall call : sipCalls) {

            if (call.isDeleted()) {
                continue;
            }
            if (call.isHoldCall()) {
                // This waits until notifyCallMediaState signals that the unhold has taken effect
                // on the media, so getAudioMediaFor returns the live stream. The signal comes from
                // the call callback thread, which takes the mutex only once the wait has begun. A
                // re-INVITE that fails sends no signal, so the wait ends after MEDIA_STATE_WAIT.
                synchronized (mutex) {
                    unHoldCallSync(call);
                    try {
                        // notification comes from other call thread
                        mutex.wait(MEDIA_STATE_WAIT);
                    } catch (InterruptedException e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                }
            }
            AudioMedia am = call.getAudioMediaFor();
            if (am != null) {
                audioMedias.add(am);
            }
        }

        // Each stream is connected to every earlier one; for example streams A, B and C give the
        // pairs A-B, A-C and B-C, with six transmit links in all.
        try {
            int size = audioMedias.size();
            for (int i = 1; i < size; i++) {
                AudioMedia singleMedia = audioMedias.get(i);
                for (int j = 0; j <= i - 1; j++) {
                    AudioMedia conMedia = audioMedias.get(j);
                    conMedia.startTransmit(singleMedia);
                    singleMedia.startTransmit(conMedia);
                }
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }


    /**
     * Blind transfer: asks the far end of the call to call the destination URI instead.
     */
    public void transferCall(SipCall sipCall, String destinationNumber) {
        enqueueJob(() -> {
            String dest = Utility.getSipUserUri(destinationNumber);
            CallOpParam prm = new CallOpParam();
            try {
                sipCall.xfer(dest, prm);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        });
    }

    /**
     * Attended transfer: replaces this call with the other established call, sent with the
     * call-being-forwarded status.
     */
    public void attendedTransferCall(SipCall sipCall, SipCall destinationSipCall) {
        enqueueJob(() -> {
            CallOpParam prm = new CallOpParam();
            prm.setStatusCode(pjsip_status_code.PJSIP_SC_CALL_BEING_FORWARDED);
            try {
                sipCall.xferReplaces(destinationSipCall, prm);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        });
    }

    /**
     * Declines the ringing call, if there is one, through rejectCall.
     */
    public void handleRejectIncomingCall() {
        if (null != activeIncomingCall) {
            rejectCall(activeIncomingCall);
        }
    }

    /**
     * Answers the ringing call; with no ringing call and no active calls the screen is told to
     * close, and with active calls only it returns silently.
     */
    public void acceptCall() {
        if (activeIncomingCall == null && (activeCalls == null || activeCalls.size() == 0)) {
            Log.d("testinggggq", "Finishinggg bcz not activeIncoming call and not active calls present....+++++");
            BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
            return;
        }
        // The value is read once into a local so the null check and the cast use the same call.
        ICall iCall = activeIncomingCall;
        if (iCall == null) {
            return;
        }

        Timber.tag("alex").d("alexaccept call");
        IncomingCall incomingCall = (IncomingCall) iCall;
        RingToneHelper.getInstance().stopRingtone();
        Timber.tag("alex").d("alex initiating call from accept button account " + account);
        initiateIncomingCall(incomingCall);
    }


    /**
     * Puts a plain call on hold from a queued job; deleted calls and conference entries are
     * skipped.
     */
    public void holdCall(ICall call) {
        enqueueJob(() -> {
            List<SipCall> sipCalls = new ArrayList<>();
            if (!(call instanceof ConferenceCall)) {
                sipCalls.add((SipCall) call);
            }
            for (SipCall sipCall : sipCalls) {

                if (sipCall.isDeleted()) {
                    continue;
                }
                CallOpParam prm = new CallOpParam(true);
                try {
                    sipCall.setHold(prm);
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
        });
    }

    /**
     * Sends DTMF on the call and plays a local tone file named after the digits, for example "5"
     * plays "5.wav".
     */
    public void sendDtmfDigits(SipCall sipCall, String txt) {
        enqueueJob(() -> {
            try {
                sipCall.dialDtmf(txt);
                Utility.playSound(txt + ".wav", getApplicationContext());
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }

        });
    }

    /**
     * Declines a call from a queued job: a push-based IncomingCall is cleared locally, a live
     * plain call is hung up with a decline status, and the background logout check is scheduled
     * either way.
     */
    public synchronized void rejectCall(ICall call) {
        enqueueJob(() -> {
            List<SipCall> sipCalls = new ArrayList<>();
            if (!(call instanceof ConferenceCall)) {
                // The IncomingCall path only clears local state through rejectIncomingCall; no
                // hangup is sent from here.
                if (call instanceof IncomingCall) {
                    rejectIncomingCall();
                } else {
                    sipCalls.add((SipCall) call);
                }
            }

            for (SipCall sipCall : sipCalls) {
                if (sipCall != null && sipCall.isActive() && !sipCall.isDeleted()) {
                    CallOpParam prm = new CallOpParam();
                    prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
                    try {
                        if (sipCall.isActive() && !sipCall.isDeleted()) {
                            sipCall.hangup(prm);
                            sipCall.setDeleted(true);
                        }
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                }
            }
            backGroundHandling();
        });
    }

    /**
     * Clears the ringing call and any pending accept, turns the speaker off, tells the screen it
     * is disconnected and closes the app task through ExitActivity.
     */
    private void rejectIncomingCall() {
        RingToneHelper.getInstance().stopRingtone();
        isPendingCallToAccept = false;
        Timber.tag("alex").d("alex rejectIncomingCall call setting isPendingCall as false");

        Log.d("testinggggx", "activeIncomingCall = incomingcall line-1760");
        setIncomingCallToNull();
        BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.DISCONNECTED, true));
        audioManager.setSpeakerphoneOn(false);
        ExitActivity.exitApplication(PhoneSipService.this);

    }


    /**
     * Requests transient exclusive audio focus on Android 8+, which pauses other playback for the
     * call; older versions request plain focus on the music stream with no listener.
     */
    public void stopMusicPlayer() {
        /* Pause the localy playing  music,so that it will not affect the call  */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(false)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {

                        }
                    }, handler)
                    .build();

            audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            // The null listener here matches the null passed to abandonAudioFocus in
            // resumeMusicPlayer.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

    }

    /**
     * Gives back the audio focus taken by stopMusicPlayer so paused media may resume; on Android
     * 8+ nothing happens if focus was never requested.
     */
    public void resumeMusicPlayer() {
        /* Resume the locally playing  music  */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null)
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            audioManager.abandonAudioFocus(null);
        }
    }


    /**
     * Mutes or unmutes the top call from a queued job; a plain call has the shared microphone
     * capture level lowered to near zero or raised back to full, and a conference only gets its
     * mute flag set.
     */
    public void disconnectCallFromLocalMedia(boolean disconnect) {

        enqueueJob(() -> {
            if (activeCalls.isEmpty())
                return;

            ICall selectedCall = activeCalls.peek();
            List<SipCall> sipCalls = new ArrayList<>();

            if (selectedCall instanceof SipCall) {
                SipCall sipCall = (SipCall) selectedCall;
                sipCall.setCallOnMute(disconnect);
                sipCalls.add(sipCall);
            } else {
                ((ConferenceCall) selectedCall).setCallOnMute(disconnect);
            }


            for (SipCall sipCall : sipCalls) {
                try {
                    AudDevManager mgr = MyApp.ep.audDevManager();
                    if (sipCall.getAudioMediaFor() != null) {
                        // The level applies to the capture device, so it affects every call using
                        // the microphone, not only this one.
                        float value = disconnect ? 0.001f : 1.0f;
                        mgr.getCaptureDevMedia().adjustTxLevel(value);
                        Thread.sleep(HOLD_DELAY);
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
            }
        });
    }

    /**
     * Puts the capture level back to full after calls end; a missing endpoint is caught and
     * reported.
     */
    private void unMuteOnCleanUp() {
        try {
            AudDevManager mgr = MyApp.ep.audDevManager();
            mgr.getCaptureDevMedia().adjustTxLevel(1.0f);
            Thread.sleep(HOLD_DELAY);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }


    public void holdAllCalls() {

        // Only the top call is put on hold. The HOLD_DELAY pause blocks the calling thread so the
        // hold can start before the screen refresh.
        if (activeCalls.isEmpty()) {
            return;
        } else {
            holdCall(activeCalls.peek());
        }
        try {
            Thread.sleep(HOLD_DELAY);
        } catch (InterruptedException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.ONGOING_CALL, true));

    }

    /**
     * Resumes the top call, routing audio to a connected Bluetooth headset first; the screen
     * refresh is posted 500 ms later to give the queued unhold time to start.
     */
    public void resumeCalls() {
        if (activeCalls.isEmpty()) {
            return;
        }

        ICall call = activeCalls.peek();

        startBluetooth();

        unHoldCall(call);
        handler.postDelayed(() -> {
            BusProvider.getInstance().send(new CallEvents.ScreenUpdate(CallContract.Presenter.CallScreenState.ONGOING_CALL, true));
        }, 500);
    }

    /**
     * Marks the app visible, which cancels a pending background logout, and makes sure there is a
     * login and a running worker thread.
     */
    public void foregroundHandling() {
        Timber.tag("alex").d("alex foreground handling account :"+account + "MyApp.ep" + MyApp.ep);
        try {
            isAppinForeground = true;
            if (account == null) {
                login();
            }
            if (!mWorkerThread.isAlive()) {
                startWorkerThread();
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    /**
     * Logs out five seconds after the app goes to the background unless it returns in time; for
     * example backgrounding at 0 s and returning at 3 s keeps the session, and a call in progress
     * also prevents logout.
     */
    public void backGroundHandling() {
        isAppinForeground = false;

        Timber.tag("alex").d("alexinitiating logout with call check");
        handler.postDelayed(() -> {
            if (!isAppinForeground) {
                Timber.tag("alex").d("alexcalling logout with call check");
                logoutWithCallCheck();
            }
        }, 5000);
    }


    /**
     * Removing the app task stops ringing and drops the ringing call; active calls are not ended.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        RingToneHelper.getInstance().stopRingtone();
        Log.d("testinggggx", "activeIncomingCall = incomingcall line-1904");

        setIncomingCallToNull();
    }

    private void playTheOutgoingCallRingingTone() {
        // A repeated ringing state must not leave the earlier player looping.
        stopTheOutGoingCallRingingTone();
        // MediaPlayer.create returns null when the sound cannot be loaded, and the ringback is
        // then skipped; the voice-call stream keeps the tone on the call audio path.
        outgoingCallRingingPlayer = MediaPlayer.create(mContext, R.raw.ring_outgoing);
        if (outgoingCallRingingPlayer != null) {
            outgoingCallRingingPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            outgoingCallRingingPlayer.setLooping(true);
            outgoingCallRingingPlayer.start();
        }

    }

    private void stopTheOutGoingCallRingingTone() {
        // The player is stopped if it is playing, then released and the reference cleared.
        if (null != outgoingCallRingingPlayer) {
            if (outgoingCallRingingPlayer.isPlaying())
                outgoingCallRingingPlayer.stop();
            outgoingCallRingingPlayer.release();
            outgoingCallRingingPlayer = null;
        }
    }

    /**
     * Chooses the incoming notification layout from the number of stack entries; a conference
     * counts as one entry here, unlike getSize.
     */
    private CallContract.Presenter.CallScreenState getSingleOrMultipleIncomingCallState() {
        if (null == activeCalls || activeCalls.isEmpty()) return CallContract.Presenter.CallScreenState.INCOMING_SINGLE_CALL;

        if (activeCalls.size() == 1) {
            return CallContract.Presenter.CallScreenState.INCOMING_DOUBLE_CALL;
        } else if (activeCalls.size() > 1) {
            return CallContract.Presenter.CallScreenState.INCOMING_MULTIPLE_CALL;
        } else {
            return CallContract.Presenter.CallScreenState.INCOMING_SINGLE_CALL;
        }
    }

    /**
     * Replaces the foreground notification with the idle one after the user acts on a notification
     * button.
     */
    public void updateNotificationOnButtonAction() {
        startForeground(createForegroundServiceNotification(getString(R.string.app_name), false));
        Log.d("testingggg", "Updated......... notification.......................");
    }

    private void addIncomingCallToActiveCalls() {
    }

    /**
     * Cancels a notification by id for any context, such as the missed-call notification that the
     * call-back action refers to.
     */
    public static void removeNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(notificationId);
    }
}
