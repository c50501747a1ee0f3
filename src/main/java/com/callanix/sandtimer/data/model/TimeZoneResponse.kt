package com.callanix.sandtimer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One zone from the time-zone service, also stored in the time_zone table. An id of 0 lets Room
 * assign the key on insert. utc_offset is in ZoneOffset.of form, such as "+05:30".
 */
@Entity(tableName = "time_zone")
data class TimeZoneResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timezone: String,
    val utc_offset: String
)
