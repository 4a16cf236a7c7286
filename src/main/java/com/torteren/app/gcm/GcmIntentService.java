/*
 * Receives Firebase data pushes and turns them into app actions: message-history updates, incoming
 * or missed call handling, and fax and voicemail notifications. onMessageReceived extracts the
 * JSON payload, unwraps it with validate, and routes it by kind. Payloads containing "push_action"
 * go to processAndSendMessagePushNotification, which updates MMSHistoryRepository. All others are
 * parsed into GCMResponse and dispatched by notify type to startCall, extractVoiceMail or
 * extractFax. Those build intents and notifications through sendNotification or hand calls to
 * SipServiceCommand. The one piece of mutable state carried between pushes is previousLinkedUUID,
 * which drops a repeated incoming-call push.
 */
package com.torteren.app.gcm;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaDrm;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallContract;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.UI.Voicemail.VoiceMailActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.enums.MessagesPushActionTypes;
import com.torteren.app.mms.mappers.ItemsModelMapper;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mvvm.repositories.MMSHistoryRepository;
import com.torteren.app.mms.push_models.DeleteConversationModel;
import com.torteren.app.mms.push_models.DeleteMessageModel;
import com.torteren.app.mms.push_models.DeliveryReportModel;
import com.torteren.app.mms.push_models.ReceiveMessageModel;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.AllDataResponse;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.model.GCMResponse;
import com.torteren.app.model.MessageEvent;
import com.torteren.app.sip.NotificationCreator;
import com.torteren.app.sip.SipAccount;
import com.torteren.app.sip.SipService;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.BadgeCountHelper;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.NotificationHelper;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.interfaces.ICall;

import timber.log.Timber;

public class GcmIntentService extends com.torteren.app.fcm.FirebaseInstanceService {

    /**
     * Tag for the Timber and Utility log lines written by this service.
     */
    public static final String TAG = "GcmIntentService";
    public static final int NOTIFICATION_ID = 1;
    public static final int ACTION_ID = 2;
    public static final String GCM_RESPONSE = "gcmresponse";
    /**
     * Notify-type codes compared against GCMResponse.getNotify_type() in
     * processAndSendNotification; only VOICE_MAIL, FAX and INCOMING_CALL have a case there, so the
     * other codes lead to no action.
     */
    public static final String MESSAGE = "1";
    public static final String VOICE_MAIL = "2";
    public static final String FAX = "3";
    public static final String INCOMING_CALL = "4";
    public static final String PUSH_FOR_CONTACT = "5";

    public static final String MESSAGE_CONVERSATON = "phone.app.conversation";
    public static final String MESSAGE_FILTER = "phone.app.message";
    /**
     * Keys under which the real push JSON may be nested; validate returns the string stored under
     * whichever one is present.
     */
    public static final String APNS_VOIP = "APNS_VOIP";
    public static final String APNS_VOIP_SANDBOX = "APNS_VOIP_SANDBOX";

