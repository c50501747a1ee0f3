package com.callanix.sandtimer.presentation.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.domain.usecase.alarm.GetSavedAlarmUseCase
import com.callanix.sandtimer.presentation.notification.alarm.AlarmManagerUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_BootReceiver; it fills the injected fields when super.onReceive runs.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver : Hilt_BootReceiver() {



    @Inject
    lateinit var getSavedAlarmUseCase: GetSavedAlarmUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run before getSavedAlarmUseCase is touched, since injection happens in this call.
        super.onReceive(context, intent)
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            val savedListData = getSavedAlarm()
            // Every emission re-arms all enabled alarms, so a later emission schedules the same
            // alarms again.
            savedListData.observeForever { alarmList ->
                alarmList.forEach {
                    // Alarms with isEnabled false are skipped and are not scheduled again after a
                    // reboot.
                    if (it.isEnabled!!) {
                        AlarmManagerUtil.setAlarm(context!!, it)
                        Log.d("AlarmBroadcast", "Alarm set on boot")
                    }
                }
            }
        }
    }

    /**
     * Collection starts only once the LiveData has an active observer. A failing flow is logged
     * and ends with no emission.
     */
    private fun getSavedAlarm(): LiveData<List<Alarm>> {
        return liveData {
            try {
                getSavedAlarmUseCase.execute().collect { result ->
                    emit(result)

                }
            } catch (e: Exception) {
                // Handle exceptions
                Log.d("ErrorBroadcast",e.message.toString())
            }

        }
    }
}
