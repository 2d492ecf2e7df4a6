package app.background

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Refresh purchases of both the subs and inapp types.
 */
suspend fun SubscriptionRepository.refreshPurchases() {
    // Both types are fetched concurrently; null results are dropped, and processPurchases runs
    // only when at least one type returned purchases.
    coroutineScope {
        listOf(
            async { PurchasesQuery("subs", this@refreshPurchases).invoke() },
            async { PurchasesQuery("inapp", this@refreshPurchases).invoke() }
        ).awaitAll().filterNotNull().takeIf { it.isNotEmpty() }?.let { purchases ->
            processPurchases(purchases.flatten())
        }
    }
}
