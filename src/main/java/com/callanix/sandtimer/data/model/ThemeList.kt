/*
 * Entry of the theme.json list: a name and three path strings.
 */
package com.callanix.sandtimer.data.model

data class ThemeList(
    val theme_name: String,
    val image_path: String,
    val path_of_theme: String,
    val font_path: String
)
