/*
 * Sends one queued outgoing MMS in the background as a foreground WorkManager job. doWork reads a
 * tag from the input data and loads the stored sending model and items model for it from
 * MMSHistoryRepository. It records the message locally, builds a JSON payload with getPayload and
 * posts it through a Retrofit MMSApi created for each run. The reply either replaces the local
 * entry with the server's copy, marks it failed or deletes it, and any error text goes to the
 * shared showError LiveData. Workers share a companion list of tags for messages sent without a
 * conversation id, guarded by synchronizing on the companion object, so that one successful reply
 * can give those entries its conversation id.
 */
package com.torteren.app.mms.workmanagers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.R
import com.torteren.app.UI.activities.PhoneApplication
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity
import com.torteren.app.mms.mms_history.models.ItemsModel
import com.torteren.app.mms.models.SendingMessageModel
import com.torteren.app.mms.models.To
import com.torteren.app.mms.mvvm.repositories.MMSHistoryRepository
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.utils.Utils
import okhttp3.OkHttpClient
import com.torteren.app.Network.ApiHost
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class SendMessageWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns Result.success() on every path: the early exit when no stored model matches the tag,
     * the normal end and the catch block. WorkManager therefore never retries a send, and failures
     * are recorded only through updateItemsModelFailedToSend and fetchConversationList.
     */
    override suspend fun doWork(): Result {
        return try {
            val tag = inputData.keyValueMap[PARAMS_SENDING_MESSAGE_TAG] as String?
            val model = MMSHistoryRepository.getInstance()?.getMMSSendingMessageModel(tag)
                ?: return Result.success()
            sendingMessageModel = HelperGson.deserializeSendingMessageModelFromJson(model.sendingModelString)
            itemsModelOuter = HelperGson.deserializeItemsModelFromJson(model.itemsModelString)
            // The notification text passed here is the companion constant message, because the
            // local message declared below is not yet in scope.
            val foregroundInfo: ForegroundInfo =
                createForegroundInfo(message, itemsModelOuter?.conversation_id)

            setForeground(foregroundInfo)

            // The entry is stored locally before the network call, so it shows in history while
            // sending. The stored sending model is then deleted, so a later run cannot load this
            // tag again.
            MMSHistoryRepository.getInstance()?.insertItemsModel(itemsModelOuter)
            if (Utils.isValidString(itemsModelOuter?.conversation_id)) {
                MMSHistoryRepository.getInstance()
                    .insertSendingMessageModelInConversation(itemsModelOuter)
            }
            MMSHistoryRepository.getInstance().deleteMMSSendingMessageModel(tag)
            val message = sendingMessageModel?.textMessage.takeIf {
                Utils.isValidString(
                    it
                )
            }

            // A message in a new conversation has no id yet. Its tag is queued in the shared list
            // so that a successful reply, from this worker or another, can fill the id in.
            if (!Utils.isValidString(itemsModelOuter?.conversation_id)) {
                synchronized(SendMessageWorker) {
                    if (listOfBlankConversationIdTag == null) {
                        listOfBlankConversationIdTag = mutableListOf()
                    }
                    listOfBlankConversationIdTag?.add(itemsModelOuter?.tag.toString())
                }
            }
            val jsonNotePayload: JSONObject =
                getPayload(
                    List = sendingMessageModel?.toMultiple,
                    Files = sendingMessageModel?.files,
                    message = message,
                    Tag = itemsModelOuter?.tag.toString(),
                    From = sendingMessageModel?.from,
                    conversationId = itemsModelOuter?.conversation_id,
                )
            val gson = Gson()
            val jsonString = jsonNotePayload.toString()
            // Round-trips the JSONObject through Gson, so the payload keys must match the field
            // names of MMSRequestModel.
            val notesModel = gson.fromJson(jsonString, MMSRequestModel::class.java)

            val mmsApi = RetrofitClientMMSApi()
            val headers: Map<String, String> = getHeaders()
            val response = mmsApi.sendMMSMessage(headers, notesModel)

            if (response.isSuccessful) {
                val responseBody = response.body()
                // A null or non-JSON body makes this constructor throw, and the outer catch turns
                // that into a failed send.
                val responseObject = JSONObject(responseBody?.string())
                if (responseObject.has("error")) {
                    val errorItemsModel = ItemsModel()
                    errorItemsModel.error = parseErrorMessage(responseObject)
                    // Only this exact error text deletes the local message; any other error keeps
                    // it and marks it failed. For example, an errors object of {to: to value is
                    // invalid} yields that text from parseErrorMessage and so removes the entry.
                    if (errorItemsModel.error == "to value is invalid") {
                        MMSHistoryRepository.getInstance()
                            .deleteMessageByMatchingTag(itemsModelOuter?.tag)
                    } else {
                        MMSHistoryRepository.getInstance()
                            ?.updateItemsModelFailedToSend(itemsModelOuter?.tag)
                    }
                    if (Utils.isValidString(errorItemsModel.error)) {
                        showError.postValue(errorItemsModel.error)
                    }
                } else {
                    // The server's reply is parsed as the new ItemsModel and flagged as sent with
                    // no error, and deleteAndInsertMessage replaces the local entry with it.
                    val model: ItemsModel? =
                        Gson().fromJson(responseObject.toString(), ItemsModel::class.java)
                    model?.messageSent = true
                    model?.error = null
                    // The list is taken and set to null before the update and cleared after it, so a
                    // later response does not reassign the same entries.
                    val blankTags = synchronized(SendMessageWorker) {
                        // The flag keeps a second worker out while the update runs. For example,
                        // with tags a and b queued and a reply carrying conversation id c1, this
                        // worker takes [a, b], sets the list to null, updates both entries to c1
                        // and resets the flag. A worker answered next finds the list null and
                        // skips the update.
                        if ((listOfBlankConversationIdTag?.size ?: 0) > 0 && !isBlankConversationBlockExecuted) {
                            isBlankConversationBlockExecuted = true
                            listOfBlankConversationIdTag.also { listOfBlankConversationIdTag = null }
                        } else {
                            null
                        }
                    }
                    if (blankTags != null) {
                        MMSHistoryRepository.getInstance()
                            .updateConversationIdForBlankEntries(
                                model?.conversation_id,
                                blankTags
                            )
                        blankTags.clear()
                        synchronized(SendMessageWorker) { isBlankConversationBlockExecuted = false }
                    }

                    MMSHistoryRepository.getInstance()?.deleteAndInsertMessage(model)
                }
                Timber.tag("mmsres").d(responseObject.toString())
            } else {
                // An HTTP error status marks the entry failed and refreshes the conversation list
                // without reading the error body.
                MMSHistoryRepository.getInstance()?.updateItemsModelFailedToSend(itemsModelOuter?.tag)
                MMSHistoryRepository.getInstance().fetchConversationList()
            }
            return Result.success()
        } catch (e: Exception) {
            // Reads itemsModelOuter from the field, so if the exception came before it was set,
            // the tag passed is null.
            MMSHistoryRepository.getInstance()?.updateItemsModelFailedToSend(itemsModelOuter?.tag)
            MMSHistoryRepository.getInstance().fetchConversationList()
            ErrorLogger.reportCaughtException(e)
            return Result.success()
        }
    }

    /**
     * Held as fields rather than locals so that the catch block in doWork can reach the tag of the
     * message being sent.
     */
    var sendingMessageModel: SendingMessageModel? = null
    var itemsModelOuter: ItemsModel? = null

    companion object {
        const val TIME_OUT = 30
        /**
         * Shared by all workers. doWork posts error text here with postValue because it runs off
         * the main thread.
         */
        val showError: MutableLiveData<String> = MutableLiveData<String>()
        const val message = "Sending message..."
        /**
         * Both are shared across workers and are read or written only inside
         * synchronized(SendMessageWorker) in doWork. The flag is true while one worker is applying
         * a conversation id to the queued tags.
         */
        var isBlankConversationBlockExecuted = false
        var listOfBlankConversationIdTag: MutableList<String>? = null
        const val PARAMS_ITEMS_MODEL_REQUEST_BODY: String = "PARAMS_ITEMS_MODEL_REQUEST_BODY"
        const val PARAMS_SENDING_MESSAGE_TAG: String = "PARAMS_SENDING_MESSAGE_TAG"
        const val PARAMS_SENDING_MODEL_REQUEST_BODY: String =
            "PARAMS_SENDING_MODEL_REQUEST_BODY"
        const val BASE_URL = "https://services.messaging.example/messages/"
    }

    /**
     * Builds the request body. A JSONException stops the filling and is only reported, so the
     * caller gets whatever keys were added before it; an IOException from a file is rethrown
     * instead. A null or empty recipient list still sends an empty to array, and null Files gives
     * an empty media array.
     */
    private fun getPayload(
        List: List<To>?,
        Files: Array<File>?,
        message: String?,
        Tag: String,
        From: String?,
        conversationId:String?,
    ): JSONObject {
        val jsonNotePayload = JSONObject()
        try {
            val jsonArrayTo = JSONArray()
            if (List == null || List.isEmpty()) {
            } else {
                for (`val` in List) {
                    jsonArrayTo.put(`val`.to)
                }
            }
            jsonNotePayload.put("to", jsonArrayTo)
            val jsonArrayMedia = JSONArray()
            if (Files != null) {
                for (file in Files) {
                    val jsonObjectData = JSONObject()
                    val fileName = file.name
                    // The whole file is read with one read call into a buffer of its length, and
                    // only the bytes actually read are encoded. If an IOException occurs, it is
                    // rethrown, so the send fails and the message is marked failed in doWork.
                    val size: Int = file.length().toInt()
                    val bytes = ByteArray(size)
                    var encoded: String? = null
                    try {
                        val read = FileInputStream(file).use { it.read(bytes) }
                        encoded = Base64.encodeToString(bytes, 0, read, Base64.DEFAULT)
                    } catch (ex: IOException) {
                        ErrorLogger.reportCaughtException(ex)
                        throw ex
                    }
                    jsonObjectData.put("data", encoded)
                    // Spaces in the name become underscores; for example, my photo.jpg is sent as
                    // my_photo.jpg.
                    jsonObjectData.put("filename", fileName.replace(" ", "_"))
                    jsonArrayMedia.put(jsonObjectData)
                }
            }
            jsonNotePayload.put("media", jsonArrayMedia)
            jsonNotePayload.put("text", message)
            // The sender defaults to the current caller id and is replaced by From only when From
            // is a valid string; both pass through formatPhoneNumberForApiCall.
            var fromNumber = Utility.formatPhoneNumberForApiCall(Utils.getCurrentMessageCallerId())

            if (Utils.isValidString(From))
                fromNumber = Utility.formatPhoneNumberForApiCall(From)

            jsonNotePayload.put("conversation_id", conversationId)
            jsonNotePayload.put("from", fromNumber)
            jsonNotePayload.put("account_id", SharedPreferenceData.getInSharedPreference("voipid"))
            jsonNotePayload.put("extension_id", SharedPreferenceData.getInSharedPreference(SharedPreferenceData.VOIP_PHONE_ID).toLong())
            jsonNotePayload.put("tag", Tag)
            Timber.tag("mmsreq").d(jsonNotePayload.toString())
        } catch (e: JSONException) {
            ErrorLogger.reportCaughtException(e)
        }
        return jsonNotePayload
    }

    /**
     * Creates a new OkHttpClient and Retrofit instance on each call, with 60 second read and
     * connect timeouts, using Gson to convert request and response bodies.
     */
    fun RetrofitClientMMSApi(): MMSApi {
        val builder = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder().baseUrl(ApiHost.url(BASE_URL)).addConverterFactory(
            GsonConverterFactory.create()
        ).client(builder.build()).build()
        return retrofit.create(MMSApi::class.java)
    }

    /**
     * Adds the JSON content type to the map returned by NetworkUtils.getMapTokenForApiHeader and
     * returns that same map.
     */
    fun getHeaders(): MutableMap<String, String> {
        val map = NetworkUtils.getMapTokenForApiHeader()
        map["Content-Type"] = "application/json"
        return map
    }

    /**
     * Picks the error text in rising priority: the localized something_went_wrong string, then
     * error.message, then the value of the first key in error.errors. If reading that first key
     * throws, the text falls back to errors.to or errors._create_message_to_entry when present.
     * For example, {error: {message: Bad request, errors: {to: x}}} returns x.
     */
    fun parseErrorMessage(response: JSONObject): String {
        var message: String? =
            PhoneApplication.getInstance().applicationContext.getString(R.string.something_went_wrong)
        val errorObject = response.optJSONObject("error")
        if (errorObject.has("message")) {
            message = errorObject.optString("message")
        }
        if (errorObject.has("errors")) {
            val errorsObject = errorObject.optJSONObject("errors")
            try {
                val errorKey = errorsObject.names()[0] as String
                message = errorsObject.getString(errorKey)
            } catch (ex: Exception) {
                ErrorLogger.reportCaughtException(ex)
                if (errorsObject.has("to")) {
                    message = errorsObject.optString("to")
                } else if (errorsObject.has("_create_message_to_entry")) {
                    message = errorsObject.optString("_create_message_to_entry")
                }
            }
        }
        return message!!
    }

    private fun createForegroundInfo(
        progress: String,
        conversationId: String?
    ): ForegroundInfo {
        val title = applicationContext.getString(R.string.app_name)
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(getId())
        // Create a Notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }
        // setChannelId below replaces the id given to the builder, so the notification posts to
        // the mmsSending channel that createNotificationChannel registers on Android O and later.
        val notification = NotificationCompat.Builder(applicationContext, "notificationsendingmessages")
            .setContentTitle(title)
            .setContentText(progress)
            .setSmallIcon(R.drawable.app_icon_phonecom)
            .setOngoing(true)
            .setAutoCancel(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setChannelId("mmsSending")

        // A tap opens the conversation only when an id is known. Request code 0 with
        // FLAG_UPDATE_CURRENT means each new PendingIntent updates the extras of the existing one
        // rather than adding another.
        if (Utils.isValidString(conversationId)) {
            val mIntent = Intent(applicationContext, MMSHistoryOrCreateActivity::class.java)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            mIntent.putExtra("compose from", 3)
            mIntent.putExtra("CONVERSATION_ID", conversationId)
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, mIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            notification.setContentIntent(pendingIntent)
        }
        // Each worker posts under notification id 2, so a later worker replaces the earlier
        // worker's notification. The foreground service type passed is 0.
        return ForegroundInfo(2, notification.build(), 0)
    }

    private fun createNotificationChannel(
        notificationManager: NotificationManager,
    ) {
        // Registering a channel whose id already exists does not add a second one, so calling this
        // on every run leaves a single mmsSending channel.
        val notificationChannel = NotificationChannel("mmsSending", "MMS", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
