/*
 * Connects the home screens to the alarm, theme, font and time zone use cases and exposes each
 * result as LiveData. The four network loaders share one sequence: post Loading, check
 * connectivity through NetworkCheck, then post either the use case's Resource or an Error. All of
 * this runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the view model is
 * cleared. Saved alarms and time zones are read through fresh liveData builders that relay a use
 * case's flow, while saves, updates and deletes are launched coroutines that only log their
 * failures.
 */
package com.callanix.sandtimer.presentation.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.model.ThemeList
import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.util.NetworkCheck
import com.callanix.sandtimer.data.util.Resource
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
import com.callanix.sandtimer.presentation.ui.util.Constants

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class HomeViewModel(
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
) : AndroidViewModel(app) {

    /**
     * These four are public and mutable so screens can observe them, and they are written with
     * postValue because the writers run on IO threads. If Loading and the result are both posted
     * before the main thread runs, observers may see only the result.
     */
    val themeListInfo = MutableLiveData<Resource<List<ThemeList>>>()
    val fontInfo = MutableLiveData<Resource<ResponseBody>>()
    val timeZoneListInfo = MutableLiveData<Resource<List<String>>>()
    val timeZoneRegionInfo = MutableLiveData<Resource<TimeZoneResponse>>()

    /**
     * The mutable backing field stays private, so only setBottomVisible can change what
     * isBottomVisible reports.
     */
    private val _isBottomVisible = MutableLiveData<Boolean>()
    val isBottomVisible: LiveData<Boolean>
        get() = _isBottomVisible

    /**
     * This assigns value directly rather than posting, so it must be called on the main thread.
     * The second log reads back the flag because the change is synchronous.
     */
    fun setBottomVisible(flag: Boolean) {
        Constants.printLog("$flag")
        _isBottomVisible.value = flag
        Constants.printLog("${isBottomVisible.value}")
    }

    /**
     * Returns the launched Job. On success, the use case's own Resource is posted unchanged, so it
     * may itself be a Success or an Error.
     */
    fun getThemeList() = viewModelScope.launch(Dispatchers.IO) {
        themeListInfo.postValue(Resource.Loading())
        try {
            val isInternetAvailable = NetworkCheck.checkNetwork(app)
            if (isInternetAvailable) {
                val themeList = getAllThemeUseCase.execute()
                themeListInfo.postValue(themeList)
            } else {
                themeListInfo.postValue(Resource.Error("Internet is not available"))
            }
        } catch (ex: Exception) {
            // If the exception has no message, toString on the null message posts the text "null"
            // as the error.
            themeListInfo.postValue(Resource.Error(ex.message.toString()))
        }
    }

    /**
     * Passes path straight to the use case. A successful Resource carries the raw ResponseBody,
     * which the observer still has to read.
     */
    fun getDownloadFont(path: String) = viewModelScope.launch(Dispatchers.IO) {
        fontInfo.postValue(Resource.Loading())
        try {
            val isInternetAvailable = NetworkCheck.checkNetwork(app)
            if (isInternetAvailable) {
                val downloadResponse = getAllFontUseCase.execute(path)
                fontInfo.postValue(downloadResponse)
            } else {
                fontInfo.postValue(Resource.Error("Internet is not available"))
            }
        } catch (ex: Exception) {
            fontInfo.postValue(Resource.Error(ex.message.toString()))
        }
    }

    /**
     * Same Loading, connectivity check and post sequence as getThemeList, here for the list of
     * time zone names.
     */
    fun getAllTimeZoneList() = viewModelScope.launch(Dispatchers.IO) {
        timeZoneListInfo.postValue(Resource.Loading())
        try {
            val isInternetAvailable = NetworkCheck.checkNetwork(app)
            if (isInternetAvailable) {
                val timeZoneList = getAllTimeZoneListUseCase.execute()
                timeZoneListInfo.postValue(timeZoneList)
            } else {
                timeZoneListInfo.postValue(Resource.Error("Internet is not available"))
            }
        } catch (ex: Exception) {
            timeZoneListInfo.postValue(Resource.Error(ex.message.toString()))
        }
    }

    /**
     * The region argument goes to the use case unchanged, and the resulting TimeZoneResponse is
     * posted to timeZoneRegionInfo.
     */
    fun getTimeZoneRegion(region: String) =
        viewModelScope.launch(Dispatchers.IO) {
            timeZoneRegionInfo.postValue(Resource.Loading())
            try {
                val isInternetAvailable = NetworkCheck.checkNetwork(app)
                if (isInternetAvailable) {
                    val response = getTimeZoneRegionUseCase.execute(region)
                    timeZoneRegionInfo.postValue(response)
                } else {
                    timeZoneRegionInfo.postValue(Resource.Error("Internet is not available"))
                }
            } catch (ex: Exception) {
                timeZoneRegionInfo.postValue(Resource.Error(ex.message.toString()))
            }
        }

    /**
     * Each call builds a new LiveData with its own collection of the use case's flow, so a screen
     * should observe one returned instance rather than calling this again on every observe.
     */
    fun getSavedAlarm() = liveData {
        try {
            getSavedAlarmUseCase.execute().collect {
                emit(it)
            }
        } catch (e: CancellationException) {
            // Rethrown, so the block counts as stopped, not done, and restarts when observed again.
            throw e
        } catch (e: Exception) {
            // Any other failure is only logged, and the block then ends. The LiveData keeps the
            // last emitted list and is not restarted.
            Log.d("Error", e.message.toString())
        }
    }

    /**
     * Fire-and-forget: the caller gets the Job but no result, and a failure appears only in the
     * log under the tag "Error".
     */
    fun saveAlarm(alarm: Alarm) = viewModelScope.launch(Dispatchers.IO) {
        try {
            saveAlarmUseCase.execute(alarm)
        } catch (e: Exception) {
            Log.d("Error", e.message.toString())
        }
    }

    /**
     * Same launch-and-log pattern as saveAlarm, passing the alarm to the update use case.
     */
    fun updateAlarm(alarm: Alarm) = viewModelScope.launch(Dispatchers.IO) {
        try {
            updateAlarmUseCase.execute(alarm)
        } catch (e: Exception) {
            Log.d("Error", e.message.toString())
        }
    }

    /**
     * Same launch-and-log pattern, passing the alarm to the delete use case.
     */
    fun deleteAlarm(alarm: Alarm) = viewModelScope.launch(Dispatchers.IO) {
        try {
            deleteAlarmUseCase.execute(alarm)
        } catch (e: Exception) {
            Log.d("Error", e.message.toString())
        }
    }

    /**
     * Mirrors getSavedAlarm for stored time zones, including rethrowing cancellation and logging
     * any other failure.
     */
    fun getSavedTimeZone() = liveData {
        try {
            getSavedTimeZoneUseCase.execute().collect {
                emit(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("Error", e.message.toString())
        }
    }

    /**
     * Stores a TimeZoneResponse, for example one taken from timeZoneRegionInfo, and on failure
     * only logs it.
     */
    fun saveTimeZone(timeZoneResponse: TimeZoneResponse) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveTimeZoneUseCase.execute(timeZoneResponse)
            } catch (e: Exception) {
                Log.d("Error", e.message.toString())
            }
        }


    /**
     * Same launch-and-log pattern, passing the time zone to the update use case.
     */
    fun updateTimeZone(timeZoneResponse: TimeZoneResponse) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                updateTimeZoneUseCase.execute(timeZoneResponse)
            } catch (e: Exception) {
                Log.d("Error", e.message.toString())
            }
        }

    /**
     * Same launch-and-log pattern, passing the time zone to the delete use case.
     */
    fun deleteTimeZone(timeZoneResponse: TimeZoneResponse) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteTimeZoneUseCase.execute(timeZoneResponse)
            } catch (e: Exception) {
                Log.d("Error", e.message.toString())
            }
        }

}
