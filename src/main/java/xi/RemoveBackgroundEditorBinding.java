/*
 * Holds typed references to the views of the remove background editor layout. inflate never lets
 * the inflater attach the root; it adds the root to parent itself when asked, so parent must be
 * non-null in that case. bind casts the root to FrameLayout and looks up the four children by id;
 * a missing id leaves that field null here rather than failing.
 */
package xi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;

/** View binding of layout remove_background_editor_view. */
public final class RemoveBackgroundEditorBinding {
    public final FrameLayout rootView;
    public final ImageView blurBackground;
    public final BrushImageView brushImageView;
    public final ImageView imgOriginal;
    public final ImageView transparentBackground;

    public RemoveBackgroundEditorBinding(FrameLayout rootView, ImageView blurBackground, BrushImageView brushImageView, ImageView imgOriginal, ImageView transparentBackground) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.brushImageView = brushImageView;
        this.imgOriginal = imgOriginal;
        this.transparentBackground = transparentBackground;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RemoveBackgroundEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the inflated root instead of parent, and parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.remove_background_editor_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemoveBackgroundEditorBinding bind(View root) {
        return new RemoveBackgroundEditorBinding((FrameLayout) root, root.findViewById(R.id.blur_background), root.findViewById(R.id.brushImageView),
                root.findViewById(R.id.imgOriginal), root.findViewById(R.id.transparent_background));
    }
}
