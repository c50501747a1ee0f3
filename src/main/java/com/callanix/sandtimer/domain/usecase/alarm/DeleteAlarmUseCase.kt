/*
 * Passes an alarm straight to the repository for deletion, adding no checks or transformation of
 * its own.
 */
package com.callanix.sandtimer.domain.usecase.alarm

import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.domain.repository.AlarmRepository

class DeleteAlarmUseCase(private val alarmRepository: AlarmRepository) {

    suspend fun execute(alarm: Alarm) {
        alarmRepository.deleteAlarm(alarm)
    }
}
