/*
 * Undo click: pops the newest record, moves it to the redo stack before reverting it, then has the
 * activity refresh the undo and redo buttons.
 */
package app.valvotec.layer

import android.view.View
import ixvelio.app.valvotec.screen.layer.LayerActivity

/**
 * The undo button: moves the latest action to the redo stack and reverts it.
 */
class UndoClickAction(private val activity: LayerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val history = activity.viewModel.history
        // An empty stack does nothing, not even a button refresh.
        if (history.undoStack.isEmpty()) return
        val record = history.undoStack.pop()
        history.redoStack.push(record)
        when (record) {
            is LayerAction.ItemAction -> when (record.action) {
                LayerAction.ActionState.TRANSFORM ->
                    record.startTransform?.let { activity.getBinding().layerPreview.setTransformInfo(it) }

                LayerAction.ActionState.CHANGE_BACKGROUND ->
                    record.target?.let { activity.applyBackgroundItem(it, false) }
            }

            is LayerAction.TransformAction -> when (record.action) {
                // Undoing an addition removes the layer, undoing a removal restores it through
                // applyTransform, and undoing a transform restores the stored state.
                LayerAction.ActionState.ADD_LAYER -> activity.removeLayer2(record.item, false)
                LayerAction.ActionState.REMOVE_LAYER -> activity.applyTransform(record)
                LayerAction.ActionState.TRANSFORM -> activity.restoreTransform(record.item, record.state)
            }
        }
        activity.updateUndoRedo()
    }
}
