package app.clicklisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.PermissionDialogBinding;
import ixvelio.app.valvotec.R;

/**
 * Dialog with a cancel button and a go-to-settings button. Both listeners receive this fragment,
 * so they act on it directly.
 */
public final class PermissionDialogFragment extends androidx.fragment.app.m_2 {
    public static final int INITIAL_VALUE = 0;

    public hg.a_2<vf.l_2> onDismissCallback;
    /**
     * Built by PermissionBindingInitializer below. Every view access in this class goes through
     * getValue().
     */
    public final vf.i_2 binding = m0.n_2.c(new PermissionBindingInitializer());

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        j0(R.style.CenterDialog);
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ig.k_2.f(inflater, "inflater");
        // The window background is set only when both the dialog and its window exist. Otherwise
        // the view is still returned, just without the rounded background.
        Dialog dialog = F0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        i0(false);
        // The binding's root becomes the fragment's content view.
        ConstraintLayout root = ((PermissionDialogBinding) binding.getValue()).root;
        ig.k_2.e(root, "binding.root");
        return root;
    }

    @Override
    public void N(View view) {
        ig.k_2.f(view, "view");
        ((PermissionDialogBinding) binding.getValue()).vCancel.setOnClickListener(new ActionClickListener(this, 0));
        ((PermissionDialogBinding) binding.getValue()).vGoSetting.setOnClickListener(new CloseClickListener(this, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ig.k_2.f(dialog, "dialog");
        super.onDismiss(dialog);
    }

    // Inflates the dialog layout and binds its required views.
    private final class PermissionBindingInitializer extends ig.l_2 implements hg.a_2 {
        public PermissionBindingInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // With a null parent, the XML root's layout_* attributes are not applied to it.
            View view = PermissionDialogFragment.this.o().inflate(R.layout.dialog_permission, null, false);
            int missingId;
            if ((ImageView) ne.w_2.f(R.id.imgPermission, view) != null) {
                if ((TextView) ne.w_2.f(R.id.tvPermission, view) != null) {
                    LinearLayout cancelLayout = (LinearLayout) ne.w_2.f(R.id.vCancel, view);
                    if (cancelLayout != null) {
                        LinearLayout goSettingLayout = (LinearLayout) ne.w_2.f(R.id.vGoSetting, view);
                        if (goSettingLayout != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new PermissionDialogBinding((ConstraintLayout) view,
                                                               cancelLayout, goSettingLayout);
                        }
                        missingId = R.id.vGoSetting;
                    } else {
                        missingId = R.id.vCancel;
                    }
                } else {
                    missingId = R.id.tvPermission;
                }
            } else {
                missingId = R.id.imgPermission;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // The message carries the full resource name, in the form "package:id/name".
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
