/*
 * Manages one auto-responder for the account and extension: it reads the current one, creates one
 * through three chained requests, and deletes it. Each request is a blocking Retrofit call inside
 * a viewModelScope coroutine on Dispatchers.IO. To create, it posts a callback built from message,
 * then a listener tied to the returned callback id, then a subscription carrying tagsArrayList.
 * Only when that last step returns an id is the status re-read and the message cached. The view
 * gets "Loading" and "Dismiss" on notify, result strings on responseLiveData, and current values
 * through the observable fields; type 2 selects the "auto_reply_call" preference key and any other
 * value "auto_reply_message".
 */
package com.torteren.app.newsettings.common.autoreply

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.newsettings.common.autoreply.model.AutoReplyOverViewResponse
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.RetrofitInstance
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

open class AutoReplyViewModel(application: Application) : AndroidViewModel(application) {

    var type: Int = 0

    var message = ObservableField<String?>()
    var hintAutoResponder = ObservableField<String>()
    var autoReplyOverViewResponse: AutoReplyOverViewResponse? = null

    var isAutoReplyOn = ObservableBoolean(false)

    var loader = ObservableBoolean(false)
    /**
     * Sent in the subscription body and matched against existing responders; an empty list matches
     * any item whose first subscription has non-null tags, because containsAll of an empty list is
     * true.
     */
    var tagsArrayList: List<String> = emptyList()
    var noInternet = false
    var isFirstApi: Boolean = false
    /**
     * Id of the matched responder; deleteAutoResponder sends nothing while it is null or empty.
     */
    var listenerId: String? = null

    private val _responseLiveData = MutableLiveData<String>()
    val responseLiveData: LiveData<String> get() = _responseLiveData

    private val _notify = MutableLiveData<String>()
    val notify: LiveData<String> get() = _notify

