/*
 * Loads the user's notification tone for one tone type from a remote service and saves a new
 * choice back, showing progress and results to a screen through observable fields and LiveData.
 * getRingtone fetches all tones, caches the raw response in shared preferences under "tones", and
 * maps the tone whose type matches onto an index in listRingtones. setRingTone later rebuilds the
 * full tone set from that cache, replaces the current type's tone with the selected name, and
 * posts it. Both calls run blocking Retrofit requests on the IO dispatcher and report through
 * responseLiveData as "Loading", "Exception:<message>" and "Dismiss". Both read type and
 * listRingtones, so these should be filled before either call.
 */
package com.torteren.app.newsettings.common.ringtone

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.gcm.GcmIntentService
import com.torteren.app.newsettings.common.ringtone.model.DeviceTokenRequest
import com.torteren.app.newsettings.common.ringtone.model.Tone
import com.torteren.app.newsettings.common.ringtone.model.Tones
import com.torteren.app.newsettings.common.ringtone.model.TonesResponse
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.RetrofitInstance
import com.torteren.app.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class ChooseRingtoneViewModel(application:Application) :
    AndroidViewModel(application){

    /**
     * Tone category, matched case-insensitively against each Tone.type; after a successful save it
     * also forms the "<type>Tone" preference key.
     */
    var type: String? = null
    var listRingtones = ObservableField<List<String>>()
    /**
     * Index into listRingtones: -1 until getRingtone finishes, and 0 stands for the system default
     * tone.
     */
    var selectedPosition = ObservableInt(-1)
    var loader = ObservableBoolean(false)

    var title = ObservableField<String>()

    /**
     * Carries status strings: "Loading" is set directly on the calling thread, while the others
     * are posted from the background coroutine.
     */
    private val _responseLiveData : MutableLiveData<String> = MutableLiveData()
    val responseLiveData : LiveData<String> = _responseLiveData

    /**
     * Receives "setRingtone" once a selection is found or saved, telling the observer to refresh
     * the list.
     */
    private val _notifyAdapter = MutableLiveData<String>()
    val notifyAdapter : LiveData<String> = _notifyAdapter
    
     fun getRingtone(){
        // setValue must run on the main thread, so callers have to invoke this from there.
        _responseLiveData.value="Loading"
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val call: Call<TonesResponse> = RetrofitInstance.getApiInterface_BASE_URL_SERVICES_PHONE_COM.getNotificationTone(getRequestObject(),
                    NetworkUtils.getMapTokenForApiHeader())
                // execute() blocks until the response arrives, which is why this work runs on
                // Dispatchers.IO.
                val toneResponse: Response<TonesResponse> = call.execute()
                // Position 0 is the system default, also used when no matching tone is found
                var position = 0
                if (toneResponse.isSuccessful && toneResponse.body() != null) {
                    val gson = Gson()
                    val json: String = gson.toJson(toneResponse.body())
                    // The whole response is cached so that getToneElement can later send the other
                    // types' tones back unchanged.
                    SharedPreferenceData.putInSharedPreference("tones", json)
                    if (!toneResponse.body()?.tones.isNullOrEmpty()) {
                        val tones:List<Tone> = toneResponse.body()?.tones!!
                        val toneExists = tones.find { it.type?.lowercase() == type?.lowercase() }
                        // Example: a stored tone "soft-chime.wav" becomes "soft-chime" and is
                        // compared as "soft chime" against list entries, ignoring case; if nothing
                        // matches, indexOfFirst returns -1, which is raised to 0.
                        toneExists?.tone?.replace(".wav", "")?.let { tone ->
                            if (!tone.contains("system-default")) {
                                listRingtones.get()?.let { list ->
                                    position = list.indexOfFirst {
                                        it.equals(tone.replace("-", " "), ignoreCase = true)
                                    }.coerceAtLeast(0)
                                }
                            }
                        }
                    }
                } else {
                    _responseLiveData.postValue("Exception:${toneResponse.message()}")
                }
                // This also runs after an unsuccessful response, which leaves position 0 selected.
                selectedPosition.set(position)
                _notifyAdapter.postValue("setRingtone")
            } catch (e: java.lang.Exception) {
                ErrorLogger.reportCaughtException(e)
                _responseLiveData.postValue("Exception:${e.message}")

            }finally {
                // "Dismiss" is posted on every path, including after a caught exception.
                _responseLiveData.postValue("Dismiss")
            }
        }
    }

     fun setRingTone(position: Int) {
        // Connectivity is checked first; when offline, no request is made and only the error is
        // posted, with no "Loading" or "Dismiss".
        if (Utility.isConnectedToInternet()) {
            _responseLiveData.value="Loading"
            viewModelScope.launch(Dispatchers.IO) {
                try {


                    val call: Call<ResponseBody> = RetrofitInstance.getApiInterface_BASE_URL_SERVICES_PHONE_COM.setNotificationTone(getRingtoneRequestObject(), NetworkUtils.getMapTokenForApiHeader())
                    val toneResponse: Response<ResponseBody> = call.execute()
                    if (toneResponse.isSuccessful) {
                        // The body can only be read once, so it is kept for the error message
                        var bodyString: String? = null
                        if (toneResponse.body() != null) {
                            bodyString = toneResponse.body()?.string()
                            // The body is parsed as a JSON object, and its "status" value must
                            // equal the string "success" for the save to count.
                            val result = bodyString?.let { JSONObject(it).get("status") }
                            if (result == "success") {
                                _notifyAdapter.postValue("setRingtone")
                                // Saves the chosen display name in title case under "<type>Tone";
                                // when type is null, the key is null.
                                SharedPreferenceData.putInSharedPreference(
                                    if (type != null) "${type}Tone" else null,
                                    Util.toTitleCase(listRingtones.get()?.get(position) ?: "")
                                )
                                // Returning from the launch block skips the error post below,
                                // while finally still posts "Dismiss".
                                return@launch
                            }
                        }
                        // Reached when the status is not "success" or the body is null; it reads
                        // the "error" field of the same JSON text.
                        _responseLiveData.postValue("Exception:${JSONObject(bodyString).get("error")}")

                    } else {
                        _responseLiveData.postValue("Exception:${toneResponse.message()}")
                    }
                } catch (e: java.lang.Exception) {
                    ErrorLogger.reportCaughtException(e)
                    _responseLiveData.postValue("Exception:${e.message}")
                }
                finally {
                    _responseLiveData.postValue("Dismiss")
                }
            }
        } else {
            _responseLiveData.postValue("Exception:No Internet Connection")
        }
    }


    /**
     * Builds a bearer-token header from the stored "token"; Content-Type is added only when
     * isContentType is true, using the type parameter, which here shadows the field.
     */
    fun getHeaders(
        isContentType: Boolean,
        type: String,
    ): Map<String, String> {
        val authorization =
            "Bearer " + SharedPreferenceData.getInSharedPreference("token")
        val header: MutableMap<String, String> =
            HashMap()
        header["Authorization"] = authorization
        if (isContentType) {
            header["Content-Type"] = type
        }
        return header
    }
    /**
     * The request that fetches tones carries only the device's Firebase token.
     */
    private fun getRequestObject(
    ): JsonObject {
        val obj = JsonObject()
        obj.addProperty(
            "device_token",
            GcmIntentService.getDeviceFirebaseToken()
        )
        return obj
    }

    private fun getDeviceToken(
    ): DeviceTokenRequest {
        val request =
            DeviceTokenRequest()
        request.deviceToken = GcmIntentService.getDeviceFirebaseToken()
        return request
    }

    /**
     * The request that saves tones names the account, extension and device, and carries every tone
     * type from getToneElement.
     */
    private fun getRingtoneRequestObject(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("account_id", NetworkUtils.getAccountId())
        obj.addProperty("extension_id", NetworkUtils.getExtensionId())
        obj.addProperty("user_agent", "MobileOffice")
        obj.addProperty(
            "device_token",
            GcmIntentService.getDeviceFirebaseToken()
        )
        obj.addProperty(
            "application_identifier",
            "android"
        )
        obj.addProperty("app_version", "27.1.7")
        obj.addProperty("push_type", "aws-android")
        obj.addProperty("device_id", GcmIntentService.getDeviceIdGCM())
        obj.add("tones", getToneElement())
        return obj
    }

    // Starts from the cached tones and overrides the one of the current type with the selection
    private fun getToneElement(): JsonElement {
        // Any type missing from the cache stays unset on Tones.
        val tones = Tones()

        val gson = Gson()
        val tone = SharedPreferenceData.getInSharedPreference("tones")
        // An empty cached value skips parsing, which leaves only the selected type set below.
        if (tone.length > 0) {
            val toneResponse: TonesResponse = gson.fromJson(tone, TonesResponse::class.java)
            if (!toneResponse.tones.isNullOrEmpty()) {
                toneResponse.tones?.forEach {
                    when (it.type?.uppercase()) {
                        "FAX" -> {
                            tones.fax = it.tone
                        }
                        "CALL" -> {
                            tones.call = it.tone
                        }
                        "MESSAGE" -> {
                            tones.message = it.tone
                        }
                        "VOICEMAIL" -> {
                            tones.voicemail = it.tone
                        }
                    }
                }
            }
        }
        // Example: selectedPosition 0 gives "system-default.wav", while an entry "Soft Chime"
        // gives "soft-chime.wav".
        val selectedValue = "${getSelectedValue()}.wav"
        // A null or unrecognised type replaces nothing, so the cached tones are sent unchanged.
        when (type?.uppercase()) {
            "FAX" -> {
                tones.fax = selectedValue
            }
            "MESSAGE" -> {
                tones.message = selectedValue
            }
            "VOICEMAIL" -> {
                tones.voicemail = selectedValue
            }
            "CALL" -> {
                tones.call =
                    selectedValue
            }
        }
        val json: String = gson.toJson(tones)
        return gson.toJsonTree(tones)
    }

    // Converts the displayed ringtone name back to its file name form
    private fun getSelectedValue(): String {
        // Position 0 always maps to "system-default", whatever the first list entry says.
        if (selectedPosition.get() == 0) {
            return "system-default"
        }
        // Reverses the matching in getRingtone by turning spaces into hyphens and lowercasing; if
        // the list was never loaded, the result is an empty string.
        return listRingtones.get()?.get(selectedPosition.get())?.replace(" ", "-")?.lowercase()
            ?: ""
    }

}
