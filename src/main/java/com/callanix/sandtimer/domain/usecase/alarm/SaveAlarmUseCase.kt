/*
 * Forwards an alarm to the repository to be saved, with no validation or transformation of its
 * own.
 */
package com.callanix.sandtimer.domain.usecase.alarm

import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.domain.repository.AlarmRepository

class SaveAlarmUseCase(private val alarmRepository: AlarmRepository) {

    suspend fun execute(alarm: Alarm) {
        alarmRepository.saveAlarm(alarm)
    }
}
