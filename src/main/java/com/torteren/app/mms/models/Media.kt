/*
 * Gson parsing and Parcel transfer fill the same five constructor properties. The secondary
 * constructor rebuilds them in the order writeToParcel emits them.
 */
package com.torteren.app.mms.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One attachment of a conversation's last message. The MIME type and file name are read through
 * getType() and getFilename(); Gson keeps the JSON keys "type" and "filename".
 */
class Media(
    @SerializedName("url")
    var url: String?,
    @SerializedName("type")
    private var mimeType: String?,
    @SerializedName("size")
    var size: Long,
    @SerializedName("filename")
    private var fileName: String?,
    @SerializedName("has_thumbnail")
    var has_thumbnail: Boolean
) : Parcelable {

    /**
     * The order must match writeToParcel; has_thumbnail travels as a byte, and any nonzero byte
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Never returns null: a missing type gives "", so callers can compare it without a null check,
     * while getFilename() passes null through.
     */
    fun getType(): String = mimeType.orEmpty()

    fun getFilename(): String? = fileName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeString(fileName)
        parcel.writeByte(if (has_thumbnail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin exposes it as the static field Parcelable lookups require.
     */
    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
