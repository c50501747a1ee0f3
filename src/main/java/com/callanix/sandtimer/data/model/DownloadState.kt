/*
 * Pairs a theme name with its mutable download progress value.
 */
package com.callanix.sandtimer.data.model

data class DownloadState(
    val themeName: String,
    var progress: Int
)
