/*
 * Shows a list of permission rows and marks each row allowed once the app holds that permission,
 * and after a cancel it routes the user to the next login screen. On every resume, setAllAllowed
 * re-checks each permission group, and each granted group calls setSelected, which updates the row
 * through PermissionViewModel and PermissionAdapter and counts grants toward a stored
 * "all_permisson_allowed" flag. Tapping a row stores its request code in the view model and
 * requests the group only if it is not yet held; EasyPermissions then calls the matching
 * @AfterPermissionGranted method or onPermissionsDenied. onCancel uses the response passed in the
 * intent to choose between mobile number verification and the privacy-policy flow, writing
 * shared-preference flags first.
 */
package com.torteren.app.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.iid.FirebaseInstanceId
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.VoipHandler
import com.torteren.app.Network.ConfigureDeviceCallingInfoResponse
import com.torteren.app.Network.VoipRequest
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.Login.MobileNumberVerificationActivity
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin
import com.torteren.app.databinding.ActivityPermissionBinding
import com.torteren.app.helpers.PermissionsHelper.Companion.INSTANCE as PermissionsHelper
import com.torteren.app.helpers.PermissionsList
import com.torteren.app.permission.interactors.PermissionSelectionInterface
import com.torteren.app.permission.model.Permissions
import com.torteren.app.utils.Utils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Permission screen
 */
class PermissionActivity : PermissionsSupportActivity(), PermissionSelectionInterface {

