package paywall

import app.premium.PurchaseState

/**
 * The purchase states under the effect names the premium screen reacts to (PremiumViewModel's
 * purchaseEffects carries PurchaseState values).
 */
object Effect {
    val ShowLoading = PurchaseState.ShowLoading
    val CancelLoading = PurchaseState.HideLoading
    val ShowProcessiong = PurchaseState.Purchasing
    val ShowPaywallPurchaseFailed = PurchaseState.PurchaseFailed
}
