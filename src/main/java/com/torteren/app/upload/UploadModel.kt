package com.torteren.app.upload

import com.google.gson.annotations.SerializedName

/**
 * Body of the avatar upload: the picture as base64 JPEG.
 */
data class UploadModel(
    @SerializedName("image")
    val image: String
)
