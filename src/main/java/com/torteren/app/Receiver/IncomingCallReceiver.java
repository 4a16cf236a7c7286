/*
 * Broadcast receiver whose onReceive does nothing on its own. Its private helper forwards a
 * non-empty action to IncomingCallService as enqueued work, and static fields hold phone call
 * details shared by every instance.
 */
package com.torteren.app.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torteren.app.services.IncomingCallService;

import java.util.Date;

public class IncomingCallReceiver extends BroadcastReceiver {

    public IncomingCallReceiver() {
        super();
    }

    private static boolean isIncoming;
    private static String savedNumber;

    private void handleSipService(Context context, String action) {
        // A null or empty action returns early, so no work is enqueued.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Intent callIntent = new Intent(context, IncomingCallService.class);
        callIntent.setAction(action);
        IncomingCallService.enqueueWork(context, callIntent);
    }

    /**
     * Starts as idle because no call state has been seen yet.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;

    private static Date callStartTime;

    public void onReceive(Context context, Intent intent) {

    }
}
