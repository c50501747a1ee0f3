package com.callanix.sandtimer

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.presentation.notification.ThemeDownloaderService
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.setting.themeList.BottomSheetThemePreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Native graphics, so the theme's image files decode as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemesTest : AppTest() {

    /** Waits up to 10 s for what background threads deliver to the main thread. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertTrue(done())
    }

    private fun themeList(home: HomeActivity): RecyclerView {
        home.openMenu(0) { idle() }
        return home.currentScreen().requireView().findViewById(R.id.recyclerViewLanguage)!!
    }

    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)!!.text.toString()
    }

    /** Taps the theme's image and returns its preview sheet's button. */
    private fun preview(home: HomeActivity, list: RecyclerView, title: String): TextView {
        list.getChildAt(titles(list).indexOf(title)).findViewById<View>(R.id.flagImage)!!.performClick()
        idle()
        val sheet = home.currentScreen().childFragmentManager.fragments.filterIsInstance<BottomSheetThemePreview>().last()
        return sheet.requireView().findViewById(R.id.themeDownloadBtn)!!
    }

    @Test
    fun offlineTheListFallsBackToTheBundledThemesAndTheAppliedOneSaysSo() {
        setOnline(false)
        val home = launchHome().get()
        val list = themeList(home)
        waitFor { titles(list) == listOf("Retro", "Modern") }
        assertEquals("Applied", preview(home, list, "Retro").text.toString())
    }

    @Test
    fun aServerThemeIsListedDownloadedAndAppliedAndHomeRestartsInIt() {
        val home = launchHome().get()
        val list = themeList(home)
        waitFor { titles(list) == listOf("Retro", "Modern", "Neon") }

        val button = preview(home, list, "Neon")
        assertEquals("Download", button.text.toString())
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        button.performClick()
        assertEquals("Downloading", button.text.toString())
        val download = shadowOf(app as Application).nextStartedService
        assertEquals(ThemeDownloaderService::class.java.name, download.component!!.className)
        Robolectric.buildService(ThemeDownloaderService::class.java, download).create().startCommand(0, 1)
        waitFor { button.text.toString() == "Apply" }
        val neon = File(app.filesDir, "neon")
        assertTrue(File(neon, "complete").isDirectory)
        assertTrue(File(neon, "configuration.json").isFile && File(neon, "font.ttf").length() > 0)

        button.performClick()
        idle()
        assertEquals("neon", app.getSharedPreferences("ThemePref", Context.MODE_PRIVATE).getString("theme", null))
        assertTrue(home.isFinishing)
        val restarted = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        assertEquals(Color.parseColor("#1F1F3A"), (restarted.findViewById<View>(R.id.bottom)!!.background as ColorDrawable).color)
    }
}
