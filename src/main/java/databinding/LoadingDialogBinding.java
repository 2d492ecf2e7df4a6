/*
 * Binds the loading dialog's layout: a message text and a spinner image under a ConstraintLayout
 * root. inflate creates the view, optionally adds it to a parent, and passes it to bind, which
 * requires both children to exist before it builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.loading_dialog (hand-written: no view binding generator here). */
public final class LoadingDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView vContent;
    public final ImageView vSpinner;

    public LoadingDialogBinding(ConstraintLayout root, TextView vContent, ImageView vSpinner) {
        this.root = root;
        this.vContent = vContent;
        this.vSpinner = vSpinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // and returns the new view itself. The view is added by hand below so that bind always
        // receives the layout's root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingDialogBinding bind(View root) {
        TextView vContent = ViewBindings.findChildViewById(root, R.id.vContent);
        if (vContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vContent));
        }
        ImageView vSpinner = ViewBindings.findChildViewById(root, R.id.vSpinner);
        if (vSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vSpinner));
        }
        return new LoadingDialogBinding((ConstraintLayout) root, vContent, vSpinner);
    }
}
