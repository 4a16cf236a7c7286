/*
 * Runs the screen for a SIP call. Launch and notification intents are turned into service
 * commands, and the rest of the screen is driven by a CallContract presenter that calls back into
 * the show/hide methods. In onResume, and only once the microphone permission is granted, the
 * presenter is attached and a bus subscription waits for a ServiceReady event before the launch
 * intent is handed over. Every presenter callback posts its work to the UI thread and updates the
 * layout holders for the top, middle, bottom, attended-transfer, keypad and audio-route areas.
 * State shared across these steps includes the static isActivityRunning/isServiceReady flags, the
 * saved consumedIntent flag and the "USER_TAPPED_FOR_ATTENDED_TRANSFER" preference, which switches
 * the screen into slide-to-transfer mode. The presenter is detached in onPause, except on the lock
 * screen while the call is live, and finishAndClean ends the whole flow.
 */
package com.torteren.app.UI.Call.view;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ncorti.slidetoact.SlideToActView;
import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Extra.dialer.DialerKeyPad;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.UI.Call.CallContract;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.CallScreenDataPresenter;
import com.torteren.app.UI.Call.CallScreenRouter;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Call.entity.CallStatusAttended;
import com.torteren.app.UI.Call.entity.ConferenceAction;
import com.torteren.app.UI.Call.view.viewholders.CallScreenAttendedLayoutHolder;
import com.torteren.app.UI.Call.view.viewholders.CallScreenBottomLayoutHolder;
import com.torteren.app.UI.Call.view.viewholders.CallScreenMiddleLayoutHolder;
import com.torteren.app.UI.Call.view.viewholders.CallScreenTopLayoutHolder;
import com.torteren.app.UI.Call.view.viewholders.DialerViewHolder;
import com.torteren.app.UI.Call.view.viewholders.SpeakerviewHolder;
import com.torteren.app.UI.activities.ExitActivity;
import com.torteren.app.helpers.DialogHelper;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.helpers.PhoneSipBtController;
import com.torteren.app.helpers.ServiceCommands;
import com.torteren.app.interfaces.DialogCallbackInterface;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.CallData;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.sip.SipCall;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.pjsip.pjsua2.app.interfaces.ICall;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Call screen shown for outgoing calls dialed from the app and for incoming calls.
 */
public class NewCallScreenActivity extends PermissionsSupportActivity implements AdapterView.OnItemClickListener, CallContract.View, DialerKeyPad.DialerKeyPadClickListener, EasyPermissions.PermissionCallbacks, DialogCallbackInterface, EasyPermissions.RationaleCallbacks {

    /**
     * Sent as DTMF digits on the current call by the "park call" entry of the options bottom
     * sheet.
     */
    private static final String PARK_CALL_NUMBER = "*6";
    /**
     * Compared with the CallStatusAttended status in onEvent to enable the slide-to-transfer
     * button.
     */
    public static final String STATE_CONNECTED = "Connected";
    public static final String STATE_DIALING = "Dialing";
    public static final String TAG = "NewCallScreenActivity";
    public static final String CALL_TYPE = "call_type";
    public static final String IS_HANDLED_FROM_NOTIFICATION_CLICK = "IS_HANDLED_FROM_NOTIFICATION_CLICK";
    public static final String IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS = "IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS";
    public static final String NOTIFICATIONBUTTONACTIONTYPES_PARAM = "NOTIFICATIONBUTTONACTIONTYPES_PARAM";
    public final static String CALLTYPE_CONNECTING_BEFORE_ACCEPTED = "Connecting"; //sent from notification
    public static final String FGMT_TAG_INCALL = "incall";
    public static final String NEW_CALL = "new_call";
    /**
     * Set in onResume once the microphone permission is held. It is cleared in onPause (unless the
     * keyguard return is taken), by both back buttons and by finishAndClean.
     */
    public static boolean isActivityRunning;
    /**
     * Becomes true only after a ServiceReady event has been handled. It is reset together with
     * isActivityRunning.
     */
    public static boolean isServiceReady;
    public static String linkedUUid = "";
    public static final String CONFERENCE_CALLS = "conferencecall";
    public static final String CONFERENCE_ACTION = "conferenceaction";
    public static final String CONFERENCE_ID = "conferenceid";

    /**
     * Bound by ButterKnife in onCreate. Completing the slide sends the attended transfer to the
     * presenter.
     */
    @BindView(R.id.slide_to_transfer)
    SlideToActView slideToTransfer;
    @BindView(R.id.txt_hide_keypad_View)
    TextView txt_hide_keypad_View;
    /**
     * Kept as a field so that showOngoingCalls and showSecondIncomingCall can cancel the
     * transfer-type dialog if the call state changes while it is open.
     */
    private AlertDialog dialogAttendedTransfer;

    public enum NotificationButtonActionTypes {
        Accept,
        Decline,
        HoldAndAccept,  //Hold the current call and accept the incoming
        EndAndAccept,   //End the current call and accept the incoming
        EndHoldAndAccept    //End the Hold call and accept the incoming!
    }


    @BindView(R.id.contact_dialer)
    ImageView backgroundLayout;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Each holder wraps one region of the layout and is built in onCreate. onDestroy nulls the
     * top, middle and bottom holders, and isLayoutInvalid checks exactly those three before any UI
     * update.
     */
    CallScreenTopLayoutHolder callScreenTopLayoutHolder;
    CallScreenMiddleLayoutHolder callScreenMiddleLayoutHolder;
    CallScreenBottomLayoutHolder callScreenBottomLayoutHolder;
    CallScreenAttendedLayoutHolder callScreenAttendedLayoutHolder;
    DialerViewHolder dialerViewHolder;
    SpeakerviewHolder speakerviewHolder;

    RelativeLayout callFrame;
    /**
     * Holds the latest window-focus value from onWindowFocusChanged. Nothing else in this class
     * reads it.
     */
    boolean mFocusDuringOnPause;

    /**
     * Created in onCreate and attached again on every permitted onResume. It is detached in
     * onPause and destroyed in onDestroy only when the interactor reports zero active calls.
     */
    CallContract.Presenter presenter;

    /**
     * Holds whichever bottom sheet was shown last, either the options sheet or the conference
     * end/leave sheet. Later call-state callbacks use it to cancel a sheet that is still showing.
     */
    private BottomSheetDialog bottomSheetDialog;
    //set once the screen is finishing, so onPause cleans up even on the lock screen
    private boolean callWasDisconnected;
    /**
     * Subscription to the BusProvider stream. It is replaced on each permitted onResume and
     * disposed in onPause and onDestroy.
     */
    private Disposable disposable;
    /**
     * Bundle key under which consumedIntent survives recreation.
     */
    private final String SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT";
    private static final String STATE_CONNECTING = "connecting";
    private static final String STATE_RINGING = "Ringing";
    private static final String STATE_CALL_FAILED = "Call failed";
    private static final String STATE_DISCONNECTED = "Disconnected";
    /**
     * Timestamp taken when the bus subscription starts. It is used only to log how long the
     * ServiceReady event took to arrive.
     */
    long serviceConnectTime = 0;
    /**
     * Set to false by onActivityResult when a remembered transfer choice is applied. The next
     * showOngoingCall then keeps the attended-transfer preference instead of clearing it, and sets
     * this flag back to true.
     */
    private boolean isToCleanSharedPrefForTransferCall = true;
    /**
     * Set once any rationale has been accepted or denied. From then on, onPermissionsDenied skips
     * the settings alert.
     */
    private boolean isRationalAsked = false;
    /**
     * Set when the user takes the positive button of the permanently-denied alert, and cleared by
     * onResume once the microphone is granted. While it is set and no call exists,
     * checkAndNotifyForAppRestart offers to close the app.
     */
    private boolean switchedToManualPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the superclass setup, the activity registers itself with EventBus only if it is
        // not already registered, so that onEvent receives CallStatusAttended posts.
        super.onCreate(savedInstanceState);
        /* Register for EventBus events */
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        Configuration configuration = getResources().getConfiguration();
        adjustFontScale(configuration);

