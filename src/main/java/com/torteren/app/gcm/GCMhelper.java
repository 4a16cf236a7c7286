/*
 * Keeps a push registration id in a private "gcm" preferences file, paired with the app's version
 * code, so that an id saved under a different build reads back as empty. storeRegistrationId
 * writes the id and the current version code together, and getRegistrationId returns the id only
 * when both are present and the stored version equals the running one. registerInBackground runs
 * backgroundTask on a new thread. A NotificationRegister callback can be attached, and the device
 * accounts can be scanned for an email-shaped name.
 */
package com.torteren.app.gcm;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Patterns;

import com.torteren.app.ErrorLogger;
import com.torteren.app.UI.activities.PhoneApplication;

import java.util.regex.Pattern;

public class GCMhelper {

    String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Taken from the application singleton when the object is built, and used for both the
     * preferences and the account lookups.
     */
    Context context = PhoneApplication.getInstance();
    public static final String EXTRA_MESSAGE = "message";
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private final static String TAG = "GCM";

    NotificationRegister notificationRegister;
    public GCMhelper(Context context)
    {

    }

    /**
     * Callback that takes a registration id; it is held in notificationRegister once passed to
     * setNotificationRegister.
     */
    public interface NotificationRegister
    {
        public abstract void initiateRegistration(String registrationId);

    }

    public void setNotificationRegister(NotificationRegister notificationRegister)
    {
        this.notificationRegister = notificationRegister;
    }

    /**
     * Both miss cases return an empty string rather than null, so callers should test isEmpty().
     */
    public String getRegistrationId() {
        final SharedPreferences prefs = getGCMPreferences();
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // An id stored under a different app version is not returned
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
                Integer.MIN_VALUE);
        // For example, an id stored at version 3 and read at version 4 yields an empty string.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    private SharedPreferences getGCMPreferences() {
        return (context).getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    /**
     * A NameNotFoundException is reported to ErrorLogger and then rethrown unchecked, so it
     * propagates through getRegistrationId and storeRegistrationId.
     */
    private static int getAppVersion(Context context) {
        try {
            Context appContext = PhoneApplication.getInstance();
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public void registerInBackground()
    {
        Log.i(TAG, "Registration started");
        // Each call starts a fresh thread and returns at once, and nothing joins it, so repeated
        // calls can run concurrently.
        new Thread(new Runnable() {
            @Override
            public void run() {
				        backgroundTask();
            }
        }).start();
    }

    void backgroundTask()
    {
    }

    public void storeRegistrationId(Context context, String regId) {
        Context appContext = PhoneApplication.getInstance();
        final SharedPreferences prefs = getGCMPreferences();
        int appVersion = getAppVersion(appContext);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit() writes both values synchronously, so a following getRegistrationId sees the id
        // and its version together.
        editor.commit();
    }

    private void sendRegistrationIdToBackend(String regId) {
    }

    public String getRegistrationFromServer()
    {
        return "";
    }

    /**
     * Returns the first account name, in AccountManager order, that matches
     * Patterns.EMAIL_ADDRESS, or null when there are no accounts or none match.
     */
    String getEmailAddress() {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                return possibleEmail;
            }
        }
        return null;
    }


}
