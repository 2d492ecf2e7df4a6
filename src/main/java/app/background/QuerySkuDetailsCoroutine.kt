/*
 * Loads store details for the configured premium plans by querying subscription and one-time
 * products concurrently, skipping any query that yields null. Each result list is sorted with
 * SkuDetailsOrderComparator, and the lists are joined. Each SKU is paired with the first plan
 * whose productId matches, or with null.
 */
package app.background

import app.model.BillingPlan
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Query product details from both subscriptions (subs) and one-time products (inapp).
 * Returns combined list of [BillingPlan] objects, each paired with its premium plan if one matches.
 */
suspend fun SubscriptionRepository.querySkuDetails(): List<BillingPlan> = coroutineScope {
    listOf(
        async {
            // A plan with a null productId still adds an empty string to the id list.
            queryProductsByType(
                productType = "subs",
                productIds = remoteConfig.getPremiumPlans().orEmpty()
                    .filter { it.isSubscription() }.map { it.productId.orEmpty() }
            )
        },
        async {
            // awaitAll keeps list order, so one-time details come after subscription details.
            queryProductsByType(
                productType = "inapp",
                productIds = remoteConfig.getPremiumPlans().orEmpty()
                    .filter { it.isInApp() }.map { it.productId.orEmpty() }
            )
        }
    ).awaitAll().filterNotNull()
        .map { it.skuDetailsList.orEmpty().sortedWith(SkuDetailsOrderComparator<SkuDetails>(remoteConfig.getPremiumPlans().orEmpty())) }
        .flatten().map { skuDetails ->
            BillingPlan(premiumPlan = remoteConfig.getPremiumPlans()
                ?.firstOrNull { it.productId == skuDetails.sku }, sku = skuDetails)
        }
}
