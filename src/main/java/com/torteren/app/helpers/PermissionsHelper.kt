/*
 * Wraps EasyPermissions to check runtime permissions, to ask for them with a themed rationale
 * dialog, and to send the user to the app's system settings page after a denial. The check methods
 * either report whether every given permission is granted or map each permission to a
 * PermissionStatus. Request overloads that take a Fragment resolve its activity and forward to the
 * Activity overloads. Those build a PermissionRequest carrying the request code that the result
 * comes back under. One denied-dialog overload keeps the dialog it last showed in a field of the
 * instance, so showing it again closes the earlier one first.
 */
package com.torteren.app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torteren.app.R
import com.torteren.app.interfaces.DialogCallbackInterface
import com.torteren.app.permission.model.Permissions
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class PermissionsHelper {
    companion object {
        @JvmField
        var INSTANCE = PermissionsHelper()
    }

    /**
     * These overloads all delegate to EasyPermissions.hasPermissions, which is true only when
     * every listed permission is granted. The Array and List forms are spread into its vararg.
     */
    fun checkPermission(context: Context, permission: String): Boolean {
        return EasyPermissions.hasPermissions(context, permission)
    }

    fun checkPermission(context: Context, permissions: Array<String>): Boolean {
        return EasyPermissions.hasPermissions(context, *permissions)
    }

    fun checkPermission(context: Context, permissions: List<String>): Boolean {
        return EasyPermissions.hasPermissions(context, *permissions.toTypedArray())
    }


    /**
     * Returns only ALLOWED or REJECTED. A single permission is never reported as permanently
     * rejected here.
     */
    fun checkPermissionStatus(activity: Activity, permission: String): PermissionStatus {
        return when {
            EasyPermissions.hasPermissions(activity, permission) -> PermissionStatus.ALLOWED
            else -> PermissionStatus.REJECTED
        }
    }


    fun checkPermissionsStatus(activity: Activity, permissions: List<String>): Map<String, PermissionStatus> {
        // LinkedHashMap keeps the input order. A duplicate permission collapses into one key, and
        // an empty list gives an empty map.
        val permissionMap = LinkedHashMap<String, PermissionStatus>();
        permissions.forEach {
            when {
                EasyPermissions.hasPermissions(activity, it) -> permissionMap[it] = PermissionStatus.ALLOWED
                !EasyPermissions.hasPermissions(activity, it) -> permissionMap[it] = PermissionStatus.REJECTED
                EasyPermissions.permissionPermanentlyDenied(activity, it) -> permissionMap[it] = PermissionStatus.REJECTED_PERMANENTLY
                else -> permissionMap[it] = PermissionStatus.REJECTED_PERMANENTLY
            }
        }
        return permissionMap
    }

    fun requestPermissions(
        activity: Activity,
        rationale: String,
        requestCode: Int,
        permission: String
    ) {
        // The rationale and the OK/Cancel labels go into the EasyPermissions rationale dialog,
        // styled with the same AlertDialogTheme used by DialogHelper. The grant result is
        // delivered to the activity under requestCode.
        val request = PermissionRequest.Builder(activity, requestCode, permission)
            .setRationale(rationale)
            .setPositiveButtonText(R.string.ok)
            .setNegativeButtonText(R.string.cancel)
            .setTheme(R.style.AlertDialogTheme)
            .build()

        EasyPermissions.requestPermissions(request)
    }

    fun requestPermissions(
        fragment: Fragment,
        rationale: String,
        requestCode: Int,
        permission: String
    ) {
        // A fragment that is not attached has no activity, so the call does nothing and no result
        // will arrive.
        fragment.activity?.let { requestPermissions(it, rationale, requestCode, permission) }
    }

    fun requestPermissions(
        activity: Activity,
        rationale: String,
        requestCode: Int,
        permissions: Array<String>
    ) {
        val request = PermissionRequest.Builder(activity, requestCode, *permissions)
            .setRationale(rationale)
            .setPositiveButtonText(R.string.ok)
            .setNegativeButtonText(R.string.cancel)
            .setTheme(R.style.AlertDialogTheme)
            .build()

        EasyPermissions.requestPermissions(request)
    }

    fun requestPermissions(
        fragment: Fragment,
        rationale: String,
        requestCode: Int,
        permissions: Array<String>
    ) {
        fragment.activity?.let { requestPermissions(it, rationale, requestCode, permissions) }
    }

    fun requestPermissions(
        activity: Activity,
        rationale: String,
        requestCode: Int,
        permissions: ArrayList<String>
    ) {

        activity.let {
            // The ArrayList is copied into an array to feed the builder's vararg. The surrounding
            // let only scopes the activity and adds no null check.
            val request =
                PermissionRequest.Builder(activity, requestCode, *permissions.toTypedArray())
                    .setRationale(rationale)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .setTheme(R.style.AlertDialogTheme)
                    .build()

            EasyPermissions.requestPermissions(request)
        }
    }

    fun requestPermissions(
        fragment: Fragment,
        rationale: String,
        requestCode: Int,
        permissions: ArrayList<String>
    ) {
        fragment.activity?.let { requestPermissions(it, rationale, requestCode, permissions) }
    }

    /**
     * Holds the last dialog shown by the callback overload below. Because INSTANCE is shared, one
     * caller's new dialog dismisses another caller's open one.
     */
    var dialog: AlertDialog? = null
    /**
     * permissionName is substituted for the placeholder in R.string.denied_message with
     * String.format. By default it reads as "this".
     */
    fun showAlertPermissionDeniedPermanently(
        context: Context,
        permissionName: String = "this",
        dialogCallbackInterface: DialogCallbackInterface? = null
    ) {
        // Closes a still-visible earlier dialog so two denied dialogs never stack.
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle("Permission Denied")
        builder.setMessage(
            String.format(
                context.getString(R.string.denied_message), permissionName
            )
        )

        // The callback is notified only after dismissing, and the settings screen is opened last,
        // so onPositiveClick runs before the user leaves the app.
        builder.setPositiveButton(R.string.settings) { dialog, _ ->
            dialog.dismiss()
            dialogCallbackInterface?.onPositiveClick()
            val intentSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package: URI with this app's package name makes the details screen open for this
            // app rather than a list.
            val uri = Uri.fromParts("package", context.packageName, null)
            intentSetting.data = uri
            intentSetting.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK is needed when context is not an Activity. NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
            // list.
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intentSetting)
        }


        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ ->
            dialog.dismiss()
            dialogCallbackInterface?.onNegativeClick()
        }
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * This variant takes no callback and does not store its dialog, so the overload above cannot
     * dismiss it and repeated calls can stack.
     */
    fun showAlertPermissionDeniedPermanently(context: Context, permissionName: String = "this") {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle("Permission Denied")
        builder.setMessage(
            String.format(
                context.getString(R.string.denied_message), permissionName
            )
        )

        builder.setPositiveButton(R.string.settings) { dialog, _ ->
            dialog.dismiss()
            val intentSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intentSetting.data = uri
            intentSetting.addCategory(Intent.CATEGORY_DEFAULT)
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intentSetting)
        }


        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ ->
            dialog.dismiss()

        }
        builder.create().show()

    }

    fun requestPermissions(activity: Activity, permission: Permissions) {
        // somePermissionDenied is true when the user has already declined at least one of these
        // permissions. In that case the rationale message is shown; otherwise the normal message
        // is shown. The same list and code are requested either way.
        if (EasyPermissions.somePermissionDenied(activity, *permission.permissionsToAsk.toTypedArray() )) {
            requestPermissions(activity,
                permission.permissionRationalMessage,
                permission.permissionCode,
                permission.permissionsToAsk)
        }else{
            requestPermissions(activity,
                permission.permissionNormalMessage,
                permission.permissionCode,
                permission.permissionsToAsk)
        }
    }
}
