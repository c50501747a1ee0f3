package com.callanix.sandtimer.presentation.utils

import android.content.Context
import android.graphics.Color
import com.callanix.sandtimer.presentation.ui.util.SharePref
import java.io.File
import meow.bottomnavigation.MeowBottomNavigation

/**
 * The named image file of the current theme, or null when the theme folder has no such file.
 */
fun getUpperImageWorldClock(context: Context, name: String): File? =
    File(context.filesDir, SharePref.getThemeSharedPref(context) + "/" + name).takeIf { it.exists() }

/**
 * The same lookup as getUpperImageWorldClock under a name that matches its use.
 */
fun getWorldClockBg(context: Context, name: String): File? = getUpperImageWorldClock(context, name)

/**
 * The world clock's add button image of the current theme.
 */
fun Context.getAddButtonUri(): File = File(filesDir, SharePref.getThemeSharedPref(this) + "/add_button.png")

/**
 * Truncates toward zero: 10 dp at density 2.75 gives 27 px, not 28.
 */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

fun setBottomConfiguration(
    bottomNavigation: MeowBottomNavigation,
    backgroundColor: String,
    selectedIconColor: String,
    unselectedIconColor: String,
    circleColor: String
) {
    // Color.parseColor throws on a string it can't parse, leaving the colors set before it
    // applied.
    bottomNavigation.backgroundBottomColor = Color.parseColor(backgroundColor)
    bottomNavigation.selectedIconColor = Color.parseColor(selectedIconColor)
    bottomNavigation.defaultIconColor = Color.parseColor(unselectedIconColor)
    bottomNavigation.circleColor = Color.parseColor(circleColor)
}
