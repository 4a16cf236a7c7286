/*
 * PhoneNumbers model holding a number, its feature names and a display name, parcelled so it can
 * travel inside an Extension's phone list.
 */
package com.torteren.app.UI.oauthlogin.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PhoneNumbers() : Parcelable {

    var number: String? = null
    var featuresList: List<String>? = null
     var name: String? = null

    /**
     * Reads the number, then the feature list, then the name, matching writeToParcel exactly; a
     * mismatch would misread the following fields.
     */
    constructor(parcel: Parcel) : this() {

        number = parcel.readString()
        // A null list written by writeStringList is read back as null, not as an empty list.
        featuresList = parcel.createStringArrayList()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(number)
        parcel.writeStringList(featuresList)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumbers> {
        override fun createFromParcel(parcel: Parcel): PhoneNumbers {
            return PhoneNumbers(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumbers?> {
            return arrayOfNulls(size)
        }
    }


}
