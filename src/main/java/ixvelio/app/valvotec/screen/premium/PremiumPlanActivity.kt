/*
 * Shows the premium plan screen: a sliding backdrop, a list of purchasable plans with a subscribe
 * button or, for premium users, a summary of the current subscription. onCreate sets things up in
 * order: it logs the launch with its source, inflates the binding, registers the subscription
 * repository as a lifecycle observer, builds the pager and plan list, then collects the view
 * model's plan and purchase-effect flows while started. The plan-state LiveData chooses which of
 * the two layouts is visible, and its first value is computed synchronously from the premium flag
 * and stored preferences before the status and discount checks run. Analytics events go through a
 * file-private helper that packs key-value pairs into a Bundle for Firebase.
 */
package ixvelio.app.valvotec.screen.premium

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.base.coroutines.BaseActivity
import app.clicklisteners.ActionClickListener2
import app.clicklisteners.ErrorDialogFragment
import app.clicklisteners.MenuClickListener
import app.clicklisteners.PurchaseClickListener
import app.premium.PurchaseState
import paywall.PremiumViewModel
import app.premium.ScrollHintTask
import app.premium.SubscriptionAdapter
import app.model.formattedPrice
import app.model.freeTrialPeriod
import app.model.hasFreeTrial
import app.model.introCycles
import app.model.name
import app.model.price
import app.model.pricingPhase
import app.model.productId
import app.model.subscriptionPeriod
import app.util2.isPremiumUser
import app.util2.launchAndRepeatOnLifecycleStarted
import androidx.lifecycle.viewModelScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.background.RemoteConfigRepository
import ext.formatPeriodWithCount
import ext.formattedPeriod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import helpers.NavigationHelper
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.getInstance
import ixvelio.app.valvotec.customview.ActionClickListener
import ui.ClickAction
import databinding.ActivityPremiumBinding

class PremiumPlanActivity : BaseActivity() {
    lateinit var binding: ActivityPremiumBinding
    lateinit var planAdapter: SubscriptionAdapter
    private var popupDialog: ErrorDialogFragment? = null
    /**
     * Resolved through Koin on first access, which happens at the repository registration in
     * onCreate, so the view model exists from that point on.
     */
    override val viewModel: PremiumViewModel by lazy {
        getViewModel<PremiumViewModel>()
    }

    companion object {
        const val NO_POSITION = 0

        /** The same constant under the name the mask editor's premium entry reads. */
        const val companionValue = NO_POSITION
        const val CLASS_INIT = 0
    }

