/*
 * Reading parses one LastMessage object from JSON. Writing takes a list of LastMessage and
 * serialises it without the stored Type, so Gson works from the runtime classes.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.models.LastMessage
import java.lang.reflect.Type

class LastMessageConverters {

    private val gson: Gson = Gson()
    private val type: Type = object : TypeToken<LastMessage?>() {}.type

    @TypeConverter
    fun stringToLastMessage(json: String): LastMessage {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun LastMessageToString(nestedData: List<LastMessage>): String {
        return gson.toJson(nestedData)
    }

}