        // Restoring this flag stops a recreated activity, such as one rebuilt after rotation, from
        // passing the launch intent to the presenter a second time and redialing.
        if (savedInstanceState != null) {
            consumedIntent = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT);
        }
        setContentView(R.layout.acitivy_new_call_screen);
        Window window = getWindow();
        // A custom status-bar colour only takes effect when the window draws the system bar
        // backgrounds and the translucent status flag is off, so both flags are set before the
        // colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.staus_bar_calling_screen));
        // Keep the screen on and show the call over the lock screen
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //Bind View Components
        presenter = new CallScreenDataPresenter(this);
        // The presenter is created before the holders but is only attached in onResume. The
        // holders must exist before ButterKnife binds the click handlers that use them.
        callFrame = findViewById(R.id.callFrame);
        callScreenTopLayoutHolder = new CallScreenTopLayoutHolder(findViewById(R.id.topLayout));
        callScreenMiddleLayoutHolder = new CallScreenMiddleLayoutHolder(findViewById(R.id.midLayout));
        speakerviewHolder = new SpeakerviewHolder(findViewById(R.id.speakerView));
        callScreenBottomLayoutHolder = new CallScreenBottomLayoutHolder(callFrame);
        callScreenAttendedLayoutHolder = new CallScreenAttendedLayoutHolder(findViewById(R.id.slideToTransferView));
        dialerViewHolder = new DialerViewHolder(findViewById(R.id.keypadView));
        // Binding happens after the holders are built; slideToTransfer and txt_hide_keypad_View
        // are null until this call returns.
        unbinder = ButterKnife.bind(NewCallScreenActivity.this);

        // Each digit tapped on the in-call keypad is forwarded to the presenter as DTMF.
        dialerViewHolder.setDialerKeyPadClickListener((String digit) -> presenter.userTappedOnDTMFDigit(digit));
        // A notification action that came with the launch intent is executed right away, without
        // waiting for ServiceReady.
        acceptHangupCallReceiver(getIntent());

        slideToTransfer.setOnSlideCompleteListener(view -> {
            presenter.userDialedForAttendedTransfer();
            // Clearing the preference here means the next layout callback leaves attended mode and
            // shows the normal controls again.
            cleanSlideTransferSharedPref();
            callScreenAttendedLayoutHolder.showSlideToTransferView(false);
            Toast.makeText(this, "Call Transferred Successfully", Toast.LENGTH_SHORT).show();
        });

        // MICROPHONE_CODE is the request code onPermissionsDenied checks before declining the
        // incoming call and exiting when the microphone is refused.
        if (!PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // The request is made only when the permission is missing. Its result comes back
            // through onRequestPermissionsResult into EasyPermissions.
            PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.RATIONAL_MICROPHONE, PermissionConstant.MICROPHONE_CODE, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * True once the launch intent has been handed to the presenter or a notification tap has been
     * processed. It is saved in onSaveInstanceState and restored in onCreate.
     */
    private boolean consumedIntent;

    /**
     * Acts only when the intent carries the notification-button extra, in which case the presenter
     * shows the ongoing call as it was before the incoming call was accepted.
     */
    private void handleNotificationsActionsBeforeCallConnected(@NonNull Intent intent) {
        //Handle the notification buttons click
        if (intent.hasExtra(IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS)) {
            presenter.showOngoingCallBeforeAccept(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, consumedIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // We have to set this method
        // Else calling onNewIntent means that other methods like onStart, onResume
        // return an outdated intent
        setIntent(intent);
        // The new intent is processed only after setIntent, so the ServiceReady handler in
        // onResume reads the same intent.
        acceptHangupCallReceiver(intent);
    }

    /**
     * Maps a notification action string to a service command. Each accept variant builds the
     * incoming-call object from the intent extras. An intent without an action returns at once,
     * before even the default branch runs. Any other non-null action reaches
     * handleNotificationsActionsBeforeCallConnected.
     */
    private void acceptHangupCallReceiver(Intent intent) {
        if (intent.getAction() == null)
            return;

        // This check runs for every intent that has an action, before the action itself is
        // dispatched.
        checkAndNotifyForAppRestart();  //Notify user for app termination if nothing has happened and permission is manually changed
        //get hangup or accept from notification
        switch (intent.getAction()) {
            case "ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION": {
                ServiceCommands.acceptIncomingCall(this, Utils.createIncomingCallObject(this, intent));
            }
            break;

            case "END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION": {
                ServiceCommands.endCurrentAndAccept(this, Utils.createIncomingCallObject(this, intent));
            }
            break;

            // The name prefix picks the variant. For example, HOLD_ACCEPT keeps the current call
            // on hold, while END_HOLD_ACCEPT ends the held call, before the new call is answered.
            case "HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION": {
                //This action is performed when A call is already ongoing and we have to accept the new one after holding the existing one!
                ServiceCommands.holdCallAndAccept(this, Utils.createIncomingCallObject(this, intent));
            }
            break;

            case "END_HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION": {
                //End the held call and accept the incoming one
                ServiceCommands.endHoldCallAndAccept(this, Utils.createIncomingCallObject(this, intent));
            }
            break;

            case "REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION": {
                SipServiceCommand.declineIncomingCall(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), true);
            }
            break;

            case "HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION": {
                // The call to hang up comes from the "callId" extra. When the extra is missing, id
                // 0 is sent.
                SipServiceCommand.hangUpCall(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), intent.getIntExtra("callId", 0));
            }
            break;
            default: {
                handleNotificationsActionsBeforeCallConnected(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume(false);

        Timber.tag(TAG).e("Dialling Screen Issue -> onResume()");
        // Without the microphone permission, nothing is attached or subscribed. The else branch
        // only handles the restart or settings prompts.
        if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            switchedToManualPermission = false; //we granted the permission so dont kill the app
            isActivityRunning = true;
            // A subscription can still be live here if the last onPause returned early on the lock
            // screen. It is disposed and the presenter detached first, so only one subscription
            // and one attach exist at a time.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                presenter.deattach();
            }
            presenter.attach(); //Initialize the states from Interactors.
            serviceConnectTime = System.currentTimeMillis();
            // Only CallEvents.ServiceReady is handled; every other event on the bus is ignored.
            // The decision below runs on each ServiceReady that arrives while subscribed.
            disposable = BusProvider.getInstance().toObserverable().doOnError(Throwable::printStackTrace).subscribe(event -> {

                if (presenter != null && event instanceof CallEvents.ServiceReady) {
                    Timber.tag(TAG).d("Dialling Screen Issue -> onResume() -> ServiceReady");
                    //The SipService has been Connected!.
                    //We can load the UI accordingly.
                    Intent intent = getIntent();
                    // A relaunch from recents carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, so an
                    // old dial intent is not replayed.
                    final boolean launchedFromHistory = intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
                    final boolean isIntentHandled = intent != null && intent.getBooleanExtra("intenthandled", false);
                    Utility.showLog(TAG, String.format("launchedFromHistory is %s, isIntentHandled is %s, consumedIntent is %s", launchedFromHistory, isIntentHandled, consumedIntent));
                    try {
                        // Example of a fresh dial launch: it is not from history, has no
                        // "intenthandled" extra and consumedIntent is false, so callIntent runs.
                        // If that returns false, the presenter is detached and the screen
                        // finishes. Either way consumedIntent becomes true, so a later
                        // ServiceReady takes the refreshViewForState branch instead.
                        if (!launchedFromHistory && !isIntentHandled && !consumedIntent) {
                            // this is a new intent that has not been consumed
                            if (intent != null) {
                                // When the intent is null, consumedIntent stays false and nothing
                                // is shown for this event.
                                Timber.tag(TAG).d("Dialling Screen Issue -> onResume() -> ServiceReady -> Intent not NULL");
                                if (!presenter.callIntent(intent)) {
                                    Timber.tag(TAG).d("MissedCallback " + "onResume -> try CallIntent()");
                                    presenter.deattach();
                                    finish();
                                }
                                consumedIntent = true;
                            }
                        } else if (intent != null && intent.hasExtra(IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS) && intent.getBooleanExtra(IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS, false)) {
                            Timber.tag(TAG).d("Dialling Screen Issue -> IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS");
                            //Intent was already handled which means this flow will come in case of opening of activity via Notification buttons
                            presenter.initializeActiveIncomingCallIfIntentAlreadyHandled(intent);
                        } else if (intent != null && intent.hasExtra(IS_HANDLED_FROM_NOTIFICATION_CLICK) && intent.getBooleanExtra(IS_HANDLED_FROM_NOTIFICATION_CLICK, false)) {
                            Timber.tag(TAG).d("Dialling Screen Issue -> IS_HANDLED_FROM_NOTIFICATION_CLICK");
                            //This is the case of opening activity from notification click.
                            //We have to initialize incoming call from here.
                            EventBus.getDefault().postSticky(Utils.createIncomingCallObject(this, intent));
                            // A sticky post lets EventBus subscribers that register later still
                            // receive this incoming-call object.
                            presenter.showIncomingCallIfClickedOnNotification(intent);
                            if (!consumedIntent) {
                                consumedIntent = true;
                            }
                        } else {
                            // Covers consumed intents and relaunches from history. The presenter
                            // redraws the current call state instead of acting on the intent
                            // again.
                            if (presenter != null) {
                                Timber.tag(TAG).d("Dialling Screen Issue -> Presenter Not NULL");
                                presenter.refreshViewForState();
                            }
                        }
                    } catch (Exception e) {
                        // An exception is reported and not rethrown, so isServiceReady is still
                        // set afterwards.
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                    Utility.showLog(TAG, "onStart: Service Connect " + (System.currentTimeMillis() - serviceConnectTime));
                    isServiceReady = true;
                }
            });
        } else {
            checkAndNotifyForAppRestart();  //Notify user for app termination if nothing has happened and permission is manually changed
            // The user came back from the settings screen without granting the microphone, so the
            // permanently-denied alert is shown again.
            if (switchedToManualPermission) {
                PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(this, "Microphone", this);
            }
        }
    }

    /**
     * Java precedence groups the final three tests together. The dialog therefore appears when the
     * presenter, the interactor or the active-call list is null, or when there are zero active
     * calls, no incoming call and switchedToManualPermission is set. For example, one active call
     * with an attached presenter shows nothing, while a null presenter always shows the dialog.
     */
    private void checkAndNotifyForAppRestart() {
        if (presenter == null || presenter.getInteractor() == null || presenter.getInteractor().getActiveCalls() == null
                || presenter.getInteractor().getActiveCalls().size() <= 0 && presenter.getInteractor().getActiveIncomingCall() == null && switchedToManualPermission) {
            DialogHelper.INSTANCE.showAlert(this, getString(R.string.app_name), getString(R.string.permission_app_close_msg), getString(R.string.alert_dialog_ok), getString(R.string.alert_dialog_cancel), getString(R.string.alert_dialog_close), false, false, new DialogCallbackInterface() {
                @Override
                public void onPositiveClick() {
                    // Only OK acts, by closing the app through finishAndClean. Cancel and the
                    // neutral button leave the screen as it is.
                    finishAndClean();
                }

                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onNeutralClick() {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers
        // onPermissionsGranted/onPermissionsDenied and the rationale callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPause() {
        try {
            Utility.showLog(TAG, "OnPauseCalled");
            // Disables the exit animation.
            overridePendingTransition(0, 0);
            // Even when this return is taken, the finally block still calls super.onPause, as
            // Android requires. The bus subscription and the presenter stay live, and the next
            // onResume replaces them.
            KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            //keep the call screen alive on the lock screen unless the call was disconnected
            if (myKM.inKeyguardRestrictedInputMode() && !callWasDisconnected) {
                Utility.showLog(TAG, "Screen is locked");
                return;
            }
            // Reached when the device is unlocked or finishAndClean has set callWasDisconnected,
            // for example when finish was called while the screen was locked.
            isActivityRunning = false;
            isServiceReady = false;
            if (presenter != null)
                presenter.deattach();
            Timber.e("Activity is changed to finish ");
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();

            Utility.showLog(TAG, "Everything disposed");

        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        } finally {
            super.onPause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Utility.showLog(TAG, "onStopCalled");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mFocusDuringOnPause = hasFocus;
    }

    /**
     * Posts the bottom-bar change to the UI thread. getContext returns this activity, so the guard
     * does not stop the update.
     */
    private void setBottomRingingView(CallScreenBottomLayoutHolder.CallType callType) {
        if (this.getContext() == null) {
            return;
        }
        runOnUiThread(() -> callScreenBottomLayoutHolder.setViewAccordingToCallType(callType));
    }

    /**
     * The holder's current pressed state decides which way the toggle goes: pressed leads to
     * unmute, otherwise mute.
     */
    @OnClick(R.id.middleView_Mute)
    void muteButtonClicked() {
        if (callScreenMiddleLayoutHolder.isMutePressed())
            presenter.userTappedOnUnMuteButton();
        else
            presenter.userTappedOnMuteButton();
    }

    @OnClick(R.id.mute_middleView_attendedView)
    void muteButtonAttendedViewClicked() {
        if (callScreenAttendedLayoutHolder.isMutePressed())
            presenter.userTappedOnUnMuteButton();
        else
            presenter.userTappedOnMuteButton();
    }

    /**
     * The middle controls are hidden while the keypad is up. onHide restores them through
     * closeKeypad on the same layout.
     */
    @OnClick(R.id.middleView_keypad)
    void keyPadClicked() {
        presenter.userTappedOnShowKeyPad();
        findViewById(R.id.midLayout).setVisibility(View.GONE);
    }

    /**
     * Same keypad flow for attended-transfer mode, which hides the attended options panel instead
     * of the middle layout.
     */
    @OnClick(R.id.middleView_Keypad_attendedView)
    void keyPadClickedAttendedView() {
        presenter.userTappedOnAttendedShowKeyPad();
        findViewById(R.id.attendedOptionsMainLyt).setVisibility(View.GONE);
    }
    /**
     * Also called by ringingUpdateTopMiddleView, so a ringing call always appears with the keypad
     * closed.
     */
    @OnClick(R.id.txt_hide_keypad_View)
    public void onHide() {
        presenter.userTappedOnHideKeyPad();
        dialerViewHolder.closeKeypad(findViewById(R.id.midLayout));
        callScreenBottomLayoutHolder.keyBoardViewText(View.GONE);
        txt_hide_keypad_View.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_hide_keypad_View_Attended)
    public void onHideAttendedView() {
        presenter.userTappedOnHideKeyPad();
        dialerViewHolder.closeKeypad(findViewById(R.id.attendedOptionsMainLyt));
        txt_hide_keypad_View.setVisibility(View.GONE);
    }

    /**
     * With a Bluetooth headset connected, the audio-route picker opens instead of the speaker
     * being toggled. Without one, the middle holder's pressed state decides between speaker off
     * and speaker on.
     */
    @OnClick(R.id.middleView_speaker)
    void speakerClicked() {
        final boolean speakerOn = callScreenMiddleLayoutHolder.isSpeakerPressed();
        if (PhoneSipBtController.isBluetoothHeadsetConnected()) {
            speakerviewHolder.show(true);
        } else if (speakerOn) {
            presenter.userTappedOnSpeakerOffButton();
        } else {
            presenter.userTappedOnSpeakerButton();
        }
    }

    @OnClick(R.id.speaker_attendedView)
    void speakerAttendedViewClicked() {
        final boolean speakerOn = callScreenAttendedLayoutHolder.isSpeakerPressed();
        if (PhoneSipBtController.isBluetoothHeadsetConnected()) {
            speakerviewHolder.show(true);
        } else if (speakerOn) {
            presenter.userTappedOnSpeakerOffButton();
        } else {
            presenter.userTappedOnSpeakerButton();
        }
    }

    @OnClick(R.id.middleView_Hold)
    void holdCallClicked() {
        if (callScreenMiddleLayoutHolder.isHoldPressed()) {
            presenter.userTappedOnUnHoldButton();
        } else {
            presenter.userTappedOnHoldButton();
        }
    }

    @OnClick(R.id.middleView_transfer)
    void onTransferClicked() {
        presenter.userTappedOnTransferCall();
    }

    /**
     * The options button is disabled for 500 ms after opening the sheet, so a quick second tap
     * cannot open another sheet.
     */
    @OnClick(R.id.middleView_options)
    void onOptionsClick() {
        showOptionsBottomSheetDialog();
        if (callScreenMiddleLayoutHolder != null) {
            callScreenMiddleLayoutHolder.disableOptionsView();
            new Handler().postDelayed(() -> callScreenMiddleLayoutHolder.enableOptionsView(), 500);
        }
    }

    /**
     * A new sheet replaces the stored reference each time. It cannot be dismissed by back or by an
     * outside touch, so only its four entries close it.
     */
    private void showOptionsBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_options, null);
        bottomSheetDialog = null;
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        ConstraintLayout lyt_transfer_call = view.findViewById(R.id.lyt_transfer_call);
        ConstraintLayout lyt_switch_carrier = view.findViewById(R.id.lyt_switch_to_carrier);
        ConstraintLayout lyt_park_call = view.findViewById(R.id.lyt_park_call);
        ConstraintLayout lyt_cancel = view.findViewById(R.id.lyt_cancel);

        lyt_transfer_call.setOnClickListener(v -> {
            presenter.userTappedOnTransferCall();
            bottomSheetDialog.cancel();
        });

        lyt_switch_carrier.setOnClickListener(v -> {
            // When a carrier number is stored in preferences, the user confirms and the call is
            // transferred to it. Otherwise the presenter's switch flow runs.
            if (Utils.isValidString(SharedPreferenceData.getInSharedPreference("SWITCH_TO_CARRIER_NUMBER"))) {
                showSwitchToCarrierAlert();
            } else {
                presenter.userTappedOnSwitchCall();
            }
            bottomSheetDialog.cancel();
        });

        lyt_park_call.setOnClickListener(v -> {
            presenter.userTappedOnDTMFDigit(PARK_CALL_NUMBER);
            bottomSheetDialog.cancel();
        });

        lyt_cancel.setOnClickListener(v -> bottomSheetDialog.cancel());

        bottomSheetDialog.show();
    }

    /**
     * Also shown from onActivityResult for REQUEST_FOR_SWITCH. "Switch now" blind-transfers the
     * call to the stored carrier number through userDialedForTransfer.
     */
    private void showSwitchToCarrierAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.switch_to_carrier));
        builder.setMessage(getString(R.string.switch_to_carrier_msg));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            if (bottomSheetDialog != null)
                bottomSheetDialog.cancel();
        });

        builder.setPositiveButton(getString(R.string.switch_now), (dialog, which) -> {
            presenter.userDialedForTransfer(SharedPreferenceData.getInSharedPreference("SWITCH_TO_CARRIER_NUMBER"));
            if (bottomSheetDialog != null)
                bottomSheetDialog.cancel();
        });

        builder.show();
    }

    @OnClick(R.id.middleView_add)
    void onAddCallClicked() {
        presenter.userTappedOnAddCall();
    }

    @OnClick(R.id.middleView_swap)
    void onSwapCallClicked() {
        presenter.userTappedOnSwap();
    }

    @OnClick(R.id.middleView_merge)
    void onMergeCallClicked() {
        presenter.userTappedOnMerge();
    }

    /**
     * Tapping the picker backdrop closes it without changing the route.
     */
    @OnClick(R.id.speakerView)
    void onScreenClicked() {
        speakerviewHolder.show(false);
    }

    /**
     * The middle and attended holders are rebuilt from the layout if they were nulled, so the
     * earpiece icon can be updated on both.
     */
    @OnClick(R.id.cellphoneView)
    void onCellPhoneClicked() {
        presenter.userTappedPhoneEarPiece();
        speakerviewHolder.selectCellPhone();
        speakerviewHolder.show(false);
        if (callScreenMiddleLayoutHolder == null) {
            callScreenMiddleLayoutHolder = new CallScreenMiddleLayoutHolder(findViewById(R.id.midLayout));
        }
        if (callScreenAttendedLayoutHolder == null) {
            callScreenAttendedLayoutHolder = new CallScreenAttendedLayoutHolder(findViewById(R.id.slideToTransferView));
        }
        callScreenMiddleLayoutHolder.updateSpeaker(CallContract.SpeakerState.EARPIECE);
        callScreenAttendedLayoutHolder.updateSpeaker(CallContract.SpeakerState.EARPIECE);
    }

    @OnClick(R.id.cellSpeakerView)
    void oncellSpeakerClicked() {
        presenter.userTappedSpeakerCell();
        speakerviewHolder.selectCellSpeaker();
        speakerviewHolder.show(false);
        callScreenMiddleLayoutHolder.updateSpeaker(CallContract.SpeakerState.LOUDSPEAKER);
        callScreenAttendedLayoutHolder.updateSpeaker(CallContract.SpeakerState.LOUDSPEAKER);
    }

    @OnClick(R.id.cellBluetoothView)
    void oncellBluetoothClicked() {
        presenter.userTappedBluetoothCell();
        speakerviewHolder.selectCellBluetooth();
        speakerviewHolder.show(false);
        callScreenMiddleLayoutHolder.updateSpeaker(CallContract.SpeakerState.BLUETOOTH);
        callScreenAttendedLayoutHolder.updateSpeaker(CallContract.SpeakerState.BLUETOOTH);
    }

    /**
     * The screen is marked inactive before the back handling runs. That handling may only close
     * the keypad.
     */
    @OnClick(R.id.backButton)
    void onBackClicked() {
        isActivityRunning = false;
        onBackPressed();
    }

    @OnClick(R.id.top_backButton)
    void onBackClickedTopClicked() {
        isActivityRunning = false;
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void showAvailableAudioDevices() {
    }

    /**
     * Each route callback updates the middle holder, the attended holder and the picker, so all
     * three show the same route.
     */
    @Override
    public void showBluetoothSelected() {
        callScreenMiddleLayoutHolder.activateBluetoothSpeakerOption();
        callScreenAttendedLayoutHolder.activateBluetoothSpeakerOption();
        speakerviewHolder.selectCellBluetooth();
    }

    @Override
    public void showSpeakerAudioOptionSelected() {
        callScreenMiddleLayoutHolder.activateSpeakerOption();
        callScreenAttendedLayoutHolder.activateSpeakerOption();
        speakerviewHolder.selectCellSpeaker();
    }

    @Override
    public void showDefaultAudioOptions() {
        callScreenMiddleLayoutHolder.deActivateSpeakerOption();
        callScreenAttendedLayoutHolder.deActivateSpeakerOption();
        speakerviewHolder.selectCellPhone();
    }

    @Override
    public void showTextFieldWithText(String text) {
    }

    @Override
    public void showDtmfdigitView() {
    }

    /**
     * Returns this activity, which is the context the presenter and the contact lookup use.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showContactInfo() {
    }

    @Override
    public void showVideoView() {
    }

    @Override
    public void showMultipleCallFeatureView() {
    }

    @Override
    public void showAddMultipleCallView() {
    }

    @Override
    public void showMultiCallStatusView() {
    }

    @Override
    public void showSplitOption() {

    }

    @Override
    public void hideCodecName() {

    }

    @Override
    public void showCodecName(String codec) {
    }

    @Override
    public void showCallStatusInfo(String status) {
    }

    @Override
    public void disableConferenceListButton() {
    }

    @Override
    public void enableConferenceListButton() {
    }

    @Override
    public void showOutgoingCallConnected(SipCall pCallInfo) {

    }

    @Override
    public void showAddCallEnabled() {
    }

    @Override
    public void showAddCallDisabled() {
    }

    @Override
    public void showContactDisabled() {
    }

    @Override
    public void showContactEnabled() {
    }

    @Override
    public void showDialerPad() {
    }

    @Override
    public void hiderDialerPad() {
    }

    @Override
    public void showMuteButtonDisabled() {
    }

    @Override
    public void showMuteButtonEnabled() {
    }

    @Override
    public void showMuteButtonSelected() {
        callScreenMiddleLayoutHolder.activateMuteOption();
        callScreenAttendedLayoutHolder.activateMuteOption();
    }

    @Override
    public void showMuteButtonUnSelected() {
        callScreenMiddleLayoutHolder.deActivateMuteOption();
        callScreenAttendedLayoutHolder.deActivateMuteOption();
    }

    @Override
    public void showMuteButtonSelectedWithHoldStatus() {
    }

    @Override
    public void showKeyPadButtonDisabled() {
    }

    /**
     * The keypad slides in with the label that hides the keypad on the normal layout.
     */
    @Override
    public void showKeyPadView() {
        dialerViewHolder.slideUpDown(findViewById(R.id.txt_hide_keypad));
    }

    /**
     * The attended-mode keypad uses the txt_hide_keypad_View label instead.
     */
    @Override
    public void showKeyPadViewAttendedOptions() {
        dialerViewHolder.slideUpDown(txt_hide_keypad_View);

    }

    @Override
    public void hideKeyPadView() {
        callScreenMiddleLayoutHolder.deActivateKeyPadOption();
    }

    @Override
    public void showKeyPadButtonEnabled() {
        callScreenMiddleLayoutHolder.activateKeyPadOption();
    }

    @Override
    public void showHoldEnabled() {
    }

    @Override
    public void showHoldDisabled() {
    }

    @Override
    public void showHoldButtonSelected() {
        callScreenMiddleLayoutHolder.activateHoldCallOption();
    }

    @Override
    public void showHoldButtonUnSelected() {
        callScreenMiddleLayoutHolder.deActivateHoldCallOption();
    }

    @Override
    public void showTransferButtonEnabled() {
    }

    @Override
    public void showTransferButtonDisabled() {
    }

    @Override
    public void showSingleCallStatusView() {
        if (this.getContext() == null) {
            return;
        }
        runOnUiThread(() -> {
            callScreenBottomLayoutHolder.setViewAccordingToCallType(CallScreenBottomLayoutHolder.CallType.ACTIVE_CALL);
            callScreenTopLayoutHolder.showIncomingText(View.GONE);
        });
    }

    @Override
    public void showMergeButtonEnabled() {
        callScreenMiddleLayoutHolder.deActivateTransferCallOption();
    }

    @Override
    public void showMergeButtonDisabled() {
    }

    @Override
    public void showSwapButtonEnabled() {
        callScreenMiddleLayoutHolder.activateSwapCallOption();
    }


    @Override
    public void showSwapButtonDisabled() {
        callScreenMiddleLayoutHolder.deActivateSwapCallOption();
    }


    @Override
    public void keypadClicked(String keyCode) {

    }

    /***
     * Shows the ongoing calls, or the slide to transfer view during an attended transfer.
     *
     * @param calls - Ongoing calls
     */
    @Override
    public void showOngoingCalls(List<ICall> calls) {
        // Example: with two calls and a non-empty attended-transfer preference, the attended
        // layout is shown with the slide disabled until onEvent reports Connected. Any other case
        // clears the preference and shows the middle controls, with merge/swap options for exactly
        // two calls and single-call options otherwise. Open sheets and transfer dialogs are
        // cancelled in that case.
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            // The keypad is closed first so that the multi-call layout is not left hidden behind
            // it.
            hideKeyPadViewIfShown();
            callScreenTopLayoutHolder.showMultiCallView(calls);
            if (calls.size() == 2 && Utils.isValidString(SharedPreferenceData.getInSharedPreference("USER_TAPPED_FOR_ATTENDED_TRANSFER"))) {
                callScreenBottomLayoutHolder.showOrHideView(false);
                callScreenMiddleLayoutHolder.showMiddleLayoutHolder(false);
                callScreenAttendedLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
                callScreenAttendedLayoutHolder.enabledOrDisabledSlideToTransferButton(false);
                callScreenAttendedLayoutHolder.showSlideToTransferView(true);
            } else {
                // Clearing the preference ends attended mode. For example, a drop from two calls
                // to one returns the screen to the normal controls.
                cleanSlideTransferSharedPref();
                callScreenAttendedLayoutHolder.showSlideToTransferView(false);
                callScreenMiddleLayoutHolder.showMiddleLayoutHolder(true);
                callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
                if (calls.size() == 2) {
                    callScreenMiddleLayoutHolder.showMultiCallOptions();
                } else
                    callScreenMiddleLayoutHolder.showMultiCallOptions(false);

                setBottomOngoingCallView();
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.cancel();
                }
                if (dialogAttendedTransfer != null && dialogAttendedTransfer.isShowing()) {
                    dialogAttendedTransfer.cancel();
                }
            }
            setBackgroundView(null);
        });
    }

    /**
     * Same layout path for calls shown before an incoming call is accepted. Unlike
     * showOngoingCalls, a null list is allowed here and no attended-transfer mode is considered.
     */
    @Override
    public void showOngoingCallsBeforeAccept(List<ICall> calls) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            callScreenTopLayoutHolder.showMultiCallViewBeforeAccept(calls);
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            if (calls != null && calls.size() == 2) {
                callScreenMiddleLayoutHolder.showMultiCallOptions();
            } else
                callScreenMiddleLayoutHolder.showMultiCallOptions(false);

            setBottomOngoingCallView();
            setBackgroundView(null);
        });
    }

    /**
     * While the second leg of an attended transfer rings or dials, the slide view stays up but
     * disabled. In the other branch the preference is not cleared, unlike in showOngoingCalls.
     */
    @Override
    public void showOngoingCallWithRingingOrDialing(List<ICall> calls) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            callScreenTopLayoutHolder.showMultiCallView(calls);
            if (calls.size() == 2 && Utils.isValidString(SharedPreferenceData.getInSharedPreference("USER_TAPPED_FOR_ATTENDED_TRANSFER"))) {
                callScreenMiddleLayoutHolder.showMiddleLayoutHolder(false);
                callScreenBottomLayoutHolder.showOrHideView(false);
                callScreenAttendedLayoutHolder.enabledOrDisabledSlideToTransferButton(false);
                callScreenAttendedLayoutHolder.showSlideToTransferView(true);
            } else {
                callScreenMiddleLayoutHolder.showMiddleLayoutHolder(true);
                callScreenAttendedLayoutHolder.showSlideToTransferView(false);
                callScreenMiddleLayoutHolder.showSingleCallOutgoingOptions();
                callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
                setBottomOngoingCallView();
            }
            setBackgroundView(null);
        });


    }

    /**
     * Checks whether layouts are available or not, If it is not available just leave the work
     *
     * @return true if any layout holder is missing
     */
    private boolean isLayoutInvalid() {
        return callScreenTopLayoutHolder == null || callScreenMiddleLayoutHolder == null || callScreenBottomLayoutHolder == null;
    }

    /**
     * For a call that is still ringing, nothing is drawn; the presenter is detached and attached
     * again, and the layout is left to the callbacks that follow.
     */
    @Override
    public void showOngoingCall(final SipCall call) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            if (call.getState() == org.pjsip.pjsua2.app.call.SipCall.VOIP_CALL_STATE.RINGING) {
                if (presenter != null) {
                    presenter.deattach();
                    presenter.attach();
                }
                return;
            }
            hideKeyPadViewIfShown();
            // The flag skips the clean only once. It is set back to true right after, so the next
            // ongoing-call update clears the preference again.
            if (isToCleanSharedPrefForTransferCall)
                cleanSlideTransferSharedPref();

            isToCleanSharedPrefForTransferCall = true;
            callScreenAttendedLayoutHolder.showSlideToTransferView(false);
            callScreenTopLayoutHolder.showInCallView(call);
            callScreenMiddleLayoutHolder.showSingleCallOptions();

            // The hold and mute buttons mirror the call's local hold and mute state, not the state
            // of the last tap.
            if (call.isLocalHold()) {
                callScreenMiddleLayoutHolder.activateHoldCallOption();
            } else
                callScreenMiddleLayoutHolder.deActivateHoldCallOption();

            if (call.isLocalMute()) {
                callScreenMiddleLayoutHolder.activateMuteOption();
            } else
                callScreenMiddleLayoutHolder.deActivateMuteOption();

            callScreenAttendedLayoutHolder.showSlideToTransferView(false);
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            setBottomOngoingCallView();
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel();
            }
        });
    }

    /**
     * Skipped while finishing so that a closing screen does not redraw its bottom bar.
     */
    private void setBottomOngoingCallView() {
        if (this.getContext() == null) {
            return;
        }
        if (!isFinishing()) {
            runOnUiThread(() -> {
                if (isLayoutInvalid()) return;
                callScreenBottomLayoutHolder.setViewAccordingToCallType(CallScreenBottomLayoutHolder.CallType.ACTIVE_CALL);
                callScreenTopLayoutHolder.showIncomingText(View.GONE);
            });
        }
    }

    @Override
    public void endCall() {
        finishAndClean();
    }

    /**
     * callWasDisconnected is set right after finish so that the onPause that follows skips the
     * lock-screen early return and detaches and disposes everything.
     */
    private void finishAndClean() {
        Utility.showLog(TAG, "finish and clean method Called");
        finish();
        callWasDisconnected = true;
        isActivityRunning = false;
        isServiceReady = false;
        ExitActivity.exitApplication(NewCallScreenActivity.this);
        // Replaces the last sticky CallData on EventBus with an empty one, so later subscribers do
        // not receive the data of the call that just ended.
        EventBus.getDefault().postSticky(new CallData()); // resetting the event bus data as the app is about to exit
    }

    /**
     * Ringing layout for the only incoming call: the top and middle areas are reset and the bottom
     * bar shows the single-incoming buttons.
     */
    @Override
    public void showSingleIncomingCall(ICall pCallInfo) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            ringingUpdateTopMiddleView(pCallInfo);
            setBottomRingingView(CallScreenBottomLayoutHolder.CallType.INCOMING_SINGLE);
        });

        if (callScreenTopLayoutHolder != null)
            callScreenTopLayoutHolder.showIncomingText(View.VISIBLE);
    }

    /**
     * Prepares any ringing call. The keypad is closed through onHide, the middle options are
     * hidden, the slide-to-transfer view is hidden, and the top area shows the caller with an
     * empty status.
     */
    private void ringingUpdateTopMiddleView(ICall call) {
        Utility.showLog(TAG, "ringingUpdateTopMiddleView");
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            Utility.showLog(TAG, "caller name  " + call.getCallName());
            enableTopView(call, call.getCallerNumber(), "");
            onHide();
            //hide options
            if (callScreenMiddleLayoutHolder != null) {
                callScreenMiddleLayoutHolder.hideOptionsView();
                callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            }
            if (callScreenAttendedLayoutHolder != null) {
                callScreenAttendedLayoutHolder.showSlideToTransferView(false);
            }
        });
    }

    /**
     * Overload that takes the number from the call itself and does nothing for a null call.
     */
    private void enableTopView(SipCall sipCall, String status) {
        Utility.showLog(TAG, "enableTopView(call, status)");
        runOnUiThread(() -> {
            if (isLayoutInvalid())
                return;
            if (sipCall == null)
                return;
            enableTopView(sipCall, sipCall.getCallerNumber(), status);
        });
    }

    /**
     * When the call is null or has no name, the contacts are searched by number in the background
     * and the result is shown afterwards. A missing contact leaves the name and image empty. For
     * example, showOutgoingCallInitiated passes a null call, so it always goes through the lookup.
     */
    private void enableTopView(ICall call, String mobileNumber, String callStatus) {
        Utility.showLog(TAG, "enableTopView(number, status)");
        runOnUiThread(() -> {
            if (isLayoutInvalid())
                return;
            try {
                if (call == null || TextUtils.isEmpty(call.getCallName())) {
                    //look up the caller in the contacts off the main thread
                    new AsyncTaskCoroutine<Void, Void>() {
                        ContactTrimData contactData = null;

                        @Override
                        public Void doInBackground(Void... voids) {
                            Utility.showLog(TAG, "AsyncTaskCoroutine - doInBackground");
                            // Runs off the main thread. The result is read only in onPostExecute.
                            contactData = ContactsProvider.getInstance().getContactDataUsingNumber(NewCallScreenActivity.this.getContext(), mobileNumber);
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            Utility.showLog(TAG, "AsyncTaskCoroutine - onPostExecute");
                            String callerName = "";
                            String imageUrl = "";
                            if (contactData != null) {
                                callerName = Utils.isValidString(contactData.getName()) ? contactData.getName() : "";
                                imageUrl = Utils.isValidString(contactData.getImageUrl()) ? contactData.getImageUrl() : "";
                            }
                            // The activity may have been destroyed during the lookup, which nulls
                            // this holder, so it is checked again here.
                            if (callScreenTopLayoutHolder != null) {
                                callScreenTopLayoutHolder.showflSingleCallView();
                                callScreenTopLayoutHolder.updateCallingNumber(callerName, mobileNumber, callStatus, imageUrl);
                            }
                        }
                    }.execute();
                } else {
                    callScreenTopLayoutHolder.showflSingleCallView();
                    callScreenTopLayoutHolder.updateCallingNumber(call.getCallName(), mobileNumber, callStatus, call.getImageUrl());
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }

        });

    }

    /**
     * A second call is ringing while one is active. The bottom bar offers the two-call answer
     * options, and any options sheet or transfer dialog is cancelled.
     */
    @Override
    public void showSecondIncomingCall(ICall pCallInfo) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            ringingUpdateTopMiddleView(pCallInfo);
            setBottomRingingView(CallScreenBottomLayoutHolder.CallType.INCOMING_DOUBLE);
            callScreenTopLayoutHolder.showIncomingText(View.VISIBLE);
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel();
            }
            if (dialogAttendedTransfer != null && dialogAttendedTransfer.isShowing()) {
                dialogAttendedTransfer.cancel();
            }
        });

    }

    /**
     * Same as above for a third call, using the multiple-incoming bottom bar.
     */
    @Override
    public void showThirdIncomingCall(ICall pCallInfo) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) {
                return;
            }
            ringingUpdateTopMiddleView(pCallInfo);
            setBottomRingingView(CallScreenBottomLayoutHolder.CallType.INCOMING_MULTIPLE);
            callScreenTopLayoutHolder.showIncomingText(View.VISIBLE);
        });
    }

    @Override
    public void showLeaveOrEndConferenceCall() {
        showEndCallOrLeaveCallDialogForConferenceCall();
    }

    /**
     * Before offering the end-conference, leave-conference or cancel choice, the hang-up button is
     * enabled again. The sheet replaces the stored bottomSheetDialog reference.
     */
    private void showEndCallOrLeaveCallDialogForConferenceCall() {
        callScreenBottomLayoutHolder.enableImgHangUpButton();
        // Initialising
        View view = getLayoutInflater().inflate(R.layout.end_or_leave_conference_call, null);
        bottomSheetDialog = null;
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // Initialization of views
        TextView tv_end_conference_call = view.findViewById(R.id.tv_end_conference_call);
        TextView tv_leave_call = view.findViewById(R.id.tv_leave_call);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        // tv_end_call clicked
        tv_end_conference_call.setOnClickListener(v -> {
            presenter.userTappedOnEndConferenceCall();
            bottomSheetDialog.cancel();
        });

        // tv_leave_call clicked
        tv_leave_call.setOnClickListener(v -> {
            presenter.userTappedOnLeaveConferenceCall();
            bottomSheetDialog.cancel();

        });

        // cancel clicked
        tv_cancel.setOnClickListener(v -> bottomSheetDialog.cancel());
        bottomSheetDialog.show();
    }

    /**
     * The top area first shows the dialed number with the Dialing status, and the name is filled
     * in by the contact lookup. The bottom bar uses the call-starting layout.
     */
    @Override
    public void showOutgoingCallInitiated(String phoneNumber) {
        Utility.showLog(TAG, "showOutgoingCallInitiated()");
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            Utility.showLog(TAG, "caller name  " + phoneNumber);
            enableTopView(null, phoneNumber, STATE_DIALING);
            callScreenMiddleLayoutHolder.showSingleCallOutgoingOptions();
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            callScreenBottomLayoutHolder.setViewAccordingToCallType(CallScreenBottomLayoutHolder.CallType.ACTIVE_CALL_STARTING);
        });
    }

    @Override
    public void showConnectingScreen(SipCall call) {
        Utility.showLog(TAG, "showConnectingScreen()");
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            enableTopView(call, call.getCallerNumber(), STATE_CONNECTING);
            callScreenMiddleLayoutHolder.showSingleCallOutgoingOptions();
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            callScreenBottomLayoutHolder.setViewAccordingToCallType(CallScreenBottomLayoutHolder.CallType.ACTIVE_CALL_STARTING);
            callScreenTopLayoutHolder.showIncomingText(View.GONE);
        });
    }

    /**
     * The failure status is shown, and the screen finishes 500 ms later so that the status stays
     * visible briefly.
     */
    @Override
    public void showCallFailedScreen(ICall call) {
        Utility.showLog(TAG, "showCallFailedScreen()");
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            Utility.showLog(TAG, "caller name  " + call.getCallerNumber());
            enableTopView(call, call.getCallerNumber(), STATE_CALL_FAILED);
            callScreenMiddleLayoutHolder.showSingleCallOutgoingOptions();
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            callScreenBottomLayoutHolder.setViewAccordingToCallType(CallScreenBottomLayoutHolder.CallType.ACTIVE_CALL_STARTING);
            callScreenTopLayoutHolder.showIncomingText(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        });
    }

    @Override
    public void showOutgoingCallDialing(SipCall call) {
        Utility.showLog(TAG, "showOutgoingCallDialing()");
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            enableTopView(call, STATE_DIALING);
            callScreenMiddleLayoutHolder.showSingleCallOutgoingOptions();
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            setBottomOngoingCallView();
        });

    }

    /**
     * The call timer is stopped before finishAndClean closes the app.
     */
    @Override
    public void showOutgoingCallDisconnected() {
        Utility.showLog(TAG, "showOutgoingCallDisconnected()");
        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            callScreenTopLayoutHolder.unsubscribeTimer();
            finishAndClean();
        });
    }

    /**
     * Any attended-transfer preference is cleared here, so a new outgoing call that is ringing
     * always shows the normal single-call layout.
     */
    @Override
    public void showOutgoingCallRinging(SipCall call) {

        runOnUiThread(() -> {
            if (isLayoutInvalid()) return;
            enableTopView(call, STATE_RINGING);
            cleanSlideTransferSharedPref();
            callScreenAttendedLayoutHolder.showSlideToTransferView(false);
            callScreenMiddleLayoutHolder.showSingleCallOutgoingOptions();
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            setBottomOngoingCallView();
        });

    }

    /**
     * An open keypad is closed first, so that the conference options are not hidden. The hold
     * button follows the conference call's hold state.
     */
    @Override
    public void showConferenceCallView(ICall sipCall) {
        runOnUiThread(() -> {
            if (isLayoutInvalid()) {
                return;
            }
            if (dialerViewHolder != null && dialerViewHolder.isKeyPadShown()) {
                dialerViewHolder.closeKeypad(findViewById(R.id.midLayout));
                txt_hide_keypad_View.setVisibility(View.GONE);
                callScreenBottomLayoutHolder.keyBoardViewText(View.GONE);
            }
            callScreenMiddleLayoutHolder.conferenceCallOptions();
            callScreenMiddleLayoutHolder.updateSpeaker(presenter.isSpeakerOn());
            if (sipCall.isHoldCall()) {
                callScreenMiddleLayoutHolder.activateHoldCallOption();
            } else
                callScreenMiddleLayoutHolder.deActivateHoldCallOption();
            setBottomOngoingCallView();
            callScreenTopLayoutHolder.showNumberView(sipCall);
            setBackgroundView(null);
        });
    }

    private void setBackgroundView(final org.pjsip.pjsua2.app.call.SipCall pCalinfo) {
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * This activity is the callback for the permanently-denied alert. The positive button records
     * that the user went to change the permission manually, and onResume checks that record.
     */
    @Override
    public void onPositiveClick() {
        switchedToManualPermission = true;
    }

    /**
     * The negative button on that alert declines the incoming call and closes the app, but only if
     * the microphone is still denied.
     */
    @Override
    public void onNegativeClick() {
        if (!PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            SipServiceCommand.declineIncomingCall(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), true);
            finishAndClean();
        }
    }

    @Override
    public void onNeutralClick() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Timber.d("permission granted -> %s", requestCode);
    }

    /**
     * Example: a first denial without "don't ask again" makes the first test false, and the code
     * matches MICROPHONE_CODE with RECORD_AUDIO, so the call is declined and the app exits. A
     * permanent denial before any rationale shows the settings alert instead.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // isRationalAsked is set once a rationale has been shown. After that, a permanent denial
        // under code MICROPHONE_CODE declines the call instead of showing the settings alert again.
        if (!isRationalAsked && EasyPermissions.permissionPermanentlyDenied(NewCallScreenActivity.this, Manifest.permission.RECORD_AUDIO)) {
            PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(this, "Microphone", this);
        } else if (requestCode == PermissionConstant.MICROPHONE_CODE && perms.get(0).equals(Manifest.permission.RECORD_AUDIO)) {
            SipServiceCommand.declineIncomingCall(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), true);
            finishAndClean();
        }
    }

    /**
     * Both rationale outcomes set the same flag, so the permanently-denied alert appears at most
     * before the first rationale.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        super.onRationaleAccepted(requestCode);
        isRationalAsked = true;
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        super.onRationaleDenied(requestCode);
        isRationalAsked = true;
    }

    /**
     * When the keypad is open, the first back press only closes it, restoring the attended or
     * middle layout as appropriate. The next back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (dialerViewHolder.isKeyPadShown()) {
            if (callScreenAttendedLayoutHolder.isVisible()) {
                onHideAttendedView();
            } else {
                dialerViewHolder.closeKeypad(findViewById(R.id.midLayout));
                txt_hide_keypad_View.setVisibility(View.GONE);
                callScreenBottomLayoutHolder.keyBoardViewText(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a result with no data is ignored. Each branch below reads the
        // picked number as the string form of the result data.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) return;
        // REQUEST_FOR_TRANSFER means a transfer target was picked. A remembered
        // ATTENDED_OR_BLIND choice decides between attended and blind transfer; without one, the
        // dialog asks the user.
        if (requestCode == CallScreenRouter.REQUEST_FOR_TRANSFER) {
            String choice = SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND");
            if (Utils.isValidString(choice)) {
                // The flag is cleared before the presenter starts the transfer, so that the first
                // showOngoingCall keeps attended mode.
                isToCleanSharedPrefForTransferCall = false;
                if (choice.equals("Attended")) {
                    presenter.userRequestedToAttendedTransfer(data.getData().toString());
                } else if (choice.equals("Blind")) {
                    presenter.userDialedForTransfer(data.getData().toString());
                }
            } else {
                showAttendedTransferDialog(data.getData().toString());
            }
        } else if (requestCode == CallScreenRouter.REQUEST_FOR_SWITCH) {
            showSwitchToCarrierAlert();
        } else if (requestCode == CallScreenRouter.REQUEST_FOR_ADD) {
            // REQUEST_FOR_ADD places a new call to the picked number.
            presenter.userRequestedToCall(data.getData().toString());
        } else if (requestCode == CallScreenRouter.REQUEST_FOR_CONFERENCE_ACTION) {
            // REQUEST_FOR_CONFERENCE_ACTION returns a conference action. A result without the
            // CONFERENCE_ACTION extra is ignored.
            final ConferenceAction conferenceaction = (ConferenceAction) data.getSerializableExtra(CONFERENCE_ACTION);
            // A missing or null extra stops here, before the presenter is called.
            if (conferenceaction == null) return;
            presenter.userRequestedConferenceAction(conferenceaction);
        }
    }

    /**
     * The view holders are unbound and three of them nulled, so late presenter callbacks stop at
     * isLayoutInvalid. The presenter is destroyed only when the interactor reports zero active
     * calls. A null call list or remaining calls leave it alive.
     */
    @Override
    protected void onDestroy() {
        Utility.showLog(TAG, "----onDestroy() - NewCallScreenActivity----");
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        callScreenTopLayoutHolder.unBind();
        callScreenMiddleLayoutHolder.unBind();
        callScreenBottomLayoutHolder.unBind();
        dialerViewHolder.unBind();
        callScreenTopLayoutHolder.unsubscribeTimer();
        callScreenTopLayoutHolder = null;
        callScreenMiddleLayoutHolder = null;
        callScreenBottomLayoutHolder = null;
        if (presenter != null) {
            if (presenter.getInteractor().getActiveCalls() != null && presenter.getInteractor().getActiveCalls().size() == 0) {
                Runtime.getRuntime().gc();
                presenter.destroyView();
                presenter = null;
            }
        }
        super.onDestroy();
    }

    /**
     * EventBus delivers CallStatusAttended posts to this method by its name. Once the attended leg
     * reports Connected, the slide-to-transfer control becomes usable.
     */
    public void onEvent(CallStatusAttended callStatusAttended) {
        if (callStatusAttended != null && Utils.isValidString(callStatusAttended.getStatusAttended()) && callStatusAttended.getStatusAttended().equals(STATE_CONNECTED)) {
            callScreenAttendedLayoutHolder.enabledOrDisabledSlideToTransferButton(true);
        }
    }

    /**
     * Lets the user choose an attended or a blind transfer to the picked number. The choice
     * highlights its icon, is saved as the remembered ATTENDED_OR_BLIND value if the switch is on,
     * and runs 300 ms later so the highlight stays visible before the dialog closes.
     */
    public void showAttendedTransferDialog(final String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewCallScreenActivity.this);
        View view = getLayoutInflater().inflate(R.layout.attended_transfer_dialog, null);
        builder.setView(view);
        dialogAttendedTransfer = builder.create();
        dialogAttendedTransfer.setCancelable(false);
        dialogAttendedTransfer.setCanceledOnTouchOutside(false);

        ImageView img_close = view.findViewById(R.id.img_close);
        ImageView img_attended = view.findViewById(R.id.img_attended);
        ImageView img_blind = view.findViewById(R.id.img_blind);
        ConstraintLayout lyt_attended = view.findViewById(R.id.lyt_attended);
        ConstraintLayout lyt_blind = view.findViewById(R.id.lyt_blind);
        SwitchCompat switch_remember = view.findViewById(R.id.switch_remember);

        img_close.setOnClickListener(v -> dialogAttendedTransfer.dismiss());
        NewCallScreenActivity activity = this;
        lyt_attended.setOnClickListener(v -> {
            img_attended.setColorFilter(activity.getResources().getColor(R.color.colorPrimary));
            if (switch_remember.isChecked())
                SharedPreferenceData.putInSharedPreference("ATTENDED_OR_BLIND", "Attended");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.userRequestedToAttendedTransfer(phoneNumber);
                    dialogAttendedTransfer.dismiss();
                }
            }, 300);
        });

        lyt_blind.setOnClickListener(v -> {
            img_blind.setColorFilter(activity.getResources().getColor(R.color.colorPrimary));
            if (switch_remember.isChecked())
                SharedPreferenceData.putInSharedPreference("ATTENDED_OR_BLIND", "Blind");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.userDialedForTransfer(phoneNumber);
                    dialogAttendedTransfer.dismiss();
                }
            }, 300);

        });

        dialogAttendedTransfer.show();
    }

    /**
     * Writing an empty string is how attended mode is ended. The readers in this class test the
     * value with Utils.isValidString.
     */
    private void cleanSlideTransferSharedPref() {
        SharedPreferenceData.putInSharedPreference("USER_TAPPED_FOR_ATTENDED_TRANSFER", "");
    }

    /**
     * When attended mode is on, the keypad is closed back to the attended options. Otherwise it
     * closes back to the middle layout and the keypad label on the bottom bar is hidden.
     */
    private void hideKeyPadViewIfShown() {
        if (dialerViewHolder != null && dialerViewHolder.isKeyPadShown()) {
            if (Utils.isValidString(SharedPreferenceData.getInSharedPreference("USER_TAPPED_FOR_ATTENDED_TRANSFER"))) {
                onHideAttendedView();
            } else {
                dialerViewHolder.closeKeypad(findViewById(R.id.midLayout));
                callScreenBottomLayoutHolder.keyBoardViewText(View.GONE);
            }
            txt_hide_keypad_View.setVisibility(View.GONE);
        }
    }
}
