/*
 * Static helper that fills a layer thumbnail from a background item, preferring its colour string
 * over its image uri.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import app.valvotec.layer.BackgroundLayerItem;

/**
 * The layer list's background thumbnail: the colour, else the photo.
 */
public final class ss0 {
    private ss0() {
    }

    public static void k(ImageView icon, BackgroundLayerItem item) {
        if (item.color != null) {
            // Color.parseColor throws IllegalArgumentException on an unrecognised string, so a
            // non-null color must be like #RRGGBB.
            icon.setImageDrawable(new ColorDrawable(Color.parseColor(item.color)));
        } else {
            icon.setImageURI(item.uri);
        }
    }
}
