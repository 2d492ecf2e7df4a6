/*
 * Binds the permission dialog's layout, exposing its cancel and go-to-settings rows as
 * LinearLayouts under a ConstraintLayout root. Callers either inflate a fresh copy or bind a view
 * they already have. Either way, bind resolves both rows and stops at once if one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.R;

/** View binding of R.layout.dialog_permission (hand-written: no view binding generator here). */
public final class PermissionDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    public PermissionDialogBinding(ConstraintLayout root, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the views below root, not root itself. A missing id throws
     * NullPointerException naming the resource, so a layout change that drops a row fails at bind
     * time rather than later, when a listener is set.
     */
    public static PermissionDialogBinding bind(View root) {
        LinearLayout vCancel = ViewBindings.findChildViewById(root, R.id.vCancel);
        if (vCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vCancel));
        }
        LinearLayout vGoSetting = ViewBindings.findChildViewById(root, R.id.vGoSetting);
        if (vGoSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vGoSetting));
        }
        return new PermissionDialogBinding((ConstraintLayout) root, vCancel, vGoSetting);
    }
}
