/*
 * Room type converters that store a list of Extension objects as a single JSON string and rebuild
 * the list from it, with one Gson instance for both directions.
 */
package com.torteren.app.UI.oauthlogin.converters

import androidx.room.Ignore
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.app.UI.oauthlogin.models.Extension

class ExtensionConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps the List<Extension> element type at runtime, so Gson rebuilds Extension
     * objects rather than generic maps.
     */
    @Ignore
    private val type = object : TypeToken<List<Extension>>() {}.type
    @TypeConverter
    fun stringToList(json: String?): List<Extension>? {
        return gson.fromJson<List<Extension>>(json, type)
    }
    @TypeConverter
    fun listToString(nestedData: List<Extension>?): String {
        return gson.toJson(nestedData, type)
    }
}
