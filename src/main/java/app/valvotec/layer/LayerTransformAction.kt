/*
 * Turns a finished gesture into one undo record, using different record types for image layers and
 * background layers.
 */
package app.valvotec.layer

import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import ixvelio.app.valvotec.screen.layer.LayerActivity

/**
 * End of a move/pinch/rotate gesture: records the layer's transform before and after it, so undo
 * and redo can restore either.
 */
class LayerTransformAction(
    private val activity: LayerActivity,
) : (LayerItem, SnapTransformInfo, SnapTransformInfo) -> Unit {
    override fun invoke(item: LayerItem, old: SnapTransformInfo, new: SnapTransformInfo) {
        // Both records hold the TRANSFORM state with the start and end transforms, but the two
        // constructors take the start transform in different positions. A layer of any other type
        // records nothing.
        when (item) {
            is ImageLayerItem -> activity.recordAction(
                LayerAction.TransformAction(item, old, LayerAction.ActionState.TRANSFORM, null, new, 0),
            )

            is BackgroundLayerItem -> activity.recordAction(
                LayerAction.ItemAction(item, LayerAction.ActionState.TRANSFORM, null, old, new, 0),
            )
        }
    }
}
