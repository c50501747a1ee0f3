package com.callanix.sandtimer.presentation.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics helper: screens name an event and its values, and it goes to Firebase
 * Analytics.
 */
object AFUtils {

    /**
     * Only turns collection on; a second call sets the same flag again.
     */
    fun initiateAf(context: Context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    fun sendAfLogEvent(context: Context, event: String, values: Map<String, String> = emptyMap()) {
        val params = Bundle()
        // Every value is sent as a string parameter; an empty map logs the bare event.
        values.forEach { (key, value) -> params.putString(key, value) }
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }

    fun eventValues(key: String, value: String): Map<String, String> = mapOf(key to value)
}
