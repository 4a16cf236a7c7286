/*
 * Lets the user choose whether incoming calls ring in the app (VoIP) or are forwarded to a phone
 * number (gateway). In-app needs the microphone permission and then sends configureVoip.
 * Forwarding sends configureGateway at once when a valid number is saved under "my_caller_id";
 * otherwise a bottom sheet collects the number, requests and verifies an OTP through Retrofit, and
 * then sends configureGateway. Results come back as EventBus events handled by the onEvent
 * overloads, which store "call_type" and redraw the selection. A TempIncomingCallRulesModel held
 * by PhoneApplication keeps the form and the remaining countdown so the sheet can be rebuilt;
 * back, either cross button and a successful verification clear it.
 */
package com.torteren.app.UI.Settings;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torteren.app.Adapter.ForwardOtherNumbersAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ConfigureDeviceRequest;
import com.torteren.app.Network.ConfigureDeviceResponse;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.model.TempIncomingCallRulesModel;
import com.torteren.app.model.incoming_call_rules.Action;
import com.torteren.app.model.incoming_call_rules.IncomingCallRulesModel;
import com.torteren.app.model.incoming_call_rules.Item;
import com.torteren.app.model.incoming_call_rules.Rule;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the item click listener only so it can be handed to the forward-to-other-numbers
 * adapter; both handlers are empty, so tapping a row does nothing.
 */
public class IncomingCallsSettingsActivity extends PermissionsSupportActivity implements RecyclerItemClickListener.OnItemClickListener {

