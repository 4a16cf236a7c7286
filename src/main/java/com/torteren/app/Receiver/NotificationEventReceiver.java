/*
 * Handles the callback action from a notification by opening the call screen with the destination
 * number already filled in, and then dismisses that notification.
 */
package com.torteren.app.Receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torteren.app.Extra.Constants;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;

public class NotificationEventReceiver extends BroadcastReceiver {
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        this.context = context;
        // Without a "notificationid" extra the default MISSED_NOTIFICATION_ID is used, so only a
        // notification posted with that id gets closed.
        int notificationId = intent.getIntExtra("notificationid", Constants.MISSED_NOTIFICATION_ID);
        // used to close the notification tray
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only "callback_action" is handled. For any other action no activity starts and the
        // notification is not cancelled.
        if("callback_action".equals(action)){
            String destinationNumber = intent.getStringExtra("destination_number");
            Intent callIntent = new Intent(context, NewCallScreenActivity.class);
            callIntent.putExtra("destination_number", destinationNumber);
            // A BroadcastReceiver context is not an activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
            // The notification is cancelled only after the call screen has been started.
            notificationManager.cancel(notificationId);
        }
    }
}