    /**
     * Linked UUID of the last unstatused incoming-call push, kept on this service instance so an
     * identical follow-up push can be skipped; starts empty so the first call always passes.
     */
    private String previousLinkedUUID = "";
    private final Gson gson = new Gson();
   SimpleDateFormat jsonDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Pins the JSON and SQL date formats to UTC; simpleDateFormat is left in the device's default
     * zone.
     */
    public GcmIntentService() {
        TimeZone tz = TimeZone.getTimeZone("Etc/UTC");
        jsonDateFormat.setTimeZone(tz);
        sqlDateFormat.setTimeZone(tz);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Ends immediately when no "token" is stored in shared preferences, so pushes are ignored
        // until that value has been saved.
        super.onMessageReceived(remoteMessage);
        String token = SharedPreferenceData.getInSharedPreference("token", "");
        if (token.isEmpty())
            return;
        Map<String, String> data = remoteMessage.getData();
        Timber.tag(TAG).d(data.toString());
        if (remoteMessage.getData().size() > 0) {
            // there are data in the push
            String dataFromPush = "";
            String allDataFromPush = "";
            // "data" takes priority over "default"; if neither key exists, dataFromPush stays
            // empty and the push is dropped below.
            if (data.containsKey("data")) {
                dataFromPush = data.get("data");
            }
            else if (data.containsKey("default")) {
                dataFromPush = data.get("default");
            }
            if (data.containsKey("all_data")) {
                allDataFromPush = data.get("all_data");
            }
            if (dataFromPush.isEmpty())
                return;
            try {
                // Unwrapping must happen before the "push_action" check, because that check and
                // the Gson parse must see the inner JSON rather than the wrapper object.
                dataFromPush = validate(dataFromPush);

                if (dataFromPush.contains("push_action")) {
                    processAndSendMessagePushNotification(dataFromPush);
                    return;
                }

                GCMResponse gcmResponse = gson.fromJson(dataFromPush, GCMResponse.class);
                // all_data may be absent, leaving an empty string; Gson then yields null, which
                // extractFax tolerates by checking allDataResponse for null.
                AllDataResponse allDataResponse = gson.fromJson(allDataFromPush, AllDataResponse.class);
                if (gcmResponse != null && Utils.isValidString(gcmResponse.getAlert())) {
                    // Duplicate suppression applies only to "Incoming call" alerts without a
                    // status. Example: UUID "a" arrives, is stored, and the call goes through. A
                    // second "a" matches, resets the field to "" and is skipped. A third "a" would
                    // then pass again, because the field no longer holds "a".
                    if (gcmResponse.getAlert().equals("Incoming call")) {
                        if (!Utils.isValidString(gcmResponse.getStatus())) {
                            if (previousLinkedUUID.equals(gcmResponse.getLinked_uuid())) {
                                previousLinkedUUID = "";
                                return;//skip same incoming call request as previous one
                            } else {
                                previousLinkedUUID = gcmResponse.getLinked_uuid();
                            }
                        }
                    }
                }
                // Every non-skipped push ends here. A null gcmResponse or a null notify type
                // throws inside the switch, and the catch below reports it.
                processAndSendNotification(gcmResponse, allDataResponse);

            } catch (Exception e) {
                // Any parse or dispatch failure, including an unknown push_action value, is
                // reported here and the push is otherwise dropped.
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }
    }

    private String validate(String dataFromPush) {
        //the actual push may be wrapped under an APNS_VOIP or APNS_VOIP_SANDBOX key; unwrap it here
        try {
            // Non-JSON input throws JSONException, which is reported; the original string is then
            // returned unchanged.
            JSONObject jsonObject = new JSONObject(dataFromPush);
            if (jsonObject.has(APNS_VOIP)) {
                return jsonObject.getString(APNS_VOIP);
            } else if (jsonObject.has(APNS_VOIP_SANDBOX)) {
                return jsonObject.getString(APNS_VOIP_SANDBOX);
            }
        } catch (JSONException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return dataFromPush;
    }

    /**
     * Intent-based entry point: parses the "data" extra as a GCMResponse and dispatches it with no
     * all_data, so fax delivery events are not posted from this path.
     */
    protected void onHandleIntent(Intent intentm) {
        Bundle extras = intentm.getExtras();
        if (extras.isEmpty())
            return;

        if (extras.get("data") != null) {
            String gcmAction = extras.get("data").toString();

            try {
                //parse response
                GCMResponse gcmResponse = gson.fromJson(gcmAction, GCMResponse.class);
                processAndSendNotification(gcmResponse, null);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
            // Releases the wake lock held for this intent, whether or not parsing succeeded.
            GcmBroadcastReceiver.completeWakefulIntent(intentm);
        }
    }

    private void processAndSendMessagePushNotification(String message) {

        // Pulls the action value out of the raw text without parsing JSON. For
        // {"push_action":"receive_message","notify_type":"1"}, splitting on "push_action" leaves
        // ":"receive_message",...; splitting that on ':' or ',' gives index 1 = "receive_message"
        // in quotes; removing quotes and upper-casing yields RECEIVE_MESSAGE.
        String pushActionType = message.split("push_action")[1].split(":|,")[1].replace("\"", "");
        // valueOf throws IllegalArgumentException for a name not in MessagesPushActionTypes;
        // onMessageReceived catches and reports it.
        MessagesPushActionTypes actionType = MessagesPushActionTypes.valueOf(pushActionType.toUpperCase());

        switch (actionType) {

            // Each case parses the whole message into its own model and acts only when notifyType
            // is "1"; any other notifyType leaves the history untouched.
            case RECEIVE_MESSAGE:
                ReceiveMessageModel receiveMessageModel = gson.fromJson(message, ReceiveMessageModel.class);
                if (receiveMessageModel.getNotifyType().equals("1")) {
                    // The existence check runs before the insert, so the flag reflects whether the
                    // message was already stored. The repository receives it, and it also keeps a
                    // duplicate delivery from raising a second notification.
                    boolean isExisting = MMSDatabase.getInstance(PhoneApplication.getInstance().getApplicationContext()).getMMSHistoryDao().isMessageIdExist(receiveMessageModel.getMessageId());
                    MMSHistoryRepository.getInstance().insertItemsModelFromPushNotification(ItemsModelMapper.mapReceiveMessageModelToItemsModel(receiveMessageModel), isExisting);
                    if (!isExisting && SharedPreferenceData.getBooleanPreference("SHOW_SMS_NOTIFICATION", true)) {
                        showMessagesNotification(receiveMessageModel);
                    }
                }
                break;

            case DELIVERY_REPORT:
                DeliveryReportModel deliveryReportModel = gson.fromJson(message, DeliveryReportModel.class);
                if (deliveryReportModel.getNotifyType().equals("1")) {
                    MMSHistoryRepository.getInstance().insertOrUpdateItemsModelFromPushNotification(ItemsModelMapper.mapDeliveryReportModelToItemsModel(deliveryReportModel));
                }
                break;
            case DELETE_MESSAGE:
                DeleteMessageModel deleteMessageModel = gson.fromJson(message, DeleteMessageModel.class);
                if (deleteMessageModel.getNotifyType().equals("1")) {
                    MMSHistoryRepository.getInstance().deleteMessagesFromPushNotification(deleteMessageModel);
                }
                break;

            case DELETE_CONVERSATION:
                DeleteConversationModel deleteConversationModel = gson.fromJson(message, DeleteConversationModel.class);
                if (deleteConversationModel.getNotifyType().equals("1")) {
                    MMSHistoryRepository.getInstance().deleteConversationAndRelatedMessagesFromPushNotification(deleteConversationModel);
                }
                break;
        }
    }

    private void processAndSendNotification(GCMResponse gcmResponse, AllDataResponse allDataResponse) {

        switch (gcmResponse.getNotify_type()) {

            // Incoming calls are ignored entirely while the do-not-disturb preference is set.
            case INCOMING_CALL:
                if (!SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false))
                    startCall(gcmResponse);
                break;
            case VOICE_MAIL:
                extractVoiceMail(gcmResponse);
                break;
            case FAX:
                extractFax(gcmResponse, allDataResponse);
                break;
        }

    }

    private void startCall(GCMResponse gcmResponse) {

        // Call pushes are acted on only when VoIP is enabled in preferences.
        if (!SharedPreferenceData.isVoipEnabled())
            return;

        Utility.showLog(TAG, "startCall: From: " + gcmResponse.getFrom() + " Server: " + gcmResponse.getServer() + " Slot: " + gcmResponse.getSlot() + " LinkedUUID: " + gcmResponse.getLinked_uuid());
        // Read before createIncomingCallNotification runs below, so it reflects the call-screen
        // state as it was before this push was handled.
        CallContract.Presenter.CallScreenState singleOrMultipleIncomingCallState = NotificationCreator.INSTANCE.getSingleOrMultipleIncomingCallState();
        SipAccount acc = getSipAccount();

        // Stays null when no active SIP account matches the stored account id, which the branches
        // below treat the same as having no active incoming call.
        ICall call = null;
        if (acc != null)
            call = acc.getActiveIncomingCall();

        if(gcmResponse.getStatus()!=null&&gcmResponse.getStatus().equals("canceled")) {

            // True when there is no active incoming call, when it has no linked UUID, or when its
            // linked UUID equals the pushed one; false only when a different call is ringing.
            boolean isStatusCallActive =  call == null ? true : (call.getLinkedUUID() == null ? true :( call.getLinkedUUID().equals(gcmResponse.getLinked_uuid())));
            SipServiceCommand.showMissedCallNotification(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), gcmResponse.getFrom(), gcmResponse.getServer(), gcmResponse.getSlot(), gcmResponse.getLinked_uuid(),gcmResponse.getStatus(),isStatusCallActive);
        }
        else if(gcmResponse.getStatus() != null && gcmResponse.getStatus().equals("answered")){
            // Any status other than "canceled" or "answered" falls through all three branches and
            // does nothing.
            SipServiceCommand.manageAnsweredIncomingCall(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), gcmResponse.getFrom(), gcmResponse.getServer(), gcmResponse.getSlot(), gcmResponse.getLinked_uuid(),gcmResponse.getStatus());
        }
        else if(gcmResponse.getStatus() == null && (call==null) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU||(PermissionsHelper.INSTANCE.checkPermission(this,Manifest.permission.POST_NOTIFICATIONS)&&NotificationHelper.getInstance().isNotificationChannelEnabled(this,"Incoming call")))) {

            SipServiceCommand.createIncomingCallNotification(this, SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), gcmResponse.getFrom(), gcmResponse.getServer(), gcmResponse.getSlot(), gcmResponse.getLinked_uuid());
            // For a second or further simultaneous call on a locked screen, the call screen is
            // also driven directly through notifyIncomingCall, in addition to the notification
            // just created.
            if (singleOrMultipleIncomingCallState == CallContract.Presenter.CallScreenState.INCOMING_DOUBLE_CALL || singleOrMultipleIncomingCallState == CallContract.Presenter.CallScreenState.INCOMING_MULTIPLE_CALL) {

                KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                if (myKM.isKeyguardLocked()) {
                    Utility.showLog(TAG, "myKM.isKeyguardLocked()  -> " + myKM.isKeyguardLocked());

                    IncomingCall call1 = Utils.createIncomingCallObject(this, gcmResponse.getFrom(), gcmResponse.getServer(), gcmResponse.getSlot(), gcmResponse.getLinked_uuid());
                    notifyIncomingCall(call1);

                }
            }
        }
    }

    private void showMessagesNotification(ReceiveMessageModel receiveMessageModel) {

        String phoneNumber = receiveMessageModel.getFrom();

        Intent intent = new Intent(this, MMSHistoryOrCreateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("compose from", 3);
        intent.putExtra("CONVERSATION_ID", receiveMessageModel.getConversationId());
        intent.putExtra("CONTACT_NUMBER", receiveMessageModel.getFrom());
        intent.putExtra("CONTACT_NAME", "");
        intent.putExtra("USER_ID", receiveMessageModel.getFrom());


        // The badge is refreshed from the pushed count even when the notification itself is
        // suppressed below.
        BadgeCountHelper.refreshBadgeCount(getApplicationContext(), (int) receiveMessageModel.getBadge());

        // No notification is posted while the messaging screen is showing, since the user is
        // already viewing messages.
        if (!MMSHistoryOrCreateActivity.isMessagingActivityActive) {
            createMessageNotification(intent, receiveMessageModel);
        }
    }

    private void createMessageNotification(Intent intent, ReceiveMessageModel receiveMessageModel) {
        // Each kind uses its own request code (MESSAGE_REQUEST_CODE, FAX_REQUEST_CODE,
        // VOICEMAIL_REQUEST_CODE). With FLAG_UPDATE_CURRENT a later push of the same kind
        // overwrites the extras of the earlier PendingIntent. FLAG_IMMUTABLE is required when
        // targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Constants.MESSAGE_REQUEST_CODE
                , intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.getInstance().createMessageNotification(this, pendingIntent, receiveMessageModel, Constants.SMS_NOTIFICATION_ID);

    }

    private void extractFax(GCMResponse gcmResponse, AllDataResponse allDataResponse) {

        // Looks up the sender's avatar synchronously on the calling thread before any branching,
        // so the lookup runs even when the method returns early.
        Bitmap roundedBitmap = getRoundedBitmap(gcmResponse.getFrom_did());
        Intent intent = new Intent(this, FaxActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);


        // Delivery information is forwarded on the EventBus with the two flags reversed depending
        // on whether FaxActivity is currently showing; this happens even when no notification
        // follows.
        if (allDataResponse != null && allDataResponse.getDelivery_message() != null) {
            if (!FaxActivity.isActivityActive) {
                EventBus.getDefault().post(new MessageEvent(false, true, allDataResponse));
            } else {
                EventBus.getDefault().post(new MessageEvent(true, false, allDataResponse));
            }
        }

        // A push without a valid uid produces no notification, only the delivery event above.
        if (!Utils.isValidString(gcmResponse.getUid()))
            return;

        if (!FaxActivity.isActivityActive) {

            PendingIntent pendingIntent = PendingIntent.getActivity(this, Constants.FAX_REQUEST_CODE
                    , intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The contact lookup runs in doInBackground and the notification is posted in
            // onPostExecute, so contactData is filled in before it is read.
            new AsyncTaskCoroutine<Void, Void>(){

                ContactTrimData contactData = null;

                @Override
                public Void doInBackground(Void... params) {
                    try {
                        contactData = ContactsProvider.getInstance().getContactDataUsingNumber(GcmIntentService.this, gcmResponse.getFrom_did());
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aBoolean) {
                    // contactNumber actually holds the contact's display name; when it is empty,
                    // the raw from_did number is shown instead, after formatting.
                    String contactNumber = contactData != null ? contactData.getName() : null;
                    String alert = gcmResponse.getAlert() != null ? gcmResponse.getAlert().replace("SNS - ", "") : "";
                    String from = Utility.formatPhoneNumber(contactNumber == null ||contactNumber.length() == 0 ? gcmResponse.getFrom_did() : contactNumber);
                    // With previews disabled, the pushed alert text is hidden: for a sender "Ann",
                    // the title becomes "You received a Fax" and the body becomes "from Ann".
                    if (!SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW")) {
                        alert = "from " + from;
                        from = "You received a Fax";
                    }
                    sendNotification(from, alert, pendingIntent, roundedBitmap, Constants.FAX_NOTIFICATION_ID, gcmResponse.getSound());
                }
            }.execute();

        }
    }

    private void extractVoiceMail(GCMResponse gcmResponse) {

        Bitmap roundedBitmap = getRoundedBitmap(gcmResponse.getFrom_did());
        Intent intent = new Intent(getApplicationContext(), ContactsActivity.class);
        // Opens ContactsActivity directly on the voicemail tab; NO_HISTORY keeps that launch out
        // of the back stack.
        intent.putExtra("startup_tab", R.id.nav_voice);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        BadgeCountHelper.refreshBadgeCount(getApplicationContext(), gcmResponse.getBadge());

        if (!VoiceMailActivity.isActivityActive) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, Constants.VOICEMAIL_REQUEST_CODE
                    , intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            String from = gcmResponse.getFrom();
            String alert = gcmResponse.getAlert();
            // Falls back to from_did when the pushed caller name is null or empty, then formats
            // the chosen value.
            from = Utility.formatPhoneNumber(from == null || from.length() == 0 ? gcmResponse.getFrom_did() : from);
            if (!SharedPreferenceData.getBooleanPreference("SHOW_NOTIFICATION_PREVIEW")) {
                alert = "from " + from;
                from = "You received a Voicemail";
            }
            sendNotification(from, alert, pendingIntent, roundedBitmap, Constants.VM_NOTIFICATION_ID, gcmResponse.getSound());
        }
    }

    /**
     * Returns the contact's circular photo, or the circular call drawable when there is no contact
     * or no valid image path. It returns null only when decoding yields no bitmap.
     */
    private Bitmap getRoundedBitmap(String fromNumber) {

        ContactTrimData contactData = ContactsProvider.getInstance().getContactDataUsingNumber(getApplicationContext(), fromNumber);
        Bitmap bitmap = null;
        if (contactData != null) {
            String imagePath = contactData.getImageUrl();
            if (Utility.validateString(imagePath)) {
                imagePath = imagePath.replace("file1://", "");
                bitmap = Utility.getBitmapFromPath(imagePath);
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.call);
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.call);
        }
        if (bitmap != null) {
            bitmap = Utility.getCircularBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * The first argument is used as the title and the second as the body text, so callers pass
     * their sender line first.
     */
    private void sendNotification(String alert, String from, PendingIntent pendingIntent, Bitmap bitmap, int notify_id, String sound) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri sound_URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A null or invalid sound, or one containing "default", keeps the system notification
        // tone; a name that matches none of the bundled tones also keeps it.
        if (Utils.isValidString(sound)) {
            if (!sound.contains("default")) {
                // Normalises the pushed name before matching. For example, "Good-Things-Happen"
                // becomes "good things happen" and selects R.raw.good_things_happen.
                sound = sound.replace("-", " ").toLowerCase();
                if (sound.contains("call ended tone"))
                    sound_URI = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/" + R.raw.call_ended_tone);
                else if (sound.contains("definite")) {
                    sound_URI = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/" + R.raw.definite);
                } else if (sound.contains("good things happen")) {
                    sound_URI = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/" + R.raw.good_things_happen);
                } else if (sound.contains("hold on")) {
                    sound_URI = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/" + R.raw.hold_on);
                } else if (sound.contains("message tone")) {
                    sound_URI = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/" + R.raw.message_tone);
                } else if (sound.contains("new notification")) {
                    sound_URI = Uri.parse("android.resource://" + PhoneApplication.getInstance().getApplicationContext().getPackageName() + "/" + R.raw.new_notification);
                }
            }
        }

        // Posts on channel "notificationid" using the contact bitmap as the large icon;
        // BigTextStyle lets a long body expand.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "notificationid")
                        .setSmallIcon(R.drawable.call)
                        .setLargeIcon(bitmap)
                        .setContentTitle(alert)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(from))
                        .setContentText(from);

        mBuilder.setSound(sound_URI);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        // Reusing the same id, such as FAX_NOTIFICATION_ID, replaces the previous notification of
        // that kind rather than stacking a new one.
        notificationManager.notify(notify_id, mBuilder.build());
    }

    /**
     * Returns the active SIP account registered under the stored SIP_ACCOUNT_ID, or null when that
     * id is not currently active.
     */
    public SipAccount getSipAccount() {

        String sipId = SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID");
        Map<String, SipAccount> activeAccounts = SipService.getActiveSipAccounts();

        return activeAccounts.get(sipId);
    }

    /**
     * For multiple incoming calls
     */
    public void notifyIncomingCall(IncomingCall incomingCall) {
        // Repeats the do-not-disturb check so callers other than startCall are also filtered.
        if (!SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false))
            updateScreenForIncomingCall(incomingCall);
    }

    private void updateScreenForIncomingCall(ICall call) {
        // When the call screen is not running, the call is posted as a sticky event before the
        // activity starts, so the activity can receive it once it subscribes. A running screen is
        // told about the extra call through BusProvider instead.
        if (!NewCallScreenActivity.isActivityRunning) {
            Intent intent = new Intent(this, NewCallScreenActivity.class);
            intent.putExtra("call_type", true);
            intent.putExtra("IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS", false);
            // NEW_TASK is needed because the activity is started from a service rather than from
            // an activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The cast succeeds here because notifyIncomingCall is the only caller and always
            // passes an IncomingCall.
            IncomingCall call1 = (IncomingCall) call;
            EventBus.getDefault().postSticky(call1);
            startActivity(intent);
        } else {
            BusProvider.getInstance().send(new CallEvents.NewCall(call));
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Derives a device identifier from the MediaDrm unique-id property, or returns null if the DRM
     * scheme is unavailable or the read fails.
     */
    public static String getDeviceIdGCM() {
        UUID WIDEVINE_UUID = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);

        MediaDrm wvDrm = null;
        try {
            wvDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] widevineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            // Base64 output may contain '+', '/', '=' and a trailing newline; removing every
            // non-alphanumeric character leaves an id made only of letters and digits.
            String deviceId = Base64.encodeToString(widevineId, Base64.DEFAULT).replaceAll("[^a-zA-Z0-9]", "");
            Timber.tag(TAG).d("Device Id: " + deviceId);
            return deviceId;
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        } finally {
            // The MediaDrm handle is released in every outcome, including after a failed read.
            if (wvDrm != null) {
                wvDrm.release();
            }
        }

        return null;
    }

    /**
     * Returns the current Firebase instance token and logs it; the result is passed through
     * without any check.
     */
    public static String getDeviceFirebaseToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Timber.tag(TAG).d("Device Token: " + token);
        return token;
    }

}
