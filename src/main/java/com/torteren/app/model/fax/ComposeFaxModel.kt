/*
 * Gson-serialized fax request with recipient, account and extension ids, quality, caller id and
 * name, and a list of Media items; each JSON key equals its property name.
 */
package com.torteren.app.model.fax

import com.google.gson.annotations.SerializedName

data class ComposeFaxModel(
    @SerializedName("to")
    val to: String,

    @SerializedName("account_id")
    val account_id: Long,

    @SerializedName("extension_id")
    val extension_id: Long,

    @SerializedName("quality")
    val quality: String,

    @SerializedName("caller_id")
    val caller_id: String,

    @SerializedName("caller_name")
    val caller_name: String,

    @SerializedName("media")
    val media: List<Media>,

    )
