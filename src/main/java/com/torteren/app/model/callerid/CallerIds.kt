/*
 * Holds one caller ID entry that Gson reads from the JSON keys named in each annotation, plus a
 * selection flag kept on the device.
 */
package com.torteren.app.model.callerid

import com.google.gson.annotations.SerializedName

data class CallerIds(
    @SerializedName("assigned")
    val assigned: Int,
    @SerializedName("features")
    val features: List<String>,
    @SerializedName("label")
    val label: String,
    @SerializedName("location")
    val location: Location,
    @SerializedName("number")
    val number: String,
    var checked:Boolean = false
)
