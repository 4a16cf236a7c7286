/*
 * Converts a list of Media to and from JSON text. When Gson yields null, for example from a null
 * column, the elvis operator returns an empty list instead.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.models.Media
import java.lang.reflect.Type

class MediaTypeConverters {

    private val gson: Gson = Gson()
    private val type: Type = object : TypeToken<List<Media>?>() {}.type

    @TypeConverter
    fun stringToMedia(json: String?): List<Media> {
        return gson.fromJson(json, type) ?: emptyList()
    }

    @TypeConverter
    fun mediaToString(nestedData: List<Media?>?): String {
        return gson.toJson(nestedData, type)
    }

}
