/*
 * Builds and shows a themed AlertDialog with a title, a message, a positive button that is always
 * present, and optional negative and neutral buttons. Each button first reports its click to the
 * given callback and then dismisses the dialog.
 */
package com.torteren.app.helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torteren.app.R
import com.torteren.app.interfaces.DialogCallbackInterface

object DialogHelper {

    /**
     * The three label defaults are read from string resources through context. Because they come
     * before required parameters, callers pass the flags and the callback by name.
     */
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        positiveBtnText: String = context.getString(R.string.alert_dialog_ok),
        negativeBtnText: String = context.getString(R.string.alert_dialog_cancel),
        neutralBtnText: String = context.getString(R.string.alert_dialog_close),
        shouldNegativeButton: Boolean,
        shouldNeutralButton: Boolean,
        dialogCallbackInterface: DialogCallbackInterface,
    ) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveBtnText) { dialog, _ ->
            dialogCallbackInterface.onPositiveClick()
            dialog.dismiss()
        }
        // Without its flag a button is never added, so the matching callback method is never
        // called.
        if (shouldNegativeButton) {
            builder.setNegativeButton(negativeBtnText) { dialog, _ ->
                dialogCallbackInterface.onNegativeClick()
                dialog.dismiss()
            }
        }
        if (shouldNeutralButton) {
            builder.setNeutralButton(neutralBtnText) { dialog, _ ->
                dialogCallbackInterface.onNeutralClick()
                dialog.dismiss()
            }
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
}
