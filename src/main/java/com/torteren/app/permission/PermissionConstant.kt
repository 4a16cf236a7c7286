/*
 * Builds the user-facing texts for runtime permission prompts as one singleton holding strings.
 * Each permission has a normal message, a rational message that often just reuses the normal one,
 * and a permanent-denied message that appends a settings hint. The settings hint comes from the
 * private settingsPath template with the permission's label filled in. Most texts embed the app
 * name read from resources through PhoneApplication when the object is first initialized, so they
 * stay fixed after that. Separate DENY_/DAA_/RATIONAL_ strings, numeric codes and category
 * headings sit beside these message sets.
 */
package com.torteren.app.permission

import com.torteren.app.R
import com.torteren.app.UI.activities.PhoneApplication

/**
 * Non-const members are initialized together on first access to any of them, and each one calls
 * PhoneApplication.getInstance() at that moment. The application instance must therefore exist
 * before anything here is read. Const members are inlined at compile time, so reading them does
 * not start this initialization.
 */
object PermissionConstant {
    /**
     * Vals are assigned in declaration order, so every RATIONAL or PERMANENT_DENIED line must stay
     * below the message it embeds. Moving one above its source would change what it reads during
     * initialization.
     */
    val MICROPHONE_NORMAL_MESSAGE = "In order make and receive calls using VoIP, please allow ${PhoneApplication.getInstance()
        .resources.getString(R.string.app_name)} to access your microphone."
    val MICROPHONE_RATIONAL_MESSAGE =
        "$MICROPHONE_NORMAL_MESSAGE If you don’t want to use VoIP, you can change the call type in Settings."
    /**
     * For example, this becomes the full rational text, then a space, then "Tap Settings >
     * Permissions, and allow Microphone permission", because MICROPHONE fills the single %s in
     * settingsPath.
     */
    val MICROPHONE_PERMANENT_DENIED_MESSAGE =
        "$MICROPHONE_RATIONAL_MESSAGE ${String.format(settingsPath, MICROPHONE)}"

    val PUSH_NOTIFICATION_NORMAL_MESSAGE = "In order to receive notifications to your device, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)
    } to post the notifications."
    /**
     * This is the same string as the normal message, so both dialogs show identical text. Editing
     * the normal message changes both of them, and also the permanent-denied message below.
     */
    val PUSH_NOTIFICATION_RATIONAL_MESSAGE = PUSH_NOTIFICATION_NORMAL_MESSAGE
    val PUSH_NOTIFICATION_PERMANENT_DENIED_MESSAGE =
        "$PUSH_NOTIFICATION_RATIONAL_MESSAGE ${String.format(settingsPath, PUSH_NOTIFICATION)}"

    val CONTACT_NORMAL_MESSAGE = "In order to display your device contacts, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)
    } to access your contacts."
    /**
     * Unlike the other rational messages, this text does not reuse CONTACT_NORMAL_MESSAGE. The
     * contacts permanent-denied message therefore starts with this longer text and not with the
     * normal one.
     */
    val CONTACT_RATIONAL_MESSAGE = "${PhoneApplication.getInstance().resources.getString(R.string.app_name)} would like to access device contact for a better user experience on Incoming and outgoing calls, messages, fax, Voicemail, and notifications.\nThe ringwell.example app does not upload user device contact lists on its servers."
    val CONTACT_PERMANENT_DENIED_MESSAGE =
        "$CONTACT_RATIONAL_MESSAGE ${String.format(settingsPath, CONTACT)}"

    val CAMERA_NORMAL_MESSAGE = "In order to take photo & video, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)
    } to access your camera."
    val CAMERA_RATIONAL_MESSAGE = CAMERA_NORMAL_MESSAGE
    val CAMERA_PERMANENT_DENIED_MESSAGE =
        "$CAMERA_RATIONAL_MESSAGE ${String.format(settingsPath, CAMERA)}"

    val LOCATION_NORMAL_MESSAGE = "In order to access & share location of your device, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)
    } to access location."
    val LOCATION_RATIONAL_MESSAGE = LOCATION_NORMAL_MESSAGE
    val LOCATION_PERMANENT_DENIED_MESSAGE =
        "$LOCATION_RATIONAL_MESSAGE ${String.format(settingsPath, LOCATION)}"

    val PHOTO_VIDEO_LIB_NORMAL_MESSAGE = "In order to access photos & videos from your device, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)
    } to access your storage."
    @JvmField
    val PHOTO_VIDEO_LIB_RATIONAL_MESSAGE = PHOTO_VIDEO_LIB_NORMAL_MESSAGE
    val PHOTO_VIDEO_LIB_PERMANENT_DENIED_MESSAGE =
        "$PHOTO_VIDEO_LIB_RATIONAL_MESSAGE ${String.format(settingsPath, PHOTO_VIDEO_LIB)}"

    val AUDIO_LIB_NORMAL_MESSAGE = "In order to access audio files from your device, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)
    } to access your storage."
    val AUDIO_LIB_RATIONAL_MESSAGE = AUDIO_LIB_NORMAL_MESSAGE
    val AUDIO_LIB_PERMANENT_DENIED_MESSAGE =
        "$AUDIO_LIB_RATIONAL_MESSAGE ${String.format(settingsPath, AUDIO_LIB)}"

    val EXTERNAL_STORAGE_NORMAL_MESSAGE = "In order to access media files of your device, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)}" +
            " to access your storage."
    @JvmField
    val EXTERNAL_STORAGE_RATIONAL_MESSAGE = EXTERNAL_STORAGE_NORMAL_MESSAGE
    val EXTERNAL_STORAGE_PERMANENT_DENIED_MESSAGE =
        "$EXTERNAL_STORAGE_RATIONAL_MESSAGE ${String.format(settingsPath, EXTERNAL_STORAGE)}"

    val PHONE_STATE_NORMAL_MESSAGE = "In order to place an outgoing gateway call, please allow ${
        PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access phone calls."
    /**
     * Here the rational message adds a gateway-mode sentence to the normal one, and the
     * permanent-denied message then adds the settings hint after that.
     */
    val PHONE_STATE_RATIONAL_MESSAGE =
        "$PHONE_STATE_NORMAL_MESSAGE If you don’t want to use gateway mode, you can change the call type in settings."
    val PHONE_STATE_PERMANENT_DENIED_MESSAGE =
        "$PHONE_STATE_RATIONAL_MESSAGE ${String.format(settingsPath, PHONE_STATE)}"

    /**
     * The DENY_/DAA_ pairs do not use settingsPath. Each DAA_ text writes its own "Tap OK, locate
     * Permissions" instruction inline, so it must be edited by hand if the settings wording
     * changes.
     */
    @JvmField
    val DENY_CALLPHONE = "Unable to log in, permission to access phone calls is required"
    @JvmField
    val DAA_CALLPHONE = "In order to log in, please allow ${PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access phone calls. Tap OK, locate Permissions, and enable Call / Phone."

    @JvmField
    val DENY_CONTACTS = "Unable to display device contacts, permission to access contacts is required"
    @JvmField
    val DAA_CONTACTS = "In order to display your device contacts, please allow ${PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your contacts. Tap OK, locate Permissions, and enable Contacts."

    @JvmField
    val DENY_MICROPHONE = "Unable to use VoIP call, permission to access microphone is required"
    @JvmField
    val DAA_MICROPHONE = "In order make and receive calls using VoIP, please allow ${PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your microphone. Tap OK, locate Permissions, and enable Microphone."

    @JvmField
    val DENY_CAMERA = "Unable to add a photo, permission to access camera is required"
    @JvmField
    val DAA_CAMERA = "In order to take a photo, please allow ${PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your camera. Tap OK, locate Permissions, and enable Camera."

    @JvmField
    val DENY_STORAGE = "Unable to add an image, permission to access storage is required"
    @JvmField
    val DAA_STORAGE = "In order to add image/video/document from your device, please allow ${PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your storage. Tap OK, locate Permissions, and enable Storage."

    @JvmField
    val DENY_CALLPHONE_GATEWAY =
        "Unable to place gateway call, permission to place phone calls is required"
    /**
     * This combines the DAA_CALLPHONE wording with the gateway-mode sentence used in
     * PHONE_STATE_RATIONAL_MESSAGE. The text is written out in full rather than built from those
     * values.
     */
    @JvmField
    val DAA_CALLPHONE_GATEWAY =
        "In order to place an outgoing gateway call, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access phone calls. Tap OK, locate Permissions, and enable Call / Phone. If you don’t want to use gateway mode, you can change the call type in settings."

    @JvmField
    val PERMISSION_ALERT = "Permission Alert"
    /**
     * The RATIONAL_ values are independent of the *_RATIONAL_MESSAGE values above, and their
     * wording already differs. For example, RATIONAL_MICROPHONE says "connect phone calls" where
     * MICROPHONE_NORMAL_MESSAGE says "make and receive calls". Changing one set does not update
     * the other.
     */
    @JvmField
    val RATIONAL_CALLPHONE =
        "In order to log in, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access phone calls."
    /**
     * This text hardcodes the name instead of reading R.string.app_name, so it does not follow a
     * change to that resource.
     */
    @JvmField
    val RATIONAL_CONTACTS =
        "Ringwell.example would like to access device contact for a better user experience on Incoming and outgoing calls, messages, fax, Voicemail, and notifications.\nThe ringwell.example app does not upload user device contact lists on its servers."
    @JvmField
    val RATIONAL_MICROPHONE =
        "In order to connect phone calls using VoIP, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)
        } to access your microphone. If you don’t want to use VoIP, you can change the call type in settings."
    /**
     * This is the same as RATIONAL_MICROPHONE without the trailing sentence about changing the
     * call type in settings.
     */
    @JvmField
    val RATIONAL_MICROPHONE_WITHOUT_SETTINGS =
        "In order to connect phone calls using VoIP, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your microphone."

    @JvmField
    val RATIONAL_CAMERA =
        "In order to attach a photo from your camera, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your camera."
    @JvmField
    val RATIONAL_STORAGE =
        "In order to add file like image/video/document from your device, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your storage."
    @JvmField
    val RATIONAL_CALLPHONE_GATEWAY =
        "In order to place an outgoing gateway call, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access phone calls. If you don’t want to use gateway mode, you can change the call type in settings."
    @JvmField
    val RATIONAL_MEDIA =
        "In order to add media to your device, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access your storage."

    @JvmField
    val RATIONAL_LOCATION =
        "In order to access & share location of your device, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to access location."

    @JvmField
    val RATIONAL_NOTIFICATIONS =
        "In order to receive notifications to your device, please allow ${
            PhoneApplication.getInstance().resources.getString(R.string.app_name)} to post the notifications."

    /**
     * This template has exactly one %s, which each PERMANENT_DENIED message fills with a
     * permission label through String.format. Because it is a const, its value is inlined, so the
     * vals declared earlier can use it even though it appears later in the object.
     */
    private const val settingsPath = "Tap Settings > Permissions, and allow %s permission"

    // Runtime permissions
    const val MICROPHONE_CODE = 1004
    /**
     * Each label is substituted into settingsPath, so its wording appears in the middle of the
     * permanent-denied sentence. For example, "Photo & Video Library" becomes "allow Photo & Video
     * Library permission".
     */
    const val MICROPHONE = "Microphone"
    /**
     * The PURPOSE strings are compile-time constants, so they hold a fixed name rather than the
     * app_name resource used by the vals above.
     */
    const val MICROPHONE_PURPOSE = "Ringwell.example needs access to a microphone to make and receive VoIP calls."

    /**
     * The nine codes in this block (1001 to 1005 and 1007 to 1010) are all distinct from one
     * another. Any new code should also differ from all of them, so that a caller comparing codes
     * can tell the permissions apart.
     */
    const val PUSH_NOTIFICATION_CODE = 1005
    const val PUSH_NOTIFICATION = "Push Notification"
    const val PUSH_NOTIFICATION_PURPOSE =
        "It will keep you up-to date about the notification"

    const val CONTACT_CODE = 1001
    const val CONTACT = "Contacts"
    const val CONTACT_PURPOSE =
        "For a better experience when receiving from your android contacts or making a call to android contacts, Ringwell.example needs access to your contacts."

    const val CAMERA_CODE = 1003
    const val CAMERA = "Camera"
    const val CAMERA_PURPOSE = "Ringwell.example needs access to a camera to send an image as fax or MMS"

    const val LOCATION_CODE = 1002
    const val LOCATION = "Location"
    const val LOCATION_PURPOSE = "Ringwell.example needs an access location if you want to share it via SMS"

    const val PHOTO_VIDEO_LIB_CODE = 1009
    const val PHOTO_VIDEO_LIB = "Photo & Video Library"
    const val PHOTO_VIDEO_LIB_PURPOSE = "Ringwell.example needs access to photo & video library to send images and videos as fax or MMS"

    const val AUDIO_LIB_CODE = 1010
    const val AUDIO_LIB = "Audio Library"
    const val AUDIO_LIB_PURPOSE = "Ringwell.example needs access to an audio library to send audio files as fax or MMS"

    const val EXTERNAL_STORAGE_CODE = 1007
    const val EXTERNAL_STORAGE = "External Storage"
    const val EXTERNAL_STORAGE_PURPOSE = "Ringwell.example needs access to a external storage to send media files as fax or MMS"

    const val PHONE_STATE_CODE = 1008
    const val PHONE_STATE = "Phone State"
    const val PHONE_STATE_PURPOSE = "Ringwell.example needs to access phone calls."


    // Category permission
    const val REQUIRED = "Required Permissions"
    /**
     * REQUIRED and OPTIONAL are plain const headings. They hold no app name, so reading them does
     * not trigger the object's initialization.
     */
    const val OPTIONAL = "Good to have Permissions"
}