    /**
     * Shared with the layout through data binding; it holds the permission list, the code of the
     * row last tapped, the denial counter and the grant counter.
     */
    private val permissionViewModel: PermissionViewModel by viewModels()
    /**
     * Assigned in onCreate; later code reaches it through safe calls, so a missing adapter makes
     * setSelected fall back to position -1.
     */
    private var activityPermissionBinding: ActivityPermissionBinding? = null
    /**
     * Seeded from the intent, then overwritten in checkDeviceInfoDetails before
     * launchContactsActivity reads it.
     */
    private var isToCallConfigureApi = false
    /**
     * Null when the intent has no such extra, in which case onCancel does nothing.
     */
    private var response: ConfigureDeviceCallingInfoResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityPermissionBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_permission)
        activityPermissionBinding?.lifecycleOwner = this
        activityPermissionBinding?.permissionViewModel = permissionViewModel
        activityPermissionBinding?.permissionSelectionInterface = this
        activityPermissionBinding?.permissionAdapter = PermissionAdapter(this)
        activityPermissionBinding?.executePendingBindings()

        (activityPermissionBinding!!.permission.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Defaults to false when the extra is absent.
        isToCallConfigureApi = intent.getBooleanExtra("isToCallConfigureApi",false)
        response = intent.getParcelableExtra("configureDeviceCallingInfoResponse")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission granted in system settings while this screen was
        // paused is picked up on return; the guard in setSelected keeps these repeated checks from
        // counting a row twice.
        setAllAllowed()
    }

    /**
     * Callback when user clicked on individual permission
     * @param permission : Permission clicked
     */
    override fun onSelectPermission(permission: Permissions, position: Int) {
        // Stored so that onPermissionsDenied reacts only to the request started by this tap.
        permissionViewModel.selectedPermissionCode = permission.permissionCode
        // Each tap resets the counter to 0, and a single denial only raises it to 1, so the
        // settings alert in onPermissionsDenied (which needs more than 1) appears only when this
        // block presets it to 2.
        permissionViewModel.deniedCount = 0
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                permission.permissionsToAsk
            )
        ) {
            permissionViewModel.deniedCount = 2
        }

        // Nothing is requested if the whole group is already granted.
        getPermissionDialog(permission)
    }

    override fun onCancel() {
        if (response != null) {
            // The response decides the next screen; see checkDeviceInfoDetails.
            checkDeviceInfoDetails(response!!)
        }
    }

    /**
     * Check for the permission status , if denied request for permission
     * @param permissions : Permission clicked
     */
    private fun getPermissionDialog(permissions: Permissions) {
        // Requests only when at least one permission in the row's group is missing.
        if (!PermissionsHelper.checkPermission(this, permissions.permissionsToAsk.toTypedArray())) {
            PermissionsHelper.requestPermissions(this, permissions)
        }
    }

    /**
     * Check for the permission is allowed or not for Audio recording
     * If allowed set selected state and call to register VOIP
     */
    @AfterPermissionGranted(PermissionConstant.MICROPHONE_CODE)
    private fun setMicrophoneAllowed() {
        // Also runs on every resume while the permission is held, so the incoming-call
        // registration below is sent again each time.
        if (PermissionsHelper.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            setSelected(PermissionConstant.MICROPHONE_CODE)
            initializeVoip()
            VoipHandler.getInstance().registerVoip(this)
        }
    }

    /**
     * Check for the permission is allowed or not for Push notification
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.PUSH_NOTIFICATION_CODE)
    private fun setNotificationAllowed() {
        // Only reached from setAllAllowed on Android 13 and later, where notifications need a
        // runtime permission.
        if (PermissionsHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            setSelected(PermissionConstant.PUSH_NOTIFICATION_CODE)
        }
    }

    /**
     * Check for the permission is allowed or not for Contacts
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.CONTACT_CODE)
    private fun setContactAllowed() {
        val permissionList: Array<String> = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
        )
        // Both contact permissions must be held before the row is marked allowed.
        if (PermissionsHelper.checkPermission(this, permissionList)) {
            setSelected(PermissionConstant.CONTACT_CODE)
        }
    }

    /**
     * Check for the permission allowed or not for Camera
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.CAMERA_CODE)
    private fun setCameraAllowed() {
        if (PermissionsHelper.checkPermission(this, Manifest.permission.CAMERA)) {
            setSelected(PermissionConstant.CAMERA_CODE)
        }
    }

    /**
     * Check for the location allowed or not
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.LOCATION_CODE)
    private fun setLocationAllowed() {
        val permissionList: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The row is marked allowed only when both fine and coarse location are held.
        if (PermissionsHelper.checkPermission(this, permissionList)) {
            setSelected(PermissionConstant.LOCATION_CODE)
        }
    }

    /**
     * Check for the permission allowed or not for Storage usage
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.EXTERNAL_STORAGE_CODE)
    private fun setStorageAllowed() {
        // Below Android 11 both storage permissions must be held; from Android 11 on only the read
        // permission is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissionList: Array<String> = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (PermissionsHelper.checkPermission(this, permissionList)) {
                setSelected(PermissionConstant.EXTERNAL_STORAGE_CODE)
            }
        } else {
            if (PermissionsHelper.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                setSelected(PermissionConstant.EXTERNAL_STORAGE_CODE)
            }
        }
    }

    /**
     * Check for the permission allowed or not for reading photos and videos
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.PHOTO_VIDEO_LIB_CODE)
    private fun setPhotoVideoAllowed() {
        // Uses the Android 13 media permissions, so setAllAllowed calls this only on that level
        // and above.
        val permissionList: Array<String> = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
        )
        if (PermissionsHelper.checkPermission(this, permissionList)) {
            setSelected(PermissionConstant.PHOTO_VIDEO_LIB_CODE)
        }
    }

    /**
     * Check for the permission allowed or not for reading audio
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.AUDIO_LIB_CODE)
    private fun setAudioAllowed() {
        if (PermissionsHelper.checkPermission(this, Manifest.permission.READ_MEDIA_AUDIO)) {
            setSelected(PermissionConstant.AUDIO_LIB_CODE)
        }
    }

    /**
     * Check for the permission allowed or not for reading phone state
     * If allowed set selected state
     */
    @AfterPermissionGranted(PermissionConstant.PHONE_STATE_CODE)
    private fun setPhoneStateAllowed() {
        val permissionList: Array<String> = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
        )
        // Reading phone state and placing calls are handled as one row, so both must be granted.
        if (PermissionsHelper.checkPermission(this, permissionList)) {
            setSelected(PermissionConstant.PHONE_STATE_CODE)
        }
    }

    /**
     * Check for all the permission are allowed or not
     * If allowed update individual state accordingly
     */
    private fun setAllAllowed() {
        // Each check is independent; one missing group does not stop the checks that follow.
        setMicrophoneAllowed()
        setContactAllowed()
        setLocationAllowed()
        setCameraAllowed()
        setPhoneStateAllowed()
        // From Android 13 on, storage access is split into the image, video and audio permissions,
        // and notifications become a runtime permission, so those rows replace the single storage
        // row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setNotificationAllowed()
            setPhotoVideoAllowed()
            setAudioAllowed()
        } else {
            setStorageAllowed()
        }
    }

    /**
     * Update adapter for the positon with the permission id
     * Check if all permission is allowed or not
     *
     * @param permissionCode : Permission id of permission allowed
     */
    fun setSelected(permissionCode: Int) {
        // The count grows only while the flag is not yet stored as true, and once per row: the
        // re-check on every resume does not count a row already marked allowed again.
        val alreadyAllowed = permissionViewModel.listPermission.get()
            ?.firstOrNull { it.permissionCode == permissionCode }?.isallowed ?: true
        if (!alreadyAllowed && !SharedPreferenceData.getBooleanPreference("all_permisson_allowed", false)) {
            permissionViewModel.permissionCount++
        }

        // All rows but the two headers, as PermissionViewModel counts them when the flag is stored.
        // With no list, the -2 never equals the count, so the flag is not written.
        if (permissionViewModel.permissionCount == (permissionViewModel.listPermission.get()?.size ?: 0) - 2) {
            SharedPreferenceData.putInSharedPreference("all_permisson_allowed", true)
        }

        // -1 when the code has no row in the adapter list.
        val position = activityPermissionBinding?.permissionAdapter?.getPermissionPosition(permissionCode) ?: -1

        permissionViewModel.setPermissionAllowed(position)
        // Change animations are switched off in onCreate, so this rebind redraws the row without a
        // cross-fade.
        activityPermissionBinding?.permissionAdapter?.notifyItemChanged(position)
    }

    private fun checkDeviceInfoDetails(response: ConfigureDeviceCallingInfoResponse) {
        // Error responses route by code and message: 422 with "not found in db" sends virtual
        // users to verification and other users to the privacy-policy flow with
        // isToCallConfigureApi true; any other 422 message goes to verification; other errors go
        // to verification for virtual users and to the privacy-policy flow otherwise.
        if (response.errorMessage != null) {
            if (Utils.isValidString(response.errorsSpecificMessage) && response.errorCode == 422) {
                when {
                    // Example: errorCode 422, message "not found in db", IS_VIRTUAL_USER false:
                    // isToCallConfigureApi becomes true and launchContactsActivity stores
                    // IS_TO_CALL_CONFIGURE_API as true.
                    response.errorsSpecificMessage == "not found in db" -> {
                        if (SharedPreferenceData.getBooleanPreference("IS_VIRTUAL_USER", false)) {
                            isToCallConfigureApi = false
                            launchMobileNumberVerificationActivity()
                        } else {
                            isToCallConfigureApi = true
                            if (SharedPreferenceData.getBooleanPreference(
                                    "IS_VIRTUAL_USER",
                                    false
                                )
                            ) {
                                launchMobileNumberVerificationActivity()
                            } else {
                                launchContactsActivity()
                            }
                        }
                    }
                    else -> {
                        isToCallConfigureApi = false
                        launchMobileNumberVerificationActivity()
                    }
                }
            } else if (SharedPreferenceData.getBooleanPreference(
                    "IS_VIRTUAL_USER",
                    false
                )
            ) {
                isToCallConfigureApi = false
                launchMobileNumberVerificationActivity()
            } else {
                isToCallConfigureApi = false
                launchContactsActivity()
            }
        } else {
            // No error message means a usable response, so routing follows the call mode instead.
            saveCallHandlingRules(response)
        }
    }

    private fun launchContactsActivity() {
        // Persists the flag set by checkDeviceInfoDetails, or the intent value when
        // saveCallHandlingRules routes here.
        if (isToCallConfigureApi) {
            SharedPreferenceData.putInSharedPreference("IS_TO_CALL_CONFIGURE_API", true)
        } else {
            SharedPreferenceData.putInSharedPreference("IS_TO_CALL_CONFIGURE_API", false)
        }
        SharedPreferenceData.putInSharedPreference(
            "IS_FIRST_LOGIN",
            true
        )
        val intent = Intent(this, PrivacyPolicyFlowLogin::class.java)
        intent.putExtra("privacyPolicyFlowFromLogin", true)
        intent.putExtra("from", "login")
        // Opens the privacy-policy flow in its login mode, then finishes so Back does not return
        // to this screen.
        startActivity(intent)
        this@PermissionActivity.finish()
    }

    private fun launchMobileNumberVerificationActivity() {
        // This path always stores true, whatever isToCallConfigureApi holds.
        SharedPreferenceData.putInSharedPreference("IS_TO_CALL_CONFIGURE_API", true)
        startActivity(Intent(this, MobileNumberVerificationActivity::class.java))
        this@PermissionActivity.finish()
    }

    private fun saveCallHandlingRules(response: ConfigureDeviceCallingInfoResponse) {
        // A blank call mode, or one other than "voip" and "cellular", leaves the user on this
        // screen.
        if (Utils.isValidString(response.callMode)) {
            if (response.callMode == "voip") {
                if (SharedPreferenceData.getBooleanPreference("IS_VIRTUAL_USER", false)) {
                    launchMobileNumberVerificationActivity()
                } else {
                    launchContactsActivity()
                }
            } else if (response.callMode == "cellular") {
                // A cellular mode needs a non-blank, authorized number; the call type and caller
                // id are stored before routing, and any other case goes to verification.
                if (response.phoneNumber != null && Utils.isValidString(response.phoneNumber.phoneNumber) && response.phoneNumber.isIsAuthorized) {
                    SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call")
                    SharedPreferenceData.putInSharedPreference("my_caller_id", response.phoneNumber.phoneNumber)

                    if (SharedPreferenceData.getBooleanPreference(
                            "IS_VIRTUAL_USER",
                            false
                        )
                    ) {
                        launchMobileNumberVerificationActivity()
                    } else {
                        launchContactsActivity()
                    }
                } else {
                    launchMobileNumberVerificationActivity()
                }
            }
        }
    }

    /**
     * Registering the user device for incoming calls
     */
    private fun initializeVoip() {
        val mVoipRequest = VoipRequest()
        // The result arrives through the listener; it is stored as the string "1" or "0" rather
        // than as a boolean.
        mVoipRequest.registerVoipForIncoming(getRequestParam(),
            object : VoipRequest.IncomingCallRegisterListener {
                override fun success() {
                    SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", "1")
                }

                override fun error(error: String) {
                    // The error is both shown to the user and recorded as "0".
                    Toast.makeText(this@PermissionActivity, error, Toast.LENGTH_LONG).show()
                    SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", "0")
                }
            })
    }

    /**
     * Get the register incoming call request param
     * @return params :Request param
     */
    private fun getRequestParam(): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        params["token"] = SharedPreferenceData.getInSharedPreference("token")
        // The Firebase instance token can still be null before it has been generated; the map
        // accepts null values, so the request is sent without one.
        params["voip_token"] = FirebaseInstanceId.getInstance().token
        params["appVersion"] = "27.1.7"
        params["device"] = "android"
        params["debug"] = "0"
        params["bundleIdentifier"] = "com.torteren.app"
        return params
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // Denials from other request codes skip the alert but still raise the counter below.
        if (requestCode == permissionViewModel.selectedPermissionCode) {
            if (permissionViewModel.deniedCount > 1 && EasyPermissions.somePermissionPermanentlyDenied(
                    this,
                    list
                )
            ) {
                // Looks up the display name of the denied group; an empty string is passed when no
                // entry has this code.
                val permission = PermissionsList.values().firstOrNull {
                    it.permissionCode == requestCode
                }?.permission?.permissionName ?: ""

                PermissionsHelper.showAlertPermissionDeniedPermanently(this, permission)
            }
        }
        // Raised on every denial callback, whatever the request code.
        permissionViewModel.deniedCount++
    }
}
