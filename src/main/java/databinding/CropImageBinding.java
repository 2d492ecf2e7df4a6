/*
 * Binds the crop screen layout: back button, crop view, done button and shapes list. inflate
 * creates the view unattached and adds it only when asked; bind looks up the four children without
 * null checks and passes them to the public constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import ixvelio.app.valvotec.R;

/** View binding of layout fragment_crop. */
public final class CropImageBinding {
    public final ConstraintLayout rootView;
    public final ImageButton back;
    public final CropImageView cropImageView;
    /** The same view under the name the Done listener reads. */
    public final CropImageView cropView;
    public final MaterialButton done;
    public final EpoxyRecyclerView rvShapes;

    public CropImageBinding(ConstraintLayout rootView, ImageButton back, CropImageView cropImageView, MaterialButton done, EpoxyRecyclerView rvShapes) {
        this.rootView = rootView;
        this.back = back;
        this.cropImageView = cropImageView;
        // Both fields always hold the same instance, so reading either reaches the same crop view.
        this.cropView = cropImageView;
        this.done = done;
        this.rvShapes = rvShapes;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropImageBinding bind(View root) {
        // A missing id leaves that field null; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new CropImageBinding((ConstraintLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.crop_image_view),
                root.findViewById(R.id.done), root.findViewById(R.id.rv_shapes));
    }
}
