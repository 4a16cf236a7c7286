/*
 * Walks the user through verifying a mobile number, or skipping it, before the login flow moves
 * on. The number is sent with sendOtp, which starts a two-minute resend countdown. verifyOtp
 * checks the code, stores the number as my_caller_id and picks a call type. Skipping, or the
 * DND/VoIP button, asks for RECORD_AUDIO first and, on the DND path, sends a configure request
 * whose response arrives in onEvent through EventBus. Every exit goes through
 * mNextActivityRunnable posted on mHandler, which waits while permissionFlowInProgress is true;
 * SharedPreferenceData keys such as call_type, my_caller_id and IS_DND_SELECTED carry state
 * between these steps.
 */
package com.torteren.app.UI.Login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.Network.ConfigureDeviceCallingRequest;
import com.torteren.app.Network.ConfigureDeviceCallingResponse;
import com.torteren.app.Network.VoipRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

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
 * One onClick handles the five buttons by view id, and the EasyPermissions callbacks below resume
 * navigation or re-ask when a microphone request ends.
 */
public class MobileNumberVerificationActivity extends PermissionsSupportActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * resend and timer swap visibility: timer shows while a countdown runs, and resend only
     * appears once it finishes.
     */
    private TextView resend, timer;
    /**
     * Kept so startTimer can cancel a running countdown before starting a new one, and so
     * verifyOtp and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds. onTick keeps lowering it, and startTimer sets it back
     * to 120000 before each countdown, so every countdown runs for two minutes.
     */
    private long timeleft = 120000;
    private ProgressBar progressBar;
    private EditText mobile, otp;
    private Button mDndVoipButton;
    private RelativeLayout verifyLayout;
    private LinearLayout sendLayout;
    /**
     * isOnVerify is true while the OTP entry layout is showing after a successful send, so back
     * returns to number entry; verifyMobile is set only after a successful OTP check and lets
     * mNextActivityRunnable switch call_type.
     */
    boolean isOnVerify, verifyMobile;
    VoipRequest voipRequest;
    /**
     * Created in onCreate on the main thread; navigation is always posted through it rather than
     * run inline.
     */
    private Handler mHandler;
    /**
     * True while a RECORD_AUDIO request started by enableVoipServices or enableDndServices is
     * pending; mNextActivityRunnable does nothing until a grant clears it.
     */
    private boolean permissionFlowInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for onEvent, which receives the configure response; it must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Configuration configuration = getResources().getConfiguration();
        adjustFontScale(configuration, 1.0f);
        mContext = this;
        // Resets to VoIP call type and marks VoIP as not yet registered each time the screen is
        // created; initializeVoip raises the flag to 1 only on success.
        SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
        SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
        voipRequest = new VoipRequest();
        setContentView(R.layout.activity_mobile_number);
        Button submit = findViewById(R.id.confirm);
        TextView skip = findViewById(R.id.skip);
        resend = findViewById(R.id.resend);
        timer = findViewById(R.id.timer);
        progressBar = findViewById(R.id.loadingProgress);
        mobile = findViewById(R.id.mobile);
        otp = findViewById(R.id.otp);
        Button next = findViewById(R.id.next);
        verifyLayout = findViewById(R.id.verify_layout);
        sendLayout = findViewById(R.id.send_layout);
        mDndVoipButton = findViewById(R.id.dnd_voip_button);
        mHandler = new Handler();

        // The "verify" extra means a caller opened this screen to get a result back, so skipping
        // is not offered.
        if (getIntent() != null && getIntent().getBooleanExtra("verify", false)) {
            skip.setVisibility(View.GONE);
        }

        // Formats the number as it is typed, e.g. typing 5551234567 gives (555) 123-4567; each
        // setText re-enters this watcher with the new text.
        mobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String textValue = String.valueOf(mobile.getText());
                int tempCount = mobile.getText().length();
                // Skips text ending in a separator, so deleting back to "(555) " (length 6) does
                // not insert a second space.
                if (textValue.endsWith("(") || textValue.endsWith(")") || textValue.endsWith(" ") || textValue.endsWith("-")) {
                    //don't do anything
                } else {
                    // Trace: "(555" plus 1 is length 5 and becomes "(555)1"; that setText
                    // re-enters at length 6 and gives "(555) 1". Later "(555) 1234" at length 10
                    // becomes "(555) 123-4".
                    switch (tempCount) {
                        case 1:
                            StringBuilder sb = new StringBuilder(textValue);
                            // Inserts before the last character so the digit just typed stays
                            // last, and the cursor is then moved to the end.
                            sb.insert(textValue.length() - 1, "(");
                            mobile.setText(sb.toString());
                            mobile.setSelection(mobile.getText().length());
                            break;
                        case 5:
                            StringBuilder sb1 = new StringBuilder(textValue);
                            sb1.insert(textValue.length() - 1, ")");
                            mobile.setText(sb1.toString());
                            mobile.setSelection(mobile.getText().length());
                            break;
                        case 6:
                            StringBuilder sb2 = new StringBuilder(textValue);
                            sb2.insert(textValue.length() - 1, " ");
                            mobile.setText(sb2.toString());
                            mobile.setSelection(mobile.getText().length());
                            break;
                        case 10:
                            StringBuilder sb3 = new StringBuilder(textValue);
                            sb3.insert(textValue.length() - 1, "-");
                            mobile.setText(sb3.toString());
                            mobile.setSelection(mobile.getText().length());
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        resend.setOnClickListener(this);
        skip.setOnClickListener(this);
        submit.setOnClickListener(this);
        next.setOnClickListener(this);
        mDndVoipButton.setOnClickListener(this);

        // Runs after the "verify" extra check; skip stays hidden when that extra is set.
        if (SharedPreferenceData.getBooleanPreference("IS_VIRTUAL_USER", false)) {
            skip.setVisibility(View.GONE);
            mDndVoipButton.setVisibility(View.GONE);
        } else {
            // Shown only when not opened in verify mode, so this does not undo the hiding done
            // above.
            if (getIntent() == null || !getIntent().getBooleanExtra("verify", false)) {
                skip.setVisibility(View.VISIBLE);
            }
            mDndVoipButton.setVisibility(View.VISIBLE);
        }

        PhoneApplication.setNumberOrEmail("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the number saved by a successful sendOtp so the user lands on OTP entry;
        // onBackPressed clears it.
        String number = PhoneApplication.getNumberForVerification();
        if (Utils.isValidString(number) && Utility.isNumberValid(number)) {
            mobile.setText(number);
            sendLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void startTimer() {
        // Cancels any running countdown so two timers never update the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Reset before the timer is built because its length is read from timeleft; ticks arrive
        // every 1000 ms.
        timeleft = 120000;
        timer.setVisibility(View.VISIBLE);
        resend.setVisibility(View.INVISIBLE);
        countDownTimer = new CountDownTimer(timeleft, 1000) {

            public void onTick(long millisUntilFinished) {
                timeleft = millisUntilFinished;
                updateTimer();
            }

            // When the two minutes run out, resend replaces the countdown text.
            public void onFinish() {
                resend = findViewById(R.id.resend);
                resend.setVisibility(View.VISIBLE);
                timer.setVisibility(View.INVISIBLE);
            }
        }.start();

    }

    public void updateTimer() {
        // Example: timeleft 65000 gives minutes 1 and seconds 5, shown as "1:05"; 120000 shows
        // "2:00".
        int minutes = (int) timeleft / 60000;
        int seconds = (int) timeleft % 60000 / 1000;
        String timeLeftText;
        timeLeftText = "" + minutes;
        timeLeftText += ":";
        if (seconds < 10) timeLeftText += "0";
        timeLeftText += seconds;
        timer.setText(timeLeftText);
    }

    /**
     * Moves on to the next screen unless a permission request is still in progress
     */
    private Runnable mNextActivityRunnable = () ->
    {
        SharedPreferences privacySharedPref = getSharedPreferences("privacypolicySharedPref", Context.MODE_PRIVATE);
        // While a microphone request is pending this does nothing; onPermissionsGranted posts it
        // again once RECORD_AUDIO is held.
        if (!permissionFlowInProgress) {
            // Until the privacy policy flag is set, PrivacyPolicyFlowLogin is opened and this
            // screen stays open; after that, verify mode returns a result and the normal flow goes
            // on to launchContactsActivity.
            if (privacySharedPref.getBoolean("isPrivacyPolicyUpdated", false)) {
                boolean verify = getIntent().getBooleanExtra("verify", false);
                boolean isCallBackCall = getIntent().getBooleanExtra("Callback Call", false);
                boolean isGatewayCall = getIntent().getBooleanExtra("Gateway Call", false);
                if (verify) {
                    // call_type changes only when the number was verified here, not after a skip,
                    // and only for the call kind the caller named in its extras.
                    if (isCallBackCall && verifyMobile)
                        SharedPreferenceData.putInSharedPreference("call_type", "Callback Call");
                    if (isGatewayCall && verifyMobile)
                        SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                    // RESULT_OK is returned in verify mode whether the user verified or skipped.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    launchContactsActivity();
                }
            } else {
                Intent privacy = new Intent(this, PrivacyPolicyFlowLogin.class);
                privacy.putExtra("privacyPolicyFlowFromLogin", true);
                privacy.putExtra("from", "login");
                startActivity(privacy);
            }
        }
    };

    private void launchContactsActivity() {
        // Unlike the branch above, this also asks for the manage calls dialog and finishes this
        // screen.
        Intent privacy = new Intent(this, PrivacyPolicyFlowLogin.class);
        privacy.putExtra("SHOW_MANAGE_CALLS_DIALOG", true);
        privacy.putExtra("privacyPolicyFlowFromLogin", true);
        privacy.putExtra("from", "login");
        startActivity(privacy);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The number passes three checks in turn (not empty, Patterns.PHONE,
            // Utility.isNumberValid) and then a connection check; the progress bar is hidden again
            // by the sendOtp callbacks.
            case R.id.confirm:
                String sedMobile = mobile.getText().toString().trim();
                String mobileRequired = getResources().getString(R.string.number_required);
                String invalidNumber = getResources().getString(R.string.invalid_number);
                if (TextUtils.isEmpty(sedMobile)) {
                    mobile.setError(mobileRequired);
                    mobile.requestFocus();
                } else if (!isValidMobile(sedMobile)) {
                    mobile.setError(invalidNumber);
                    mobile.requestFocus();
                } else {
                    closeKeyboard();
                    if (!Utility.isNumberValid(sedMobile)) {

                        Toast.makeText(mContext, getResources().getString(R.string.invalid_number), Toast.LENGTH_SHORT).show();
                    } else if (Utility.isConnectedToInternet()) {
                        progressBar.setVisibility(View.VISIBLE);
                        sendOtp();
                    } else {
                        Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.skip:
                if (Utility.isConnectedToInternet()) {
                    skipAlert();
                } else {
                    Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                }
                break;
            // Resend sends whatever the number field holds without checking it again.
            case R.id.resend:
                if (Utility.isConnectedToInternet()) {
                    progressBar.setVisibility(View.VISIBLE);
                    sendOtp();
                } else {
                    Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                }
                break;
            // Only emptiness is checked here; a wrong code is handled by the response in
            // verifyOtp.
            case R.id.next:
                String getOtpValue = otp.getText().toString().trim();
                String otpRequired = getResources().getString(R.string.otp_required);
                if (TextUtils.isEmpty(getOtpValue)) {
                    otp.setError(otpRequired);
                    otp.requestFocus();
                } else {
                    closeKeyboard();
                    if (Utility.isConnectedToInternet()) {
                        progressBar.setVisibility(View.VISIBLE);
                        verifyOtp();
                    } else {
                        Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.dnd_voip_button:
                if (Utility.isConnectedToInternet()) {
                    enableDndServices();
                } else {
                    Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    private void showReadPhoneStatePermission() {
        PermissionsHelper.INSTANCE.requestPermissions(MobileNumberVerificationActivity.this,
                PermissionConstant.RATIONAL_CALLPHONE, PermissionConstant.PHONE_STATE_CODE, Manifest.permission.READ_PHONE_STATE);
    }

    private void closeKeyboard() {
        // this will give us the view
        View view = getCurrentFocus();
        // With nothing focused there is no window token to use, so the keyboard is left alone.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks the user to confirm skipping mobile number verification
     */
    private void skipAlert() {
        String skipMessage = getResources().getString(R.string.skip_message);
        SpannableString ss2 = new SpannableString(skipMessage);

        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD), boldSpan2 = new StyleSpan(Typeface.BOLD);

        // Both bold ranges are fixed character offsets into skip_message, so they must move with
        // that text, and setSpan throws if the string is shorter than 94 characters.
        ss2.setSpan(boldSpan1, 72, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(boldSpan2, 84, 94, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.are_you_sure)
                .setMessage(ss2)
                .setPositiveButton(R.string.yes_skip, (dialog, which) -> {
                    // setCallType runs first because it may start a microphone request that sets
                    // permissionFlowInProgress, which makes the posted runnable wait.
                    setCallType();
                    mHandler.post(mNextActivityRunnable);
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * @param mobile -  supplied mobile for verification
     * @return - true if mobile is valid else false
     */
    private boolean isValidMobile(String mobile) {
        // Patterns.PHONE accepts the watcher's formatted text, e.g. "(555) 123-4567", since it
        // allows brackets, spaces and dashes.
        return android.util.Patterns.PHONE.matcher(mobile).matches();
    }

    /**
     * Method to set Call Type for All type of Call
     */
    private void setCallType() {
        // With no caller id stored, VoIP is used and needs the microphone; with one, calls go out
        // as Gateway Call. After verifyOtp stores the number, this always takes the Gateway
        // branch.
        if (SharedPreferenceData.getInSharedPreference("my_caller_id").isEmpty()) {
            enableVoipServices();
        } else {
            SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
        }
    }

    /**
     * Asks under its own code 1006, so a grant for enableVoipServices (MICROPHONE_CODE) does not
     * run it. onPermissionsDenied treats every code other than PHONE_STATE_CODE as this
     * microphone request.
     */
    @AfterPermissionGranted(1006)
    private void enableDndServices() {
        if (PermissionsHelper.INSTANCE.checkPermission(MobileNumberVerificationActivity.this, Manifest.permission.RECORD_AUDIO)) {
            permissionFlowInProgress = false;
            // Connectivity is checked here and again in handleDndRules.
            if (Utility.isConnectedToInternet()) {
                // handleDndRules reads IS_DND_SELECTED while building its request, so it is set
                // to true first.
                SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", true);
                handleDndRules();
            } else {
                Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            }
        } else {
            permissionFlowInProgress = true;
            PermissionsHelper.INSTANCE.requestPermissions(MobileNumberVerificationActivity.this,
                    PermissionConstant.RATIONAL_MICROPHONE, 1006, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * EasyPermissions calls this again when MICROPHONE_CODE is granted, and the RECORD_AUDIO check
     * then takes the first branch.
     */
    @AfterPermissionGranted(PermissionConstant.MICROPHONE_CODE)
    private void enableVoipServices() {
        if (PermissionsHelper.INSTANCE.checkPermission(MobileNumberVerificationActivity.this, Manifest.permission.RECORD_AUDIO)) {
            permissionFlowInProgress = false;
            SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
            // initializeVoip reports the outcome only through the CALL_TYPE_VOIP_REGISTER flag and
            // a toast, and registerVoip is then called regardless of that outcome.
            initializeVoip();
            VoipHandler.getInstance().registerVoip(this);
        } else {
            permissionFlowInProgress = true;
            PermissionsHelper.INSTANCE.requestPermissions(MobileNumberVerificationActivity.this,
                    PermissionConstant.RATIONAL_MICROPHONE, PermissionConstant.MICROPHONE_CODE, Manifest.permission.RECORD_AUDIO);
        }
    }

    private HashMap<String, String> getRequestParam() {
        HashMap<String, String> map = new HashMap<>();
        // Holds the stored token, the Firebase instance token and fixed app version, platform,
        // debug flag and bundle id values for VoIP registration.
        map.put("token", SharedPreferenceData.getInSharedPreference("token"));
        map.put("voip_token", FirebaseInstanceId.getInstance().getToken());
        map.put("appVersion", "27.1.7");
        map.put("device", "android");
        map.put("debug", "0");
        map.put("bundleIdentifier", "com.torteren.app");
        return map;
    }

    private void initializeVoip() {
        voipRequest.registerVoipForIncoming(getRequestParam(), new VoipRequest.IncomingCallRegisterListener() {
            @Override
            public void success() {
                // Stored as the string "1" or "0", matching the reset in onCreate.
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(1));
            }

            @Override
            public void error(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
            }
        });
    }

    private void sendOtp() {
        // The formatted field text is converted to the API format before sending.
        String verifyMobile = Utility.formatPhoneNumberForApiCall(mobile.getText().toString().trim());
        RetrofitInstance.INSTANCE.getGetApiInterface().getMobileAuthorizations(NetworkUtils.INSTANCE.getAccountId(),
                                   NetworkUtils.INSTANCE.getExtensionId(),
                                   NetworkUtils.INSTANCE.getMapTokenForApiHeader(),
                                    verifyMobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // The progress bar is hidden first, so it also goes away when parsing below
                    // throws.
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                            // The body stream can be read only once, so the text is parsed
                            // straight into JSON.
                            JSONObject responseJsonObject = new JSONObject(response.body().string());
                            Timber.tag("Autorizationotp").d("Verify otp:----  " + responseJsonObject);
                            // The code counts as sent when id is 0, which optInt also returns when
                            // id is missing or not a number.
                            if (responseJsonObject.optInt("id") == 0) {
                                startTimer();
                                sendLayout.setVisibility(View.GONE);
                                verifyLayout.setVisibility(View.VISIBLE);
                                isOnVerify = true;
                                // Saved so onResume reopens OTP entry for this number.
                                PhoneApplication.setNumberForVerification(mobile.getText().toString().trim());
                            }
                    } else if(response.errorBody() != null) {
                        ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                        if (apiError != null && apiError.getErrorDetails() != null) {
                            if (Utils.isValidString(apiError.getErrorDetails().getMessage())) {
                                Toast.makeText(mContext, apiError.getErrorDetails().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, throwable);
            }
    });
}

    /**
     * API call to verify the entered OTP
     */
    private void verifyOtp(){
    // The number is formatted the same way as in sendOtp, so it can be compared with the did in
    // the response.
    String verifyMobile = Utility.formatPhoneNumberForApiCall(mobile.getText().toString().trim());
    String verifyOtp = otp.getText().toString().trim();

    RetrofitInstance.INSTANCE.getGetApiInterface().getVerifyMobileAuthorizations(NetworkUtils.INSTANCE.getAccountId(),
                                                  NetworkUtils.INSTANCE.getExtensionId(),
                                                  NetworkUtils.INSTANCE.getMapTokenForApiHeader(),
                                                  verifyMobile,
                                                  verifyOtp).enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            try {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                        JSONObject responseJsonObject = new JSONObject(response.body().string());
                        Timber.tag("Autorizationotp").d("Verify otp:----  " + responseJsonObject);
                        Long authoId = responseJsonObject.optLong("id");
                        String did   = responseJsonObject.optString("did");
                        // Success needs a positive id and a did equal to the sent number, ignoring
                        // case; any other body hides the progress bar and shows no message.
                        if (authoId > 0 && did.equalsIgnoreCase(verifyMobile)) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // DND is cleared and the number is stored before setCallType, which
                            // sees my_caller_id and picks Gateway Call.
                            SharedPreferenceData.putInSharedPreference("IS_DND_SELECTED", false);
                            SharedPreferenceData.putInSharedPreference("IS_VERIFY_MOBILE_DIALOG_NEED_TO_SHOWN", false);
                            SharedPreferenceData.putInSharedPreference("my_caller_id", verifyMobile);
                            setCallType();
                            // The runnable is posted, so it runs after this callback returns, by
                            // which time verifyMobile is true and IS_VIRTUAL_USER is false.
                            mHandler.post(mNextActivityRunnable);
                            MobileNumberVerificationActivity.this.verifyMobile = true;
                            SharedPreferenceData.putInSharedPreference("IS_VIRTUAL_USER", false);
                        }
                } else if(response.errorBody() != null) {
                    ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                    if (apiError != null && apiError.getErrorDetails() != null) {
                        if (Utils.isValidString(apiError.getErrorDetails().getMessage())) {
                            Toast.makeText(mContext, apiError.getErrorDetails().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
                Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        }
        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            progressBar.setVisibility(View.GONE);
            NetworkUtils.INSTANCE.handleNetworkFailureError(call, throwable);
        }
    });
}

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update this screen's views once it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clears the saved number so onResume does not reopen OTP entry.
        PhoneApplication.setNumberForVerification("");
        // From OTP entry, back returns to number entry instead of leaving the screen.
        if (isOnVerify) {
            sendLayout.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.GONE);
            isOnVerify = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for every request code except 1006, whose navigation follows the configure
        // request result. Once RECORD_AUDIO is held, the pending navigation resumes.
        if (requestCode != 1006 && PermissionsHelper.INSTANCE.checkPermission(MobileNumberVerificationActivity.this, Manifest.permission.RECORD_AUDIO)) {
            permissionFlowInProgress = false;
            // Posted again because the earlier run did nothing while the request was pending.
            mHandler.post(mNextActivityRunnable);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // PHONE_STATE_CODE is the READ_PHONE_STATE request made in showReadPhoneStatePermission.
        if (requestCode == PermissionConstant.PHONE_STATE_CODE) {
            Utility.showToast(MobileNumberVerificationActivity.this, PermissionConstant.DENY_CALLPHONE);
        } else {
            // Re-asks under code 1001 only when the microphone is denied and no number has been
            // verified, since VoIP is then the only call path.
            if (EasyPermissions.somePermissionDenied(MobileNumberVerificationActivity.this, Manifest.permission.RECORD_AUDIO)
                    && SharedPreferenceData.getInSharedPreference("my_caller_id").isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MobileNumberVerificationActivity.this, R.style.AlertDialogTheme);
                builder.setMessage(PermissionConstant.RATIONAL_MICROPHONE_WITHOUT_SETTINGS)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String[] perms = {Manifest.permission.RECORD_AUDIO};
                                PermissionsHelper.INSTANCE.requestPermissions(MobileNumberVerificationActivity.this,
                                        PermissionConstant.RATIONAL_MICROPHONE_WITHOUT_SETTINGS, 1001, perms);
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle(PermissionConstant.PERMISSION_ALERT);
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(false);
                alert.show();
            }
            // Checked separately, so a permanent denial can show the settings dialog as well as
            // the alert above.
            if (EasyPermissions.somePermissionPermanentlyDenied(MobileNumberVerificationActivity.this, perms)) {
                new AppSettingsDialog.Builder(MobileNumberVerificationActivity.this).setThemeResId(R.style.AlertDialogTheme)
                        .setRationale(PermissionConstant.DAA_MICROPHONE)
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Handles the result of the configure device calling request
     */
    @SuppressWarnings("unused")
    public void onEvent(final ConfigureDeviceCallingResponse response) {
        // Closes the progress dialog opened in handleDndRules, whatever the outcome.
        dismissProgressCircularDialog();
        // Success needs isApiSuccess with no error message; the route is then marked set, the
        // configure call is marked done, and navigation continues.
        if ((response != null) && response.isApiSuccess() && !Utils.isValidString(response.getErrorMessage())) {
            SharedPreferenceData.putInSharedPreference("CALL_ROUTE_SET", true);
            SharedPreferenceData.putInSharedPreference("IS_TO_CALL_CONFIGURE_API", false);
            SharedPreferenceData.putInSharedPreference("IS_VERIFY_MOBILE_DIALOG_NEED_TO_SHOWN", false);
            mHandler.post(mNextActivityRunnable);
        } else {
            // This server message means VoIP needs a verified device, so the user is told to
            // verify and stays on this screen.
            if ("device required for voip mode".equals(response.getErrorsSpecificMessage())) {
                SharedPreferenceData.putInSharedPreference("IS_VERIFY_MOBILE_DIALOG_NEED_TO_SHOWN", true);
                showAlertDialogToVerifyMobileNumber();
            }else {
                SharedPreferenceData.putInSharedPreference("IS_VERIFY_MOBILE_DIALOG_NEED_TO_SHOWN", false);
                // Shows the most specific message available, from the specific error, then the
                // general one, then a generic string; each of these marks the call route as not
                // set.
                if (Utils.isValidString(response.getErrorsSpecificMessage())) {
                    SharedPreferenceData.putInSharedPreference("CALL_ROUTE_SET", false);
                    Toast.makeText(mContext, response.getErrorsSpecificMessage(), Toast.LENGTH_SHORT).show();
                } else if (Utils.isValidString(response.getErrorMessage())) {
                    SharedPreferenceData.putInSharedPreference("CALL_ROUTE_SET", false);
                    Toast.makeText(mContext, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferenceData.putInSharedPreference("CALL_ROUTE_SET", false);
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     *  Handles DnD rules when DnD is selected
     */
    private void handleDndRules() {
        if (Utility.isConnectedToInternet()) {
            // Uses the stored caller id rather than the field text, so this path works without
            // verifying here; onEvent handles the ConfigureDeviceCallingResponse that follows.
            final String verifyMobile = Utility.formatPhoneNumberForApiCall(SharedPreferenceData.getInSharedPreference("my_caller_id"));
            showProgressCircularDialog();
            // Sends "voip" mode with the IS_DND_SELECTED value that enableDndServices has just set
            // to true.
            new ConfigureDeviceCallingRequest().FetchConfigureDeviceCallingRequest(mContext, "voip",
                    verifyMobile, SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false), null);
        } else {
            Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows an alert explaining how to verify the mobile number
     */
    private void showAlertDialogToVerifyMobileNumber() {
        // The dialog can only be closed with its button, and closing it does nothing else.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.alert));
        builder.setMessage(getString(R.string.verify_mobile_number_error_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }

}
