/*
 * Tests the data path behind home's view model. Alarms and saved time zones go to Room and come
 * back through LiveData. Zone lists and regions are requested from the service, including the
 * failures seen when offline. Each test gets the view model from a launched HomeActivity and waits
 * on its LiveData by polling the main looper.
 */
package com.callanix.sandtimer

import androidx.lifecycle.LiveData
import com.callanix.sandtimer.data.model.Alarm
import com.callanix.sandtimer.data.model.TimeZoneResponse
import com.callanix.sandtimer.data.util.Resource
import com.callanix.sandtimer.presentation.viewModel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/** Alarms and time zones through the home screen's view model (the app's Hilt graph) into Room and the stand-in. */
class DataTest : AppTest() {

    private fun homeViewModel(): HomeViewModel = launchHome().get().viewModel

    /** Idles the main looper until the LiveData holds a value that [done] accepts (Room and IO run on other threads). */
    private fun <T> awaitValue(live: LiveData<T>, done: (T) -> Boolean): T {
        // An empty forever-observer keeps the LiveData active; without it, Room-backed LiveData
        // does not load a value.
        live.observeForever { }
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds of real time, idling the main looper after each 50 ms sleep
        // so that posted values are delivered.
        while (live.value?.let(done) != true && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        // After a timeout, the assertion reports the last value; a value that is still null fails
        // on the !! instead.
        return live.value!!.also { assertTrue("no awaited value: $it", done(it)) }
    }

    /** Runs [request] and waits for the new result it posts after Loading. */
    private fun <T> fetch(live: LiveData<Resource<T>>, request: () -> Unit): Resource<T> {
        val before = live.value
        request()
        // Compares by identity, not equality, so a result equal to the previous one still counts
        // as new; Loading is skipped.
        return awaitValue(live) { it !== before && it !is Resource.Loading }
    }

    @Test
    fun alarmIsSavedReadUpdatedAndDeletedInRoom() {
        val viewModel = homeViewModel()
        val saved = viewModel.getSavedAlarm()
        // Saved with id 0; the stored row comes back with a positive id.
        viewModel.saveAlarm(Alarm(0, "Wake", "07:30", null, null, "Ring", true, arrayListOf(1, 3), true, 5, 3, 70))
        val alarm = awaitValue(saved) { it.size == 1 }.single()
        assertTrue(alarm.id > 0)
        assertEquals(arrayListOf(1, 3), alarm.days)

        // copy keeps the id, so the update hits the same row, as checked below.
        viewModel.updateAlarm(alarm.copy(isEnabled = false, snoozeMinutes = 10))
        val updated = awaitValue(saved) { it.singleOrNull()?.isEnabled == false }.single()
        assertEquals(alarm.id, updated.id)
        assertEquals(10, updated.snoozeMinutes)

        viewModel.deleteAlarm(updated)
        awaitValue(saved) { it.isEmpty() }
    }

    @Test
    fun zoneListAndRegionComeFromTheServiceAndRegionIsSavedAndDeleted() {
        val viewModel = homeViewModel()
        val zones = fetch(viewModel.timeZoneListInfo) { viewModel.getAllTimeZoneList() }
        assertTrue(zones.message, zones is Resource.Success && "Asia/Kolkata" in zones.data!!)

        val region = fetch(viewModel.timeZoneRegionInfo) { viewModel.getTimeZoneRegion("Asia/Kolkata") }
        assertTrue(region.message, region is Resource.Success)
        // utc_offset must parse as a ZoneOffset, such as "+05:30", and match the zone's offset at
        // this moment.
        val zone = region.data!!
        assertEquals("Asia/Kolkata", zone.timezone)
        // What the world clock's adapter reads.
        assertEquals(ZoneId.of("Asia/Kolkata").rules.getOffset(Instant.now()), ZoneOffset.of(zone.utc_offset))

        val saved = viewModel.getSavedTimeZone()
        viewModel.saveTimeZone(zone)
        val stored = awaitValue(saved) { it.size == 1 }.single()
        // The stored row keeps only the id, zone name and offset.
        assertEquals(TimeZoneResponse(stored.id, "Asia/Kolkata", zone.utc_offset), stored)
        viewModel.deleteTimeZone(stored)
        awaitValue(saved) { it.isEmpty() }
    }

    @Test
    fun unknownRegionAndNoNetworkGiveErrors() {
        val viewModel = homeViewModel()
        assertTrue(fetch(viewModel.timeZoneRegionInfo) { viewModel.getTimeZoneRegion("Nowhere/Atlantis") } is Resource.Error)

        // Drops the INTERNET capability, so both requests below fail.
        setOnline(false)
        val offline = fetch(viewModel.timeZoneRegionInfo) { viewModel.getTimeZoneRegion("Asia/Kolkata") }
        assertEquals("Internet is not available", offline.message)
        assertTrue(fetch(viewModel.timeZoneListInfo) { viewModel.getAllTimeZoneList() } is Resource.Error)
    }
}
