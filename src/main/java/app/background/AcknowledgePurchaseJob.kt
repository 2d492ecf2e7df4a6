package app.background

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase
import ixvelio.app.valvotec.repository.SubscriptionRepository

class AcknowledgePurchaseJob(private val p: String?, private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): Boolean {
        if (p == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        // The token is checked above, so a null token throws instead of returning false.
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p).build()
        val client = repository.billingClient
        val billingResult = client?.acknowledgePurchase(params)
        // True only when a result exists with response code 0; a missing client gives false.
        return billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }
}
