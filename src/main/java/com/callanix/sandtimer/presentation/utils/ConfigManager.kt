package com.callanix.sandtimer.presentation.utils

import android.content.Context
import android.graphics.Typeface
import com.callanix.sandtimer.data.model.ClockConfig
import com.callanix.sandtimer.presentation.ui.util.SharePref
import com.google.gson.Gson
import java.io.File

/**
 * The current theme's configuration and font, read from <filesDir>/<theme>/ (HomeActivity copies
 * the bundled themes there). loadConfig must run before clockConfigs or getFont() are read.
 */
object ConfigManager {

    /**
     * Only loadConfig sets this; a read before it throws UninitializedPropertyAccessException.
     */
    lateinit var clockConfigs: ClockConfig
        private set

    private lateinit var font: Typeface

    fun loadConfig(context: Context) {
        val themeDir = File(context.filesDir, SharePref.getThemeSharedPref(context))
        // With no configuration.json in the theme folder this throws; fonts have a fallback, the
        // configuration does not.
        clockConfigs = Gson().fromJson(File(themeDir, "configuration.json").readText(), ClockConfig::class.java)
        // Kept so getFont() needs no context.
        font = getFont("font.ttf", context)
    }

    fun getFont(): Typeface = font

    /**
     * The font file of that name in the current theme's folder; the default typeface when the
     * theme has no such file.
     */
    fun getFont(name: String, context: Context): Typeface {
        val file = File(context.filesDir, SharePref.getThemeSharedPref(context) + "/" + name)
        return if (file.exists()) Typeface.createFromFile(file) else Typeface.DEFAULT
    }
}
