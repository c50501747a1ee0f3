/*
 * Base for the Robolectric tests. Before each test it starts StandInServer with startAsProxy and
 * marks the device online, and it stops the server afterwards. Subclasses use idle to run
 * main-looper work and launchHome to open home.
 */
package com.callanix.sandtimer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.callanix.sandtimer.presentation.ui.home.HomeActivity
import com.callanix.standin.StandInServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** What the tests share: the app as its host starts it, online, with the stand-in server. */
@RunWith(AppRunner::class)
abstract class AppTest {
    protected val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startAsProxy()
        setOnline(true)
    }

    @After
    fun stopServer() = server.stop()

    protected fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Online means the active network has the INTERNET capability; offline gives it none.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due; 0 runs only the
     * tasks due now.
     */
    protected fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Home as a returning user opens it (onboarding done). */
    protected fun launchHome(): ActivityController<HomeActivity> {
        // commit writes synchronously, so the flag is stored before HomeActivity is created.
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putBoolean("isPermissionGranted", true).commit()
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        return controller
    }
}
