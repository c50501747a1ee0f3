/*
 * Looks up one region's time-zone data through the repository, which fetches it over the network.
 * The Resource comes back as is.
 */
package com.callanix.sandtimer.domain.usecase.timeZone.api

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.TimeZoneRepository

class GetTimeZoneRegionUseCase(private val timeZoneRepository: TimeZoneRepository) {

    suspend fun execute(region: String): Resource<TimeZoneResponse> {
        return timeZoneRepository.getTimeZone(region)
    }
}
