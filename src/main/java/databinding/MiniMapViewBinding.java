/*
 * Holds the magnifier's card and view along with the root they belong to. The constructor only
 * stores references the caller has already found, and getRoot returns rootView.
 */
package databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import ixvelio.app.valvotec.customview.MagnifierView;

/** View binding of layout minimap_view (merged into MiniMapImageView). */
public final class MiniMapViewBinding {
    public final View rootView;
    public final CardView magnifierCardView;
    public final MagnifierView magnifierView;

    public MiniMapViewBinding(View rootView, CardView magnifierCardView, MagnifierView magnifierView) {
        this.rootView = rootView;
        this.magnifierCardView = magnifierCardView;
        this.magnifierView = magnifierView;
    }

    public View getRoot() {
        return rootView;
    }
}
