/*
 * Holds the views of the image picker screen, found by id in one pass when bind wraps an inflated
 * root. inflate creates the layout with no parent and hands it to bind, so layout_ attributes on
 * the root are not applied until a caller attaches it. The album and gallery lists, the album
 * overlay and the title are exposed as final public fields for the screen code to drive.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;

/**
 * View binding for layout/image_picker.
 */
public final class ImagePickerBinding {
    public final ConstraintLayout root;
    public final FrameLayout adView;
    public final ImageButton ibBack;
    public final ImageView ivToggle;
    public final FrameLayout layoutAlbum;
    public final LinearLayout layoutSelectedAlbum;
    public final EpoxyRecyclerView rvAlbum;
    public final EpoxyRecyclerView rvGallery;
    public final TextView tvTitle;

    private ImagePickerBinding(ConstraintLayout root) {
        this.root = root;
        adView = root.findViewById(R.id.adView);
        ibBack = root.findViewById(R.id.ibBack);
        ivToggle = root.findViewById(R.id.ivToggle);
        layoutAlbum = root.findViewById(R.id.layoutAlbum);
        layoutSelectedAlbum = root.findViewById(R.id.layoutSelectedAlbum);
        rvAlbum = root.findViewById(R.id.rvAlbum);
        rvGallery = root.findViewById(R.id.rvGallery);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.image_picker, null, false));
    }

    public static ImagePickerBinding bind(View view) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ImagePickerBinding((ConstraintLayout) view);
    }
}
