/*
 * Binds one crop-ratio item: an icon and a label in a LinearLayout. inflate attaches the new view
 * to parent only on request, and bind finds the two children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/** View binding of layout removebg_view_crop_ratio_item. */
public final class RemovebgViewCropRatioItemBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;

    public RemovebgViewCropRatioItemBinding(LinearLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RemovebgViewCropRatioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.removebg_view_crop_ratio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemovebgViewCropRatioItemBinding bind(View root) {
        // The generic return type of findViewById is inferred from the constructor's parameter
        // types, so a child of another class fails here with ClassCastException. An absent id
        // passes null through.
        return new RemovebgViewCropRatioItemBinding((LinearLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.label));
    }
}
