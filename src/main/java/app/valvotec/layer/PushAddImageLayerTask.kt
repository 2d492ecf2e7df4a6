/*
 * Records a newly added image layer as an undoable add. After 200 ms it reads the layer's
 * transform from the preview, stores it as an ADD_LAYER action and refreshes undo/redo. If the
 * preview has no transform, nothing is recorded.
 */
package app.valvotec.layer

import kotlinx.coroutines.delay
import ixvelio.app.valvotec.screen.layer.LayerActivity

class PushAddImageLayerTask(
    private val activity: LayerActivity,
    private val item: ImageLayerItem,
) {
    suspend fun run() {
        delay(200)
        val transform = activity.binding.preview.getTransformInfo(item.viewId) ?: return
        activity.recordAction(
            LayerAction.TransformAction(item, transform, LayerAction.ActionState.ADD_LAYER, 0)
        )
        activity.updateUndoRedo()
    }
}
