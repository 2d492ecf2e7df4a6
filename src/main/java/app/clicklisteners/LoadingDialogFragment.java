/*
 * A non-cancellable loading dialog that shows a continuously spinning image and an optional
 * caption. The caption comes from the dialog_title string argument read in onCreate, so callers
 * pass it in the arguments bundle before showing the dialog. onViewCreated shows the caption only
 * when it is non-empty, and onStart removes the background dimming once the dialog window exists.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import databinding.LoadingDialogBinding;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogFragment extends DialogFragment {
    public final Lazy binding;
    /**
     * Starts empty and is replaced in onCreate, which falls back to empty rather than storing
     * null.
     */
    public String title;

    public LoadingDialogFragment() {
        class LoadingDialogFragment$binding$lazyViewBinding$1 extends Lambda implements Function0 {
            public LoadingDialogFragment$binding$lazyViewBinding$1() {
                super(0);
            }

            @Override
            public final LoadingDialogBinding invoke() {
                View inflate = LoadingDialogFragment.this.getLayoutInflater().inflate(R.layout.loading_dialog, null, false);
                int i3 = R.id.vContent;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.vContent);
                if (textView != null) {
                    i3 = R.id.vSpinner;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.vSpinner);
                    if (imageView != null) {
                        return new LoadingDialogBinding((ConstraintLayout) inflate, textView, imageView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            }
        }
        this.binding = LazyKt.lazy(new LoadingDialogFragment$binding$lazyViewBinding$1());
        this.title = "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle);
        String str = null;
        BaseBundle bundle2 = getArguments();
        // When there are no arguments or no dialog_title key, the title stays empty.
        if (!(bundle2 == null || (string = bundle2.getString("dialog_title", "")) == null)) {
            str = string;
        }
        if (str == null) {
            str = "";
        }
        this.title = str;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The dialog cannot be closed by back press or outside tap, so the caller that shows it
        // must also dismiss it.
        setCancelable(false);
        ConstraintLayout constraintLayout = ((LoadingDialogBinding) this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Flag 2 is FLAG_DIM_BEHIND, so clearing it leaves the screen behind the dialog
            // undimmed. This is done in onStart because the dialog and its window exist by then.
            window.clearFlags(2);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With an empty title the caption view keeps the visibility the layout gives it.
        if (this.title.length() > 0) {
            ((LoadingDialogBinding) this.binding.getValue()).vContent.setText(this.title);
            ((LoadingDialogBinding) this.binding.getValue()).vContent.setVisibility(0);
        }
        ImageView imageView = ((LoadingDialogBinding) this.binding.getValue()).vSpinner;
        // Pivot type 1 is RELATIVE_TO_SELF at 0.5, so the image turns about its own centre through
        // a full 360 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // -1 is INFINITE and the linear interpolator keeps the speed even, so at 700 ms per turn
        // the spinner rotates steadily at about 1.4 turns a second.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(700L);
        imageView.startAnimation(rotateAnimation);
    }
}
