/*
 * Declares local storage for time zone responses: suspending save, delete and update, and a
 * non-suspending Flow that emits the stored list.
 */
package com.callanix.sandtimer.data.repository.datasource.timeZone

import com.callanix.sandtimer.data.model.TimeZoneResponse
import kotlinx.coroutines.flow.Flow

interface TimeZoneLocalDataSource {
    suspend fun saveTimeZoneToDb(timeZoneResponse: TimeZoneResponse)
    suspend fun deleteTimeZoneFromDb(timeZoneResponse: TimeZoneResponse)
    fun getAllTimeZoneFromDb(): Flow<List<TimeZoneResponse>>
    suspend fun updateTimeZoneInDb(timeZoneResponse: TimeZoneResponse)
}
