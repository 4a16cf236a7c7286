/*
 * Callback for a compound button's checked-state change and new state.
 */
package com.torteren.app.newsettings.common.interfaces

import android.widget.CompoundButton

interface SwitchAction {
    fun onSwitch(buttonView: CompoundButton?, isChecked: Boolean)
}
