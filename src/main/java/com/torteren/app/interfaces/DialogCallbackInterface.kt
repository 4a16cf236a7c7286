/*
 * Receives clicks on a dialog's neutral, negative and positive buttons.
 */
package com.torteren.app.interfaces

interface DialogCallbackInterface {

    fun onNeutralClick()

    fun onNegativeClick()

    fun onPositiveClick()
}
