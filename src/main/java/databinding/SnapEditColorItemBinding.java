/*
 * Holds the views of one color item, the swatch image and two selection backgrounds, as final
 * fields that the constructor sets once; getRoot returns the item's root view.
 */
package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public final class SnapEditColorItemBinding {
    public final View root;
    public final ShapeableImageView colorView;
    public final View selectedBg1;
    public final View selectedBg2;

    public SnapEditColorItemBinding(View root, ShapeableImageView colorView, View selectedBg1, View selectedBg2) {
        this.root = root;
        this.colorView = colorView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return root;
    }
}
