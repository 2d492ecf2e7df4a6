/*
 * Routes a view click to one of several screens, chosen by the integer kind given at construction,
 * with target cast to the type that kind expects. Kind 0 sets the rating dialog to three stars.
 * Any kind other than 0 and 1 asks the background-removal editor's brush view for its bitmap,
 * hands the result to a BitmapSubmitHandler built around the fragment, and logs an analytics
 * event.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import obvetro.BitmapSubmitHandler;
import databinding.RemoveBackgroundBinding;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundSelectionController;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class CropClickListener implements View.OnClickListener {
    /**
     * The receiver of the click; its runtime type must match what kind selects, or the cast in
     * onClick throws ClassCastException.
     */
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
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoveBackgroundBinding binding = fragment.binding;
                // Throws NullPointerException if the fragment's binding is null, so no bitmap
                // request is made on a missing view.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                BitmapSubmitHandler handler = new BitmapSubmitHandler(fragment);
                binding.brushEditorView.requestBitmap(handler);
                Bundle bundle = new Bundle();
                // The event goes out with an empty parameter bundle once requestBitmap has
                // returned, without any check on what the handler receives.
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_CROP", bundle);
                break;
            }
        }
    }
}
