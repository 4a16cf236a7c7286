/*
 * Shows and hides a full-screen, non-cancelable loading dialog over the given activity.
 */
package com.torteren.app.newsettings.common

import android.app.Activity
import android.app.Dialog

import com.torteren.app.R

class DialogLoader(private val context: Activity) {

    companion object{
        const val DISMISS = "Dismiss"
        const val LOADING = "Loading"
    }

    private var dialog: Dialog? = null

    fun startLoadingDialog() {
        // Each call creates a new Dialog and keeps only that one in dialog.
        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog?.setContentView(R.layout.loader_layout)
        dialog?.setCancelable(false)
        dialog?.show()
    }

    /**
     * False before any start, and afterwards true only while the latest dialog is showing.
     */
    fun isLoading() = dialog != null && dialog!!.isShowing


    fun dismissDialog() {
        dialog?.dismiss()
    }
}
