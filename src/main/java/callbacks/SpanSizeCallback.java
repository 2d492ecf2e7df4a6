/*
 * Epoxy span callback that passes the grid's span count, position and item count to the picker
 * controller's static empty-tile rule and returns its answer unchanged.
 */
package callbacks;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.screen.picker.ImagePickerController;

/**
 * The picker's empty tile span size.
 */
public final class SpanSizeCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public final int mode;

    public SpanSizeCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return ImagePickerController.onEmptySpanSize(totalSpanCount, position, itemCount);
    }
}
