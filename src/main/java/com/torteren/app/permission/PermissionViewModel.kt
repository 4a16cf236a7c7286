/*
 * Builds the ordered list of permission rows for a permission screen and tracks which rows are
 * granted. At construction the list is assembled for the running Android API level, with two
 * header rows splitting required from optional permissions. The list is then published through an
 * observable field for data binding. If a stored preference says all permissions were allowed,
 * permissionCount is set to the number of non-header rows. Callers mark a row granted by its list
 * index through setPermissionAllowed, which changes the shared list in place.
 */
package com.torteren.app.permission

import android.app.Application
import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.permission.model.Permissions

class PermissionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the whole row list, headers included, so list positions used by setPermissionAllowed
     * index straight into it; it stays empty until preparePermissionList runs from init.
     */
    val listPermission: ObservableField<MutableList<Permissions>> = ObservableField()
    /**
     * Starts at -1, the same code the header rows carry.
     */
    var selectedPermissionCode: Int = -1
    var permissionCount: Int = 0
    var deniedCount: Int = 0

    /**
     * preparePermissionList must run before the count below, because that count reads the list's
     * size.
     */
    init {
        preparePermissionList()
        if (SharedPreferenceData.getBooleanPreference("all_permisson_allowed", false)) {
            // Subtracts the two header rows: on API 33 and above the list has 10 entries, giving
            // 8; below 33 it has 8 entries, giving 6. If the preference is false, the count stays
            // 0.
            permissionCount = (listPermission.get()?.size ?: 0) - 2
        }
    }

    /**
     * Rows are added in display order, and the list is only published at the end, so observers
     * never see a half-built list.
     */
    private fun preparePermissionList() {
        val permissionList = ArrayList<Permissions>()
        // Header rows use code -1, empty texts, no permission strings and isHeader true; this one
        // opens the required section.
        permissionList.add(Permissions(-1, "Required Permissions", "", "", "", "", arrayListOf(), false,true))
        permissionList.add(
            Permissions(
                PermissionConstant.MICROPHONE_CODE,
                "Microphone",
                "Callhub.example needs access to a microphone to make and receive VoIP calls.",
                PermissionConstant.MICROPHONE_NORMAL_MESSAGE,
                PermissionConstant.MICROPHONE_RATIONAL_MESSAGE,
                PermissionConstant.MICROPHONE_PERMANENT_DENIED_MESSAGE,
                arrayListOf("android.permission.RECORD_AUDIO"),
                false,false
            )
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the notification row is
        // left out below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(
                Permissions(
                    PermissionConstant.PUSH_NOTIFICATION_CODE,
                    "Push Notification",
                    "It will keep you up-to date about the notification",
                    PermissionConstant.PUSH_NOTIFICATION_NORMAL_MESSAGE,
                    PermissionConstant.PUSH_NOTIFICATION_RATIONAL_MESSAGE,
                    PermissionConstant.PUSH_NOTIFICATION_PERMANENT_DENIED_MESSAGE,
                    arrayListOf("android.permission.POST_NOTIFICATIONS"),
                    false,false
                )
            )
        }
        // Second header; every row after it belongs to the optional section.
        permissionList.add(Permissions(-1, "Good to have Permissions", "", "", "", "", arrayListOf(), false,true))
        permissionList.add(
            Permissions(
                PermissionConstant.CONTACT_CODE,
                "Contacts",
                "For a better experience when receiving from your android contacts or making a call to android contacts, Callhub.example needs access to your contacts.",
                PermissionConstant.CONTACT_NORMAL_MESSAGE,
                PermissionConstant.CONTACT_RATIONAL_MESSAGE,
                PermissionConstant.CONTACT_PERMANENT_DENIED_MESSAGE,
                arrayListOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"),
                false,false
            )
        )
        // On API 33 and above this row sits at index 6; on lower levels it sits at index 5,
        // because the notification row is absent.
        permissionList.add(
            Permissions(
                PermissionConstant.CAMERA_CODE,
                "Camera",
                "Callhub.example needs access to a camera to send an image as fax or MMS",
                PermissionConstant.CAMERA_NORMAL_MESSAGE,
                PermissionConstant.CAMERA_RATIONAL_MESSAGE,
                PermissionConstant.CAMERA_PERMANENT_DENIED_MESSAGE,
                arrayListOf("android.permission.CAMERA"),
                false,false
            )
        )
        permissionList.add(
            Permissions(
                PermissionConstant.LOCATION_CODE,
                "Location",
                "Callhub.example needs an access location if you want to share it via SMS",
                PermissionConstant.LOCATION_NORMAL_MESSAGE,
                PermissionConstant.LOCATION_RATIONAL_MESSAGE,
                PermissionConstant.LOCATION_PERMANENT_DENIED_MESSAGE,
                arrayListOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                false,false
            )
        )
        // From API 33 the granular media permissions replace the storage row, so exactly one of
        // the two branches adds media rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(
                Permissions(
                    PermissionConstant.PHOTO_VIDEO_LIB_CODE,
                    "Photo & Video Library",
                    "Callhub.example needs access to photo & video library to send images and videos as fax or MMS",
                    PermissionConstant.PHOTO_VIDEO_LIB_NORMAL_MESSAGE,
                    PermissionConstant.PHOTO_VIDEO_LIB_RATIONAL_MESSAGE,
                    PermissionConstant.PHOTO_VIDEO_LIB_PERMANENT_DENIED_MESSAGE,
                    arrayListOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"),
                    false,false
                )
            )
            permissionList.add(
                Permissions(
                    PermissionConstant.AUDIO_LIB_CODE,
                    "Audio Library",
                    "Callhub.example needs access to an audio library to send audio files as fax or MMS",
                    PermissionConstant.AUDIO_LIB_NORMAL_MESSAGE,
                    PermissionConstant.AUDIO_LIB_RATIONAL_MESSAGE,
                    PermissionConstant.AUDIO_LIB_PERMANENT_DENIED_MESSAGE,
                    arrayListOf("android.permission.READ_MEDIA_AUDIO"),
                    false,false
                )
            )
        } else {
            // On API 29 both READ and WRITE are requested; on API 30 to 32 only
            // READ_EXTERNAL_STORAGE is requested.
            val readWritePermission = arrayListOf<String>()
            readWritePermission.add("android.permission.READ_EXTERNAL_STORAGE")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                readWritePermission.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            permissionList.add(
                Permissions(
                    PermissionConstant.EXTERNAL_STORAGE_CODE,
                    "External Storage",
                    "Callhub.example needs access to a external storage to send media files as fax or MMS",
                    PermissionConstant.EXTERNAL_STORAGE_NORMAL_MESSAGE,
                    PermissionConstant.EXTERNAL_STORAGE_RATIONAL_MESSAGE,
                    PermissionConstant.EXTERNAL_STORAGE_PERMANENT_DENIED_MESSAGE,
                    readWritePermission,
                    false,false
                )
            )
        }
        // Always the last row, whichever media branch ran.
        permissionList.add(
            Permissions(
                PermissionConstant.PHONE_STATE_CODE,
                "Phone State",
                "Callhub.example needs to access phone calls.",
                PermissionConstant.PHONE_STATE_NORMAL_MESSAGE,
                PermissionConstant.PHONE_STATE_RATIONAL_MESSAGE,
                PermissionConstant.PHONE_STATE_PERMANENT_DENIED_MESSAGE,
                arrayListOf("android.permission.READ_PHONE_STATE","android.permission.CALL_PHONE"),
                false,false
            )
        )
        // A single set call publishes the finished list to bound views.
        listPermission.set(permissionList)
    }

    /**
     * Marks the row at a list index as granted by flipping isallowed on the stored object; it does
     * nothing if the index falls outside the list.
     */
    fun setPermissionAllowed(position: Int) {
        // Index 0 is always the first header, so it is excluded. The Elvis operator binds tighter
        // than the comparison, so a null list compares against -1 and the check fails.
        if (position > 0 && position < listPermission.get()?.size ?: -1) {
            val item = listPermission.get()?.get(position)
            item?.isallowed = true
            // Stores the same item back at the same index in the list.
            item?.let { itNonNull ->
                listPermission.get()?.set(position, itNonNull)
            }
        }
    }
}
