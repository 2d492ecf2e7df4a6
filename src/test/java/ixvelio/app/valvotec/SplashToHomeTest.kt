/*
 * Launches the app through AppLauncher against [server] and checks the launch path and session
 * bookkeeping. It expects exactly the splash then the home screen, the splash finishing, and the
 * snap_edit preferences holding a session count of one and a non-zero open time.
 */
package ixvelio.app.valvotec

import android.content.Context
import ixvelio.app.valvotec.screen.home.HomeActivity
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ServerStandIn

/** The launched splash leads to the home screen and records the session. */
@RunWith(RobolectricTestRunner::class)
class SplashToHomeTest {
    private val server = ServerStandIn.start()

    @After
    fun stopServer() = server.close()

    @Test
    fun splashReachesHomeAndCountsTheSession() {
        val reached = AppLauncher.launch(server)

        // Compares the whole list, so any extra or missing screen fails the test.
        assertEquals(listOf(SplashScreenActivity::class.java, HomeActivity::class.java), reached.map { it.javaClass })
        assertTrue(reached.first().isFinishing)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // Exactly 1, because the launch happens once and each Robolectric test starts on a fresh
        // application with empty preferences.
        assertEquals(1L, prefs.getLong("SESSION_COUNTER", 0L))
        assertTrue(prefs.getLong("OPENED_APP_TIME", 0L) > 0L)
    }
}
