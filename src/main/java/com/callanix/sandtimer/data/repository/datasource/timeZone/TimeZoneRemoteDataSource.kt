/*
 * Declares remote time zone access: the list of zone names, and details for one region.
 */
package com.callanix.sandtimer.data.repository.datasource.timeZone

import com.callanix.sandtimer.data.model.TimeZoneResponse
import retrofit2.Response

interface TimeZoneRemoteDataSource {

    suspend fun getAllTimeZones(): Response<List<String>>
    suspend fun getTimeZone(region: String): Response<TimeZoneResponse>
}
