package app.model;

import b4.k_2;

import com.android.billingclient.api.SkuDetails;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Map;

import m0.n_2;

import ixvelio.app.valvotec.data.PremiumPlan;

import app.error.i_2;

public final class BillingPlan {
    public final PremiumPlan premiumPlan;
    public final k_2 product;
    public final SkuDetails sku;
    public final i_2 selectedOffer;

    public BillingPlan() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields become null.
        this(null, null, null, 7);
    }

    public BillingPlan(PremiumPlan premiumPlan, k_2 productDetails, SkuDetails skuDetails, int defaultsMask) {
        // Each mask bit, when set, discards the matching argument and uses null instead.
        premiumPlan = (defaultsMask & 1) != 0 ? null : premiumPlan;
        productDetails = (defaultsMask & 2) != 0 ? null : productDetails;
        skuDetails = (defaultsMask & 4) != 0 ? null : skuDetails;
        this.premiumPlan = premiumPlan;
        this.product = productDetails;
        this.sku = skuDetails;
        // The offer choice is wrapped from this instance and read via getValue, after the fields
        // are assigned; it depends on product only.
        this.selectedOffer = n_2.c(new PlanOfferSelector(this));
    }

    public final long priceMicros() {
        // Uses the first phase of the first offer, not the selected offer, so this can be a trial
        // price of 0.
        k_2.b_2 pricingPhase = pricingPhase();
        if (pricingPhase != null) {
            return pricingPhase.b;
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            // Falls back to the legacy SKU JSON; a missing key yields 0.
            return skuDetails.b.optLong("price_amount_micros");
        }
        return 0L;
    }

    public final k_2.b_2 pricingPhase() {
        k_2.b_2 pricingPhase = null;
        k_2 productDetails = this.product;
        ArrayList offers;
        k_2.d_2 firstOffer;
        if (productDetails != null && (offers = productDetails.h) != null) {
            firstOffer = (k_2.d_2) wf.n_2.G(offers);
        } else {
            firstOffer = null;
        }
        if (firstOffer != null) {
            k_2.c_2 phases = firstOffer.b;
            if (phases != null) {
                ArrayList phaseList = phases.a;
                if (phaseList != null) {
                    // Null when the product, offer list, first offer or its phase data is absent.
                    pricingPhase = (k_2.b_2) wf.n_2.B(phaseList);
                }
            }
        }
        return pricingPhase;
    }

    public final String formattedPrice() {
        boolean isInApp = isInApp();
        String result = "";
        if (isInApp) {
            k_2 productDetails = this.product;
            k_2.a_2 oneTimeOffer = productDetails != null ? productDetails.a() : null;
            long priceMicros = oneTimeOffer != null ? oneTimeOffer.b : 0L;
            PremiumPlan premiumPlan = this.premiumPlan;
            String discount = premiumPlan != null ? premiumPlan.getDiscount() : null;
            float discountRate = 0.0f;
            if (discount != null) {
                try {
                    Float parsedDiscount = null;
                    // Parses only strings that pass the pattern check; anything else leaves the
                    // rate at 0.
                    if (qg.d_2.a.a(discount)) {
                        parsedDiscount = Float.valueOf(Float.parseFloat(discount));
                    }
                    if (parsedDiscount != null) {
                        discountRate = parsedDiscount.floatValue();
                    }
                } catch (NumberFormatException unused) {
                    discountRate = 0.0f;
                }
            }
            // Price before the plan's discount is applied.
            Number number = discountRate > 0.0f ? (Number) Float.valueOf(priceMicros / (1 - discountRate)) : Long.valueOf(priceMicros);
            k_2.a_2 currencyOffer = productDetails != null ? productDetails.a() : null;
            String currencyCode = currencyOffer != null ? currencyOffer.c : null;
            if (currencyCode == null) {
                currencyCode = "";
            }
            // Truncates to whole micros, then converts to currency units: 5000000 becomes 5.0.
            float price = number.longValue() / 1E06F;
            try {
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                // Whole units only, so fractional prices are rounded away.
                currencyInstance.setMaximumFractionDigits(0);
                // An empty or unknown currency code throws here; the error is logged and the
                // result stays empty.
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                String format = currencyInstance.format(Float.valueOf(price));
                if (format != null) {
                    result = format;
                }
            } catch (Exception e) {
                xj.a_2.a.g(e);
            }
        } else {
            // Subscriptions show the first phase's formatted price, which may be a trial phase,
            // not the paid one.
            k_2.b_2 pricingPhase = pricingPhase();
            String phasePrice = pricingPhase != null ? pricingPhase.a : null;
            if (phasePrice != null) {
                result = phasePrice;
            } else {
                SkuDetails skuDetails = this.sku;
                String skuPrice = skuDetails != null ? skuDetails.b.optString("price") : null;
                if (skuPrice != null) {
                    result = skuPrice;
                }
            }
        }
        return result;
    }

    public final String price() {
        boolean isInApp = isInApp();
        String result = "";
        if (isInApp) {
            k_2 productDetails = this.product;
            String oneTimePrice = null;
            if (productDetails != null) {
                k_2.a_2 oneTimeOffer = productDetails.a();
                if (oneTimeOffer != null) {
                    oneTimePrice = oneTimeOffer.a;
                }
            }
            if (oneTimePrice != null) {
                result = oneTimePrice;
            }
        } else {
            // Unlike formattedPrice, subscriptions use the first paid phase of the selected offer.
            k_2.b_2 paidPricingPhase = paidPricingPhase();
            String phasePrice = paidPricingPhase != null ? paidPricingPhase.a : null;
            if (phasePrice != null) {
                result = phasePrice;
            } else {
                SkuDetails skuDetails = this.sku;
                String skuPrice = skuDetails != null ? skuDetails.b.optString("price") : null;
                if (skuPrice != null) {
                    result = skuPrice;
                }
            }
        }
        return result;
    }

    public final String freeTrialPeriod() {
        k_2 productDetails = this.product;
        if (productDetails != null) {
            // The free phase is searched only in the selected offer, which itself excludes
            // zero-priced phases when choosing; an offer with only free phases is never selected.
            k_2.d_2 offer = (k_2.d_2) this.selectedOffer.getValue();
            k_2.b_2 freePhase = null;
            if (offer != null) {
                k_2.c_2 phases = offer.b;
                ArrayList phaseList = phases != null ? phases.a : null;
                if (phaseList != null) {
                    for (Object phase : phaseList) {
                        if (((k_2.b_2) phase).b == 0L) {
                            freePhase = (k_2.b_2) phase;
                            break;
                        }
                    }
                }
            }
            String period = freePhase != null ? freePhase.d : null;
            if (period != null) {
                return period;
            }
        } else {
            SkuDetails skuDetails = this.sku;
            String optString = skuDetails != null ? skuDetails.b.optString("freeTrialPeriod") : null;
            if (optString != null) {
                return optString;
            }
        }
        return "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingPlan)) {
            return false;
        }
        BillingPlan billingPlan = (BillingPlan) other;
        // selectedOffer is excluded, since it follows from product.
        return ig.k_2.a(this.premiumPlan, billingPlan.premiumPlan) && ig.k_2.a(this.product, billingPlan.product) && ig.k_2.a(this.sku, billingPlan.sku);
    }

    public final String name() {
        k_2 productDetails = this.product;
        String name = productDetails != null ? productDetails.f : null;
        if (name == null) {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                try {
                    // Reads the raw SKU JSON as a string map to take its name; any parse failure
                    // falls back to the title field.
                    Object parsed = new ed.i_2().c(skuDetails.a, new StringMapTypeToken().b);
                    ig.k_2.e(parsed, "Gson().fromJson(\n       \u2026() {}.type,\n            )");
                    Object nameValue = ((Map) parsed).get("name");
                    if (nameValue != null) {
                        String nameText = nameValue.toString();
                        if (nameText != null) {
                            name = nameText;
                        } else {
                            name = skuDetails.b.optString("title");
                            ig.k_2.e(name, "title");
                        }
                    } else {
                        name = skuDetails.b.optString("title");
                        ig.k_2.e(name, "title");
                    }
                } catch (Exception e) {
                    name = skuDetails.b.optString("title");
                    ig.k_2.e(name, "{\n            title\n        }");
                }
            }
            if (name == null) {
                return "";
            }
            return name;
        }
        return name;
    }

    public final int introCycles() {
        k_2.b_2 paidPricingPhase = paidPricingPhase();
        if (paidPricingPhase != null) {
            return paidPricingPhase.e;
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            return skuDetails.b.optInt("introductoryPriceCycles");
        }
        return 0;
    }

    public final String subscriptionPeriod() {
        k_2.b_2 paidPricingPhase = paidPricingPhase();
        String period = paidPricingPhase != null ? paidPricingPhase.d : null;
        if (period == null) {
            SkuDetails skuDetails = this.sku;
            String optString = skuDetails != null ? skuDetails.b.optString("subscriptionPeriod") : null;
            if (optString != null) {
                return optString;
            }
            return "";
        }
        return period;
    }

    @Override
    public final int hashCode() {
        PremiumPlan premiumPlan = this.premiumPlan;
        int hash = (premiumPlan == null ? 0 : premiumPlan.hashCode()) * 31;
        k_2 productDetails = this.product;
        hash = (hash + (productDetails == null ? 0 : productDetails.hashCode())) * 31;
        SkuDetails skuDetails = this.sku;
        return hash + (skuDetails != null ? skuDetails.hashCode() : 0);
    }

    public final k_2.b_2 paidPricingPhase() {
        // The first phase priced above zero in the selected offer; null when there is none.
        k_2.d_2 offer = (k_2.d_2) this.selectedOffer.getValue();
        if (offer != null) {
            k_2.c_2 phases = offer.b;
            if (phases != null) {
                ArrayList phaseList = phases.a;
                if (phaseList != null) {
                    for (Object phase : phaseList) {
                        if (((k_2.b_2) phase).b > 0L) {
                            return (k_2.b_2) phase;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    public final String productId() {
        k_2 productDetails = this.product;
        String id = productDetails != null ? productDetails.c : null;
        if (id == null) {
            SkuDetails skuDetails = this.sku;
            String skuId = skuDetails != null ? skuDetails.a() : null;
            if (skuId != null) {
                return skuId;
            }
            return "";
        }
        return id;
    }

    public final boolean isDiscounted() {
        boolean isInApp = isInApp();
        if (isInApp) {
            PremiumPlan premiumPlan = this.premiumPlan;
            String discount = premiumPlan != null ? premiumPlan.getDiscount() : null;
            if (discount != null && discount.length() != 0) {
                return true;
            }
        } else if (this.product != null) {
            k_2.b_2 paidPricingPhase = paidPricingPhase();
            long paidPriceMicros = 0L;
            if (paidPricingPhase != null) {
                paidPriceMicros = paidPricingPhase.b;
            } else {
                SkuDetails skuDetails = this.sku;
                if (skuDetails != null) {
                    paidPriceMicros = skuDetails.b.optLong("price_amount_micros");
                }
            }
            // Compares the paid price with the first phase price of the first offer; a differing
            // intro or trial phase counts as a discount.
            if (paidPriceMicros != priceMicros()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasFreeTrial() {
        k_2.d_2 offer = (k_2.d_2) this.selectedOffer.getValue();
        if (offer != null) {
            k_2.c_2 phases = offer.b;
            if (phases != null) {
                ArrayList phaseList = phases.a;
                if (phaseList != null) {
                    // A present but empty phase list answers false without checking the SKU.
                    if (phaseList.isEmpty()) {
                        return false;
                    }
                    for (Object phase : phaseList) {
                        if (((k_2.b_2) phase).b == 0L) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        SkuDetails skuDetails = this.sku;
        String optString = skuDetails != null ? skuDetails.b.optString("freeTrialPeriod") : null;
        return optString != null && optString.length() != 0;
    }

    public final boolean isInApp() {
        k_2 productDetails = this.product;
        String productType = null;
        if (productDetails != null) {
            productType = productDetails.d;
        }
        // Only product details can mark a plan as one-time; a SKU-only plan is always treated as a
        // subscription.
        return ig.k_2.a(productType, "inapp");
    }

    @Override
    public final String toString() {
        return "BillingPlan(premiumPlan=" + this.premiumPlan + ", product=" + this.product + ", sku=" + this.sku + ")";
    }
}
