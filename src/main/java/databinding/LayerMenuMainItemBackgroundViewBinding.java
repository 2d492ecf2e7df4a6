/*
 * Groups the views of one background row in the layer main menu: its thumbnail, its title and a
 * replace icon. Nothing is looked up here; whoever inflates the row passes in views that are
 * already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerThumbnailImageView;

/**
 * Binding of layer_menu_main_item_background_view inside BackgroundItemView.
 */
public final class LayerMenuMainItemBackgroundViewBinding {
    public final View root;
    public final ImageView icReplace;
    public final LayerThumbnailImageView icon;
    public final TextView title;

    public LayerMenuMainItemBackgroundViewBinding(View root, ImageView icReplace, LayerThumbnailImageView icon, TextView title) {
        this.root = root;
        this.icReplace = icReplace;
        this.icon = icon;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
