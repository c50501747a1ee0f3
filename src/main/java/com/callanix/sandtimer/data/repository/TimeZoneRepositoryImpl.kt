package com.callanix.sandtimer.data.repository

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneLocalDataSource
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneRemoteDataSource
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.TimeZoneRepository
import kotlinx.coroutines.flow.Flow

/**
 * Saved zones come from the local database. A single zone by region, and the full list of zone
 * names, come from the remote service.
 */
class TimeZoneRepositoryImpl(
    private val timeZoneLocalDataSource: TimeZoneLocalDataSource,
    private val timeZoneRemoteDataSource: TimeZoneRemoteDataSource
) : TimeZoneRepository {

    override fun getAllSavedTimeZone(): Flow<List<TimeZoneResponse>> {
        return timeZoneLocalDataSource.getAllTimeZoneFromDb()
    }

    /**
     * The fetched zone is not stored here; the caller must pass it to saveTimeZone. Its id of 0
     * lets Room assign the key.
     */
    override suspend fun getTimeZone(region: String): Resource<TimeZoneResponse> {
        return remoteResource { timeZoneRemoteDataSource.getTimeZone(region) }
    }

    override suspend fun saveTimeZone(timeZoneResponse: TimeZoneResponse) {
        timeZoneLocalDataSource.saveTimeZoneToDb(timeZoneResponse)
    }

    override suspend fun updateTimeZone(timeZoneResponse: TimeZoneResponse) {
        timeZoneLocalDataSource.updateTimeZoneInDb(timeZoneResponse)
    }

    override suspend fun deleteTimeZone(timeZoneResponse: TimeZoneResponse) {
        timeZoneLocalDataSource.deleteTimeZoneFromDb(timeZoneResponse)
    }

    /**
     * The remote list holds zone names only; call getTimeZone per name to get an offset.
     */
    override suspend fun getAllTimeZone(): Resource<List<String>> {
        return remoteResource { timeZoneRemoteDataSource.getAllTimeZones() }
    }
}
