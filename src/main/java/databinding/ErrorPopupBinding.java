/*
 * Binds the error popup layout: a main image, title and content texts, and a settings row. inflate
 * creates the view unattached and adds it only when asked; bind requires all four children and
 * throws with the missing id's resource name, so a mismatched layout fails at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.error_popup (hand-written: no view binding generator here). */
public final class ErrorPopupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgMain;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vGoSetting;

    public ErrorPopupBinding(ConstraintLayout root, ImageView imgMain, TextView tvContent, TextView tvTitle, LinearLayout vGoSetting) {
        this.root = root;
        this.imgMain = imgMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vGoSetting = vGoSetting;
    }

    /**
     * Returns the root typed as ConstraintLayout for callers that need it.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ErrorPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the popup's own view as the one bound, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.error_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorPopupBinding bind(View root) {
        // Each child is looked up under root only, skipping root itself; the first null stops
        // binding.
        ImageView imgMain = ViewBindings.findChildViewById(root, R.id.imgMain);
        if (imgMain == null) {
            // The message names the missing view's resource, for example package:id/imgMain.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgMain));
        }
        TextView tvContent = ViewBindings.findChildViewById(root, R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvContent));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        }
        LinearLayout vGoSetting = ViewBindings.findChildViewById(root, R.id.vGoSetting);
        if (vGoSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vGoSetting));
        }
        // Cast last, after the four checks; a root of another type throws ClassCastException here.
        return new ErrorPopupBinding((ConstraintLayout) root, imgMain, tvContent, tvTitle, vGoSetting);
    }
}
