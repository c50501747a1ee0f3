package com.callanix.sandtimer.presentation.ui.util

import android.util.Log

/**
 * The theme server, the same host NetModule reads theme.json from; paths are appended after a "/".
 */
const val BASEURL = "http://themes.example"

object Constants {

    /**
     * Debug level, always under the tag "SandTimer".
     */
    fun printLog(message: String) {
        Log.d("SandTimer", message)
    }
}
