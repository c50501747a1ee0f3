/*
 * Passes a modified time-zone record to the repository's update call, adding no checks or
 * transformation of its own.
 */
package com.callanix.sandtimer.domain.usecase.timeZone.db

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.domain.repository.TimeZoneRepository

class UpdateTimeZoneUseCase(private val timeZoneRepository: TimeZoneRepository) {

    suspend fun execute(timeZoneResponse: TimeZoneResponse) {
        timeZoneRepository.updateTimeZone(timeZoneResponse)
    }
}
