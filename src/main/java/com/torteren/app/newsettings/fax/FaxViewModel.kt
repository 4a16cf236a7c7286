/*
 * Holds the fax settings as observable fields for data binding, loaded from shared preferences.
 * The notification flag is read once when the view model is created. The caller id and tone are
 * read only when setFaxId and setTone are called.
 */
package com.torteren.app.newsettings.fax

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility

class FaxViewModel(application: Application) : AndroidViewModel(application) {
    var isNotificationOn = ObservableBoolean()
    var faxID = ObservableField<String>()
    var faxTone = ObservableField<String>()

    init {
        // The flag defaults to true when the preference has never been saved.
        val showNotificationPrefs = SharedPreferenceData.getBooleanPreference("SHOW_FAX_NOTIFICATION", true)
        isNotificationOn.set(showNotificationPrefs)
    }

    fun setFaxId() {
        // The id is taken from the fax key first, falls back to the general outbound key when
        // empty, and is formatted before binding.
        faxID.set(Utility.formatInternationalPhoneNumber(getCurrentFaxCallerId()));
    }

    private fun getCurrentFaxCallerId():String{
        var currentFaxCallerId=SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax")
        if(currentFaxCallerId.isEmpty()){
            currentFaxCallerId=SharedPreferenceData.getInSharedPreference("outbound_caller_id")
        }
        return currentFaxCallerId
    }

    fun setTone(type: String) {
        // The key is built from the type, so "Fax" gives "FaxTone", and "Default" is used when
        // nothing is stored.
        val toneData = SharedPreferenceData.getInSharedPreference(type + "Tone", "Default")
        faxTone.set(toneData)
    }
}
