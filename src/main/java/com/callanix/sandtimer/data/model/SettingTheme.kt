/*
 * Three colour values for a settings theme, each kept as a string.
 */
package com.callanix.sandtimer.data.model

data class SettingTheme(
    val titleColor: String,
    val subTitleColor: String,
    val backgroundColor: String
)
