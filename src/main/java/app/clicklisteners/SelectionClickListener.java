/*
 * For kind 0, sets the rating dialog to five stars, in which case target must be a
 * RatingDialogFragment or the cast fails.
 */
package app.clicklisteners;

import android.view.View;

/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundSelectionController;
PENDING(editbg) */

public final class SelectionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SelectionClickListener(Object target, int kind) {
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
                // Same effect as UndoClickListener kind 0, which also selects five stars.
                ratingDialog.updateStars(5);
                break;
            }
            default: {
                /* PENDING(editbg)
                BackgroundSelectionController.onPhotoPickerClick((BackgroundSelectionController) target, view);
                break;
                PENDING(editbg) */ return;
            }
        }
    }
}
