/*
 * Click callback for the popup's duplicate row. It calls the static LayerActivity.duplicateLayer
 * with the activity and the captured image layer, then closes the popup. LayerMenuOptionHandler
 * reaches the same duplicateLayer call from its menu.
 */
package app.valvotec.layer;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class DuplicateLayerAction extends Lambda implements Function1 {



    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
            LayerActivity.duplicateLayer(this.activity, this.layer);
            // The popup closes only after duplicateLayer returns; if that call throws, the popup
            // stays open.
            this.popupWindow.dismiss();

        return Unit.INSTANCE;
    }

    public final LayerActivity activity;
    public final ImageLayerItem layer;
    public final PopupWindow popupWindow;

    public DuplicateLayerAction(LayerActivity activity, ImageLayerItem layerItem, PopupWindow popupWindow) {
        super(1);
        this.activity = activity;
        this.layer = layerItem;
        this.popupWindow = popupWindow;
    }


}
