/*
 * Compresses a bitmap to JPEG, sends it base64-encoded through the Retrofit upload call and
 * reports the outcome as a string on responseLiveData. The offline check runs on the caller's
 * thread; everything after it runs on an IO coroutine tied to the view model. isLoading is raised
 * before the launch and lowered in the finally block. userId must be set before convertImageBase64
 * is called, since it goes into both the request and the saved file's name.
 */
package com.torteren.app.upload

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.RetrofitInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Uploads the chosen profile picture. Results reach the sheet as "success", "No internet",
 * "dismiss" or "Exception:<message>". After a successful upload the picture is kept in the app's
 * files and "PROFILE_PIC" points at it, so the drawer shows it.
 */
class DialogBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    var userId: String = ""
    val isLoading = ObservableBoolean(false)

    private val _responseLiveData = MutableLiveData<String>()
    val responseLiveData: LiveData<String> get() = _responseLiveData

    fun convertImageBase64(bitmap: Bitmap) {
        if (!Utility.isConnectedToInternet()) {
            // Returns before isLoading is raised, so the spinner never shows when offline;
            // postValue hands the value to observers on the main thread.
            _responseLiveData.postValue("No internet")
            return
        }
        isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val stream = ByteArrayOutputStream()
                // Quality 90; these same bytes are uploaded and later written to disk, so the
                // saved picture matches what the server received.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                val bytes = stream.toByteArray()
                val response = RetrofitInstance.getApiInterface.uploadProfilePic(
                    NetworkUtils.getAccountId(), userId,
                    UploadModel(Base64.encodeToString(bytes, Base64.NO_WRAP)),
                    NetworkUtils.getMapTokenForApiHeader()
                ).execute()
                // A failed response can still carry a JSON body, read from errorBody so its
                // message can be shown.
                val body = if (response.isSuccessful) response.body()?.string() else response.errorBody()?.string()
                // A body that is not valid JSON gives null here instead of reaching the outer
                // catch, so the else branch falls back to the HTTP status message.
                val data = try { Gson().fromJson(body, Data::class.java) } catch (e: Exception) { null }
                if (response.isSuccessful && data?.success == true) {
                    val file = File(getApplication<Application>().filesDir, "profile_$userId.jpg")
                    file.writeBytes(bytes)
                    // A new query part makes the image loader read the rewritten file again.
                    SharedPreferenceData.putInSharedPreference("PROFILE_PIC", Uri.fromFile(file).toString() + "?t=" + file.lastModified())
                    _responseLiveData.postValue("success")
                } else {
                    _responseLiveData.postValue("Exception:" + (data?.message ?: response.message()))
                }
            } catch (e: Exception) {
                Timber.e(e)
                _responseLiveData.postValue("Exception:" + e.localizedMessage)
            } finally {
                // Runs for success, server error and exception alike, on the IO thread.
                isLoading.set(false)
            }
        }
    }
}
