/*
 * Holds app-wide values shared by other classes: result, request and notification codes, lookup
 * key strings, user-facing messages, contact labels, MIME types and debug flags. It has no logic;
 * every member is static, and all but two (mimeTypes and remote_debugging) are final.
 */
package com.torteren.app.Extra;

public class Constants {

    /**
     * A static final boolean is a compile-time constant, so its value is copied into each class
     * that reads it, and changing it means rebuilding those classes, unlike remote_debugging
     * below.
     */
    public static final boolean QA = false;

    /**
     * The address ends with a slash, so a relative path appended to it forms a complete address
     * without adding a separator.
     */
    public static final String BASE_URL="https://control.phone.example/special/wmapi/";

    /**
     * FAILED and SUCCESS are distinct non-zero codes, so a status compared by equality against
     * either cannot be confused with an int left at its default of 0.
     */
    public static final int FAILED = 777;
    public static final int SUCCESS = 7;
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String NUMBER = "number";
    public static final String MESSAGE_DATA = "messagedata";

    public static final String FROM = "from";
    public static final String OTP = "otp";
    public static final String GATEWAY = "gateway";
    /**
     * VOIP holds the same text as VOIP_MODE further down, so either constant matches the same
     * value.
     */
    public static final String VOIP = "voip";
    public static final String VERIFY = "verify";

    public static final String CALLER_ID = "callerid";
    public static final String CALLER_ID_TYPE = "calleridtype";
    /**
     * Despite its name, this is a fixed literal, identical on every install and every run.
     */
    public static final String DEVICEIDRANDOM = "121313121";

    public static final String DESTINATION_NUMBER = "destination_number";
    public static final String PRIMARY = "primary";
    public static final String ALTERNATE = "alternate";

    public static final String DEVICE_NAME = "android";

    public static final String CALL_SCREEN_STATE = "call_screen_state";
    public static final String WAIT_FOR_A_WHILE = "wait";
    /**
     * TRUE and FALSE are strings, not booleans, so they must be compared with equals;
     * Boolean.toString of a boolean yields exactly one of them.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String LOADING_URL = "loading_url";
    public static final String EXTENSION_BACK_PRESS_MSG = "Are you sure you want to go back?";
    public static final String VOIP_CALL = "VoIP Call";
    public static final String GATEWAY_CALL = "Gateway Call";
    public static final String CALLBACK_CALL = "Callback Call";
    public static final String GATEWAY_NUMBER_TYPE = "GATEWAY_NUMBER_TYPE";
    public static final String TELEPHONE_NUMBER = "TELEPHONE_NUMBER";

    public static final String MOBILE_WIFI = " Mobile Data or WiFi";

    public static final String NUMBER_TO_SAVE = "numberToSave";
    public static final String EMAIL_ADDRESS_SAVED = "Email address is saved";
    public static final String WRONG_EMAIL_ADDRESS = "Please check the email address";

    public static final String NEW_MESSAGE = "newmessage";
    public static final String URL_FILE = "file1://";

    public static final String SMSERROR_INVALID_CALLERID = "Unable to send SMS using private caller ID";
    public static final String VOICEMAIL_ID = "voicemailid";
    public static final String FAX_ID = "faxid";
    public static final String GET_VOICEMAIL = "vmget";
    public static final String GET_FAX = "faxget";

    public static final String SERVER_CONTACTS = "server_contacts";
    public static final String LOCAL_CONTACTS = "local_contacts";
    public static final String ALL_CONTACTS = "all_contacts";
    public static final String SYNC_LOCAL_CONTACTS = "sync_local_contacts";

    public static final String PRIVATE_NUMBER = "private number";
    public static final String NO_MESSAGE_SENDER = "No Outbound Sender Id";

    //Contact numbers
    public static final String CONTACT_HOME = "Home";
    public static final String CONTACT_WORK = "Work";
    public static final String CONTACT_BUSINESS = "Business";
    public static final String CONTACT_CELL = "Cell";
    public static final String CONTACT_PAGER = "Pager";
    public static final String CONTACT_FAX = "Fax";
    public static final String CONTACT_EMAIL = "Email";

    public static final String SETTINGS = "settings";
    public static final String NO_MESSAGE_SENDER_ID = "You do not have a phone number connected for texting";

    public static final String CELLULAR_MODE = "cellular";
    public static final String VOIP_MODE = "voip";
    public static final String VOIP_PROXY = "";
    public static final String DND_MODE = "dnd";

    public static final String INTENT_HANDLED = "intenthandled";

    public static final String CALLTYPE_NONE = "None";

    /**
     * Android replaces a posted notification that reuses an ID, and these IDs and ONGOING (77) are
     * all different, so notifications posted under them do not overwrite one another.
     */
    public static final int FAX_NOTIFICATION_ID = 1672;
    public static final int SMS_NOTIFICATION_ID = 1671;
    public static final int ONGOING = 77;
    public static final int VM_NOTIFICATION_ID = 1673;
    public static final int MISSED_NOTIFICATION_ID = 1674;

