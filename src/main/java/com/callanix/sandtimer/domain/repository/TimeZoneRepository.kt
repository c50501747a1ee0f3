/*
 * Combines stored time-zone records with remote lookups. The stored records are observed as a
 * stream and changed through save, update and delete. The remote calls fetch one region or a list
 * of strings, each returned as a Resource.
 */
package com.callanix.sandtimer.domain.repository

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.util.Resource
import kotlinx.coroutines.flow.Flow

interface TimeZoneRepository {

    fun getAllSavedTimeZone(): Flow<List<TimeZoneResponse>>

    /**
     * Looks up one region over the network.
     */
    suspend fun getTimeZone(region:String): Resource<TimeZoneResponse>

    suspend fun saveTimeZone(timeZoneResponse: TimeZoneResponse)

    suspend fun updateTimeZone(timeZoneResponse: TimeZoneResponse)

    suspend fun deleteTimeZone(timeZoneResponse: TimeZoneResponse)

    suspend fun getAllTimeZone(): Resource<List<String>>
}
