/*
 * Robolectric tests that drive the alarm tab of HomeActivity as a user would and check that three
 * views of each alarm agree. The first is the rows Room stores, read through a second handle on
 * the same database file. The second is the RecyclerView rows, and the third is the alarms
 * Robolectric's AlarmManager shadow holds, including the Alarm carried in each one's intent. The
 * helpers open the alarm sheet, fill and save it, then poll the store because writes land on
 * another thread. Ringing is simulated by building AlarmScreenActivity with a scheduled alarm's
 * saved intent on a locked keyguard.
 */
package com.callanix.sandtimer

import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.callanix.sandtimer.data.db.ClockMasterDatabase
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.presentation.ui.alarmScreen.AlarmScreenActivity
import com.callanix.sandtimer.presentation.ui.customViews.CustomTimePicker
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Calendar

// The alarm screen shows its theme images from files (setImageURI), which needs real decoding.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlarmTest : AppTest() {
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Read afresh on each access, so cancelled alarms drop out of later checks.
     */
    private val scheduled: List<ScheduledAlarm> get() = shadowOf(alarmManager).scheduledAlarms
    // The app's database file ("alarm"), read through a second Room handle.
    private val db by lazy { Room.databaseBuilder(app, ClockMasterDatabase::class.java, "alarm").build() }

    // The host plays no sound: every ringtone is a short silent track.
    @Before
    fun silentRingtones() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    /**
     * Touching db here builds the handle if the test never read the store, then closes it.
     */
    @After
    fun closeDb() = db.close()

    /**
     * first() takes one emission of the DAO's flow, a snapshot of the rows at that moment.
     */
    private fun stored() = runBlocking { db.alarmDao().getAllAlarms().first() }

    /** Room writes on a background thread: idles until the stored alarms pass the check. */
    private fun awaitStored(check: (List<Alarm>) -> Boolean): List<Alarm> {
        // Up to 100 rounds of 50 ms looper time plus a 20 ms real sleep, about two seconds of real
        // time at most; on success the rows are read again for the return value.
        repeat(100) { idle(50); if (check(stored())) return stored(); Thread.sleep(20) }
        // Once the rounds run out, the last rows are returned unchecked so the caller's assertion
        // shows what was stored.
        return stored()
    }

    private fun row(home: HomeActivity, position: Int): View {
        idle(50)
        // The view holder is null for a row not yet bound, so the idle above lets the adapter lay
        // out first; a missing row fails on the !!.
        return home.findViewById<RecyclerView>(R.id.rcvAlarms)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Fills the open alarm sheet (day chips by index, 0 = Sunday) and saves it. */
    private fun saveSheet(hour: Int, minute: Int, label: String, vararg dayChips: Int) {
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<CustomTimePicker>(R.id.timePicker)!!.setTime(hour, minute)
        sheet.findViewById<EditText>(R.id.labelText)!!.setText(label)
        // Chip index follows the sheet's order, so 1 picks Monday, as the first test checks.
        dayChips.forEach { sheet.findViewById<ChipGroup>(R.id.daysChipGroup)!!.getChildAt(it).performClick() }
        sheet.findViewById<View>(R.id.save)!!.performClick()
    }

    private fun addAlarm(home: HomeActivity, hour: Int, minute: Int, label: String, vararg dayChips: Int): Alarm {
        // Counted before the sheet opens so that the wait ends when exactly one row was added; the
        // new alarm is taken as the last row.
        val count = stored().size
        home.findViewById<View>(R.id.addAlarm)!!.performClick()
        saveSheet(hour, minute, label, *dayChips)
        return awaitStored { it.size == count + 1 }.last().also { idle(50) }
    }

    /** The alarm goes off on a locked phone: its screen opens with the scheduled intent. */
    private fun ring(alarm: ScheduledAlarm): AlarmScreenActivity {
        // Locked before the screen is built, so it opens as it would on a locked phone.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        return Robolectric.buildActivity(AlarmScreenActivity::class.java, firedIntent(alarm)).setup().get().also { idle() }
    }

    private fun firedIntent(alarm: ScheduledAlarm): Intent = shadowOf(alarm.operation).savedIntent

    /**
     * Converts epoch millis to [day of week, hour, minute] in the default time zone; e.g. a Monday
     * 07:30 trigger gives [2, 7, 30], since Calendar.MONDAY is 2.
     */
    private fun Long.at() = Calendar.getInstance().apply { timeInMillis = this@at }
        .let { listOf(it[Calendar.DAY_OF_WEEK], it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    @Test
    fun anAlarmAddedThroughTheSheetIsListedStoredAndScheduled() {
        val controller = launchHome()
        val home = controller.get()
        val alarm = addAlarm(home, 7, 30, "Wake", 1)
        assertEquals(listOf("Wake", "07:30", arrayListOf(Calendar.MONDAY), true),
            listOf(alarm.title, alarm.time, alarm.days, alarm.isEnabled))
        assertEquals("Wake", row(home, 0).findViewById<TextView>(R.id.title)!!.text)
        assertEquals("07:30", row(home, 0).findViewById<TextView>(R.id.timeInDigit)!!.text.toString())

        val next = shadowOf(alarmManager).peekNextScheduledAlarm()!!
        assertEquals(listOf(Calendar.MONDAY, 7, 30), next.triggerAtTime.at())
        // 7 * 86_400_000 ms is one week, the farthest a weekly alarm can lie ahead.
        assertTrue(next.triggerAtTime - System.currentTimeMillis() in 1..7 * 86_400_000L)
        val intent = firedIntent(next)
        assertEquals(AlarmScreenActivity::class.java.name, intent.component!!.className)
        assertEquals(alarm, intent.getSerializableExtra("alarm"))

        // The app is left in the background for a while and brought back: the list still follows.
        controller.pause().stop()
        // Ten seconds of looper time pass while home is stopped.
        idle(10_000)
        controller.start().resume()
        addAlarm(home, 9, 0, "Run")
        assertEquals("Run", row(home, 1).findViewById<TextView>(R.id.title)!!.text)
    }

    @Test
    fun switchingAnAlarmOffCancelsItAndOnSchedulesItAgain() {
        val home = launchHome().get()
        addAlarm(home, 7, 30, "Wake")
        row(home, 0).findViewById<View>(R.id.onOFFSwitch)!!.performClick()
        assertEquals(false, awaitStored { it.single().isEnabled == false }.single().isEnabled)
        assertTrue(scheduled.isEmpty())

        row(home, 0).findViewById<View>(R.id.onOFFSwitch)!!.performClick()
        val alarm = awaitStored { it.single().isEnabled == true }.single()
        assertEquals(true, alarm.isEnabled)
        assertEquals(alarm, firedIntent(scheduled.single()).getSerializableExtra("alarm"))
    }

    @Test
    fun editingAnAlarmStoresAndReschedulesItAndDeletingCancelsIt() {
        val home = launchHome().get()
        addAlarm(home, 7, 30, "Wake")
        row(home, 0).performClick()
        idle()
        assertEquals("Wake", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.labelText)!!.text.toString())
        saveSheet(8, 15, "Gym")
        val edited = awaitStored { it.single().time == "08:15" }.single()
        assertEquals("Gym", edited.title)
        assertEquals("Gym", row(home, 0).findViewById<TextView>(R.id.title)!!.text)
        val next = scheduled.single()
        // Only hour and minute are compared, since no day chip was picked.
        assertEquals(listOf(8, 15), next.triggerAtTime.at().drop(1))
        assertEquals(edited, firedIntent(next).getSerializableExtra("alarm"))

        row(home, 0).performClick()
        idle()
        val delete = ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete)!!
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        assertTrue(awaitStored { it.isEmpty() }.isEmpty())
        assertTrue(scheduled.isEmpty())
        idle(50)
        // The adapter is read after a short idle so that the emptied list has reached it.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.rcvAlarms)!!.adapter!!.itemCount)
    }

    @Test
    fun aRingingOneTimeAlarmShowsItsTitleEndsOffAndSnoozeReschedulesAndCloses() {
        val home = launchHome().get()
        addAlarm(home, 7, 30, "Wake")
        val ring = ring(scheduled.single())
        assertEquals("Wake", ring.findViewById<TextView>(R.id.alarm)!!.text)
        // A one-time alarm is stored switched off once it rings.
        assertEquals(false, awaitStored { it.single().isEnabled == false }.single().isEnabled)

        ring.findViewById<View>(R.id.snooze)!!.performClick()
        ring.findViewById<View>(R.id.fiveMinute)!!.performClick()
        assertTrue(ring.isFinishing)
        val snoozed = scheduled.single()
        // 290_000..300_000 ms is 4 min 50 s to 5 min, leaving room for the time that passed since
        // the snooze was set.
        assertTrue(snoozed.triggerAtTime - System.currentTimeMillis() in 290_000L..300_000L)
        assertEquals("Wake", (firedIntent(snoozed).getSerializableExtra("alarm") as Alarm).title)
    }

    @Test
    fun aRepeatingAlarmRingingOnItsDayIsRescheduledForNextWeekAndStopCloses() {
        val home = launchHome().get()
        val now = Calendar.getInstance()
        // Uses today's day, hour and minute, so the alarm fires now; Calendar counts Sunday as 1
        // while chips start at 0, so Wednesday's 4 becomes chip 3.
        addAlarm(home, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], "Gym", now[Calendar.DAY_OF_WEEK] - 1)
        // It goes off: AlarmManager drops the alarm and the screen opens with its intent.
        val fired = scheduled.single().also { alarmManager.cancel(it.operation!!) }
        val ring = ring(fired)
        val next = scheduled.single().triggerAtTime - System.currentTimeMillis()
        // Between six and seven days ahead: the same weekday and minute next week.
        assertTrue(next in 6 * 86_400_000L..7 * 86_400_000L)
        // The predicate accepts at once, so this only idles and reads the single row, which stays
        // enabled because the alarm repeats.
        assertEquals(true, awaitStored { true }.single().isEnabled)

        ring.findViewById<View>(R.id.stop)!!.performClick()
        assertTrue(ring.isFinishing)
    }

    @Test
    fun bootCompletedReArmsOnlyTheEnabledAlarms() {
        val home = launchHome().get()
        addAlarm(home, 7, 30, "Wake")
        addAlarm(home, 9, 0, "Off")
        row(home, 1).findViewById<View>(R.id.onOFFSwitch)!!.performClick()
        // Index 1 is the second alarm added, "Off".
        awaitStored { it[1].isEnabled == false }
        // A reboot clears AlarmManager.
        scheduled.toList().forEach { alarmManager.cancel(it.operation!!) }
        assertTrue(scheduled.isEmpty())

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idles only while nothing is scheduled yet, for up to 100 rounds, then stops waiting.
        repeat(100) { if (scheduled.isEmpty()) { idle(50); Thread.sleep(20) } }
        // Only the enabled "Wake" comes back; the switched-off "Off" stays unscheduled.
        assertEquals(listOf("Wake"), scheduled.map { (firedIntent(it).getSerializableExtra("alarm") as Alarm).title })
    }
}
