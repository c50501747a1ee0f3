/*
 * Room database exposing the alarm and time_zone tables through their DAOs.
 */
package com.callanix.sandtimer.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.model.TimeZoneResponse

/**
 * Any entity change needs a version bump and migration, or Room fails when opening.
 */
@Database(entities = [Alarm::class, TimeZoneResponse::class], version = 1, exportSchema = false)
@TypeConverters(DaysTypeConverter::class)
abstract class ClockMasterDatabase: RoomDatabase() {
    abstract fun alarmDao(): AlarmDao
    abstract fun timeZoneDao(): TimeZoneDao
}
