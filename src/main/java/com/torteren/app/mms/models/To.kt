/*
 * Holds one recipient's number, read and delivery times and delivery status, and makes them
 * Parcelable so a To can be written into an Android Parcel and rebuilt from it; the to property
 * just returns number.
 */
package com.torteren.app.mms.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One recipient of a conversation's last message.
 */
class To(
    @SerializedName("number")
    var number: String?,
    @SerializedName("read_at")
    var read_at: Long,
    @SerializedName("delivered_at")
    var delivered_at: Long,
    @SerializedName("delivery_status")
    var delivery_status: String?
) : Parcelable {

    /**
     * The recipient number as the send-message payload's "to" list takes it.
     */
    val to: String?
        get() = number

    /**
     * Reads the fields in exactly the order writeToParcel writes them (string, long, long,
     * string); reordering one side alone shifts every value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeLong(read_at)
        parcel.writeLong(delivered_at)
        parcel.writeString(delivery_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<To> {
        override fun createFromParcel(parcel: Parcel): To {
            return To(parcel)
        }

        override fun newArray(size: Int): Array<To?> {
            return arrayOfNulls(size)
        }
    }
}
