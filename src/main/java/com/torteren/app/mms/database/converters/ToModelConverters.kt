/*
 * Converts nullable lists of ToModel to and from JSON text with a single captured generic Type.
 * Null entries are allowed when writing, and a null result from reading is passed through
 * unchanged.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.mms_history.models.ToModel
import java.lang.reflect.Type

class ToModelConverters {

    private val gson: Gson = Gson()
    private val type: Type = object : TypeToken<List<ToModel?>?>() {}.type

    @TypeConverter
    fun stringToList(json: String?): List<ToModel>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun listToString(nestedData: List<ToModel?>?): String {
        return gson.toJson(nestedData, type)
    }
}
