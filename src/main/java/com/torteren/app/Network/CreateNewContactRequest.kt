/*
 * Creates a server contact from a local ContactsProfile with a blocking Retrofit call and returns
 * its new id. The name is split into first, middle and last parts, and the phone numbers and
 * emails are copied into the request. When it fails, the caller gets -1 and the server's message
 * is left in the shared sCreateContactError.
 */
package com.torteren.app.Network

import com.torteren.app.Profiles.ContactsProfile
import com.torteren.app.model.contacts.create_contact.CreateContactModel
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.RetrofitInstance
import com.torteren.app.utils.Utils
import com.torteren.app.utils.UtilsKotlin
import org.json.JSONObject

class CreateNewContactRequest {


    /**
     * execute() blocks the calling thread, so this must not run on the main thread.
     */
    fun createContact(contact: ContactsProfile): Long {
        val contactCreateRequest = CreateContactModel()
        val firstName = contact.escapedName
        val firstMiddleLastName = UtilsKotlin.getFirstMiddleLastName(firstName)
        contactCreateRequest.first_name = firstMiddleLastName.first
        contactCreateRequest.middle_name = firstMiddleLastName.second
        contactCreateRequest.last_name = firstMiddleLastName.third
        contactCreateRequest.phone_numbers = UtilsKotlin.getListPhoneNumbers(contact)
        contactCreateRequest.emails = UtilsKotlin.getListEmails(contact)
        val mapObservable = RetrofitInstance.getApiInterface.
        createNewContact(NetworkUtils.accountId, NetworkUtils.extensionId,
            NetworkUtils.getMapTokenForApiHeader(), contactCreateRequest).execute()
        // Stays -1 when the body has no "id", the body cannot be parsed, or the server returned an
        // error.
        var contactId = -1L
        if (mapObservable.body() != null) {
            try {
                val response = JSONObject(mapObservable.body()?.string())
                if (response.has("id"))
                    contactId = response.optLong("id")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (mapObservable.errorBody() != null) {
            val error = NetworkUtils.handleApiError(mapObservable)
            // The message is chosen in this order: errorDetails.message if it is a valid string,
            // then errorDescription, then the literal "Error".
            if (error?.errorDetails != null && Utils.isValidString(error.errorDetails?.message)) {
                sCreateContactError = error.errorDetails?.message
            } else if (error?.errorDescription != null) {
                sCreateContactError = error.errorDescription
            } else {
                sCreateContactError = "Error"
            }
        }
        return contactId
    }

    companion object {
        /**
         * Shared by all calls and never cleared here, so it can still hold a message from an
         * earlier failure.
         */
        var sCreateContactError: String? = null
    }
}
