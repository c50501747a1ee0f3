/*
 * Room DAO for the time_zone table; getAllTimeZones re-emits the whole list after every change to
 * that table.
 */
package com.callanix.sandtimer.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callanix.sandtimer.data.model.TimeZoneResponse
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeZoneDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeZone(timeZoneResponse: TimeZoneResponse)

    @Update
    suspend fun updateTimeZone(timeZoneResponse: TimeZoneResponse)

    @Delete
    suspend fun deleteTimeZone(timeZoneResponse: TimeZoneResponse)

    @Query("SELECT * FROM time_zone")
    fun getAllTimeZones(): Flow<List<TimeZoneResponse>>

    /**
     * Not suspend, so it runs on the calling thread; Room rejects it on the main thread unless the
     * builder allows that.
     */
    @Query("DELETE FROM time_zone WHERE id = :id")
    fun deleteTimeZoneById(id: Int)
}
