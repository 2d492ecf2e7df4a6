/*
 * Binding for the background removal progress screen: a preview image, a cancel text and a status
 * text. inflate creates the view detached and adds it to the parent only when asked, then bind
 * looks up the three children and hands them to the public constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/** View binding of layout activity_removing_background. */
public final class ActivityRemovingBackgroundBinding {
    public final ConstraintLayout rootView;
    public final ImageView lottieScanPreview;
    public final TextView tvCancel;
    /**
     * Read from the layout's tv_message id.
     */
    public final TextView statusText;

    public ActivityRemovingBackgroundBinding(ConstraintLayout rootView, ImageView lottieScanPreview, TextView tvCancel, TextView statusText) {
        this.rootView = rootView;
        this.lottieScanPreview = lottieScanPreview;
        this.tvCancel = tvCancel;
        this.statusText = statusText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityRemovingBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent's layout params apply without adding; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_removing_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRemovingBackgroundBinding bind(View root) {
        return new ActivityRemovingBackgroundBinding((ConstraintLayout) root, root.findViewById(R.id.lottie_scan_preview),
                root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_message));
    }
}
