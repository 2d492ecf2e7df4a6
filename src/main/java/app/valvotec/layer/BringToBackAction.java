/*
 * Click callback for the popup's bring-to-back row. It asks the activity's layer controller to
 * move the captured image layer to the back, has the activity refresh its layer ids, and then
 * closes the popup.
 */
package app.valvotec.layer;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class BringToBackAction extends Lambda implements Function1 {


    public BringToBackAction(LayerActivity activity, ImageLayerItem layerItem, PopupWindow popupWindow) {
        super(1);
        this.activity = activity;
        this.layer = layerItem;
        this.popupWindow = popupWindow;

    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        LayerActivity activity = this.activity;
        activity.getLayerController().bringToBack(layer);
        // Runs after the reorder, so the refresh sees the new stacking order.
        activity.refreshLayerIds();
        popupWindow.dismiss();

        return Unit.INSTANCE;
    }
    public final LayerActivity activity;
    public final ImageLayerItem layer;
    public final PopupWindow popupWindow;
}
