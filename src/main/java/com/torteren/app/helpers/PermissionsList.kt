/*
 * Holds a fixed catalogue of permission groups the app can ask for. Each enum constant pairs a
 * request code with a Permissions object that carries the same code, a title, a description, three
 * message constants for the normal, rationale and permanently-denied cases, the Android manifest
 * permission strings to request together, and two boolean flags that start false. Callers look up
 * a constant and read permissionCode or permission; nothing here asks the system for anything.
 */
package com.torteren.app.helpers

import com.torteren.app.permission.PermissionConstant
import com.torteren.app.permission.model.Permissions

/**
 * permissionCode repeats the first argument passed to Permissions, so both must name the same
 * PermissionConstant code for a constant to stay consistent.
 */
enum class PermissionsList(var permissionCode: Int, var permission: Permissions) {

    MICROPHONE(PermissionConstant.MICROPHONE_CODE, Permissions(PermissionConstant.MICROPHONE_CODE, "Microphone",
        "Dialbox.example needs access to a microphone to make and receive VoIP calls.",
        PermissionConstant.MICROPHONE_NORMAL_MESSAGE, PermissionConstant.MICROPHONE_RATIONAL_MESSAGE, PermissionConstant.MICROPHONE_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.RECORD_AUDIO), false, false)),

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); this constant
     * lists it whatever the device version.
     */
    PUSH_NOTIFICATION(PermissionConstant.PUSH_NOTIFICATION_CODE, Permissions(PermissionConstant.PUSH_NOTIFICATION_CODE, "Push Notification",
        "It will keep you up-to date about the notification",
        PermissionConstant.PUSH_NOTIFICATION_NORMAL_MESSAGE, PermissionConstant.PUSH_NOTIFICATION_RATIONAL_MESSAGE, PermissionConstant.PUSH_NOTIFICATION_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.POST_NOTIFICATIONS), false, false)),

    /**
     * READ_CONTACTS and WRITE_CONTACTS share one code, so a single request under CONTACT_CODE
     * covers both reading and writing.
     */
    CONTACTS(PermissionConstant.CONTACT_CODE, Permissions(PermissionConstant.CONTACT_CODE, "Contacts",
        "For a better experience when receiving from your android contacts or making a call to android contacts, Dialbox.example needs access to your contacts.",
        PermissionConstant.CONTACT_NORMAL_MESSAGE, PermissionConstant.CONTACT_RATIONAL_MESSAGE, PermissionConstant.CONTACT_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS), false, false)),

    CAMERA(PermissionConstant.CAMERA_CODE, Permissions(PermissionConstant.CAMERA_CODE, "Camera", "Dialbox.example needs access to a camera to send an image as fax or MMS",
        PermissionConstant.CAMERA_NORMAL_MESSAGE, PermissionConstant.CAMERA_RATIONAL_MESSAGE, PermissionConstant.CAMERA_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.CAMERA), false, false)),

    /**
     * Fine and coarse location are listed together, and Android lets the user grant only coarse,
     * so the two can come back with different results.
     */
    LOCATION(PermissionConstant.LOCATION_CODE, Permissions(PermissionConstant.LOCATION_CODE, "Location", "Dialbox.example needs an access location if you want to share it via SMS",
        PermissionConstant.LOCATION_NORMAL_MESSAGE, PermissionConstant.LOCATION_RATIONAL_MESSAGE, PermissionConstant.LOCATION_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), false, false)),

    /**
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO here, and READ_MEDIA_AUDIO in AUDIO, are API 33
     * permissions, while EXTERNAL_STORAGE below holds the older storage pair; this enum keeps both
     * sets and does not choose between them by version.
     */
    PHOTO_VIDEO(PermissionConstant.PHOTO_VIDEO_LIB_CODE, Permissions(PermissionConstant.PHOTO_VIDEO_LIB_CODE, "Photo & Video Library", "Dialbox.example needs access to photo & video library to send images and videos as fax or MMS",
        PermissionConstant.PHOTO_VIDEO_LIB_NORMAL_MESSAGE, PermissionConstant.PHOTO_VIDEO_LIB_RATIONAL_MESSAGE, PermissionConstant.PHOTO_VIDEO_LIB_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO), false, false)),

    AUDIO(PermissionConstant.AUDIO_LIB_CODE, Permissions(PermissionConstant.AUDIO_LIB_CODE, "Audio Library", "Dialbox.example needs access to an audio library to send audio files as fax or MMS",
        PermissionConstant.AUDIO_LIB_NORMAL_MESSAGE, PermissionConstant.AUDIO_LIB_RATIONAL_MESSAGE, PermissionConstant.AUDIO_LIB_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.READ_MEDIA_AUDIO), false, false)),

    EXTERNAL_STORAGE(PermissionConstant.EXTERNAL_STORAGE_CODE, Permissions(PermissionConstant.EXTERNAL_STORAGE_CODE, "External Storage",
        "Dialbox.example needs access to a external storage to send media files as fax or MMS",
        PermissionConstant.EXTERNAL_STORAGE_NORMAL_MESSAGE, PermissionConstant.EXTERNAL_STORAGE_RATIONAL_MESSAGE, PermissionConstant.EXTERNAL_STORAGE_PERMANENT_DENIED_MESSAGE,
        arrayListOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE), false, false)),

    /**
     * One code covers both READ_PHONE_STATE and CALL_PHONE, so the phone-state group also asks for
     * the right to place calls.
     */
    PHONE_STATE(PermissionConstant.PHONE_STATE_CODE,
        Permissions(PermissionConstant.PHONE_STATE_CODE, "Phone State", "Dialbox.example needs to access phone calls.",
            PermissionConstant.PHONE_STATE_NORMAL_MESSAGE, PermissionConstant.PHONE_STATE_RATIONAL_MESSAGE, PermissionConstant.PHONE_STATE_PERMANENT_DENIED_MESSAGE,
            arrayListOf(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE), false, false))
}
