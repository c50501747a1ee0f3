/*
 * Tests the world clock tab: picking cities in the bottom sheet, storing their zones in the alarm
 * database, listing each with its zone's time, and removing one by swipe. Each test opens the tab
 * and then the sheet from the add button. It waits for the full zone list to load, types a search
 * and clicks the single matching row. Both the screen and the time_zone table are checked, read
 * straight through SQLiteDatabase. Polling with waitFor is needed because both update after
 * background work. The default time zone is moved away from UTC before each test and restored
 * after it.
 */
package com.callanix.sandtimer

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.home.worldClock.BottomSheetWorldClock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/**
 * Image loading from file URIs goes through ImageDecoderShadow.
 */
@Config(shadows = [ImageDecoderShadow::class])
class WorldClockTest : AppTest() {
    private lateinit var home: HomeActivity
    /**
     * Captured when the test instance is made, before setDeviceZone changes it, so
     * restoreDeviceZone puts back the zone the run started with.
     */
    private val deviceZone = TimeZone.getDefault()

    // A device away from UTC, so a zone's time can't come out right by adding its offset to local time.
    @Before
    fun setDeviceZone() = TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))

    @After
    fun restoreDeviceZone() = TimeZone.setDefault(deviceZone)

    /**
     * Polls every 50 ms for up to 5 s, idling the main thread each round, then asserts, so a
     * timeout reports the last value seen.
     */
    private fun <T> waitFor(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (actual() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle(50)
        }
        assertEquals(expected, actual())
    }

    private fun openWorldClock() {
        home = launchHome().get()
        (home.requireViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        idle(100)
    }

    private fun openSheet(): BottomSheetWorldClock {
        home.requireViewById<View>(R.id.addTime).performClick()
        idle(100)
        // The sheet is a child of the world clock fragment, so it is found through that fragment's
        // child manager; single() fails if another child is present.
        val worldClock = (home.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val sheet = worldClock.childFragmentManager.fragments.single() as BottomSheetWorldClock
        assertTrue(sheet.dialog!!.isShowing)
        return sheet
    }

    /** The rows' texts, scrolling to each as a user would. */
    private fun rows(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        idle(20)
        // A row with no bound holder yields the string "null", because toString is called on a
        // null text; waitFor then keeps polling.
        list.findViewHolderForAdapterPosition(it)?.itemView?.requireViewById<TextView>(id)?.text.toString()
    }

    private fun pick(sheet: BottomSheetWorldClock, search: String, zone: String) {
        // Setting the text filters the list, which must narrow to exactly the one zone before its
        // first row is clicked.
        sheet.requireView().requireViewById<EditText>(R.id.editTextSearch).setText(search)
        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerViewCityList)
        waitFor(listOf(zone)) { rows(list, R.id.city) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.city).performClick()
    }

    private fun storedZones(): List<String> {
        // Opens the app's database file read-only and lists the timezone column in the order the
        // query returns it, which the assertions compare as a list.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("alarm").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery("SELECT timezone FROM time_zone", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }.also { db.close() }
    }

    @Test
    fun citiesAreListedFilteredAddedWithTheirOwnTimeAndSwipedAway() {
        openWorldClock()
        var sheet = openSheet()
        val cities = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerViewCityList)
        // More than 300 entries means the full zone list has loaded, so the search filters the
        // whole list.
        waitFor(true) { cities.adapter!!.itemCount > 300 }
        pick(sheet, "kolkata", "Asia/Kolkata")
        waitFor(listOf("Asia/Kolkata")) { storedZones() }
        // Picking a city closes the sheet, so a new one is opened for the next pick.
        assertFalse(sheet.isAdded)
        sheet = openSheet()
        pick(sheet, "New_Y", "America/New_York")
        waitFor(listOf("Asia/Kolkata", "America/New_York")) { storedZones() }

        val list = home.requireViewById<RecyclerView>(R.id.rcvTimeZones)
        waitFor(listOf("Kolkata", "New_York")) { rows(list, R.id.city) }
        idle(1000)
        // Pairs each row's time text with its AM/PM text, giving e.g. "09:05 PM".
        val shown = rows(list, R.id.timeInDigit).zip(rows(list, R.id.amPm)) { t, a -> "$t $a" }
        val now = ZonedDateTime.now()
        listOf("Asia/Kolkata", "America/New_York").forEachIndexed { i, zone ->
            val expected = listOf(now, now.minusMinutes(1)).map {
                it.withZoneSameInstant(ZoneId.of(zone)).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ROOT))
            }
            assertTrue("$zone shows ${shown[i]}, not $expected", shown[i] in expected)
        }

        // Takes the swipe callback from ItemTouchHelper's private mCallback field, finding the
        // helper among the list's item decorations, where it attaches itself.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
            .let { ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(it) }
            as ItemTouchHelper.Callback
        list.scrollToPosition(0)
        idle(20)
        val row = list.findViewHolderForAdapterPosition(0)!!
        // Rows allow only a left swipe and no drag.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT), swipe.getMovementFlags(list, row))
        // Calling onSwiped directly does what a finished left swipe on the first row would.
        swipe.onSwiped(row, ItemTouchHelper.LEFT)
        // The row leaves the list at once, before the stored list comes back.
        assertEquals(1, list.adapter!!.itemCount)
        waitFor(listOf("America/New_York")) { storedZones() }
        waitFor(listOf("New_York")) { rows(list, R.id.city) }
    }

    @Test
    fun anUnknownRegionShowsTheErrorAndAddsNothing() {
        openWorldClock()
        val sheet = openSheet()
        val cities = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerViewCityList)
        waitFor(true) { cities.adapter!!.itemCount > 300 }
        // A zone the service no longer knows, as a stale list would offer it.
        home.cityListAdapter.setList(listOf("Atlantis/Lost"))
        home.cityListAdapter.notifyDataSetChanged()
        idle(50)
        cities.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.city).performClick()
        // The error toast must appear while the sheet stays open and nothing is stored.
        waitFor("Not Found") { ShadowToast.getTextOfLatestToast() }
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(emptyList<String>(), storedZones())
    }
}
