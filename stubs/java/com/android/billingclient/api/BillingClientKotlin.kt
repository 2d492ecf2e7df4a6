// Stand-in for Play Billing's billing-ktx (com.android.billingclient.api.BillingClientKotlinKt and its
// result classes): suspend forms of the client's queries.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

private fun BillingClient.answer() =
    if (isReady) BillingClient.result(BillingClient.BillingResponseCode.OK, "")
    else BillingClient.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected")

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(consume(params), params.purchaseToken)

/**
 * Any connected client gets OK and one details entry for every product asked for. The real query
 * leaves out ids that are not set up for the app.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(answer(), productDetailsFor(params))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(answer(), purchasesFor(params).orEmpty())

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(answer(), skuDetailsFor(params))
