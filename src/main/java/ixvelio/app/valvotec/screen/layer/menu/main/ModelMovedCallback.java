/*
 * Bridges Epoxy drag moves to the layer controller. Each move passes its from and to positions and
 * the moved ImageLayerItem to the controller, then runs the caller's callback.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyTouchHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.valvotec.layer.ImageLayerItem;

import ixvelio.app.valvotec.screen.layer.menu.LayerMenuDraggingCallback;

public final class ModelMovedCallback extends EpoxyTouchHelper.DragCallbacks {
    public final LayerItemEpoxyController controller;
    public final Function0<Unit> callback;

    public ModelMovedCallback(LayerItemEpoxyController controller, LayerMenuDraggingCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onModelMoved(int fromPosition, int toPosition, EpoxyModel epoxyModel, View itemView) {
        ItemViewModel itemViewModel = (ItemViewModel) epoxyModel;
        ImageLayerItem item = itemViewModel != null ? itemViewModel.item : null;
        // The controller is updated first, so the callback runs against the new order; item is
        // null when Epoxy passes no model.
        this.controller.onModelMoved(fromPosition, toPosition, item);
        this.callback.invoke();
    }
}
