/*
 * Save click: runs the ad task in the activity's scope and gives it a callback that starts the
 * save task in a new coroutine. Saving therefore runs after the ad step and is cancelled along
 * with the activity's lifecycle scope.
 */
package app.valvotec.layer

import android.view.View
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.screen.layer.LayerActivity
import kotlinx.coroutines.launch

/**
 * The save button: the rewarded ad first (when ads are on), then the picture is rendered and saved.
 */
class SaveClickAction(private val activity: LayerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            ShowSavingAdsTask(
                { activity.lifecycleScope.launch { SetupSaveEventTask(activity).run() } },
                activity,
            ).run()
        }
    }
}
