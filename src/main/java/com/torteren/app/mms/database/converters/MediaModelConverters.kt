/*
 * Converts a nullable list of MediaModel to and from JSON text. Gson's result is returned as is,
 * so a null column reads back as a null list.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.mms_history.models.MediaModel
import java.lang.reflect.Type

class MediaModelConverters {

    private val gson: Gson = Gson()
    private val type: Type = object : TypeToken<List<MediaModel?>?>() {}.type

    @TypeConverter
    fun stringToList(json: String?): List<MediaModel>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun listToString(nestedData: List<MediaModel>?): String {
        return gson.toJson(nestedData, type)
    }

}
