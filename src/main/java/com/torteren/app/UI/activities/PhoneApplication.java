package com.torteren.app.UI.activities;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.R;
import com.torteren.app.model.TempIncomingCallRulesModel;
import com.torteren.app.utils.NetworkUtility;

/**
 * The application: serves itself as the app-wide Context from onCreate on, starts what nothing
 * else starts, and tells foreground from background for the screens' onPause / onResume hooks.
 */
public class PhoneApplication extends Application implements Configuration.Provider {

    /** How long after the last screen paused the app counts as being in the background. */
    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

    private static PhoneApplication instance;
    private static String numberForVerification;
    private static String numberOrEmail;
    /** The incoming-call rule being edited while its number is verified (CallTypeActivity); in memory only. */
    private static TempIncomingCallRulesModel tempIncomingCallRulesModel;

    public boolean wasInBackground;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable activityTransitionTask = () -> wasInBackground = true;

    public static PhoneApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        ErrorLogger.INSTANCE.initMonitoring(this);
        createNotificationChannel();
        // a network regained re-registers SIP or reconnects the calls up
        NetworkUtility.Companion.connectionChangeCallback(this);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Constants.NOTIFICATION_CHANNEL,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            // A pushed call is shown only while this channel is enabled (GcmIntentService).
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("Incoming call",
                    getString(R.string.incoming_call), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * WorkManager starts on demand from this (no library manifest, so no start-up provider, is
     * merged). The app runs in its package's process, which WorkManager schedules work in.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public void startActivityTransitionTimer() {
        handler.removeCallbacks(activityTransitionTask);
        handler.postDelayed(activityTransitionTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    public void stopActivityTransitionTimer() {
        handler.removeCallbacks(activityTransitionTask);
        wasInBackground = false;
    }

    public void appInForegroundEvent() {
        wasInBackground = false;
    }

    public static String getNumberForVerification() {
        return numberForVerification;
    }

    public static void setNumberForVerification(String number) {
        numberForVerification = number;
    }

    public static void setNumberOrEmail(String value) {
        numberOrEmail = value;
    }

    public static TempIncomingCallRulesModel getTempIncomingCallRulesModel() {
        return tempIncomingCallRulesModel;
    }

    public static void setTempIncomingCallRulesModel(TempIncomingCallRulesModel model) {
        tempIncomingCallRulesModel = model;
    }
}
