/*
 * Hilt-enabled application class that sets up Firebase Analytics, then starts AFUtils and sends an
 * "app_start" event through it. The companion holds one mutable activity name shared across the
 * whole process.
 */
package com.callanix.sandtimer.presentation

import com.callanix.sandtimer.presentation.utils.AFUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
     companion object {
         var currentActivityName: String= ""
     }
    private lateinit var analytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()
        analytics = Firebase.analytics
        AFUtils.initiateAf(this)
        AFUtils.sendAfLogEvent(this, "app_start")
    }
}
