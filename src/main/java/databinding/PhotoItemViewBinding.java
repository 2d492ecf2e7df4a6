/*
 * Holds the views of one photo cell: the picture and two selection backgrounds.
 */
package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor only stores views found elsewhere; getRoot returns the cell's root as given.
 */
public final class PhotoItemViewBinding {
    public final View root;
    public final ShapeableImageView imageView;
    public final View selectedBg1;
    public final View selectedBg2;

    public PhotoItemViewBinding(View root, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.root = root;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    public View getRoot() {
        return root;
    }
}
