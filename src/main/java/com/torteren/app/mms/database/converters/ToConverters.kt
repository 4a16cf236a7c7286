/*
 * Stores lists of To as JSON text. Reading never returns null, because a null result from Gson
 * becomes an empty list.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.models.To
import java.lang.reflect.Type

class ToConverters {
    private val gson: Gson = Gson()
    private val type: Type = object : TypeToken<List<To?>?>() {}.type

    @TypeConverter
    fun stringToTo(json: String?): List<To> {
        return gson.fromJson(json, type) ?: emptyList()
    }

    @TypeConverter
    fun toToString(nestedData: List<To?>?): String {
        return gson.toJson(nestedData, type)
    }
}
