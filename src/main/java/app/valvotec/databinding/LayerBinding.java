/*
 * View binding for the layer editor's layout: binding looks up every child by id once and keeps
 * them in final fields. A lookup that finds no view leaves its field null instead of failing, so a
 * renamed id shows up as a null field later.
 */
package app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.layer.menu.LayerMenuBackgroundView;
import ixvelio.app.valvotec.screen.layer.menu.LayerMenuImageView;
import ixvelio.app.valvotec.screen.layer.menu.LayerMenuMainView;
import ixvelio.app.valvotec.screen.layer.menu.main.BackgroundItemView;
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview;

/**
 * Binding of layer.xml, the layer editor's screen.
 */
public final class LayerBinding {
    public final ConstraintLayout root;
    public final FrameLayout layerContainer;
    public final TextView back;
    public final TextView save;
    public final TextView undo;
    public final TextView redo;
    public final LayerPreview layerPreview;
    /** The same view as layerPreview, under the name the editor's tasks use. */
    public final LayerPreview preview;
    public final LayerMenuMainView menuMain;
    public final LayerMenuImageView menuImage;
    public final LayerMenuBackgroundView menuBackground;
    public final BackgroundItemView backgroundItemView;

    private LayerBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById searches the whole subtree, so nested children are found too.
        this.layerContainer = root.findViewById(R.id.layer_container);
        this.back = root.findViewById(R.id.back);
        this.save = root.findViewById(R.id.save);
        this.undo = root.findViewById(R.id.undo);
        this.redo = root.findViewById(R.id.redo);
        this.layerPreview = root.findViewById(R.id.layer_preview);
        // preview and layerPreview are the same object, so a change through either name affects
        // one view.
        this.preview = this.layerPreview;
        this.menuMain = root.findViewById(R.id.menu_main);
        this.menuImage = root.findViewById(R.id.menu_image);
        this.menuBackground = root.findViewById(R.id.menu_background);
        this.backgroundItemView = root.findViewById(R.id.background_item_view);
    }

    public static LayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout params from XML are not
        // applied and the caller must add getRoot() to a container or window itself.
        return bind(inflater.inflate(R.layout.layer, null, false));
    }

    public static LayerBinding bind(View view) {
        // The cast requires the layout's root element to be a ConstraintLayout, or it throws a
        // ClassCastException.
        return new LayerBinding((ConstraintLayout) view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
