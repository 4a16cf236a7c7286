/*
 * Gson model with one tone string for each of message, fax, voicemail and call; each defaults to
 * null.
 */
package com.torteren.app.newsettings.common.ringtone.model

import com.google.gson.annotations.SerializedName

data class Tones(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("fax")
    var fax: String? = null,
    @SerializedName("voicemail")
    var voicemail: String? = null,
    @SerializedName("call")
    var call: String? = null
)
