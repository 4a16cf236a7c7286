/*
 * Registers this device for push notifications. registerMessaging builds a JSON body from the
 * account and extension ids in shared preferences, the device id and Firebase token, fixed app
 * identifiers and any saved ringtone choices. It then posts the body asynchronously and only logs
 * the result. The getters read their values on each call, so the values current at that moment are
 * sent.
 */
package com.torteren.app.Network

import com.google.gson.Gson
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.gcm.GcmIntentService
import com.torteren.app.newsettings.common.ringtone.model.Tones
import com.torteren.app.newsettings.common.ringtone.model.TonesResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

object RegisterDeviceForMessagingNotifications {
    /**
     * A custom getter reads the preference on every access instead of storing it once when the
     * object is created.
     */
    private val accountId get() = SharedPreferenceData.getInSharedPreference("voipid")
    private val extensionId get() = SharedPreferenceData.getInSharedPreference("voipphoneid")
    private val userAgent = "MobileOffice-Android"
    private val deviceId get() = GcmIntentService.getDeviceIdGCM()
    private val deviceToken get() = GcmIntentService.getDeviceFirebaseToken()
    private const val appIdentifier = "android"
    private const val appVersion = "27.1.7"
    private const val pushType = "aws-android"

    @JvmStatic
    fun registerMessaging(){
        // With no connection the method returns at once, and nothing retries it later.
        if (!Utility.isConnectedToInternet()) return
        val params = JSONObject()
        params.put("account_id", accountId)
        params.put("extension_id", extensionId)
        params.put("user_agent", userAgent)
        params.put("device_token", deviceToken)
        params.put("application_identifier",appIdentifier)
        params.put("app_version",appVersion)
        params.put("push_type",pushType)
        params.put("device_id",deviceId)
        // The saved tones are mapped by type into one Tones object, whatever the case of the type,
        // so "voicemail" fills the voicemail field. Types outside the four cases are ignored, and
        // a later tone of the same type replaces an earlier one.
        val tonesJson = SharedPreferenceData.getInSharedPreference("tones")
        val gson = Gson()
        val tones =  Tones()
        // An empty preference means the request has no "tones" key at all.
        if (tonesJson.isNotEmpty()){
            val tonesData = gson.fromJson(tonesJson, TonesResponse::class.java)
            if (!tonesData.tones.isNullOrEmpty()) {
                tonesData.tones!!.forEach { tone ->
                   when (tone.type?.uppercase()) {
                       "VOICEMAIL" -> {
                           tones.voicemail = tone.tone
                       }
                       "FAX" -> {
                           tones.fax = tone.tone
                       }
                       "MESSAGE" -> {
                           tones.message = tone.tone
                       }
                       "CALL" -> {
                           tones.call = tone.tone
                       }
                   }
                }
            }
            val tonesObj = gson.toJson(tones)
            // The Tones object goes through Gson to a JSON string and then into an org.json
            // object, so it is nested as an object and not as a quoted string. The key is new, so
            // accumulate acts like put.
            params.accumulate("tones", JSONObject(gson.toJsonTree(tones).toString()))
        }
        Timber.tag("messaging").d("RegisterDeviceForMessagingNotifications Params$params")
        // enqueue returns at once; both callbacks only log, so the caller never learns whether
        // registration worked.
        RegisterMessagingClient.getInstance().api.registerMessaging(params.toString()).enqueue(object :
            Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Timber.tag("messaging").d("RegisterDeviceForMessagingNotifications response --> Success")
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Timber.tag("messaging").d("RegisterDeviceForMessagingNotifications response --> Failed")
            }

        })
    }
}
