/*
 * Gson model holding a message string and an integer read from the "rate-limit" key; any key
 * missing from the JSON leaves its field null.
 */
package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("message") var message: String? = null,
    @SerializedName("rate-limit") var rateLimit: Int? = null
)
