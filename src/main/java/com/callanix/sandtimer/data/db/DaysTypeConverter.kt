/*
 * Room converter that stores a list of day numbers as JSON text and reads it back.
 */
package com.callanix.sandtimer.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DaysTypeConverter {

    @TypeConverter
    fun fromArrayList(value: ArrayList<Int>): String {
        return Gson().toJson(value, object : TypeToken<ArrayList<Int>>() {}.type)
    }

    @TypeConverter
    fun toArrayList(value: String): ArrayList<Int?> {
        // Column text [1,3] reads back as the list 1, 3.
        return Gson().fromJson(value, object : TypeToken<ArrayList<Int?>?>() {}.type)
    }
}
