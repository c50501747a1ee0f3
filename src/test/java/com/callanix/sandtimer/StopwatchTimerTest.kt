/*
 * Exercises the home screen's stopwatch and timer tabs through clicks, reading the shown hours,
 * minutes and seconds and the lap rows. The timer tests pick a duration in a number-picker dialog
 * and then act as the host. They take the TimerService start that the fragment requested and build
 * the service. When the timer pauses or cancels, they check for a stop request and destroy it.
 * Media playback is made silent before each test, so ringing needs no real audio.
 */
package com.callanix.sandtimer

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.presentation.notification.timer.TimerService
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.timerScreen.TimerScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Registers ImageDecoderShadow so images set from file URIs can decode in these tests.
 */
@Config(shadows = [ImageDecoderShadow::class])
class StopwatchTimerTest : AppTest() {
    private lateinit var home: HomeActivity

    /**
     * The bottom navigation's first child holds the tab item views in order; these tests use index
     * 1 for the stopwatch and 2 for the timer.
     */
    private fun openTab(index: Int) {
        (home.requireViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        idle(100)
    }

    private fun click(id: Int) {
        val view = home.requireViewById<View>(id)
        // performClick works on hidden views too, so isShown is checked first to click only what a
        // user could see.
        assertTrue(view.isShown)
        view.performClick()
        idle()
    }

    /**
     * Joins the three texts with colons, e.g. 01, 01 and 05 give 01:01:05.
     */
    private fun shown() = listOf(R.id.hour, R.id.minute, R.id.second).joinToString(":") { home.requireViewById<TextView>(it).text }

    /**
     * Reads the rows one by one after scrolling to each, because RecyclerView only binds holders
     * for rows laid out on screen.
     */
    private fun laps(): List<String> {
        val list = home.requireViewById<RecyclerView>(R.id.rvLaps)
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            idle(20)
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.requireViewById<TextView>(R.id.lapNumber).text.toString() + " " + row.requireViewById<TextView>(R.id.time).text
        }
    }

    /**
     * Every data source reports a 1000 ms duration and no preparation delay, so shadowed
     * MediaPlayers can prepare.
     */
    @Before
    fun silentSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    @Test
    fun stopwatchRunsKeepsLapsAcrossTabsStopsAndResets() {
        home = launchHome().get()
        openTab(1)
        click(R.id.start)
        // Takes the seconds shown just after start as the base, so the checks hold even if the
        // display did not begin at zero.
        val startedAt = shown().takeLast(2).toInt()
        idle(3000)
        // E.g. with a base of 0, the display must read 00:00:03 after 3000 ms.
        assertEquals(String.format("00:00:%02d", startedAt + 3), shown())
        click(R.id.lap)
        idle(1000)
        click(R.id.lap)
        val recorded = laps()
        // Each lap records the total time at its press, base + 3 and then base + 4 seconds, in the
        // display's format.
        assertEquals(listOf("LAP 1 00:00:%02d", "LAP 2 00:00:%02d").mapIndexed { i, f -> String.format(f, startedAt + 3 + i) }, recorded)

        // Switching to the timer tab and back must keep the recorded laps.
        openTab(2)
        openTab(1)
        assertEquals(recorded, laps())

        click(R.id.start)
        idle(2000)
        // The start button toggles, so this second click stops the stopwatch and the display must
        // not move afterwards.
        click(R.id.start)
        val stoppedAt = shown()
        idle(2000)
        assertEquals(stoppedAt, shown())
        // While stopped, the lap button resets: the display returns to zeros, the rows disappear
        // and the LapTimes key leaves the LapTimes preferences.
        click(R.id.lap)
        assertEquals("00:00:00", shown())
        assertEquals(emptyList<String>(), laps())
        assertFalse(app.getSharedPreferences("LapTimes", 0).contains("LapTimes"))
    }

    /**
     * With no time set, start opens the picker dialog; OK must apply the three pickers' values and
     * close it.
     */
    private fun pickInDialog(hours: Int, minutes: Int, seconds: Int) {
        click(R.id.start)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.requireViewById<NumberPicker>(R.id.numberPickerHours).value = hours
        dialog.requireViewById<NumberPicker>(R.id.numberPickerMinutes).value = minutes
        dialog.requireViewById<NumberPicker>(R.id.numberPickerSeconds).value = seconds
        dialog.requireViewById<View>(R.id.ok).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    /** Runs the service the fragment asked for, as the host would. */
    private fun runService(): ServiceController<TimerService> {
        // The fragment only requests the service; it does not run until this test builds it and
        // sends a start command.
        val intent = shadowOf(app as Application).nextStartedService
        assertEquals(TimerService::class.java.name, intent.component!!.className)
        return Robolectric.buildService(TimerService::class.java, intent).create().startCommand(0, 1)
    }

    private fun stopService(service: ServiceController<TimerService>) {
        // Pausing or cancelling must request a stop of TimerService; destroying the controller
        // then ends it, as the system would.
        assertEquals(TimerService::class.java.name, shadowOf(app as Application).nextStoppedService.component!!.className)
        service.destroy()
    }

    @Test
    fun timerPickedInDialogCountsDownPausesResumesAndCancels() {
        home = launchHome().get()
        openTab(2)
        pickInDialog(1, 1, 5)
        assertEquals("01:01:05", shown())
        click(R.id.start)
        var service = runService()
        idle(3000)
        // 3000 ms of idle must take three seconds off 01:01:05.
        assertEquals("01:01:02", shown())

        click(R.id.start)
        stopService(service)
        idle(3000)
        // While paused, the display holds through the whole wait.
        assertEquals("01:01:02", shown())

        click(R.id.start)
        service = runService()
        idle(2000)
        assertEquals("01:01:00", shown())
        // Away and back: the timer screen listens once, with no receiver left from before.
        openTab(1)
        openTab(2)
        idle(1000)
        // Exactly one receiver for the timerUpdated action shows the earlier one was removed when
        // the tab was left.
        assertEquals(1, shadowOf(app as Application).getReceiversForIntent(Intent("timerUpdated")).size)

        // Cancel resets the display, hides itself and stops the service; picking again shows the
        // dialog opens from the reset state.
        click(R.id.cancel)
        stopService(service)
        assertEquals("00:00:00", shown())
        assertFalse(home.requireViewById<View>(R.id.cancel).isShown)
        pickInDialog(0, 0, 1)
    }

    @Test
    fun timerAtZeroOpensTheTimerScreenWhichClosesOnStop() {
        home = launchHome().get()
        openTab(2)
        pickInDialog(0, 0, 2)
        click(R.id.start)
        val service = runService()
        idle(2000)
        assertEquals("00:00:00", shown())
        // At zero, the service stops itself and starts the timer screen with the intent checked
        // next.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        val ring = shadowOf(app as Application).nextStartedActivity
        assertEquals(TimerScreenActivity::class.java.name, ring.component!!.className)

        val screen = Robolectric.buildActivity(TimerScreenActivity::class.java, ring).setup().get()
        idle()
        val stop = screen.requireViewById<TextView>(R.id.stop)
        // On this screen the stop button reads Close, and clicking it finishes the activity.
        assertEquals("Close", stop.text.toString())
        stop.performClick()
        assertTrue(screen.isFinishing)
    }
}
