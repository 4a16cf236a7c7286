/*
 * Room type converters that turn a list of PhoneNumbers into one JSON string for storage and back,
 * sharing one Gson instance and list type.
 */
package com.torteren.app.UI.oauthlogin.converters

import androidx.room.Ignore
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.UI.oauthlogin.models.PhoneNumbers

class PhoneNumbersConverter {
    private val gson = Gson()
    @Ignore
    private val type = object : TypeToken<List<PhoneNumbers>>() {}.type

    @TypeConverter
    fun stringToList(json: String?): List<PhoneNumbers>? {
        return gson.fromJson<List<PhoneNumbers>>(json, type)
    }

    @TypeConverter
    fun listToString(nestedData: List<PhoneNumbers>?): String {
        return gson.toJson(nestedData, type)
    }
}
