/*
 * Rounded thumbnail for layer rows. The constructor sets a transparent-circle background, clips
 * the image to 8dp corners converted to pixels by AppConstants.dpToPx, and draws a gray stroke
 * drawable on top as the foreground.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

import util.AppConstants;

public final class LayerThumbnailImageView extends ShapeableImageView {
    public LayerThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setBackgroundResource(R.drawable.ic_transparent_circle);
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        // The 8dp value is converted once at construction, so the corner radius follows the screen
        // density.
        builder.setAllCornerSizes(AppConstants.dpToPx((float) 8.0D));
        setShapeAppearanceModel(builder.build());
        setForeground(ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp));
    }
}
