package app.clicklisteners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/* PENDING(removebg)
import app.removebg.EditorState;
import app.removebg.RemoveBackgroundSharedViewModel;
import databinding.RemoveBackgroundBinding;
import kotlinx.coroutines.flow.l0_2;
PENDING(removebg) */
import ixvelio.app.valvotec.screen.home.HomeActivity;
/* PENDING(removebg)
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
PENDING(removebg) */
import ixvelio.app.valvotec.screen.setting.SettingActivity;

/**
 * kind 0 passes 2 to updateStars. kind 1 opens settings. Any other kind resets the editor.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ResetClickListener(Object target, int kind) {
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
                ratingDialog.updateStars(2);
                break;
            }
            case 1: {
                Context context = (HomeActivity) target;
                int initialValue = HomeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // HomeActivity serves as the Context for an explicit intent.
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            }
            default: {
                /* PENDING(removebg)
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                ig.k_2.f(fragment, "this$0");
                RemoveBackgroundBinding binding = fragment.binding;
                ig.k_2.c(binding);
                // Drop all brush strokes and redo history, then reload the original bitmaps.
                BrushImageView brushView = binding.brushEditorView.binding.brushImageView;
                brushView.strokes.clear();
                brushView.redoStrokes.clear();
                // Both stacks are emptied before the redraw, so the view repaints with no strokes.
                brushView.invalidate();
                hg.p_2 onBrushChange = brushView.onBrushChange;
                if (onBrushChange != null) {
                    // The callback receives the view's own stroke collections, now empty, not
                    // copies.
                    onBrushChange.n(brushView.strokes, brushView.redoStrokes);
                }
                RemoveBackgroundSharedViewModel viewModel = fragment.getRemoveBgViewModel();
                l0_2 state = viewModel.editorState;
                // Both paths come from the current editor state. If either is null, the bitmaps
                // are not reloaded, yet strokes stay cleared and the event is still passed.
                String editingBitmapPath = ((EditorState) state.getValue()).editingBitmapPath;
                String maskBitmapPath = ((EditorState) state.getValue()).maskBitmapPath;
                if (editingBitmapPath != null && maskBitmapPath != null) {
                    viewModel.updateEditingBitmaps(editingBitmapPath, maskBitmapPath, null, true);
                }
                Bundle bundle = new Bundle();
                qa.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_RESET", bundle, false);
                break;
                PENDING(removebg) */ return;
            }
        }
    }
}
