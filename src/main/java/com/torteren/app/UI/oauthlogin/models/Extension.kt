/*
 * Extension model mapped from JSON by Gson, stored by Room through ExtensionConverter, and passed
 * between components as a Parcelable. Server fields come in through their SerializedName keys,
 * while the selection and team flags and the phone number list live alongside them. The Parcel
 * constructor and writeToParcel form one read and write path that must stay in the same field
 * order.
 */
package com.torteren.app.UI.oauthlogin.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Extension() : Parcelable {


    @SerializedName("extension_id")

    var extensionId: Long = 0

    @SerializedName("extension")

    var extension: Long = 0

    @SerializedName("extension_name")

    var extensionName: String? = null


    @SerializedName("company_name")
    var company_name: String? = null

    /**
     * is_virtual and is_default arrive as numeric flags and are kept as Long, not Boolean.
     */
    @SerializedName("is_virtual")
    var virtual: Long = 0

    @SerializedName("is_default")
    var default: Long = 0


    @SerializedName("caller_id")

    var callerId: String? = null

    /**
     * isTeam, isSelected and listPhoneNumbers have no SerializedName, yet they still travel
     * through the parcel.
     */
    var isTeam: Boolean = false

    var isSelected: Boolean = false

    var listPhoneNumbers: List<PhoneNumbers>? = null

    /**
     * Fields are read in the same order writeToParcel writes them: three longs and strings
     * interleaved, then two flag bytes, then the phone list.
     */
    constructor(parcel: Parcel) : this() {
        extensionId = parcel.readLong()
        extension = parcel.readLong()
        extensionName = parcel.readString()
        company_name = parcel.readString()
        virtual = parcel.readLong()
        default = parcel.readLong()
        callerId = parcel.readString()
        // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
        isTeam = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
        // A null list written by writeTypedList comes back as null here, and each element is
        // rebuilt through PhoneNumbers.CREATOR.
        listPhoneNumbers = parcel.createTypedArrayList(PhoneNumbers.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(extensionId)
        parcel.writeLong(extension)
        parcel.writeString(extensionName)
        parcel.writeString(company_name)
        parcel.writeLong(virtual)
        parcel.writeLong(default)
        parcel.writeString(callerId)
        parcel.writeByte(if (isTeam) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeTypedList(listPhoneNumbers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extension> {
        override fun createFromParcel(parcel: Parcel): Extension {
            return Extension(parcel)
        }

        override fun newArray(size: Int): Array<Extension?> {
            return arrayOfNulls(size)
        }
    }


}
