/*
 * Handles the call screen's navigation and its link to SipService. connectToService takes the
 * presenter's interactor as the ServiceConnection, acquires a proximity wake lock that turns the
 * screen off when the phone is near the face, and binds SipService; disconnectFromService releases
 * the lock and unbinds. The start methods open add-call, switch-call or conference screens for a
 * result, each with its own request code.
 */
package com.torteren.app.UI.Call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.PowerManager;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Utility;
import com.torteren.app.UI.Call.view.ConferenceDetailActivity;
import com.torteren.app.sip.ConferenceCall;
import com.torteren.app.sip.SipService;
import com.torteren.app.viper.view.AddCallActivity;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

public class CallScreenRouter implements CallContract.Router {

    public static final String TAG = "CallScreenRouter";
    /**
     * Request codes passed to startActivityForResult, so the hosting Activity can tell the
     * returning screens apart in onActivityResult.
     */
    public static final int REQUEST_FOR_TRANSFER = 232;
    public static final int REQUEST_FOR_ADD = 235;
    public static final int REQUEST_FOR_SWITCH = 236;
    public static final int REQUEST_FOR_CONFERENCE_ACTION = 121;

    private final CallContract.Presenter presenter;
    private final Context context;
    private ServiceConnection serviceConnection;
    private PowerManager.WakeLock mProximityWakeLock;
    private boolean isServiceConnected = false;
    /**
     * Starts as the PowerManager constant; the constructor may replace it by reflection, and any
     * failure there leaves this default.
     */
    private int proximityWakeLockFlag = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;

    public CallScreenRouter(CallContract.Presenter presenter) {
        this.presenter = presenter;
        this.context = presenter.getView().getContext();

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        try {
            Field f = PowerManager.class.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            proximityWakeLockFlag = f.getInt(null);
        } catch (Throwable ignored) {

        }

        // With no PowerManager the wake lock stays null.
        if (powerManager != null)
            mProximityWakeLock = powerManager.newWakeLock(proximityWakeLockFlag, "CallScreen");
    }

    @Override
    public boolean connectToService() {
        // The interactor must implement ServiceConnection or the cast throws; if it is null, this
        // method returns false without binding.
        serviceConnection = (ServiceConnection) presenter.getInteractor();//Inject Interactor as ServiceConnection..
        Utility.showLog(TAG, "connectToService -> ServiceConnection: " + serviceConnection);

        if (context != null && serviceConnection != null) {
            Intent serviceIntent = new Intent(context, SipService.class);
            // The wake lock is acquired before binding; this step needs the constructor to have
            // created the lock.
            if (!mProximityWakeLock.isHeld()) {
                mProximityWakeLock.acquire();
            }
            // The bind result is kept so that disconnectFromService unbinds only a connection that
            // really bound; unbinding an unbound connection throws.
            return isServiceConnected = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else
            return false;
    }

    @Override
    public void disconnectFromService() {
        try {
            // Released only when held, because releasing a lock that is not held throws.
            if (mProximityWakeLock != null && mProximityWakeLock.isHeld()) {
                mProximityWakeLock.release();
            }
            Utility.showLog(TAG, "disconnectFromService -> ServiceConnection: " + serviceConnection);

            if (isServiceConnected) {
                context.unbindService(serviceConnection);
                isServiceConnected = false;
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

    }

    @Override
    public void startAddNewCallActivityForTransfer() {
        Intent intent = new Intent(context, AddCallActivity.class);

        // startActivityForResult needs an Activity; with any other context no screen opens.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_FOR_TRANSFER);
        }
    }

    @Override
    public void startSwitchCallActivity() {
        Intent intent = new Intent(context, SwitchCallActivity.class);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_FOR_SWITCH);
        }
    }

    @Override
    public void startAddNewCallActivityForAddingNewCall() {
        Intent intent = new Intent(context, AddCallActivity.class);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_FOR_ADD);
        }
    }

    @Override
    public void startConferenceActivityForAction(ConferenceCall call) {
        Intent intent = new Intent(context, ConferenceDetailActivity.class);
        // Posted sticky so the conference screen can still receive the call after it starts and
        // registers.
        EventBus.getDefault().postSticky(call);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_FOR_CONFERENCE_ACTION);
        }
    }
}
