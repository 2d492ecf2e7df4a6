package splash

import android.app.Activity
import android.content.Intent

/**
 * Leaves the splash for the premium plans (SplashViewModel.Destination.PREMIUM), named by class so
 * the splash does not load the premium screen's classes until it goes there.
 */
class NavigateToOnboarding(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent().setClassName(activity, "ixvelio.app.valvotec.screen.premium.PremiumPlanActivity")
                .putExtra("source", "splash")
        )
        activity.finish()
    }
}
