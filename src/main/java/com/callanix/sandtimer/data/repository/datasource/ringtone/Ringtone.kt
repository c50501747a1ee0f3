package com.callanix.sandtimer.data.repository.datasource.ringtone

import android.net.Uri

/**
 * Pairs a display name with the URI used to play the sound.
 */
data class Ringtone(
    val name: String,
    val ringtoneUri: Uri
)
