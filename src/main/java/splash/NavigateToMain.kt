/*
 * Starts the home activity and then finishes the calling one, so back does not return to the
 * splash.
 */
package splash

import android.app.Activity
import android.content.Intent
import ixvelio.app.valvotec.screen.home.HomeActivity

/** Leaves the splash for the home screen. */
class NavigateToMain(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}
