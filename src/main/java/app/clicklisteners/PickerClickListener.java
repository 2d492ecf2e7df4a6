package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import databinding.ImagePickerBinding;
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.customview.EditBackgroundView;

/**
 * kind 0 closes the rating dialog through its listener. kind 1 toggles the album list. Any other
 * kind hides the layer image container.
 */
public final class PickerClickListener implements View.OnClickListener {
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
                ig.k_2.f(ratingDialog, "this$0");
                Bundle bundle = new Bundle();
                qa.a_2.a().a.b(null, "POPUP_RATE_APP_CLICK_CLOSE", bundle, false);
                // closeListener is optional. When it is null, the click only passes the event and
                // the dialog stays open.
                hg.a_2<vf.l_2> exitListener = ratingDialog.closeListener;
                if (exitListener != null) {
                    exitListener.invoke();
                }
                break;
            }
            case 1: {
                ImagePickerActivity activity = (ImagePickerActivity) target;
                int requestCode = ImagePickerActivity.REQUEST_CODE;
                ig.k_2.f(activity, "this$0");
                ImagePickerBinding binding = activity.binding;
                ig.k_2.c(binding);
                View layoutAlbum = binding.layoutAlbum;
                ig.k_2.e(layoutAlbum, "binding.layoutAlbum");
                // Only VISIBLE counts as shown. GONE and INVISIBLE both lead to showing the album.
                activity.setAlbumVisible(!(layoutAlbum.getVisibility() == View.VISIBLE));
                break;
            }
            default: {
                EditBackgroundView backgroundView = (EditBackgroundView) target;
                int initialState = EditBackgroundView.INITIAL_STATE;
                ig.k_2.f(backgroundView, "this$0");
                SnapLayerImageView layerImageView = backgroundView.binding.layerImageView;
                // getClass() makes a null layerImageView fail here, before the container is
                // touched.
                layerImageView.getClass();
                layerImageView.imageContainer.setVisibility(View.GONE);
                break;
            }
        }
    }
}
