/*
 * Serves as the base activity for call screens: it places a call only once the needed runtime
 * permission is held, sends permission results through EasyPermissions, and reports foreground and
 * background moves to PhoneApplication and the application state monitor. A blocked call is parked
 * in savedNumber. callTheNumber raises a request, onRequestPermissionsResult hands the result to
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied, and a grant redials
 * the parked number. A microphone grant instead opens a bus subscription that answers or declines
 * the next incoming call. It also caps the font scale and keeps at most one progress dialog in
 * progressDoalog.
 */
package com.torteren.app.UI.Call;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;
import com.torteren.app.Extra.CallHandler;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.sip.CallEventBroadcastReceiver;
import com.torteren.app.utils.BusProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class PermissionsSupportActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, TraceFieldInterface {
    /**
     * Set by _nr_setTrace to satisfy TraceFieldInterface; nothing else in this class reads it.
     */
    public Trace _nr_trace;
    /**
     * Number parked while CALL_PHONE is requested; the empty string means nothing is pending, and
     * onPermissionsGranted resets it to empty after redialing.
     */
    private String savedNumber = "";
    private CallEventBroadcastReceiver callEventBroadcastReceiver;

    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    /**
     * Clamps the font scale to 1.0 and rescales text density to match. Example: fontScale 1.3 with
     * density 2.0 becomes fontScale 1.0 and scaledDensity 2.0; a scale at or below 1.0 is left
     * untouched.
     */
    public void adjustFontScale(Configuration configuration) {
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Applies the result to the application context's resources, whereas the two-argument
            // overload updates only this activity's base context.
            PhoneApplication.getInstance().getApplicationContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * Same clamp with a caller-chosen ceiling. Example: fontScale 1.3 with a ceiling of 1.15 and
     * density 2.0 gives scaledDensity 2.3; a ceiling at or above the current scale changes
     * nothing.
     */
    public void adjustFontScale(Configuration configuration, float fontScale) {
        if (configuration.fontScale > fontScale) {
            configuration.fontScale = fontScale;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }


    /**
     * Returns true only when the number is handed to CallHandler. A null number shows a toast and
     * returns false. In gateway mode without CALL_PHONE, the number stays in savedNumber and
     * request PHONE_STATE_CODE is raised; onPermissionsGranted redials it. Outside gateway mode the call goes
     * ahead without this check.
     */
    public boolean callTheNumber(String number) {
        boolean callStatus = false;
        if (number != null) {
            savedNumber = number;
            if (!PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.CALL_PHONE) && SharedPreferenceData.isGatewayMode()) {
                savedNumber = number;
                PermissionsHelper.INSTANCE.requestPermissions(PermissionsSupportActivity.this, PermissionConstant.RATIONAL_CALLPHONE_GATEWAY, PermissionConstant.PHONE_STATE_CODE, Manifest.permission.CALL_PHONE);
                callStatus = false;
            } else {
                CallHandler.getInstance().callDestinationNumber(number, this);
                callStatus = true;
            }
        } else {
            Toast.makeText(this, "No Contact Number", Toast.LENGTH_SHORT).show();
        }
        return callStatus;
    }

    /**
     * Hands the raw result to EasyPermissions, which splits it into onPermissionsGranted and
     * onPermissionsDenied; without this forwarding neither callback runs and a parked number is
     * never redialed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Required by RationaleCallbacks and left empty, so neither choice on the rationale dialog has
     * its own effect here.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Set only after request MICROPHONE_CODE is granted. The consumer disposes it after the first
     * DisposableReady event, so only one incoming call is answered.
     */
    Disposable subscribe = null;


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Timber.d("permission granted");
        if (requestCode == PermissionConstant.PHONE_STATE_CODE) {
            // Rechecks CALL_PHONE and gateway mode instead of relying on perms, so the redial
            // happens only when callTheNumber would now dial rather than request again.
            if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.CALL_PHONE) && SharedPreferenceData.isGatewayMode()) {
                if (!TextUtils.isEmpty(savedNumber)) {
                    callTheNumber(savedNumber);
                    // Cleared after the call because callTheNumber stores the number in
                    // savedNumber again on entry; without this a later PHONE_STATE_CODE grant
                    // would redial the same number.
                    savedNumber = "";
                }
            }
        }
        if (requestCode == PermissionConstant.MICROPHONE_CODE) {
            // Drops any listener from an earlier grant, so repeated microphone grants never leave
            // two subscribers each sending Accepted.
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            subscribe = BusProvider.getInstance().toObserverable().subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Every other bus event is ignored and the subscription stays open until a
                    // DisposableReady arrives.
                    if (o instanceof CallEvents.DisposableReady) {
                        // The answer is decided when the event arrives, not at grant time:
                        // RECORD_AUDIO held and VoIP mode on sends Accepted, anything else sends
                        // IncomingCallDeclined.
                        if (PermissionsHelper.INSTANCE.checkPermission(PermissionsSupportActivity.this, Manifest.permission.RECORD_AUDIO) && SharedPreferenceData.isVoIPMode()) {
                            BusProvider.getInstance().send(new CallEvents.Accepted());
                        } else {
                            BusProvider.getInstance().send(new CallEvents.IncomingCallDeclined());
                        }
                        if (subscribe != null && !subscribe.isDisposed()) {
                            subscribe.dispose();
                        }
                    }

                }
            });
        }

    }

    /**
     * Maps the request code to a settings-dialog rationale and a short denial message. Example: a
     * MICROPHONE_CODE denial marked permanent opens the app settings dialog with DAA_MICROPHONE,
     * while an ordinary denial toasts DENY_MICROPHONE. Other codes show nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        String rationalMesg = "";
        String denyMsg = "";
        switch (requestCode) {
            case PermissionConstant.CONTACT_CODE:
                rationalMesg = PermissionConstant.DAA_CONTACTS;
                denyMsg = PermissionConstant.DENY_CONTACTS;
                break;
            case PermissionConstant.CAMERA_CODE:
                rationalMesg = PermissionConstant.DAA_CAMERA;
                denyMsg = PermissionConstant.DENY_CAMERA;
                break;
            case PermissionConstant.MICROPHONE_CODE:
                rationalMesg = PermissionConstant.DAA_MICROPHONE;
                denyMsg = PermissionConstant.DENY_MICROPHONE;
                break;
            case PermissionConstant.EXTERNAL_STORAGE_CODE:
                rationalMesg = PermissionConstant.DAA_STORAGE;
                denyMsg = PermissionConstant.DENY_STORAGE;
                break;
            case PermissionConstant.PHONE_STATE_CODE:
                rationalMesg = PermissionConstant.DAA_CALLPHONE_GATEWAY;
                denyMsg = PermissionConstant.DENY_CALLPHONE_GATEWAY;
                break;
            default:
                return;
        }
        // A permanent denial can only be reversed in system settings, so this branch offers the
        // settings dialog instead of the toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.AlertDialogTheme)
                    .setRationale(rationalMesg).build().show();
            return;
        } else {
            Utility.showToast(this, denyMsg);
        }
    }

    /**
     * Single progress dialog owned by this activity; null means none is tracked, and inItDailog
     * builds one only while it is null.
     */
    ProgressDialog progressDoalog;

    @Override
    protected void onResume() {
        super.onResume();
        onResume(true);
    }

    /**
     * With isSipToBeStarted true, fires appInForegroundEvent when PhoneApplication has flagged a
     * stay in the background, then stops the transition timer that onPause starts; with false only
     * the superclass resume runs.
     */
    public void onResume(boolean isSipToBeStarted) {
        super.onResume();
        if (isSipToBeStarted) {
            PhoneApplication application = (PhoneApplication) getApplication();
            if (application.wasInBackground) {
                application.appInForegroundEvent();
            }

            application.stopActivityTransitionTimer();
        }


    }

    /**
     * Starts the PhoneApplication transition timer on every pause; the next onResume with
     * isSipToBeStarted true stops it and reads wasInBackground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((PhoneApplication) this.getApplication()).startActivityTransitionTimer();
    }

    /**
     * Method is checking the privacy policy flow is completed or not. This method will return true
     * if Privacy policy flow is not initiated or privacy policies terms and conditions are already accepted by user
     *
     * @return true if pricacy policy is flow is completed otherwise false.
     */
    public boolean isPrivacyPolicyFlowCompleted() {
        // Both preference keys default to false, so an install where neither was written counts as
        // completed. Example: initiated true and updated false returns false; initiated false
        // returns true whatever the updated flag holds.
        boolean privacyPolicyFlowCompleted = true;
        SharedPreferences settings = getSharedPreferences("privacypolicySharedPref", MODE_PRIVATE);
        boolean isPolicyFlowInitiated = settings.getBoolean("isPrivacyPolicyFlowInitiated", false);
        if (isPolicyFlowInitiated) {
            boolean isPrivacyPolicyUpadated = settings.getBoolean("isPrivacyPolicyUpdated", false);
            if (isPrivacyPolicyUpadated) {
                privacyPolicyFlowCompleted = true;
            } else {
                privacyPolicyFlowCompleted = false;
            }
        } else {
            privacyPolicyFlowCompleted = true;
        }
        return privacyPolicyFlowCompleted;
    }


    public void showProgressCircularDialog(String msg) {
        inItDailog(msg);
    }

    public void showProgressCircularDialog() {
        inItDailog(getString(R.string.loading));
    }


    /**
     * Does nothing while a dialog is tracked, so a second show call keeps the first message
     * instead of replacing it. The dialog is non-cancelable, so the back key does not close it.
     */
    private void inItDailog(String msg) {
        if (progressDoalog == null) {
            progressDoalog = new ProgressDialog(PermissionsSupportActivity.this, R.style.ProgressDialogStyle);
            progressDoalog.setMessage(msg);
            progressDoalog.setCancelable(false);
            progressDoalog.show();
        }


    }

    public void dismissProgressCircularDialog() {

        // Only a showing dialog is dismissed and forgotten; the null reset lets the next show call
        // build a fresh one.
        if (progressDoalog != null && progressDoalog.isShowing()) {
            progressDoalog.dismiss();
            progressDoalog = null;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop, so the state monitor sees this activity enter and
        // leave the started state.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy because the anonymous Consumer holds a reference to this
        // activity; a live subscription would keep it reachable after destruction.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
    }

}
