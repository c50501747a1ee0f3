package com.callanix.sandtimer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id of 0 marks an unsaved alarm, and Room assigns the key on insert. Serializable lets it be
 * passed in a Bundle or Intent extra.
 */
@Entity(tableName = "alarm")
data class Alarm(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    val title: String?,               // Alarm title
    val time: String?,                // Alarm time formatted
    val date: String?,                // Alarm date formatted
    val ringtoneUri: String?,         // URI string to the ringtone
    val ringtoneName: String?,        // Name of the ringtone
    var isEnabled: Boolean?,           // Whether the alarm is enabled
    var days: ArrayList<Int>,
    var isSnoozeOn: Boolean,          // Whether snooze is on or off
    var snoozeMinutes: Int,           // Duration of snooze in minutes
    var repeatNumber: Int,            // Number of times to repeat the snooze
    var alarmVolume: Int              // Volume level of the alarm
) : Serializable
