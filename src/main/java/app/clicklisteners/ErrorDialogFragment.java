package app.clicklisteners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import core.Lazy;
import databinding.ErrorPopupBinding;
import delegates.LazyKt;
import functions.ZeroArgFunction;
import runtime.Intrinsics;
import runtime.Lambda;
import ixvelio.app.valvotec.R;
import util.ViewBindings;

/**
 * Fixed error popup whose only exit is the settings button.
 */
public final class ErrorDialogFragment extends DialogFragment {
    public static final int DIALOG_ID;
    public final Lazy binding;
    public int errorType;

    static {
        DIALOG_ID = 0;
    }

    public ErrorDialogFragment() {
        // Inflates the popup and binds its required children, failing with the name of the first
        // missing view.
        class ErrorDialogFragment$binding$lazyViewBinding$1 extends Lambda implements ZeroArgFunction {
            public ErrorDialogFragment$binding$lazyViewBinding$1() {
                super(0);
            }

            @Override
            public final ErrorPopupBinding invoke() {
                View inflate = ErrorDialogFragment.this.getLayoutInflater().inflate(R.layout.error_popup, null, false);
                int i3 = R.id.imgMain;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.imgMain, inflate);
                if (imageView != null) {
                    i3 = R.id.tvContent;
                    TextView textView = (TextView) ViewBindings.findChildViewById(R.id.tvContent, inflate);
                    if (textView != null) {
                        i3 = R.id.tvTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.tvTitle, inflate);
                        if (textView2 != null) {
                            i3 = R.id.vGoSetting;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.vGoSetting, inflate);
                            if (linearLayout != null) {
                                return new ErrorPopupBinding((ConstraintLayout) inflate, imageView, textView, textView2, linearLayout);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            }
        }
        this.binding = LazyKt.lazy(new ErrorDialogFragment$binding$lazyViewBinding$1());
        // Type 1 keeps the layout's own image and text; only type 2 swaps them.
        this.errorType = 1;
    }

    public final ErrorPopupBinding getBinding() {
        return (ErrorPopupBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style is set in onCreate, before the dialog is built.
        setStyle(R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = this.mDialog;
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // Not cancelable, so the user must use the settings button to leave.
        setCancelable(false);
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Type 2 shows the server error image and the unknown error texts.
        if (this.errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }
        // Tag 0 makes the click dismiss this dialog.
        getBinding().vGoSetting.setOnClickListener(new DispatchClickListener(this, 0));
    }
}
