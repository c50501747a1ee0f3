/*
 * Implements the remote time zone source by forwarding both calls to CityApiService and returning
 * its Retrofit responses without inspecting the status or body.
 */
package com.callanix.sandtimer.data.repository.datasourceImpl.timeZone

import com.callanix.sandtimer.data.api.CityApiService
import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneRemoteDataSource
import retrofit2.Response

class TimeZoneRemoteDataSourceImpl(private val cityApiService: CityApiService) : TimeZoneRemoteDataSource {
    override suspend fun getAllTimeZones(): Response<List<String>> {
        return cityApiService.getAllTimeZones()
    }
    /**
     * The region string goes to the service untouched.
     */
    override suspend fun getTimeZone(region: String): Response<TimeZoneResponse> {
        return cityApiService.getTimeZone(region)
    }
}
