/*
 * Model for the premium screen, with plans and purchase state exposed as StateFlows and planState
 * as LiveData. Creating it starts QuerySubscriptionsCoroutine in viewModelScope. The screen runs
 * observePurchaseEvents while it wants updates: it marks the state Purchasing whenever
 * acknowledgement starts, and feeds each change of purchases joined with plans to
 * onSubscriptionStatus. checkSubscriptionStatus does the same join once, suspending until both
 * repository flows hold non-null values.
 */
package paywall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.background.BitmapFiles
import app.background.refreshPurchases
import app.base.coroutines.BaseViewModel
import app.model.BillingPlan
import app.premium.PurchaseState
import app.premium.QuerySubscriptionsCoroutine
import com.android.billingclient.api.Purchase
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.MethodCall

/**
 * The premium screen's model (also known as PremiumPlanViewModel): the plans to list, the purchase
 * flow's state for the screen, and whether the user is subscribed.
 */
class PremiumViewModel(
    context: Context,
    call: MethodCall,
    bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    val selectedPlans = MutableStateFlow<List<BillingPlan>>(emptyList())
    val purchaseState = MutableStateFlow(PurchaseState.HideLoading)

    /** selectedPlans and purchaseState under the names the premium screen reads them by. */
    val plans: StateFlow<List<BillingPlan>> get() = selectedPlans
    val purchaseEffects: StateFlow<PurchaseState> get() = purchaseState
    val planState = MutableLiveData<PlanState>()

    data class PlanState(
        val status: PlanStateEnum,
        val subscriptionType: String?,
        val isLifetime: Boolean = false
    )

    enum class PlanStateEnum { Default, Subscribed }

    init {
        viewModelScope.launch { QuerySubscriptionsCoroutine(this@PremiumViewModel).invokeSuspend() }
    }

    suspend fun restorePurchases() {
        subscriptionRepository.refreshPurchases()
    }

    /** Joins the store's purchases with the plans and saves the result, until cancelled. */
    suspend fun observePurchaseEvents() = coroutineScope {
        launch {
            // filter { it } passes only true values, so the end of acknowledgement does not reset
            // the state here. onSubscriptionStatus does that.
            subscriptionRepository.acknowledgingFlow.filter { it }.collect {
                purchaseState.value = PurchaseState.Purchasing
            }
        }
        // combine waits for one non-null value from each flow, then emits again whenever either
        // one changes.
        combine(
            subscriptionRepository.purchases.filterNotNull(),
            subscriptionRepository.skuDetailsFlow.filterNotNull()
        ) { purchases, plans -> purchasesWithPlans(purchases, plans) }
            .collect(::onSubscriptionStatus)
    }

    /** Checks the saved status against the store's purchases once they are known. */
    suspend fun checkSubscriptionStatus() {
        onSubscriptionStatus(
            purchasesWithPlans(
                subscriptionRepository.purchases.filterNotNull().first(),
                subscriptionRepository.skuDetailsFlow.filterNotNull().first()
            )
        )
    }

    private fun purchasesWithPlans(purchases: List<Purchase>, plans: List<BillingPlan>) =
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { purchase -> Pair(purchase, plans.find { it.productId() == purchase.products.firstOrNull() }) }

    override fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        super.onSubscriptionStatus(purchaseToBillingPlans)
        // Purchasing ends here when the next status arrives, and any other state is left alone.
        if (purchaseState.value == PurchaseState.Purchasing) {
            purchaseState.value = PurchaseState.HideLoading
        }
        // Only the first pair sets the plan name and the lifetime flag. For example, a purchase
        // with no matching plan gives Subscribed with an empty name and isLifetime false.
        val plan = purchaseToBillingPlans.firstOrNull()?.second
        val status = if (purchaseToBillingPlans.isEmpty()) PlanStateEnum.Default else PlanStateEnum.Subscribed
        // A value is posted only when the status kind changes, so a switch between subscribed
        // plans posts nothing. postValue delivers later, so a second call before delivery still
        // sees the old value.
        if (planState.value?.status != status) {
            planState.postValue(PlanState(status, plan?.name().orEmpty(), plan?.isInApp() == true))
        }
    }
}
