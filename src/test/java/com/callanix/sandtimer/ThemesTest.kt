/*
 * Covers the theme list opened from the home menu. It lists themes bundled and from the server,
 * previews one in a bottom sheet, downloads it through ThemeDownloaderService and applies it.
 * Background work is awaited with waitFor, which polls while letting the main looper run. The
 * download service is built from the intent the sheet starts and runs until it stops itself. Toast
 * counts and button labels show each step's result.
 */
package com.callanix.sandtimer

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callanix.sandtimer.presentation.notification.ThemeDownloaderService
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.sandtimer.presentation.ui.setting.themeList.BottomSheetThemePreview
import com.callanix.sandtimer.presentation.ui.util.BASEURL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Native graphics, so the theme's image files decode as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemesTest : AppTest() {

    /** Waits up to 10 s for what background threads deliver to the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // Polls every 50 ms of real time, idling the main thread for 100 ms each round, and fails
        // with an assertion if done is still false after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); idle(100) }
        assertTrue(done())
    }

    private fun themeList(home: HomeActivity): RecyclerView {
        // Menu entry 0 opens the theme list.
        home.openMenu(0) { idle() }
        return home.currentScreen().requireView().findViewById(R.id.recyclerViewLanguage)!!
    }

    /**
     * Reads only the attached children, so the titles are the rows laid out, in screen order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)!!.text.toString()
    }

    /** Taps the theme's image and returns its preview sheet's button. */
    private fun preview(home: HomeActivity, list: RecyclerView, title: String): TextView {
        list.getChildAt(titles(list).indexOf(title)).findViewById<View>(R.id.flagImage)!!.performClick()
        idle()
        // last() takes the most recently added preview sheet if earlier ones are still attached.
        val sheet = home.currentScreen().childFragmentManager.fragments.filterIsInstance<BottomSheetThemePreview>().last()
        return sheet.requireView().findViewById(R.id.themeDownloadBtn)!!
    }

    /** Runs the download service with the intent the preview sheet builds, until it stops itself. */
    private fun download(intent: Intent): ServiceController<ThemeDownloaderService> {
        // A create and one start command run the service as the system would; it signals the end
        // with stopSelf, which waitFor watches for.
        val service = Robolectric.buildService(ThemeDownloaderService::class.java, intent).create().startCommand(0, 1)
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        return service
    }

    /**
     * Builds the same extras the preview sheet sends: the theme's zip under BASEURL, and the app's
     * files directory as the output path.
     */
    private fun downloadIntent(theme: String) = Intent(app, ThemeDownloaderService::class.java)
        .putExtra("URL", "$BASEURL/$theme/$theme.zip").putExtra("OUTPUT_PATH", app.filesDir.path)

    private fun row(list: RecyclerView, title: String) = list.getChildAt(titles(list).indexOf(title))

    @Test
    fun offlineTheListFallsBackToTheBundledThemesWithTheirFontsAndRetriesOnceOnReturn() {
        // Offline, the list must show only the bundled themes, with a single error toast.
        setOnline(false)
        val controller = launchHome()
        val home = controller.get()
        // Retro's font, downloaded to fonts/<font_path>.
        File(app.filesDir, "retro/font.ttf").copyTo(File(app.filesDir, "fonts/retro/font.ttf"))
        val list = themeList(home)
        waitFor { titles(list) == listOf("Retro", "Modern") }
        val font = { title: String -> row(list, title).findViewById<TextView>(R.id.titleTextView)!!.typeface }
        // Different Typeface objects show that Retro's row uses its downloaded font, not the one
        // Modern's row uses.
        assertNotSame(font("Modern"), font("Retro"))
        assertEquals(1, ShadowToast.shownToastCount())
        // The user leaves the app and comes back: one more attempt, its error shown once (and the
        // last one again, as the list observes anew), not once for each earlier start.
        controller.pause().stop().start().resume()
        // Waits for at least 3 toasts, then idles a further second and asserts exactly 3, so any
        // late extra toast is caught.
        waitFor { ShadowToast.shownToastCount() >= 3 }
        idle(1000)
        assertEquals(3, ShadowToast.shownToastCount())
        // Retro is the applied theme here, so its sheet's button reads Applied with no download.
        assertEquals("Applied", preview(home, list, "Retro").text.toString())
    }

    @Test
    fun aServerThemeIsListedDownloadedAndAppliedAndHomeRestartsInIt() {
        val home = launchHome().get()
        val list = themeList(home)
        // Online, the server adds Neon after the two bundled themes.
        waitFor { titles(list) == listOf("Retro", "Modern", "Neon") }

        val button = preview(home, list, "Neon")
        assertEquals("Download", button.text.toString())
        // Granted here; the third test runs a download without it.
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        button.performClick()
        assertEquals("Downloading", button.text.toString())
        val started = shadowOf(app as Application).nextStartedService
        assertEquals(ThemeDownloaderService::class.java.name, started.component!!.className)
        // The toast count is taken before the download, so the +1 check below counts only this
        // run's toasts.
        val toasts = ShadowToast.shownToastCount()
        download(started)
        waitFor { button.text.toString() == "Apply" }
        // Marked complete once, when the last entry is out.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("Downloaded and extracted successfully", ShadowToast.getTextOfLatestToast())
        val neon = File(app.filesDir, "neon")
        // A complete directory marks a finished download; the third test shows that a theme folder
        // without it is offered for download again.
        assertTrue(File(neon, "complete").isDirectory)
        assertTrue(File(neon, "configuration.json").isFile && File(neon, "font.ttf").length() > 0)

        // A second click applies the theme: it saves the name in ThemePref and finishes home so it
        // restarts in the theme.
        button.performClick()
        idle()
        assertEquals("neon", app.getSharedPreferences("ThemePref", Context.MODE_PRIVATE).getString("theme", null))
        assertTrue(home.isFinishing)
        // Home is rebuilt from the intent it started, and its bottom bar must carry the Neon
        // colour.
        val restarted = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        assertEquals(Color.parseColor("#1F1F3A"), (restarted.findViewById<View>(R.id.bottom)!!.background as ColorDrawable).color)
    }

    @Test
    fun aFailedOrInterruptedDownloadIsOfferedAgainAndRunsWithoutNotificationPermission() {
        // Collects any exception thrown on other threads during the download of a missing theme,
        // instead of letting it crash the run. The list must stay empty. The earlier handler is
        // restored in finally.
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            download(downloadIntent("gone"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        assertFalse(File(app.filesDir, "gone/complete").exists())

        // An earlier download that the process did not live to finish.
        File(app.filesDir, "neon").mkdirs()
        val home = launchHome().get()
        val list = themeList(home)
        waitFor { titles(list) == listOf("Retro", "Modern", "Neon") }
        val button = preview(home, list, "Neon")
        assertEquals("Download", button.text.toString())
        // single() fails if more than one preview sheet is attached.
        home.currentScreen().childFragmentManager.fragments.filterIsInstance<BottomSheetThemePreview>().single().dismiss()
        idle()

        // No notification permission (none to grant below Android 13): the theme still downloads.
        download(downloadIntent("neon"))
        assertTrue(File(app.filesDir, "neon/complete").isDirectory)
        // The closed sheet no longer watches for it.
        Thread.sleep(1500)
        idle(1500)
        assertEquals("Download", button.text.toString())
    }
}
