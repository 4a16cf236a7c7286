/*
 * Holds one message record that Gson fills from JSON, using the SerializedName keys, and that can
 * be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and the CREATOR companion object calls that constructor
 * when a LastMessage is unparcelled.
 */
package com.torteren.app.mms.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastMessage(
    var contactProfilePic: String?,
    var contactName: String?,
    @SerializedName("message_id")
    var message_id: String?,
    @SerializedName("text")
    var text: String,
    @SerializedName("conversation_id")
    var conversation_id: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("tag")
    var tag: String,
    @SerializedName("from")
    var from: String,
    @SerializedName("read_at")
    var read_at: Long,
    @SerializedName("media")
    var media: List<Media> = emptyList(),
    @SerializedName("created_at")
    var created_at:Long,
    @SerializedName("updated_at")
    var updated_at:Long,
    @SerializedName("direction")
    var direction: String,
    @SerializedName("to")
    var to: List<To> = emptyList(),
    @SerializedName("old_id")
    var old_id: String,
    @SerializedName("extension_id")
    var extension_id: Int


) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them, so reordering one without
     * the other puts values into the wrong fields. The !! on a non-null field throws
     * NullPointerException if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.createTypedArrayList(Media)!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createTypedArrayList(To)!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactProfilePic)
        parcel.writeString(contactName)
        parcel.writeString(message_id)
        parcel.writeString(text)
        parcel.writeString(conversation_id)
        parcel.writeString(type)
        parcel.writeString(tag)
        parcel.writeString(from)
        parcel.writeLong(read_at)
        // writeTypedList writes the size and then each element, which createTypedArrayList(Media)
        // reads back using Media's creator.
        parcel.writeTypedList(media)
        parcel.writeLong(created_at)
        parcel.writeLong(updated_at)
        parcel.writeString(direction)
        parcel.writeTypedList(to)
        parcel.writeString(old_id)
        parcel.writeInt(extension_id)
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through this static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<LastMessage> {
        override fun createFromParcel(parcel: Parcel): LastMessage {
            return LastMessage(parcel)
        }

        override fun newArray(size: Int): Array<LastMessage?> {
            // The framework fills this null-filled array when it unparcels arrays.
            return arrayOfNulls(size)
        }
    }
}
