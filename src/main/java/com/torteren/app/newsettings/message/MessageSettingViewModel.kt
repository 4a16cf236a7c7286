/*
 * Exposes message settings as observable fields for data binding. The notification flag is read
 * from preferences when the view model is built; the tone and auto-reply text load only when their
 * setters are called.
 */
package com.torteren.app.newsettings.message

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel

class MessageSettingViewModel(application: Application) : AutoReplyViewModel(application) {
    var callerId = ObservableField<String>()
    var isNotification = ObservableBoolean(true)
    var messageTone = ObservableField<String>()
    var messageAutoReply = ObservableField<String>()
    init {
        isNotification.set(SharedPreferenceData.getBooleanPreference("SHOW_SMS_NOTIFICATION",true))
    }
    fun setTone(type: String) {
        // The key is the type plus "Tone", so setTone("Message") reads "MessageTone" and falls
        // back to "Default" if nothing is stored.
        messageTone.set(SharedPreferenceData.getInSharedPreference(type+"Tone","Default"))
    }

    fun setMessageAutoReply() {
        messageAutoReply.set(SharedPreferenceData.getInSharedPreference("auto_reply_message",""))
    }

}
