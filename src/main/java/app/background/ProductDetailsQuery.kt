/*
 * Runs one product-details request on the repository's billingClient and suspends on a
 * CompletableDeferred handed to the listener. It returns null at once when billingClient is null.
 */
package app.background

import ixvelio.app.valvotec.repository.SubscriptionRepository
import b4.l0_2
import b4.m0_2
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsQuery(
    private val repository: SubscriptionRepository,
    private val query: b4.q
) {
    suspend fun invoke(): b4.m_2? {
        val client = repository.billingClient ?: return null
        val deferred = CompletableDeferred<b4.m_2>()
        val listener = b4.e_2(deferred)

        if (!client.w()) {
            listener.a(b4.f0_2.l, ArrayList())
        } else if (!client.r) {
            listener.a(b4.f0_2.q, ArrayList())
        } else {
            val timeout = 30000L
            val result = client.A(
                l0_2(client, query, listener),
                timeout,
                m0_2(listener),
                client.x()
            )
            result ?: listener.a(client.z(), ArrayList())
        }
        // Suspends until deferred is completed; nothing here completes it except through the
        // listener it was handed.
        return deferred.await()
    }
}
