/*
 * Binds the confirm dialog layout and checks that each of its six child views exists. inflate
 * builds the view unattached, adds it to the parent only on request, then calls bind, which finds
 * the title, content, confirm and cancel texts and their two rows, failing at once with the
 * missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.dialog_confirm (hand-written: no view binding generator here). */
public final class ConfirmDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vCancel;
    public final LinearLayout vConfirm;

    public ConfirmDialogBinding(LinearLayout root, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, LinearLayout vCancel, LinearLayout vConfirm) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vCancel = vCancel;
        this.vConfirm = vConfirm;
    }

    /**
     * Implements ViewBinding.getRoot with a LinearLayout return type.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent still supplies layout params, and the returned
        // view is the dialog's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmDialogBinding bind(View root) {
        // findChildViewById skips root itself and searches its descendants; each required view is
        // checked in turn, so the first missing id stops binding.
        TextView tvCancel = ViewBindings.findChildViewById(root, R.id.tvCancel);
        if (tvCancel == null) {
            // The message carries the full resource name, in the form package:id/tvCancel, so a
            // layout without that id fails here at bind time instead of later.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvCancel));
        }
        TextView tvConfirm = ViewBindings.findChildViewById(root, R.id.tvConfirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvConfirm));
        }
        TextView tvContent = ViewBindings.findChildViewById(root, R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvContent));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        }
        LinearLayout vCancel = ViewBindings.findChildViewById(root, R.id.vCancel);
        if (vCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vCancel));
        }
        LinearLayout vConfirm = ViewBindings.findChildViewById(root, R.id.vConfirm);
        if (vConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vConfirm));
        }
        // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
        // only after every child was found.
        return new ConfirmDialogBinding((LinearLayout) root, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
    }
}
