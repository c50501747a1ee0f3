/*
 * Joins data sources into domain repositories. Alarms use only local storage, themes use only the
 * remote service, and time zones use both. Each repository is bound to its domain interface, so
 * use cases never see the data layer implementations.
 */
package com.callanix.sandtimer.presentation.di

import com.callanix.sandtimer.data.repository.AlarmRepositoryImpl
import com.callanix.sandtimer.data.repository.ThemeRepositoryImpl
import com.callanix.sandtimer.data.repository.TimeZoneRepositoryImpl
import com.callanix.sandtimer.data.repository.datasource.alarm.AlarmLocalDataSource
import com.callanix.sandtimer.data.repository.datasource.theme.ThemeRemoteDataSource
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneLocalDataSource
import com.callanix.sandtimer.data.repository.datasource.timeZone.TimeZoneRemoteDataSource
import com.callanix.sandtimer.domain.repository.AlarmRepository
import com.callanix.sandtimer.domain.repository.ThemeRepository
import com.callanix.sandtimer.domain.repository.TimeZoneRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun provideAlarmRepository(alarmLocalDataSource: AlarmLocalDataSource): AlarmRepository {
        return AlarmRepositoryImpl(alarmLocalDataSource)
    }

    @Singleton
    @Provides
    fun provideThemeRepository(themeRemoteDataSource: ThemeRemoteDataSource): ThemeRepository {
        return ThemeRepositoryImpl(themeRemoteDataSource)
    }

    /**
     * TimeZoneRepositoryImpl takes the local source first and the remote one second. As a
     * singleton, it is the one object that all six time zone use cases share.
     */
    @Singleton
    @Provides
    fun provideTimeZoneRepository(
        timeZoneLocalDataSource: TimeZoneLocalDataSource,
        timeZoneRemoteDataSource: TimeZoneRemoteDataSource
    ): TimeZoneRepository {
        return TimeZoneRepositoryImpl(timeZoneLocalDataSource, timeZoneRemoteDataSource)
    }

}
