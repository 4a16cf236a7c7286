/*
 * Builds and posts the app's notifications. These cover incoming messages, with a tone chosen from
 * the push payload, finished downloads, which open the file through a chooser, and the phone
 * service's ongoing notification. It also cancels notifications by id, creates a channel and
 * checks whether notifications are enabled. The shared instance holds no state; every method works
 * only from its arguments and system services.
 */
package com.torteren.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.Settings.PhoneSipService;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.push_models.ReceiveMessageModel;
import com.torteren.app.model.ContactTrimData;

import java.io.File;

import timber.log.Timber;

public class NotificationHelper {

    public static NotificationHelper instance;
    public static final String CHANNEL_ID = "notifychannel";
    public static final String CHANNEL_ID_MESSAGES_SENDING = "mmsSending";
    public static final String CHANNEL_ID_MESSAGES_SYNCHING = "mmsSynching";
    public static final String NOTIFICATION_CHANNEL_NAME = "MMS";
    public static final String NOTIFICATION_CHANNEL_NAME_SYNCH = "MMSSync";
    public static final int NOTIFICATION_ID_SYNCHING = 5;
    public static final int NOTIFICATION_ID = 2;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void createMessageNotification(Context context, PendingIntent pendingIntent,
                                          ReceiveMessageModel receiveMessageModel, int notificationId) {
        Uri alarmSound = null;

        // The title starts as the formatted sender number and may be replaced below by the alert
        // title or a contact name.
        String title = Utility.formatPhoneNumber(receiveMessageModel.getFrom());
        String number = receiveMessageModel.getFrom();

        ContactsProvider dataProvider = ContactsProvider.getInstance();
        ContactTrimData contactData = dataProvider.getContactDataUsingNumber(context, number);

        // The sound name is normalised by turning dashes into spaces and lowercasing it, then
        // matched by substring against bundled raw tones; the first match wins. For example,
        // "Good-Things-Happen" becomes "good things happen" and maps to R.raw.good_things_happen.
        if (Utils.isValidString(receiveMessageModel.getSound()) && !receiveMessageModel.getSound().contains("default")) {
            String rawSound = receiveMessageModel.getSound().replace("-", " ");
            rawSound = rawSound.toLowerCase();

            if (rawSound.contains("call ended tone")) {
                alarmSound = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext()
                        .getPackageName() + "/" + R.raw.call_ended_tone);
            } else if (rawSound.contains("definite")) {
                alarmSound = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext()
                        .getPackageName() + "/" + R.raw.definite);
            } else if (rawSound.contains("good things happen")) {
                alarmSound = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext()
                        .getPackageName() + "/" + R.raw.good_things_happen);
            } else if (rawSound.contains("hold on")) {
                alarmSound = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext()
                        .getPackageName() + "/" + R.raw.hold_on);
            } else if (rawSound.contains("message tone")) {
                alarmSound = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext()
                        .getPackageName() + "/" + R.raw.message_tone);
            } else if (rawSound.contains("new notification")) {
                alarmSound = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext()
                        .getPackageName() + "/" + R.raw.new_notification);
            }
        } else {
            // An empty sound, or one containing "default", uses the system default notification
            // tone.
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        // A sound name that matched none of the tones leaves null here, so it also falls back to
        // the default tone.
        if (alarmSound == null) {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // A title that is not a valid number is shown as it is. A numeric title is replaced by the
        // contact's name when a contact with a name is found; otherwise the formatted number
        // stays.
        if (!Utility.isNumberValid(receiveMessageModel.getAlert().getTitle())) {
            title = receiveMessageModel.getAlert().getTitle();
        } else {
            if (contactData != null && Utils.isValidString(contactData.getName())) {
                title = contactData.getName();
            }
        }
        String input = receiveMessageModel.getAlert().getSubtitle();
        // When previews are off (the default is on), the message text is hidden: the body becomes
        // "from <title>" and the title becomes a generic line.
        if (!SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW", true)) {
            input = "from " + title;
            title = "You received a message";
        }

        // Built with the channel id "notificationid". On Android O and later, the system shows it
        // only if a channel with that id exists; getChannelId can create one.
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context,
                "notificationid")
                .setSmallIcon(R.drawable.call)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(input))
                .setContentText(input);
        notifyBuilder.setPriority(Notification.PRIORITY_HIGH);
        notifyBuilder.setSound(alarmSound);
        // In milliseconds: wait 0, vibrate 400, pause 200, vibrate 400, pause 1000.
        notifyBuilder.setVibrate(new long[]{0, 400, 200, 400, 1000});
        notifyBuilder.setContentIntent(pendingIntent);
        notifyBuilder.setAutoCancel(true);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        Uri alarmSoundLocal = alarmSound;
        // The tone is also played directly. On Android O and later a builder's own sound is
        // ignored in favour of the channel's sound, so this still lets the chosen tone be heard.
        playNotificationSound(alarmSoundLocal);
        notificationManagerCompat.notify(notificationId, notifyBuilder.build());
    }

    /**
     * Any failure, such as getRingtone returning null for an unplayable URI, is reported and
     * swallowed, so the notification is still posted.
     */
    public static void playNotificationSound(Uri alarmSound) {
        try {
            Ringtone r = RingtoneManager.getRingtone(PhoneApplication.getInstance().getApplicationContext(), alarmSound);
            r.play();
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    /**
     * On Android O and later, creates the channel with default importance, red lights and
     * vibration. Calling it again with an existing id does not reset settings the user has
     * changed. It always returns the given id, so callers can pass it straight to a builder.
     */
    public String getChannelId(Context context, String CHANNEL_ID, Uri soundUri, String channelName) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    "My Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // In milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return CHANNEL_ID;
    }

    /**
     * remove notification
     */
    public static void removeNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns quietly if the notification service is unavailable.
        if (notificationManager == null) return;
        notificationManager.cancel(notificationId);
    }

    public void createNotificationDownloadedFile(Context context, File fileModel, String type) {

        Bitmap bm = BitmapFactoryInstrumentation.decodeResource(
                context.getResources(), R.drawable.download_complete);
        // Builds the chooser intent that is used when the notification is tapped.
        Intent intent = openFile(context, fileModel, type);
        String subtitle = "Download complete " + "\u2022" + " " + Utils.getFileSize(fileModel.length()).toUpperCase();
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context,
                "notificationid")
                .setLargeIcon(bm)
                .setSmallIcon(R.drawable.call)
                .setContentTitle(fileModel.getName())
                .setAutoCancel(true)
                .setPriority(0)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle))
                .setContentText(subtitle);
        if (intent != null) {
            // A request code taken from the current time keeps each download's PendingIntent
            // separate, so FLAG_CANCEL_CURRENT does not replace the intent of another download's
            // notification.
            PendingIntent contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_CANCEL_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);

            notifyBuilder.setContentIntent(contentIntent);
        }
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // A time-based id makes each download post its own notification. Two posted in the same
        // millisecond would share an id and replace each other.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), notifyBuilder.build());

    }

    public static Intent openFile(Context context, File fileModel, String type) {
        String name = fileModel.getName();
        final String fileExtensionType = name.substring(name.lastIndexOf(".") + 1);
        String defaultMimeType = type;
        if (defaultMimeType.contains("image")) {
            defaultMimeType = "image/*";
        } else if (defaultMimeType.contains("audio")) {
            defaultMimeType = "audio/*";
        } else if (defaultMimeType.contains("video")) {
            defaultMimeType = "video/*";
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", fileModel);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the app that the user picks read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, defaultMimeType);
        // The chooser is titled with the open_file_with string and lets the user pick which app
        // opens the file.
        Intent chooserIntent = Intent.createChooser(intent, context.getResources().getString(R.string.open_file_with));
        return chooserIntent;
    }

    /**
     * Posts the phone service's notification, or refreshes it in place. Tapping it opens
     * NewCallScreenActivity with "intenthandled" set to true.
     */
    public void updateNotification(Context context) {
        Timber.tag("BACKGROUND").d("NotificationHelper updateNotification");
        Intent notificationIntent = new Intent(context, NewCallScreenActivity.class);
        notificationIntent.putExtra("intenthandled", true);

        // Request code 0 with FLAG_IMMUTABLE returns the same PendingIntent on every call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        String channelId = "";
        // Below Android O channels do not exist, so the id stays empty there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = CHANNEL_ID;
        }
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context,
                channelId)
                .setSmallIcon(R.drawable.call)
                .setContentTitle(context.getString(R.string.PHONE_SERVICE_TITLE))
                .setContentText(context.getString(R.string.app_name));

        notifyBuilder.setContentIntent(pendingIntent);

        Log.d("testingggg","notifiaction----------- ---- Updateeeeinggg....");
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id SERVICE_FOREGROUND_NOTIFICATION_ID makes repeated calls update one
        // notification rather than stack new ones.
        notificationManager.notify(PhoneSipService.SERVICE_FOREGROUND_NOTIFICATION_ID, notifyBuilder.build());
    }

    /**
     * On Android O and later this is true only for a non-empty id whose channel exists and whose
     * importance is not NONE. Below O the id is ignored and the app-wide enabled setting is
     * returned.
     */
    public boolean isNotificationChannelEnabled(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager manager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);

                NotificationChannel channel = manager.getNotificationChannel(channelId);

                return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        } else {
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            return managerCompat.areNotificationsEnabled();
        }
        // Reached only on Android O and later when the channel id is empty.
        return false;
    }
}
