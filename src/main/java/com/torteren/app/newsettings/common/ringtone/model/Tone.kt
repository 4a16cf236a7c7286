/*
 * Gson model that pairs a tone type with its tone value; both fields are nullable.
 */
package com.torteren.app.newsettings.common.ringtone.model

import com.google.gson.annotations.SerializedName

data class Tone(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("tone")
    var tone: String? = null
)
