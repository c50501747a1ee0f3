/*
 * Robolectric tests of the app's navigation. They cover splash routing a fresh install through
 * onboarding and a returning user straight home, the permission page's allow and deny paths, and
 * home's theme copy on start. They also check that the bottom bar and settings menu each reach
 * their screen. Screens are identified by the primary navigation fragment of the NavHostFragment,
 * and started activities are read from the activity shadows.
 */
package com.callanix.sandtimer

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import com.callanix.sandtimer.presentation.ui.home.AlarmFragment
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.home.ScreenSaverFragment
import com.callanix.sandtimer.presentation.ui.home.StopWatchFragment
import com.callanix.sandtimer.presentation.ui.home.TimerFragment
import com.callanix.sandtimer.presentation.ui.home.worldClock.WorldClockFragment
import com.callanix.sandtimer.presentation.ui.onBoarding.OnBoardingActivity
import com.callanix.sandtimer.presentation.ui.onBoarding.PermissionFragment
import com.callanix.sandtimer.presentation.ui.setting.SettingFragment
import com.callanix.sandtimer.presentation.ui.setting.themeList.ThemeListFragment
import com.callanix.sandtimer.presentation.ui.splash.SplashActivity
import com.callanix.sandtimer.presentation.utils.ConfigManager
import androidx.viewpager2.widget.ViewPager2
import meow.bottomnavigation.MeowBottomNavigation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File

// The tabs show the theme's images from filesDir, which only native graphics decode.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest : AppTest() {

    /**
     * The fragment that home's nav host currently shows.
     */
    private fun shownFragment(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun onBoardingPage(onBoarding: OnBoardingActivity) =
        (onBoarding.supportFragmentManager.findFragmentById(R.id.fcvOnBoarding) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun freshInstallGoesThroughTheOnboardingPagesAndAllowToHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 1.5 s of looper time lets the splash run its delayed start; the intent it started then
        // opens onboarding.
        idle(1500)
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        // The pager's current item tells which onboarding page is shown.
        val pager = onBoarding.findViewById<ViewPager2>(R.id.viewPagerOnBoarding)!!
        // Each Next tap moves the pager one page, from 0 up to 4.
        for (page in 1..4) {
            onBoarding.findViewById<View>(R.id.ivNext)!!.performClick()
            idle(500)
            assertEquals(page, pager.currentItem)
        }
        // A fifth tap, on the last page, leaves the pager for the permission page.
        onBoarding.findViewById<View>(R.id.ivNext)!!.performClick()
        idle()
        assertTrue(onBoardingPage(onBoarding) is PermissionFragment)

        // With both permissions already granted, Allow saves the flag and starts home without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        onBoarding.findViewById<View>(R.id.buAllow)!!.performClick()
        idle()
        assertTrue(onBoarding.sharedPreferences.getBoolean("isPermissionGranted", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity.component!!.className)
        // Home is the only activity started.
        assertNull(shadowOf(onBoarding).nextStartedActivity)
        assertTrue(onBoarding.isFinishing)
    }

    @Test
    fun skipLeadsToThePermissionPageAndDenyingStillEndsOnboardingOnTheOverlayPage() {
        // Built without an intent, as a direct onboarding start.
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        onBoarding.findViewById<View>(R.id.tvSkip)!!.performClick()
        idle()
        assertTrue(onBoardingPage(onBoarding) is PermissionFragment)

        // No permission is granted here, so Allow asks for notifications.
        onBoarding.findViewById<View>(R.id.buAllow)!!.performClick()
        idle()
        val request = shadowOf(onBoarding).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The denial is delivered by calling the result callback with every entry denied.
        onBoarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // The flag is saved even after a denial.
        assertTrue(onBoarding.sharedPreferences.getBoolean("isPermissionGranted", false))
        // The newest start first: the overlay page, over home.
        val overlay = shadowOf(onBoarding).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The overlay settings page opens for this app's package.
        assertEquals(Uri.parse("package:com.callanix.sandtimer"), overlay.data)
        assertEquals(HomeActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity.component!!.className)
        assertTrue(onBoarding.isFinishing)
    }

    @Test
    fun secondLaunchGoesStraightHome() {
        // Mode 0 is MODE_PRIVATE, the same file that launchHome writes.
        app.getSharedPreferences("AppPrefs", 0).edit().putBoolean("isPermissionGranted", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1500)
        // With the flag set, splash starts home and finishes.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeStartCopiesTheThemesAndAppliesTheConfiguration() {
        val home = launchHome().get()
        // Both bundled theme folders are copied into filesDir.
        assertTrue(File(app.filesDir, "retro/configuration.json").exists())
        assertTrue(File(app.filesDir, "modern/font.ttf").exists())
        assertEquals("#C18451", ConfigManager.clockConfigs.bottom_background_color)
        // The color parsed from the configuration reaches the bottom bar.
        assertEquals(Color.parseColor("#C18451"), home.findViewById<MeowBottomNavigation>(R.id.bottomNavigation)!!.backgroundBottomColor)
        // Alarm is home's first screen.
        assertTrue(shownFragment(home) is AlarmFragment)
    }

    @Test
    fun eachBottomBarTabOpensItsScreen() {
        val home = launchHome().get()
        // The bar's first child holds the tab cells. Cells are clicked in the order 1, 2, 3, 0 and
        // matched to screens by the same index; e.g. round 0 clicks cell 1 and expects the
        // stopwatch, and the last round returns to alarms.
        val cells = home.findViewById<MeowBottomNavigation>(R.id.bottomNavigation)!!.getChildAt(0) as ViewGroup
        val screens = listOf(StopWatchFragment::class.java, TimerFragment::class.java, WorldClockFragment::class.java, AlarmFragment::class.java)
        for ((i, cell) in listOf(1, 2, 3, 0).withIndex()) {
            cells.getChildAt(cell).performClick()
            idle()
            assertTrue(screens[i].isInstance(shownFragment(home)))
        }
    }

    @Test
    fun eachMenuEntryOpensItsScreenAndBackReturns() {
        val home = launchHome().get()
        val screens = listOf(ThemeListFragment::class.java, ScreenSaverFragment::class.java, SettingFragment::class.java)
        for (entry in screens.indices) {
            home.findViewById<View>(R.id.settingBtn)!!.performClick()
            // Closed by a tap outside, or after an entry was picked, the menu opens with one tap.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.dismiss()
            home.findViewById<View>(R.id.settingBtn)!!.performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
            assertTrue(popup.isShowing)
            // The menu's content is either the ListView itself or a container whose first child is
            // the ListView.
            val list = popup.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
            idle()
            assertEquals(listOf("Themes", "Screensaver", "Settings")[entry], list.adapter.getItem(entry))
            // performItemClick is given a freshly made row view for the entry.
            list.performItemClick(list.adapter.getView(entry, null, list), entry, entry.toLong())
            idle()
            assertTrue(screens[entry].isInstance(shownFragment(home)))
            // The settings button hides on these screens and shows again after Back returns to
            // alarms.
            assertEquals(View.GONE, home.findViewById<View>(R.id.settingBtn)!!.visibility)
            home.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(shownFragment(home) is AlarmFragment)
            assertEquals(View.VISIBLE, home.findViewById<View>(R.id.settingBtn)!!.visibility)
        }
    }
}
