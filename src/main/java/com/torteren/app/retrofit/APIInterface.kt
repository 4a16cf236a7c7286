/*
 * Declares the Retrofit endpoints the app calls: account- and extension-scoped paths for
 * recordings, voicemail, contacts, conversations, call logs and event integrations, plus flat
 * action paths for messaging, fax, caller ID and notifications. Every path is relative, so it
 * resolves against the base URL of whichever Retrofit instance builds the interface, and the
 * repository in this document gets it from two different RetrofitInstance accessors. Methods
 * returning Call must be executed or enqueued by the caller, while the suspend methods return a
 * Response directly. All but two take a header map, such as the bearer map from
 * NetworkUtils.getMapTokenForApiHeader.
 */
package com.torteren.app.retrofit

import com.google.gson.JsonObject
import com.torteren.app.mms.models.MMSHistoryRequestBody
import com.torteren.app.mms.models.MarkReadModel
import com.torteren.app.mms.workmanagers.MMSRequestModel
import com.torteren.app.model.NewCallerIdResponse
import com.torteren.app.model.SetCallerIdRequest
import com.torteren.app.model.contacts.create_contact.CreateContactModel
import com.torteren.app.model.fax.AuthorizeUpload
import com.torteren.app.model.fax.ComposeFaxModel
import com.torteren.app.model.fax.DeleteFaxModel
import com.torteren.app.model.fax.FaxDownloadLinkModel
import com.torteren.app.model.fax.FaxDownloadReceipt
import com.torteren.app.model.fax.FaxListingModel
import com.torteren.app.model.fax.FaxReadModel
import com.torteren.app.model.voicemailitemsmodel.MarkReadVoiceMailModel
import com.torteren.app.newsettings.common.ringtone.model.TonesResponse
import com.torteren.app.retrofit.requestbodymodels.CallerIdListRequestBodyModel
import com.torteren.app.retrofit.requestbodymodels.GatewayNumberRequestModel
import com.torteren.app.retrofit.requestbodymodels.GetTeamRequestBodyModel
import com.torteren.app.retrofit.requestbodymodels.VoiceMailRequestBodyModel
import com.torteren.app.upload.UploadModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface APIInterface {

    @Streaming
    @GET("accounts/{voipId}/extensions/{extensionId}/call-logs/{linkedUUID}/recording/download")
    fun downloadFile(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("linkedUUID") linkedUUID: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Same streaming rule as downloadFile. voicemailId is a String here, while contact IDs are
     * Long. This is the kind of body NetworkUtils.writeResponseBodyToDisk saves as <id>.wav.
     */
    @Streaming
    @GET("accounts/{voipId}/extensions/{extensionId}/voicemail/{voicemailId}/download")
    fun downloadVoiceMailFile(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("voicemailId") voicemailId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Form-encoded, so the number travels in the form field did rather than in JSON.
     * getVerifyMobileAuthorizations posts to the same path, and the two requests differ only by
     * its extra code field.
     */
    @FormUrlEncoded
    @POST("accounts/{voipId}/extensions/{extensionId}/mobile-authorizations")
    fun getMobileAuthorizations(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @HeaderMap headers: Map<String, String>,
        @Field("did") mobileNumber: String
    ): Call<ResponseBody>

    /**
     * Same path and did field as getMobileAuthorizations, plus the code field.
     */
    @FormUrlEncoded
    @POST("accounts/{voipId}/extensions/{extensionId}/mobile-authorizations")
    fun getVerifyMobileAuthorizations(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @HeaderMap headers: Map<String, String>,
        @Field("did") mobileNumber: String,
        @Field("code") otp: String
    ): Call<ResponseBody>

    /**
     * Paged by offset and limit. mode is passed through as a raw string, and nothing here checks
     * its value.
     */
    @GET("accounts/{voipId}/extensions/{extensionId}/contacts")
    fun getContacts(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("mode") mode: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Sends the same CreateContactModel that editContact uses. Creation posts to the collection
     * path, while edit names the contact by voipContactId in the URL.
     */
    @POST("accounts/{voipId}/extensions/{extensionId}/contacts")
    fun createNewContact(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @HeaderMap headers: Map<String, String>,
        @Body createContactModel: CreateContactModel
    ): Call<ResponseBody>

    /**
     * PUT, so the whole model is sent, not just the changed fields.
     */
    @PUT("accounts/{voipId}/extensions/{extensionId}/contacts/{voipContactId}")
    fun editContact(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("voipContactId") voipContactId: Long,
        @HeaderMap headers: Map<String, String>,
        @Body createContactModel: CreateContactModel
    ): Call<ResponseBody>

    /**
     * DELETE with no body; the caller only gets the raw ResponseBody back.
     */
    @DELETE("accounts/{voipId}/extensions/{extensionId}/contacts/{voipContactId}")
    fun deleteContact(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("voipContactId") voipContactId: Long,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * A POST despite the get name; its input goes in the GatewayNumberRequestModel body.
     */
    @POST("accounts/{voipId}/extensions/{extensionId}/gateway-numbers")
    fun getGateWayNumber(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @HeaderMap headers: Map<String, String>,
        @Body gatewayNumberRequestModel: GatewayNumberRequestModel
    ): Call<ResponseBody>

    /**
     * The placeholder here is {voip}, not {voipId}, and userId is a String, unlike the Long IDs
     * elsewhere.
     */
    @PUT("voip/{voip}/users/{userId}/avatar")
    fun uploadProfilePic(
        @Path("voip") voipId: Long,
        @Path("userId") userId: String,
        @Body data: UploadModel,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * This is the only endpoint that sends no headers at all. version is path-encoded by default,
     * so a slash in it becomes %2F rather than a new path segment.
     */
    @GET("prod/{version}")
    fun getWhatsNew(
        @Path("version") version: String,
    ): Call<ResponseBody>

    /**
     * Fetches a single extension; mode is again a raw pass-through string.
     */
    @GET("accounts/{voipId}/extensions/{extensionId}")
    fun getExtension(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Query("mode") mode: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * The conversation to mark is named only in the MarkReadModel body, not in the path.
     */
    @POST("services/messages/mark-conversation-read")
    fun markMessagesRead(
        @Body markReadModel: MarkReadModel,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Unlike the scoped paths, account and extension go as the query parameters account_id and
     * extension_id.
     */
    @GET("messaging/get-unread-counts")
    fun getUnReadCount(
        @Query("account_id") voipId: Long,
        @Query("extension_id") extensionId: Long,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Paged by offset and limit, like getContacts.
     */
    @GET("accounts/{voipId}/extensions/{extensionId}/conversations")
    fun getConversations(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("mode") mode: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * One of two overloads on the same path; Kotlin picks between them by argument list. This one
     * sends no start-time filter.
     */
    @GET("accounts/{voipId}/extensions/{extensionId}/call-logs")
    fun getCallLogs(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("fast") fast: Int,
        @Query("mode") mode: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Adds the filters[start_time] query, with startTime sent as exactly the string the caller
     * passes.
     */
    @GET("accounts/{voipId}/extensions/{extensionId}/call-logs")
    fun getCallLogs(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("fast") fast: Int,
        @Query("mode") mode: String,
        @Query("filters[start_time]") startTime: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * The callback, listener and subscription endpoints take raw Gson JsonObject bodies, so their
     * shape is never checked at compile time.
     */
    @POST("accounts/{voipId}/extensions/{extensionId}/integrations/events/callbacks")
    fun getAutoResponderCallBack(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Body callBackRequest: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Creates a listener. The ID used by getAutoResponderSubscription and deleteAutoResponder is a
     * Long path value.
     */
    @POST("accounts/{voipId}/extensions/{extensionId}/integrations/events/listeners")
    fun getAutoResponderListener(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Body listenerId: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    @POST("accounts/{voipId}/extensions/{extensionId}/integrations/events/listeners/{listner_id}/subscriptions")
    fun getAutoResponderSubscription(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("listner_id") listenerId: Long,
        @Body tags: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Takes only the path IDs and headers; the raw body is left for the caller to parse.
     */
    @GET("accounts/{voipId}/extensions/{extensionId}/integrations/events/overview")
    fun getAutoResponderStatus(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Removes the listener named by listenerId, using the same listner_id spelling as the
     * subscription path.
     */
    @DELETE("accounts/{voipId}/extensions/{extensionId}/integrations/events/listeners/{listner_id}")
    fun deleteAutoResponder(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("listner_id") listenerId: Long,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Posts a free-form JsonObject to register-device. unRegisterMessaging posts to the matching
     * unregister-device path.
     */
    @POST("notifications/push-notifications/register-device")
    fun setNotificationTone(
        @Body setNotificationRrequest: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * This is the only Call method with a typed result: the converter parses the body into
     * TonesResponse, whereas the others return a raw ResponseBody.
     */
    @POST("notifications/push-notifications/get-device-tones")
    fun getNotificationTone(
        @Body deviceTokenRequest: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): Call<TonesResponse>

    /**
     * The token to revoke is identified only by the Authorization entry in the header map.
     */
    @DELETE("oauth/access-token")
    fun logout(
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Team lookup is a POST whose input goes in GetTeamRequestBodyModel.
     */
    @POST("extension/get-team-extension")
    fun getTeam(
        @HeaderMap headers: Map<String, String>,
        @Body getTeamRequestBodyModel: GetTeamRequestBodyModel
    ): Call<ResponseBody>

    /**
     * Voicemail listing is body-driven, while deleting and marking read use the scoped path below.
     */
    @POST("voicemails/list-voicemail")
    fun getListVoiceMail(
        @Body voiceMailRequestBodyModel: VoiceMailRequestBodyModel,
        @HeaderMap headers: Map<String, String>,
    ): Call<ResponseBody>

    /**
     * Shares its path with markReadVoiceMail. DELETE removes the voicemail, and PATCH changes it
     * using the MarkReadVoiceMailModel body.
     */
    @DELETE("accounts/{voipId}/extensions/{extensionId}/voicemail/{voicemailId}")
    fun deleteVoiceMail(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("voicemailId") voicemailId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * PATCH sends only what MarkReadVoiceMailModel carries.
     */
    @PATCH("accounts/{voipId}/extensions/{extensionId}/voicemail/{voicemailId}")
    fun markReadVoiceMail(
        @Path("voipId") voipId: Long,
        @Path("extensionId") extensionId: Long,
        @Path("voicemailId") voicemailId: String,
        @Body markReadVoiceMailModel: MarkReadVoiceMailModel,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /* ---------------- Fax Model API --------------------*/
    @POST("faxes/list-faxes")
    fun getFaxListing(
        @HeaderMap headers: Map<String, String>,
        @Body faxListingModel: FaxListingModel
    ): Call<ResponseBody>

    /**
     * The fax actions take only headers and a body; which fax to act on lives in each model.
     */
    @POST("faxes/mark-fax-read")
    fun markFaxRead(
        @HeaderMap headers: Map<String, String>,
        @Body faxReadModel: FaxReadModel
    ): Call<ResponseBody>

    /**
     * Deletion is a POST to an action path, not an HTTP DELETE.
     */
    @POST("faxes/delete-fax")
    fun deleteFax(
        @HeaderMap headers: Map<String, String>,
        @Body deleteFaxModel: DeleteFaxModel
    ): Call<ResponseBody>

    /**
     * Account and extension go as query values here, together with the storage bucket and key
     * names, all sent as passed.
     */
    @GET("communicator/fax/doc2pdf")
    fun doc2Pdf(
        @HeaderMap headers: Map<String, String>,
        @Query("account_id") accountId: Long,
        @Query("extension_id") extensionId: Long,
        @Query("s3_bucket_name") bucketName: String,
        @Query("s3_key_name") key: String
    ): Call<ResponseBody>

    /**
     * Returns a raw body that the caller parses or saves.
     */
    @POST("faxes/download-receipt")
    fun downloadFax(
        @HeaderMap headers: Map<String, String>,
        @Body faxDownloadReceipt: FaxDownloadReceipt
    ): Call<ResponseBody>

    /**
     * A POST whose request details are all in FaxDownloadLinkModel.
     */
    @POST("communicator/fax/get-fax-link")
    fun getFaxLink(
        @HeaderMap headers: Map<String, String>,
        @Body faxDownloadLinkModel: FaxDownloadLinkModel
    ): Call<ResponseBody>

    /**
     * Sends a fax described entirely by ComposeFaxModel.
     */
    @POST("faxes/send-fax")
    fun composeFax(
        @HeaderMap headers: Map<String, String>,
        @Body composeFaxModel: ComposeFaxModel
    ): Call<ResponseBody>

    /**
     * Takes an AuthorizeUpload body and returns a raw body for the caller to read.
     */
    @POST("media/authorize-upload")
    fun authorizeUpload(
        @HeaderMap headers: Map<String, String>,
        @Body authorizeUpload: AuthorizeUpload
    ): Call<ResponseBody>

    /**
     * As a suspend function returning Response, an HTTP error status does not throw; the caller
     * checks isSuccessful. Network failures do throw from the call itself.
     */
    @POST("app/communicator/calls/set-caller-id")
    suspend fun setCallerId(
        @Body setCallerIdRequest: SetCallerIdRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>


    /**
     * The converter parses this body into NewCallerIdResponse, and body() is null when the status
     * is an error.
     */
    @POST("user/list-phone-numbers")
    suspend fun getCallerIdList(
        @Body callerIdListRequestBodyModel: CallerIdListRequestBodyModel,
        @HeaderMap headers: Map<String, String>
    ): Response<NewCallerIdResponse>

    /**
     * A bare relative path, so it resolves against whatever base URL the building Retrofit
     * instance has.
     */
    @POST("list-messages")
    suspend fun getMessagesHistory(
        @HeaderMap headers: Map<String, String>,
        @Body mmsHistoryRequestBody: MMSHistoryRequestBody
    ): Response<ResponseBody>


    /**
     * Same bare-path rule as getMessagesHistory; MMSRequestModel carries the whole message.
     */
    @POST("send-message")
    suspend fun sendMMSMessage(
        @HeaderMap headers: Map<String, String>,
        @Body mmsRequestModel: MMSRequestModel
    ): Response<ResponseBody>


    /**
     * Takes the Authorization header as one string, such as NetworkUtils.getTokenForApiHeader(),
     * instead of a map.
     */
    @POST("notifications/push-notifications/unregister-device")
    fun unRegisterMessaging(
        @Body body: JsonObject,
        @Header("Authorization") headers: String,
    ): Call<ResponseBody>
}
