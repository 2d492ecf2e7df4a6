/*
 * Shows a non-cancelable, centered permission dialog whose layout comes from a lazily created view
 * binding. PermissionBindingInitializer builds the binding on first access: it checks that the
 * image, the text and both action views exist, and throws if any is missing. onCreateView returns
 * that binding's root. onViewCreated then wires the cancel view to ActionClickListener and the
 * go-to-settings view to CloseClickListener, both with this fragment as target and kind 0.
 */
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

public final class PermissionDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int INITIAL_VALUE = 0;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback;
    /**
     * kotlin.lazy uses a synchronized initializer by default, so the layout is inflated once, on
     * the first getValue(), and onCreateView and onViewCreated share that same instance.
     */
    public final kotlin.Lazy binding = kotlin.LazyKt.lazy(new PermissionBindingInitializer());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before DialogFragment builds its dialog, which happens after
        // onCreate, so it is applied here.
        setStyle(STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog() is null when the fragment is not shown as a dialog, so the rounded
        // background is applied only when both the dialog and its window exist.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        // Back presses and outside touches no longer dismiss the dialog, so it has to be closed
        // from code such as the action views' listeners.
        setCancelable(false);
        // This first read of binding triggers the inflation in PermissionBindingInitializer.
        ConstraintLayout root = ((PermissionDialogBinding) binding.getValue()).root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener setup below reuses the binding already inflated in onCreateView rather than
        // inflating again.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ((PermissionDialogBinding) binding.getValue()).vCancel.setOnClickListener(new ActionClickListener(this, 0));
        ((PermissionDialogBinding) binding.getValue()).vGoSetting.setOnClickListener(new CloseClickListener(this, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    // Inflates the dialog layout and binds its required views.
    private final class PermissionBindingInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public PermissionBindingInitializer() {
            // super(0) declares a function that takes no arguments, matching Function0.
            super(0);
        }

        @Override
        public final Object invoke() {
            // The layout is inflated with a null parent and attachToRoot false, so it is not
            // attached anywhere; onCreateView returns it for the fragment to attach.
            View view = PermissionDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
            // The required views are checked in a fixed order and the first missing one sets
            // missingId. For example, if imgPermission and tvPermission exist but vCancel does
            // not, missingId becomes R.id.vCancel and vGoSetting is never looked up.
            int missingId;
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgPermission) != null) {
                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvPermission) != null) {
                    LinearLayout cancelLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vCancel);
                    if (cancelLayout != null) {
                        LinearLayout goSettingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vGoSetting);
                        if (goSettingLayout != null) {
                            // The root is cast to ConstraintLayout without a check, so the
                            // layout's root element has to be one.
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
            // The exception message carries the full resource name of the first missing ID.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
