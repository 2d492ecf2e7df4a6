/*
 * Queries purchases of one product type through the repository's billingClient, suspending on a
 * CompletableDeferred handed to the listener. It returns the result's b list only when result.a.a
 * is 0; a null billingClient or any other value gives null.
 */
package app.background

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.valvotec.repository.SubscriptionRepository

class PurchasesQuery(private val productType: String?, private val repository: SubscriptionRepository) {
    suspend fun invoke(): List<*>? {
        // If the productType is not set, throw an exception.
        val type = productType ?: throw IllegalArgumentException("Product type must be set")

        val result = repository.billingClient?.let { client ->
            val deferred = CompletableDeferred<b4.o>()
            val listener = b4.f_2(deferred)
            // Query purchases
            if (!client.w()) {
                listener.a(
                    b4.f0_2.l,
                    o8.b_2.g
                )
            } else if (TextUtils.isEmpty(type)) {
                listener.a(
                    b4.f0_2.g,
                    o8.b_2.g
                )
            } else {
                val queryRunnable = b4.a0_2(client, type, listener)
                client.A(queryRunnable, 30000L, b4.x_2(listener, 0), client.x())
                    ?: run {
                        listener.a(client.z(), o8.b_2.g)
                    }
            }
            deferred.await()
        }

        return result?.takeIf { it.a.a == 0 }?.let {
            it.b
        }
    }
}
