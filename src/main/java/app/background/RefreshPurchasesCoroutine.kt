/*
 * Fetches current purchases of both product types concurrently and passes them together to
 * processPurchases.
 */
package app.background

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Refresh purchases of both the subs and inapp types.
 */
suspend fun SubscriptionRepository.refreshPurchases() {
    // The scope returns only after both queries finish, and a failure in one cancels the other.
    coroutineScope {
        // processPurchases runs when at least one query gives a list, even an empty one, with
        // subscription purchases first.
        listOf(
            async { queryPurchases("subs") },
            async { queryPurchases("inapp") }
        ).awaitAll().filterNotNull().takeIf { it.isNotEmpty() }?.let { purchases ->
            processPurchases(purchases.flatten())
        }
    }
}

// A failed query gives null rather than an empty list.
private suspend fun SubscriptionRepository.queryPurchases(type: String) =
    billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())
        ?.takeIf { it.billingResult.responseCode == BillingClient.BillingResponseCode.OK }?.purchasesList
