/*
 * Delivers intents to SipService, using startService when it already runs in the foreground and
 * startForegroundService otherwise. The method is synchronized on the class, so concurrent callers
 * go one at a time. Start failures are reported with the intent's action as context when it has
 * one.
 */
package com.torteren.app.helpers;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.torteren.app.ErrorLogger;
import com.torteren.app.sip.SipService;

import java.util.List;

public abstract class ServiceExecutor {
    public static final String TAG = "ServiceExecutor";
    /**
     * Method used to call Service.onStartCommand()
     */
    public synchronized static void executeSipServiceAction(Context context, Intent intent) {
        boolean isForegroundServiceRunning;
        // Whatever component the caller set is overwritten, so every intent goes to SipService.
        intent.setComponent(new ComponentName(context, SipService.class));

        try {
            isForegroundServiceRunning = isServiceRunningInForeground(context, SipService.class);
            if (isForegroundServiceRunning) {
                context.startService(intent);
            } else {
                ContextCompat.startForegroundService(context, intent);
            }
        } catch (Exception e) {

            // Null and empty actions both fall back to reporting without context.
            if (intent.getAction() != null && !intent.getAction().isEmpty()) {
                ErrorLogger.INSTANCE.reportCaughtException(e, intent.getAction());
            } else {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }
    }


    public static boolean isServiceRunningInForeground(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }
}
