/*
 * Lets the user pick how calls are placed and received (VoIP or a gateway/cellular number), toggle
 * do-not-disturb, and register or unregister for incoming VoIP. Shared preferences are the common
 * state: "call_type", "IS_DND_SELECTED", "CALL_TYPE_VOIP_REGISTER" and "my_caller_id" are read and
 * written throughout. A user change snapshots the old call type or DND state, writes the new
 * value, and sends a ConfigureDeviceCallingRequest through handleNewCallForwadingRules. The reply
 * arrives in an onEvent handler, which either applies it through saveCallHandlingRules or rolls
 * the snapshot back. Gateway mode needs a verified number, which is collected in a bottom sheet by
 * sending and then checking a one-time code.
 */
package com.torteren.app.UI.Settings;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torteren.app.Adapter.ForwardOtherNumbersAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.Network.ConfigureDeviceCallingInfoRequest;
import com.torteren.app.Network.ConfigureDeviceCallingInfoResponse;
import com.torteren.app.Network.ConfigureDeviceCallingRequest;
import com.torteren.app.Network.ConfigureDeviceCallingResponse;
import com.torteren.app.Network.VoipRequest;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.listeners.VoipCallback;
import com.torteren.app.model.TempIncomingCallRulesModel;
import com.torteren.app.model.incoming_call_rules.Item;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.pjsip.pjsua2.OnCallMediaEventParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.VideoWindow;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the EasyPermissions callbacks so a denied microphone request can reset the radio
 * selection. It also acts as the click listener for the forwarding-numbers adapter, though both
 * item handlers are empty.
 */
public class CallTypeActivity extends PermissionsSupportActivity implements EasyPermissions.PermissionCallbacks, RecyclerItemClickListener.OnItemClickListener {

