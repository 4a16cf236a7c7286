package com.torteren.app.newsettings.common.ringtone.model

import com.google.gson.annotations.SerializedName

/**
 * Both the list and each element may be null, so callers check both.
 */
data class TonesResponse(
    @SerializedName("tones")
    var tones: List<Tone?>? = null
)
