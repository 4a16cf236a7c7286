/*
 * Holds the city, county and state found under a caller ID's location key.
 */
package com.torteren.app.model.callerid

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("city")
    val city: String,
    @SerializedName("county")
    val county: String,
    @SerializedName("state")
    val state: String
)
