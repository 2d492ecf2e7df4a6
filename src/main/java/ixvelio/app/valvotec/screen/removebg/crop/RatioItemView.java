/*
 * A list cell for one aspect ratio. It inflates the ratio item layout into itself, binds its icon,
 * icon frame and title views, and stores the ratio it shows, a click listener and a selected flag.
 * The ratio getter fails until setRatio has been called, so the ratio must be set before it is
 * read.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import a2.i0_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.RatioItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ne.w_2;

import ixvelio.app.valvotec.R;

public final class RatioItemView extends FrameLayout {

    public AspectRatio ratio;

    public final int sizePx;

    public View.OnClickListener clickListener;

    public boolean itemSelected;

    public final RatioItemViewBinding binding;

    public RatioItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added, so the layout root becomes this frame's
        // only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ratio_item_view, this, false);
        addView(inflate);
        // i tracks the ID of the view being looked up, so if a lookup returns null the exception
        // names that view's resource.
        int i = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) w_2.f(R.id.icon, inflate);
        if (appCompatImageView != null) {
            i = R.id.icon_layout;
            FrameLayout frameLayout = (FrameLayout) w_2.f(R.id.icon_layout, inflate);
            if (frameLayout != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                TextView textView = (TextView) w_2.f(R.id.title, inflate);
                if (textView != null) {
                    this.binding = new RatioItemViewBinding(appCompatImageView, frameLayout, constraintLayout, textView);
                    // 32dp converted to pixels
                    this.sizePx = i0_2.h(32, context);
                    return;
                }
                i = R.id.title;
            }
        }
        // Reached only when one of the three views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final AspectRatio getRatio() {
        AspectRatio aspectRatio = this.ratio;
        if (aspectRatio != null) {
            return aspectRatio;
        }
        // Throws UninitializedPropertyAccessException when setRatio was never called; the throw
        // that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("ratio");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setRatio(AspectRatio aspectRatio) {
        Intrinsics.checkNotNullParameter(aspectRatio, "<set-?>");
        this.ratio = aspectRatio;
    }
}
