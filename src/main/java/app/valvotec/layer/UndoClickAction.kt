/*
 * Replays a layer action on the screen when the redo control is tapped. The newest redo entry is
 * pushed back onto the undo stack, and the record returned by takeUndo is applied according to its
 * type and state. The undo/redo buttons are then refreshed. If takeUndo returns null, the screen
 * is left unchanged.
 */
package app.valvotec.layer

import android.view.View
import app.util2.takeUndo
import ixvelio.app.valvotec.screen.layer.LayerActivity

class RedoClickAction(private val activity: LayerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val undoHistory = activity.viewModel.undoHistory
        val redoStack = undoHistory.redoStack
        val undoStack = undoHistory.undoStack
        // Move the most recently reverted action back onto the undo stack
        if (redoStack.isNotEmpty()) {
            undoStack.add(redoStack.pop())
        }
        undoStack.peek()
        undoHistory.takeUndo()?.let { record ->
            val item = record.item
            when (record) {
                is LayerAction.ItemAction -> {
                    // The cases are keyed on action minus one: action 3 reapplies the stored end
                    // transform if there is one, and action 4 reapplies the background item with
                    // false as the second argument.
                    when (record.action - 1) {
                        2 -> {
                            val endTransform = record.endTransform
                            if (endTransform != null) {
                                activity.binding.preview.setTransformInfo(endTransform)
                            }
                        }

                        3 -> {
                            activity.applyBackgroundItem(item as BackgroundLayerItem, false)
                        }
                    }
                }

                is LayerAction.TransformAction -> when (record.action) {
                    LayerAction.ActionState.ADD_LAYER -> {
                        activity.applyTransform(record)
                    }

                    LayerAction.ActionState.REMOVE_LAYER -> {
                        activity.removeLayer2(item, false)
                    }

                    LayerAction.ActionState.TRANSFORM -> {
                        activity.restoreTransform(item, record.transform)
                    }

                    else -> {}
                }

                else -> {}
            }
            // Runs for any returned record, including the types and states that are ignored above.
            activity.updateUndoRedo()
        }
    }
}
