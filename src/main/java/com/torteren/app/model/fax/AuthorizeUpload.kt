/*
 * Holds account and extension ids, serialized by Gson under snake_case keys.
 */
package com.torteren.app.model.fax

import com.google.gson.annotations.SerializedName

data class AuthorizeUpload(
    @SerializedName("account_id")
    val account_id: Long,

    @SerializedName("extension_id")
    val extension_id: Long,

    )
