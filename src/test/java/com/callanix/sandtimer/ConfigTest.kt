/*
 * Checks that ConfigManager follows the stored theme. After each home launch, its parsed colors
 * must match the bundled asset, its font must be a loaded file, and theme images must resolve to
 * files copied into filesDir.
 */
package com.callanix.sandtimer

import android.graphics.Typeface
import com.callanix.sandtimer.presentation.ui.util.SharePref
import com.callanix.sandtimer.presentation.utils.ConfigManager
import com.callanix.sandtimer.presentation.utils.getUpperImageWorldClock
import com.callanix.sandtimer.presentation.utils.getWorldClockBg
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import java.io.File

/** The theme configuration, font and images that home loads from the copied assets. */
class ConfigTest : AppTest() {

    /**
     * Reads the packaged asset directly, so the expected value does not pass through
     * ConfigManager.
     */
    private fun bundledColor(theme: String) =
        JSONObject(app.assets.open("$theme/configuration.json").reader().readText()).getString("bottom_background_color")

    @Test
    fun homeLoadsTheStoredThemeAndTheOtherOneAfterSwitching() {
        launchHome()
        assertEquals(bundledColor("retro"), ConfigManager.clockConfigs.bottom_background_color)
        // Not DEFAULT means font.ttf was found in the theme folder, since getFont falls back to
        // DEFAULT.
        assertNotSame(Typeface.DEFAULT, ConfigManager.getFont())
        assertEquals(File(app.filesDir, "retro/bg.png"), getWorldClockBg(app, ConfigManager.clockConfigs.bg_name_world))

        SharePref.setThemeSharedPref(app, "modern")
        launchHome()
        // Without this check, the modern assertion below could pass on the retro colors.
        assertNotEquals(bundledColor("retro"), bundledColor("modern"))
        assertEquals(bundledColor("modern"), ConfigManager.clockConfigs.bottom_background_color)
        assertNotSame(Typeface.DEFAULT, ConfigManager.getFont())
        assertEquals(File(app.filesDir, "modern/clock.png"), getUpperImageWorldClock(app, ConfigManager.clockConfigs.world_clock))
    }
}
