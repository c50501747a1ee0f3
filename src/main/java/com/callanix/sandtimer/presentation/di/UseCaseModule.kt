/*
 * Builds each use case from a single repository: four alarm use cases share AlarmRepository, two
 * theme use cases share ThemeRepository, and six time zone use cases share TimeZoneRepository. All
 * are singletons, so one instance of each reaches HomeViewModelFactory and anything else that
 * injects it. Together, these modules form a chain that runs from a DAO or API service, through a
 * data source and a repository, to these use cases.
 */
package com.callanix.sandtimer.presentation.di

import com.callanix.sandtimer.domain.repository.AlarmRepository
import com.callanix.sandtimer.domain.repository.ThemeRepository
import com.callanix.sandtimer.domain.repository.TimeZoneRepository
import com.callanix.sandtimer.domain.usecase.alarm.DeleteAlarmUseCase
import com.callanix.sandtimer.domain.usecase.alarm.GetSavedAlarmUseCase
import com.callanix.sandtimer.domain.usecase.alarm.SaveAlarmUseCase
import com.callanix.sandtimer.domain.usecase.alarm.UpdateAlarmUseCase
import com.callanix.sandtimer.domain.usecase.theme.GetAllFontUseCase
import com.callanix.sandtimer.domain.usecase.theme.GetAllThemeUseCase
import com.callanix.sandtimer.domain.usecase.timeZone.api.GetAllTimeZoneListUseCase
import com.callanix.sandtimer.domain.usecase.timeZone.api.GetTimeZoneRegionUseCase
import com.callanix.sandtimer.domain.usecase.timeZone.db.DeleteTimeZoneUseCase
import com.callanix.sandtimer.domain.usecase.timeZone.db.GetSavedTimeZoneUseCase
import com.callanix.sandtimer.domain.usecase.timeZone.db.SaveTimeZoneUseCase
import com.callanix.sandtimer.domain.usecase.timeZone.db.UpdateTimeZoneUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UseCaseModule {

    /**
     * AlarmRepository is itself a singleton, so get, save, delete and update here all work on the
     * same repository object.
     */
    @Singleton
    @Provides
    fun provideGetSavedAlarmUseCase(alarmRepository: AlarmRepository): GetSavedAlarmUseCase {
        return GetSavedAlarmUseCase(alarmRepository)
    }

    @Singleton
    @Provides
    fun provideSaveAlarmUseCase(alarmRepository: AlarmRepository): SaveAlarmUseCase {
        return SaveAlarmUseCase(alarmRepository)
    }

    @Singleton
    @Provides
    fun provideDeleteAlarmUseCase(alarmRepository: AlarmRepository): DeleteAlarmUseCase {
        return DeleteAlarmUseCase(alarmRepository)
    }

    @Singleton
    @Provides
    fun provideUpdateAlarmUseCase(alarmRepository: AlarmRepository): UpdateAlarmUseCase {
        return UpdateAlarmUseCase(alarmRepository)
    }

    /**
     * Themes and fonts both come from ThemeRepository, which in this graph is backed only by the
     * remote theme data source.
     */
    @Singleton
    @Provides
    fun provideGetAllThemeUseCase(themeRepository: ThemeRepository): GetAllThemeUseCase {
        return GetAllThemeUseCase(themeRepository)
    }

    @Singleton
    @Provides
    fun provideGetAllFontUseCase(themeRepository: ThemeRepository): GetAllFontUseCase {
        return GetAllFontUseCase(themeRepository)
    }

    /**
     * The two time zone use cases imported from the api package and the four from the db package
     * all receive the same TimeZoneRepository, which holds both the local and the remote data
     * source.
     */
    @Singleton
    @Provides
    fun provideGetAllTimeZoneListUseCase(timeZoneRepository: TimeZoneRepository): GetAllTimeZoneListUseCase {
        return GetAllTimeZoneListUseCase(timeZoneRepository)
    }

    /**
     * This method name lacks the "Get" that the other providers use. That has no effect, because
     * Dagger matches providers by return type.
     */
    @Singleton
    @Provides
    fun provideTimeZoneRegionUseCase(timeZoneRepository: TimeZoneRepository): GetTimeZoneRegionUseCase {
        return GetTimeZoneRegionUseCase(timeZoneRepository)
    }

    @Singleton
    @Provides
    fun provideGetSavedTimeZoneUseCase(timeZoneRepository: TimeZoneRepository): GetSavedTimeZoneUseCase {
        return GetSavedTimeZoneUseCase(timeZoneRepository)
    }

    @Singleton
    @Provides
    fun provideSaveTimeZoneUseCase(timeZoneRepository: TimeZoneRepository): SaveTimeZoneUseCase {
        return SaveTimeZoneUseCase(timeZoneRepository)
    }

    @Singleton
    @Provides
    fun provideDeleteTimeZoneUseCase(timeZoneRepository: TimeZoneRepository): DeleteTimeZoneUseCase {
        return DeleteTimeZoneUseCase(timeZoneRepository)
    }

    @Singleton
    @Provides
    fun provideUpdateTimeZoneUseCase(timeZoneRepository: TimeZoneRepository): UpdateTimeZoneUseCase {
        return UpdateTimeZoneUseCase(timeZoneRepository)
    }

}
