/*
 * Loads the caller IDs available to the saved VoIP account and extension, and changes the active
 * caller ID on the server while caching the chosen value locally. Construction triggers the first
 * load, and observers get its result through callerIds. setCallerId writes a preference key chosen
 * by type, posts a sticky screen-update event, then reports "success" through setCallerIdData.
 * Both calls run on viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.torteren.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.events.Events
import com.torteren.app.model.NewCallerIdResponse
import com.torteren.app.model.SetCallerIdRequest
import com.torteren.app.repository.CallerIdRepository
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.requestbodymodels.CallerIdListRequestBodyModel

import de.greenrobot.event.EventBus

import kotlinx.coroutines.launch

import org.json.JSONObject

class CallerIdViewModel(private val callerIdRepository: CallerIdRepository) : ViewModel() {
    /**
     * Holds the latest list body; it is left unchanged when there is no connection.
     */
    val callerIds: MutableLiveData<NewCallerIdResponse> = MutableLiveData()
    val setCallerIdData: MutableLiveData<Any> = MutableLiveData()

    init {

        // The first load runs only when both stored ids are non-empty; each is then parsed with
        // toLong.
        val voipPhoneId: String? = SharedPreferenceData.getInSharedPreference("voipphoneid")
        val voipId: String? = SharedPreferenceData.getInSharedPreference("voipid")
        if (!voipPhoneId.isNullOrEmpty() && !voipId.isNullOrEmpty()) getCallerIds(
            voipId.toLong(),
            voipPhoneId.toLong(),
            NetworkUtils.getMapTokenForApiHeader()
        )

    }

    fun getCallerIds(accountId: Long, extensionId: Long, headers: Map<String, String>) =
        viewModelScope.launch {
            if (Utility.isConnectedToInternet()) {
                val response = callerIdRepository.getCallerIds(
                    CallerIdListRequestBodyModel(accountId, extensionId),
                    headers
                )
                callerIds.postValue(response.body())
            }
        }

    fun setCallerId(accountId: Long, extensionId: Long, callerId: String, headers: MutableMap<String, String>, type: String) =
        viewModelScope.launch {
            // Adds the JSON content-type entry to the caller's own map before the request is sent.
            NetworkUtils.setContentTypeJsonHeader(headers)
            val response = callerIdRepository.setCallerId(SetCallerIdRequest(extensionId,accountId,callerId,extensionId), headers)
            response.body()?.let {
                // Success is judged only by the response JSON having a "message" key; any other
                // reply leaves preferences and observers untouched.
                if(JSONObject(it.string()).has("message"))
                {
                    if(Utility.validateString(callerId))
                    {
                        // The type picks the key: "Fax" and "Message" have their own, and any
                        // other value writes outbound_caller_id.
                        when(type)
                        {
                            "Fax" -> {
                                SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax",callerId)
                            }
                            "Message" -> {
                                SharedPreferenceData.putInSharedPreference("messagecallerid",callerId)
                            }else -> {
                            SharedPreferenceData.putInSharedPreference("outbound_caller_id",callerId)
                            }
                        }
                    }
                    else if(callerId.equals("")){

                        // An empty caller ID is stored as "Private Number" under the same per-type
                        // key.
                        when(type)
                        {
                            "Fax" -> SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax","Private Number")
                            "Message" -> SharedPreferenceData.putInSharedPreference("messagecallerid","Private Number")
                            else -> SharedPreferenceData.putInSharedPreference("outbound_caller_id","Private Number")
                        }
                    }
                    // Sticky, so a screen that subscribes later still receives it; it is posted
                    // even when neither branch stored a value.
                    EventBus.getDefault().postSticky(Events.ScreenUpdate())

                    setCallerIdData.postValue("success")

                }
            }
        }

}
