/*
 * A modal dialog with a title, a message and confirm and cancel rows, whose texts and callbacks
 * the caller sets before showing it. The layout is inflated lazily on the first getBinding call
 * and reused afterwards. onViewCreated copies the text fields into the views once. The confirm row
 * is handled by OptionClickListener action 0, which dismisses the dialog and then runs onConfirm.
 * Back presses and outside taps are switched off, so the dialog closes only through code such as
 * that listener.
 */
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

import kotlin.Lazy;
import kotlin.Unit;

import databinding.ConfirmDialogBinding;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ClickAction;

import androidx.viewbinding.ViewBindings;

public final class ConfirmDialog extends DialogFragment {
    public static final int REQUEST_CODE;
    /**
     * Run after dismiss when the confirm row is tapped; if it is null the tap only dismisses.
     */
    public Function0<Unit> onConfirm;
    public Function0<Unit> onCancel;
    /**
     * These strings are read once in onViewCreated, so changes made after the view exists don't
     * reach the screen; an empty title hides the title view.
     */
    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    /**
     * Holds a ConfirmDialogBinding that is built on the first getValue and then returned unchanged
     * on every later call.
     */
    public final Lazy binding;

    static {
        REQUEST_CODE = 0;
    }

    public ConfirmDialog() {
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent; the root is attached by the fragment once onCreateView
                // returns it.
                View inflate = ConfirmDialog.this.getLayoutInflater().inflate(ixvelio.app.valvotec.R.layout.dialog_confirm, null, false);
                // missingId is moved forward before each lookup, so if one fails the exception
                // names the first absent view in this fixed order.
                int missingId = ixvelio.app.valvotec.R.id.tvCancel;
                TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.tvCancel);
                if (tvCancel != null) {
                    missingId = ixvelio.app.valvotec.R.id.tvConfirm;
                    TextView tvConfirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.tvConfirm);
                    if (tvConfirm != null) {
                        missingId = ixvelio.app.valvotec.R.id.tvContent;
                        TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.tvContent);
                        if (tvContent != null) {
                            missingId = ixvelio.app.valvotec.R.id.tvTitle;
                            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.tvTitle);
                            if (tvTitle != null) {
                                missingId = ixvelio.app.valvotec.R.id.vCancel;
                                LinearLayout vCancel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.vCancel);
                                if (vCancel != null) {
                                    missingId = ixvelio.app.valvotec.R.id.vConfirm;
                                    LinearLayout vConfirm = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, ixvelio.app.valvotec.R.id.vConfirm);
                                    if (vConfirm != null) {
                                        return new ConfirmDialogBinding((LinearLayout) inflate, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup fails. For example, if tvContent is absent, missingId
                // still holds tvContent's id and the message names that resource.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
    }

  @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style takes effect only if it is set before the dialog is built, which is why it is
        // set here in onCreate.
        setStyle(STYLE_NORMAL, ixvelio.app.valvotec.R.style.CenterDialog);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog is null when the fragment is not shown as a dialog, so the rounded background
        // is applied only when a window exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(ixvelio.app.valvotec.R.drawable.bg_rounded_action_sheet);
            }
        }
        // Turns off dismissal by back press and outside taps.
        setCancelable(false);
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


  @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Visibility 8 is View.GONE, so an empty title takes up no space in the layout.
        if (title.length() > 0) {
            getBinding().tvTitle.setText(title);
        } else {
            getBinding().tvTitle.setVisibility(8);
        }
        getBinding().tvContent.setText(content);
        getBinding().tvCancel.setText(cancelText);
        getBinding().tvConfirm.setText(confirmText);
        getBinding().vCancel.setOnClickListener(new ClickAction(this, 1));
        // Action 0 of OptionClickListener dismisses first and then invokes onConfirm if it is set.
        getBinding().vConfirm.setOnClickListener(new OptionClickListener(this, 0));

    }
      /**
       * The first call inflates and checks the layout; later calls return the same binding.
       */
      public final ConfirmDialogBinding getBinding() {
        return (ConfirmDialogBinding) binding.getValue();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
