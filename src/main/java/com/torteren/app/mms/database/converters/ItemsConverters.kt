/*
 * Stores a list of Items as JSON text. A null column reads back as an empty list, not null, and
 * writing needs a non-null list.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.models.Items
import java.lang.reflect.Type

class ItemsConverters {

    private val gson: Gson = Gson()

    @TypeConverter
    fun stringToItem(data: String?): List<Items> {
        if (data == null) {
            return emptyList()
        }
        // The anonymous TypeToken keeps Items as the element type, so Gson builds Items objects
        // rather than generic maps.
        val listType: Type = object : TypeToken<List<Items?>?>() {}.type
        return gson.fromJson<List<Items>>(data, listType)
    }

    @TypeConverter
    fun itemToString(someObjects: List<Items>): String {
        return gson.toJson(someObjects)
    }
}
