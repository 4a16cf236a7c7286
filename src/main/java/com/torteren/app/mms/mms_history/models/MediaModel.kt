package com.torteren.app.mms.mms_history.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One attachment of a history message, kept as JSON in the media column together with the local
 * state (downloaded/recorded file, thumbnail, player state).
 */
data class MediaModel(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("size")
    var size: Long? = null,
    @SerializedName("filename")
    var filename: String? = null,
    @SerializedName("has_thumbnail")
    var has_thumbnail: Boolean = false,
    var localPath: String? = null,
    var thumbnailPath: String? = null,
    var toShowProgress: Boolean = false,
    var mediaAddedLocally: Boolean = false,
    var pauseButtomEnable: Boolean = false,
    var progressReset: Boolean = false
) : Serializable
