/*
 * Owns the Play billing client for a lifecycle owner and publishes its state through flows: plans,
 * purchases, an acknowledging flag and a connecting flag. Connection starts on create, after which
 * plans and purchases load in the repository's own scope, and ends on destroy. Billing calls go
 * through startConnection, which serialises connects via the connecting flag and resumes through
 * BillingSetupListener. Purchase updates reach processPurchases, which acknowledges new ones,
 * records them with the server, reloads plans and finally publishes the list.
 */
package ixvelio.app.valvotec.repository

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.model.BillingPlan

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import network.MethodCall

import app.background.RemoteConfigRepository
import app.background.TransactionRecordJob
import app.background.refreshPurchases

import timber.log.Timber

import java.util.ArrayList

import kotlin.coroutines.resume

class SubscriptionRepository(
    val context: Context,
    val remoteConfig: RemoteConfigRepository,
    val call: MethodCall
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failing child, such as a plan load, from cancelling the other jobs
     * launched here.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null until the first startConnection and again after onDestroy.
     */
    var billingClient: BillingClient? = null
    /**
     * Null means purchases are not known yet; processPurchases always publishes a list, empty when
     * nothing is purchased.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Null until loadSkuDetails first completes; getDiscountPercent suspends until then.
     */
    val skuDetailsFlow = MutableStateFlow<List<BillingPlan>?>(null)
    val acknowledgingFlow = MutableStateFlow(false)
    /**
     * True while a connect is in flight; other callers of startConnection wait for it to clear.
     */
    val connecting = MutableStateFlow(false)


    /**
     * Builds a BillingPlan for each Play result, paired with the remote-config plan of the same
     * product id, or null when none matches. Subscription and in-app queries run concurrently, and
     * subscriptions come first in the list.
     */
    suspend fun loadSkuDetails() {
        // Connects first so the feature check and queries below run on a ready client when
        // possible.
        if (!isConnected()) {
            startConnection()
        }

        // Product details are used where Play supports them, SKU details otherwise.
        val isFeatureSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK

        val details = if (isFeatureSupported) {
            coroutineScope {
                // Plans without a product id are dropped from both queries by mapNotNull.
                val plans = RemoteConfigRepository.getPremiumPlans().orEmpty()
                val subs = async { queryProductDetails(BillingClient.ProductType.SUBS, ArrayList(plans.filter { it.isSubscription() }.mapNotNull { it.productId })) }
                val inApps = async { queryProductDetails(BillingClient.ProductType.INAPP, ArrayList(plans.filter { it.isInApp() }.mapNotNull { it.productId })) }
                (subs.await().productDetailsList.orEmpty() + inApps.await().productDetailsList.orEmpty())
                    .map { BillingPlan(plans.firstOrNull { plan -> plan.productId == it.productId }, it, null, 0) }
            }
        } else {
            coroutineScope {
                val plans = RemoteConfigRepository.getPremiumPlans().orEmpty()
                val subs = async { queryProductsByType(BillingClient.SkuType.SUBS, ArrayList(plans.filter { it.isSubscription() }.mapNotNull { it.productId })) }
                val inApps = async { queryProductsByType(BillingClient.SkuType.INAPP, ArrayList(plans.filter { it.isInApp() }.mapNotNull { it.productId })) }
                (subs.await().skuDetailsList.orEmpty() + inApps.await().skuDetailsList.orEmpty())
                    .map { BillingPlan(plans.firstOrNull { plan -> plan.productId == it.sku }, null, it, 0) }
            }
        }

        // Replaces the previous list even when both queries return nothing, so an empty list is
        // published rather than null.
        skuDetailsFlow.update { details }
    }


    /**
     * Returns an empty result without calling the client when no ids are given or no client
     * exists.
     */
    suspend fun queryProductDetails(
        skuType: String,
        skuList: ArrayList<String>
    ): ProductDetailsResult =
        if (skuList.isNullOrEmpty()) {
            ProductDetailsResult(BillingResult(), emptyList())
        } else {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            skuList.forEach { productId ->
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(skuType)
                        .build()
                )
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

            withContext(Dispatchers.IO) {
                billingClient?.queryProductDetails(params)
                    ?: ProductDetailsResult(BillingResult(), emptyList())
            }
        }

    /**
     * Returns null when no client exists after the connect attempt.
     */
    suspend fun consumePurchase(token: String): ConsumeResult? {
        if (!isConnected()) {
            startConnection()
        }
        return withContext(Dispatchers.IO) {
            billingClient?.consumePurchase(
                ConsumeParams.newBuilder().setPurchaseToken(token).build()
            )
        }
    }

    /**
     * Counterpart of queryProductDetails used when product details are unsupported; an empty id
     * list returns an empty result without a query.
     */
    suspend fun queryProductsByType(
        skuType: String,
        skuList: ArrayList<String>
    ): SkuDetailsResult =
        if (skuList.isEmpty()) {
            SkuDetailsResult(BillingResult(), emptyList())
        } else {
            // The ids are copied so the params never hold the caller's list.
            val skuListCopy = ArrayList<String>().apply { addAll(skuList) }
            val params = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(skuListCopy)
                .build()

            withContext(Dispatchers.Main) {
                billingClient?.querySkuDetails(params)
                    ?: SkuDetailsResult(BillingResult(), emptyList())
            }
        }

    /** queryProductsByType for a plain list, under the names the sku-details query passes. */
    suspend fun queryProductsByType(productType: String, productIds: List<String>): SkuDetailsResult =
        queryProductsByType(productType, ArrayList(productIds))

    /**
     * Connects on the owner's lifecycle scope but loads plans and purchases in the repository
     * scope, so those loads are not cancelled with the owner. Both are skipped when setup fails,
     * and exceptions from connecting are logged, not thrown.
     */
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            try {
                if (startConnection()) {
                    scope.launch { loadSkuDetails() }
                    scope.launch { refreshPurchases() }
                }
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Only an OK result processes purchases; any other code, user cancellation included, is logged
     * and sent as a failed-purchase analytics event with the first product id, or an empty id when
     * there is none.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases)
            else -> {
                val exception =
                    Throwable("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}")
                Timber.e(exception)
                val purchase = purchases?.firstOrNull()
                val productId = purchase?.products.orEmpty().firstOrNull() ?: ""
                val attr = Bundle()
                attr.putAll(
                    bundleOf(
                        "product_id" to productId,
                        "response_code" to "${billingResult.responseCode}"
                    )
                )
                Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", attr)
            }
        }
    }

    /**
     * -1 marks the discount as not computed yet; a computed value is at least 0.
     */
    var cachedDiscount = -1

    // Highest discount among the discounted plans, computed once and cached.
    suspend fun getDiscountPercent(): Int {
        // Once computed, later plan reloads do not change the value.
        if (cachedDiscount != -1) return cachedDiscount
        val productIds = RemoteConfigRepository.getPremiumPlans()?.map { it.productId.orEmpty() }.orEmpty()
        // With no usable product ids there is nothing to compare, so 0 is cached without waiting
        // for plan details.
        if (productIds.none { it.isNotEmpty() }) {
            return 0.also { cachedDiscount = it }
        }

        // Per discounted plan: (priceMicros minus the paid phase or SKU price) over priceMicros,
        // truncated; e.g. 10,000,000 and 6,660,000 give 33.4, stored as 33. A missing price counts
        // as 0, and a negative maximum becomes 0.
        cachedDiscount = skuDetailsFlow.first { it != null }
            ?.filter { it.isDiscounted() }
            ?.maxOfOrNull { discount ->
                ((discount.priceMicros() - (discount.paidPricingPhase()?.priceAmountMicros
                    ?: discount.sku?.priceAmountMicros
                    ?: 0L)) / discount.priceMicros().toFloat() * 100).toInt()
            }?.coerceAtLeast(0) ?: 0

        return cachedDiscount
    }

    fun isConnected() = billingClient?.isReady == true

    /** Sends the signed transaction record of a new purchase (TransactionRecordJob) to the server. */
    private suspend fun MethodCall.transactionRecord(productId: String) =
        TransactionRecordJob(productId, this@SubscriptionRepository)()

    fun getSubscriptionManagementUrl(packageName: String, sku: String) =
        "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"

    /**
     * Keeps only PURCHASED entries. A list differing from the published one is acknowledged, then
     * published; a null or unchanged list is published directly, null becoming empty.
     */
    fun processPurchases(newPurchases: List<Purchase>?) {
        val purchased = newPurchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchased?.takeIf { it != purchases.value }?.let { pending ->
            scope.launch {
                // Raised only when something needs acknowledging; cleared after all
                // acknowledgements and the reload finish.
                acknowledgingFlow.value = pending
                    .any { purchase -> !purchase.isAcknowledged }

                var hasNewSubs = false
                pending.filter {
                    !it.isAcknowledged
                }.forEach {
                    // Acknowledgements run one at a time; a missing client or a non-OK code skips
                    // recording that purchase.
                    val result = withContext(Dispatchers.IO) {
                        billingClient?.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(it.purchaseToken)
                                .build()
                        )?.responseCode == BillingClient.BillingResponseCode.OK
                    }
                    if (result) {
                        hasNewSubs = true
                        // Launched separately so the server call does not hold up the remaining
                        // acknowledgements; it uses the first product id, or an empty id.
                        scope.launch(Dispatchers.IO) {
                            val productId = it.products.firstOrNull() ?: ""
                            call.transactionRecord(productId)
                        }
                    }
                }
                // Plans are reloaded only when at least one acknowledgement succeeded, and before
                // the purchases are published.
                if (hasNewSubs) {
                    coroutineScope {
                        loadSkuDetails()
                    }
                }
                acknowledgingFlow.value = false
                purchases.value = pending
            }
        } ?: scope.launch { purchases.value = purchased ?: emptyList() }
    }

    /**
     * Waits for any connect in flight, then reuses a ready client or builds one when the current
     * is missing or closed. Resumes true at once when ready; otherwise BillingSetupListener
     * resumes it, true only for an OK setup.
     */
    suspend fun startConnection(): Boolean {
        if (connecting.value) {
            connecting.first { !it }
        }
        return suspendCancellableCoroutine<Boolean> { continuation ->
            val current = billingClient
            // A client that is disconnected but not closed is kept and reconnected rather than
            // rebuilt.
            if (current == null || current.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this@SubscriptionRepository)
                    .enablePendingPurchases()
                    .build()
            }

            if (billingClient?.isReady == true) {
                continuation.resume(true)
            } else {
                connecting.value = true
                billingClient?.let { client ->
                    BillingSetupListener(
                        continuation,
                        this@SubscriptionRepository
                    ).let { billingSetupListener ->
                        client.startConnection(billingSetupListener)
                    }
                }
            }
        }
    }

    /**
     * The client is released only when ready; clearing it makes the next startConnection build a
     * fresh one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isConnected()) {
            billingClient?.endConnection()
            billingClient = null
        }
    }
}
