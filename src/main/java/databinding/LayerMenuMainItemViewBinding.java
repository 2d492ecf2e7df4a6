/*
 * Groups the thumbnail and title of a layer row in the main menu. The constructor only stores the
 * views it is given and leaves finding them to the caller.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerThumbnailImageView;

/**
 * Binding of layer_menu_main_item_view inside ItemView.
 */
public final class LayerMenuMainItemViewBinding {
    public final View root;
    public final LayerThumbnailImageView icon;
    public final TextView title;

    public LayerMenuMainItemViewBinding(View root, LayerThumbnailImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
