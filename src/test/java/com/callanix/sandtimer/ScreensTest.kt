/*
 * Drives the home menu's screens, the screen-on monitor service, the alarm and timer ring screens
 * and the settings screen through their real views, as a user would. The top-level helpers find
 * popup windows in WindowManagerGlobal's list of root views. They open a menu entry by clicking
 * the settings button and then a row of the newest ListView popup, and read the current fragment
 * from the home navigation host. Tests that check playback call playableSounds first. It gives
 * every MediaPlayer data source a one-second duration and records it in sounds, so later
 * assertions can compare ringtone URIs.
 */
package com.callanix.sandtimer

import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.AudioManager
import android.net.Uri
import android.os.PowerManager
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.repository.datasource.ringtone.createList
import com.callanix.sandtimer.data.repository.datasource.ringtone.getDefaultRingtoneList
import com.callanix.sandtimer.presentation.notification.ScreenMonitorService
import com.callanix.sandtimer.presentation.ui.alarmScreen.AlarmScreenActivity
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.lockScreen.LockScreenActivity
import com.callanix.sandtimer.presentation.ui.timerScreen.TimerScreenActivity
import com.callanix.sandtimer.presentation.utils.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Picks the popup windows out of all root views by the simple class name of their decor view,
 * since these tests hold no PopupWindow objects.
 */
private fun popups() = WindowManagerGlobal.getInstance().windowViews.filter { it.javaClass.simpleName == "PopupDecorView" }

/** Clicks entry [position] of the home menu button's popup. */
internal fun HomeActivity.openMenu(position: Int, idle: () -> Unit) {
    // Idling between the button click and the pick lets the popup attach before it is searched.
    findViewById<View>(R.id.settingBtn)!!.performClick()
    idle()
    pickFromPopup(position, idle)
}

