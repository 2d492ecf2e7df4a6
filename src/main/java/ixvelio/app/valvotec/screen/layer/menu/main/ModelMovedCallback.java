package ixvelio.app.valvotec.screen.layer.menu.main;

import android.view.View;

import androidx.fragment.app.v_2;

import app.valvotec.layer.ImageLayerItem;

import ixvelio.app.valvotec.screen.layer.menu.LayerMenuDraggingCallback;

/**
 * Runs when a dragged row lands at a new position. The controller is updated first, so the
 * caller's callback sees the new order. A null model passes a null item to the controller.
 */
public final class ModelMovedCallback extends v_2 {
    public final LayerItemEpoxyController controller;
    public final hg.a_2<vf.l_2> callback;

    public ModelMovedCallback(LayerItemEpoxyController controller, LayerMenuDraggingCallback callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void s(int fromPosition, int toPosition, View itemView, com.airbnb.epoxy.v_2 epoxyModel) {
        ItemViewModel itemViewModel = (ItemViewModel) epoxyModel;
        ImageLayerItem item = itemViewModel != null ? itemViewModel.item : null;
        this.controller.onModelMoved(fromPosition, toPosition, item);
        this.callback.invoke();
    }
}
