/*
 * Returns the repository's stream of saved time-zone records unchanged. It does not suspend, so
 * callers collect the Flow to receive each emitted list.
 */
package com.callanix.sandtimer.domain.usecase.timeZone.db

import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.domain.repository.TimeZoneRepository
import kotlinx.coroutines.flow.Flow

class GetSavedTimeZoneUseCase(private val timeZoneRepository: TimeZoneRepository) {

    fun execute(): Flow<List<TimeZoneResponse>> {
        return timeZoneRepository.getAllSavedTimeZone()
    }
}
