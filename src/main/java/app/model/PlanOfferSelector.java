/*
 * Lazy initializer behind BillingPlan.selectedOffer. It narrows the product's subscription offers
 * to a single tier, then picks the offer holding the cheapest paid phase. It returns null when the
 * product or its offers are absent, or when no offer in the chosen tier has a phase priced above
 * zero.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlanOfferSelector extends Lambda implements Function0 {
    public final BillingPlan billingPlan;

    public PlanOfferSelector(BillingPlan billingPlan) {
        super(0);
        this.billingPlan = billingPlan;
    }

    // Takes the offers tagged "newuser", else "upgrade", else "default", else the first offer,
    // and returns the one with the lowest non-zero pricing phase.
    @Override
    public final Object invoke() {
        BillingPlan billingPlan = this.billingPlan;
        ProductDetails productDetails = billingPlan.product;
        ProductDetails.SubscriptionOfferDetails selectedOffer = null;
        List offers;
        // Leaving the labeled block early keeps a non-empty newuser tier. Later tiers are tried
        // only while offers is still null.
        found: {
            List allOffers;
            if (productDetails != null && (allOffers = productDetails.getSubscriptionOfferDetails()) != null) {
                ArrayList newUserOffers = new ArrayList<>();
                for (Object offer : allOffers) {
                    if (((ProductDetails.SubscriptionOfferDetails) offer).getOfferTags().contains("newuser")) {
                        newUserOffers.add(offer);
                    }
                }
                // An empty filter result becomes null, so the null checks below fall through to
                // the next tier.
                offers = newUserOffers.isEmpty() ? null : newUserOffers;
                if (offers != null) {
                    break found;
                }
            }
            if (productDetails != null && (allOffers = productDetails.getSubscriptionOfferDetails()) != null) {
                ArrayList upgradeOffers = new ArrayList<>();
                for (Object offer : allOffers) {
                    if (((ProductDetails.SubscriptionOfferDetails) offer).getOfferTags().contains("upgrade")) {
                        upgradeOffers.add(offer);
                    }
                }
                offers = upgradeOffers.isEmpty() ? null : upgradeOffers;
            } else {
                offers = null;
            }
            if (offers == null) {
                if (productDetails != null && (allOffers = productDetails.getSubscriptionOfferDetails()) != null) {
                    ArrayList defaultOffers = new ArrayList<>();
                    for (Object offer : allOffers) {
                        if (((ProductDetails.SubscriptionOfferDetails) offer).getOfferTags().contains("default")) {
                            defaultOffers.add(offer);
                        }
                    }
                    offers = defaultOffers.isEmpty() ? null : defaultOffers;
                } else {
                    offers = null;
                }
                if (offers == null) {
                    ProductDetails.SubscriptionOfferDetails firstOffer;
                    if (productDetails != null && (allOffers = productDetails.getSubscriptionOfferDetails()) != null) {
                        firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(allOffers);
                    } else {
                        firstOffer = null;
                    }
                    if (firstOffer != null) {
                        // When no offer carries any of the three tags, the first offer alone forms
                        // the tier, whatever its tags.
                        offers = CollectionsKt.listOf(firstOffer);
                    } else {
                        offers = null;
                    }
                    if (offers == null) {
                        // The empty list keeps offers non-null for the isEmpty check after the
                        // block, which then returns null.
                        offers = CollectionsKt.emptyList();
                    }
                }
            }
        }
        if (!offers.isEmpty()) {
            // Because the search starts at Long.MAX_VALUE, the first paid phase always takes the
            // lead. Strict less-than keeps the earlier offer on a tie. For example, offers with
            // paid phases 4,990,000 and 990,000 select the second.
            long lowestPrice = Long.MAX_VALUE;
            for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    long priceMicros = phase.getPriceAmountMicros();
                    // The lower bound of 1 excludes zero-priced phases, so each offer is ranked by
                    // its cheapest paid phase, possibly an intro price.
                    if (1L <= priceMicros && priceMicros < lowestPrice) {
                        selectedOffer = offer;
                        lowestPrice = priceMicros;
                    }
                }
            }
        }
        return selectedOffer;
    }
}
