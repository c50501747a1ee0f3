package com.callanix.sandtimer.presentation.notification.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.presentation.ui.alarmScreen.AlarmScreenActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Schedules alarms with AlarmManager. Each alarm has one PendingIntent (request code = its id), so
 * scheduling again replaces the previous time and cancelAlarm removes it.
 */
object AlarmManagerUtil {

    /** Form of Alarm.date. */
    const val DATE_PATTERN = "dd/MM/yyyy"

    /**
     * Schedules the alarm's next time: its date if set, else the next of its days, else the next
     * occurrence of its "HH:mm" time.
     */
    fun setAlarm(context: Context, alarm: Alarm) {
        setRepeatAlarm(context, alarm, nextAlarmTime(alarm))
    }

    /**
     * Schedules the alarm at the given time in milliseconds; AlarmScreenActivity opens then with
     * the alarm in its "alarm" extra.
     */
    fun setRepeatAlarm(context: Context, alarm: Alarm, timeInMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getPendingIntent(context, alarm)
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(timeInMillis, pendingIntent), pendingIntent)
    }

    fun cancelAlarm(context: Context, alarm: Alarm) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getPendingIntent(context, alarm))
    }

    private fun getPendingIntent(context: Context, alarm: Alarm): PendingIntent {
        val intent = Intent(context, AlarmScreenActivity::class.java)
            .putExtra("alarm", alarm)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context,
            alarm.id.toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun nextAlarmTime(alarm: Alarm): Long {
        val (hour, minute) = alarm.time!!.split(":").map { it.trim().toInt() }
        val now = Calendar.getInstance()
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        if (!alarm.date.isNullOrEmpty()) {
            val date = Calendar.getInstance()
            date.time = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(alarm.date)!!
            cal.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
            return cal.timeInMillis
        }

        if (alarm.days.isNotEmpty()) {
            // Today and the next seven days cover every weekday, including today's day when its
            // time has already passed.
            for (i in 0..7) {
                if (cal.get(Calendar.DAY_OF_WEEK) in alarm.days && cal.after(now)) return cal.timeInMillis
                cal.add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        if (!cal.after(now)) cal.add(Calendar.DAY_OF_YEAR, 1)
        return cal.timeInMillis
    }
}
