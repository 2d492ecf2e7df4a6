package app.model;

import a2.i0_2;

import b4.k_2;

import ig.l_2;

import java.util.ArrayList;
import java.util.List;

import wf.n_2;
import wf.p_2;

public final class PlanOfferSelector extends l_2 implements hg.a_2 {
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
        k_2 productDetails = billingPlan.product;
        k_2.d_2 selectedOffer = null;
        List offers;
        found: {
            ArrayList allOffers;
            // Each tier rescans all offers; an empty tier yields null so the next tier is tried.
            if (productDetails != null && (allOffers = productDetails.h) != null) {
                ArrayList newUserOffers = new ArrayList<>();
                for (Object offer : allOffers) {
                    if (((k_2.d_2) offer).c.contains("newuser")) {
                        newUserOffers.add(offer);
                    }
                }
                offers = newUserOffers.isEmpty() ? null : newUserOffers;
                if (offers != null) {
                    // Leaves the block at once so newuser offers win even when upgrade or default
                    // offers also exist.
                    break found;
                }
            }
            if (productDetails != null && (allOffers = productDetails.h) != null) {
                ArrayList upgradeOffers = new ArrayList<>();
                for (Object offer : allOffers) {
                    if (((k_2.d_2) offer).c.contains("upgrade")) {
                        upgradeOffers.add(offer);
                    }
                }
                offers = upgradeOffers.isEmpty() ? null : upgradeOffers;
            } else {
                offers = null;
            }
            if (offers == null) {
                if (productDetails != null && (allOffers = productDetails.h) != null) {
                    ArrayList defaultOffers = new ArrayList<>();
                    for (Object offer : allOffers) {
                        if (((k_2.d_2) offer).c.contains("default")) {
                            defaultOffers.add(offer);
                        }
                    }
                    offers = defaultOffers.isEmpty() ? null : defaultOffers;
                } else {
                    offers = null;
                }
                if (offers == null) {
                    k_2.d_2 firstOffer;
                    if (productDetails != null && (allOffers = productDetails.h) != null) {
                        // With no tagged offers at all, the first offer stands alone as the
                        // candidate list.
                        firstOffer = (k_2.d_2) n_2.G(allOffers);
                    } else {
                        firstOffer = null;
                    }
                    if (firstOffer != null) {
                        offers = i0_2.n(firstOffer);
                    } else {
                        offers = null;
                    }
                    if (offers == null) {
                        // Null product or null offer list ends in the empty list, so the price
                        // scan is skipped and null is returned.
                        offers = p_2.c;
                    }
                }
            }
        }
        if (!offers.isEmpty()) {
            long lowestPrice = Long.MAX_VALUE;
            for (k_2.d_2 offer : (List<k_2.d_2>) offers) {
                for (k_2.b_2 phase : (ArrayList<k_2.b_2>) offer.b.a) {
                    long priceMicros = phase.b;
                    // Zero-priced phases such as free trials are ignored; with offers priced
                    // 4990000 and 2990000 micros, the 2990000 one is chosen. Ties keep the earlier
                    // offer.
                    if (1L <= priceMicros && priceMicros < lowestPrice) {
                        selectedOffer = offer;
                        lowestPrice = priceMicros;
                    }
                }
            }
        }
        // Null when no candidate has any phase priced at least one micro.
        return selectedOffer;
    }
}
