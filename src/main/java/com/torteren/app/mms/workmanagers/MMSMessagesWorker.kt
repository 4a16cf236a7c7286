/*
 * Syncs message history from the remote service in pages of 500 as a foreground WorkManager job.
 * Each run builds a request from stored account ids, the last-sync timestamp and the current
 * offset, then posts it and hands returned items to MMSHistoryRepository. It then either enqueues
 * another run of itself for the next page or records the sync time and resets paging. Paging state
 * lives in companion-object fields, so successive runs in one process share it, and a process
 * restart puts it back to offset 0. Every path returns success, so WorkManager never retries a
 * run.
 */
package com.torteren.app.mms.workmanagers

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.R
import com.torteren.app.UI.activities.PhoneApplication
import com.torteren.app.mms.models.MMSHistoryRequestBody
import com.torteren.app.mms.mvvm.models.MMSHistoryModel
import com.torteren.app.mms.mvvm.repositories.MMSHistoryRepository
import com.torteren.app.retrofit.NetworkUtils
import okhttp3.OkHttpClient
import com.torteren.app.Network.ApiHost
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MMSMessagesWorker(
        context: Context, workerParams: WorkerParameters,
) :
        CoroutineWorker(context, workerParams) {

    /**
     * Obtained in init and used to register the notification channel before the foreground
     * notification is built.
     */
    private val notificationManager: NotificationManager


    companion object {
        const val TIME_OUT = 30
        const val BASE_URL = "https://services.mmsprovider.example/messages/"
        var total = 0
        /**
         * Offset sent in the next request; calculateIfPaginationRequired advances it and
         * resetPayloadInfo clears it.
         */
        var offset = 0
        const val limit = 500
        /**
         * Count of pages already requested; it starts at 1 because the first page always uses
         * offset 0.
         */
        var count = 1
    }

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override suspend fun doWork(): Result {
        try {
            // Promotes the worker to a foreground job with the sync notification before any
            // network work starts.
            setForeground(createForegroundInfo())
            val gson = Gson()
            val payload = getPayload()
            // The same JSON that getPayload builds becomes the Retrofit body model through Gson.
            val mmsrequestBody = gson.fromJson(payload.toString(), MMSHistoryRequestBody::class.java)

            val payloadStr = getPayload().toString()
            var response: Response<ResponseBody>
            if (payloadStr.trim().isEmpty()) {
                return Result.success()
            }
            val apiService = RetrofitClientMMSApi()

            response = apiService.getMessagesHistory(getHeaders(), mmsrequestBody)


            if (response.isSuccessful) {
                val jresponse = JSONObject(response.body()?.string())
                Timber.tag("mmshistory_worker").d(jresponse.toString())

                // A response carrying an error key leaves paging state unchanged, so the next run
                // asks for the same offset again.
                if (!jresponse.has("error")) {
                    val gsonP = Gson()
                    val mmsModel = gsonP.fromJson(jresponse.toString(), MMSHistoryModel::class.java)
                    // The server's total match count drives paging; it is converted to Int before
                    // the page check.
                    val pagination = mmsModel.total.toInt()
                    if (calculateIfPaginationRequired(pagination)) {
                        val inputData: Data.Builder
                        inputData = Data.Builder()
                        val myConstraints: Constraints =
                                Constraints.Builder()
                                        .setRequiredNetworkType(
                                                NetworkType.CONNECTED
                                        )
                                        .build()

                        // The follow-up run gets empty input data and reads the offset advanced
                        // above from the shared companion fields.
                        val newWork =
                                OneTimeWorkRequestBuilder<MMSMessagesWorker>()
                                        .setConstraints(myConstraints)
                                        .setInputData(inputData.build())
                                        .build()
                        val tag = "mmshistory"
                        // A name suffixed with the current time makes each page its own unique
                        // work, so REPLACE only matters if two names collide.
                        WorkManager.getInstance(getApplicationContext())
                                .enqueueUniqueWork(
                                        tag + System.currentTimeMillis(),
                                        ExistingWorkPolicy.REPLACE,
                                        newWork
                                )
                    }else{
                        // All pages are done, so the current time becomes the updated_after filter
                        // of the next sync.
                        val timeInSeconds = Utility.timeInSeconds()
                        // A stored stamp of 0 means no sync has finished yet, and only then is the
                        // DELETE stamp written too.
                        if (SharedPreferenceData.getLongPreference("MESSAGES_LAST_SYNC_TIME_STAMP") == 0L) {
                            SharedPreferenceData.putLongSharedPreference("MESSAGES_LAST_SYNC_TIME_STAMP_DELETE", timeInSeconds)
                        }
                        SharedPreferenceData.putLongSharedPreference("MESSAGES_LAST_SYNC_TIME_STAMP", timeInSeconds)
                        resetPayloadInfo()
                    }
                    if (mmsModel != null) {
                        if (mmsModel.itemsModelList != null && mmsModel.itemsModelList.size > 0) {
                            // Items are stored only when the page returned at least one.
                            MMSHistoryRepository.getInstance().insertItemsModel(mmsModel.itemsModelList, false)
                        }
                    }
                }
                return Result.success()
            }
            return Result.success()

        } catch (e: Exception) {
            ErrorLogger.reportCaughtException(e)
            // Any failure restarts paging at offset 0 and still reports success.
            resetPayloadInfo()
            return Result.success()
        }

    }

    private fun resetPayloadInfo() {
        total = 0
        offset = 0
        count = 1
    }

    // Advances offset to the next page of 500 while pages remain
    private fun calculateIfPaginationRequired(pagination: Int): Boolean {
        var flagLoadmore = false
        if (pagination > 500) {
            // With 1200 messages: count 1 < 2.4 sets offset 500, count 2 < 2.4 sets offset 1000,
            // then 3 < 2.4 stops; exactly 500 or fewer never pages.
            if (count < (pagination / 500.toDouble())) {
                offset = count * 500
                flagLoadmore = true
                count++
            }
        }
        return flagLoadmore
    }

    /**
     * Builds a fresh OkHttp client with 60-second read and connect timeouts and a Gson converter
     * on every call.
     */
    fun RetrofitClientMMSApi(): MMSApi {
        val client: OkHttpClient = OkHttpClient.Builder()
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build()

        val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(ApiHost.url(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        return retrofit.create(MMSApi::class.java)
    }

    /**
     * Fields are read from shared preferences and the companion offset at call time, so the body
     * reflects the paging state after the last run.
     */
    private fun getPayload(): JSONObject {
        val timestamp = SharedPreferenceData.getLongPreference("MESSAGES_LAST_SYNC_TIME_STAMP")
        val headerParams = JSONObject()
        try {
            val filters = JSONObject()
            // Without a stored timestamp no filters object is sent, so the first sync asks for all
            // messages.
            if (timestamp > 0)
                filters.put("updated_after", timestamp)

            headerParams.put("account_id", SharedPreferenceData.getInSharedPreference("voipid"))
            headerParams.put("extension_id", SharedPreferenceData.getInSharedPreference("voipphoneid"))
            headerParams.put("limit", 500)
            headerParams.put("offset", offset)
            if (timestamp > 0)
                headerParams.put("filters", filters)
            Timber.tag("mmshistory_worker").d("Count:-- $count, Offset:- $offset")
            Timber.tag("mmshistory_worker").d(headerParams.toString())

        } catch (e: JSONException) {
            // On a JSON error the object is returned with whatever fields were put before the
            // failure.
            ErrorLogger.reportCaughtException(e)
        }
        return headerParams
    }

    private fun getHeaders(): Map<String, String> {
        // The token map from NetworkUtils is cast to a mutable map so the JSON content type can be
        // added to it.
        val map: MutableMap<String, String> = NetworkUtils.getMapTokenForApiHeader() as MutableMap<String, String>
        map["Content-Type"] = "application/json"
        return map
    }


    /**
     * For {"error":{"message":"Bad","errors":{"to":"Invalid"}}} the message first becomes "Bad",
     * then "Invalid" from the first field error; without either key the generic string stays.
     */
    fun parseErrorMessage(response: JSONObject): String {
        var errorMsg = PhoneApplication.getInstance().applicationContext.getString(R.string.something_went_wrong)
        val error = response.optJSONObject("error")
        if (error.has("message")) {
            errorMsg = error.optString("message")
        }
        if (error.has("errors")) {
            val errors = error.optJSONObject("errors")
            try {
                // The first key of the errors object is chosen; if that lookup throws, the to and
                // _create_message_to_entry keys are tried instead.
                val fielderror = errors.names()[0] as String
                errorMsg = errors.getString(fielderror)
            } catch (e: Exception) {
                ErrorLogger.reportCaughtException(e)
                e.printStackTrace()
                if (errors.has("to")) {
                    errorMsg = errors.optString("to")
                } else if (errors.has("_create_message_to_entry")) {
                    errorMsg = errors.optString("_create_message_to_entry")
                }
            }
        }
        return errorMsg
    }

    private fun createForegroundInfo(): ForegroundInfo {
        val title = applicationContext.getString(R.string.app_name)
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }
        val notification: Notification

        // The channel id set below matches the channel that createNotificationChannel registers.
        val mBuilder = NotificationCompat.Builder(applicationContext, "notificationmessagesynching")
                .setContentTitle(title)
                .setContentText("Synching messages...")
                .setSmallIcon(R.drawable.app_icon_phonecom)
                .setOngoing(true)
                .setAutoCancel(true)
                .setSilent(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId("mmsSynching")
        notification = mBuilder.build()

        // Notification id 5, with 0 passed as the foreground service type.
        return ForegroundInfo(5, notification, 0)
    }

    /**
     * It is called only on API 26 and above, where notification channels exist; registering the
     * same id again is harmless.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val name: CharSequence = "MMSSync"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel("mmsSynching", name, importance)
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
