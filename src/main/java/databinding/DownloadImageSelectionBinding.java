/*
 * Binds the download image selection dialog: two dividers, a sale label and the free and pro
 * option rows. inflate creates the view unattached and adds it only on request; bind then requires
 * each of the five children and stops at the first missing one, naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.download_image_selection_dialog (hand-written: no view binding generator here). */
public final class DownloadImageSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final TextView tvSale;
    public final ConstraintLayout vFree;
    public final ConstraintLayout vPro;

    public DownloadImageSelectionBinding(ConstraintLayout root, View divider, View divider2, TextView tvSale, ConstraintLayout vFree, ConstraintLayout vPro) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvSale = tvSale;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DownloadImageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is created with attach false so bind receives the dialog's own root; addView
        // runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.download_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloadImageSelectionBinding bind(View root) {
        // Lookups skip root itself and search its children in turn; a null result ends binding at
        // once.
        View divider = ViewBindings.findChildViewById(root, R.id.divider);
        if (divider == null) {
            // getResourceName turns the id into a readable package:id/divider form for the error
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.divider));
        }
        View divider2 = ViewBindings.findChildViewById(root, R.id.divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.divider2));
        }
        TextView tvSale = ViewBindings.findChildViewById(root, R.id.tvSale);
        if (tvSale == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSale));
        }
        ConstraintLayout vFree = ViewBindings.findChildViewById(root, R.id.vFree);
        if (vFree == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vFree));
        }
        ConstraintLayout vPro = ViewBindings.findChildViewById(root, R.id.vPro);
        if (vPro == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vPro));
        }
        // The cast comes after all checks, so a root that is not a ConstraintLayout throws
        // ClassCastException only once every child exists.
        return new DownloadImageSelectionBinding((ConstraintLayout) root, divider, divider2, tvSale, vFree, vPro);
    }
}
