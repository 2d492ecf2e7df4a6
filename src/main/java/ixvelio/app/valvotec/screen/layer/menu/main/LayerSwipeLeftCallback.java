package ixvelio.app.valvotec.screen.layer.menu.main;

import android.view.View;

import androidx.fragment.app.v_2;

import app.valvotec.layer.ImageLayerItem;
import app.valvotec.layer.LayerItem;

import ixvelio.app.valvotec.screen.layer.menu.LayerMenuSwipeLeftListener;

/**
 * Forwards the swiped row's layer. If the model is null or has no item, the swipe is dropped and
 * the callback does not run.
 */
public final class LayerSwipeLeftCallback extends v_2 {
    public final hg.l_2<LayerItem, vf.l_2> callback;

    public LayerSwipeLeftCallback(LayerMenuSwipeLeftListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void t(int position, int fromPosition, View itemView, com.airbnb.epoxy.v_2 epoxyModel) {
        ItemViewModel itemViewModel = (ItemViewModel) epoxyModel;
        if (itemViewModel != null) {
            ImageLayerItem item = itemViewModel.item;
            if (item != null) {
                this.callback.invoke(item);
            }
        }
    }
}
