package com.torteren.app.mms.models

import com.google.gson.annotations.SerializedName

/**
 * Sort order echoed by list-conversations, e.g. {"created_at":"DESC"}.
 */
data class Sort(
    @SerializedName("created_at")
    var created_at: String?
)
