package app.background

import ixvelio.app.valvotec.repository.SubscriptionRepository
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class ProductDetailsQuery(
    private val repository: SubscriptionRepository,
    private val query: QueryProductDetailsParams
) {
    suspend fun invoke(): ProductDetailsResult? {
        // A null result means no billing client is available, as opposed to a query that ran and
        // failed.
        val client = repository.billingClient ?: return null
        return client.queryProductDetails(query)
    }
}
