/*
 * Re-arms saved alarms after the device boots: on the boot broadcast it loads the saved alarms
 * through a LiveData, holds the broadcast open with goAsync, and hands each enabled alarm to
 * AlarmManagerUtil.setAlarm before finishing.
 */
package com.callanix.sandtimer.presentation.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.domain.usecase.alarm.GetSavedAlarmUseCase
import com.callanix.sandtimer.presentation.notification.alarm.AlarmManagerUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver : Hilt_BootReceiver() {



    @Inject
    lateinit var getSavedAlarmUseCase: GetSavedAlarmUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // The generated Hilt base class injects getSavedAlarmUseCase here, so this call must come
        // before the field is used.
        super.onReceive(context, intent)
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // The liveData block does not run yet; it starts collecting only when observeForever
            // below makes the LiveData active.
            val savedListData = getSavedAlarm()
            // Keeps the broadcast, and so the process, alive until the alarms have loaded.
            val pendingResult = goAsync()
            // Only the first emission re-arms the enabled alarms; the observer then removes itself.
            savedListData.observeForever(object : Observer<List<Alarm>> {
                override fun onChanged(alarmList: List<Alarm>) {
                    savedListData.removeObserver(this)
                    alarmList.forEach {
                        if (it.isEnabled!!) {
                            AlarmManagerUtil.setAlarm(context!!, it)
                            Log.d("AlarmBroadcast", "Alarm set on boot")
                        }
                    }
                    // Runs once, after the loop, to tell the system the broadcast's work is done.
                    pendingResult.finish()
                }
            })
        }
    }

    /**
     * Each value the use case's flow yields is emitted unchanged; an exception is logged and ends
     * the emissions.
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
