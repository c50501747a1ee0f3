/*
 * Room DAO for the alarm table; the list read is a Flow that re-emits the full list whenever the
 * table changes, while writes suspend.
 */
package com.callanix.sandtimer.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callanix.sandtimer.data.model.Alarm
import kotlinx.coroutines.flow.Flow

@Dao
interface AlarmDao {

    /**
     * REPLACE overwrites a row with the same id; an Alarm with id 0 gets a newly generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlarm(alarm: Alarm)

    @Query("SELECT * FROM alarm")
    fun getAllAlarms(): Flow<List<Alarm>>

    @Update
    suspend fun updateAlarm(alarm: Alarm)

    @Delete
    suspend fun deleteAlarm(alarm: Alarm)

    @Query("DELETE FROM alarm WHERE id = :id")
    suspend fun deleteAlarmById(id: Long)

    /**
     * Returns null when no alarm has this id.
     */
    @Query("SELECT * FROM alarm WHERE id = :id")
    suspend fun getAlarmById(id: Long): Alarm?
}
