package app.background

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Query SKU details by product type (subs or inapp).
 */
suspend fun SubscriptionRepository.querySkuDetailsByType(request: SkuDetailsParams): SkuDetailsResult? {
    // Without a billing client there is nothing to query, so null is returned at once.
    val billingClient = this.billingClient ?: return null

    return billingClient.querySkuDetails(request)
}
