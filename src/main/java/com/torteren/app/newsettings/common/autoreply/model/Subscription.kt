package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model with an integer id and a tag list read from the ":tags" key.
 */
data class Subscription(
        @SerializedName("id") var id: Int? = null,
        @SerializedName(":tags") var tags: List<String>? = null)
