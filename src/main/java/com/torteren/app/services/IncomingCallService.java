/*
 * Forwards call-related intents to PhoneSipService from a background job, re-targeting each intent
 * at that service. The intent is started in the foreground when the service is not already running
 * in the foreground. The stored action and intent are also read by a ServiceConnection, which,
 * once connected, casts the binder to PhoneSipService's LocalBinder, runs the matching service
 * method and then unbinds. onDestroy releases any binding that is still held.
 */
package com.torteren.app.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.torteren.app.ErrorLogger;
import com.torteren.app.UI.Settings.PhoneSipService;
import com.torteren.app.helpers.ServiceExecutor;

public class IncomingCallService extends JobIntentService {

    private static final int JOB_ID = 12121;
    private PhoneSipService mPhoneSipService;
    private boolean mBound = false;
    /**
     * The latest work intent and its action are kept in fields so that the connection callback can
     * see which request to run.
     */
    Intent intent;
    String action = "";

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, IncomingCallService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // The action is read before the component is replaced, and the same intent object is then
        // passed on to the SIP service.
        action = intent.getAction();
        intent.setComponent(new ComponentName(this, PhoneSipService.class));
        this.intent = intent;
        // A service already in the foreground only needs startService. Otherwise
        // startForegroundService is used, and any failure is reported instead of being thrown, so
        // the job still finishes.
        if (ServiceExecutor.isServiceRunningInForeground(this, PhoneSipService.class)) {
            startService(intent);
        } else {
            try {
                ContextCompat.startForegroundService(this, intent);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A connection still held when the job service is destroyed is released here, which avoids
        // a leaked binding.
        if (mBound) {
            unbindService(mServerConn);
            mBound = false;
        }
    }

    protected ServiceConnection mServerConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mBound = true;
            Logger.d("onServiceConnected");
            // The cast only works because PhoneSipService returns its LocalBinder from binding.
            PhoneSipService.LocalBinder serviceBinder = (PhoneSipService.LocalBinder) binder;
            mPhoneSipService = serviceBinder.getService();
            // Dispatch the pending action to the bound SIP service, then unbind
            switch (action) {

                case "incomingdisconnected":
                    if (intent != null) {
                        mPhoneSipService.disconnectIncomingCall(intent);
                    }
                    break;

                case "outgoingcall":
                    if (intent != null) {
                        mPhoneSipService.handleOutgoingCall(intent);
                    }
                    break;

                case "background":
                    if (intent != null) {
                        mPhoneSipService.backGroundHandling();
                    }
                    break;

                case "foreground":
                    if (intent != null) {
                        mPhoneSipService.foregroundHandling();
                    }
                    break;

                case "restart_action":
                    if (intent != null) {
                        // Logout and login run on a new thread because ServiceConnection callbacks
                        // arrive on the main thread.
                        new Thread(mPhoneSipService::logoutAndLoginUser).start();
                    }
                    break;

                case "end_service":
                    // The actions from here down do not need the intent, so they skip the null
                    // check.
                    mPhoneSipService.endAllCalls();
                    break;

                case "pause_calls_action":
                    mPhoneSipService.holdAllCalls();
                    break;

                case "resume_calls_action":
                    mPhoneSipService.resumeCalls();
                    break;

                case "login_action":
                    mPhoneSipService.loginWithCallCheck();
                    break;

                case "logout_action":
                    mPhoneSipService.logoutWithCallCheck();
                    break;

            }
            // Unbinding straight after dispatch means each connection runs exactly one action.
            if (mBound) {
                unbindService(mServerConn);
                mBound = false;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the flag keeps onDestroy from unbinding a connection that has already been
            // lost.
            mBound = false;
            Logger.d("onServiceDisconnected");
        }
    };

}
