/*
 * Callback that receives the type string of a clicked option.
 */
package com.torteren.app.newsettings.common.interfaces

interface OptionSelectionInterface {
    fun onClickOption(type: String)
}
