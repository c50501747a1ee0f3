@file:JvmName("ThemeDownloaderServiceKt")

package com.callanix.sandtimer.presentation.notification

/**
 * Shared counter that gives each service instance its own channel and notification ID.
 */
var id = 0
