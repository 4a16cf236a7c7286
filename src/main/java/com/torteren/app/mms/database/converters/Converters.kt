/*
 * Room converter that stores a list of strings as a JSON array string through Gson, and reads it
 * back.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class Converters {

    private val gson: Gson = Gson()
    /**
     * The TypeToken subclass keeps the generic List<String> type, which erasure would lose, and
     * one instance is reused by both directions.
     */
    private val type: Type = object : TypeToken<List<String?>?>() {}.type

    @TypeConverter
    fun stringToList(json: String?): List<String>? {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun listToString(string: List<String>?): String {
        return gson.toJson(string, type)
    }

}
