/*
 * Deletes a contact on the server with a blocking Retrofit call and returns the body's "success"
 * flag. When it fails, the server's message is stored in sDeleteContactError, chosen in the same
 * order as for contact creation.
 */
package com.torteren.app.Network

import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.RetrofitInstance
import com.torteren.app.utils.Utils
import org.json.JSONObject

class DeleteContactRequest {

    companion object {
        /**
         * Never reset when a delete succeeds, so read it only after deleteContact has returned
         * false.
         */
        var sDeleteContactError: String? = null
    }

    fun deleteContact(contactId: Long): Boolean {
        val deleteContactApi = RetrofitInstance.getApiInterface
            .deleteContact(
                NetworkUtils.accountId,
                NetworkUtils.extensionId,
                contactId,
                NetworkUtils.getMapTokenForApiHeader()
            )
        // Stays false when the body cannot be parsed, has no "success" key, or the server returned
        // an error.
        var isSuccess = false

        val response = deleteContactApi.execute()
        if (response.body() != null) {
            try {
                val jsonObject = JSONObject(response.body()?.string())
                if (jsonObject.has("success")) {
                    isSuccess = jsonObject.optBoolean("success")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (response.errorBody() != null) {
            val error = NetworkUtils.handleApiError(response)
            if (error?.errorDetails != null && Utils.isValidString(error.errorDetails?.message)) {
                sDeleteContactError = error.errorDetails?.message
            } else if (error?.errorDescription != null) {
                sDeleteContactError = error.errorDescription
            } else {
                sDeleteContactError = "Error"
            }
        }
        return isSuccess
    }
}
