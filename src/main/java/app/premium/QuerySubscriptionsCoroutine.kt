/*
 * Loads the subscription plans offered on the premium screen and stores them in the view model.
 * Visible remote-config plans are ordered by index into a list of product ids. The billing
 * repository is connected if needed, and the code waits for product details. It keeps the details
 * whose ids are configured, in config order, and writes them to selectedPlans. purchaseState
 * starts at ShowLoading and ends at HideLoading, with APIError reported for an empty id list, a
 * failed connection or empty details.
 */
package app.premium

import app.background.RemoteConfigRepository
import app.background.refreshPurchases
import app.model.BillingPlan
import app.model.productId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.repository.SubscriptionRepository
import paywall.PremiumViewModel

class QuerySubscriptionsCoroutine(
    val viewModel: PremiumViewModel,
) {

    suspend fun invokeSuspend(): Unit {
        val subscriptionRepository: SubscriptionRepository = viewModel.subscriptionRepository
        viewModel.purchaseState.value = PurchaseState.ShowLoading

        val configPlans: List<PremiumPlan> = RemoteConfigRepository.getPremiumPlans().orEmpty()
        val visiblePlans: List<PremiumPlan> = configPlans.filter { it.show }
        // Plans with a missing or empty productId are dropped after sorting, so the list order
        // follows plan index.
        val productIds: List<String> = visiblePlans.sortedWith(PlanIndexComparator())
            .map { it.productId.orEmpty() }
            .filter { it.isNotEmpty() }

        // Hidden plans and blank ids can leave nothing to query, so the screen stops here with an
        // error.
        if (productIds.isEmpty()) {
            viewModel.purchaseState.value = PurchaseState.HideLoading
            viewModel.purchaseState.value = PurchaseState.APIError
            return
        }

        // Ensure the repository is connected
        val connected = subscriptionRepository.isConnected()
        if (!connected) {
            val started = subscriptionRepository.startConnection()
            if (started) {
                // These loads run in the repository scope and are not awaited here; the wait on
                // skuDetailsFlow below picks up their result.
                subscriptionRepository.scope.launch { subscriptionRepository.loadSkuDetails() }
                subscriptionRepository.scope.launch { subscriptionRepository.refreshPurchases() }
            } else {
                viewModel.purchaseState.value = PurchaseState.HideLoading
                viewModel.purchaseState.value = PurchaseState.APIError
                return
            }
        }

        // Suspends until the flow holds a non-null list, so this call blocks for as long as the
        // details are missing.
        val skuDetails: List<BillingPlan>? = subscriptionRepository.skuDetailsFlow.first { it != null }
        // Unlike the early exits, APIError is set before HideLoading here, since control falls
        // through to the final update.
        if (skuDetails != null && skuDetails.isEmpty()) {
            viewModel.purchaseState.value = PurchaseState.APIError
        } else {
            val filtered = skuDetails?.filter { productIds.contains(it.productId) }
            // With productIds [monthly, yearly] and details [yearly, weekly, monthly], filtering
            // gives [yearly, monthly] and sorting gives [monthly, yearly].
            val sorted = filtered?.let { it.sortedWith(ProductOrderComparator(productIds)) }
            val result: List<BillingPlan> = sorted ?: emptyList()

            // Atomically update the selected plans flow
            val stateFlow = viewModel.selectedPlans
            // Retries until the compare-and-set succeeds, so result replaces whatever value is
            // current.
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, result))
        }

        viewModel.purchaseState.value = PurchaseState.HideLoading
    }

    class PlanIndexComparator : Comparator<PremiumPlan> {
        override fun compare(a: PremiumPlan, b: PremiumPlan): Int =
            compareValues(a.index, b.index)
    }

    class ProductOrderComparator(
        private val productIds: List<String>,
    ) : Comparator<BillingPlan> {
        /**
         * Ids missing from the list would get -1 and sort first, but the earlier filter leaves
         * only listed ids.
         */
        override fun compare(a: BillingPlan, b: BillingPlan): Int {
            return compareValues(
                productIds.indexOf(a.productId),
                productIds.indexOf(b.productId),
            )
        }
    }
}
