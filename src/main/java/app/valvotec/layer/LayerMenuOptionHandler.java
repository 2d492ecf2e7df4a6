/*
 * Two-argument callback that applies a chosen LayerOption to an image layer. It switches on the
 * option's ordinal: 0 duplicates, 1 removes through removeLayer2, 2 rotates the layer's view by 90
 * degrees, and 3 and 4 flip it horizontally or vertically through the preview. Any other ordinal
 * does nothing.
 */
package app.valvotec.layer;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import option.LayerOption;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview;
import kotlin.Unit;

public final class LayerMenuOptionHandler extends Lambda implements Function2 {


    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayerOption option = (LayerOption) obj;
        ImageLayerItem layer = (ImageLayerItem) obj2;
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(layer, "layer");
        LayerActivity activity = this.activity;
        // Dispatch depends on declaration order, so reordering the LayerOption constants changes
        // which action each option triggers.
        switch (option.ordinal()) {
            case 0:
                LayerActivity.duplicateLayer(activity, layer);
                break;
            case 1:
                activity.removeLayer2(layer, true);
                break;
            case 2: {
                LayerPreview layerPreview = activity.getBinding().layerPreview;
                View layoutView = layerPreview.findViewById(layer.viewId);
                // If the preview has no view with the layer's id, the rotation is skipped without
                // notice.
                if (layoutView != null) {
                    layoutView.setRotation(layoutView.getRotation() + 90F);
                    // Bounds are recomputed after the rotation so the selection frame follows it;
                    // rotation is not wrapped, so 270 becomes 360.
                    layerPreview.updateSelectionBounds(layoutView);
                }
                break;
            }
            case 3:
                activity.getBinding().layerPreview.flipLayerHorizontal(layer.viewId);
                break;
            case 4:
                activity.getBinding().layerPreview.flipLayerVertical(layer.viewId);
                break;
            default:
                break;
        }

        return Unit.INSTANCE;
    }


    public LayerMenuOptionHandler(LayerActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
