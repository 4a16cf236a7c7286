/*
 * Holds display strings for a call settings screen, reading each from shared preferences into an
 * observable field or LiveData that a bound layout observes. Only the auto reply text is loaded by
 * the init block; every other value stays empty until its matching set method is called, so the
 * owner must call them before the screen shows them. The transfer label reads the same
 * ATTENDED_OR_BLIND key that the transfer screen writes, so calling setCallTransfer again picks up
 * a change made there.
 */
package com.torteren.app.newsettings.call

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel
import com.torteren.app.utils.Utils

class CallSettingViewModel(application: Application) : AutoReplyViewModel(application) {
    var title = ObservableField<String>()
    var callerId = ObservableField<String>()
    var myAndroidNumber = ObservableField<String>()
    var callAutoReply = ObservableField<String>();
    var callType = ObservableField<String>();
    private val _callTransfer = MutableLiveData("")
    /**
     * Read-only view of _callTransfer for observers; it starts as an empty string and only
     * setCallTransfer changes it.
     */
    var callTransfer: LiveData<String> = _callTransfer

    init{
        setCallAutoReply()
    }

    fun setTtile(){
        title.set("Call")
    }

    fun setCallTransfer(){
        // When the stored transfer type is not a valid string, for example after the transfer
        // screen clears it, the label falls back to "Ask always".
        if(Utils.isValidString(SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND",null))){
            _callTransfer.value = SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND")
        } else {
            _callTransfer.value = "Ask always"
        }
    }

    fun setCallerId(){
        callerId.set(Utility.formatInternationalPhoneNumber(SharedPreferenceData.getInSharedPreference("outbound_caller_id")))
    }

    fun setPhoneNumber(){
        myAndroidNumber.set(SharedPreferenceData.getInSharedPreference("SWITCH_TO_CARRIER_NUMBER"))
    }

    fun setCallType(){
        // A stored "VoIP Call" is shown as the data or WiFi wording, while any other stored value
        // is shown unchanged.
        if (SharedPreferenceData.getInSharedPreference("call_type") == "VoIP Call") {
            callType.set(" Mobile Data or WiFi")
        } else {
            callType.set(SharedPreferenceData.getInSharedPreference("call_type"))
        }
    }

    fun setCallAutoReply(){
        callAutoReply.set(SharedPreferenceData.getInSharedPreference("auto_reply_call",""))
    }
}
