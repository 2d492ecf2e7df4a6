/*
 * Span callback for the picker header that passes the span count, position and item count to the
 * controller's static header rule and returns that value unchanged.
 */
package com.applovin.exoplayer2;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.screen.picker.ImagePickerController;

/**
 * The picker header's span size (the app's own lambda, under this name).
 */
public final class h0_2 implements EpoxyModel.SpanSizeOverrideCallback {
    public final int mode;

    public h0_2(int mode) {
        this.mode = mode;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return ImagePickerController.onHeaderSpanSize(totalSpanCount, position, itemCount);
    }
}
