/*
 * Builds an in-memory list of bundled ringtones from names paired with raw resource ids. Call
 * createList first, since the getter returns the same mutable list, which stays empty until then.
 */
package com.callanix.sandtimer.data.repository.datasource.ringtone

import android.net.Uri
import com.callanix.sandtimer.R

data class Ringtone(
    val name: String,
    val ringtoneUri: Uri
)

private val listOfRingtoneName= listOf("Wind","Ocean","Rain","Clock","Beep","Wake Up","King","Olenchic","Alarming","Cool")
private val listOfAudioUri= arrayListOf(R.raw.alarm_one, R.raw.alarm_two,R.raw.alarm_three,R.raw.alarm_four,R.raw.alarm_five,R.raw.alarm_six,R.raw.alarm_seven,R.raw.alarm_eight,R.raw.alarm_nine, R.raw.alarm_ten)
private val defaultRingtoneList = mutableListOf<Ringtone>()


fun createList() {
    /**
     * Clearing first lets repeated calls rebuild the list without duplicates.
     */
    defaultRingtoneList.clear()
    /**
     * Pairs by index, so the resource list must be at least as long as the name list.
     */
    listOfRingtoneName.forEachIndexed { index, name ->
        val uri="android.resource://com.callanix.sandtimer/${listOfAudioUri[index]}"
        val alarmRingtone=Ringtone(name, Uri.parse(uri))
        defaultRingtoneList.add(alarmRingtone)
    }
}

fun getDefaultRingtoneList() = defaultRingtoneList
