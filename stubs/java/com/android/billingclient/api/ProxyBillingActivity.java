// Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivity: the purchase
// screen. Nobody pays here: it closes at once and the flow ends with USER_CANCELED, no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        // Clearing the pending listener first means each flow gets exactly one USER_CANCELED
        // callback.
        PurchasesUpdatedListener listener = BillingStandIn.pendingFlow;
        BillingStandIn.pendingFlow = null;
        if (listener != null) {
            listener.onPurchasesUpdated(
                    BillingClient.result(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled"), null);
        }
    }
}
