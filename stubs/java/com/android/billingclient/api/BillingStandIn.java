// Part of the Play Billing stand-in (not in the real library): the store's side. Product details
// are made from the id and type asked for: the price is the id's length in dollars less one cent
// (e.g. "premium_monthly" costs $14.99), the period P1Y/P1W/P1M as the id names a year, week or
// neither. The account holds no purchase until a test calls purchase(...).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingStandIn {
    static final List<BillingClient> clients = new ArrayList<>();
    static final Map<String, JSONObject> account = new LinkedHashMap<>();
    static PurchasesUpdatedListener pendingFlow;

    private BillingStandIn() {
    }

    /** Test only: the user buys the product; connected clients hear of it as after a purchase flow. */
    public static Purchase purchase(String productId, String productType) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.standin-" + (account.size() + 1))
                    .put("packageName", "ixvelio.app.valvotec")
                    .put("productIds", new JSONArray().put(productId))
                    .put("type", productType)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token-" + productId + "-" + (account.size() + 1))
                    .put("acknowledged", false);
            // Each call adds a new purchase with its own token, even for a product already owned.
            // Play instead refuses a second purchase of an owned, unconsumed product with
            // ITEM_ALREADY_OWNED.
            account.put(json.getString("purchaseToken"), json);
            Purchase purchase = new Purchase(json.toString(), "");
            for (BillingClient client : new ArrayList<>(clients)) {
                client.onPurchasesUpdated(BillingClient.result(BillingClient.BillingResponseCode.OK, ""),
                        new ArrayList<>(Collections.singletonList(purchase)));
            }
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test only: whether the purchase with this token was acknowledged. */
    public static boolean isAcknowledged(String purchaseToken) {
        JSONObject json = account.get(purchaseToken);
        return json != null && json.optBoolean("acknowledged");
    }

    /** Test only: forget every purchase and client. */
    public static void reset() {
        account.clear();
        clients.clear();
        pendingFlow = null;
    }

    /**
     * Acknowledging only sets the flag. A purchase left unacknowledged stays on the account for
     * good here, whereas Play refunds and revokes one not acknowledged within three days.
     */
    static boolean acknowledge(String token) {
        JSONObject json = account.get(token);
        if (json == null) {
            return false;
        }
        try {
            json.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    static boolean consume(String token) {
        return account.remove(token) != null;
    }

    static List<Purchase> purchases(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (JSONObject json : account.values()) {
                if (json.getString("type").equals(productType)) {
                    purchases.add(new Purchase(json.toString(), ""));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return purchases;
    }

    static long priceMicros(String productId) {
        return productId.length() * 1_000_000L - 10_000L;
    }

    static String formattedPrice(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    static String period(String productId) {
        String id = productId.toLowerCase(Locale.US);
        return id.contains("year") || id.contains("annual") ? "P1Y" : id.contains("week") ? "P1W" : "P1M";
    }

    static String name(String productId) {
        return productId.replace('_', ' ');
    }

    static ProductDetails productDetails(String productId, String productType) {
        long micros = priceMicros(productId);
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(
                formattedPrice(micros), micros, "USD", BillingClient.ProductType.SUBS.equals(productType) ? period(productId) : "", 0);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    "offer-" + productId, new ArrayList<>(),
                    new ProductDetails.PricingPhases(new ArrayList<>(Collections.singletonList(phase))));
            return new ProductDetails(productId, productType, name(productId), null,
                    new ArrayList<>(Collections.singletonList(offer)));
        }
        return new ProductDetails(productId, productType, name(productId),
                new ProductDetails.OneTimePurchaseOfferDetails(phase), null);
    }

    static SkuDetails skuDetails(String productId, String skuType) {
        long micros = priceMicros(productId);
        try {
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("type", skuType)
                    .put("title", name(productId))
                    .put("name", name(productId))
                    .put("price", formattedPrice(micros))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "USD");
            if (BillingClient.SkuType.SUBS.equals(skuType)) {
                json.put("subscriptionPeriod", period(productId));
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
