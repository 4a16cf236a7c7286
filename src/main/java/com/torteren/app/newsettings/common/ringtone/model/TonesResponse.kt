package com.torteren.app.newsettings.common.ringtone.model

import com.google.gson.annotations.SerializedName

/**
 * The list may be null, so callers check it.
 */
data class TonesResponse(
    @SerializedName("tones")
    var tones: List<Tone>? = null
)
