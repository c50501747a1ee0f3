/*
 * Lets ViewModelProvider build a HomeViewModel, which needs constructor arguments. The factory
 * holds the Application and twelve use cases, four for alarms, two for themes and fonts, and six
 * for time zones. When the provider has no instance for its key, it calls create, which passes all
 * of them into the new HomeViewModel. The same use-case objects go to every HomeViewModel this
 * factory builds.
 */
package com.callanix.sandtimer.presentation.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

/**
 * Silences the warning from the unchecked cast in create.
 */
@Suppress("UNCHECKED_CAST")
class HomeViewModelFactory (
    private val app: Application,
    private val getSavedAlarmUseCase: GetSavedAlarmUseCase,
    private val saveAlarmUseCase: SaveAlarmUseCase,
    private val deleteAlarmUseCase: DeleteAlarmUseCase,
    private val updateAlarmUseCase: UpdateAlarmUseCase,
    private val getAllThemeUseCase: GetAllThemeUseCase,
    private val getAllFontUseCase: GetAllFontUseCase,
    private val getAllTimeZoneListUseCase: GetAllTimeZoneListUseCase,
    private val getTimeZoneRegionUseCase: GetTimeZoneRegionUseCase,
    private val getSavedTimeZoneUseCase: GetSavedTimeZoneUseCase,
    private val saveTimeZoneUseCase: SaveTimeZoneUseCase,
    private val deleteTimeZoneUseCase: DeleteTimeZoneUseCase,
    private val updateTimeZoneUseCase: UpdateTimeZoneUseCase
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, so any requested class gets a HomeViewModel. The cast to T is
     * erased and not checked here. A caller asking for another type would get a ClassCastException
     * where it uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments bind by position, so their order must follow HomeViewModel's constructor
        // parameter order.
        return HomeViewModel(app,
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
        ) as T
    }
}
