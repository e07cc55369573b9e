/*
 * Room type converters for list columns: each direction builds a fresh Gson and round-trips the
 * list through JSON text.
 */
package `in`.co.lanrenex.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists have no SQLite type, so they are stored as JSON text: attr_head of shapefile and
 * survey_area as strings, surveyors of survey_area_geom as ints.
 */
class Converters {

    /**
     * A null list stores NULL; listOf("a", "b") stores ["a","b"], and an empty list stores [].
     */
    @TypeConverter
    fun fromStrList(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    /**
     * attr_head is NOT NULL, so an absent value reads back as an empty list.
     */
    @TypeConverter
    fun toStrList(value: String?): List<String> =
        value?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
            ?: emptyList()

    /**
     * The same for ints: listOf(3, 7) stores [3,7]. On the read side the TypeToken keeps the
     * elements typed as Int despite erasure.
     */
    @TypeConverter
    fun fromIntList(list: List<Int>?): String? = list?.let { Gson().toJson(it) }

    /**
     * surveyors may be NULL, which stays null rather than an empty list.
     */
    @TypeConverter
    fun toIntList(value: String?): List<Int>? =
        value?.let { Gson().fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type) }
}
