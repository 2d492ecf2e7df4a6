/*
 * Drives the app from its launch intent and follows each activity it starts. launch first
 * overrides Koin's OkHttpClient factory so later clients reach [server], then builds the launch
 * activity. It then loops: advance the main looper 250 ms, sleep briefly, drain it, and take the
 * next started activity. The loop ends after SETTLE_STEPS steps with no new activity, or after
 * MAX_STEPS in all. It returns the activities in the order reached.
 */
package ixvelio.app.valvotec

import android.app.Activity
import android.os.Looper
import app.di2.PreferencesFactory
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ServerStandIn
import standin.StandInRedirect
import java.time.Duration

/**
 * Starts the app as the launcher would, on the Application Robolectric made from the manifest:
 * points the app's OkHttp client at [server], launches the launcher activity and follows every
 * activity it starts, running the main looper until no new screen comes for a few seconds.
 */
object AppLauncher {
    /**
     * 20 quiet steps × 250 ms = 5 s of looper time without a new screen; 600 steps cap a run at
     * 150 s of looper time.
     */
    private const val STEP_MS = 250L
    private const val SETTLE_STEPS = 20
    private const val MAX_STEPS = 600

    fun launch(server: ServerStandIn, onReached: (Activity) -> Unit = {}): List<Activity> {
        val app = RuntimeEnvironment.getApplication()
        loadKoinModules(module {
            // A factory, so each resolution wraps a new client produced by invoking
            // PreferencesFactory.instance with the same scope and parameters.
            factory<OkHttpClient> { StandInRedirect.wrap(PreferencesFactory.instance.invoke(this, it) as OkHttpClient, server) }
        })
        val reached = mutableListOf<Activity>()
        // Null when the package has no launcher activity; then nothing is built and the loop ends
        // with an empty list after 20 quiet steps.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var quiet = 0
        for (step in 0 until MAX_STEPS) {
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                reached += activity
                onReached(activity)
                quiet = 0
            } else if (++quiet >= SETTLE_STEPS) {
                break
            }
            // idleFor moves the looper clock forward, so delayed posts such as screen timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(10) // lets the app's background threads run
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns and gives null when none is left.
            intent = shadowOf(app).nextStartedActivity
        }
        return reached
    }
}
