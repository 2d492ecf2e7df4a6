/*
 * Binds the common dialog layout: an icon, title and content texts, and primary and secondary
 * buttons. inflate creates the view without attaching, adds it to the parent only when asked, then
 * bind requires all five children and fails with the missing one's resource name before building
 * the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.dialog_common (hand-written: no view binding generator here). */
public final class DialogCommonBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final AppCompatButton vPrimary;
    public final AppCompatButton vSecondary;

    public DialogCommonBinding(LinearLayout root, ImageView ivIcon, TextView tvContent, TextView tvTitle, AppCompatButton vPrimary, AppCompatButton vSecondary) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vPrimary = vPrimary;
        this.vSecondary = vSecondary;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps this view, not the parent, as the one passed to bind; the parent
        // still gives layout params.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonBinding bind(View root) {
        // Only descendants of root are searched; the checks run in field order, so with several
        // ids missing only the first is reported.
        ImageView ivIcon = ViewBindings.findChildViewById(root, R.id.ivIcon);
        if (ivIcon == null) {
            // The thrown message holds the resource name of the missing id, naming the exact view
            // the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivIcon));
        }
        TextView tvContent = ViewBindings.findChildViewById(root, R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvContent));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        }
        AppCompatButton vPrimary = ViewBindings.findChildViewById(root, R.id.vPrimary);
        if (vPrimary == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vPrimary));
        }
        AppCompatButton vSecondary = ViewBindings.findChildViewById(root, R.id.vSecondary);
        if (vSecondary == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vSecondary));
        }
        // The root is cast only after all five children were found; a root of another type throws
        // ClassCastException.
        return new DialogCommonBinding((LinearLayout) root, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
    }
}
