package com.callanix.sandtimer.presentation.ui.util

import android.content.Context

/**
 * Holds the folder name of the applied theme; a fresh install is on "retro".
 */
object SharePref {

    private const val PREF_NAME = "ThemePref"
    private const val KEY_THEME = "theme"

    /**
     * getString returns "retro" when the key is unset, and the setter only stores non-null
     * strings, so the !! holds.
     */
    fun getThemeSharedPref(context: Context): String =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_THEME, "retro")!!

    fun setThemeSharedPref(context: Context, theme: String) {
        // apply() writes to disk later, but reads in this process see the new value at once.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_THEME, theme).apply()
    }
}
