/*
 * Starts PhoneSipService for every broadcast delivered to this receiver. The intent's action is
 * never checked.
 */
package com.torteren.app.UI.Settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootStrapHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicit intent naming the service class directly.
        Intent startServiceIntent = new Intent(context, PhoneSipService.class);
        context.startService(startServiceIntent);
    }

}
