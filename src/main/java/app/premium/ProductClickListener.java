/*
 * A click handler that passes its stored plan to its stored function; it is built with a
 * SelectProductAction, so clicking a row makes that plan the adapter's selection.
 */
package app.premium;

import android.view.View;

import app.model.BillingPlan;

import kotlin.jvm.functions.Function1;

public final class ProductClickListener implements View.OnClickListener
{
    public final Function1 onSelected;
    public final BillingPlan product;
    
    public ProductClickListener(final SelectProductAction onSelected, final BillingPlan product) {
        this.onSelected = onSelected;
        this.product = product;
    }
    
    @Override
    public final void onClick(final View view) {
        final Function1 $onSelected = this.onSelected;
        final BillingPlan $product = this.product;
        $onSelected.invoke($product);
    }
}
