/*
 * Handler contract that the message settings layout binds its notification switch to.
 */
package com.torteren.app.newsettings.message

import android.widget.CompoundButton

interface MessageSettingsActions {
    fun onChangeIncomingMessageNotification(buttonView: CompoundButton, isChecked: Boolean)
}
