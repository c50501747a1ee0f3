/*
 * Shows a launch screen with a styled title and starts the screen-monitoring service. After 1500
 * ms, it opens the home or onboarding screen based on a saved flag. The flag is read once, before
 * the delay.
 */
package com.callanix.sandtimer.presentation.ui.splash

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import com.callanix.sandtimer.databinding.ActivitySplashBinding
import com.callanix.sandtimer.presentation.notification.ScreenMonitorService
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.onBoarding.OnBoardingActivity
import com.own.sdk.analyticstracker.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    private lateinit var binding: ActivitySplashBinding

    // SharedPreferences object
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.getInstance().start(baseContext, "YOUR_ANALYTICS_APP_ID")

        // The HTML font tags give the two title words different colors, so the text is set as a
        // styled Spanned rather than a plain string.
        binding.appName.text = Html.fromHtml("<font color='#BA8255'>Clock </font><font color='#9673FB'>Master</font>", Html.FROM_HTML_MODE_LEGACY)

        val serviceIntent = Intent(this, ScreenMonitorService::class.java)
        startService(serviceIntent)
        // Load the SharedPreferences value
        val isPermissionGranted = sharedPreferences.getBoolean("isPermissionGranted", false)
        // Navigate after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // A missing key reads as false, so a first launch goes to onboarding. Either branch
            // calls finish, so pressing back never returns to this screen.
            if (isPermissionGranted) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, OnBoardingActivity::class.java))
                finish()
            }
        }, 1500)
    }


}