    /**
     * Logs the back event on every back press that reaches this override.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        logAnalyticsEvent("PREMIUM_PLAN_CLICK_BACK")
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track source
        val source = intent.getStringExtra("source") ?: ""
        // A missing extra becomes an empty string; the same value is reused further down as the
        // fallback subscription type in the initial plan state.
        logAnalyticsEvent("PREMIUM_PLAN_LAUNCH", "source" to source)

        // Binding
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        // Registered before any flow is collected, so the repository sees this activity's
        // lifecycle events from creation onward.
        lifecycle.addObserver(viewModel.subscriptionRepository)

        // Edge to edge
        window.run {
            // Together these four settings let the layout draw under a transparent status bar.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        // Adapter
        binding.backdropPager.setAdapter(BackdropAdapter())
        // Resets every indicator dot to inactive, then marks the dot at the selected position, so
        // the indicator needs at least as many children as the pager has pages, because getChildAt
        // returns null past its last child.
        val viewPager2OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Highlight the dot of the selected page
                binding.backdropSliderIndicator.children.forEach { dot ->
                    dot.setBackgroundResource(R.drawable.inactive_dot)
                }

                binding.backdropSliderIndicator.getChildAt(position)
                    .setBackgroundResource(R.drawable.active_dot)
            }
        }
        binding.backdropPager.registerOnPageChangeCallback(viewPager2OnPageChangeCallback)

        // Subscription button
        binding.btnSubscribe.setOnClickListener(PurchaseClickListener(this, 1))

        // Content
        setContentView(binding.root)

        // Close button
        binding.ibClose.setOnClickListener(ActionClickListener(this, 1))

        // Init adapter
        planAdapter = SubscriptionAdapter { plan, isManualSelection ->
            if (isManualSelection) {
                // Only taps are logged; the programmatic selection after each plan list update
                // passes false.
                logAnalyticsEvent("PREMIUM_PLAN_SELECT_PRODUCT", "product_id" to plan.productId)
            }

            // Update text of purchase guideline and subscribe button
            if (plan.hasFreeTrial) {
                // Set text of purchase guideline
                binding.tvPurchaseGuideline.text = getString(
                    R.string.premium_plan_prompt_free_trial,
                    plan.freeTrialPeriod.formattedPeriod(resources),
                    "${plan.formattedPrice} ${plan.name.replaceFirstChar { it.lowercase(Locale.getDefault()) }}"
                )
                // Set text of subscribe button
                binding.btnSubscribe.text = getString(R.string.premium_plan_subscribe_button_with_trial)
            } else {
                // Set text of subscribe button
                binding.btnSubscribe.setText(
                    if (plan.isInApp) R.string.premium_plan_purchase_button
                    else R.string.premium_plan_subscribe_button
                )

                // Set text of purchase guideline
                if (plan.isDiscounted && !plan.isInApp) {
                    // A discounted subscription with several intro cycles, for example 3, gets the
                    // pay-as-you-go prompt with the period counted three times; with 1 cycle or
                    // fewer it gets the pay-upfront prompt.
                    binding.tvPurchaseGuideline.text = if (plan.introCycles > 1) {
                        getString(
                            R.string.premium_plan_prompt_pay_as_you_go,
                            plan.price,
                            formatPeriodWithCount(resources, plan.subscriptionPeriod, plan.introCycles),
                            "${plan.formattedPrice}/${(plan.pricingPhase?.billingPeriod
                                ?: plan.sku?.subscriptionPeriod ?: "")
                                .formattedPeriod(resources)}",
                            plan.subscriptionPeriod.formattedPeriod(resources)
                        )
                    } else {
                        getString(
                            R.string.premium_plan_prompt_pay_upfront,
                            plan.price,
                            plan.subscriptionPeriod.formattedPeriod(resources),
                            "${plan.formattedPrice}/${(plan.pricingPhase?.billingPeriod
                                ?: plan.sku?.subscriptionPeriod ?: "")
                                .formattedPeriod(resources)}",
                        )
                    }
                } else {
                    // Non-discounted plans, and discounted in-app plans, land here: lifetime
                    // prompt with the price for in-app, cancel-anytime prompt otherwise.
                    binding.tvPurchaseGuideline.text =
                        if (plan.isInApp) getString(R.string.premium_plan_prompt_lifetime, plan.price)
                        else getString(R.string.premium_plan_prompt_cancel_anytime)
                }
            }
        }
        binding.tvTermAndPolicy.setOnClickListener(MenuClickListener(this, 2))
        // Bind adapter
        binding.rvSubscription.adapter = planAdapter
        // Update layout manager
        binding.rvSubscription.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The inner coroutines are cancelled when the activity stops and relaunched on each start,
        // so every restart collects the plan and effect flows again from scratch.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.plans.collect {
                        planAdapter.run {
                            // Collects the product IDs of remote plans whose isBest is true; a
                            // null isBest counts as not best, and a null ID becomes an empty
                            // string.
                            selectedIds = RemoteConfigRepository.premiumPlans?.filter { it.isBest == true }?.map { it.productId.orEmpty() }
                            products = it
                            // The first emitted plan whose ID is in that list becomes selected;
                            // when none matches, the selection is null and no text update happens.
                            selectedProduct = it.firstOrNull { product -> product.productId in selectedIds.orEmpty() }
                            notifyDataSetChanged()
                            // Passing false fills the guideline and button text without logging a
                            // manual selection.
                            selectedProduct?.let { onSelected(it, false) }
                            notifyDataSetChanged()
                        }
                        // The scroll hint is posted 200 ms after each plan list emission.
                        binding.scrollView.postDelayed(ScrollHintTask(this@PremiumPlanActivity), 200)
                    }
                }
                launch {
                    viewModel.purchaseEffects.collect { effect ->
                        when (effect) {
                            PurchaseState.ShowLoading -> showLoadingDialogIfStarted("")
                            PurchaseState.HideLoading -> loadingDialog?.run { dismiss() }
                            PurchaseState.Purchasing -> showLoadingDialogIfStarted(getString(R.string.label_purchase_processing))
                            // Logs the failure with the selected product's ID only when a product
                            // is selected, then shows a dialog whose primary button does nothing
                            // more.
                            PurchaseState.PurchaseFailed -> {
                                planAdapter.selectedProduct?.productId?.let {
                                    logAnalyticsEvent("POPUP_PURCHASED_FAILED", "product_id" to it)
                                }
                                this@PremiumPlanActivity.showConfirmDialog(
                                    title = getString(R.string.popup_purchase_failed_title),
                                    body = getString(R.string.popup_purchase_failed_body),
                                    primaryButton = {}
                                )
                            }

                            PurchaseState.APIError -> {
                                // The error dialog is shown only while the activity is at least
                                // started; open dialogs are dismissed first and the new one is
                                // tracked in activeDialogs.
                                if (this@PremiumPlanActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    this@PremiumPlanActivity.dismissDialogs()
                                    popupDialog = ErrorDialogFragment().apply {
                                        errorType = 2
                                    }
                                    popupDialog?.show(supportFragmentManager, "")
                                    activeDialogs.add(popupDialog)
                                }
                            }
                        }
                    }
                }
                // Backdrop images slider
                launch {
                    // Advances every 3 seconds after an initial 3-second wait: from the last page
                    // it goes back to 0, otherwise to page 1, so with two images it alternates 0,
                    // 1, 0.
                    delay(3000L)
                    while (true) {
                        // Falls back to 2 pages when the pager has no adapter.
                        val numItems = binding.backdropPager.adapter?.itemCount ?: 2
                        // Back to the first page from the last one, otherwise to the second one
                        binding.backdropPager.setCurrentItem(
                            if (binding.backdropPager.currentItem == (numItems - 1)) 0 else 1
                        )
                        delay(3000L)
                    }
                }
            }

        }

        // Observe for state
        viewModel.planState.observe(this) { state ->
            when (state.status) {
                // For non-premium users: starts a restore, turns the action text into a restore
                // button, and begins observing purchase events each time the activity is started.
                PremiumViewModel.PlanStateEnum.Default -> {
                    // Init restore purchase button
                    viewModel.viewModelScope.launch { viewModel.restorePurchases() }
                    binding.run {
                        tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase)
                        tvSubscriptionAction.setOnClickListener(ClickAction(this@PremiumPlanActivity, 3))
                    }

                    this@PremiumPlanActivity.launchAndRepeatOnLifecycleStarted {
                        launch { viewModel.observePurchaseEvents() }
                    }
                }

                // Hides the plan list, guideline and subscribe button and shows the purchased
                // group instead; the title uses the lifetime string or the current subscription
                // type.
                PremiumViewModel.PlanStateEnum.Subscribed -> {
                    binding.groupPlan.visibility = View.GONE
                    binding.tvPurchaseGuideline.visibility = View.GONE
                    binding.btnSubscribe.visibility = View.GONE
                    binding.groupPurchased.visibility = View.VISIBLE
                    binding.tvCurrentSubscription.text = if (state.isLifetime) getString(R.string.premium_plan_lifetime_title)
                    else getString(R.string.premium_plan_current_subscription, state.subscriptionType)
                    binding.tvSubscriptionAction.setText(R.string.premium_plan_manage_subscription)
                    // The next billing date is the stored expiry timestamp, formatted with the
                    // pattern below in the default locale.
                    binding.tvNextBillingDate.text = getString(
                        R.string.premium_plan_next_billing_date,
                        IxveLioApplication.getInstance().getSharedPreferences(
                            "snap_edit",
                            Context.MODE_PRIVATE
                        ).getLong("SUBSCRIPTION_EXPIRED_AT", 0L).let {
                            SimpleDateFormat("MMM dd, yyyy").format(
                                Date(it)
                            )
                        }
                    )

                    binding.tvDivider.visibility = View.GONE
                    binding.tvSubscriptionAction.setOnClickListener(ActionClickListener2(this, 2))
                }
            }
        }
        // Computed under runBlocking so the initial state is set before the status and discount
        // checks below begin; the subscription type comes from preferences, falling back to the
        // launch source.
        viewModel.planState.value = runBlocking {
            if (isPremiumUser()) PremiumViewModel.PlanState(
                status = PremiumViewModel.PlanStateEnum.Subscribed,
                subscriptionType = NavigationHelper.getString(NavigationHelper.preferences(), "SUBSCRIPTION_TYPE")
                    ?: source,
                isLifetime = NavigationHelper.getBoolean("IS_LIFETIME", false, NavigationHelper.preferences()) == true
            ) else PremiumViewModel.PlanState(
                status = PremiumViewModel.PlanStateEnum.Default,
                subscriptionType = NavigationHelper.getString(NavigationHelper.preferences(), "SUBSCRIPTION_TYPE")
                    ?: source
            )
        }
        // Launched in the view model's scope, so the status check is tied to the view model's
        // lifetime and not to this activity's.
        viewModel.viewModelScope.launch { viewModel.checkSubscriptionStatus() }
        viewModel.checkDiscount()
    }

    /**
     * Backs the pager with two fixed images; each item view is cast to ImageView when bound, so
     * the backdrop layout's root must be an ImageView.
     */
    class BackdropAdapter : RecyclerView.Adapter<BackdropAdapter.BackdropViewHolder>() {
        val images = listOf(R.drawable.bg_premium_image_1, R.drawable.bg_premium_image_2)

        class BackdropViewHolder(val image: View) : RecyclerView.ViewHolder(image)

        override fun onBindViewHolder(holder: BackdropViewHolder, position: Int) {
            (holder.image as ImageView).setImageResource(images[position])
        }

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackdropViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.view_premium_backdrop, parent, false)

            return BackdropViewHolder(image = view)
        }
    }

    class PremiumPlanLauncher {
        companion object {
            @JvmStatic
            fun createIntent(context: Context, source: String?): Intent =
                Intent(context, PremiumPlanActivity::class.java).apply {
                    // A null source is stored as-is; onCreate reads it back as an empty string.
                    putExtra("source", source)
                }
        }
    }
}

/**
 * Spreads the pairs into bundleOf and copies them into a fresh Bundle; with no pairs the event is
 * logged with an empty bundle, and bundleOf rejects value types a Bundle cannot hold.
 */
private fun logAnalyticsEvent(event: String, vararg params: Pair<String, Any?>) {
    val bundle = Bundle()
    bundle.putAll(bundleOf(*params))
    Firebase.analytics.logEvent(event, bundle)
}

/** The remote premium plans in the property form the plan screen reads them by. */
private val RemoteConfigRepository.premiumPlans get() = getPremiumPlans()
