/*
 * Opens the context popup for a layer-list row, but only ImageLayerItem entries get one; other
 * items show nothing. It inflates the popup layout and requires its five text rows. It wires
 * duplicate, delete, bring-to-front and bring-to-back to action objects that share one
 * PopupWindow, so each can dismiss it. It then shows the popup below the anchor with a horizontal
 * offset clamped to the preview.
 */
package app.valvotec.layer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import binding.LayerPreviewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview;
import util.AppConstants;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class LayerPopupAction extends Lambda implements Function2 {


    @Override
    public final Object invoke(Object obj, Object obj2) {
        View anchor = (View) obj;
        LayerItem layerItem = (LayerItem) obj2;
        Intrinsics.checkNotNullParameter(anchor, "view");
        Intrinsics.checkNotNullParameter(layerItem, "layerItem");

        // BackgroundLayerItem is not an ImageLayerItem, so a background row becomes null here and
        // gets no popup.
        final ImageLayerItem layer = layerItem instanceof ImageLayerItem ? (ImageLayerItem) layerItem : null;
        if (layer != null) {
            LayerActivity activity = this.activity;
            View contentView = activity.getLayoutInflater().inflate(R.layout.layer_popup_menu, null, false);
            int id = R.id.tv_bring_back;
            TextView tvBringBack = (TextView) ViewBindings.findChildViewById(contentView, id);
            // Each required row is looked up by id, and a missing one fails at once with its
            // resource name, so a layout change shows up here rather than as a null click target
            // later.
            if (tvBringBack == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
            }

            id = R.id.tv_bring_front;
            TextView tvBringFront = (TextView) ViewBindings.findChildViewById(contentView, id);
            if (tvBringFront == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
            }

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(contentView, id);
            if (tvDelete == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
            }

            id = R.id.tv_duplicate;
            TextView tvDuplicate = (TextView) ViewBindings.findChildViewById(contentView, id);
            if (tvDuplicate == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
            }

            id = R.id.tv_lock;
            TextView tvLock = (TextView) ViewBindings.findChildViewById(contentView, id);
            if (tvLock == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
            }

            LinearLayout layout = (LinearLayout) contentView;
            int width = AppConstants.dpToPx(200.0F);
            // The width is 200 dp in pixels; -2 is WRAP_CONTENT for the height.
            PopupWindow popupWindow = new PopupWindow(layout, width, -2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Every action receives the same popupWindow, so whichever row is tapped can close it.
            androidx.navigation.z_2.f(tvDuplicate, new DuplicateLayerAction(activity, layer, popupWindow));
            androidx.navigation.z_2.f(tvDelete, new DeleteLayerAction(activity, layer, popupWindow));
            androidx.navigation.z_2.f(tvBringFront, new BringToFrontAction(activity, layer, popupWindow));
            androidx.navigation.z_2.f(tvBringBack, new BringToBackAction(activity, layer, popupWindow));
            LayerPreview preview = activity.getBinding().layerPreview;
            LayerPreviewBinding previewBinding = preview.binding;
            float previewX = previewBinding.previewFrame.getX();
            float filterX = previewBinding.previewContent.getX() + previewX;
            // Keep the popup to the left of the anchor but inside the preview.
            int offset = (int) ((float) preview.getWidth() - (float) width - filterX);
            int minOffset = -((int) filterX);
            // The cap of minus half the popup width is applied first; the floor minOffset is
            // applied after it and wins when the two conflict.
            int maxOffset = -width / 2;
            if (offset > maxOffset) {
                offset = maxOffset;
            }

            // The final x offset is max(minOffset, min(offset, maxOffset)); the 20 px y offset
            // places the popup a little below the anchor.
            popupWindow.showAsDropDown(anchor, offset >= minOffset ? offset : minOffset, 20);
        }

        return Unit.INSTANCE;
    }


    public LayerPopupAction(LayerActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
