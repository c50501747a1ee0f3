/*
 * Wraps each Room DAO in its local data source implementation and binds it to the data source
 * interface, so repositories depend only on that interface.
 */
package com.callanix.sandtimer.presentation.di

import com.callanix.sandtimer.data.db.AlarmDao
import com.callanix.sandtimer.data.db.TimeZoneDao
import com.callanix.sandtimer.data.repository.datasource.alarm.AlarmLocalDataSource
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneLocalDataSource
import com.callanix.sandtimer.data.repository.datasourceImpl.alarm.AlarmLocalDataSourceImpl
import com.callanix.sandtimer.data.repository.datasourceImpl.timeZone.TimeZoneLocalDataSourceImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocalDataModule {

    /**
     * The DAO comes from DatabaseModule, so this layer links the database to the repositories
     * built in RepositoryModule.
     */
    @Singleton
    @Provides
    fun provideAlarmLocalDataSource(alarmDao: AlarmDao): AlarmLocalDataSource {
        return AlarmLocalDataSourceImpl(alarmDao)
    }

    @Singleton
    @Provides
    fun provideTimeZoneLocalDataSource(timeZoneDao: TimeZoneDao): TimeZoneLocalDataSource {
        return TimeZoneLocalDataSourceImpl(timeZoneDao)
    }

}
