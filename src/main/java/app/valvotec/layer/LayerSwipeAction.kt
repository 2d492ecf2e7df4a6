/*
 * Swipe callback that removes the layer through the activity, passing true as the second argument,
 * where undo passes false.
 */
package app.valvotec.layer

import ixvelio.app.valvotec.screen.layer.LayerActivity

/**
 * A row of the layer list was swiped away: the layer is removed (undoable).
 */
class LayerSwipeAction(private val activity: LayerActivity) : (LayerItem) -> Unit {
    override fun invoke(item: LayerItem) {
        activity.removeLayer2(item, true)
    }
}
