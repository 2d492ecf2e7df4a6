/*
 * Drives PremiumPlanActivity end to end, with BillingStandIn as the store and ServerStandIn
 * answering HTTP. Before each test a Retrofit MethodCall is built against the server, routed
 * through StandInRedirect, and loaded into Koin so the screen resolves it. openWithPlans waits
 * until three plan rows are bound. The tests then read the rows, start a purchase flow that ends
 * unpaid, or complete a purchase in BillingStandIn and check acknowledgement, the transaction
 * record, the premium flag and the ad switch. tearDown clears the flag and stops Koin and the
 * server, so no state reaches the next test.
 */
package ixvelio.app.valvotec.screen.premium

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.background.RemoteConfigRepository
import app.premium.SubscriptionAdapter
import app.util2.isPremiumUser
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProxyBillingActivity
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity.PremiumPlanLauncher
import kotlinx.coroutines.runBlocking
import network.MethodCall
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.ServerStandIn
import standin.StandInRedirect

/** The premium screen against the unpaid billing stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumPlanActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, and tearDown
     * closes it.
     */
    private val server = ServerStandIn.start()

    @Before
    fun setUp() {
        // BillingStandIn's state is shared across tests; resetting it keeps purchases from an
        // earlier test out of this one.
        BillingStandIn.reset()
        val call = Retrofit.Builder().baseUrl(server.baseUrl())
            .client(StandInRedirect.wrap(OkHttpClient(), server))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(MethodCall::class.java)
        // loadKoinModules adds to the running Koin context, so the activity's injected MethodCall
        // resolves to this client and its calls reach the server.
        loadKoinModules(module { single<MethodCall> { call } })
    }

    @After
    fun tearDown() {
        // the premium flag lives in a file other tests' apps read too
        runBlocking { util.PremiumPreferences.setPremium(false) }
        // Dropping the context also drops the MethodCall loaded in setUp, so the next setUp can
        // load a fresh one.
        stopKoin()
        server.close()
    }

    /**
     * Polls up to 300 rounds. Each round runs the main looper's queued work, checks the condition,
     * then sleeps 10 ms so background work such as HTTP calls can finish. After about three
     * seconds of sleeping it fails with an AssertionError.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("screen did not settle")
    }

    private fun openWithPlans(): PremiumPlanActivity {
        val activity = Robolectric.buildActivity(
            PremiumPlanActivity::class.java,
            PremiumPlanLauncher.createIntent(RuntimeEnvironment.getApplication(), "setting_premium_banner")
        ).setup().get()
        // Both counts must reach 3: itemCount shows the adapter has the plans, and childCount
        // shows the rows are laid out, so row() can find their view holders.
        settle { activity.binding.rvSubscription.adapter?.itemCount == 3 && activity.binding.rvSubscription.childCount == 3 }
        return activity
    }

    /**
     * The cast fails if the position has no bound holder; openWithPlans rules that out for
     * positions 0 to 2.
     */
    private fun RecyclerView.row(position: Int) =
        (findViewHolderForAdapterPosition(position) as SubscriptionAdapter.SubscriptionViewHolder).binding

    /**
     * A hidden view yields null, so each expected row lists exactly which price fields it shows.
     */
    private fun TextView.shown() = if (visibility == View.VISIBLE) text.toString() else null

    @Test
    fun plansShowStorePricesAndPreselectTheBestOne() {
        val rows = openWithPlans().binding.rvSubscription
        // remote config order, names and prices from the store; yearly is the config's best plan
        val shown = (0..2).map { rows.row(it) }.map {
            listOf(it.subscriptionName.text, it.subscriptionPrice.shown(), it.discountPrice.shown(),
                it.originalPrice.shown(), it.discountPercent.shown(), it.subscriptionLayout.isSelected)
        }
        assertEquals(
            listOf(
                listOf("premium weekly", "$13.99", null, null, null, false),
                listOf("premium yearly", "$13.99", null, null, null, true),
                // one-time plan with the config's 25 % discount: struck price before it
                listOf("premium lifetime", null, "$15.99", "$21", "Save 25%", false)
            ),
            shown
        )
    }

    @Test
    fun subscribingWithoutPayingLeavesTheUserFreeWithAds() {
        val activity = openWithPlans()
        activity.binding.btnSubscribe.performClick()
        // The subscribe click starts ProxyBillingActivity. Building that activity with the
        // captured intent runs this step of the flow inside the test, and the flow then ends
        // without a purchase.
        val flow = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, flow.component?.className)
        Robolectric.buildActivity(ProxyBillingActivity::class.java, flow).setup()
        // settle { true } returns after a single looper idle, which is enough to deliver the
        // flow's outcome to the screen.
        settle { true }

        assertFalse(runBlocking { isPremiumUser() })
        assertTrue(RemoteConfigRepository.isAdmobEnabled())
        assertEquals(View.VISIBLE, activity.binding.groupPlan.visibility)
        assertTrue(server.received("transaction.php").isEmpty())
    }

    @Test
    fun aPurchaseIsAcknowledgedRecordedAndTurnsAdsOff() {
        val activity = openWithPlans()
        // The purchase is made directly in BillingStandIn, not through the subscribe button, so
        // the screen has to pick it up without a click.
        val purchase = BillingStandIn.purchase("premium_yearly", "subs")
        // The three conditions are awaited together because the purchase view, the server call and
        // the premium flag each finish at their own time.
        settle {
            activity.binding.groupPurchased.visibility == View.VISIBLE &&
                server.received("transaction.php").isNotEmpty() && runBlocking { isPremiumUser() }
        }

        assertTrue(BillingStandIn.isAcknowledged(purchase.purchaseToken))
        // single() also fails if the purchase was recorded more than once.
        assertEquals("premium_yearly", server.received("transaction.php").single().fields["sub_id"])
        assertFalse(RemoteConfigRepository.isAdmobEnabled())
        assertEquals(View.GONE, activity.binding.groupPlan.visibility)
    }
}
