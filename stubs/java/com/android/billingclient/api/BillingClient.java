// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (Play Billing is not
// served). It answers as Play would for a user who has paid nothing: product details for the ids
// asked for (see BillingStandIn), no purchases, and a purchase flow that ends without one. Only a
// test's own call (BillingStandIn.purchase) puts a purchase on the account.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored and never checked. The real Builder's build throws
     * IllegalArgumentException when no context was given.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (connectionState == ConnectionState.CLOSED) {
            stateListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed"));
            return;
        }
        // Setup is reported on the calling thread before startConnection returns, with no
        // CONNECTING state in between. The real client binds to the Play service and reports
        // later.
        connectionState = ConnectionState.CONNECTED;
        BillingStandIn.clients.add(this);
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
        BillingStandIn.clients.remove(this);
    }

    /**
     * Every feature string, known or not, gives OK once connected. The real client answers
     * FEATURE_NOT_SUPPORTED for features the installed Play Store lacks.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
        }
        return result(BillingResponseCode.OK, "");
    }

    /** Opens the purchase screen; it closes with the user having paid nothing (USER_CANCELED). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
        }
        BillingStandIn.pendingFlow = listener;
        activity.startActivity(new Intent(activity, ProxyBillingActivity.class));
        return result(BillingResponseCode.OK, "");
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
        }
        return BillingStandIn.acknowledge(params.purchaseToken)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
    }

    BillingResult consume(ConsumeParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
        }
        return BillingStandIn.consume(params.purchaseToken)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
    }

    List<Purchase> purchasesFor(QueryPurchasesParams params) {
        return isReady() ? BillingStandIn.purchases(params.productType) : null;
    }

    List<ProductDetails> productDetailsFor(QueryProductDetailsParams params) {
        if (!isReady()) {
            return null;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(BillingStandIn.productDetails(product.productId, product.productType));
        }
        return details;
    }

    List<SkuDetails> skuDetailsFor(SkuDetailsParams params) {
        if (!isReady()) {
            return null;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(BillingStandIn.skuDetails(sku, params.skuType));
        }
        return details;
    }

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        listener.onPurchasesUpdated(billingResult, purchases);
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build never requires it. The real Builder's build throws
         * IllegalArgumentException unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    public static final class FeatureType {
        public static final String PRODUCT_DETAILS = "fff";

        private FeatureType() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }
}
