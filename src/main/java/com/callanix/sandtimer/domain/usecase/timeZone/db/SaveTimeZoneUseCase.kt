/*
 * Stores a time-zone record by forwarding it to the repository's save call, adding no validation
 * of its own.
 */
package com.callanix.sandtimer.domain.usecase.timeZone.db

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.domain.repository.TimeZoneRepository

class SaveTimeZoneUseCase(private val timeZoneRepository: TimeZoneRepository) {

    suspend fun execute(timeZoneResponse: TimeZoneResponse) {
        timeZoneRepository.saveTimeZone(timeZoneResponse)
    }
}
