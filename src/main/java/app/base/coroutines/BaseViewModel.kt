/*
 * Tracks loading state for the UI, sends one-shot dialog results through a channel, and stores
 * subscription status taken from billing purchases. onSubscriptionStatus takes the first purchase
 * and plan pair, or none, and passes it to saveSubscriptionDetail. That method writes the premium
 * flag, lifetime flag, plan name, management URL and computed expiry to preferences. If the expiry
 * is still ahead, a coroutine waits until then, rebuilds pairs from the repository flows, feeds
 * them back through onSubscriptionStatus and refreshes the discount. All launched work runs in
 * viewModelScope, so it stops when the ViewModel is cleared.
 */
package app.base.coroutines

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.background.BitmapFiles
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import events.EditorEvent
import events.LoadingEvent
import events.ProcessResult
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.BillingPlan
import app.model.name
import app.model.productId
import app.model.subscriptionPeriod
import helpers.NavigationHelper
import network.MethodCall
import org.joda.time.Period
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.repository.SubscriptionRepository
import util.PremiumPreferences
import timber.log.Timber

/**
 * Creates an Instance of a ViewModel.
 *
 * @param context an instance of [Context]
 * @param call the request request.
 */
open class BaseViewModel(
    val context: Context,
    protected val call: MethodCall,
    @JvmField
    val bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    /**
     * Mutable source of loading state; readOnlyState below is the read-only view of the same flow.
     */
    val state = MutableStateFlow<LoadingEvent>(LoadingEvent.Idle)
    val readOnlyState: StateFlow<LoadingEvent> = state.asStateFlow()

    /**
     * Created with default capacity, which is rendezvous: send suspends until a collector receives
     * the element.
     */
    val channel = Channel<ProcessResult>()

    /**
     * receiveAsFlow delivers each element to only one collector, even if several collect.
     */
    val loadingState: Flow<ProcessResult> = channel.receiveAsFlow()

    /**
     * Stays 0 until checkDiscount assigns the repository value.
     */
    val discountPercent = MutableStateFlow(0)

    /**
     * Declared open so a subclass can override it; the calls in this class use the overriding
     * property.
     */
    open val subscriptionRepository: SubscriptionRepository = subscriptionRepository

    /**
     * For example, type 1500 sends plan type 3, 1600 sends 1, and any other value sends 2. The
     * call suspends until the UI receives the result.
     */
    suspend fun sendPlanEvent(
        type: Int,
        loadingEvent: EditorEvent
    ) {
        // Maps the request code to the plan type shown by the dialog.
        val planType = when (type) {
            1500 -> 3
            1600 -> 1
            else -> 2
        }
        channel.send(ProcessResult.ShowDialogEvent(planType, loadingEvent))
    }

    /**
     * An empty list clears the stored details by passing null; otherwise only the first pair is
     * used.
     */
    open fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        if (purchaseToBillingPlans.isEmpty()) {
            saveSubscriptionDetail(null)
        } else {
            saveSubscriptionDetail(purchaseToBillingPlans[0])
        }
    }

    /**
     * The repository call runs on the IO dispatcher, and the value is assigned back in
     * viewModelScope.
     */
    fun checkDiscount() {
        viewModelScope.launch {
            discountPercent.value = withContext(Dispatchers.IO) {
                subscriptionRepository.getDiscountPercent()
            }
        }
    }

    fun saveSubscriptionDetail(pair: Pair<Purchase, BillingPlan?>?) {

        viewModelScope.launch {

            // A non-null pair means premium, whether or not it has a plan.
            val isPremium = pair != null

            PremiumPreferences.setPremium(isPremium)

            // Reads the flag back from preferences so analytics reports the stored value.
            Firebase.analytics.setUserProperty("is_premium", PremiumPreferences.isPremium().toString())

            Timber.tag("LogService").d("Premium Plan status activated? :$isPremium")

        }


        // A null pair or null plan is stored as false.
        val isLifetime = pair?.second?.isInApp
        NavigationHelper.putBoolean(
            "IS_LIFETIME",
            isLifetime ?: false,
            NavigationHelper.preferences()
        )

        val type = pair?.second?.name ?: ""
        NavigationHelper.putString(
            NavigationHelper.preferences(),
            "SUBSCRIPTION_TYPE",
            type
        )


        // With no pair, empty package and SKU strings are passed to the repository.
        NavigationHelper.putString(
            NavigationHelper.preferences(),
            "SUBSCRIPTION_MANAGEMENT_URL",
            subscriptionRepository.getSubscriptionManagementUrl(
                pair?.first?.packageName ?: "",
                pair?.first?.skus?.firstOrNull() ?: ""
            )
        )

        val purchaseTime = pair?.first?.purchaseTime
        val expireAt = pair?.second?.subscriptionPeriod

        // The expiry is only recomputed when both purchase time and period exist; otherwise the
        // stored expiry is left as it was.
        if (purchaseTime != null && expireAt != null) {

            val purchaseDate = Date(purchaseTime)

            var duration: Period? = null

            try {
                // Joda parses an ISO-8601 period, for example P1M. A purchase on Jan 31 plus one
                // month gives the last day of February, because Calendar clamps the day.
                duration = Period.parse(expireAt)
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to parse duration $expireAt")
            }

            // Falls back to a seven day period when the duration can't be parsed.
            duration = duration ?: Period.days(7)

            val calendar = Calendar.getInstance()
            calendar.time = purchaseDate

            calendar.add(Calendar.YEAR, duration.years)
            calendar.add(Calendar.MONTH, duration.months)
            calendar.add(Calendar.DAY_OF_MONTH, duration.days)
            calendar.add(Calendar.HOUR, duration.hours)
            calendar.add(Calendar.MINUTE, duration.minutes)

            // The expiry goes to the snap_edit file through the application context, not the
            // NavigationHelper preferences.
            IxveLioApplication.getContext().getSharedPreferences(
                "snap_edit", Context.MODE_PRIVATE
            ).edit {
                putLong(
                    "SUBSCRIPTION_EXPIRED_AT",
                    calendar.timeInMillis
                )
            }

            // Milliseconds left until expiry; if the expiry has already passed, no re-check is
            // scheduled.
            val time = calendar.timeInMillis - System.currentTimeMillis()

            if (time > 0) {
                viewModelScope.launch {
                    launch {
                        delay(time)

                        viewModelScope.launch {
                            // Emits once both filtered flows have a value, keeping only PURCHASED
                            // purchases. Each is matched on its first SKU to productId, so details
                            // are null when nothing matches. collectLatest cancels earlier
                            // handling when a new combination arrives.
                            combine(
                                subscriptionRepository.purchases.filterNotNull(),
                                subscriptionRepository.skuDetailsFlow.filterNotNull()
                            ) { p, a ->
                                p.filter { purchase ->
                                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                                }.map { pu ->
                                    val details = a.find { d ->
                                        pu.skus.firstOrNull() == d.productId
                                    }

                                    Pair(pu, details)
                                }
                            }.collectLatest(::onSubscriptionStatus)
                        }


                        // Runs as soon as the collecting coroutine is launched, without waiting
                        // for any emission.
                        checkDiscount()
                    }
                }
            }


        }
    }
}