    private static final String TAG = "CallTypeActivity";
    @BindView(R.id.actionbar_toolbar)
    Toolbar toolBar;
    @BindView(R.id.callTypeRadioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.register_switch)
    Switch aSwitch;
    @BindView(R.id.dnd_switch)
    Switch mDndSwitch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_gateway_call_desc)
    TextView tvGatewayDesc;
    @BindView(R.id.tv_voip_call_desc)
    TextView tvVoipDesc;

    @BindView(R.id.registeredLyt)
    LinearLayout registeredLyt;

    private ForwardOtherNumbersAdapter mForwardOtherNumbersAdapter;
    @BindView(R.id.rv_forward_to_other_numbers)
    RecyclerView mRvForwardOtherNumbers;
    @BindView(R.id.lyt_forward_to_other_number)
    LinearLayout mLytForwardToOtherNumber;
    @BindView(R.id.lyt_verified_contact)
    LinearLayout mLytVerifiedContact;
    @BindView(R.id.leave_voicemail_lyt)
    RelativeLayout mLeaveVoicemailLyt;
    @BindView(R.id.voipRadioLyt)
    ConstraintLayout voipRadioLyt;
    @BindView(R.id.tv_phone_number_value)
    TextView mTvPhoneNumberValue;
    @BindView(R.id.leave_voicemail_val)
    TextView mLeaveVoicemailVal;
    @BindView(R.id.tv_screening_value)
    TextView mTvScreeningValue;
    @BindView(R.id.complete_forwarding_lyt)
    RelativeLayout mCompleteForwardingLyt;

    @BindView(R.id.lyt_details_voice_tag)
    RelativeLayout mLytDetailsVoiceTag;
    @BindView(R.id.tv_voice_tag_value)
    TextView mTvVoiceTagValue;
    @BindView(R.id.tv_caller_id_value)
    TextView mTvCallerIdValue;
    @BindView(R.id.img_edit_forwarding_detail)
    ImageView mImgEditForwardingDetail;
    @BindView(R.id.lyt_forwarding_details)
    RelativeLayout lyt_forwarding_details;

    /**
     * Handed to the bound PhoneSipService in onServiceConnected and detached in
     * onServiceDisconnected.
     */
    RegistrationCallback registrationCallback;

    @BindView(R.id.voip_call_radio)
    RadioButton voipCallRadio;

    @BindView(R.id.gateway_call_radio)
    RadioButton gatewayCallRadio;


    /**
     * Read once in onCreate from "isvoipenabled". When false, the VoIP radio, its description, the
     * register switch and the registered row are all hidden.
     */
    boolean isVoipEnabled = false;
    /**
     * Rebuilt on every showBottomSheetDialog call. onResume, onDestroy and both onEvent handlers
     * dismiss it and cancel the countdown with it.
     */
    BottomSheetDialog bottomSheetDialog;
    private Context mContext;
    /**
     * Null until the service connects, which is why unregisterVoip checks it before logging out.
     */
    private PhoneSipService phoneSip;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected.
     */
    private boolean mBound = false;
    /**
     * DND_STATE_ON and DND_STATE_OFF are the only markers stored in previousDndState.
     * setPreviousDndAndCallType maps them back to the boolean preference.
     */
    public static final String DND_STATE_ON = "on";
    public static final String DND_STATE_OFF = "off";
    /**
     * Backing list passed to ForwardOtherNumbersAdapter in onCreate.
     */
    private final List<Item> listForwardCallNumbers = new ArrayList<>();
    /**
     * Milliseconds left on the verification countdown: 1000 * 60 * 2 = 120000, two minutes.
     * startTimer resets it, and each onTick lowers it for updateTimer to format.
     */
    private long timeleft = 1000 * 60 * 2;
    private CountDownTimer countDownTimer;
    /**
     * Snapshots taken just before an optimistic preference write. setPreviousDndAndCallType
     * restores them when the server rejects the change. An empty string means there is nothing to
     * restore.
     */
    private String previousCallType = "";
    private String previousDndState = "";
    /**
     * Sends the incoming-VoIP register and unregister calls. Its pending requests are dropped in
     * onDestroy.
     */
    VoipRequest voipRequest;

    /**
     * Reacts only to user taps on the register switch, because every programmatic change goes
     * through setAswitch or initializeSwitch with this listener detached. On starts server
     * registration; off stops the local SIP service.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (compoundButton, b) -> {
        if (b) {
            initializeVoip();
        } else {
            unregisterVoip();
        }
    };
    /**
     * What this does depends on the stored call_type. For VoIP, DND is local only: the flag is
     * flipped and showDndUIView re-syncs the UI and registration. For Gateway, the change needs
     * internet and a server update, so the opposite state is recorded first and a failed reply can
     * restore it. Any other call_type value does nothing.
     */
    CompoundButton.OnCheckedChangeListener dndSwitchChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (SharedPreferenceData.getInSharedPreference("call_type").equals("VoIP Call")) {
                    SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", true);
                    showDndUIView();
                } else if (SharedPreferenceData.getInSharedPreference("call_type").equals("Gateway Call")) {
                    if (Utility.isConnectedToInternet()) {
                        // DND was off before this change. If the server reply fails,
                        // setPreviousDndAndCallType writes false back and unchecks the switch.
                        setPreviousDNDState(DND_STATE_OFF);
                        showProgressCircularDialog(mContext.getResources().getString(R.string.updating_progress));
                        SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", true);
                        // Reads back the flag written just above, so the request always carries
                        // DND true here.
                        handleNewCallForwadingRules("cellular", SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false), null);
                    } else {
                        Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (SharedPreferenceData.getInSharedPreference("call_type").equals("VoIP Call")) {
                    SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", false);
                    showDndUIView();
                } else if (SharedPreferenceData.getInSharedPreference("call_type").equals("Gateway Call")) {
                    if (Utility.isConnectedToInternet()) {
                        // Records ON as the prior state, so a failed update sets IS_DND_SELECTED
                        // back to true.
                        setPreviousDNDState(DND_STATE_ON);
                        SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", false);
                        // handleGatewayClick re-checks connectivity and sends cellular rules with
                        // DND now false. If no valid caller number is stored, it opens the
                        // verification sheet instead.
                        handleGatewayClick();
                    } else {
                        Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before any @BindView field below is
        // touched, or those fields stay null.
        setContentView(R.layout.call_type_activity);
        mContext = this;
        // onEvent methods receive posted events only while registered. Registration therefore
        // comes before fetchConfigureDeviceCallingInfo, whose reply is handled by
        // onEvent(ConfigureDeviceCallingInfoResponse).
        EventBus.getDefault().register(CallTypeActivity.this);
        ButterKnife.bind(this);
        toolBar.setNavigationIcon(R.drawable.back_icon);
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        // Blanks the default title so only toolbarTitle shows text.
        setTitle("");
        toolbarTitle.setText(R.string.calltype_actviity);
        voipRequest = new VoipRequest();
        registrationCallback = new RegistrationCallback();
        isVoipEnabled = SharedPreferenceData.getBooleanPreference("isvoipenabled");
        // The edit icon opens the sheet in editable mode: the screening switch is shown, and on
        // verification the old caller number is sent alongside the new one.
        mImgEditForwardingDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog(true,null);
            }
        });
        mLytForwardToOtherNumber.setVisibility(View.GONE);
        mLeaveVoicemailLyt.setVisibility(View.GONE);
        // Loads the server's current calling setup. onEvent(ConfigureDeviceCallingInfoResponse)
        // hands a successful reply to saveCallHandlingRules, which may switch the radios and
        // registration.
        fetchConfigureDeviceCallingInfo();

        if (isVoipEnabled) {
            Utility.showLog(TAG, "Voip Enabled");
            voipCallRadio.setVisibility(View.VISIBLE);
            voipRadioLyt.setVisibility(View.VISIBLE);
            tvVoipDesc.setVisibility(View.VISIBLE);
            registeredLyt.setVisibility(View.VISIBLE);
        } else {
            Utility.showLog(TAG, "Voip Disabled");
            voipCallRadio.setVisibility(View.INVISIBLE);
            voipRadioLyt.setVisibility(View.GONE);
            tvVoipDesc.setVisibility(View.GONE);
            aSwitch.setVisibility(View.INVISIBLE);
            registeredLyt.setVisibility(View.GONE);
        }

        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        // The checked state is set later by initializeSwitch, once the SIP service connects, with
        // this listener detached.
        aSwitch.setOnCheckedChangeListener(checkedChangeListener);
        // Shows the locally stored call type right away, before the server reply can change it.
        selectRadioGroup();

        mForwardOtherNumbersAdapter = new ForwardOtherNumbersAdapter();
        mForwardOtherNumbersAdapter.setItemsList(listForwardCallNumbers);
        mForwardOtherNumbersAdapter.setOnClickListener(this);
        mRvForwardOtherNumbers.setLayoutManager(new LinearLayoutManager(this));
        mRvForwardOtherNumbers.setNestedScrollingEnabled(false);
        mRvForwardOtherNumbers.setAdapter(mForwardOtherNumbersAdapter);
        // Shown here, then hidden again by hideCallForwardingDetailsIfDndSelected at the end of
        // onCreate when DND is stored as on.
        mCompleteForwardingLyt.setVisibility(View.VISIBLE);
        manageDNDView();
        hideCallForwardingDetailsIfDndSelected();
    }

    /**
     * A null or invalid value stores an empty string, which setPreviousDndAndCallType treats as
     * nothing to restore. Passing null is how the snapshot is cleared.
     */
    private void setPreviousCallType(String callType) {
        if (Utils.isValidString(callType)){
            previousCallType = callType;
        }else{
            previousCallType= "";
        }
    }

    /**
     * Same contract as setPreviousCallType, applied to the DND marker.
     */
    private void setPreviousDNDState(String state) {
        if (Utils.isValidString(state)){
            previousDndState = state;
        }else{
            previousDndState= "";
        }
    }

    /**
     * Syncs the DND switch with the stored flag without firing dndSwitchChangeListener, so no
     * server update is sent.
     */
    private void manageDNDView() {
        boolean isDndSelected = SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false);
        setASDNDSwitch(isDndSelected);
    }

    /**
     * Handles clicks from both radio buttons. VoIP acts on every checked click. Gateway returns
     * early when Gateway Call is already stored, so reselecting it sends nothing. Otherwise the
     * gateway button is disabled until handleGatewayClick re-enables it 500 ms later, which blocks
     * double taps.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        if (id == R.id.voip_call_radio && checked) {
            handleNewVoipClick();
        } else if (id == R.id.gateway_call_radio) {
            if (checked) {
                String callrule = SharedPreferenceData.getInSharedPreference("call_type");
                if (callrule.equals("Gateway Call")) {
                    return;
                }
                view.setEnabled(false);
                handleGatewayClick();
            }
        }
    }

    /**
     * clearCheck runs first, so a call_type that is neither known value leaves no radio checked.
     * The Gateway case also hides the register switch. The VoIP case shows the registered row but
     * leaves the switch's visibility as it is.
     */
    private void selectRadioGroup() {
        String callrule = SharedPreferenceData.getInSharedPreference("call_type");
        manageDNDView();
        radioGroup.clearCheck();
        switch (callrule) {
            case "Gateway Call":
                radioGroup.check(R.id.gateway_call_radio);
                aSwitch.setVisibility(View.INVISIBLE);
                registeredLyt.setVisibility(View.GONE);
                break;
            case "VoIP Call":
                radioGroup.check(R.id.voip_call_radio);
                registeredLyt.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Local teardown only: unchecks the switch silently, stops the SIP service for the stored
     * account id, marks the registration flag "0" and logs out of the bound service if connected.
     * The server side is handled by unregisterIncomingVoip.
     */
    private void unregisterVoip() {
        setAswitch(false);
        SipServiceCommand.stopService(mContext, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"));
        SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
        if (phoneSip != null)
            phoneSip.logoutUser();
    }

    /**
     * Server-side counterpart of unregisterVoip. On success the flag becomes "0". On error it is
     * set to "1", so initializeSwitch will still show the switch as registered.
     */
    private void unregisterIncomingVoip() {
        HashMap<String, String> requestParams = getRequestParam();
        voipRequest.unregisterVoipForIncoming(requestParams, new VoipRequest.IncomingCallRegisterListener() {
            @Override
            public void success() {
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
            }

            @Override
            public void error(String errorMessage) {
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(1));
            }
        });
    }

    /**
     * Delegates with isOnStart false.
     */
    private void initializeVoip() {
        initializeVoip(false);
    }

    /**
     * Registers with the server for incoming VoIP using getRequestParam. On success the switch is
     * checked silently and the flag set to "1". On error it is unchecked, the flag set to "0", and
     * the error message is toasted.
     */
    private void initializeVoip(boolean isOnStart) {
        HashMap<String, String> requestParams = getRequestParam();
        voipRequest.registerVoipForIncoming(requestParams, new VoipRequest.IncomingCallRegisterListener() {
            @Override
            public void success() {
                setAswitch(true);
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(1));
            }

            @Override
            public void error(String errorMessage) {
                setAswitch(false);
                // Only this exact connectivity text is swapped for the localized string; any other
                // message is shown verbatim. isValidString guards against a null message before
                // equals is called.
                if (Utils.isValidString(errorMessage) && errorMessage.equals("Cannot connect to Internet...Please check your connection!")) {
                    android.widget.Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    android.widget.Toast.makeText(mContext, errorMessage, android.widget.Toast.LENGTH_SHORT).show();
                }
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
            }
        });
    }

    /**
     * Detaching the listener first stops setChecked from firing checkedChangeListener. Otherwise,
     * writing the outcome of a registration would start another registration or unregistration.
     */
    public void setAswitch(boolean checked) {
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(checked);
        aSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Same detach, set and reattach pattern. Without it, restoring DND from preferences would send
     * a forwarding-rules update to the server.
     */
    public void setASDNDSwitch(boolean checked) {
        mDndSwitch.setOnCheckedChangeListener(null);
        mDndSwitch.setChecked(checked);
        mDndSwitch.setOnCheckedChangeListener(dndSwitchChangeListener);
    }

    /**
     * Builds the body for the incoming-VoIP register and unregister calls. The log reports only
     * whether the device token exists, never its value. The push token comes from
     * FirebaseInstanceId, and the app version, device and debug entries are fixed strings.
     */
    private HashMap<String, String> getRequestParam() {
        HashMap<String, String> params = new HashMap<>();
        Log.e(TAG, "Device Token present: " + Utils.isValidString(SharedPreferenceData.getInSharedPreference("token")));
        params.put("token", SharedPreferenceData.getInSharedPreference("token"));
        params.put("voip_token", FirebaseInstanceId.getInstance().getToken());
        params.put("appVersion", "27.1.7");
        params.put("device", "android");
        params.put("debug", "0");
        return params;
    }

    /**
     * A temp model means a code was sent but not yet verified. The sheet is rebuilt in its verify
     * pane after the old one and its countdown are dropped. The countdown itself is not restarted
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PhoneApplication.getTempIncomingCallRulesModel() != null) {
            if (bottomSheetDialog != null) {
                cancelCountDownTimer();
                bottomSheetDialog.dismiss();
            }
            showBottomSheetDialog(PhoneApplication.getTempIncomingCallRulesModel().isEditable(),PhoneApplication.getTempIncomingCallRulesModel());
        }
        // Re-reads the DND flag, which may have changed while the activity was paused.
        manageDNDView();
    }

    /**
     * Bound on every start and unbound in onStop, so the SIP service connection lasts only while
     * the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bindService();
    }

    /**
     * Passes the stored SIP credentials as extras. BIND_AUTO_CREATE starts the service if it is
     * not already running.
     */
    private void bindService() {
        String username = SharedPreferenceData.getInSharedPreference("sipusername");
        String password = SharedPreferenceData.getInSharedPreference("sippassword");

        Intent intent = new Intent(mContext, PhoneSipService.class);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Runs only after the service connects. A stored "1" checks the switch and "0" unchecks it,
     * with the listener detached so nothing is re-registered. An empty value leaves the switch as
     * it is. Integer.valueOf expects the numeric strings this class writes.
     */
    private void initializeSwitch() {
        String value = SharedPreferenceData.getInSharedPreference("CALL_TYPE_VOIP_REGISTER");
        if (!TextUtils.isEmpty(value)) {
            aSwitch.setOnCheckedChangeListener(null);
            aSwitch.setChecked(Integer.valueOf(value) > 0);
            aSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * unbindService throws IllegalArgumentException when the connection was never bound. That case
     * is caught and reported instead of crashing onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            unbindService(mConnection);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

    }

    /**
     * Unregistering from EventBus stops replies reaching a destroyed activity. Cancelling Volley
     * and VoIP requests and the timer, and dismissing the sheet, keeps late callbacks and windows
     * from outliving it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(CallTypeActivity.this);
        VolleyRequest.getInstance(this).cancelAllRequest();
        voipRequest.unregisterRequests();
        cancelCountDownTimer();
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * A single final instance, because unbindService must receive the same connection object that
     * was passed to bindService.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            PhoneSipService.LocalBinder binder = (PhoneSipService.LocalBinder) service;
            phoneSip = binder.getService();
            // From here on, registration events from the service reach RegistrationCallback.
            phoneSip.setCallbacks(registrationCallback); // register
            mBound = true;

            // The switch is synced only once the service is live, so its state reflects the stored
            // registration flag.
            initializeSwitch();
        }

        // The system calls this only when the service is lost unexpectedly; a normal unbind in
        // onStop does not trigger it.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
            phoneSip.setCallbacks(null); // unregister
        }
    };


    /**
     * Gateway mode needs a stored caller number that passes Utility.isNumberValid. Without one,
     * the non-editable sheet opens to verify a number first. With DND on, the previous type is
     * snapshotted and Gateway Call written before the request. With DND off, call_type is written
     * only by saveCallHandlingRules once the server agrees.
     */
    private void handleNewGatewayClick() {
        if (Utility.isConnectedToInternet()) {
            String myCallerId = SharedPreferenceData.getInSharedPreference("my_caller_id");
            if (Utils.isValidString(myCallerId) && Utility.isNumberValid(myCallerId)) {
                showProgressCircularDialog(mContext.getResources().getString(R.string.updating_progress));
                if (SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)) {
                    setPreviousCallType(SharedPreferenceData.getInSharedPreference("call_type"));
                    SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                }
                handleNewCallForwadingRules("cellular", SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false), null);
            } else {
                showBottomSheetDialog(false,null);
            }
        } else {
            // Offline: the radios are reset to match the stored call_type, undoing the user's tap.
            selectRadioGroup();
            Toast.makeText(this, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offline, the radio is reverted and a toast shown. Online, it continues to the microphone
     * check in handleNewAPIVoipClick.
     */
    private void handleNewVoipClick() {
        if (Utility.isConnectedToInternet()) {
            handleNewAPIVoipClick();
        } else {
            selectRadioGroup();
            Toast.makeText(this, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleGatewayClick() {
        if (Utility.isConnectedToInternet()) {
            handleNewGatewayClick();
        } else {
            Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }

        // Runs whatever the connectivity outcome, restoring the gateway radio that
        // onRadioButtonClicked disabled. The 500 ms delay absorbs repeated taps.
        new Handler(Looper.myLooper()).postDelayed(() -> gatewayCallRadio.setEnabled(true), 500);
    }

    /**
     * Register Incoming Voip services and set the app to make calls via VoIP.
     */
    @AfterPermissionGranted(1006)
    private void enableVoipServices() {
        // Stores VoIP as the call type only once the microphone is granted. Otherwise it makes
        // request 1006, after which EasyPermissions re-invokes this method.
        if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
            initializeVoip();
            // VoipHandler registration follows the server registration started by initializeVoip.
            VoipHandler.getInstance().registerVoip(this);
            aSwitch.setVisibility(View.VISIBLE);
            registeredLyt.setVisibility(View.VISIBLE);
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(
                    this,
                    PermissionConstant.RATIONAL_MICROPHONE,
                    1006,
                    Manifest.permission.RECORD_AUDIO
            );
        }
    }

    /**
     * Clearing the temp model keeps a half-finished verification from being reopened by a later
     * onResume.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PhoneApplication.setTempIncomingCallRulesModel(null);
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow follows the same path as back, so the temp model is cleared there
        // too.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * The radios are reset to the stored call_type. The VoIP request writes VoIP Call only after
     * the microphone is granted, so a denial falls back to the previous selection. Permanent
     * denial sends the user to app settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        selectRadioGroup();
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.AlertDialogTheme).build().show();
        }
    }

    /**
     * Applies the side effects of whatever call_type is now stored. Gateway unregisters both
     * server and local VoIP and hides the switch. VoIP with DND drops only the server registration
     * and hides the switch. VoIP without DND runs enableVoipServices, which re-checks the
     * microphone and registers.
     */
    private void makeCallTypeAction() {
        String call_Type = SharedPreferenceData.getInSharedPreference("call_type");
        manageDNDView();
        switch (call_Type) {
            case "Gateway Call":
                unregisterIncomingVoip();
                unregisterVoip();
                // Writes back the same value read above.
                SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                aSwitch.setVisibility(View.GONE);
                registeredLyt.setVisibility(View.GONE);
                break;
            case "VoIP Call":
                boolean isDNDSelected = SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false);
                if (isDNDSelected) {
                    // Only the server-side incoming registration is dropped here; unregisterVoip
                    // is not called in this branch.
                    unregisterIncomingVoip();
                    aSwitch.setVisibility(View.GONE);
                    registeredLyt.setVisibility(View.GONE);
                } else {
                    enableVoipServices();
                    aSwitch.setVisibility(View.VISIBLE);
                    registeredLyt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * EasyPermissions re-invokes this method once request MICROPHONE_CODE is granted, so the
     * microphone check runs again and proceeds to the request.
     */
    @AfterPermissionGranted(PermissionConstant.MICROPHONE_CODE)
    private void handleNewAPIVoipClick() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (PermissionsHelper.INSTANCE.checkPermission(this, perms)) {
            showProgressCircularDialog(mContext.getResources().getString(R.string.updating_progress));
            // Snapshot first, so a server rejection in onEvent(ConfigureDeviceCallingResponse) can
            // restore the earlier type. The VoIP Call value is written before the reply arrives.
            setPreviousCallType(SharedPreferenceData.getInSharedPreference("call_type"));
            SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
            // The DND flag is sent as stored, so enabling VoIP keeps the current DND setting.
            handleNewCallForwadingRules("voip", SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false), null);
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(
                    this,
                    PermissionConstant.RATIONAL_MICROPHONE,
                    PermissionConstant.MICROPHONE_CODE,
                    perms
            );
        }
    }

    /**
     * Builds a fresh sheet with two panes: forwarding details (number, caller-id choice,
     * screening) and code verification (code, resend, timer). It opens on details unless
     * PhoneApplication holds a temp model, in which case the fields are refilled and the verify
     * pane shown. State is read from PhoneApplication, not from the second argument. The sheet
     * cannot be cancelled by back or outside touch, so only the cross icons close it.
     */
    private void showBottomSheetDialog(boolean isEditable,TempIncomingCallRulesModel tempIncomingCallRulesModel) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_incoming_calls, null);
        bottomSheetDialog = null;
        bottomSheetDialog = new BottomSheetDialog(CallTypeActivity.this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        LinearLayout forward_detail_main_lyt = view.findViewById(R.id.forward_detail_maim_lyt);
        LinearLayout verify_main_lyt = view.findViewById(R.id.verify_main_lyt);
        // The verify pane starts hidden and appears only after sendOtp gets a success reply or a
        // temp model is restored.
        verify_main_lyt.setVisibility(View.GONE);
        ProgressBar mLytProgress = view.findViewById(R.id.progress_circular);
        mLytProgress.setVisibility(View.GONE);
        RelativeLayout voiceTagLyt = view.findViewById(R.id.lyt_voice_tag);
        ImageView crossImage = view.findViewById(R.id.cross);
        EditText mEtMobile = view.findViewById(R.id.et_mobile);
        mEtMobile.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        RadioGroup showIdRadioGroup = view.findViewById(R.id.show_id_radioGroup);
        RadioButton mCallerIdRadio = view.findViewById(R.id.caller_id_radio);
        RadioButton myNumberRadio = view.findViewById(R.id.my_number_radio);
        EditText mEtVoiceTag = view.findViewById(R.id.et_voice_tag);
        Button doneButton = view.findViewById(R.id.btn_done);
        // The voice-tag row is hidden, but mEtVoiceTag's text is still read and passed to sendOtp.
        voiceTagLyt.setVisibility(View.GONE);
        Switch mScreeningSwitch = view.findViewById(R.id.screening_switch);
        ImageView crossVerificationImage = view.findViewById(R.id.cross_verification);
        EditText otp = view.findViewById(R.id.password);
        TextView resendText = view.findViewById(R.id.resend);
        TextView timer = view.findViewById(R.id.timer);
        Button verifyButton = view.findViewById(R.id.verify_button);

        if (isEditable) {
            mScreeningSwitch.setVisibility(View.VISIBLE);
        } else {
            mScreeningSwitch.setVisibility(View.GONE);
        }

        // Restores what sendOtp stored, so after an interruption the user lands straight on code
        // entry with the earlier choices.
        if (PhoneApplication.getTempIncomingCallRulesModel() != null) {
            TempIncomingCallRulesModel tempModel = PhoneApplication.getTempIncomingCallRulesModel();
            mEtMobile.setText(tempModel.getMobileNumber());
            if (tempModel.ismCallerIdRadioSelected()) {
                mCallerIdRadio.setChecked(true);
            } else {
                myNumberRadio.setChecked(true);
            }
            if (Utils.isValidString(tempModel.getVoiceTag())) {
                mEtVoiceTag.setText(tempModel.getVoiceTag());
            }
            mScreeningSwitch.setChecked(tempModel.isScreeningOn());
            forward_detail_main_lyt.setVisibility(View.GONE);
            verify_main_lyt.setVisibility(View.VISIBLE);
        }

        // Closing the details pane clears the pending verification, stops requests and the
        // countdown, then lets selectRadioGroup re-check the radio matching the stored call_type,
        // reverting an unconfirmed gateway choice.
        crossImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneApplication.setTempIncomingCallRulesModel(null);
                VolleyRequest.getInstance(CallTypeActivity.this).cancelAllRequest();
                cancelCountDownTimer();
                if (gatewayCallRadio.isChecked()) {
                    gatewayCallRadio.setChecked(false);
                }
                selectRadioGroup();
                bottomSheetDialog.dismiss();
            }
        });
        // Same cleanup from the verify pane. This one closes the sheet with cancel instead of
        // dismiss.
        crossVerificationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneApplication.setTempIncomingCallRulesModel(null);
                VolleyRequest.getInstance(CallTypeActivity.this).cancelAllRequest();
                cancelCountDownTimer();
                if (gatewayCallRadio.isChecked()) {
                    gatewayCallRadio.setChecked(false);
                }
                selectRadioGroup();
                bottomSheetDialog.cancel();
            }
        });

        // Only turning screening off asks for confirmation; turning it on applies silently.
        mScreeningSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked)
                    showScreeningSwitchAlert(mScreeningSwitch);
            }
        });

        // Resend shows the spinner and sends a new code but does not call startTimer, so the
        // countdown keeps its current time.
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLytProgress.setVisibility(View.VISIBLE);
                sendOtp(mEtMobile, forward_detail_main_lyt, verify_main_lyt,mLytProgress, mEtMobile.getText().toString().trim(),
                        mCallerIdRadio.isChecked(), mScreeningSwitch.isChecked(),
                        mEtVoiceTag.getText().toString().trim(), isEditable,otp);
            }
        });
        // An empty code shows an inline error and sends nothing. Otherwise verifyOtp runs if
        // online, and the keyboard is closed in both cases.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otpVal = otp.getText().toString().trim();
                String errOtp = getResources().getString(R.string.otp_required);
                if (TextUtils.isEmpty(otpVal)) {
                    otp.setError(errOtp);
                    otp.requestFocus();
                } else {
                    if (Utility.isConnectedToInternet()) {
                        mLytProgress.setVisibility(View.VISIBLE);
                        verifyOtp(mEtMobile, mScreeningSwitch, mCallerIdRadio,mEtVoiceTag, otp, isEditable,mLytProgress);

                    } else {
                        Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                    }
                    closeKeyboard();
                }
            }
        });
        // Every mode first checks that the number is present and passes Utility.isNumberValid.
        // Editable mode re-checks the trimmed text the same way. Non-editable mode checks it
        // against Patterns.PHONE. Each passing path starts the two-minute countdown before
        // sendOtp.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    mEtMobile.setError(mContext.getResources().getString(R.string.number_required));
                } else if (!Utility.isNumberValid(mEtMobile.getText().toString())) {
                    mEtMobile.setError(mContext.getResources().getString(R.string.invalid_phone));
                } else {
                    if (isEditable) {
                        String mobile = mEtMobile.getText().toString().trim();
                        String errMobile = getResources().getString(R.string.number_required);

                        if (TextUtils.isEmpty(mobile)) {
                            mEtMobile.setError(errMobile);
                            mEtMobile.requestFocus();
                        } else {
                            if (Utility.isNumberValid(mobile)) {
                                mLytProgress.setVisibility(View.VISIBLE);
                                startTimer(timer);
                                sendOtp(mEtMobile, forward_detail_main_lyt, verify_main_lyt,mLytProgress, mEtMobile.getText().toString().trim(),
                                        mCallerIdRadio.isChecked(), mScreeningSwitch.isChecked(),
                                        mEtVoiceTag.getText().toString().trim(), isEditable,otp);
                                closeKeyboard();
                            } else {
                                mEtMobile.setError(mContext.getResources().getString(R.string.invalid_phone));
                                mEtMobile.requestFocus();
                            }
                        }
                    } else {
                        String mobile = mEtMobile.getText().toString().trim();
                        String errMobile = getResources().getString(R.string.number_required);
                        String invalid_number = getResources().getString(R.string.invalid_number);

                        if (TextUtils.isEmpty(mobile)) {
                            mEtMobile.setError(errMobile);
                            mEtMobile.requestFocus();
                        } else {
                            if (isValidMobile(mobile)) {
                                mLytProgress.setVisibility(View.VISIBLE);
                                startTimer(timer);
                                sendOtp(mEtMobile, forward_detail_main_lyt, verify_main_lyt,mLytProgress, mEtMobile.getText().toString().trim(),
                                        mCallerIdRadio.isChecked(), mScreeningSwitch.isChecked(),
                                        mEtVoiceTag.getText().toString().trim(), isEditable,otp);
                                closeKeyboard();


                            } else {
                                mEtMobile.setError(invalid_number);
                                mEtMobile.requestFocus();
                            }
                        }
                    }
                }
            }
        });

        // A freshly built dialog is never showing, so this path shows it.
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.cancel();
        } else {
            bottomSheetDialog.show();
        }
    }

    /**
     * Cancel re-checks the switch. That fires its listener with isChecked true, which does not
     * prompt again. The positive button sets false on a switch already unchecked, so the listener
     * does not fire and no second alert appears.
     */
    private void showScreeningSwitchAlert(Switch mScreeningSwitch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(mContext.getString(R.string.call_screening_dialogue_title));
        builder.setMessage(mContext.getString(R.string.call_screening_dialogue_body));
        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                mScreeningSwitch.setChecked(true);
            }
        });
        builder.setPositiveButton(mContext.getString(R.string.call_screening_dialogue_positive_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mScreeningSwitch.setChecked(false);
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    /**
     * Null-safe because the timer exists only after the first startTimer. The cancelled instance
     * stays referenced until the next start replaces it.
     */
    private void cancelCountDownTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public void startTimer(TextView timer) {
        // Cancels any earlier countdown, then counts down from two minutes. onTick keeps lowering
        // timeleft for updateTimer.
        cancelCountDownTimer();
        timeleft = 1000 * 60 * 2;
        // Ticks roughly once per second for 120000 ms. onFinish only toasts the resend hint;
        // hiding the text is left to updateTimer when it formats 0:00.
        countDownTimer = new CountDownTimer(timeleft, 1000) {

            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateTimer(timer);
            }

            public void onFinish() {
                Toast.makeText(mContext, R.string.resend_otp, Toast.LENGTH_SHORT).show();

            }
        }.start();
    }

    /**
     * Splits timeleft into minutes and seconds. For 95000: minutes = 95000 / 60000 = 1, seconds =
     * 95000 % 60000 / 1000 = 35, giving "1:35".
     */
    public void updateTimer(TextView timer) {
        int minutes = (int) timeleft / 60000;
        int seconds = (int) timeleft % 60000 / 1000;

        // The final tick usually arrives with under 1000 ms left, for example 800, which gives 0
        // and 0 and hides the text instead of showing "0:00".
        if (minutes == 0 && seconds == 0) {
            timer.setVisibility(View.GONE);
        } else {

            String strTime = "";
            strTime = strTime + minutes;
            strTime = strTime + ":";
            // Pads single-digit seconds: 65000 becomes "1:05", not "1:5".
            if (seconds < 10)
                strTime = strTime + "0";
            strTime = strTime + seconds;

            timer.setText(strTime);

        }
    }

    /**
     * Uses the focused view's window token; when nothing has focus the keyboard is left alone.
     */
    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Patterns.PHONE is a loose digits-and-separators pattern, and matches() requires the whole
     * string to fit it.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Requests a code for the number formatted by formatPhoneNumberForApiCall. The temp model
     * keeps the unformatted mobileNumber that refills the field on restore. A response body whose
     * "id" is 0 counts as success; optInt also yields 0 when "id" is missing. Success saves the
     * temp model and swaps to the verify pane.
     */
    private void sendOtp(EditText mobile, LinearLayout sendLayout, LinearLayout verifyLayout,ProgressBar mLytProgress, String mobileNumber,
                         boolean isCallerIdRadioSelected, boolean isScreeningOn, String voiceTag, boolean isEditable, EditText otp) {

        String phoneNumber = mobile.getText().toString().trim();
        phoneNumber = Utility.formatPhoneNumberForApiCall(phoneNumber);
        RetrofitInstance.INSTANCE.getGetApiInterface().getMobileAuthorizations(NetworkUtils.INSTANCE.getAccountId(),
                NetworkUtils.INSTANCE.getExtensionId(), NetworkUtils.INSTANCE.getMapTokenForApiHeader(), phoneNumber).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            mLytProgress.setVisibility(View.GONE);
                            dismissProgressCircularDialog();
                            // Every reply, including one to a resend, empties the code field so an
                            // old code is not resubmitted.
                            if (otp != null) {
                                otp.getText().clear();
                            }
                            if (response.body() != null) {

                                JSONObject msgObj = new JSONObject(response.body().string());
                                Timber.tag("Autorizationotp").d("Verify otp:----  " + msgObj);
                                int id = msgObj.optInt("id");

                                if (id == 0) {
                                    PhoneApplication.setTempIncomingCallRulesModel(new TempIncomingCallRulesModel(mobileNumber, isCallerIdRadioSelected, isScreeningOn, voiceTag, isEditable));
                                    sendLayout.setVisibility(View.GONE);
                                    verifyLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (response.errorBody() != null) {
                                // An error body with no details produces no toast; only the
                                // spinner is hidden.
                                ApiError apiErrorModel = NetworkUtils.INSTANCE.handleApiError(response);
                                if (apiErrorModel != null && apiErrorModel.getErrorDetails() != null) {
                                    if (Utils.isValidString(apiErrorModel.getErrorDetails().getMessage())){
                                    Toast.makeText(mContext,apiErrorModel.getErrorDetails().getMessage(),Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(mContext,mContext.getString(R.string.something_went_wrong),Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Covers JSON parsing and body read failures: the exception is
                            // reported and its message toasted.
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissProgressCircularDialog();
                        mLytProgress.setVisibility(View.GONE);
                        NetworkUtils.INSTANCE.handleNetworkFailureError(call,t);
                    }
                }
        );
    }

    /**
     * Success needs a positive "id" and a "did" equal, ignoring case, to the formatted number that
     * was sent. The number is then stored as my_caller_id, the temp model cleared, and cellular
     * rules sent. The two branches differ only in whether the previous number travels as
     * oldPhoneNumber.
     */
    private void verifyOtp(EditText mEtMobile, Switch mScreeningSwitch, RadioButton mCallerIdRadio,
                           EditText mEtVoiceTag, EditText otp, boolean isEditable, ProgressBar mLytProgress) {

        String phoneNumber = mEtMobile.getText().toString().trim();
        String otpVal = otp.getText().toString().trim();
        phoneNumber = Utility.formatPhoneNumberForApiCall(phoneNumber);
        final String verifiedNumber = phoneNumber;
        RetrofitInstance.INSTANCE.getGetApiInterface().getVerifyMobileAuthorizations(NetworkUtils.INSTANCE.getAccountId(),
                NetworkUtils.INSTANCE.getExtensionId(), NetworkUtils.INSTANCE.getMapTokenForApiHeader(), phoneNumber, otpVal)
                .enqueue(new Callback<ResponseBody>() {
                             @Override
                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                 try {
                                     mLytProgress.setVisibility(View.GONE);
                                     dismissProgressCircularDialog();
                                     String oldNumber = null;
                                     // The old number has to be read before the overwrite below
                                     // replaces my_caller_id. The nested try keeps a formatting
                                     // failure from aborting the verification.
                                     try {
                                         if (isEditable) {
                                             oldNumber = SharedPreferenceData.getInSharedPreference("my_caller_id");
                                             oldNumber = Utility.formatPhoneNumberForApiCall(oldNumber);
                                         }
                                     } catch (Exception e) {
                                         ErrorLogger.INSTANCE.reportCaughtException(e);
                                     }
                                     // Runs for any reply that reaches onResponse, so pending
                                     // requests and the countdown stop whether or not verification
                                     // succeeded.
                                     VolleyRequest.getInstance(CallTypeActivity.this).cancelAllRequest();
                                     cancelCountDownTimer();

                                     if (response.body() != null) {
                                         JSONObject msgObj = new JSONObject(response.body().string());

                                         Timber.tag("Autorizationotp").d("Verify otp:----  " + msgObj);
                                         // optLong gives 0 when "id" is absent, which fails the id
                                         // > 0 check.
                                         Long id = msgObj.optLong("id");
                                         String did = msgObj.optString("did");
                                         if (id > 0 && did.equalsIgnoreCase(verifiedNumber)) {
                                             SharedPreferenceData.putInSharedPreference("my_caller_id", verifiedNumber);
                                             PhoneApplication.setTempIncomingCallRulesModel(null);
                                             if (isEditable) {
                                                 mLytProgress.setVisibility(View.VISIBLE);
                                                 // As in handleNewGatewayClick, only the DND path
                                                 // snapshots and writes Gateway Call before the
                                                 // request; otherwise call_type waits for
                                                 // saveCallHandlingRules.
                                                 if (SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)) {
                                                     setPreviousCallType(SharedPreferenceData.getInSharedPreference("call_type"));
                                                     SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                                                 }
                                                 handleNewCallForwadingRules("cellular", SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false), oldNumber);
                                             } else {
                                                 mLytProgress.setVisibility(View.VISIBLE);
                                                 if (SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)) {
                                                     setPreviousCallType(SharedPreferenceData.getInSharedPreference("call_type"));
                                                     SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                                                 }
                                                 handleNewCallForwadingRules("cellular", SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false), null);

                                             }
                                         } else {
                                             Toast.makeText(CallTypeActivity.this, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                         }
                                     } else if (response.errorBody() != null) {
                                         ApiError apiErrorModel = NetworkUtils.INSTANCE.handleApiError(response);
                                         if (apiErrorModel != null && apiErrorModel.getErrorDetails() != null) {
                                             if (Utils.isValidString(apiErrorModel.getErrorDetails().getMessage())){
                                                 Toast.makeText(CallTypeActivity.this,apiErrorModel.getErrorDetails().getMessage(),Toast.LENGTH_SHORT).show();
                                             }else {
                                                 Toast.makeText(CallTypeActivity.this, mContext.getString(R.string.something_went_wrong),Toast.LENGTH_SHORT).show();
                                             }
                                         }
                                     }
                                 } catch (Exception e) {
                                     ErrorLogger.INSTANCE.reportCaughtException(e);
                                     Toast.makeText(CallTypeActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                 }
                             }

                             @Override
                             public void onFailure(Call<ResponseBody> call, Throwable t) {
                                 dismissProgressCircularDialog();
                                 mLytProgress.setVisibility(View.GONE);
                                 NetworkUtils.INSTANCE.handleNetworkFailureError(call,t);
                             }
                         }
                );
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public void onItemLongPress(View view, int position) {


    }


    /**
     * Forwards registration state to VoipCallback and posts an empty runnable to the UI thread.
     * Incoming-call and media events are ignored.
     */
    class RegistrationCallback extends VoipCallback {
        @Override
        public void notifyRegState(OnRegStateParam prm) {
            super.notifyRegState(prm);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void notifyIncomingCall(OnIncomingCallParam prm) {

        }

        @Override
        public void onCallMediaEvent(OnCallMediaEventParam prm, VideoWindow mVideoWindow) {

        }
    }

    /**
     * The progress dialog is shown only when a request is actually sent, so offline there is no
     * dialog waiting for an onEvent reply.
     */
    private void fetchConfigureDeviceCallingInfo() {
        if (Utility.isConnectedToInternet()) {
            showProgressCircularDialog();
            ConfigureDeviceCallingInfoRequest request = new ConfigureDeviceCallingInfoRequest();
            request.FetchConfigureDeviceCallingInfoRequest(mContext);
        } else {
            Toast.makeText(this, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reply to handleNewCallForwadingRules. A successful response with both error strings empty is
     * applied. Any other outcome restores the snapshots, re-syncs the radios and toasts,
     * preferring the specific message over the general one.
     */
    public void onEvent(final ConfigureDeviceCallingResponse response) {
        dismissProgressCircularDialog();
        if (bottomSheetDialog != null) {
            cancelCountDownTimer();
            bottomSheetDialog.dismiss();
        }

        if(response!=null && response.isApiSuccess()) {
            if (!Utils.isValidString(response.getErrorMessage()) && !Utils.isValidString(response.getErrorsSpecificMessage())) {
                saveCallHandlingRules(response);
            } else {
                setPreviousDndAndCallType();
                selectRadioGroup();
                if(Utils.isValidString(response.getErrorsSpecificMessage())){
                    Toast.makeText(mContext, response.getErrorsSpecificMessage(), Toast.LENGTH_SHORT).show();
                }else if(Utils.isValidString(response.getErrorMessage())){
                    Toast.makeText(mContext, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            setPreviousDndAndCallType();
            selectRadioGroup();
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Example: a gateway DND-on request fails with previousDndState "off", so IS_DND_SELECTED
     * becomes false and the switch is unchecked silently. Each snapshot is cleared once used, so a
     * later failure cannot replay it.
     */
    private void setPreviousDndAndCallType() {
        if (Utils.isValidString(previousDndState)){
            if (previousDndState.equals(DND_STATE_OFF)){
                SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", false);
            }else if (previousDndState.equals(DND_STATE_ON)){
                SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", true);
            }
            setPreviousDNDState(null);
            setASDNDSwitch(SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false));
        }
        if (Utils.isValidString(previousCallType)){
            SharedPreferenceData.putInSharedPreference("call_type", previousCallType);
            setPreviousCallType(null);
        }
    }

    /**
     * Reply to the initial fetch in onCreate. Nothing was written optimistically before it, so a
     * failure only re-syncs the radios and toasts, with no rollback.
     */
    public void onEvent(final ConfigureDeviceCallingInfoResponse response) {
        dismissProgressCircularDialog();
        if (bottomSheetDialog != null) {
            cancelCountDownTimer();
            bottomSheetDialog.dismiss();
        }
        if(response!=null && response.isApiSuccess()) {
            if (!Utils.isValidString(response.getErrorMessage()) && !Utils.isValidString(response.getErrorsSpecificMessage())) {
                saveCallHandlingRules(response);
            } else {
                selectRadioGroup();
                if(Utils.isValidString(response.getErrorsSpecificMessage())){
                    Toast.makeText(mContext, response.getErrorsSpecificMessage(), Toast.LENGTH_SHORT).show();
                }else if(Utils.isValidString(response.getErrorMessage())){
                    Toast.makeText(mContext, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            selectRadioGroup();
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The two branches differ only in the mode string; any other callMode sends nothing.
     * oldPhoneNumber is null everywhere except the editable verification path in verifyOtp.
     */
    private void handleNewCallForwadingRules(String callMode, boolean isDndStatus, String oldPhoneNumber) {
        if (callMode.equals("voip")) {
            String myCallerId = SharedPreferenceData.getInSharedPreference("my_caller_id");
            myCallerId = Utility.formatPhoneNumberForApiCall(myCallerId);
            ConfigureDeviceCallingRequest request = new ConfigureDeviceCallingRequest();
            request.FetchConfigureDeviceCallingRequest(mContext, "voip", myCallerId, isDndStatus, oldPhoneNumber);
        } else if (callMode.equals("cellular")) {
            String myCallerId = SharedPreferenceData.getInSharedPreference("my_caller_id");
            myCallerId = Utility.formatPhoneNumberForApiCall(myCallerId);
            ConfigureDeviceCallingRequest request = new ConfigureDeviceCallingRequest();
            request.FetchConfigureDeviceCallingRequest(mContext, "cellular", myCallerId, isDndStatus, oldPhoneNumber);
        }
    }

    /**
     * With voip and DND off, VoIP Call is stored and forwarding details hidden; with DND on,
     * call_type and the layouts are left alone. With cellular and an authorized number, Gateway
     * Call and the number are stored and shown; otherwise the verification sheet opens. Any other
     * mode skips straight to the shared sync: radios, registration side effects, then the
     * DND-based hiding.
     */
    private void saveCallHandlingRules(ConfigureDeviceCallingInfoResponse response) {
        if (Utils.isValidString(response.getCallMode()) && response.getCallMode().equals("voip")) {
            if (!SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)){
                SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
                mCompleteForwardingLyt.setVisibility(View.GONE);
                lyt_forwarding_details.setVisibility(View.GONE);
            }
        } else if (Utils.isValidString(response.getCallMode()) && response.getCallMode().equals("cellular")) {
            if (response.getPhoneNumber() != null && Utils.isValidString(response.getPhoneNumber().getPhoneNumber()) && response.getPhoneNumber().isIsAuthorized()) {
                SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                SharedPreferenceData.putInSharedPreference("my_caller_id", response.getPhoneNumber().getPhoneNumber());
                showNewCallForwardingUI(response.getPhoneNumber().getPhoneNumber(), response.isScreening(), response.getCallerIdMode());
            } else {
                showBottomSheetDialog(false,null);
            }
        }
        selectRadioGroup();
        makeCallTypeAction();
        hideCallForwardingDetailsIfDndSelected();
    }

    /**
     * Same flow as the info-response version, except the voip branch hides the forwarding layouts
     * whether or not DND is on; only the call_type write depends on DND.
     */
    private void saveCallHandlingRules(ConfigureDeviceCallingResponse response) {
        if (Utils.isValidString(response.getCallMode()) && response.getCallMode().equals("voip")) {
            if (!SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false))
            SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
            mCompleteForwardingLyt.setVisibility(View.GONE);
            lyt_forwarding_details.setVisibility(View.GONE);
        } else if (Utils.isValidString(response.getCallMode()) && response.getCallMode().equals("cellular")) {
            if (response.getPhoneNumber() != null && Utils.isValidString(response.getPhoneNumber().getPhoneNumber()) && response.getPhoneNumber().isIsAuthorized()) {
                SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                SharedPreferenceData.putInSharedPreference("my_caller_id", response.getPhoneNumber().getPhoneNumber());
                showNewCallForwardingUI(response.getPhoneNumber().getPhoneNumber(), response.isScreening(), response.getCallerIdMode());
            } else {
                showBottomSheetDialog(false,null);
            }
        }
        selectRadioGroup();
        makeCallTypeAction();
        hideCallForwardingDetailsIfDndSelected();
    }

    /**
     * hideCallForwardingDetailsIfDndSelected runs first, and makeCallTypeAction last so
     * registration follows the radio state just applied.
     */
    private void showDndUIView(){
        hideCallForwardingDetailsIfDndSelected();
        selectRadioGroup();
        makeCallTypeAction();
    }

    /**
     * A callerIdMode of "calling_number", in any case, shows the caller-id label; any other value
     * shows the my-number label. The phone number is reformatted for display.
     */
    private void showNewCallForwardingUI(String phoneNumber, boolean isScreening, String callerIdMode) {
        mCompleteForwardingLyt.setVisibility(View.VISIBLE);
        lyt_forwarding_details.setVisibility(View.VISIBLE);

        String formattedPhoneNumber = Utility.formatPhoneNumber(phoneNumber);
        mTvPhoneNumberValue.setText(formattedPhoneNumber);
        if (isScreening) {
            mTvScreeningValue.setText(getString(R.string.yes));
        } else {
            mTvScreeningValue.setText(getString(R.string.no));
        }
        if (callerIdMode.equalsIgnoreCase("calling_number")) {
            mTvCallerIdValue.setText(getString(R.string.callerid));
        } else {
            mTvCallerIdValue.setText(getString(R.string.my_number));
        }
    }

    /**
     * Only ever hides the forwarding layouts. Showing them again is left to onCreate and
     * showNewCallForwardingUI.
     */
    private void hideCallForwardingDetailsIfDndSelected() {
        boolean isDndSelected = SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false);
        if (isDndSelected) {
            mCompleteForwardingLyt.setVisibility(View.GONE);
            lyt_forwarding_details.setVisibility(View.GONE);
        }
    }

}
