/*
 * Two-argument callback that applies a LayerOption to the background layer. DELETE always goes to
 * applyBackgroundItem with the value 6. Flip and rotate reach the preview only when the
 * controller's current background item has a Uri. Every other case does nothing.
 */
package app.valvotec.layer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import option.LayerOption;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class LayerOptionHandler extends Lambda implements Function2 {



    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayerOption option = (LayerOption) obj;
        BackgroundLayerItem layer = (BackgroundLayerItem) obj2;
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(layer, "layer");
        LayerActivity activity = this.activity;
        // A null background item counts the same as a colour-only background.
        BackgroundLayerItem rootItem = activity.getLayerController().getBackgroundItem();
        // Flips and rotation only apply when the background is an image.
        boolean isRootBgLayer = (rootItem != null ? rootItem.uri : null) != null;
        // DELETE ignores isRootBgLayer, unlike the three transforms.
        if (option == LayerOption.DELETE) {
            LayerActivity.applyBackgroundItem(activity, layer, 6);
        } else if (option == LayerOption.FLIP_HORIZONTAL && isRootBgLayer) {
            activity.getBinding().layerPreview.flipHorizontal();
        } else if (option == LayerOption.FLIP_VERTICAL && isRootBgLayer) {
            activity.getBinding().layerPreview.flipVertical();
        } else if (option == LayerOption.ROTATE_90 && isRootBgLayer) {
            activity.getBinding().layerPreview.rotate90();
        }

        return Unit.INSTANCE;
    }


    public LayerOptionHandler(LayerActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
