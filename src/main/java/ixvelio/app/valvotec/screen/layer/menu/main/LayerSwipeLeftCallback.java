/*
 * Receives completed swipes on layer rows and passes the swiped row's ImageLayerItem to a
 * one-argument callback, ignoring the direction.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyTouchHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.valvotec.layer.ImageLayerItem;
import app.valvotec.layer.LayerItem;

import ixvelio.app.valvotec.screen.layer.menu.LayerMenuSwipeLeftListener;

public final class LayerSwipeLeftCallback extends EpoxyTouchHelper.SwipeCallbacks {
    public final Function1<LayerItem, Unit> callback;

    public LayerSwipeLeftCallback(LayerMenuSwipeLeftListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onSwipeCompleted(EpoxyModel epoxyModel, View itemView, int position, int direction) {
        // LayerMenuMainView limits swiping to ItemViewModel, so this cast holds; a null model or a
        // model without an item is dropped silently.
        ItemViewModel itemViewModel = (ItemViewModel) epoxyModel;
        if (itemViewModel != null) {
            ImageLayerItem item = itemViewModel.item;
            if (item != null) {
                this.callback.invoke(item);
            }
        }
    }
}
