/*
 * Starts the premium plan activity with its source extra set to splash, then finishes the calling
 * activity so back does not return to it.
 */
package splash

import android.app.Activity
import android.content.Intent
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity

/**
 * Leaves the splash for the premium plans (SplashViewModel.Destination.PREMIUM).
 */
class NavigateToOnboarding(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, PremiumPlanActivity::class.java)
                .putExtra("source", "splash")
        )
        activity.finish()
    }
}
