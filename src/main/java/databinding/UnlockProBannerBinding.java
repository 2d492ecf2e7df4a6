/*
 * Holds the banner's views as final fields that the constructor sets once. The root is kept as
 * rootView, a ConstraintLayout, and getRoot returns it typed. bottomView, tvBody and tvSale are
 * the parts the banner view fills in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout view_unlock_pro_banner (merged into UnlockProBannerView). */
public final class UnlockProBannerBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout bottomView;
    public final TextView tvBody;
    public final TextView tvSale;

    public UnlockProBannerBinding(ConstraintLayout rootView, FrameLayout bottomView, TextView tvBody, TextView tvSale) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.tvBody = tvBody;
        this.tvSale = tvSale;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
