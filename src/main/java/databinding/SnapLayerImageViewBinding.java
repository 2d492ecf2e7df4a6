/*
 * Holds the views of one layer image: the image inside its container, the boundary container and
 * the resize and rotate icons. The constructor sets each of them once as a final field. getRoot
 * returns the layer's outer view, which callers add to or remove from their parent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class SnapLayerImageViewBinding {
    public final View root;
    public final FrameLayout boundaryContainer;
    public final ImageView icResize;
    public final ImageView icRotate;
    public final ImageView image;
    public final FrameLayout imageContainer;

    public SnapLayerImageViewBinding(View root, FrameLayout boundaryContainer, ImageView icResize, ImageView icRotate,
            ImageView image, FrameLayout imageContainer) {
        this.root = root;
        this.boundaryContainer = boundaryContainer;
        this.icResize = icResize;
        this.icRotate = icRotate;
        this.image = image;
        this.imageContainer = imageContainer;
    }

    public View getRoot() {
        return root;
    }
}
