/*
 * Assembles the HomeViewModelFactory from the Application and the twelve use cases that
 * UseCaseModule provides, so the alarm, theme and time zone chains meet here. Dagger fills each
 * parameter by type, so giving the factory a new use case means adding a parameter here as well as
 * a provider for it. Dagger must also be able to supply Application, which none of these modules
 * provide.
 */
package com.callanix.sandtimer.presentation.di

import android.app.Application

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
import com.callanix.sandtimer.presentation.viewModel.HomeViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FactoryModule {

    @Singleton
    @Provides
    fun provideHomeViewModelFactory(
        app: Application, getSavedAlarmUseCase: GetSavedAlarmUseCase,
        saveAlarmUseCase: SaveAlarmUseCase, deleteAlarmUseCase: DeleteAlarmUseCase,
        updateAlarmUseCase: UpdateAlarmUseCase, getAllThemeUseCase: GetAllThemeUseCase,
        getAllFontUseCase: GetAllFontUseCase, getAllTimeZoneListUseCase: GetAllTimeZoneListUseCase,
        getTimeZoneRegionUseCase: GetTimeZoneRegionUseCase, getSavedTimeZoneUseCase: GetSavedTimeZoneUseCase,
        saveTimeZoneUseCase: SaveTimeZoneUseCase, deleteTimeZoneUseCase: DeleteTimeZoneUseCase,
        updateTimeZoneUseCase: UpdateTimeZoneUseCase
    ): HomeViewModelFactory {
        // Arguments are passed by position, and the twelve use case types here are all distinct,
        // so any argument placed in the wrong slot is reported by the compiler.
        return HomeViewModelFactory(
            app,
            getSavedAlarmUseCase,
            saveAlarmUseCase,
            deleteAlarmUseCase,
            updateAlarmUseCase,
            getAllThemeUseCase,
            getAllFontUseCase,
            getAllTimeZoneListUseCase,
            getTimeZoneRegionUseCase,
            getSavedTimeZoneUseCase,
            saveTimeZoneUseCase,
            deleteTimeZoneUseCase,
            updateTimeZoneUseCase
        )
    }

}
