package com.callanix.sandtimer.data.repository

import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.repository.datasource.alarm.AlarmLocalDataSource
import com.callanix.sandtimer.domain.repository.AlarmRepository
import kotlinx.coroutines.flow.Flow

/**
 * Every call passes straight to the local data source. Alarms are stored only on the device, and
 * no call here touches the network.
 */
class AlarmRepositoryImpl(private val alarmLocalDataSource: AlarmLocalDataSource) : AlarmRepository {

    override suspend fun saveAlarm(alarm: Alarm) {
        alarmLocalDataSource.saveAlarmToDb(alarm)
    }

    override suspend fun getSingleAlarm(id: Long): Alarm? {
        return alarmLocalDataSource.getSingleAlarmFromDb(id)
    }

    override fun getAllAlarm(): Flow<List<Alarm>> {
        return alarmLocalDataSource.getAllAlarmFromDb()
    }

    override suspend fun updateAlarm(alarm: Alarm) {
        alarmLocalDataSource.updateAlarmInDb(alarm)
    }

    override suspend fun deleteAlarm(alarm: Alarm) {
        alarmLocalDataSource.deleteAlarmFromDb(alarm)
    }
}
