package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

/* PENDING(removebg)
import obvetro.BitmapSubmitHandler;
import databinding.RemoveBackgroundBinding;
PENDING(removebg) */
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundSelectionController;
PENDING(editbg) */
/* PENDING(removebg)
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
PENDING(removebg) */

/**
 * kind 0 passes 3 to updateStars. kind 1 opens the color picker. Any other kind starts the crop.
 */
public final class CropClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CropClickListener(Object target, int kind) {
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
                ratingDialog.updateStars(3);
                break;
            }
            case 1: {
                /* PENDING(editbg)
                BackgroundSelectionController.onColorPickerClick((BackgroundSelectionController) target, view);
                break;
                PENDING(editbg) */ return;
            }
            default: {
                /* PENDING(removebg)
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                ig.k_2.f(fragment, "this$0");
                RemoveBackgroundBinding binding = fragment.binding;
                ig.k_2.c(binding);
                BitmapSubmitHandler handler = new BitmapSubmitHandler(fragment);
                binding.brushEditorView.requestBitmap(handler);
                Bundle bundle = new Bundle();
                // Passed right after the request, before BitmapSubmitHandler receives the bitmap.
                qa.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_CROP", bundle, false);
                break;
                PENDING(removebg) */ return;
            }
        }
    }
}
