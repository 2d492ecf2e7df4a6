/*
 * Wraps one purchasable plan that may carry a ProductDetails, an older SkuDetails, or neither,
 * plus an optional PremiumPlan, and answers display questions: name, id, prices, billing period,
 * intro cycles, free trial and discount. Most getters try the product first, then the SKU, then
 * fall back to an empty string, zero or false. Subscription answers come from two lookups:
 * pricingPhase takes the first phase of the first offer, while paidPricingPhase and the free-trial
 * checks use the offer that PlanOfferSelector picks lazily. One-time products, detected by the
 * "inapp" type, take separate branches in the price and discount methods.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import ixvelio.app.valvotec.data.PremiumPlan;

public final class BillingPlan {
    public final PremiumPlan premiumPlan;
    public final ProductDetails product;
    public final SkuDetails sku;
    /**
     * Computed by PlanOfferSelector on the first getValue and reused after that. Because product
     * is final, the cached offer cannot go stale.
     */
    public final Lazy selectedOffer;

    public BillingPlan() {
        // Mask 7 sets all three default bits, so every source is null. The getters then return "",
        // 0 or false, and the selector yields no offer.
        this(null, null, null, 7);
    }

    /**
     * Bit 1 forces premiumPlan to null, bit 2 productDetails and bit 4 skuDetails, whatever was
     * passed in. For example, mask 2 keeps the plan and SKU but drops the product.
     */
    public BillingPlan(PremiumPlan premiumPlan, ProductDetails productDetails, SkuDetails skuDetails, int defaultsMask) {
        premiumPlan = (defaultsMask & 1) != 0 ? null : premiumPlan;
        productDetails = (defaultsMask & 2) != 0 ? null : productDetails;
        skuDetails = (defaultsMask & 4) != 0 ? null : skuDetails;
        this.premiumPlan = premiumPlan;
        this.product = productDetails;
        this.sku = skuDetails;
        // The selector captures this before construction ends, but it reads product only when a
        // getter first asks for the lazy value.
        this.selectedOffer = LazyKt.lazy(new PlanOfferSelector(this));
    }

    /**
     * Uses the first phase of the first offer, not the selected offer, so the value can be a
     * zero-priced phase. It falls back to the SKU price, then to 0.
     */
    public final long priceMicros() {
        ProductDetails.PricingPhase pricingPhase = pricingPhase();
        if (pricingPhase != null) {
            return pricingPhase.getPriceAmountMicros();
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            return skuDetails.getPriceAmountMicros();
        }
        return 0L;
    }

    /**
     * Ignores offer tags and prices. It returns null when the product, its offers, the phases or
     * the phase list is missing, or when a list is empty.
     */
    public final ProductDetails.PricingPhase pricingPhase() {
        ProductDetails.PricingPhase pricingPhase = null;
        ProductDetails productDetails = this.product;
        List offers;
        ProductDetails.SubscriptionOfferDetails firstOffer;
        if (productDetails != null && (offers = productDetails.getSubscriptionOfferDetails()) != null) {
            firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
        } else {
            firstOffer = null;
        }
        if (firstOffer != null) {
            ProductDetails.PricingPhases phases = firstOffer.getPricingPhases();
            if (phases != null) {
                List phaseList = phases.getPricingPhaseList();
                if (phaseList != null) {
                    pricingPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(phaseList);
                }
            }
        }
        return pricingPhase;
    }

    /**
     * One-time products get a whole-unit currency string of the price grossed up by the plan's
     * discount. Subscriptions get the first offer's first-phase formatted price, else the SKU
     * price, else "".
     */
    public final String formattedPrice() {
        boolean isInApp = isInApp();
        String result = "";
        if (isInApp) {
            ProductDetails productDetails = this.product;
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails != null ? productDetails.getOneTimePurchaseOfferDetails() : null;
            long priceMicros = oneTimeOffer != null ? oneTimeOffer.getPriceAmountMicros() : 0L;
            PremiumPlan premiumPlan = this.premiumPlan;
            String discount = premiumPlan != null ? premiumPlan.getDiscount() : null;
            float discountRate = 0.0f;
            // A discount string that is not a valid float leaves the rate at 0, so the
            // undiscounted price is shown. toFloatOrNull screens the string before parseFloat
            // runs.
            if (discount != null) {
                try {
                    Float parsedDiscount = null;
                    if (kotlin.text.StringsKt.toFloatOrNull(discount) != null) {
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
            ProductDetails.OneTimePurchaseOfferDetails currencyOffer = productDetails != null ? productDetails.getOneTimePurchaseOfferDetails() : null;
            String currencyCode = currencyOffer != null ? currencyOffer.getPriceCurrencyCode() : null;
            // An empty currency code makes Currency.getInstance throw. The catch below logs it and
            // leaves the result as "".
            if (currencyCode == null) {
                currencyCode = "";
            }
            // longValue truncates before dividing. For example, 7,990,000 micros with discount
            // "0.5" gives 15,980,000, so price is 15.98, which formats to 16 units with no
            // fraction digits.
            float price = number.longValue() / 1E06F;
            try {
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                String format = currencyInstance.format(Float.valueOf(price));
                if (format != null) {
                    result = format;
                }
            } catch (Exception e) {
                // Any formatting failure is only logged, so the method returns "".
                timber.log.Timber.Forest.e(e);
            }
        } else {
            ProductDetails.PricingPhase pricingPhase = pricingPhase();
            String phasePrice = pricingPhase != null ? pricingPhase.getFormattedPrice() : null;
            if (phasePrice != null) {
                result = phasePrice;
            } else {
                SkuDetails skuDetails = this.sku;
                String skuPrice = skuDetails != null ? skuDetails.getPrice() : null;
                if (skuPrice != null) {
                    result = skuPrice;
                }
            }
        }
        return result;
    }

    /**
     * Unlike formattedPrice, this uses the store-formatted string as is, with no discount
     * gross-up. For subscriptions it reads the selected offer's first paid phase rather than the
     * first offer's first phase.
     */
    public final String price() {
        boolean isInApp = isInApp();
        String result = "";
        if (isInApp) {
            ProductDetails productDetails = this.product;
            String oneTimePrice = null;
            if (productDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer != null) {
                    oneTimePrice = oneTimeOffer.getFormattedPrice();
                }
            }
            if (oneTimePrice != null) {
                result = oneTimePrice;
            }
        } else {
            ProductDetails.PricingPhase paidPricingPhase = paidPricingPhase();
            String phasePrice = paidPricingPhase != null ? paidPricingPhase.getFormattedPrice() : null;
            if (phasePrice != null) {
                result = phasePrice;
            } else {
                SkuDetails skuDetails = this.sku;
                String skuPrice = skuDetails != null ? skuDetails.getPrice() : null;
                if (skuPrice != null) {
                    result = skuPrice;
                }
            }
        }
        return result;
    }

    /**
     * With a product present, this returns the billing period of the first zero-priced phase of
     * the selected offer. It does not fall back to the SKU when no such phase exists; the SKU is
     * read only when there is no product.
     */
    public final String freeTrialPeriod() {
        ProductDetails productDetails = this.product;
        if (productDetails != null) {
            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) this.selectedOffer.getValue();
            ProductDetails.PricingPhase freePhase = null;
            if (offer != null) {
                ProductDetails.PricingPhases phases = offer.getPricingPhases();
                List phaseList = phases != null ? phases.getPricingPhaseList() : null;
                if (phaseList != null) {
                    for (Object phase : phaseList) {
                        if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() == 0L) {
                            freePhase = (ProductDetails.PricingPhase) phase;
                            break;
                        }
                    }
                }
            }
            String period = freePhase != null ? freePhase.getBillingPeriod() : null;
            if (period != null) {
                return period;
            }
        } else {
            SkuDetails skuDetails = this.sku;
            String optString = skuDetails != null ? skuDetails.getFreeTrialPeriod() : null;
            if (optString != null) {
                return optString;
            }
        }
        return "";
    }

    /**
     * Compares only the three constructor inputs. The lazy offer is derived from product, so it
     * adds nothing.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingPlan)) {
            return false;
        }
        BillingPlan billingPlan = (BillingPlan) other;
        return Intrinsics.areEqual(this.premiumPlan, billingPlan.premiumPlan) && Intrinsics.areEqual(this.product, billingPlan.product) && Intrinsics.areEqual(this.sku, billingPlan.sku);
    }

    /**
     * Prefers the product name. Otherwise it parses the SKU's original JSON as a string map and
     * takes its "name" entry, using the SKU title when the entry is missing or anything in the
     * parse throws. With no product and no SKU it returns "".
     */
    public final String name() {
        ProductDetails productDetails = this.product;
        String name = productDetails != null ? productDetails.getName() : null;
        if (name == null) {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                try {
                    Object parsed = new Gson().fromJson(skuDetails.getOriginalJson(), new StringMapTypeToken().getType());
                    // A null parse result throws here and is caught below, so it ends on the
                    // title.
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026() {}.type,\n            )");
                    Object nameValue = ((Map) parsed).get("name");
                    if (nameValue != null) {
                        String nameText = nameValue.toString();
                        if (nameText != null) {
                            name = nameText;
                        } else {
                            name = skuDetails.getTitle();
                            Intrinsics.checkNotNullExpressionValue(name, "title");
                        }
                    } else {
                        name = skuDetails.getTitle();
                        Intrinsics.checkNotNullExpressionValue(name, "title");
                    }
                } catch (Exception e) {
                    name = skuDetails.getTitle();
                    Intrinsics.checkNotNullExpressionValue(name, "{\n            title\n        }");
                }
            }
            if (name == null) {
                return "";
            }
            return name;
        }
        return name;
    }

    /**
     * Reads the selected offer's first paid phase, else the SKU's introductory cycles, else 0.
     */
    public final int introCycles() {
        ProductDetails.PricingPhase paidPricingPhase = paidPricingPhase();
        if (paidPricingPhase != null) {
            return paidPricingPhase.getBillingCycleCount();
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            return skuDetails.getIntroductoryPriceCycles();
        }
        return 0;
    }

    public final String subscriptionPeriod() {
        ProductDetails.PricingPhase paidPricingPhase = paidPricingPhase();
        String period = paidPricingPhase != null ? paidPricingPhase.getBillingPeriod() : null;
        if (period == null) {
            SkuDetails skuDetails = this.sku;
            String optString = skuDetails != null ? skuDetails.getSubscriptionPeriod() : null;
            if (optString != null) {
                return optString;
            }
            return "";
        }
        return period;
    }

    /**
     * Multiplies by 31 over the same fields equals compares, with null counting as 0, so equal
     * plans hash equally.
     */
    @Override
    public final int hashCode() {
        PremiumPlan premiumPlan = this.premiumPlan;
        int hash = (premiumPlan == null ? 0 : premiumPlan.hashCode()) * 31;
        ProductDetails productDetails = this.product;
        hash = (hash + (productDetails == null ? 0 : productDetails.hashCode())) * 31;
        SkuDetails skuDetails = this.sku;
        return hash + (skuDetails != null ? skuDetails.hashCode() : 0);
    }

    /**
     * Walks the selected offer's phases in order and returns the first with a positive price, so a
     * leading free phase is skipped. For example, phases priced 0 then 4,990,000 yield the second.
     * It returns null if there is no offer, no phase list or no paid phase.
     */
    public final ProductDetails.PricingPhase paidPricingPhase() {
        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) this.selectedOffer.getValue();
        if (offer != null) {
            ProductDetails.PricingPhases phases = offer.getPricingPhases();
            if (phases != null) {
                List phaseList = phases.getPricingPhaseList();
                if (phaseList != null) {
                    for (Object phase : phaseList) {
                        if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() > 0L) {
                            return (ProductDetails.PricingPhase) phase;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    public final String productId() {
        ProductDetails productDetails = this.product;
        String id = productDetails != null ? productDetails.getProductId() : null;
        if (id == null) {
            SkuDetails skuDetails = this.sku;
            String skuId = skuDetails != null ? skuDetails.getSku() : null;
            if (skuId != null) {
                return skuId;
            }
            return "";
        }
        return id;
    }

    /**
     * A one-time product counts as discounted when the plan has any non-empty discount string,
     * even one that does not parse. With a product, a subscription compares the selected offer's
     * first paid price with priceMicros, the first offer's first phase. For example, a first offer
     * at 4,990,000 and a selected offer whose first paid phase is 990,000 give true. Without a
     * product it returns false.
     */
    public final boolean isDiscounted() {
        boolean isInApp = isInApp();
        if (isInApp) {
            PremiumPlan premiumPlan = this.premiumPlan;
            String discount = premiumPlan != null ? premiumPlan.getDiscount() : null;
            if (discount != null && discount.length() != 0) {
                return true;
            }
        } else if (this.product != null) {
            ProductDetails.PricingPhase paidPricingPhase = paidPricingPhase();
            long paidPriceMicros = 0L;
            if (paidPricingPhase != null) {
                paidPriceMicros = paidPricingPhase.getPriceAmountMicros();
            } else {
                SkuDetails skuDetails = this.sku;
                if (skuDetails != null) {
                    paidPriceMicros = skuDetails.getPriceAmountMicros();
                }
            }
            if (paidPriceMicros != priceMicros()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the selected offer has any zero-priced phase. The SKU trial period is checked only
     * when there is no offer, phases or phase list. An offer that has phases but no free one
     * returns false without consulting the SKU.
     */
    public final boolean hasFreeTrial() {
        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) this.selectedOffer.getValue();
        if (offer != null) {
            ProductDetails.PricingPhases phases = offer.getPricingPhases();
            if (phases != null) {
                List phaseList = phases.getPricingPhaseList();
                if (phaseList != null) {
                    if (phaseList.isEmpty()) {
                        return false;
                    }
                    for (Object phase : phaseList) {
                        if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() == 0L) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        SkuDetails skuDetails = this.sku;
        String optString = skuDetails != null ? skuDetails.getFreeTrialPeriod() : null;
        return optString != null && optString.length() != 0;
    }

    /**
     * A null product compares null with "inapp" and gives false, so SKU-only and empty plans take
     * the subscription branches.
     */
    public final boolean isInApp() {
        ProductDetails productDetails = this.product;
        String productType = null;
        if (productDetails != null) {
            productType = productDetails.getProductType();
        }
        return Intrinsics.areEqual(productType, "inapp");
    }

    @Override
    public final String toString() {
        return "BillingPlan(premiumPlan=" + this.premiumPlan + ", product=" + this.product + ", sku=" + this.sku + ")";
    }
}