/** Clicks row [position] of the newest popup list on screen (the app's menus are ListPopupWindows). */
internal fun pickFromPopup(position: Int, idle: () -> Unit) {
    // Depth-first search that returns the view itself if it is a ListView, otherwise the first
    // ListView among its children in index order, or null.
    fun list(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
    // last() throws NoSuchElementException when no popup holds a list, so a click that opened
    // nothing fails here rather than clicking nothing.
    val list = popups().mapNotNull { list(it) }.last()
    // performItemClick with a null view still calls the list's item click listener with this
    // position and id, and the menus react to that listener.
    list.performItemClick(null, position, position.toLong())
    idle()
}

/** Closes the open popups with the back key, as a user does. */
private fun closePopups(idle: () -> Unit) = popups().forEach {
    // A down then an up event are sent, as a real key press produces, so the popup sees a complete
    // back press.
    it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    idle()
}

/** The fragment the home screen's navigation shows now. */
internal fun HomeActivity.currentScreen(): Fragment =
    supportFragmentManager.findFragmentById(R.id.fcvHome)!!.childFragmentManager.primaryNavigationFragment!!

/** Native graphics, so the theme's image files decode as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest : AppTest() {

    /**
     * The data sources MediaPlayer was given, in order, filled by the provider that playableSounds
     * installs.
     */
    private val sounds = mutableListOf<DataSource>()

    /**
     * MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, so shadowed players
     * can prepare any source; the provider records each source as it is asked.
     */
    private fun playableSounds() = ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(1000, 0) }

    @Test
    fun screensaverHidesTheBarsShowsTheClockAndCloseReturnsToAlarms() {
        val home = launchHome().get()
        // Menu entry 1 opens the screensaver.
        home.openMenu(1) { idle() }
        val saver = home.currentScreen().requireView()
        assertEquals(View.GONE, home.findViewById<View>(R.id.bottomNavigation)!!.visibility)
        assertTrue(saver.findViewById<TextView>(R.id.currentTime)!!.text.isNotEmpty())
        assertTrue(saver.findViewById<TextView>(R.id.currentDate)!!.text.isNotEmpty())

        // Cancel must return to the alarm destination with the bottom navigation visible again.
        saver.findViewById<View>(R.id.cancel)!!.performClick()
        idle()
        assertEquals(R.id.alarmFragment, home.currentScreen().findNavControllerId())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottomNavigation)!!.visibility)
    }

    /**
     * Reads the current destination id from the fragment's NavController, for comparison with
     * R.id.alarmFragment.
     */
    private fun Fragment.findNavControllerId() = androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination!!.id

    /**
     * Turns the screen off and then on: interactive false, a wait, then interactive true plus an
     * ACTION_SCREEN_ON broadcast, and a further wait so the service can react.
     */
    private fun screenOn(power: PowerManager) {
        shadowOf(power).setIsInteractive(false)
        idle(600)
        shadowOf(power).setIsInteractive(true)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle(600)
    }

    @Test
    fun screenTurningOnOpensTheLockScreenAfterARestartButNotWhileAnAlarmRings() {
        playableSounds()
        // A full home lifecycle runs first, so whatever home writes at startup exists before the
        // loss of the process is simulated below.
        launchHome().pause().stop().destroy()
        // The process is killed: the theme files stay, the configuration loaded in memory is gone.
        ConfigManager::class.java.getDeclaredField("clockConfigs").apply { isAccessible = true }.set(null, null)
        val power = app.getSystemService(PowerManager::class.java)!!
        // Two start commands reach the service before the checks. If the second registered the
        // screen receiver again, the first screen-on would start two activities. One would be left
        // over and fail the assertNull after ringAlarm.
        val monitor = Robolectric.buildService(ScreenMonitorService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        screenOn(power)
        // nextStartedActivity takes a recorded start and removes it, so each later check only sees
        // starts made since the previous one.
        val lock = shadowOf(app as Application).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, lock.component!!.className)
        // The lock screen is built from the very intent the service started, so it gets the same
        // extras and flags.
        val lockScreen = Robolectric.buildActivity(LockScreenActivity::class.java, lock).setup().get()
        idle()
        assertTrue(lockScreen.findViewById<TextView>(R.id.currentTime)!!.text.isNotEmpty())

        // While the alarm screen is open, a screen-on must start nothing; once that screen is
        // destroyed, screen-on starts the lock screen again.
        val ringing = ringAlarm()
        screenOn(power)
        assertNull(shadowOf(app as Application).nextStartedActivity)
        ringing.destroy()
        screenOn(power)
        assertEquals(LockScreenActivity::class.java.name, shadowOf(app as Application).nextStartedActivity.component!!.className)

        // Stopped, the service no longer watches the screen.
        monitor.destroy()
        screenOn(power)
        assertNull(shadowOf(app as Application).nextStartedActivity)
    }

    /** The alarm screen as it opens over the locked phone. */
    private fun ringAlarm(): ActivityController<AlarmScreenActivity> {
        shadowOf(app.getSystemService(KeyguardManager::class.java)!!).setKeyguardLocked(true)
        return Robolectric.buildActivity(
        AlarmScreenActivity::class.java,
        Intent(app, AlarmScreenActivity::class.java).putExtra(
            "alarm", Alarm(1, "Wake", "07:00", null, null, null, true, arrayListOf(), false, 5, 0, 60)
        )
    ).setup()
    }

    @Test
    fun settingsAreStoredShownAgainAndUsedByTheAlarmAndTimerScreens() {
        playableSounds()
        val home = launchHome().get()
        home.openMenu(2) { idle() }
        var settings = home.currentScreen().requireView()
        // Picks one option by row index in each of the four popups; after reopening, they read
        // back as 10 minutes, 15 minutes, Clock and Beep.
        settings.findViewById<View>(R.id.tvSilenceAfter)!!.performClick(); idle(); pickFromPopup(1) { idle() }
        settings.findViewById<View>(R.id.tvSnoozeLength)!!.performClick(); idle(); pickFromPopup(2) { idle() }
        settings.findViewById<View>(R.id.tvAlarmSound)!!.performClick(); idle(); pickFromPopup(3) { idle() }
        settings.findViewById<View>(R.id.tvTimerSound)!!.performClick(); idle(); pickFromPopup(4) { idle() }
        // Each click toggles a switch from its stored state; both must read as checked after
        // reopening.
        settings.findViewById<View>(R.id.switchAlarmVibrate)!!.performClick()
        settings.findViewById<View>(R.id.switchTimerVibrate)!!.performClick()
        // Setting progress in code still calls the seek bar's change listener, with fromUser
        // false.
        settings.findViewById<SeekBar>(R.id.seekBarAlarmVolume)!!.progress = 40
        // Entry 4 of the default ringtone list is the row picked for the timer sound. Choosing it
        // must have played that sound, so it is the last recorded source.
        createList()
        val beep = getDefaultRingtoneList()[4].ringtoneUri
        assertEquals(DataSource.toDataSource(beep.toString()), sounds.last())

        // Closes the leftover popups before pressing back, so the next menu search finds only
        // newly opened popups.
        closePopups { idle() }
        settings.findViewById<View>(R.id.backBtn)!!.performClick()
        idle()
        // Reopening settings builds new views from the stored values, so the assertions below test
        // what was saved rather than the old views.
        home.openMenu(2) { idle() }
        settings = home.currentScreen().requireView()
        assertEquals("10 minutes", settings.findViewById<TextView>(R.id.tvSilenceValue)!!.text.toString())
        assertEquals("15 minutes", settings.findViewById<TextView>(R.id.tvSnoozeValue)!!.text.toString())
        assertEquals("Clock", settings.findViewById<TextView>(R.id.tvAlarmSoundValue)!!.text.toString())
        assertEquals("Beep", settings.findViewById<TextView>(R.id.tvTimerSoundValue)!!.text.toString())
        assertTrue(settings.findViewById<SwitchCompat>(R.id.switchAlarmVibrate)!!.isChecked)
        assertTrue(settings.findViewById<SwitchCompat>(R.id.switchTimerVibrate)!!.isChecked)
        assertEquals(40, settings.findViewById<SeekBar>(R.id.seekBarAlarmVolume)!!.progress)

        // The alarm screen vibrates and closes itself after the stored 10 minutes, not the default 5.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java)!!)
        val alarm = ringAlarm()
        assertTrue(vibrator.isVibrating)
        // The alarm's 60 % of the alarm stream's own range.
        val audio = app.getSystemService(AudioManager::class.java)!!
        // The expected volume uses integer division: with a maximum of 7, for example, 60 * 7 /
        // 100 gives 4.
        assertEquals(60 * audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 100, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        // Six minutes in, past the default of 5, the screen is still open; at ten minutes in total
        // it must be finishing.
        idle(6 * 60_000)
        assertFalse(alarm.get().isFinishing)
        idle(4 * 60_000)
        assertTrue(alarm.get().isFinishing)
        alarm.destroy()

        // The timer screen rings with the stored sound and vibrates.
        sounds.clear()
        // Setting up the timer screen must play the timer sound chosen above; sounds was cleared,
        // so last() is that playback.
        val timer = Robolectric.buildActivity(TimerScreenActivity::class.java).setup()
        assertEquals(DataSource.toDataSource(beep.toString()), sounds.last())
        assertTrue(vibrator.isVibrating)
        timer.destroy()
    }

    @Test
    fun rateShareAndPrivacyStartTheirIntents() {
        val home = launchHome().get()
        home.openMenu(2) { idle() }
        val settings = home.currentScreen().requireView()
        // Clicks a settings row and returns the intent it started; if nothing was started, the
        // null result fails at .data.
        val started = { id: Int -> settings.findViewById<View>(id)!!.performClick(); shadowOf(home).nextStartedActivity }
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.callanix.sandtimer"), started(R.id.rateUs).data)
        // A device with an app that takes shared text.
        val sharing = Intent(Intent.ACTION_SEND).setType("text/plain")
        // Only a plain-text ACTION_SEND resolves to the registered activity; the share intent
        // checked below must use that action.
        shadowOf(app.packageManager).addResolveInfoForIntent(sharing, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "example.chat"; name = "example.chat.Share" }
        })
        val share = started(R.id.share)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.callanix.sandtimer", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse("http://policy.example/privacypolicy"), started(R.id.privacy).data)
    }
}
