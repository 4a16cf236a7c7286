/*
 * Gson-mapped response carrying a success flag and a message; absent fields stay null.
 */
package com.torteren.app.upload

import com.google.gson.annotations.SerializedName

data class Data(
     @SerializedName("success")
     var success: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

)
