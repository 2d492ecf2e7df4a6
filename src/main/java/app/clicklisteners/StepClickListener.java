/*
 * Sets the rating dialog to four stars on every click, the one star value not set by the
 * kind-based listeners (1, 2, 3 and 5).
 */
package app.clicklisteners;

import android.view.View;

public final class StepClickListener implements View.OnClickListener {
    public final RatingDialogFragment fragment;

    public StepClickListener(RatingDialogFragment ratingDialogFragment) {
        fragment = ratingDialogFragment;
    }

    @Override
    public void onClick(View view) {
        int initialRating = RatingDialogFragment.INITIAL_RATING;
        RatingDialogFragment ratingDialog = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        ratingDialog.updateStars(4);
    }
}
