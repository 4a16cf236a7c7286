package com.torteren.app.mms.mms_history.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One recipient of a history message with its delivery status ("sending", "sent", "delivered", ...).
 */
data class ToModel(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("delivery_status")
    var delivery_status: String? = null
) : Serializable
