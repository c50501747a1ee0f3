/*
 * Declares the local persistence contract for alarms: suspending save, delete, update and lookup
 * by id, plus a Flow of all alarms.
 */
package com.callanix.sandtimer.data.repository.datasource.alarm

import com.callanix.sandtimer.data.model.Alarm
import kotlinx.coroutines.flow.Flow

interface AlarmLocalDataSource {
    suspend fun saveAlarmToDb(alarm: Alarm)
    suspend fun deleteAlarmFromDb(alarm: Alarm)
    fun getAllAlarmFromDb(): Flow<List<Alarm>>
    suspend fun getSingleAlarmFromDb(id: Long): Alarm?
    suspend fun updateAlarmInDb(alarm: Alarm)
}
