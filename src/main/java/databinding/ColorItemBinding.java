/*
 * Holds a colour swatch's root view, its shaped image and two selection background views, all
 * passed in by the caller; this class performs no lookups or inflation.
 */
package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public final class ColorItemBinding {
    public final View root;
    public final ShapeableImageView colorImage;
    public final View selectedBg1;
    public final View selectedBg2;

    public ColorItemBinding(View root, ShapeableImageView colorImage, View selectedBg1, View selectedBg2) {
        this.root = root;
        this.colorImage = colorImage;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return root;
    }
}
