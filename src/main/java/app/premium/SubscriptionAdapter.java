/*
 * Binds billing plans to RecyclerView rows, each showing a name, a plain or discounted price with
 * a savings percentage, an optional per-month price and a purchase description. Selection lives in
 * selectedProduct; a row click goes through ProductClickListener and SelectProductAction, which
 * store the plan, rebind all rows and forward it to onSelected. Rows are matched to the selection
 * and to selectedIds by productId. onCreateViewHolder builds each row's binding from the inflated
 * layout and throws if an expected child view is absent.
 */
package app.premium;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BillingPlan;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import databinding.SubscriptionItemBinding;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.PremiumPlan;

import ext.Utils;

import org.joda.time.Period;

import androidx.viewbinding.ViewBindings;

import timber.log.Timber;

public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>
{
    /**
     * Receives the clicked plan and true from SelectProductAction.
     */
    public final Function2<BillingPlan, Boolean, Unit> onSelected;
    /**
     * Null until a row is clicked or the field is set; it is compared by productId, so any plan
     * with the same id marks its row selected.
     */
    public BillingPlan selectedProduct;
    /**
     * Product ids whose rows show the promoted badge; when null, no row shows it.
     */
    public List<String> selectedIds;
    /**
     * Starts empty; after it is replaced, rows only change once the adapter is notified.
     */
    public List<BillingPlan> products;
    
    public SubscriptionAdapter(final Function2<BillingPlan, Boolean, Unit> onSelected) {
        this.onSelected = onSelected;
        this.products = CollectionsKt.emptyList();
    }
    
    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(final SubscriptionViewHolder subscriptionViewHolder, final int n) {
        final BillingPlan product = this.products.get(n);
        final BillingPlan selectedProduct = this.products.get(n);
        final BillingPlan selectedProduct2 = this.selectedProduct;
        // A row is selected when its productId equals that of the stored selection; with no
        // selection the id is compared against null.
        final boolean selected = Intrinsics.areEqual(selectedProduct.productId(), selectedProduct2 != null ? selectedProduct2.productId() : null);
        final List<String> selectedIds = this.selectedIds;
        final boolean discounted = product.isDiscounted();
        final boolean inApp = product.isInApp();
        final SkuDetails sku = product.sku;
        String s;
        // For one-time purchases the savings text comes from the plan's discount string, read as a
        // fraction.
        if (inApp) {
            final PremiumPlan premiumPlan = product.premiumPlan;
            float floatValue = 0.0f;
            if (premiumPlan != null) {
                final String discount = premiumPlan.getDiscount();

                if (discount != null) {
                    final Float floatOrNull = StringsKt.toFloatOrNull(discount);
                    if (floatOrNull != null) {
                        floatValue = floatOrNull;
                    }
                }
            }
            // The discount "0.25" gives 25 and "25%", while a missing or unparseable discount
            // gives "0%". The cast truncates, so 0.259 gives 25.
            final int percent = (int)(floatValue * 100);
            final StringBuilder sb = new StringBuilder();
            sb.append(percent);
            sb.append('%');
            s = sb.toString();
        }
        else {
            final StringBuilder sb2 = new StringBuilder();
            final long fullPriceMicros = product.priceMicros();
            final ProductDetails.PricingPhase discountPhase = product.paidPricingPhase();
            // Savings is (full - discounted) / full * 100, computed in float and truncated. A full
            // price of 10,000,000 micros and a paid phase of 7,500,000 give 25. With no paid phase
            // the SKU price is used, and with neither the discounted price counts as 0, giving
            // 100.
            final int percent = (int)((float)(fullPriceMicros - (discountPhase != null ? discountPhase.getPriceAmountMicros() : (sku != null ? sku.getPriceAmountMicros() : 0L))) / product.priceMicros() * 100);
            final char c = '%';
            sb2.append(percent);
            sb2.append(c);
            s = sb2.toString();
        }
        final SubscriptionItemBinding binding = subscriptionViewHolder.binding;
        binding.subscriptionLayout.setSelected(selected);
        final TextView promoted = binding.promoted;
        promoted.setSelected(selected);
        // 0 is VISIBLE and 4 is INVISIBLE, so a row that is not promoted keeps the badge's space
        // and rows stay aligned; a null selectedIds counts as not promoted.
        promoted.setVisibility(Boolean.TRUE.equals(selectedIds != null ? Boolean.valueOf(selectedIds.contains(this.products.get(n).productId())) : null) ? 0 : 4);

        final TextView subscriptionName = binding.subscriptionName;
        String name;
        // With a free trial, the trial text built from the trial period is appended to the name
        // after " + ".
        if (product.hasFreeTrial()) {
            final Resources resources = subscriptionName.getResources();
            final Object[] args = new Object[1];
            final Resources resources2 = subscriptionName.getResources();
            args[0] = Utils.periodLabel(product.freeTrialPeriod(), resources2);
            final String string = resources.getString(R.string.premium_plan_subtitle_free_trial_first, args);
            name = product.name() + " + " + string;
        }
        else {
            name = product.name();
        }
        subscriptionName.setText((CharSequence)name);
        subscriptionName.setSelected(selected);
        final TextView subscriptionPrice = binding.subscriptionPrice;
        subscriptionPrice.setSelected(selected);
        subscriptionPrice.setText((CharSequence)product.formattedPrice());
        final boolean notDiscounted = true ^ discounted;
        // 8 is GONE. The plain price and the per-month line show only for plans without a
        // discount, while the struck-through original price, the discounted price and the savings
        // label show only for discounted plans.
        subscriptionPrice.setVisibility(notDiscounted ? 0 : 8);
        final TextView originalPrice = binding.originalPrice;
        // 0x10 is the strike-through paint flag
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | 0x10);
        originalPrice.setVisibility(discounted ? 0 : 8);
        // The plain price and the struck-through price both use formattedPrice; the discounted
        // amount comes from price().
        originalPrice.setText((CharSequence)product.formattedPrice());
        final TextView discountPrice = binding.discountPrice;
        discountPrice.setSelected(selected);
        discountPrice.setText((CharSequence)product.price());
        discountPrice.setVisibility(discounted ? 0 : 8);
        final TextView discountPercent = binding.discountPercent;
        discountPercent.setVisibility(discounted ? 0 : 8);
        discountPercent.setSelected(selected);
        discountPercent.setText((CharSequence)discountPercent.getResources().getString(R.string.premium_plan_save_label, new Object[] { s }));
        final TextView freeTrialDuration = binding.freeTrialDuration;
        freeTrialDuration.setSelected(selected);
        freeTrialDuration.setVisibility(notDiscounted ? 0 : 8);
        final long priceMicros = product.priceMicros();
        final ProductDetails.PricingPhase pricingPhase = product.pricingPhase();
        String billingPeriod;
        // The billing period comes from the pricing phase, else from the SKU subscription period,
        // else is "", which then fails to parse and yields no monthly price.
        if ((billingPeriod = (pricingPhase != null ? pricingPhase.getBillingPeriod() : null)) == null) {
            String optString;
            if (sku != null) {
                optString = sku.getSubscriptionPeriod();
            }
            else {
                optString = null;
            }
            String s2;
            if ((s2 = optString) == null) {
                s2 = "";
            }
            billingPeriod = s2;
        }
        final ProductDetails.PricingPhase paidPricingPhase = product.pricingPhase();
        String priceCurrencyCode;
        // The currency code uses the same fallback; an empty code makes Currency.getInstance
        // throw, and the outer catch then leaves no monthly price.
        if ((priceCurrencyCode = (paidPricingPhase != null ? paidPricingPhase.getPriceCurrencyCode() : null)) == null) {
            String optString2;
            if (sku != null) {
                optString2 = sku.getPriceCurrencyCode();
            }
            else {
                optString2 = null;
            }
            String s3;
            if ((s3 = optString2) == null) {
                s3 = "";
            }
            priceCurrencyCode = s3;
        }
        // Price per month, only for billing periods longer than one month.
        String format = null;
        try {
            int months;
            try {
                // Joda's Period.parse reads an ISO-8601 duration such as "P1Y" and throws on text
                // it cannot parse, including "".
                final Period period = Period.parse(billingPeriod);
                if (period.getYears() > 0) {
                    // Years take precedence and any month part is then dropped: "P1Y" gives 12,
                    // "P6M" gives 6 and a week-only period gives 0.
                    months = period.getYears() * 12;
                }
                else if (period.getMonths() > 0) {
                    months = period.getMonths();
                }
                else {
                    months = 0;
                }
            }
            catch (Exception ex) {
                Timber.Forest.e(ex);
                months = 0;
            }
            if (months > 1) {
                // priceMicros / months is long division before the conversion to units. For
                // example, 59,990,000 micros over 12 gives 4,999,166, i.e. 4.999166, which the
                // zero-fraction format rounds to 5 units.
                final float monthlyPrice = priceMicros / months / 1000000.0f;
                // The currency format uses the default locale with the plan's own currency.
                final NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(priceCurrencyCode));
                format = currencyInstance.format(Float.valueOf(monthlyPrice));
            }
        }
        catch (Exception ex) {
            Timber.Forest.e(ex);
        }
        final View root = binding.root;
        SpannedString text;
        if (format != null) {
            final String string2 = root.getResources().getString(R.string.premium_plan_subtitle_monthly_price, format);
            try {
                // Show the monthly price in bold.
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append((CharSequence)string2);
                final int start = StringsKt.indexOf(string2, format, 0, false);
                // 1 is Typeface.BOLD and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If the formatted price is
                // not found in the resource string, indexOf returns -1, setSpan throws and the
                // line is left empty.
                spannableStringBuilder.setSpan((Object)new StyleSpan(1), start, format.length() + start, 33);
                text = new SpannedString(spannableStringBuilder);
            }
            catch (Exception ex5) {
                text = null;
            }
        }
        else {
            text = null;
        }
        // A null text clears the line when no monthly price applies.
        freeTrialDuration.setText((CharSequence)text);
        String s5 = "";
        // The description is built only for discounted plans; for any other plan it stays empty.
        if (product.isDiscounted()) {
            final Resources resources3 = root.getResources();
            if (product.isInApp()) {
                s5 = resources3.getString(R.string.premium_plan_subtitle_one_time_purchase);
            }
            else {
                final int introCycles = product.introCycles();
                final String subscriptionPeriod = product.subscriptionPeriod();
                // More than one intro cycle uses the pay-as-you-go wording with the period and a
                // count label. One cycle or fewer uses the pay-upfront wording with the discounted
                // price and the period.
                if (introCycles > 1) {
                    final String countLabel = Utils.periodCountLabel(resources3, subscriptionPeriod, introCycles);
                    s5 = resources3.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, new Object[] { Utils.periodLabel(subscriptionPeriod, resources3), countLabel });
                }
                else {
                    final String label = Utils.periodLabel(subscriptionPeriod, resources3);
                    s5 = resources3.getString(R.string.premium_plan_subtitle_pay_upfront_first, new Object[] { product.price(), label });
                }
            }
        }
        final TextView description = binding.description;
        description.setText((CharSequence)s5);
        // The description shows only on the selected row, and only when that plan is discounted.
        description.setVisibility((selected && discounted) ? 0 : 8);
        // A new listener is set on each bind, so a recycled view always selects the plan it was
        // last bound to.
        root.setOnClickListener((View.OnClickListener)new ProductClickListener(new SelectProductAction(this), product));
    }
    
    @Override
    public final SubscriptionViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Passing false inflates without attaching: the parent only supplies layout params, and
        // RecyclerView attaches the row itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription_item, viewGroup, false);
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found.
        int missingId = R.id.subscriptionLayout;
        final ConstraintLayout subscriptionLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.subscriptionLayout);
        if (subscriptionLayout2 != null) {
            missingId = R.id.subscriptionPrice;
            final TextView subscriptionPrice2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.subscriptionPrice);
            if (subscriptionPrice2 != null) {
                missingId = R.id.tvDescription;
                final TextView initialHashCode = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                if (initialHashCode != null) {
                    missingId = R.id.tvDiscountPercent;
                    final TextView space = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvDiscountPercent);
                    if (space != null) {
                        missingId = R.id.tvDiscountPrice;
                        final TextView discountPrice = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvDiscountPrice);
                        if (discountPrice != null) {
                            missingId = R.id.tvFreeTrialDuration;
                            final TextView pauseWhileScrolling = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvFreeTrialDuration);
                            if (pauseWhileScrolling != null) {
                                missingId = R.id.tvOriginalPrice;
                                final TextView originalPrice = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvOriginalPrice);
                                if (originalPrice != null) {
                                    missingId = R.id.tvPromoted;
                                    final TextView onCreateViewHolder = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvPromoted);
                                    if (onCreateViewHolder != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        final TextView builderAddEntry = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionName);
                                        if (builderAddEntry != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            final TextView basePixel = (TextView)ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionPrice);
                                            if (basePixel != null) {
                                                // The inflated root is cast to FrameLayout, so the
                                                // layout's root element must be one.
                                                final SubscriptionItemBinding subscriptionItemBinding = new SubscriptionItemBinding((FrameLayout)inflate, subscriptionLayout2, subscriptionPrice2, initialHashCode, space, discountPrice, pauseWhileScrolling, originalPrice, onCreateViewHolder, builderAddEntry, basePixel);
                                                return new SubscriptionViewHolder(subscriptionItemBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
    
    /**
     * Keeps the row's binding so that binding can set child views without looking them up again.
     */
    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder
    {
        public final SubscriptionItemBinding binding;
        
        public SubscriptionViewHolder(final SubscriptionItemBinding binding) {
            super((View)binding.root);
            this.binding = binding;
        }
    }
}
