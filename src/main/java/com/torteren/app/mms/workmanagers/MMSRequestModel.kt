package com.torteren.app.mms.workmanagers

import com.google.gson.annotations.SerializedName

/**
 * Body of send-message: recipients, base64 attachments, text, the conversation (null for a new
 * one), the sender number and the account/extension, with the tag the reply echoes back.
 */
data class MMSRequestModel(
    @SerializedName("to") val to: List<String>?,
    @SerializedName("media") val media: List<MMSMediaData>?,
    @SerializedName("text") val text: String?,
    @SerializedName("conversation_id") val conversation_id: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("account_id") val account_id: String?,
    @SerializedName("extension_id") val extension_id: Long,
    @SerializedName("tag") val tag: String?
)

/** One attachment of a send-message body: the file's bytes in base64 and its name. */
data class MMSMediaData(
    @SerializedName("data") val data: String?,
    @SerializedName("filename") val filename: String?
)
