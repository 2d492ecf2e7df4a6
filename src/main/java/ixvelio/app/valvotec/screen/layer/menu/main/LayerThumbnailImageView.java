package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

import ig.k_2;

import ixvelio.app.valvotec.R;

import util.AppConstants;

/**
 * Layer thumbnail. It has a transparent circle background and a shape model built from 8 dp
 * converted to pixels. A gray 8 dp stroke drawable is set as the foreground, so it is drawn over
 * the image.
 */
public final class LayerThumbnailImageView extends ShapeableImageView {
    public LayerThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        k_2.f(context, "context");
        setBackgroundResource(R.drawable.ic_transparent_circle);
        v9.k_2.a_2 builder = new v9.k_2.a_2();
        builder.c(AppConstants.dpToPx((float) 8.0D));
        setShapeAppearanceModel(new v9.k_2(builder));
        Object ignored = e0.a_2.a;
        setForeground(e0.a_2.c_2.b(context, R.drawable.bg_stroke_gray_corner_8dp));
    }
}
