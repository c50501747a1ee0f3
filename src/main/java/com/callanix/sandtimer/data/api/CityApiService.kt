/*
 * Retrofit suspend calls to a time-zone web service, resolved against the client's base URL.
 */
package com.callanix.sandtimer.data.api

import com.callanix.sandtimer.data.model.TimeZoneResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CityApiService {
    @GET("timezone/")
    suspend fun getAllTimeZones(): Response<List<String>>

    /**
     * Region is percent-encoded by default, so a slash in it is sent as %2F.
     */
    @GET("timezone/{region}")
    suspend fun getTimeZone(
        @Path("region") region: String,
    ): Response<TimeZoneResponse>
}
