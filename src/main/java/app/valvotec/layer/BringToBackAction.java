package app.valvotec.layer;

import android.view.View;
import android.widget.PopupWindow;

import functions.Function1;
import ig.Intrinsics;
import ig.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import app.error.Unit;

/**
 * Popup click handler that moves an image layer to the bottom of the stack.
 */
public final class BringToBackAction extends Lambda implements Function1 {


    public BringToBackAction(LayerActivity activity, ImageLayerItem layerItem, PopupWindow popupWindow) {
        super(1);
        this.activity = activity;
        this.layer = layerItem;
        this.popupWindow = popupWindow;

    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f((View) obj, "it");

        LayerActivity activity = this.activity;
        activity.getLayerController().bringToBack(layer);
        // Layer ids are refreshed after the reorder so they follow the new stacking order.
        activity.refreshLayerIds();
        popupWindow.dismiss();

        return Unit.a;
    }
    public final LayerActivity activity;
    public final ImageLayerItem layer;
    public final PopupWindow popupWindow;
}
