// Stand-in for the maker's own analytics SDK (com.own.sdk, not served): starts and reports nothing.
package com.own.sdk.analyticstracker

import android.content.Context
import android.util.Log

class AnalyticsTracker private constructor() {

    fun start(context: Context, appId: String) {
        Log.d("AnalyticsTracker", "stand-in started for $appId")
    }

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
