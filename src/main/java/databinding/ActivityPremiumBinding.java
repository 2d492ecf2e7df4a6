/*
 * Inflates the premium plans screen and resolves its backdrop pager and indicator, plan and
 * purchased groups, subscription list, scroll view, subscribe and close buttons and text views
 * once, keeping them as public final fields. Callers use inflate with an inflater, or bind on a
 * view already created; both end in the private constructor, which performs every lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.valvotec.R;

/** View binding of layout activity_premium (the premium plans screen). */
public final class ActivityPremiumBinding {
    /**
     * The layout's top view, cast to FrameLayout by bind and also returned by getRoot.
     */
    public final FrameLayout root;
    public final ViewPager2 backdropPager;
    public final LinearLayout backdropSliderIndicator;
    public final Button btnSubscribe;
    public final LinearLayout groupPlan;
    public final LinearLayout groupPurchased;
    public final ImageButton ibClose;
    public final RecyclerView rvSubscription;
    public final NestedScrollView scrollView;
    public final TextView tvCurrentSubscription;
    public final TextView tvDivider;
    public final TextView tvNextBillingDate;
    public final TextView tvPurchaseGuideline;
    public final TextView tvSubscriptionAction;
    public final TextView tvTermAndPolicy;

    /**
     * Each lookup searches the root's whole subtree; an id absent from the layout leaves its field
     * null, which shows up only when a caller touches that field.
     */
    private ActivityPremiumBinding(FrameLayout root) {
        this.root = root;
        backdropPager = root.findViewById(R.id.backdropPager);
        backdropSliderIndicator = root.findViewById(R.id.backdropSliderIndicator);
        btnSubscribe = root.findViewById(R.id.btnSubscribe);
        groupPlan = root.findViewById(R.id.groupPlan);
        groupPurchased = root.findViewById(R.id.groupPurchased);
        ibClose = root.findViewById(R.id.ibClose);
        rvSubscription = root.findViewById(R.id.rvSubscription);
        scrollView = root.findViewById(R.id.scrollView);
        tvCurrentSubscription = root.findViewById(R.id.tvCurrentSubscription);
        tvDivider = root.findViewById(R.id.tvDivider);
        tvNextBillingDate = root.findViewById(R.id.tvNextBillingDate);
        tvPurchaseGuideline = root.findViewById(R.id.tvPurchaseGuideline);
        tvSubscriptionAction = root.findViewById(R.id.tvSubscriptionAction);
        tvTermAndPolicy = root.findViewById(R.id.tvTermAndPolicy);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root's XML layout params are dropped until the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.activity_premium, null, false));
    }

    public static ActivityPremiumBinding bind(View view) {
        // A root of any other type throws ClassCastException here, before any lookup runs.
        return new ActivityPremiumBinding((FrameLayout) view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
