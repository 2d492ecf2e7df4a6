/*
 * Handles three click kinds: kind 0 sets the rating dialog to two stars, kind 1 opens the settings
 * screen from the home activity, and every other kind resets the background-removal editor. The
 * reset empties the brush view's stroke and redo collections, redraws the view and reports both
 * empty collections to onBrushChange. It then asks the shared view model to reload the editing and
 * mask bitmaps from the paths in its current editor state, and finally logs an analytics event.
 */
package app.clicklisteners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.removebg.EditorState;
import app.removebg.RemoveBackgroundSharedViewModel;
import databinding.RemoveBackgroundBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.valvotec.screen.home.HomeActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class ResetClickListener implements View.OnClickListener {
    /**
     * Has to be a RatingDialogFragment for kind 0, a HomeActivity for kind 1, and the editor
     * fragment for any other kind.
     */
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
                // HomeActivity serves only as a Context here, both to build the explicit intent
                // and to start it.
                Context context = (HomeActivity) target;
                int initialValue = HomeActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            }
            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoveBackgroundBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Drop all brush strokes and redo history, then reload the original bitmaps.
                BrushImageView brushView = binding.brushEditorView.binding.brushImageView;
                // Both collections are cleared before invalidate so the redraw shows no strokes;
                // clearing redoStrokes as well means a later redo cannot bring back a stroke from
                // before the reset.
                brushView.strokes.clear();
                brushView.redoStrokes.clear();
                brushView.invalidate();
                // onBrushChange receives the emptied collections so its owner sees the cleared
                // state; it is skipped when null.
                kotlin.jvm.functions.Function2 onBrushChange = brushView.onBrushChange;
                if (onBrushChange != null) {
                    onBrushChange.invoke(brushView.strokes, brushView.redoStrokes);
                }
                RemoveBackgroundSharedViewModel viewModel = fragment.getRemoveBgViewModel();
                MutableStateFlow state = viewModel.editorState;
                // Both paths come from the same current state. If either is null, nothing is
                // reloaded, but the strokes stay cleared and the event is still logged.
                String editingBitmapPath = ((EditorState) state.getValue()).editingBitmapPath;
                String maskBitmapPath = ((EditorState) state.getValue()).maskBitmapPath;
                if (editingBitmapPath != null && maskBitmapPath != null) {
                    viewModel.updateEditingBitmaps(editingBitmapPath, maskBitmapPath, null, true);
                }
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_RESET", bundle);
                break;
            }
        }
    }
}
