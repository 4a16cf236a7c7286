/*
 * Callback for a toggled switch that reports its checked state and an id.
 */
package com.torteren.app.newsettings.contact

import android.widget.CompoundButton

interface SwitchInterface {
    fun onSwitch(buttonView: CompoundButton, isChecked: Boolean, id: Int)
}
