/*
 * Bridges billing connection callbacks to a suspended connect call: the first callback to arrive
 * clears the repository's connecting flag and resumes the waiting coroutine with whether setup
 * succeeded.
 */
package ixvelio.app.valvotec.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class BillingSetupListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val repository: SubscriptionRepository
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only an active continuation is resumed, so a later disconnect or a cancelled wait
        // changes nothing.
        if (continuation.isActive) {
            val status = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            repository.connecting.value = false
            continuation.resume(status)
        }
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) {
            repository.connecting.value = false
            continuation.resume(false)
        }
    }
}
