/*
 * Holds the insert button and the layer list of the layer main menu. The views are handed to the
 * constructor already found, and getRoot returns the root view passed with them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerMainMenuEpoxyRecyclerView;

/**
 * Binding of layer_menu_main inside LayerMenuMainView.
 */
public final class LayerMenuMainViewBinding {
    public final View root;
    public final TextView btnInsert;
    public final LayerMainMenuEpoxyRecyclerView rcvLayer;

    public LayerMenuMainViewBinding(View root, TextView btnInsert, LayerMainMenuEpoxyRecyclerView rcvLayer) {
        this.root = root;
        this.btnInsert = btnInsert;
        this.rcvLayer = rcvLayer;
    }

    public View getRoot() {
        return root;
    }
}
