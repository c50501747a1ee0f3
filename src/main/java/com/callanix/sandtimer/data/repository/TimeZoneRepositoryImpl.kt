package com.callanix.sandtimer.data.repository

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneLocalDataSource
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneRemoteDataSource
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.TimeZoneRepository
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class TimeZoneRepositoryImpl(
    private val timeZoneLocalDataSource: TimeZoneLocalDataSource,
    private val timeZoneRemoteDataSource: TimeZoneRemoteDataSource
) : TimeZoneRepository {

    override fun getAllSavedTimeZone(): Flow<List<TimeZoneResponse>> {
        return timeZoneLocalDataSource.getAllTimeZoneFromDb()
    }

    override suspend fun getTimeZone(region: String): Resource<TimeZoneResponse> {
        return try {
            responseToResource(timeZoneRemoteDataSource.getTimeZone(region))
        } catch (e: Exception) {
            Resource.Error(e.message.toString())
        }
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

    override suspend fun getAllTimeZone(): Resource<List<String>> {
        return try {
            responseToResource(timeZoneRemoteDataSource.getAllTimeZones())
        } catch (e: Exception) {
            Resource.Error(e.message.toString())
        }
    }

    /**
     * A successful response with a body is Success; anything else is Error with the HTTP message.
     */
    private fun <T> responseToResource(response: Response<T>): Resource<T> {
        if (response.isSuccessful) {
            response.body()?.let { result ->
                return Resource.Success(result)
            }
        }
        return Resource.Error(response.message())
    }
}
