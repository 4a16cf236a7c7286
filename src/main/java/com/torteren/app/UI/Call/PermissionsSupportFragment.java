/*
 * Gives fragments the same call gating as the activity base, with two differences. In VoIP mode
 * callTheNumber first requests RECORD_AUDIO, and a microphone grant both redials the parked number
 * and opens the bus listener that answers or declines the next incoming call. Denials are ignored,
 * so savedNumber stays set until a later grant. Lifecycle hooks drive the PhoneApplication
 * transition timer, and a single progress dialog is kept in progressDoalog.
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

import com.torteren.app.Extra.CallHandler;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.utils.BusProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionsSupportFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Number parked while RECORD_AUDIO or CALL_PHONE is requested; empty means nothing is pending.
     */
    private String savedNumber = "";

    /**
     * Unlike the activity version this clamps unconditionally: a fontScale of 0.85 is also raised
     * to 1.0, giving scaledDensity 2.0 at density 2.0.
     */
    @Override
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Checks VoIP first: RECORD_AUDIO under request MICROPHONE_CODE, then gateway CALL_PHONE
     * under PHONE_STATE_CODE. In both cases the number stays in savedNumber for the retry, and
     * false is returned.
     */
    public boolean callTheNumber(String number) {
        boolean callStatus = false;
        if (number != null) {
            savedNumber = number;
            // If both modes report true, only the microphone request goes out now. The CALL_PHONE
            // check runs on the redial after RECORD_AUDIO is granted, so two grants may be needed
            // before the call is placed.
            if (SharedPreferenceData.isVoIPMode() && !PermissionsHelper.INSTANCE.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                PermissionsHelper.INSTANCE.requestPermissions(PermissionsSupportFragment.this, PermissionConstant.RATIONAL_MICROPHONE, PermissionConstant.MICROPHONE_CODE, Manifest.permission.RECORD_AUDIO);
                callStatus = false;

            } else if (SharedPreferenceData.isGatewayMode() && !PermissionsHelper.INSTANCE.checkPermission(getContext(), Manifest.permission.CALL_PHONE)) {
                PermissionsHelper.INSTANCE.requestPermissions(PermissionsSupportFragment.this, PermissionConstant.RATIONAL_CALLPHONE_GATEWAY, PermissionConstant.PHONE_STATE_CODE, Manifest.permission.CALL_PHONE);
                callStatus = false;
            } else {
                // Needs the fragment attached, because getContext() supplies the dialing context.
                CallHandler.getInstance().callDestinationNumber(number, getContext());
                callStatus = true;
            }
        } else {
            Toast.makeText(getContext(), "No Contact Number", Toast.LENGTH_SHORT).show();
        }
        return callStatus;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests are issued with this fragment as host, so results arrive here and
        // EasyPermissions routes them to the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty: a denial shows nothing and keeps savedNumber, so a later grant of the same code
     * still redials it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }


    /**
     * Bus listener opened on a microphone grant; disposed on the first DisposableReady or in
     * onDestroy.
     */
    Disposable subscribe = null;


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PermissionConstant.PHONE_STATE_CODE) {
            if (PermissionsHelper.INSTANCE.checkPermission(getContext(), Manifest.permission.CALL_PHONE) && SharedPreferenceData.isGatewayMode()) {
                // Redials only once CALL_PHONE is held in gateway mode. The reset afterwards is
                // needed because callTheNumber writes savedNumber again on entry.
                if (!TextUtils.isEmpty(savedNumber)) {
                    callTheNumber(savedNumber);
                    savedNumber = "";
                }
            }
        }
        // Runs before the listener block below for the same code, so a pending outgoing call is
        // redialed first; if gateway mode also needs CALL_PHONE, this redial can raise
        // PHONE_STATE_CODE next.
        if (requestCode == PermissionConstant.MICROPHONE_CODE) {
            if (PermissionsHelper.INSTANCE.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO) && SharedPreferenceData.isVoIPMode() && !TextUtils.isEmpty(savedNumber)) {
                callTheNumber(savedNumber);
                savedNumber = "";
            }
        }
        if (requestCode == PermissionConstant.MICROPHONE_CODE) {
            // Replaces any earlier listener so repeated grants keep a single subscriber.
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            subscribe = BusProvider.getInstance().toObserverable().subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (o instanceof CallEvents.DisposableReady) {
                        // Decided at event time: RECORD_AUDIO held and VoIP mode on sends
                        // Accepted, otherwise IncomingCallDeclined. It uses getContext(), so the
                        // fragment must still be attached.
                        if (PermissionsHelper.INSTANCE.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO) && SharedPreferenceData.isVoIPMode()) {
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

    ProgressDialog progressDoalog;

    @Override
    public void onResume() {
        super.onResume();
        onResume(true);
    }

    /**
     * Only with isSipToBeStarted true does it notify PhoneApplication of a return from the
     * background and stop the transition timer started in onPause; it needs getActivity() to be
     * non-null.
     */
    public void onResume(boolean isSipToBeStarted) {
        super.onResume();
        if (isSipToBeStarted) {
            PhoneApplication application = (PhoneApplication) getActivity().getApplication();
            if (application.wasInBackground) {
                application.appInForegroundEvent();
            }

            application.stopActivityTransitionTimer();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        ((PhoneApplication) getActivity().getApplication()).startActivityTransitionTimer();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy because the anonymous Consumer refers to this fragment.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
    }

    /**
     * Method is checking the privacy policy flow is completed or not. This method will return true
     * if Privacy policy flow is not initiated or privacy policies terms and conditions are already accepted by user
     *
     * @return true if pricacy policy is flow is completed otherwise false.
     */
    public boolean isPrivacyPolicyFlowCompleted() {
        boolean privacyPolicyFlowCompleted = true;
        // Reads the same preference file and keys as the activity version, so both report the same
        // state.
        SharedPreferences settings = getActivity().getSharedPreferences("privacypolicySharedPref", Context.MODE_PRIVATE);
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


    private void inItDailog(String msg) {
        if (progressDoalog == null) {
            // Built only while no dialog is tracked, with an empty title; a second show call keeps
            // the first message.
            progressDoalog = ProgressDialog.show(getContext(), "", msg);
        }


    }

    public void dismissProgressCircularDialog() {

        // Only a showing dialog is dismissed and forgotten, which lets the next show call create a
        // new one.
        if (progressDoalog != null && progressDoalog.isShowing()) {
            progressDoalog.dismiss();
            progressDoalog = null;
        }

    }

}
