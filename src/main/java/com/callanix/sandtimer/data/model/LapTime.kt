/*
 * Holds a single Long duration value for one lap.
 */
package com.callanix.sandtimer.data.model

data class LapTime(
    val duration: Long
)