    private final String TAG = IncomingCallsSettingsActivity.class.getSimpleName();
    // Views
    @BindView(R.id.mainContentLyt)
    RelativeLayout mainContentLyt;
    /**
     * The two selectable rows: tapping the in-app row runs handleInAppClick, and tapping the
     * forward row goes to the gateway API or to the number sheet.
     */
    @BindView(R.id.lyt_in_app_only)
    RelativeLayout lyt_in_app_only;
    @BindView(R.id.lyt_forward_to_my_number)
    RelativeLayout lyt_forward_to_my_number;
    /**
     * Round indicators for the two options; setReceiveIncomingCall tints and fades them to show
     * which mode is active.
     */
    @BindView(R.id.img_check_forward)
    ImageView img_check_forward;
    @BindView(R.id.img_check_in_app)
    ImageView img_check_in_app;
    @BindView(R.id.txt_in_app_only)
    TextView mTxtInAppOnly;
    @BindView(R.id.txt_forward_to_my_number)
    TextView mTxtForwardToMyNumber;
    @BindView(R.id.tv_gateway_call_desc)
    TextView mTvGatewayCallDesc;
    // toolbar
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.lyt_forwarding_details)
    RelativeLayout lyt_forwarding_details;
    /**
     * Forwarding summary block, made visible only in gateway mode.
     */
    @BindView(R.id.complete_forwarding_lyt)
    RelativeLayout mCompleteForwardingLyt;
    /**
     * Shows the saved "my_caller_id" value while gateway mode is active.
     */
    @BindView(R.id.tv_phone_number_value)
    TextView mTvPhoneNumberValue;
    @BindView(R.id.tv_caller_id_value)
    TextView mTvCallerIdValue;
    @BindView(R.id.tv_screening_value)
    TextView mTvScreeningValue;
    @BindView(R.id.tv_voice_tag_value)
    TextView mTvVoiceTagValue;
    @BindView(R.id.img_edit_forwarding_detail)
    ImageView mImgEditForwardingDetail;
    @BindView(R.id.tv_receive_calls)
    TextView mTvReceiveCalls;
    @BindView(R.id.toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.rv_forward_to_other_numbers)
    RecyclerView mRvForwardOtherNumbers;
    @BindView(R.id.lyt_details_voice_tag)
    RelativeLayout mLytDetailsVoiceTag;
    /**
     * Shown only while listForwardCallNumbers has entries; setReceiveIncomingCall makes that
     * check.
     */
    @BindView(R.id.lyt_forward_to_other_number)
    LinearLayout mLytForwardToOtherNumber;
    /**
     * The activity itself, kept so anonymous listeners and network callbacks can reach resources
     * and show toasts.
     */
    private Context mContext;
    /**
     * The number/OTP sheet. showBottomSheetDialog builds a new one each time it runs, and onResume
     * and the success event dismiss the current one, so at most one is tracked here.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * OTP countdown. startTimer cancels any previous instance before creating a new one, so only
     * one runs at a time; onDestroy and a successful verification cancel it.
     */
    private CountDownTimer countDownTimer;
    private ForwardOtherNumbersAdapter mForwardOtherNumbersAdapter;
    /**
     * The same list object is given to the adapter in onCreate. updateCallForwardingUI clears it,
     * and setReceiveIncomingCall decides visibility from its size and then notifies the adapter.
     */
    private List<Item> listForwardCallNumbers = new ArrayList<>();
    /**
     * Remaining countdown in milliseconds: 120000 ms is 2:00. Every tick overwrites it and
     * updateTimer formats it.
     */
    private long timeleft = 120000;
    /**
     * Forwarding rules, taken from a successful GET_RULES event or from the saved temp model. The
     * edit prefill and the done button scan it for forward actions with "phone_number" items.
     */
    private IncomingCallRulesModel incomingCallRulesModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any request is sent so the onEvent overloads receive posted rules and
        // configure-device results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mContext = this;
        setContentView(R.layout.activity_incoming_call_settings);

        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        // The built-in title is blanked and hidden; txtToolbarTitle carries the visible title
        // instead.
        setTitle(""); // for set toolbar title default
        txtToolbarTitle.setText(getString(R.string.incoming_call_settings));

        String recommendedText = getString(R.string.recommended_mode);    // first String
        String moreData = getString(R.string.gateway_call_description);   // second String

        // Bold and colour cover only the range 0 to recommendedText.length(), so the joining space
        // and the description keep the default style. For a 12-character label the spans cover
        // characters 0 to 11.
        SpannableString span = new SpannableString(recommendedText + " " + moreData);

        span.setSpan(new StyleSpan(Typeface.BOLD), 0, recommendedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorOnSurfaceH1)), 0, recommendedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvGatewayCallDesc.setText(span);

        // initialize adapter for the forward to other numbers list
        mForwardOtherNumbersAdapter = new ForwardOtherNumbersAdapter();
        // The adapter is handed the activity's list and the activity as its click listener.
        mForwardOtherNumbersAdapter.setItemsList(listForwardCallNumbers);
        mForwardOtherNumbersAdapter.setOnClickListener((RecyclerItemClickListener.OnItemClickListener) IncomingCallsSettingsActivity.this);

        // set and adapter to recyclerView
        mRvForwardOtherNumbers.setLayoutManager(new LinearLayoutManager(this));
        // The list does not take part in nested scrolling itself.
        mRvForwardOtherNumbers.setNestedScrollingEnabled(false);
        mRvForwardOtherNumbers.setAdapter(mForwardOtherNumbersAdapter);

        lyt_in_app_only.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                handleInAppClick();
            }
        });

        lyt_forward_to_my_number.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The gateway is configured directly only when the saved caller id is a non-empty
                // string that also passes Utility.isNumberValid; otherwise the sheet opens in
                // new-number mode with no temp data.
                String phoneNumber = SharedPreferenceData.getInSharedPreference("my_caller_id");

                // call Gateway API if a verified phone number is available
                if (Utils.isValidString(phoneNumber) && Utility.isNumberValid(phoneNumber)) {

                    // The progress dialog is dismissed in onEvent(ConfigureDeviceResponse) when
                    // the result arrives.
                    showProgressCircularDialog(mContext.getResources().getString(R.string.updating_progress));

                    // call gateway API
                    new ConfigureDeviceRequest().configureGateway(mContext, SharedPreferenceData.getInSharedPreference("my_caller_id"));
                } else {

                    // open directly the number dialog
                    showBottomSheetDialog(false, null);
                }
            }
        });

        // Opens the sheet in edit mode, which prefills it from the forward rule whose number
        // matches the saved caller id.
        mImgEditForwardingDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // edit forwarding number

                showBottomSheetDialog(true, null);
            }
        });

        // check for the temp call setting object is present in memory
        if (PhoneApplication.getTempIncomingCallRulesModel() != null) {

            mainContentLyt.setVisibility(View.VISIBLE);

            incomingCallRulesModel = PhoneApplication.getTempIncomingCallRulesModel().getIncomingCallRulesModel();

            // update the UI for call forwarding settings
            updateCallForwardingUI();
        } else {

            // update the UI for call forwarding settings
            updateCallForwardingUI();
        }
    }

    /**
     * EasyPermissions runs this method again once the MICROPHONE_CODE request is granted, so it
     * must keep taking no arguments.
     */
    @AfterPermissionGranted(PermissionConstant.MICROPHONE_CODE)
    private void handleInAppClick() {

        // RECORD_AUDIO is required before the app can be set to receive calls itself.
        String[] perms = new String[]{Manifest.permission.RECORD_AUDIO};

        // With the permission granted and a connection present, configureVoip is sent, and its
        // result arrives through onEvent(ConfigureDeviceResponse).
        if (PermissionsHelper.INSTANCE.checkPermission(this, perms)) {

            // check internet connection
            if (Utility.isConnectedToInternet()) {

                // show progress dialog
                showProgressCircularDialog(mContext.getResources().getString(R.string.updating_progress));

                // call API
                new ConfigureDeviceRequest().configureVoip(this);
            } else {

                // show no internet toast
                Toast.makeText(IncomingCallsSettingsActivity.this, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            }
        } else {

            // Asks for the permission with a rationale; on a grant the annotation above reruns
            // this method.
            PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.RATIONAL_MICROPHONE,
                    PermissionConstant.MICROPHONE_CODE, perms);
        }
    }

    /**
     * Draws the selected mode from the "call_type" preference. Any value other than "VoIP Call",
     * "Gateway Call" included, is drawn as forward mode.
     */
    private void setReceiveIncomingCall() {

        // The selected option's label gets Roboto-Bold and the other Roboto-Regular; both
        // typefaces are loaded from assets on every call.
        Typeface robotoMediumTF = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface robotoRegularTF = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        if (!SharedPreferenceData.getInSharedPreference("call_type").equals("VoIP Call")) {

            mTvPhoneNumberValue.setText(SharedPreferenceData.getInSharedPreference("my_caller_id"));
            mImgEditForwardingDetail.setVisibility(View.GONE);

            lyt_forwarding_details.setVisibility(View.GONE);

            // show the round button on "Forward to my number" option

            img_check_in_app.setColorFilter(ContextCompat.getColor(this, R.color.colorOnBackground));
            // The unselected indicator is tinted colorOnBackground at 0.3 alpha, and the selected
            // one is tinted colorIcons at full alpha.
            img_check_in_app.setAlpha(0.3f);

            img_check_forward.setColorFilter(ContextCompat.getColor(this, R.color.colorIcons));
            img_check_forward.setAlpha(1f);

            mCompleteForwardingLyt.setVisibility(View.VISIBLE);

            // set fonts
            mTxtForwardToMyNumber.setTypeface(robotoMediumTF);
            mTxtInAppOnly.setTypeface(robotoRegularTF);

            // The other-numbers section appears only for a non-null, non-empty list.
            if (listForwardCallNumbers != null && listForwardCallNumbers.size() > 0) {

                mLytForwardToOtherNumber.setVisibility(View.VISIBLE);
            } else {

                mLytForwardToOtherNumber.setVisibility(View.GONE);
            }

            mForwardOtherNumbersAdapter.notifyDataSetChanged();
        } else {

            // VoIP mode: the forwarding details and the summary block are hidden and the in-app
            // indicator is highlighted.
            lyt_forwarding_details.setVisibility(View.GONE);

            // show the round button on "In App" option

            img_check_in_app.setColorFilter(ContextCompat.getColor(this, R.color.colorIcons));
            img_check_in_app.setAlpha(1f);

            img_check_forward.setColorFilter(ContextCompat.getColor(this, R.color.colorOnBackground));
            img_check_forward.setAlpha(0.3f);

            mCompleteForwardingLyt.setVisibility(View.GONE);

            // set fonts
            mTxtInAppOnly.setTypeface(robotoMediumTF);
            mTxtForwardToMyNumber.setTypeface(robotoRegularTF);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register in onCreate so no events reach the destroyed activity. The
        // Volley queue for this context is cancelled and the countdown stopped so no tick updates
        // a view that is gone.
        EventBus.getDefault().unregister(this);
        VolleyRequest.getInstance(this).cancelAllRequest();

        if (countDownTimer != null) {

            countDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending OTP flow rebuilds the sheet on every resume. The old sheet is dismissed first
        // so two don't stack, and the saved isEditable flag restores edit or new-number mode.
        if (PhoneApplication.getTempIncomingCallRulesModel() != null) {

            if (bottomSheetDialog != null) {

                bottomSheetDialog.dismiss();
            }
            showBottomSheetDialog(PhoneApplication.getTempIncomingCallRulesModel().isEditable(), PhoneApplication.getTempIncomingCallRulesModel());
        }
        // Logs the screen's class name to Flurry on each resume.
        FlurryAgent.logEvent(IncomingCallsSettingsActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {

        // Drops any pending OTP state so the next visit starts with a fresh sheet.
        PhoneApplication.setTempIncomingCallRulesModel(null);

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // The toolbar's up arrow finishes the activity.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // fetch incoming call rule list from api
    public void onEvent(IncomingCallRulesModel incomingCallRulesModel) {

        // The progress dialog is dismissed for every rules event. Only a successful GET_RULES
        // result changes the screen; failures and other call types are ignored.
        dismissProgressCircularDialog();

        if (incomingCallRulesModel != null && incomingCallRulesModel.isAPICallSuccessful()
                && incomingCallRulesModel.getApiCallType() == IncomingCallRulesModel.GET_RULES) {

            mainContentLyt.setVisibility(View.VISIBLE);

            if (incomingCallRulesModel != null) {

                // Stores the rules used by the edit prefill and by the done button's change check.
                this.incomingCallRulesModel = incomingCallRulesModel;

                // update the UI for call forwarding settings
                updateCallForwardingUI();
            } else {

                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onEvent(ConfigureDeviceResponse configureDeviceResponse) {

        dismissProgressCircularDialog();
        // Content is shown whatever the outcome.
        mainContentLyt.setVisibility(View.VISIBLE);

        // Success needs both isApiSuccess and a message equal to "success"; anything else leaves
        // the sheet open and shows a generic error toast.
        if (configureDeviceResponse != null && configureDeviceResponse.isApiSuccess()
                && configureDeviceResponse.getMessage().equals("success")) {

            // Closing the sheet here ends the number/OTP flow.
            if (bottomSheetDialog != null) {

                bottomSheetDialog.dismiss();
            }

            // store the call type returned by the api
            if (configureDeviceResponse.getMode().equals("gateway")) {

                SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
            } else {

                SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
            }

            // update the UI for call forwarding settings
            updateCallForwardingUI();
        } else {
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The list is cleared first, so setReceiveIncomingCall always sees it empty here and hides the
     * other-numbers section.
     */
    private void updateCallForwardingUI() {

        listForwardCallNumbers.clear();

        // set receive incoming call area
        setReceiveIncomingCall();
    }

    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public void onItemLongPress(View childView, int position) {

    }

    /**
     * Builds the forwarding sheet. editable = true edits the existing forward number and false
     * enters a new one. When PhoneApplication holds a temp model, that model replaces the temp
     * argument and the sheet opens on the verification screen. Done either sends the change
     * straight to the gateway API or starts OTP verification; verify then saves the number and
     * configures the gateway.
     */
    private void showBottomSheetDialog(boolean editable, TempIncomingCallRulesModel temp) {

        TextView timer, resend;
        ImageView cross, verify_cross;
        EditText mobile, voiceTag, otp;
        RadioGroup show_id_radioGroup;
        RadioButton caller_id_radio, my_number_radio;
        Button done_button, verify_button;
        Switch screening_switch;
        LinearLayout forward_detail_main_lyt, verify_main_lyt;
        RelativeLayout voice_tag_lyt;
        ProgressBar mLytProgress;

        // Inflated with no parent; the dialog supplies its own container.
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.bottom_sheet_incoming_calls, null);
        bottomSheetDialog = null;
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomSheetLayout);
        // Neither back nor an outside tap closes it, so only the two cross buttons or a successful
        // configure event end the sheet.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        cross = (ImageView) bottomSheetLayout.findViewById(R.id.cross);
        timer = (TextView) bottomSheetLayout.findViewById(R.id.timer);
        resend = (TextView) bottomSheetLayout.findViewById(R.id.resend);

        mobile = (EditText) bottomSheetLayout.findViewById(R.id.et_mobile);
        voiceTag = (EditText) bottomSheetLayout.findViewById(R.id.et_voice_tag);
        otp = (EditText) bottomSheetLayout.findViewById(R.id.password);

        show_id_radioGroup = (RadioGroup) bottomSheetLayout.findViewById(R.id.show_id_radioGroup);
        caller_id_radio = (RadioButton) bottomSheetLayout.findViewById(R.id.caller_id_radio);
        my_number_radio = (RadioButton) bottomSheetLayout.findViewById(R.id.my_number_radio);

        done_button = (Button) bottomSheetLayout.findViewById(R.id.btn_done);
        verify_button = (Button) bottomSheetLayout.findViewById(R.id.verify_button);

        screening_switch = (Switch) bottomSheetLayout.findViewById(R.id.screening_switch);

        forward_detail_main_lyt = (LinearLayout) bottomSheetLayout.findViewById(R.id.forward_detail_maim_lyt);
        verify_main_lyt = (LinearLayout) bottomSheetLayout.findViewById(R.id.verify_main_lyt);

        mLytProgress = (ProgressBar) bottomSheetLayout.findViewById(R.id.progress_circular);

        // Defaults: the details screen is shown, the verification screen and progress bar are
        // hidden, and the voice tag row stays hidden in every mode.
        verify_main_lyt.setVisibility(View.GONE);
        mLytProgress.setVisibility(View.GONE);
        voice_tag_lyt = (RelativeLayout) bottomSheetLayout.findViewById(R.id.lyt_voice_tag);

        voice_tag_lyt.setVisibility(View.GONE);

        verify_cross = (ImageView) bottomSheetLayout.findViewById(R.id.cross_verification);

        // Restoring a pending flow: the form is refilled from the temp model, the countdown
        // restarts from its saved time, and the sheet jumps to the verification screen.
        if (PhoneApplication.getTempIncomingCallRulesModel() != null) {

            temp = PhoneApplication.getTempIncomingCallRulesModel();

            mobile.setText(temp.getMobileNumber());

            if (temp.ismCallerIdRadioSelected()) {

                caller_id_radio.setChecked(true);
            } else {

                my_number_radio.setChecked(true);
            }

            if (Utils.isValidString(temp.getVoiceTag())) {

                voiceTag.setText(temp.getVoiceTag());
            }

            screening_switch.setChecked(temp.isScreeningOn());

            if (Utils.isValidString(PhoneApplication.getTempIncomingCallRulesModel().getOtp())) {

                String otpStr = PhoneApplication.getTempIncomingCallRulesModel().getOtp().toString().trim();

                otp.setText(otpStr);
                otp.setSelection(otpStr.length());
            }

            // startTimer takes timeleft from the temp model here, so a flow saved with 45000 ms
            // left resumes at 0:45.
            startTimer(timer);

            // an otp request is pending, so show the verification screen
            forward_detail_main_lyt.setVisibility(View.GONE);
            verify_main_lyt.setVisibility(View.VISIBLE);
        }

        // Each OTP edit is copied into the temp model so the code survives a rebuild in onResume.
        otp.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Depends on the temp model existing. The OTP field sits on the verification
                // screen, which is only shown after sendOtp or the restore path has set that
                // model.
                PhoneApplication.getTempIncomingCallRulesModel().setOtp(editable.toString());
            }
        });

        // Both close buttons drop the pending flow before cancelling, so the next resume doesn't
        // rebuild the sheet.
        cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                PhoneApplication.setTempIncomingCallRulesModel(null);

                bottomSheetDialog.cancel();
            }
        });

        verify_cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                PhoneApplication.setTempIncomingCallRulesModel(null);

                bottomSheetDialog.cancel();
            }
        });

        // Only turning screening off asks for confirmation; turning it on applies at once.
        screening_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (!isChecked) {

                    // show the alert asking for confirmation
                    showScreeningSwitchAlert(screening_switch);
                }
            }
        });

        // Aliases of the views and the mode flag, used by the listeners below.
        EditText mEtMobile = mobile, mEtVoiceTag = voiceTag;
        RadioButton mRbGivenNumber = caller_id_radio, mRbMyNumber = my_number_radio;
        Switch final_screening_switch = screening_switch;
        LinearLayout mLytGetDetails = forward_detail_main_lyt, mLytVerifyOTP = verify_main_lyt;
        TextView mTvTimer = timer;
        ProgressBar mPbLytProgress = mLytProgress;
        boolean isEditableBox = editable;

        // Resend clears the typed code and requests a new one with the current form values; it
        // does not restart the countdown.
        resend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // resend the OTP
                if (Utility.isConnectedToInternet()) {

                    mPbLytProgress.setVisibility(View.VISIBLE);
                    otp.setText("");

                    sendOtp(mEtMobile, mLytGetDetails, mLytVerifyOTP, mPbLytProgress, mEtMobile.getText().toString().trim(), mRbGivenNumber.isChecked(), final_screening_switch.isChecked(), mEtVoiceTag.getText().toString().trim(), isEditableBox);
                } else {

                    // show no internet toast
                    Toast.makeText(IncomingCallsSettingsActivity.this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // An empty code stops here with an error on the field; otherwise the keyboard is hidden
        // and verifyOtp runs with the progress bar shown.
        verify_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String otpStr = otp.getText().toString().trim();
                String otpRequiredStr = getResources().getString(R.string.otp_required);

                if (TextUtils.isEmpty(otpStr)) {

                    otp.setError(otpRequiredStr);
                    otp.requestFocus();
                    return;
                }

                closeKeyboard();    // closing KeyBoard
                // check internet connection
                if (Utility.isConnectedToInternet()) {

                    mPbLytProgress.setVisibility(View.VISIBLE);

                    verifyOtp(mEtMobile, final_screening_switch, mRbGivenNumber, mEtVoiceTag, otp, isEditableBox, mPbLytProgress);
                } else {

                    // show no internet toast
                    Toast.makeText(IncomingCallsSettingsActivity.this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                }
            }
        });

        done_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // First check for both modes: the field must be non-empty and pass
                // Utility.isNumberValid.
                if (TextUtils.isEmpty(mobile.getText().toString())) {

                    mobile.setError(mContext.getResources().getString(R.string.number_required));
                    mobile.requestFocus();
                    return;
                } else if (!Utility.isNumberValid(mobile.getText().toString())) {

                    mobile.setError(mContext.getResources().getString(R.string.invalid_phone));
                    mobile.requestFocus();
                    return;
                }

                // Edit mode: the forward item whose formatted number equals the formatted saved
                // caller id is compared with the typed number. A change needs OTP verification; no
                // change goes straight to the gateway API. With null rules, route or model,
                // neither path runs and the click does nothing after validation.
                if (isEditableBox) {

                    boolean isVerificationRequired = false;
                    String myCallerId = "";

                    if (incomingCallRulesModel != null && incomingCallRulesModel.getRoute() != null
                            && incomingCallRulesModel.getRoute().getRules() != null) {

                        // call forwarding rules list
                        List<Rule> rulesList = incomingCallRulesModel.getRoute().getRules();

                        for (int i = 0; i < incomingCallRulesModel.getRoute().getRules().size(); i++) {

                            // from call forwarding list fetch a call forwarding item
                            Rule currentRule = rulesList.get(i);

                            if (currentRule != null && currentRule.getActions() != null && currentRule.getActions().size() > 0) {

                                // fetch the saved caller id
                                myCallerId = SharedPreferenceData.getInSharedPreference("my_caller_id");

                                for (int j = 0; j < currentRule.getActions().size(); j++) {

                                    // get the action list
                                    Action currentAction = currentRule.getActions().get(j);

                                    if (currentAction != null && currentAction.getAction().equalsIgnoreCase("forward")
                                            && currentAction.getItems() != null && currentAction.getItems().size() > 0) {

                                        for (int k = 0; k < currentAction.getItems().size(); k++) {

                                            // get the action item
                                            Item item = currentAction.getItems().get(k);

                                            if (item.getType().equalsIgnoreCase("phone_number")) {

                                                // check if myCallerId is available and also matches with the phone number
                                                if (myCallerId != null && item.getNumber() != null &&
                                                        Utility.formatPhoneNumberForApiCall(myCallerId).equals(Utility.formatPhoneNumberForApiCall(item.getNumber()))) {

                                                    // compare the current number with previous number
                                                    if (!mEtMobile.getText().toString().trim().equalsIgnoreCase(item.getNumber())) {

                                                        isVerificationRequired = true;
                                                    }
                                                    // Leaves only the innermost item loop; later actions
                                                    // and rules are still scanned and can also set the
                                                    // flag.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (isVerificationRequired) {
                            // if number is changed then verify the number

                            String mMobile = mEtMobile.getText().toString().trim();
                            String numberRequiredStr = getResources().getString(R.string.number_required);

                            if (TextUtils.isEmpty(mMobile)) {

                                mEtMobile.setError(numberRequiredStr);
                                mEtMobile.requestFocus();
                                return;
                            } else if (!Utility.isNumberValid(mMobile)) {

                                mEtMobile.setError(mContext.getResources().getString(R.string.invalid_phone));
                                mEtMobile.requestFocus();
                                return;
                            }

                            closeKeyboard();    // closing KeyBoard
                            // check internet connection
                            if (Utility.isConnectedToInternet()) {

                                mPbLytProgress.setVisibility(View.VISIBLE);

                                // The countdown starts before the request. With no temp model it
                                // runs from 120000 ms.
                                startTimer(mTvTimer);

                                // On success sendOtp saves the form into a new temp model and
                                // switches to the verification screen.
                                sendOtp(mEtMobile, mLytGetDetails, mLytVerifyOTP, mPbLytProgress, mEtMobile.getText().toString().trim(), mRbGivenNumber.isChecked(), final_screening_switch.isChecked(), mEtVoiceTag.getText().toString().trim(), isEditableBox);
                            } else {

                                // show no internet toast
                                Toast.makeText(IncomingCallsSettingsActivity.this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            // update incoming call rule with the existing number
                            // check internet connection
                            if (Utility.isConnectedToInternet()) {

                                // show progress bar
                                mPbLytProgress.setVisibility(View.VISIBLE);

                                // get the formatted phone number
                                String updatedMobileNumber = Utility.formatPhoneNumberForApiCall(mEtMobile.getText().toString().trim());

                                // call API to save gateway (forward to mobile option)
                                new ConfigureDeviceRequest().configureGateway(mContext, updatedMobileNumber, final_screening_switch.isChecked(),
                                        (mRbGivenNumber.isChecked()) ? "calling_number" : "called_number", mEtVoiceTag.getText().toString().trim());
                            } else {

                                // show no internet toast
                                Toast.makeText(IncomingCallsSettingsActivity.this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } else {

                    // New-number mode must also pass Patterns.PHONE, so a number has to satisfy
                    // both this check and Utility.isNumberValid above.
                    String mMobile = mobile.getText().toString().trim();
                    String numberRequiredStr = getResources().getString(R.string.number_required);
                    String invalidNumber = getResources().getString(R.string.invalid_number);

                    if (TextUtils.isEmpty(mMobile)) {

                        mobile.setError(numberRequiredStr);
                        mobile.requestFocus();
                        return;
                    } else if (!isValidMobile(mMobile)) {

                        mobile.setError(invalidNumber);
                        mobile.requestFocus();
                        return;
                    }

                    closeKeyboard();    // closing KeyBoard
                    // check internet connection
                    if (Utility.isConnectedToInternet()) {

                        mPbLytProgress.setVisibility(View.VISIBLE);

                        // As in edit mode, the countdown starts before sendOtp's response, using
                        // 120000 ms when no temp model exists.
                        startTimer(mTvTimer);

                        sendOtp(mEtMobile, mLytGetDetails, mLytVerifyOTP, mPbLytProgress, mEtMobile.getText().toString().trim(), mRbGivenNumber.isChecked(), final_screening_switch.isChecked(), mEtVoiceTag.getText().toString().trim(), isEditableBox);
                    } else {

                        // show no internet toast
                        Toast.makeText(IncomingCallsSettingsActivity.this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Edit mode prefill uses the same search as the done button: the first forward
        // phone_number item matching the saved caller id fills the number, screening, caller-id
        // choice and voice tag.
        if (editable) {

            // show the saved details
            if (incomingCallRulesModel != null && incomingCallRulesModel.getRoute() != null
                    && incomingCallRulesModel.getRoute().getRules() != null) {

                // call forwarding rules list
                List<Rule> rulesList = incomingCallRulesModel.getRoute().getRules();

                for (int i = 0; i < incomingCallRulesModel.getRoute().getRules().size(); i++) {

                    // from call forwarding list fetch a call forwarding item
                    Rule currentRule = rulesList.get(i);

                    if (currentRule != null && currentRule.getActions() != null && currentRule.getActions().size() > 0) {

                        for (int j = 0; j < currentRule.getActions().size(); j++) {

                            // get the action list
                            Action currentAction = currentRule.getActions().get(j);

                            if (currentAction != null && currentAction.getAction().equalsIgnoreCase("forward")
                                    && currentAction.getItems() != null && currentAction.getItems().size() > 0) {

                                // fetch the saved caller id
                                String myCallerId = SharedPreferenceData.getInSharedPreference("my_caller_id");

                                for (int k = 0; k < currentAction.getItems().size(); k++) {

                                    Item currentItem = currentAction.getItems().get(k);

                                    if (currentItem.getType().equalsIgnoreCase("phone_number") && myCallerId != null && currentItem.getNumber() != null
                                            && Utility.formatPhoneNumberForApiCall(myCallerId).equals(Utility.formatPhoneNumberForApiCall(currentItem.getNumber()))) {

                                        mEtMobile.setText(currentItem.getNumber());

                                        if (currentItem.getScreening()) {
                                            final_screening_switch.setChecked(true);
                                        } else {
                                            final_screening_switch.setChecked(false);
                                        }

                                        // "calling_number" selects the caller-id radio; any other
                                        // value selects my-number.
                                        if (currentItem.getCallerId().equalsIgnoreCase("calling_number")) {

                                            mRbGivenNumber.setChecked(true);
                                        } else {

                                            mRbMyNumber.setChecked(true);
                                        }

                                        if (Utils.isValidString(currentItem.getVoiceTag())) {

                                            mEtVoiceTag.setText(currentItem.getVoiceTag());
                                        } else {

                                            // Clears any voice tag restored from the temp model
                                            // when the matched rule has none.
                                            mEtVoiceTag.setText("");
                                        }

                                        voice_tag_lyt.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // New-number defaults: screening on and the caller-id radio selected.
            final_screening_switch.setChecked(true);
            mRbGivenNumber.setChecked(true);
        }
        bottomSheetDialog.show();
    }

    // Alert which show the confirmation text
    private void showScreeningSwitchAlert(Switch final_screening_switch) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(mContext.getString(R.string.call_screening_dialogue_title));
        alertDialogBuilder.setMessage(mContext.getString(R.string.call_screening_dialogue_body));
        alertDialogBuilder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
                final_screening_switch.setChecked(true);
            }
        });
        alertDialogBuilder.setPositiveButton(mContext.getString(R.string.call_screening_dialogue_positive_button), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                final_screening_switch.setChecked(false);
                arg0.cancel();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Starts the one-second countdown shown in the sheet. Each tick writes the remaining time into
     * the temp model when one exists, so a rebuilt sheet resumes from there. onFinish only stores
     * 0 and leaves the view alone; the label hides only when a tick computes 0:00.
     */
    public void startTimer(TextView timer) {

        if (countDownTimer != null) {

            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (PhoneApplication.getTempIncomingCallRulesModel() != null) {

            // Resumes from the saved remaining time when a flow is pending, otherwise from the
            // 2-minute default.
            timeleft = PhoneApplication.getTempIncomingCallRulesModel().getTimeleft();
        } else {

            timeleft = 120000;
        }

        countDownTimer = new CountDownTimer(timeleft, 1000) {

            public void onTick(long millisUntilFinished) {

                timeleft = millisUntilFinished;

                if (PhoneApplication.getTempIncomingCallRulesModel() != null) {

                    PhoneApplication.getTempIncomingCallRulesModel().setTimeleft(timeleft);
                }

                updateTimer(timer);
            }

            public void onFinish() {

                if (PhoneApplication.getTempIncomingCallRulesModel() != null) {

                    PhoneApplication.getTempIncomingCallRulesModel().setTimeleft(0);
                }
            }
        }.start();
    }

    /**
     * Formats timeleft as m:ss. Example: 83500 ms gives min 1 and sec 23, shown as "1:23"; 65000
     * ms gives "1:05" because seconds under 10 get a leading zero. When both parts are 0 the label
     * is hidden.
     */
    public void updateTimer(TextView timer) {

        // The cast applies before the division; values up to 120000 ms fit in an int.
        int min = (int) timeleft / 60000;
        int sec = (int) (timeleft % 60000) / 1000;

        if (min == 0 && sec == 0) {

            timer.setVisibility(View.GONE);
        } else {

            String time = Integer.toString(min);
            time += ":";
            if (sec < 10) time += "0";
            time += Integer.toString(sec);

            timer.setText(time);
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token; nothing happens when no view
     * has focus.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The whole string must match the platform's generic Patterns.PHONE expression; a partial
     * match fails.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    // send OTP requests
    private void sendOtp(EditText et_mobile, LinearLayout forward_lyt, LinearLayout verify_lyt, ProgressBar loading_icon, String mobile_num, boolean isCallerIdRadioSelected, boolean isScreeningOn, String voiceTag, boolean isEditable) {

        long accountId = NetworkUtils.INSTANCE.getAccountId();
        long extensionId = NetworkUtils.INSTANCE.getExtensionId();
        HashMap<String, String> authToken = NetworkUtils.INSTANCE.getMapTokenForApiHeader();

        String mobile = Utility.formatPhoneNumberForApiCall((et_mobile.getText().toString().trim()));

        // Account id, extension id and the auth header map come from NetworkUtils; the request
        // runs asynchronously through enqueue.
        Call<ResponseBody> sendOTPCall = RetrofitInstance.INSTANCE.getGetApiInterface().getMobileAuthorizations(accountId, extensionId, authToken, mobile);

        sendOTPCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    loading_icon.setVisibility(View.GONE);
                    dismissProgressCircularDialog();

                    if (response.body() != null) {

                        // The body can be read only once, so it is parsed into a JSON object
                        // straight away.
                        JSONObject metaJsonObject = new JSONObject(response.body().string());

                        Timber.tag("Autorizationotp").d("Verify otp:----  " + metaJsonObject);

                        // optInt gives 0 when "id" is absent, so a body without an id, or with id
                        // 0, counts as a sent OTP.
                        if (metaJsonObject.optInt("id") == 0) {

                            // set data for auto fill
                            PhoneApplication.setTempIncomingCallRulesModel(new TempIncomingCallRulesModel(mobile_num, isCallerIdRadioSelected, isScreeningOn, voiceTag,
                                    isEditable, incomingCallRulesModel));

                            // set UI to resend and verify otp

                            forward_lyt.setVisibility(View.GONE);
                            verify_lyt.setVisibility(View.VISIBLE);
                        }
                    } else if (response.errorBody() != null) {

                        // An error body shows the server's message when it has one and a generic
                        // toast otherwise; a null ApiError or null details shows nothing.
                        ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);

                        if (apiError != null) {

                            if (apiError.getErrorDetails() != null) {

                                if (Utils.isValidString(apiError.getErrorDetails().getMessage())) {

                                    Toast.makeText(mContext, apiError.getErrorDetails().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                    // Covers JSON parsing and body read failures: the exception is reported and
                    // its message shown.
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                dismissProgressCircularDialog();
                loading_icon.setVisibility(View.GONE);

                // Network failures are handed to the shared NetworkUtils handler after both
                // progress indicators are hidden.
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
            }
        });
    }

    // handle API call for OTP verification
    private void verifyOtp(EditText mEtMobile, Switch final_screening_switch, RadioButton mRbGivenNumber, EditText mEtVoiceTag, EditText otp, boolean isEditable, ProgressBar loadingIcon) {

        long accountId = NetworkUtils.INSTANCE.getAccountId();
        long extensionId = NetworkUtils.INSTANCE.getExtensionId();
        HashMap<String, String> authToken = NetworkUtils.INSTANCE.getMapTokenForApiHeader();

        String destination = Utility.formatPhoneNumberForApiCall((mEtMobile.getText().toString().trim()));
        String otpEntered = otp.getText().toString().trim();

        Call<ResponseBody> verifyOTPCall = RetrofitInstance.INSTANCE.getGetApiInterface().getVerifyMobileAuthorizations(accountId, extensionId, authToken, destination, otpEntered);

        verifyOTPCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    loadingIcon.setVisibility(View.GONE);
                    dismissProgressCircularDialog();

                    if (response.body() != null) {

                        JSONObject metaJsonObject = new JSONObject(response.body().string());

                        Timber.tag("Autorizationotp").d("Verify otp:----  " + metaJsonObject);

                        long id = metaJsonObject.optLong("id");
                        String apiDestination = metaJsonObject.optString("did");

                        // Success needs an "id" above 0 and a "did" equal to the formatted
                        // destination, ignoring case. Any other body just hides the progress
                        // indicators with no message.
                        if (id > 0 && apiDestination.equalsIgnoreCase(destination)) {

                            // The formatted number becomes the saved caller id, so later taps on
                            // the forward row go straight to configureGateway.
                            SharedPreferenceData.putInSharedPreference("my_caller_id", destination);

                            if (countDownTimer != null) {

                                countDownTimer.cancel();
                            }

                            // If verified then delete saved data
                            PhoneApplication.setTempIncomingCallRulesModel(null);

                            String mobileNumber = mEtMobile.getText().toString().trim();
                            boolean screeningValue = final_screening_switch.isChecked();
                            String callerIdValue = (mRbGivenNumber.isChecked()) ? "calling_number" : "called_number";
                            String voiceTag = mEtVoiceTag.getText().toString().trim();

                            // call API
                            loadingIcon.setVisibility(View.VISIBLE);

                            // This call uses the raw trimmed number, unlike the formatted number
                            // saved just above.
                            new ConfigureDeviceRequest().configureGateway(mContext, mobileNumber, screeningValue, callerIdValue, voiceTag);
                        }
                    } else if (response.errorBody() != null) {

                        ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);

                        if (apiError != null) {

                            if (apiError.getErrorDetails() != null) {

                                if (Utils.isValidString(apiError.getErrorDetails().getMessage())) {

                                    Toast.makeText(mContext, apiError.getErrorDetails().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                loadingIcon.setVisibility(View.GONE);

                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
            }
        });
    }

    /**
     * Tells the user no verified number exists; yes opens the sheet in new-number mode, and no
     * just closes the alert.
     */
    private void showNoVerifiedNumberAlert() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(mContext.getString(R.string.number_not_verified_title));
        alertDialogBuilder.setMessage(mContext.getString(R.string.number_not_verified_message));
        alertDialogBuilder.setNegativeButton(mContext.getString(R.string.no), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        alertDialogBuilder.setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                showBottomSheetDialog(false, null);
                arg0.cancel();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Returns true at the first forward action item of type "phone_number" with a non-null number.
     * A missing model, route or rules gives false, and any exception during the scan is reported
     * and also gives false.
     */
    private boolean isForwardingNumberAvailable() {

        // check whether any forward rule contains a phone number

        try {

            if (incomingCallRulesModel != null && incomingCallRulesModel.getRoute() != null
                    && incomingCallRulesModel.getRoute().getRules() != null) {

                // call forwarding rules list
                List<Rule> rulesList = incomingCallRulesModel.getRoute().getRules();

                for (int i = 0; i < incomingCallRulesModel.getRoute().getRules().size(); i++) {

                    // from call forwarding list fetch a call forwarding item
                    Rule currentRule = rulesList.get(i);

                    if (currentRule != null && currentRule.getActions() != null && currentRule.getActions().size() > 0) {

                        for (int j = 0; j < currentRule.getActions().size(); j++) {

                            // get the action list
                            Action currentAction = currentRule.getActions().get(j);

                            if (currentAction != null && currentAction.getAction().equalsIgnoreCase("forward")
                                    && currentAction.getItems() != null && currentAction.getItems().size() > 0) {

                                for (int k = 0; k < currentAction.getItems().size(); k++) {

                                    // get the action item
                                    Item item = currentAction.getItems().get(k);

                                    if (item.getType().equalsIgnoreCase("phone_number") && item.getNumber() != null) {

                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return false;
    }

    /**
     * Returns true when a forward phone_number item's formatted number equals the formatted caller
     * id. The caller id is mPhoneNumber, or the saved "my_caller_id" when mPhoneNumber is null or
     * empty; if both are empty the result is false.
     */
    private boolean isVerifiedNumberAvailable(String mPhoneNumber) {

        // check whether a forward rule contains the given number, or the saved caller id if none is given

        try {

            if (incomingCallRulesModel != null && incomingCallRulesModel.getRoute() != null
                    && incomingCallRulesModel.getRoute().getRules() != null) {

                // call forwarding rules list
                List<Rule> rulesList = incomingCallRulesModel.getRoute().getRules();

                for (int i = 0; i < incomingCallRulesModel.getRoute().getRules().size(); i++) {

                    // from call forwarding list fetch a call forwarding item
                    Rule currentRule = rulesList.get(i);

                    if (currentRule != null && currentRule.getActions() != null && currentRule.getActions().size() > 0) {

                        for (int j = 0; j < currentRule.getActions().size(); j++) {

                            // get the action list
                            Action currentAction = currentRule.getActions().get(j);

                            if (currentAction != null && currentAction.getAction().equalsIgnoreCase("forward")
                                    && currentAction.getItems() != null && currentAction.getItems().size() > 0) {

                                String callerId = mPhoneNumber;

                                if (!Utils.isValidString(mPhoneNumber)) {

                                    callerId = SharedPreferenceData.getInSharedPreference("my_caller_id");
                                }

                                for (int k = 0; k < currentAction.getItems().size(); k++) {

                                    // get the action item
                                    Item item = currentAction.getItems().get(k);

                                    if (item.getType().equalsIgnoreCase("phone_number") && callerId != null && item.getNumber() != null && Utils.isValidString(callerId)
                                            && Utility.formatPhoneNumberForApiCall(callerId).equals(Utility.formatPhoneNumberForApiCall(item.getNumber()))) {

                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {

            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Delegates entirely to the base activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Once a permission is permanently denied the system no longer shows its prompt, so the
        // app settings dialog is offered instead; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogTheme)
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Delegates to the base activity with no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both rationale callbacks are empty, so accepting or declining the rationale adds no
     * behaviour here.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
