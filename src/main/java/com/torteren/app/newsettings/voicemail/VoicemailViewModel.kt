/*
 * Holds the observable state the voicemail settings layout binds to: the user flag, the
 * notification switch, and the tone name.
 */
package com.torteren.app.newsettings.voicemail

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.torteren.app.Extra.SharedPreferenceData

class VoicemailViewModel(application: Application):AndroidViewModel(application)
{
    var isNxtUser= ObservableBoolean(false)

    var isNotificationOn= ObservableBoolean(true)
    var voicemailTone= ObservableField<String>()

    init
    {
        // Read once when the model is created, from the voicemail notification key, defaulting to
        // true.
        isNotificationOn.set(SharedPreferenceData.getBooleanPreference("SHOW_VOICEMAIL_NOTIFICATION", true))
    }

    fun setTone(type: String)
    {
        // For type "Voicemail" this reads key "VoicemailTone" and falls back to "Default".
        voicemailTone.set(SharedPreferenceData.getInSharedPreference("${type}Tone", "Default"))
    }
}
