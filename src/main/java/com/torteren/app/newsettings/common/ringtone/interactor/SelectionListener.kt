/*
 * Callback that reports which ringtone entry was chosen, by its list position.
 */
package com.torteren.app.newsettings.common.ringtone.interactor

interface SelectionListener {

    fun onSelectRingtone(position: Int)
}
