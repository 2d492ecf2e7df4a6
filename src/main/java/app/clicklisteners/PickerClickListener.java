/*
 * Handles clicks for the rating dialog and the image picker, choosing the branch from kind and
 * casting target to match. Kind 0 logs a close event for the rating dialog and runs its
 * exitListener, without dismissing the dialog itself. Kind 1 switches the picker's album list
 * between shown and hidden, based on its current visibility.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import databinding.ImagePickerBinding;
/* PENDING(editbg)
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.customview.EditBackgroundView;
PENDING(editbg) */

public final class PickerClickListener implements View.OnClickListener {
    /**
     * Its type has to match the kind: a RatingDialogFragment for 0 and an ImagePickerActivity for
     * 1, or the cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public PickerClickListener(Object target, int kind) {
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
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                // exitListener may be null; in that case the click only logs the event.
                kotlin.jvm.functions.Function0<kotlin.Unit> exitListener = ratingDialog.exitListener;
                if (exitListener != null) {
                    exitListener.invoke();
                }
                break;
            }
            case 1: {
                ImagePickerActivity activity = (ImagePickerActivity) target;
                int requestCode = ImagePickerActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ImagePickerBinding binding = activity.binding;
                // Throws NullPointerException when the activity's binding is null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                View layoutAlbum = binding.layoutAlbum;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutAlbum, "binding.layoutAlbum");
                // VISIBLE becomes hidden, and any other state (INVISIBLE or GONE) becomes visible;
                // for example, a GONE album layout leads to setAlbumVisible(true).
                activity.setAlbumVisible(!(layoutAlbum.getVisibility() == View.VISIBLE));
                break;
            }
            default: {
                /* PENDING(editbg)
                EditBackgroundView backgroundView = (EditBackgroundView) target;
                int initialState = EditBackgroundView.INITIAL_STATE;
                ig.k_2.f(backgroundView, "this$0");
                SnapLayerImageView layerImageView = backgroundView.binding.layerImageView;
                // getClass() makes a null layerImageView fail here, before the container is
                // touched.
                layerImageView.getClass();
                layerImageView.imageContainer.setVisibility(View.GONE);
                break;
                PENDING(editbg) */ return;
            }
        }
    }
}