    /**
     * Catches anything thrown in the launched coroutines, such as IOException from execute() or
     * JSON parse errors, logs it and posts "Dismiss" so the loader closes; nothing is posted to
     * responseLiveData in that case.
     */
    private val requestErrorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        _notify.postValue("Dismiss")
    }


    /**
     * With background true nothing is shown: no "Loading", no "Dismiss", and failed HTTP statuses
     * are not reported, although "No internet" still is.
     */
    fun getAutoReplyStatus(background: Boolean) {
        val connected = Utility.isConnectedToInternet()
        if (connected) {
            if (!background) {
                // Assigned directly because this runs on the caller's thread before launch, while
                // the coroutine body runs on an IO thread and so uses postValue.
                _notify.value = "Loading"
            }
            viewModelScope.launch(Dispatchers.IO + requestErrorHandler) {
                val call = RetrofitInstance.getApiInterface.getAutoResponderStatus(
                        NetworkUtils.accountId, NetworkUtils.extensionId, NetworkUtils.mapTokenForApiHeader
                )
                val response = call.execute()

                if (response.isSuccessful) {
                    val gson = Gson()
                    autoReplyOverViewResponse = gson.fromJson<AutoReplyOverViewResponse>(
                            response.body()?.string(), AutoReplyOverViewResponse::class.java
                    )
                    if (autoReplyOverViewResponse?.items != null && autoReplyOverViewResponse?.items!!.size > 0) {
                        // Items are checked in order and the first whose first subscription's tags
                        // contain every entry of tagsArrayList wins; tags ["a","b","c"] match a
                        // list ["a","b"], tags ["a"] do not. When none match, isAutoReplyOn,
                        // message and listenerId keep their previous values.
                        for (item in autoReplyOverViewResponse?.items!!) {
                            if (!item.subscriptions.isNullOrEmpty()) {
                                if (item.subscriptions?.get(0)?.tags !== null && item.subscriptions?.get(0)?.tags
                                                ?.containsAll(tagsArrayList)!!
                                ) {
                                    isAutoReplyOn.set(true)
                                    this@AutoReplyViewModel.listenerId =
                                            item.id.toString()
                                    isFirstApi = true
                                    message.set(item.callback?.config?.parameters?.message)
                                    if (type == 2) {
                                        SharedPreferenceData.putInSharedPreference(
                                            "auto_reply_call",
                                            item.callback?.config?.parameters?.message
                                        )
                                    } else {
                                        SharedPreferenceData.putInSharedPreference(
                                            "auto_reply_message",
                                            item.callback?.config?.parameters?.message
                                        )
                                    }
                                    break
                                }
                            }
                        }
                    }

                } else {
                    if (!background) {
                        _responseLiveData.postValue("Exception:" + response.message())
                    }
                }
                if (!background) {
                    _notify.postValue("Dismiss")
                }
            }
        } else {
            _responseLiveData.postValue("No internet")
        }
    }

    /*prefill data */
    fun setDefaultValue() {
        message.set(
            SharedPreferenceData.getInSharedPreference(
                "auto_reply_call", ""
            )
        )
    }

    fun setHint(hint: String) {
        hintAutoResponder.set(hint)
    }

    /**
     * getAutoResponseListener and getAutoResponderSubscription run synchronously inside this same
     * coroutine, so their exceptions also reach requestErrorHandler.
     */
    fun getAutoRespondersApiCalls() {
        val connected = Utility.isConnectedToInternet()

        if (connected) {
            _notify.value = "Loading"
            viewModelScope.launch(Dispatchers.IO + requestErrorHandler) {
                // A null message sends nothing and posts "Alert"; an empty string still passes.
                if (message.get() != null) {
                    val call = RetrofitInstance.getApiInterface.getAutoResponderCallBack(
                            NetworkUtils.accountId, NetworkUtils.extensionId, requestCallBack,
                            NetworkUtils.mapTokenForApiHeader
                    )
                    val response = call.execute()

                    if (response.isSuccessful) {
                        response.body()?.apply {
                            val jsonObject = JSONObject(this.string())
                            if (jsonObject.has("id")) {
                                // Without an "id" in the body the chain stops here and only
                                // "Dismiss" is posted.
                                getAutoResponseListener(jsonObject.getString("id"))
                            }
                        }
                    } else {
                        _responseLiveData.postValue("Exception:" + response.message())
                    }
                } else {
                    _responseLiveData.postValue("Alert")
                }
                // On the full success path "Dismiss" is posted twice, since
                // getAutoResponderSubscription posts its own first.
                _notify.postValue("Dismiss")
            }

        } else {
            _responseLiveData.postValue("No internet")
        }
    }

    /**
     * Must run on a background thread because execute() blocks; it is only called from the
     * coroutine in getAutoRespondersApiCalls.
     */
    private fun getAutoResponseListener(callBackId: String) {
        val call = RetrofitInstance.getApiInterface.getAutoResponderListener(
                NetworkUtils.accountId, NetworkUtils.extensionId, getRequestListener(callBackId),
                NetworkUtils.mapTokenForApiHeader
        )
        val response = call.execute()

        if (response.isSuccessful) {
            response.body()?.apply {
                val jsonObject = JSONObject(this.string())
                if (jsonObject.has("id")) {
                    getAutoResponderSubscription(jsonObject.getLong("id"))
                }
            }
        } else {
            _responseLiveData.postValue("Exception:" + response.message())
        }

    }

    private fun getAutoResponderSubscription(id: Long) {
        val call = RetrofitInstance.getApiInterface.getAutoResponderSubscription(
                NetworkUtils.accountId, NetworkUtils.extensionId, id, requestSubscriptions,
                NetworkUtils.mapTokenForApiHeader
        )
        val response = call.execute()

        if (response.isSuccessful) {
            response.body()?.apply {
                val jsonObject = JSONObject(this.string())
                if (jsonObject.has("id")) {
                    // Launches a separate background refresh that sets listenerId and
                    // isAutoReplyOn; it runs alongside the lines below, so "Success Auto Reply"
                    // may arrive before that refresh ends.
                    this@AutoReplyViewModel.getAutoReplyStatus(true)
                    if (type == 2) {
                        // Caches the full local message, while requestCallBack sent at most its
                        // first 800 characters.
                        SharedPreferenceData.putInSharedPreference("auto_reply_call", message.get())
                    } else {
                        SharedPreferenceData.putInSharedPreference("auto_reply_message", message.get())
                    }
                    _responseLiveData.postValue("Success Auto Reply")
                }
            }

        } else {
            _responseLiveData.postValue("Exception:" + response.message())

        }
        // Posted for every outcome of this step, including a successful body without an "id".
        _notify.postValue("Dismiss")
    }


    fun deleteAutoResponder() {

        val connected = Utility.isConnectedToInternet()

        if (connected) {

            _notify.value = "Loading"
            viewModelScope.launch(Dispatchers.IO + requestErrorHandler) {
                // listenerId!!.toLong() throws for non-numeric text; requestErrorHandler then
                // catches it.
                if (!listenerId.isNullOrEmpty()) {

                    val call = RetrofitInstance.getApiInterface.deleteAutoResponder(
                            NetworkUtils.accountId, NetworkUtils.extensionId, listenerId!!.toLong(),
                            NetworkUtils.mapTokenForApiHeader
                    )
                    val response = call.execute()

                    if (response.isSuccessful) {
                        response.body()?.apply {
                            val jsonObject = JSONObject(this.string())
                            // getBoolean throws when "success" is absent; the exception goes to
                            // requestErrorHandler and skips the state reset below.
                            if (jsonObject.getBoolean("success")) {
                                _responseLiveData.postValue("DeleteAutoReply")
                                if (type == 2) {
                                    SharedPreferenceData.putInSharedPreference(
                                            "auto_reply_call", ""
                                    )
                                } else {
                                    SharedPreferenceData.putInSharedPreference(
                                            "auto_reply_message", ""
                                    )

                                }
                            }
                        }

                    } else {
                        _responseLiveData.postValue("Exception:" + response.message())
                    }
                    // Local state is cleared after any HTTP response, failed or not, so an
                    // unsuccessful delete still forgets listenerId.
                    isFirstApi = false
                    message.set(null)
                    listenerId = null
                }
                _notify.postValue("Dismiss")
            }
        } else {
            _responseLiveData.postValue("No internet")
        }
    }


    /**
     * Built afresh on each access, so it carries message as it is when the request is made; a
     * 1000-character message is sent as its first 800 characters (substring(0, 800)), anything up
     * to 800 unchanged.
     */
    private val requestCallBack: JsonObject
        get() {
            val bean = JsonObject()
            bean.addProperty("mode", "APPLICATION")
            val config = JsonObject()
            config.addProperty("application", "sms-autoresponder")
            val parameters = JsonObject()
            Timber.e("Char length=" + message.get()?.length)
            if ((message.get()?.length ?: 0) > 800) {
                parameters.addProperty("message", message.get()?.substring(0, 800))
            } else {
                parameters.addProperty("message", message.get())
            }
            parameters.addProperty("rate-limit", 600)
            config.add("parameters", parameters)
            bean.add("config", config)

            return bean
        }

    private fun getRequestListener(callback_id: String): JsonObject {
        val bean = JsonObject()
        // toInt throws NumberFormatException for ids outside Int range, such as "3000000000",
        // which then reaches requestErrorHandler.
        bean.addProperty("callback_id", callback_id.toInt())
        return bean
    }

    private val requestSubscriptions: JsonObject
        get() {
            val bean = JsonObject()
            // The tag list is serialized as a JSON array under ":tags"; an empty list gives [].
            bean.add(":tags", Gson().toJsonTree(tagsArrayList))
            return bean
        }

}
