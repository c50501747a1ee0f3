/*
 * Exposes the repository's stream of all saved alarms unchanged, so collectors receive each list
 * the repository emits.
 */
package com.callanix.sandtimer.domain.usecase.alarm

import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.domain.repository.AlarmRepository
import kotlinx.coroutines.flow.Flow

class GetSavedAlarmUseCase(private val alarmRepository: AlarmRepository) {

    fun execute(): Flow<List<Alarm>> {
        return alarmRepository.getAllAlarm()
    }
}
