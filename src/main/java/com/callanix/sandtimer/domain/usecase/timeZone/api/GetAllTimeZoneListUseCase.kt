/*
 * Retrieves the repository's list of time-zone strings and returns its Resource result unchanged,
 * whether success or error.
 */
package com.callanix.sandtimer.domain.usecase.timeZone.api

import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.domain.repository.TimeZoneRepository

class GetAllTimeZoneListUseCase(private val timeZoneRepository: TimeZoneRepository) {

    suspend fun execute():
            Resource<List<String>> {
        return timeZoneRepository.getAllTimeZone()
    }
}
