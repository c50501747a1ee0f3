/*
 * Opens LockScreenActivity when the screen turns on. A main-thread Handler polls
 * PowerManager.isInteractive every 500 ms and compares the result with the previous poll stored in
 * isScreenOn, acting only on an off-to-on change; onStartCommand starts the loop and onDestroy
 * drops pending polls.
 */
package com.callanix.sandtimer.presentation.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import com.callanix.sandtimer.presentation.MyApplication
import com.callanix.sandtimer.presentation.ui.lockScreen.LockScreenActivity

class ScreenMonitorService : Service() {

    private var isScreenOn = false
    private var lastUnlockTime: Long = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        // Starting from the real state means a screen that is already on at start is not taken as
        // turning on.
        isScreenOn = isScreenActive()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start replaces the running loop instead of adding a second one.
        handler.removeCallbacksAndMessages(null)
        monitorScreenState()
        // If the system kills the service it may recreate it and call onStartCommand again, which
        // restarts the loop.
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = TODO("Not yet implemented")

    private fun monitorScreenState() {
        handler.postDelayed({
            val screenIsOn = isScreenActive()
            if (screenIsOn && !isScreenOn) {
                handleScreenOn()
            }
            isScreenOn = screenIsOn
            // Re-posts itself, giving a loop every 500 ms until the service is destroyed.
            monitorScreenState()
        }, 500) // Checking every 500 ms
    }

    private fun handleScreenOn() {
        // No lock screen is launched while the current activity name equals this string.
        if (MyApplication.currentActivityName != "Common Destination") {
            val intent = Intent(this, LockScreenActivity::class.java)
            // Needed to start an activity from a Service, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun isScreenActive(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }
}
