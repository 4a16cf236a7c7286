/*
 * Holds the helpers around the Retrofit layer. They read the auth token and the account and
 * extension IDs from SharedPreferenceData on every call, so each read reflects what is stored at
 * that moment. They also turn failures into toasts, parsed ApiError objects or reported
 * exceptions. A request can take the header map from getMapTokenForApiHeader, add JSON content
 * type with setContentTypeJsonHeader, and send its failures to handleNetworkFailureError or
 * handleApiError. writeResponseBodyToDisk saves a downloaded stream as a .wav file.
 */
package com.torteren.app.retrofit

import android.widget.Toast
import com.google.gson.Gson
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.UI.activities.PhoneApplication
import com.torteren.app.retrofit.apierrormodel.ApiError
import com.torteren.app.utils.LegacyAppDirectoryUtils
import com.torteren.app.utils.Utils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.SocketTimeoutException

object NetworkUtils {
    /**
     * These properties have no backing field, so every access re-reads preferences. JvmName keeps
     * their getters from clashing with the getAccountId, getExtensionId and
     * getMapTokenForApiHeader functions they call.
     */
    @get:JvmName("accountIdValue") val accountId get() = getAccountId()
    @get:JvmName("extensionIdValue") val extensionId get() = getExtensionId()
    @get:JvmName("mapTokenValue") val mapTokenForApiHeader get() = getMapTokenForApiHeader()

    /**
     * Builds a new map on each call, so callers may mutate it, as setContentTypeJsonHeader does.
     * ACCESS_TOKEN wins whenever Utils.isValidString accepts it; otherwise the token key is used.
     */
    fun getMapTokenForApiHeader(): HashMap<String, String> {
        val headerMap: HashMap<String, String> = HashMap()
        headerMap["Authorization"] =
            if (Utils.isValidString(SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN")))
                "Bearer ${SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN")}"
            else "Bearer ${SharedPreferenceData.getInSharedPreference("token")}"
        return headerMap
    }

    /**
     * Applies the same token choice as getMapTokenForApiHeader, but returns only the header value,
     * for endpoints that take a single Authorization string.
     */
    fun getTokenForApiHeader(): String {
        return if (Utils.isValidString(SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN")))
            "Bearer ${SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN")}"
        else "Bearer ${SharedPreferenceData.getInSharedPreference("token")}"

    }

    /**
     * A missing key throws at !! and a non-numeric value throws in toLong; both are reported and
     * give 0. For example, "123" gives 123, and "abc" gives 0.
     */
    fun getAccountId(): Long {
        return try {
            SharedPreferenceData.getInSharedPreference("voipid")!!
                .toLong()
        } catch (e: Exception) {
            ErrorLogger.reportCaughtException(e)
            0
        }
    }

    /**
     * Same parse and fallback as getAccountId, applied to the voipphoneid key.
     */
    fun getExtensionId(): Long {
        return try {
            SharedPreferenceData.getInSharedPreference("voipphoneid")!!
                .toLong()
        } catch (e: Exception) {
            ErrorLogger.reportCaughtException(e)
            0
        }
    }

    /**
     * The order of checks matters. Being offline wins over every error type.
     * SocketTimeoutException is an IOException, so it must be tested before the IOException
     * branch. A cancellation that surfaces as an IOException shows the generic message. Toasts
     * need a Looper thread, such as the main thread.
     */
    fun handleNetworkFailureError(call: Call<ResponseBody>, error: Throwable) {
        when {
            !Utility.isConnectedToInternet() -> {
                Toast.makeText(
                    PhoneApplication.getInstance().applicationContext,
                    "Check your internet connection and try again.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            error is SocketTimeoutException -> {
                Toast.makeText(
                    PhoneApplication.getInstance().applicationContext,
                    "Connection Timeout",
                    Toast.LENGTH_SHORT
                ).show()
            }
            error is IOException -> {
                Toast.makeText(
                    PhoneApplication.getInstance().applicationContext,
                    "Something went wrong, please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            call.isCanceled -> {
                Toast.makeText(
                    PhoneApplication.getInstance().applicationContext,
                    "Call was cancelled forcefully",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                Toast.makeText(
                    PhoneApplication.getInstance().applicationContext,
                    "Network Error :: " + error.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns null when there is no error body or it fails to parse. string() consumes the body,
     * so call this once per response. An empty body makes fromJson yield null, and !! turns that
     * into a reported exception.
     */
    fun handleApiError(response: Response<ResponseBody>): ApiError? {

        var apiError: ApiError? = null
        if (response.errorBody() != null) {
            try {
                val converter = Gson()
                apiError = converter.fromJson(response.errorBody()?.string(), ApiError::class.java)!!
            } catch (e: Exception) {
                ErrorLogger.reportCaughtException(e)
            }
        }

        return apiError
    }

    /**
     * Writes to the voicemails folder as <id>.wav, and an existing file with that id is
     * overwritten. Data is copied in 4096-byte chunks until read returns -1. contentLength may be
     * -1 when unknown and is only logged. The result is true after the flush and false on
     * IOException, and both streams are closed in finally.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, id: String): Boolean {
        return try {
            val futureStudioIconFile = File(
                LegacyAppDirectoryUtils.getPhonecomVoicemailsFolderPath() + File.separator + id + ".wav"
            )
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read: Int = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    Timber.tag("downloadinggg").d("file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
                true
            } catch (e: IOException) {
                ErrorLogger.reportCaughtException(e)
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            ErrorLogger.reportCaughtException(e)
            false
        }
    }

    /**
     * Mutates the passed map and returns that same instance, overwriting any earlier Content-Type.
     * For example, passing the result of getMapTokenForApiHeader gives a map with both
     * Authorization and Content-Type.
     */
    fun setContentTypeJsonHeader(headerMap: MutableMap<String, String>): Map<String, String> {
        headerMap["Content-Type"] = "application/json"
        return headerMap
    }
}
