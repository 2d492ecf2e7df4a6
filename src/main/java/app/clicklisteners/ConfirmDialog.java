package app.clicklisteners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.error.Lazy;
import app.error.Unit;

import databinding.ConfirmDialogBinding;

import delegates.LazyKt;

import functions.ZeroArgFunction;

import runtime.Intrinsics;
import runtime.Lambda;

import ui.ClickAction;

import viewutil.ViewBindings;

/**
 * Centered confirmation dialog. Texts and callbacks are set as plain fields before it is shown and
 * are read when the view is created.
 */
public final class ConfirmDialog extends DialogFragment {
    public static final int REQUEST_CODE;
    public ZeroArgFunction<Unit> onConfirm;
    public ZeroArgFunction<Unit> onCancel;
    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    public final Lazy binding;

    static {
        REQUEST_CODE = 0;
    }

    public ConfirmDialog() {
        // Same checked inflation as in DownloadImageSelectionDialog; missingId names the first
        // absent view.
        final class BindingInflater extends Lambda implements ZeroArgFunction {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View inflate = ConfirmDialog.this.o().inflate(ixvelio.app.valvotec.R.layout.dialog_confirm, null, false);
                int missingId = ixvelio.app.valvotec.R.id_2.tvCancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(ixvelio.app.valvotec.R.id_2.tvCancel, inflate);
                if (tvCancel != null) {
                    missingId = ixvelio.app.valvotec.R.id_2.tvConfirm;
                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(ixvelio.app.valvotec.R.id_2.tvConfirm, inflate);
                    if (tvConfirm != null) {
                        missingId = ixvelio.app.valvotec.R.id_2.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(ixvelio.app.valvotec.R.id_2.tvContent, inflate);
                        if (tvContent != null) {
                            missingId = ixvelio.app.valvotec.R.id_2.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(ixvelio.app.valvotec.R.id_2.tvTitle, inflate);
                            if (tvTitle != null) {
                                missingId = ixvelio.app.valvotec.R.id_2.vCancel;
                                LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(ixvelio.app.valvotec.R.id_2.vCancel, inflate);
                                if (vCancel != null) {
                                    missingId = ixvelio.app.valvotec.R.id_2.vConfirm;
                                    LinearLayout vConfirm = (LinearLayout) ViewBindings.findChildViewById(ixvelio.app.valvotec.R.id_2.vConfirm, inflate);
                                    if (vConfirm != null) {
                                        return new ConfirmDialogBinding((LinearLayout) inflate, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
    }

  @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        // Sets the dialog style in A, before the dialog is built.
        j0(ixvelio.app.valvotec.R.style.CenterDialog);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The window background is set only if the dialog and its window already exist.
        Dialog dialog = this.F0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(ixvelio.app.valvotec.R.drawable.bg_rounded_action_sheet);
            }
        }
        // Turns off cancelable, so a back press or outside tap does not dismiss the dialog; only
        // the buttons do.
        i0(false);
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


  @Override
    public final void N(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // An empty title hides the title view rather than leaving a blank line.
        if (title.length() > 0) {
            getBinding().tvTitle.setText(title);
        } else {
            getBinding().tvTitle.setVisibility(8);
        }
        getBinding().tvContent.setText(content);
        getBinding().tvCancel.setText(cancelText);
        getBinding().tvConfirm.setText(confirmText);
        // Cancel and confirm use different listener classes; confirm goes to action 0 of
        // OptionClickListener.
        getBinding().vCancel.setOnClickListener(new ClickAction(this, 1));
        getBinding().vConfirm.setOnClickListener(new OptionClickListener(this, 0));

    }
      public final ConfirmDialogBinding getBinding() {
        return (ConfirmDialogBinding) binding.getValue();
    }


    @Override
    public final void x() {
        this.E = true;
    }


}
