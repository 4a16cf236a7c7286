/*
 * Carries an account id, extension id, conversation id and read time, serialized by Gson under
 * snake_case keys.
 */
package com.torteren.app.mms.models

import com.google.gson.annotations.SerializedName

data class MarkReadModel(
    @SerializedName("account_id")
    var accountId: Long,
    @SerializedName("extension_id")
    var extensionId: Long,
    @SerializedName("conversation_id")
    var conversationId: String?,
    @SerializedName("read_at")
    var readAt: Long,
)
