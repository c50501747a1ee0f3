/*
 * Declares storage operations for alarms: save, update, delete, fetch one by id, and observe all
 * alarms as a stream.
 */
package com.callanix.sandtimer.domain.repository

import com.callanix.sandtimer.data.model.Alarm
import kotlinx.coroutines.flow.Flow

interface AlarmRepository {

    suspend fun saveAlarm(alarm: Alarm)

    suspend fun getSingleAlarm(id: Long): Alarm?

    fun getAllAlarm(): Flow<List<Alarm>>

    suspend fun updateAlarm(alarm: Alarm)

    suspend fun deleteAlarm(alarm: Alarm)
}
