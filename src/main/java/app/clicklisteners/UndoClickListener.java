/*
 * Dispatches clicks by kind: 0 sets the rating dialog to five stars, 1 runs a supplied action
 * behind a short click lock, 2 shows the layer screen's main menu, and kinds above 3 undo in the
 * background-removal editor. Undo works on two levels. While the brush view holds strokes, the
 * newest stroke moves to the redo collection. Once none remain, the editor view model's cache pops
 * the previous saved state and pushes the current one for redo, and the fragment restores the
 * popped state. An analytics event is logged in both cases.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import obvetro.RemoveBackgroundViewModel;
import obvetro.UndoRedoState;
import databinding.RemoveBackgroundBinding;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundSelectionController;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class UndoClickListener implements View.OnClickListener {
    /**
     * For kind 1 this is the action function itself; for the other kinds it is the screen the
     * branch casts it to.
     */
    public final Object target;
    public final int kind;

    public UndoClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                int initialRating = RatingDialogFragment.INITIAL_RATING;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                ratingDialog.updateStars(5);
                break;
            }
            case 1: {
                // The function is invoked with the clicked view as its argument.
                kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // Block repeated clicks while the action runs.
                view.setClickable(false);
                action.invoke(view);
                // Clickability returns 300 ms later through the view's message queue, so a second
                // tap 100 ms after the first is ignored. If action throws, this line is not
                // reached and the view stays unclickable.
                view.postDelayed(() -> view.setClickable(true), 300L);
                break;
            }
            case 2: {
                LayerActivity activity = (LayerActivity) target;
                int defaultIndex = LayerActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showMainMenu();
                break;
            }
            case 3: {
                /* PENDING(editbg)
                BackgroundSelectionController.onPhotoAddClick((BackgroundSelectionController) target, view);
                break;
                PENDING(editbg) */ return;
            }
            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoveBackgroundBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Undo the last brush stroke first; without strokes, step back in the editor history.
                if (!binding.brushEditorView.binding.brushImageView.strokes.isEmpty()) {
                    RemoveBackgroundBinding brushBinding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(brushBinding);
                    BrushImageView brushView = brushBinding.brushEditorView.binding.brushImageView;
                    if (!brushView.strokes.isEmpty()) {
                        // The stroke removed by pop is the one appended to redoStrokes, so a redo
                        // can take that same stroke back.
                        brushView.redoStrokes.add(brushView.strokes.pop());
                        brushView.invalidate();
                        kotlin.jvm.functions.Function2 onBrushChange = brushView.onBrushChange;
                        if (onBrushChange != null) {
                            onBrushChange.invoke(brushView.strokes, brushView.redoStrokes);
                        }
                    }
                } else {
                    RemoveBackgroundViewModel viewModel = fragment.getEditorViewModel();
                    // The current state is captured before anything is popped, so it can go onto
                    // the redo stack in exchange for the restored one.
                    UndoRedoState.Params params = viewModel.buildUiState(true);
                    UndoRedoState undoRedoState = viewModel.cache;
                    // getClass() throws NullPointerException here if cache is null, before either
                    // stack is touched.
                    undoRedoState.getClass();
                    Stack<UndoRedoState.Params> undoStack = undoRedoState.undoBrushActionStack;
                    UndoRedoState.Params previous;
                    // java.util.Stack pops the last pushed entry. For example, undo stack [s1, s2]
                    // with current state c gives previous s2, redo gains c and undo keeps [s1].
                    // With an empty stack, nothing is pushed for redo and nothing is restored.
                    if (!undoStack.isEmpty()) {
                        previous = undoStack.pop();
                        undoRedoState.redoBrushActionStack.add(params);
                    } else {
                        previous = null;
                    }
                    if (previous != null) {
                        fragment.applyRestoredState(previous);
                    }
                }
                // Logged on every editor undo click, including clicks where neither level had
                // anything to undo.
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_UNDO", bundle);
                break;
            }
        }
    }
}
