/*
 * Account model carrying an account name and company, filled from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.torteren.app.UI.oauthlogin.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Account() : Parcelable {
    @SerializedName("name")
    @Expose
    var nameOfAccount: String? = null

    @SerializedName("company")
    @Expose
    var company: String? = null

    /**
     * Reads fields in the exact order writeToParcel writes them, name first, then company;
     * changing one order without the other swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        nameOfAccount = parcel.readString()
        company = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameOfAccount)
        parcel.writeString(company)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds this CREATOR to rebuild Account instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(parcel)
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }


}
