/*
 * Maps loading events to the activity's loading dialog, showing it with an empty message.
 */
package app.valvotec.layer

import events.LoadingEvent
import ixvelio.app.valvotec.screen.layer.LayerActivity

/**
 * Shows the loading dialog while the editor renders and saves.
 */
class LayerStateCollector(private val activity: LayerActivity) : (LoadingEvent) -> Unit {
    override fun invoke(event: LoadingEvent) {
        // Events other than shown and hidden are ignored.
        when (event) {
            is LoadingEvent.LoadingShown -> activity.showLoadingDialogIfStarted("")
            // dismissAllowingStateLoss closes the dialog even after the activity has saved its
            // state, and a null dialog is skipped.
            LoadingEvent.LoadingHidden -> activity.loadingDialog?.dismissAllowingStateLoss()
            else -> {}
        }
    }
}
