/*
 * Removes a stored time-zone record by handing it to the repository's delete call; no checks
 * happen here.
 */
package com.callanix.sandtimer.domain.usecase.timeZone.db

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.domain.repository.TimeZoneRepository

class DeleteTimeZoneUseCase(private val timeZoneRepository: TimeZoneRepository) {

    suspend fun execute(timeZoneResponse: TimeZoneResponse) {
        timeZoneRepository.deleteTimeZone(timeZoneResponse)
    }
}
