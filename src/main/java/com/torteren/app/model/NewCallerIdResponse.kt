/*
 * Gson maps CallerIds entries into calling, fax and messaging lists; a list stays null when its
 * key is absent from the JSON.
 */
package com.torteren.app.model

import com.google.gson.annotations.SerializedName
import com.torteren.app.model.callerid.CallerIds

data class NewCallerIdResponse(
    @SerializedName("calling") val calling: List<CallerIds>?,
    @SerializedName("fax") val fax: List<CallerIds>?,
    @SerializedName("messaging") val messaging: List<CallerIds>?
)
