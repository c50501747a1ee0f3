/*
 * Implements the time zone local data source by passing each TimeZoneResponse straight to the
 * injected TimeZoneDao, which owns all storage behaviour.
 */
package com.callanix.sandtimer.data.repository.datasourceImpl.timeZone

import com.callanix.sandtimer.data.db.TimeZoneDao
import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneLocalDataSource
import kotlinx.coroutines.flow.Flow

class TimeZoneLocalDataSourceImpl(private val timeZoneDao: TimeZoneDao) : TimeZoneLocalDataSource {

    override suspend fun saveTimeZoneToDb(timeZoneResponse: TimeZoneResponse) {
        timeZoneDao.insertTimeZone(timeZoneResponse)
    }

    override suspend fun deleteTimeZoneFromDb(timeZoneResponse: TimeZoneResponse) {
        timeZoneDao.deleteTimeZone(timeZoneResponse)
    }

    /**
     * Returns the DAO's Flow itself rather than a snapshot, so calling it needs no coroutine;
     * collecting it does.
     */
    override fun getAllTimeZoneFromDb(): Flow<List<TimeZoneResponse>> {
        return timeZoneDao.getAllTimeZones()
    }

    /**
     * Like the other writes, this adds no checks before handing the object to the DAO.
     */
    override suspend fun updateTimeZoneInDb(timeZoneResponse: TimeZoneResponse) {
        timeZoneDao.updateTimeZone(timeZoneResponse)
    }
}
