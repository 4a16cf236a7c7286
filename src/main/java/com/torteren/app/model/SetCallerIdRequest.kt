/*
 * A Gson body with snake_case keys; every field defaults to null, and Gson omits null fields by
 * default, so only the ids that are set get sent.
 */
package com.torteren.app.model

import com.google.gson.annotations.SerializedName

data class SetCallerIdRequest(
    @SerializedName("extension_id") val extensionId: Long? = null,
    @SerializedName("account_id") val accountId: Long? = null,
    @SerializedName("caller_id") val callerId: String? = null,
    @SerializedName("voip_phone_id") val voipPhoneId: Long? = null
)
