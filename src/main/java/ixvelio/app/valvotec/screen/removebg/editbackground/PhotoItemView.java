/*
 * Builds a rounded card for one photo background choice. It inflates its layout into itself and
 * gathers an image view and two selection views into a PhotoItemViewBinding. The card holds
 * thumbnail and photo URLs, its PhotoType, a selection flag and a click listener.
 * PhotoItemViewModel fills these in, then during binding it loads the thumbnail into the image
 * view, shows or hides both selection views from the flag and installs the listener. The URL and
 * type getters need their setters to have run first.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.PhotoItemViewBinding;
import ig.Intrinsics;
import ne.ViewBindings;
import ixvelio.app.valvotec.R;

public final class PhotoItemView extends CardView {
    public final PhotoItemViewBinding binding;
    public String thumbnailUrl;
    public String photoUrl;
    public BackgroundType.PhotoType photoType;
    public OnClickListener clickListener;
    public boolean itemSelected;

    public PhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this);
        // id tracks the child being looked up, so a failed lookup names that child in the
        // exception.
        int id = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.f(R.id.image_view, this);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.f(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.f(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    // Assigned only once all three children are non-null.
                    binding = new PhotoItemViewBinding(this, imageView, selectedBg1, selectedBg2);
                    // Uses the banner elevation and a 6dp radius. ColorItemView uses the default
                    // card elevation and a margin-sized radius instead.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final String getThumbnailUrl() {
        // Never returns null; before setThumbnailUrl has run it ends in the throw below.
        // PhotoItemViewModel's b calls this getter, so the URL must already be stored on the view.
        String linkImageUrl = this.thumbnailUrl;
        if (linkImageUrl != null)
            return linkImageUrl;
        Intrinsics.l("thumbnailUrl");
        throw null;
    }

    public final void setThumbnailUrl(String str) {
        Intrinsics.f(str, "<set-?>");
        this.thumbnailUrl = str;
    }

    public final String getPhotoUrl() {
        // Same rule as getThumbnailUrl: without a prior setPhotoUrl call this getter throws.
        String photoUrl = this.photoUrl;
        if (photoUrl != null)
            return photoUrl;
        Intrinsics.l("photoUrl");
        throw null;
    }

    public final void setPhotoUrl(String str) {
        Intrinsics.f(str, "<set-?>");
        this.photoUrl = str;
    }

    public final BackgroundType.PhotoType getPhotoType() {
        // Throws instead of returning null when setPhotoType has not run.
        BackgroundType.PhotoType photoType = this.photoType;
        if (photoType != null) {
            return photoType;
        }
        Intrinsics.l("photoType");
        throw null;
    }

    public final void setPhotoType(BackgroundType.PhotoType photoType) {
        Intrinsics.f(photoType, "<set-?>");
        this.photoType = photoType;
    }

    /**
     * PhotoItemViewModel's b reads this field directly to set both selection views' visibility.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Only stored here. PhotoItemViewModel's b passes it to setOnClickListener.
     */
    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
