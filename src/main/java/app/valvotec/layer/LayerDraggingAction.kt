/*
 * Drop callback with no arguments; the activity recomputes the layer ids from its own current list
 * after every reorder.
 */
package app.valvotec.layer

import ixvelio.app.valvotec.screen.layer.LayerActivity

/**
 * A row of the layer list was dragged to a new place: the preview follows the list's order.
 */
class LayerDraggingAction(private val activity: LayerActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshLayerIds()
    }
}
