package app.valvotec.layer

import android.view.View
import ixvelio.app.valvotec.screen.layer.LayerActivity

class RedoClickAction(private val activity: LayerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val undoHistory = activity.viewModel.undoHistory
        val redoStack = undoHistory.forwardStack
        val undoStack = undoHistory.backStack
        // Move the most recently reverted action back onto the undo stack
        if (redoStack.isNotEmpty()) {
            // Takes at most one entry from the redo stack per click.
            undoStack.add(redoStack.pop())
        }
        // The result of peek is discarded.
        undoStack.peek()
        undoHistory.current()?.let { record ->
            val item = record.item
            when (record) {
                is LayerAction.ItemAction -> {
                    // Dispatches on action - 1: 2 is a background transform, 3 a background
                    // change.
                    when (record.action - 1) {
                        2 -> {
                            val endTransform = record.endTransform
                            if (endTransform != null) {
                                activity.getBinding().layerPreview.applyBackgroundTransform(endTransform)
                            }
                        }

                        3 -> {
                            // Value 4 assumes the record's item is a BackgroundLayerItem; any
                            // other type throws a ClassCastException. The redone change is already
                            // back on the undo stack, so it is not recorded again.
                            activity.applyBackgroundItem(item as BackgroundLayerItem, false)
                        }
                    }
                }

                is LayerAction.TransformAction -> when (record.action) {
                    LayerAction.ActionState.ADD_LAYER -> {
                        activity.applyTransform(record)
                    }

                    LayerAction.ActionState.REMOVE_LAYER -> {
                        // Passes false as the second argument to removeLayer2.
                        activity.removeLayer2(item, false)
                    }

                    LayerAction.ActionState.TRANSFORM -> {
                        activity.restoreTransform(item, record.transform)
                    }

                    else -> {}
                }

                else -> {}
            }
            // The undo and redo controls are refreshed only when current returned a record.
            activity.updateUndoRedo()
        }
    }
}
