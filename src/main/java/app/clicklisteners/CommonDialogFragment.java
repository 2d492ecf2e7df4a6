/*
 * A configurable, non-cancellable dialog with an optional title, icon, body text and up to two
 * buttons, whose views are built lazily from the dialog_common layout. Callers set the public
 * fields before the view is created, because onViewCreated reads them once to fill in each view
 * and show or hide it. The secondary button is wired to ActionClickListener type 1 and the primary
 * to CloseClickListener type 1. Those listeners call back into this fragment's negative and
 * positive actions, and onDismiss runs the optional dismiss callback.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import databinding.DialogCommonBinding;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import androidx.viewbinding.ViewBindings;

public final class CommonDialogFragment extends DialogFragment {
    public static final int DIALOG_ID;
    /**
     * Inflated on the first getBinding call and kept for the fragment's life, so every later call
     * returns the same views.
     */
    public final Lazy binding;
    public CharSequence content = "";
    /**
     * 17 is Gravity.CENTER; applied to both the title and the body text.
     */
    public int gravity = 17;
    /**
     * Null hides the icon view; otherwise this drawable resource is shown.
     */
    public Integer iconResId;
    /**
     * Drives the secondary button: a null action or an empty label hides it, but a null label
     * still shows it.
     */
    public DialogAction negativeAction;
    public Function0<Unit> onDismissCallback;
    /**
     * Drives the primary button, which is shown whenever this is non-null, whatever its label.
     */
    public DialogAction positiveAction;
    public String title = "";

    static {
        DIALOG_ID = 0;
    }

    public CommonDialogFragment() {
        class CommonDialogFragment$binding$lazyViewBinding$1 extends Lambda implements Function0 {
            public CommonDialogFragment$binding$lazyViewBinding$1() {
                super(0);
            }

            @Override
            public final DialogCommonBinding invoke() {
                // Inflated without a parent because onCreateView returns the root for the dialog
                // to attach.
                View inflate = CommonDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_common, null, false);
                // i3 tracks the id being looked up, so the exception names the first missing view;
                // a layout lacking tvContent reports tvContent even though ivIcon was found.
                int i3 = R.id.ivIcon;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivIcon);
                if (imageView != null) {
                    i3 = R.id.tvContent;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvContent);
                    if (textView != null) {
                        i3 = R.id.tvTitle;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                        if (textView2 != null) {
                            i3 = R.id.vPrimary;
                            AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.vPrimary);
                            if (appCompatButton != null) {
                                i3 = R.id.vSecondary;
                                AppCompatButton appCompatButton2 = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.vSecondary);
                                if (appCompatButton2 != null) {
                                    return new DialogCommonBinding((LinearLayout) inflate, imageView, textView, textView2, appCompatButton, appCompatButton2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            }
        }
        this.binding = LazyKt.lazy(new CommonDialogFragment$binding$lazyViewBinding$1());
    }

    public final DialogCommonBinding getBinding() {
        return (DialogCommonBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // When there is no dialog yet, or it has no window, the rounded background is skipped.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // Back presses and outside taps do not close the dialog, so only code can close it, such
        // as an action that dismisses it.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The dismiss callback runs after the base dismissal handling and only when one is set.
        super.onDismiss(dialogInterface);
        Function0<Unit> zeroArgFunction = this.onDismissCallback;
        if (zeroArgFunction != null) {
            zeroArgFunction.invoke();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Width is 80 percent of the screen width, so 1080 px gives 864 px; -2 is
            // WRAP_CONTENT, so the height follows the content.
            window.setLayout((int) (((double) getResources().getDisplayMetrics().widthPixels) * 0.8d), -2);
        }
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i3;
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        // The title view is GONE (8) when the title is empty and VISIBLE (0) otherwise.
        textView.setVisibility(this.title.length() > 0 ? 0 : 8);
        getBinding().tvTitle.setText(this.title);
        getBinding().tvContent.setText(this.content);
        AppCompatButton appCompatButton = getBinding().vSecondary;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.vSecondary");
        DialogAction negative = this.negativeAction;
        if (negative != null) {
            String label = negative.getLabel();
            // Visible unless the label is exactly empty: "Cancel" gives 1 and "" gives 0. A null
            // label also gives 1, because the resulting null Boolean is not TRUE.
            if (!Boolean.TRUE.equals(label != null ? Boolean.valueOf(label.length() == 0) : null)) {
                i3 = 1;
            } else {
                i3 = 0;
            }
        } else {
            i3 = 0;
        }
        appCompatButton.setVisibility(i3 != 0 ? 0 : 8);
        AppCompatButton appCompatButton2 = getBinding().vPrimary;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.vPrimary");
        appCompatButton2.setVisibility(this.positiveAction != null ? 0 : 8);
        TextView textView2 = getBinding().vSecondary;
        DialogAction dialogAction = this.negativeAction;
        // With no negative action the text is set to null, which a TextView shows as empty.
        textView2.setText(dialogAction != null ? dialogAction.getLabel() : null);
        TextView textView3 = getBinding().vPrimary;
        DialogAction dialogAction2 = this.positiveAction;
        textView3.setText(dialogAction2 != null ? dialogAction2.getLabel() : null);
        Integer iconRes = this.iconResId;
        // Without an icon the image view keeps its layout drawable, but it is hidden below.
        if (iconRes != null) {
            getBinding().ivIcon.setImageResource(iconRes.intValue());
        }
        ImageView imageView = getBinding().ivIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivIcon");
        imageView.setVisibility(this.iconResId != null ? 0 : 8);
        getBinding().tvTitle.setGravity(this.gravity);
        getBinding().tvContent.setGravity(this.gravity);
        // Both listeners hold this fragment, so a click reads the action fields as they are at
        // click time rather than values copied now.
        getBinding().vSecondary.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().vPrimary.setOnClickListener(new CloseClickListener(this, 1));
    }
}
