/*
 * Converts a list of ItemsModel to and from JSON text using one shared generic Type. Both methods
 * take non-null values, so this pair covers only non-null columns.
 */
package com.torteren.app.mms.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.mms.mms_history.models.ItemsModel
import java.lang.reflect.Type

class ItemsModelConverters {

    private val gson: Gson = Gson()
    private val type: Type = object : TypeToken<List<ItemsModel?>?>() {}.type

    @TypeConverter
    fun stringToList(json: String): List<ItemsModel> {
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun listToString(nestedData: List<ItemsModel>): String {
        return gson.toJson(nestedData, type)
    }

}
