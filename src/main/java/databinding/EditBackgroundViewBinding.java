/*
 * Binds an edit background view's container frame, transparent backdrop image and snap layer
 * image, looking each up once in the constructor; there is no inflate, so callers pass a view
 * already built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView;

public final class EditBackgroundViewBinding {
    public final View root;
    public final FrameLayout bgContainer;
    public final ImageView transparentBackground;
    public final SnapLayerImageView imgOriginalContainer;

    private EditBackgroundViewBinding(View root) {
        this.root = root;
        this.bgContainer = root.findViewById(R.id.bgContainer);
        this.transparentBackground = root.findViewById(R.id.transparentBackground);
        this.imgOriginalContainer = root.findViewById(R.id.imgOriginalContainer);
    }

    public static EditBackgroundViewBinding bind(View root) {
        // Any id missing from the view leaves its field null; no check runs here.
        return new EditBackgroundViewBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
