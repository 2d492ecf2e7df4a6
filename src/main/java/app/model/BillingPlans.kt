/*
 * Kotlin-side adapters for the Java BillingPlan: a factory whose omitted arguments default to null
 * and which passes 0 last, plus read-only properties that forward to the class's accessor methods.
 */
package app.model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import ixvelio.app.valvotec.data.PremiumPlan

// Kotlin callers build and read BillingPlan (Java) as the Kotlin data class it was written as.

fun BillingPlan(premiumPlan: PremiumPlan? = null, productDetails: ProductDetails? = null, sku: SkuDetails? = null) =
    BillingPlan(premiumPlan, productDetails, sku, 0)

/**
 * Each property calls its accessor on every read, so nothing is cached here.
 */
val BillingPlan.productId get() = productId()
val BillingPlan.name get() = name()
val BillingPlan.price get() = price()
val BillingPlan.formattedPrice get() = formattedPrice()
val BillingPlan.pricingPhase get() = pricingPhase()
val BillingPlan.subscriptionPeriod get() = subscriptionPeriod()
val BillingPlan.introCycles get() = introCycles()
val BillingPlan.freeTrialPeriod get() = freeTrialPeriod()
val BillingPlan.hasFreeTrial get() = hasFreeTrial()
