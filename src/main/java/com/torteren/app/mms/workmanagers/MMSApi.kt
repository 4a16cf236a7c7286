/*
 * Retrofit declarations for the message service: each call POSTs a JSON body with headers the
 * caller supplies and returns the raw response body, which the caller parses itself.
 */
package com.torteren.app.mms.workmanagers

import com.torteren.app.mms.models.MMSHistoryRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MMSApi {

    @POST("list-messages")
    suspend fun getMessagesHistory(
            @HeaderMap headers: Map<String, String>,
            @Body mmsHistoryRequestBody: MMSHistoryRequestBody,
    ): Response<ResponseBody>

    @POST("send-message")
    suspend fun sendMMSMessage(
            @HeaderMap headers: Map<String, String>,
            @Body mmsRequestModel: MMSRequestModel,
    ): Response<ResponseBody>

}
