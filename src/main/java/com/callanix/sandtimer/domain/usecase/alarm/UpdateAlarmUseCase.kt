/*
 * Forwards a changed alarm to the repository's update call, adding no checks of its own.
 */
package com.callanix.sandtimer.domain.usecase.alarm

import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.domain.repository.AlarmRepository

class UpdateAlarmUseCase(private val alarmRepository: AlarmRepository) {

    suspend fun execute(alarm: Alarm) {
        alarmRepository.updateAlarm(alarm)
    }
}
