package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model with a single string id; a missing "id" key leaves it null.
 */
data class Sort(
    @SerializedName("id") var id: String? = null
)
