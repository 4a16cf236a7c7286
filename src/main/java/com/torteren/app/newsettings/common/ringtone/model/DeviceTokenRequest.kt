/*
 * Gson request body with one optional device token, serialized as "device_token".
 */
package com.torteren.app.newsettings.common.ringtone.model

import com.google.gson.annotations.SerializedName

data class DeviceTokenRequest(
    @SerializedName("device_token")
    var deviceToken: String? = null
)
