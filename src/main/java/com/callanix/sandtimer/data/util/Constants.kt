/*
 * Holds the base URLs for the network services the app calls.
 */
package com.callanix.sandtimer.data.util

object Constants {
    const val CLOCK_MASTER_API_URL = "http://api.example"
    const val TIMEZONE_API_URL = "http://worldtimeapi.org/api/"

}
