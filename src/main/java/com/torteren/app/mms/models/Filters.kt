package com.torteren.app.mms.models

import com.google.gson.annotations.SerializedName

/**
 * Filters echoed by list-conversations; only its id is stored (column filid of table mms).
 */
data class Filters(
    @SerializedName("id")
    var id: String?
)
