/*
 * Implements the alarm data source by forwarding each call unchanged to the injected AlarmDao,
 * with no caching, mapping or error handling of its own.
 */
package com.callanix.sandtimer.data.repository.datasourceImpl.alarm

import com.callanix.sandtimer.data.db.AlarmDao
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.repository.datasource.alarm.AlarmLocalDataSource
import kotlinx.coroutines.flow.Flow

class AlarmLocalDataSourceImpl(private val alarmDao: AlarmDao) :AlarmLocalDataSource{

    override suspend fun saveAlarmToDb(alarm: Alarm) {
        alarmDao.insertAlarm(alarm)
    }

    override suspend fun deleteAlarmFromDb(alarm: Alarm) {
        alarmDao.deleteAlarm(alarm)
    }

    /**
     * Not suspending; returns the DAO's Flow, so collectors get whatever the DAO emits.
     */
    override fun getAllAlarmFromDb():Flow<List<Alarm>>{
        return alarmDao.getAllAlarms()
    }

    /**
     * The DAO's nullable result reaches callers unchanged.
     */
    override suspend fun getSingleAlarmFromDb(id: Long):Alarm?{
        return alarmDao.getAlarmById(id)
    }

    override suspend fun updateAlarmInDb(alarm: Alarm) {
        alarmDao.updateAlarm(alarm)
    }
}
