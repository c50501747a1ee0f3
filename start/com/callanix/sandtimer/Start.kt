package com.callanix.sandtimer

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callanix.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The start: Robolectric does the host's part. It loads the manifest and creates MyApplication with
 * its Hilt graph; this launches the LAUNCHER activity, lets time pass so that the activities it
 * starts follow, and prints each screen with its texts. The stand-in server answers the app's hosts.
 */
@RunWith(AppRunner::class)
class Start {

    @Test
    fun start() {
        // Started first: the proxy properties must be set before the app opens any connection.
        val server = StandInServer.startAsProxy()
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // An empty capabilities object has no internet capability, so without this the app would
        // see the active network as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The loop ends once a shown activity starts no other.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Lets 2 s of virtual time pass, so delayed starts and queued callbacks run before the
            // next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            println("Showing: ${type.simpleName}")
            texts(activity.window.decorView).forEach { println("  $it") }
            // Only the first activity each screen started is followed.
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }

    /**
     * Hidden or gone views are skipped with all their children, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
