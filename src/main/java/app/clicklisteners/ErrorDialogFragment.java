/*
 * A non-cancellable error popup built lazily from the error_popup layout, whose content is chosen
 * by errorType before the view is created. Type 1, the default, keeps the layout's own image and
 * text. Type 2 swaps in a server-error image and the unknown-error title and body strings. Its
 * single button hands the fragment to DispatchClickListener type 0, which only dismisses it.
 */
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

import kotlin.Lazy;
import databinding.ErrorPopupBinding;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import androidx.viewbinding.ViewBindings;

public final class ErrorDialogFragment extends DialogFragment {
    public static final int DIALOG_ID;
    public final Lazy binding;
    /**
     * Only 2 changes the content; any other value, including the default 1, leaves the layout as
     * inflated.
     */
    public int errorType;

    static {
        DIALOG_ID = 0;
    }

    public ErrorDialogFragment() {
        class ErrorDialogFragment$binding$lazyViewBinding$1 extends Lambda implements Function0 {
            public ErrorDialogFragment$binding$lazyViewBinding$1() {
                super(0);
            }

            @Override
            public final ErrorPopupBinding invoke() {
                View inflate = ErrorDialogFragment.this.getLayoutInflater().inflate(R.layout.error_popup, null, false);
                // i3 follows each lookup, so the exception reports the resource name of the first
                // view that is missing.
                int i3 = R.id.imgMain;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imgMain);
                if (imageView != null) {
                    i3 = R.id.tvContent;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvContent);
                    if (textView != null) {
                        i3 = R.id.tvTitle;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                        if (textView2 != null) {
                            i3 = R.id.vGoSetting;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.vGoSetting);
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
        this.errorType = 1;
    }

    /**
     * The first call inflates the layout; later calls return the same binding.
     */
    public final ErrorPopupBinding getBinding() {
        return (ErrorPopupBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after this point.
        setStyle(STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // The rounded background is applied only when both the dialog and its window exist.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // Back presses and outside taps are ignored, so the button is the way out.
        setCancelable(false);
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // errorType is read only here, so it must be set before the view is created; changing it
        // later does not alter a shown dialog.
        if (this.errorType == 2) {
            getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            getBinding().tvTitle.setText(getString(R.string.popup_error_unknown_title));
            getBinding().tvContent.setText(getString(R.string.popup_error_unknown_body));
        }
        getBinding().vGoSetting.setOnClickListener(new DispatchClickListener(this, 0));
    }
}
