/*
 * Checks that launching the splash activity on a fresh install, with empty shared preferences,
 * ends with it starting the onboarding activity.
 */
package com.callanix.sandtimer

import com.callanix.sandtimer.presentation.ui.onBoarding.OnBoardingActivity
import com.callanix.sandtimer.presentation.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {

    @Test
    fun bootsThroughTheRealComponentAndRoutesAFreshInstallToOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Asserting the preferences empty first pins down the fresh-install state the routing
        // check relies on.
        assertTrue(splash.sharedPreferences.all.isEmpty())
        idle(1500)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
