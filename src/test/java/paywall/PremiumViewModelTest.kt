package paywall

import android.os.Looper
import app.background.RemoteConfigRepository
import app.util2.isPremiumUser
import com.android.billingclient.api.BillingStandIn
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.ServerStandIn
import standin.StandInRedirect

/** The premium model against the unpaid billing stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumViewModelTest {
    private val server = ServerStandIn.start()
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        BillingStandIn.reset()
        val call = Retrofit.Builder().baseUrl(server.baseUrl())
            .client(StandInRedirect.wrap(OkHttpClient(), server))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(MethodCall::class.java)
        loadKoinModules(module { single<MethodCall> { call } })
    }

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
        server.close()
    }

    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("model did not settle")
    }

    private fun model(): PremiumViewModel {
        val vm = GlobalContext.get().get<PremiumViewModel>()
        scope.launch { vm.subscriptionRepository.startConnection() }
        scope.launch { vm.observePurchaseEvents() }
        settle { vm.selectedPlans.value.size == 3 }
        return vm
    }

    @Test
    fun plansComeFromRemoteConfigWithStorePrices() {
        val plans = model().selectedPlans.value
        assertEquals(listOf("premium_weekly", "premium_yearly", "premium_lifetime"), plans.map { it.productId() })
        assertEquals(listOf("$13.99", "$13.99", "$15.99"), plans.map { it.price() })
        assertFalse(runBlocking { isPremiumUser() })
        assertTrue(RemoteConfigRepository.isAdmobEnabled())
    }

    @Test
    fun aPurchaseIsAcknowledgedRecordedAndTurnsAdsOff() {
        val vm = model()
        val purchase = BillingStandIn.purchase("premium_yearly", "subs")
        settle { server.received("transaction.php").isNotEmpty() && runBlocking { isPremiumUser() } }

        assertTrue(BillingStandIn.isAcknowledged(purchase.purchaseToken))
        assertEquals("premium_yearly", server.received("transaction.php").single().fields["sub_id"])
        assertFalse(RemoteConfigRepository.isAdmobEnabled())
        assertEquals(PremiumViewModel.PlanStateEnum.Subscribed, vm.planState.value?.status)
    }
}
