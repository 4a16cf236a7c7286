package com.torteren.app.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Keeps the device awake from a push broadcast until GcmIntentService has handled it: onReceive
 * takes a wake lock and starts the service with the push, and the service hands the intent back
 * to completeWakefulIntent, which releases that lock.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_WAKE_LOCK_ID = "com.torteren.app.gcm.wakelockid";
    private static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<>();
    private static int nextId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent).setComponent(new ComponentName(context, GcmIntentService.class));
        synchronized (activeWakeLocks) {
            int id = nextId++;
            service.putExtra(EXTRA_WAKE_LOCK_ID, id);
            PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "torteren:gcm");
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(60 * 1000);
            activeWakeLocks.put(id, wakeLock);
        }
        context.startService(service);
    }

    /**
     * Releases the wake lock taken for this intent; false when it carries none (or it has gone).
     */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return false;
        }
        synchronized (activeWakeLocks) {
            PowerManager.WakeLock wakeLock = activeWakeLocks.get(id);
            if (wakeLock == null) {
                return false;
            }
            wakeLock.release();
            activeWakeLocks.remove(id);
            return true;
        }
    }
}
