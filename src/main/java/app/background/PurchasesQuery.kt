package app.background

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import ixvelio.app.valvotec.repository.SubscriptionRepository

class PurchasesQuery(private val productType: String?, private val repository: SubscriptionRepository) {
    suspend fun invoke(): List<Purchase>? {
        // If the productType is not set, throw an exception.
        val type = productType ?: throw IllegalArgumentException("Product type must be set")

        val result = repository.billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(type).build()
        )

        // Only a response code of 0 yields the purchase list; any other code, or a missing client,
        // returns null.
        return result?.takeIf { it.billingResult.responseCode == BillingClient.BillingResponseCode.OK }?.let {
            it.purchasesList
        }
    }
}
