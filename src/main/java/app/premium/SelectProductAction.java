/*
 * A one-argument function that stores a plan as the adapter's selection, rebinds the rows so the
 * highlight moves, then reports the plan to the adapter's onSelected callback with true.
 */
package app.premium;

import app.model.BillingPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectProductAction extends Lambda implements Function1 {
    public final SubscriptionAdapter $adapter;

    public SelectProductAction(final SubscriptionAdapter subscriptionAdapter) {
        super(1);
        this.$adapter = subscriptionAdapter;
    }

    @Override
    public final Object invoke(final Object o) {
        final BillingPlan selectedProduct = (BillingPlan)o;
        final SubscriptionAdapter $adapter = this.$adapter;
        $adapter.selectedProduct = selectedProduct;
        // Every row is rebound because the previously selected row must also redraw as unselected.
        $adapter.notifyDataSetChanged();
        $adapter.onSelected.invoke(selectedProduct, true);
        return Unit.INSTANCE;
    }
}
