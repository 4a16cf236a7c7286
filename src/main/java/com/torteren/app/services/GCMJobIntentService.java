/*
 * Turns a GCMResponse push payload into user-facing work, dispatching on its notify_type: "1" is a
 * message, "2" a voicemail, "3" a fax and "4" an incoming call. Message pushes update stored
 * messages and broadcast locally to open chat screens. Voicemail and fax pushes build a
 * notification with the caller's circular contact photo and a chosen tone, but only when their
 * screen is not already showing. Call pushes forward an intent to the SIP service both directly
 * and through IncomingCallService.
 */
package com.torteren.app.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.orhanobut.logger.Logger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.UI.Messages.MessagingActivity;
import com.torteren.app.UI.Settings.PhoneSipService;
import com.torteren.app.UI.Voicemail.VoiceMailActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.gcm.GcmIntentService;
import com.torteren.app.helpers.MessagesHelper;
import com.torteren.app.mms.MMSFragment;
import com.torteren.app.model.GCMResponse;
import com.torteren.app.utils.BadgeCountHelper;
import com.torteren.app.utils.NotificationHelper;
import com.torteren.app.utils.Utils;

@Deprecated
public class GCMJobIntentService extends JobIntentService {

    private static final int JOB_ID = 757599;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GCMJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The intent must carry a "gcmresponse" extra, because the dispatch below reads its
        // notify_type straight away.
        GCMResponse gcmResponse = (GCMResponse) intent.getSerializableExtra("gcmresponse");
        processAndSendNotification(gcmResponse);
    }

    private void processAndSendNotification(GCMResponse gcmResponse) {

        String notify_type = gcmResponse.getNotify_type();
        // A notify_type outside "1" to "4" matches no case, so the push is dropped without any
        // effect.
        switch (notify_type) {
            case "1":
                extractMessage(gcmResponse);
                break;

            case "2":
                extractVoiceMail(gcmResponse);
                break;

            case "3":
                extractFax(gcmResponse);
                break;

            case "4":
                startCall(gcmResponse);
                break;

        }

    }

    private void extractMessage(GCMResponse gcmResponse) {
        String from_did = gcmResponse.getFrom_did();
        getRoundedBitmap(from_did);
        Intent intentMsgActivity = new Intent(this, MessagingActivity.class);
        intentMsgActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The updatechat value of 2 and the USER_ID set to the sender's number tell
        // MessagingActivity which conversation to refresh when it is opened from this intent.
        intentMsgActivity.putExtra("updatechat", 2);
        intentMsgActivity.putExtra("USER_ID", gcmResponse.getFrom_did());
        BadgeCountHelper.refreshBadgeCount(getApplicationContext(), gcmResponse.getBadge());

        // A null uid is passed on as an empty string, so the helper always receives a non-null id.
        new MessagesHelper(this).updateMessages(from_did, gcmResponse.getUid() == null ? "" : gcmResponse.getUid());

        // When the chat screen is not active, only an active MMS fragment is notified, and the
        // pushed uid goes with it as OLD_ID. When the chat screen is active, it gets the same
        // action without that extra.
        if (!MessagingActivity.isActivityActive) {
            PendingIntent.getActivity(this, 0, intentMsgActivity, PendingIntent.FLAG_IMMUTABLE);
            if (MMSFragment.isFragmentActive()) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("phone.app.message").putExtra("OLD_ID", gcmResponse.getUid() != null ? gcmResponse.getUid() : ""));
            }
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("phone.app.message"));
        }
    }

    private void extractFax(GCMResponse gcmResponse) {
        var bitmap = getRoundedBitmap(gcmResponse.getFrom_did());
        Intent intentFaxActivity = new Intent(this, FaxActivity.class);
        intentFaxActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The notification is skipped while the fax screen is visible, because the user is already
        // looking at faxes.
        if (!FaxActivity.isActivityActive) {
            int notifyId = Constants.FAX_NOTIFICATION_ID;
            String faxNotifyString = gcmResponse.getAlert();
            String fromNumber = gcmResponse.getFrom();
            // The raw "from" field is preferred, and the sender DID is the fallback when that
            // field is null or empty.
            if (fromNumber == null || fromNumber.length() == 0) {
                fromNumber = gcmResponse.getFrom_did();
            }
            // With previews turned off, the title and body are swapped to hide the content. For
            // example, alert "New fax" from "100" gives title "100" and body "New fax" with
            // previews on, but title "You received a Fax" and body "from 100" with previews off.
            if (!SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW")) {
                faxNotifyString = "from " + fromNumber;
                fromNumber = "You received a Fax";
            }
            PendingIntent pendingNotifyIntent = PendingIntent.getActivity(this, 0, intentFaxActivity, PendingIntent.FLAG_IMMUTABLE);
            sendNotification(fromNumber, faxNotifyString, pendingNotifyIntent, bitmap, notifyId, gcmResponse.getSound());
        }

    }

    private void extractVoiceMail(GCMResponse gcmResponse) {
        var bitmap = getRoundedBitmap(gcmResponse.getFrom_did());
        Intent notificationIntent = new Intent(getApplicationContext(), ContactsActivity.class);
        // Tapping opens ContactsActivity on its voicemail navigation tab instead of opening
        // VoiceMailActivity directly.
        notificationIntent.putExtra("startup_tab", R.id.nav_voice);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The badge count is refreshed even when the voicemail screen is active and no
        // notification is shown.
        BadgeCountHelper.refreshBadgeCount(getApplicationContext(), gcmResponse.getBadge());

        if (!VoiceMailActivity.isActivityActive) {
            int notifyId = Constants.VM_NOTIFICATION_ID;
            String voiceNotifyString = gcmResponse.getAlert();
            String fromNumber = gcmResponse.getFrom();
            if (fromNumber == null || fromNumber.length() == 0) {
                fromNumber = gcmResponse.getFrom_did();
            }
            // Settings Check here for showing Notification Preview
            if (!SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW")) {
                voiceNotifyString = "from " + fromNumber;
                fromNumber = "You received a Voicemail";
            }
            PendingIntent pendingNotifyIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            sendNotification(fromNumber, voiceNotifyString, pendingNotifyIntent, bitmap, notifyId, gcmResponse.getSound());
        }
    }


    private void startCall(GCMResponse gcmResponse) {

        // Call pushes are ignored completely unless VoIP is enabled in preferences.
        if (!SharedPreferenceData.isVoipEnabled())
            return;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Logger.d(gcmResponse.toString());
        Intent intent = new Intent(this, PhoneSipService.class);
        intent.putExtra("serviceforeground", true);
        // A call that was canceled or answered elsewhere becomes an "incomingdisconnected" action.
        // Any other status becomes "incoming_action". These are the action strings
        // IncomingCallService switches on.
        if ("canceled".equalsIgnoreCase(gcmResponse.getStatus())
                || "answered".equalsIgnoreCase(gcmResponse.getStatus())) {
            intent.setAction("incomingdisconnected");
        } else {
            intent.setAction("incoming_action");
        }
        intent.putExtra("incoming_number", gcmResponse.getFrom());
        intent.putExtra("incoming_server", gcmResponse.getServer());
        intent.putExtra("incoming_slot", gcmResponse.getSlot());
        intent.putExtra("linkeduid", gcmResponse.getLinked_uuid());

        Log.e(GcmIntentService.TAG, "startCall: " + gcmResponse.getServer());
        // The same intent goes straight to PhoneSipService here and is also queued to
        // IncomingCallService, which re-targets it to the SIP service and starts that service in
        // the foreground when needed.
        startService(intent);

        IncomingCallService.enqueueWork(this, intent);

    }

    private Bitmap getRoundedBitmap(String number) {
        var contact = ContactsProvider.getInstance().getContactDataUsingNumber(getApplicationContext(), number);
        String uri = contact != null ? contact.getImageUrl() : null;
        Bitmap bitmap;
        if (contact != null && Utility.validateString(uri)) {
            var path = uri.replace("file1://", "");
            bitmap = Utility.getBitmapFromPath(path);
        } else {
            bitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.call);
        }
        if (bitmap != null) {
            bitmap = Utility.getCircularBitmap(bitmap);
        }
        return bitmap;
    }

    private void sendNotification(String title, String msg, PendingIntent contentIntent, Bitmap bitmap, int id, String customToneURL) {
        String channelID = "notifychannel";
        String notificationName = "My Notifications";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String customizedNotificationttoneApiResponse = customToneURL;
        // A tone name is honoured only if it is a valid string without "default". It is normalised
        // by turning hyphens into spaces and lowercasing, so "Message-Tone" becomes "message tone"
        // and takes the fifth branch. A name that matches no branch keeps the system default
        // notification sound.
        if (Utils.isValidString(customizedNotificationttoneApiResponse) && !customizedNotificationttoneApiResponse.contains("default")) {
            customizedNotificationttoneApiResponse = customizedNotificationttoneApiResponse.replace("-", " ").toLowerCase();
            if (customizedNotificationttoneApiResponse.contains("call ended tone")) {
                // Each recognised name maps to a fixed numeric android.resource URI inside this
                // app's package.
                toneUri = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/2131820544");
            } else if (customizedNotificationttoneApiResponse.contains("definite")) {
                toneUri = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/2131820545");
            } else if (customizedNotificationttoneApiResponse.contains("good things happen")) {
                toneUri = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/2131820546");
            } else if (customizedNotificationttoneApiResponse.contains("hold on")) {
                toneUri = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/2131820547");
            } else if (customizedNotificationttoneApiResponse.contains("message tone")) {
                toneUri = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/2131820548");
            } else if (customizedNotificationttoneApiResponse.contains("new notification")) {
                toneUri = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/2131820549");
            }
        }
        // The helper sets up the notification channel with the chosen tone before the notification
        // is posted.
        NotificationHelper.getInstance().getChannelId(this, channelID, toneUri, notificationName);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "notificationid")
                .setSmallIcon(R.drawable.call)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg);
        mBuilder.setSound(toneUri);
        // Android reads this array as alternating wait and vibrate times in milliseconds: start at
        // once, vibrate 400, pause 200, vibrate 400, then a final 1000 entry.
        mBuilder.setVibrate(new long[]{0, 400, 200, 400, 1000});
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);

        // Each type passes its own constant id, so a new fax or voicemail notification replaces
        // the previous one of that type instead of stacking.
        notificationManager.notify(id, mBuilder.build());
    }

    private String extractNumber(GCMResponse gcmResponse) {
        return null;
    }
}
