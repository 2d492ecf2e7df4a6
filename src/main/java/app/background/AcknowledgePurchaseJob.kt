/*
 * Sends a purchase token through the repository's billing client and returns true only when a
 * billing result comes back with code 0. A null token throws. A missing client gives a null result
 * and so false.
 */
package app.background

import android.text.TextUtils
import b4.n0_2
import b4.o0_2
import ixvelio.app.valvotec.repository.SubscriptionRepository

class AcknowledgePurchaseJob(private val p: String?, private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): Boolean {
        if (p == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = b4.a_2().apply { a = p }
        val client = repository.billingClient
        val billingResult: b4.j_2? = if (client == null) {
            null
        } else {
            // The listener completes the deferred with the billing result
            val deferred = cc.a0_2.a()
            val listener = b4.d_2(deferred)
            if (!client.w()) {
                listener.a(b4.f0_2.l)
            } else if (TextUtils.isEmpty(params.a)) {
                o8.i_2.a
                listener.a(b4.f0_2.i)
            } else if (!client.m) {
                listener.a(b4.f0_2.b)
            } else if (client.A(n0_2(client, params, listener), 30000L, o0_2(listener, 0), client.x()) == null) {
                listener.a(client.z())
            }
            deferred.s() as b4.j_2?
        }
        // A null result counts as failure just as any nonzero code does.
        return billingResult != null && billingResult.a == 0
    }
}
