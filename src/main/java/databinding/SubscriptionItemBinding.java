/*
 * Holds the views of one plan row as final fields that the constructor sets once, in parameter
 * order. Because the parameters are all TextViews after the first two, swapping two arguments
 * compiles without error and only shows up as wrong text on screen. getRoot returns the
 * FrameLayout root, typed, so callers can use it without a cast.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout view_subscription_item (one plan row), built by SubscriptionAdapter. */
public final class SubscriptionItemBinding {
    /**
     * The row's outer FrameLayout, which getRoot returns. subscriptionLayout is the
     * ConstraintLayout inside it that holds the texts.
     */
    public final FrameLayout root;
    public final ConstraintLayout subscriptionLayout;
    public final TextView subscriptionPrice;
    public final TextView description;
    public final TextView discountPercent;
    public final TextView discountPrice;
    public final TextView freeTrialDuration;
    public final TextView originalPrice;
    public final TextView promoted;
    public final TextView subscriptionName;
    public final TextView tvSubscriptionPrice;

    public SubscriptionItemBinding(FrameLayout root, ConstraintLayout subscriptionLayout, TextView subscriptionPrice,
                                   TextView description, TextView discountPercent, TextView discountPrice,
                                   TextView freeTrialDuration, TextView originalPrice, TextView promoted,
                                   TextView subscriptionName, TextView tvSubscriptionPrice) {
        this.root = root;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.description = description;
        this.discountPercent = discountPercent;
        this.discountPrice = discountPrice;
        this.freeTrialDuration = freeTrialDuration;
        this.originalPrice = originalPrice;
        this.promoted = promoted;
        this.subscriptionName = subscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
