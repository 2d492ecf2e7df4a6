/*
 * Holds one plan entry with defaults for every field, so entries that leave a field out still
 * build. A missing or unrecognized type counts as a subscription.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep

/**
 * One plan of remote config PREMIUM_PLANS: its store product id, the one-time discount as a
 * fraction ("0.25"), whether it is listed, its list position, whether it is preselected, and its
 * store type ("subs" or "inapp").
 */
@Keep
data class PremiumPlan(
    val productId: String? = null,
    val discount: String? = null,
    val show: Boolean = true,
    val index: Int = 0,
    val isBest: Boolean? = null,
    val type: String? = null
) {
    fun isInApp() = type == "inapp"

    /**
     * True for any type other than "inapp", including null and misspelled values.
     */
    fun isSubscription() = !isInApp()
}