    /**
     * Same text as NO_MESSAGE_SENDER, but a separate constant, so editing one message leaves the
     * other unchanged.
     */
    public static final String NO_FAX_SENDER = "No Outbound Sender Id";

    public static final String NOTIFICATION_CHANNEL = "notificationid";
    public static final String SERVICE_FOREGROUND = "serviceforeground";
    public static final String NOTIFICATION_MESSAGE_SENDING = "notificationsendingmessages";

    public static final String NOTIFICATION_CALL = "callnotificationnew";

    public static final String BLOCK = "block";
    public static final String UNBLOCK = "unblock";
    public static final String BLOCK_MESSAGE = "Are you sure you want to block this contact? You won't be able to receive calls or text messages from this phone number.";
    public static final String UNBLOCK_MESSAGE = "Are you sure you want to unblock this contact?";
    public static final String NOTIFICATION_MESSAGE_SYNCHING = "notificationmessagesynching";

    public static final String BLIND = "Blind";
    public static final String ATTENDED = "Attended";

    /**
     * Every request code in this class has a different value, so a result handler can tell which
     * request a returned result belongs to by comparing the code.
     */
    public static final int RECENT_REQUEST_CODE = 732368;
    public static final int MESSAGE_REQUEST_CODE = 767;
    public static final int FAX_REQUEST_CODE = 329;
    public static final int VOICEMAIL_REQUEST_CODE = 86432;
    public static final int EDIT_ADD_CONTACT_REQUEST_CODE = 1002;
    public static final int CALLBACK_REQUEST_CODE = 6477;
    public static final int INCOMING_CALL_REQUEST_CODE = 2255;
    public static final String SCREEN_TITLE = "screen_title";
    public static final String ERROR_PLAYING_VOICEMAIL = "Error playing voicemail";
    public static final String SHOW_NOTIFICATION_PREVIEW = "SHOW_NOTIFICATION_PREVIEW";
    public static final int RC_VOICE_DND_PERMISSION = 1154;
    public static final String EMERGENCY_CALL = "911";

    public static final String CALL_SUPPORT_NUMBER = "5555550100";
    public static final int CONTACT_NAME_MAX_LIMIT = 40;

    //Messaging
    public static final String SMS_INCOMING = "sms-incoming";
    public static final String SMS_OUTGOING = "sms-outgoing";
    public static final String MESSAGE_TYPE = "updatechat";
    public static final String SPEAKER = "Speaker";
    public static final String AUDIO = "Audio";

    /**
     * 5001 differs from every other request code here, so it does not collide with
     * RC_VOICE_DND_PERMISSION or the block above.
     */
    public static  final int BATTERY_OPTIMIZATIONS_REQUEST_CODE = 5001;

    //Mms constants

    public static final String MMS_TYPE_CONTACT = "mms_type_contact";
    /**
     * MMS_TYPE_CONTACT and the six tags below are distinct strings, so a stored tag identifies
     * exactly one kind.
     */
    public static final String MMS_TYPE_AUDIO = "mms_type_audio";
    public static final String MMS_TYPE_VIDEO = "mms_type_video";
    public static final String MMS_TYPE_IMAGE = "mms_type_image";
    public static final String MMS_TYPE_LOCATION = "mms_type_location";
    public static final String MMS_TYPE_DOCUMENT = "mms_type_document";
    public static final String MMS_TYPE_TEXT = "mms_type_text";

    public static String[] mimeTypes =
            {
                    "text/vcard",
                    "application/octet-stream",
                    "application/zip",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel",
                    "text/comma-separated-values",
                    "application/csv",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain",
                    "application/rtf",
                    "font/ttf",
                    "application/json",
                    "application/vnd.rar",
                    "application/java-archive",
                    "text/html",
                    "text/csv",
                    "application/pdf",
                    "application/vnd.google-apps.document",
                    "application/vnd.google-apps.spreadsheet",
                    "application/vnd.google-apps.unknown",
                    "*/*",
                    "application/vnd.oasis.opendocument.text",
                    "application/vnd.oasis.opendocument.spreadsheet",
                    "text/rtf",
                    "application/vnd.oasis.opendocument.presentation"
    };

    /**
     * Unlike QA, this flag is neither final nor a compile-time constant, so code can switch it at
     * runtime; it starts false.
     */
    public static boolean remote_debugging=false;

}
