/*
 * Finds the controls of the layer options menu. These are a done button, a scrolling body, and
 * sections for duplicate and delete, color, and transform with rotate and flip actions. inflate
 * creates the layout and attaches it to the given parent, then the private constructor resolves
 * every control by id from the view that inflate returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Binding of layer_menu_options_view (the image and background menus).
 */
public final class LayerMenuOptionsViewBinding {
    public final View root;
    public final TextView done;
    public final ScrollView scrollView;
    public final LinearLayout defaultSection;
    public final TextView duplicate;
    public final TextView delete;
    public final LinearLayout colorSection;
    public final LinearLayout transformSection;
    public final TextView transformButton;
    public final LinearLayout transformContainer;
    public final TextView rotate90;
    public final TextView flipHorizontal;
    public final TextView flipVertical;

    private LayerMenuOptionsViewBinding(View root) {
        this.root = root;
        this.done = root.findViewById(R.id.menu_done);
        this.scrollView = root.findViewById(R.id.menu_scroll_view);
        this.defaultSection = root.findViewById(R.id.menu_default_section);
        this.duplicate = root.findViewById(R.id.menu_duplicate);
        this.delete = root.findViewById(R.id.menu_option_delete);
        this.colorSection = root.findViewById(R.id.menu_color_section);
        this.transformSection = root.findViewById(R.id.menu_transform_section);
        this.transformButton = root.findViewById(R.id.menu_transform_button);
        this.transformContainer = root.findViewById(R.id.menu_transform_container);
        this.rotate90 = root.findViewById(R.id.menu_rotate_90);
        this.flipHorizontal = root.findViewById(R.id.menu_flip_horizontal);
        this.flipVertical = root.findViewById(R.id.menu_flip_vertical);
    }

    /**
     * With attachToRoot true, LayoutInflater.inflate returns parent, not the new layout's top
     * view. So root and getRoot are the parent, and every findViewById in the constructor searches
     * the parent's whole subtree, including views that did not come from this layout.
     */
    public static LayerMenuOptionsViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new LayerMenuOptionsViewBinding(inflater.inflate(R.layout.layer_menu_options_view, parent, true));
    }

    public View getRoot() {
        return root;
    }
}
