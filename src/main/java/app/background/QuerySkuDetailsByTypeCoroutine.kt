/*
 * Extends SubscriptionRepository with a suspend query that takes an r_2 request and returns a t_2,
 * or null when the repository has no billing client. The request is checked in a fixed order, and
 * each rejection goes to the listener g_2. Only when every check passes is a k0_2 built from the
 * SKU list handed to billingClient.A.
 */
package app.background

import android.text.TextUtils
import b4.f0_2
import b4.g_2
import b4.i0_2
import b4.k0_2
import b4.r_2
import b4.t_2
import b4.u_2
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Query SKU details by product type (subs or inapp).
 */
suspend fun SubscriptionRepository.querySkuDetailsByType(request: r_2): t_2? {
    val billingClient = this.billingClient ?: return null

    val completableDeferred = CompletableDeferred<t_2>()
    // The deferred is handed only to g_2, so the awaited result depends on that listener; no line
    // here completes it directly.
    val listener = g_2(completableDeferred)

    val skuType = request.a
    val skuList = request.b
    // Only the first failing check is reported: client state first, then an empty type, then a
    // null list.
    if (!billingClient.w()) {
        listener.a(f0_2.l, null)
    } else if (TextUtils.isEmpty(skuType)) {
        listener.a(f0_2.f, null)
    } else if (skuList == null) {
        listener.a(f0_2.e, null)
    } else if (billingClient.A(
            k0_2(
                billingClient, skuType,
                skuList.map { sku ->
                    if (TextUtils.isEmpty(sku)) throw IllegalArgumentException("SKU must be set.")
                    // An empty SKU throws IllegalArgumentException while the list is mapped,
                    // before A is called; nothing here catches it.
                    i0_2(sku)
                }, listener
            ), 30000L, u_2(listener, 0), billingClient.x()
        ) == null) {
        // A null result from A is reported to the listener with the client's z() value.
        listener.a(billingClient.z(), null)
    }

    return completableDeferred.await()
}
