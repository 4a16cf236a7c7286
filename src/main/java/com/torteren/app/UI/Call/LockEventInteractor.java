/*
 * Stops the ringtone whenever the screen turns off. attach registers a receiver for screen-off
 * broadcasts that calls RingToneHelper, and detach unregisters it, so detach must follow a
 * matching attach.
 */
package com.torteren.app.UI.Call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torteren.app.helpers.RingToneHelper;

public class LockEventInteractor {

    private final Context context;

    private BroadcastReceiver mPowerKeyReceiver = null;

    public LockEventInteractor(final Context context) {
        this.context = context;
    }

    private void registerBroadcastReceiver() {
        // A new receiver is made on each attach; the field keeps it so detach can unregister the
        // same instance.
        mPowerKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    RingToneHelper.getInstance().stopRingtone();
                }
            }
        };

        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        context.
                registerReceiver(mPowerKeyReceiver, homeFilter);
    }

    private void unregisterReceiver() {
        // Unregisters the receiver from attach, then clears the field.
        context.unregisterReceiver(mPowerKeyReceiver);
        mPowerKeyReceiver = null;
    }

    public void attach() {
        registerBroadcastReceiver();
    }

    public void detach() {
        unregisterReceiver();
    }
}
