package ixvelio.app.valvotec.repository

import android.os.Looper
import app.background.refreshPurchases
import com.android.billingclient.api.BillingStandIn
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.runBlocking
import network.MethodCall
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The repository against the unpaid billing stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    private val server = ServerStandIn.start()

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
        stopKoin()
        server.close()
    }

    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("repository did not settle")
    }

    @Test
    fun plansComeFromRemoteConfigWithStorePricesAndAPurchaseIsAcknowledgedAndRecorded() {
        val repository = GlobalContext.get().get<SubscriptionRepository>()
        runBlocking { repository.startConnection() }
        runBlocking { repository.loadSkuDetails() }
        // each remote-config plan priced by the store; the one-time plan carries its config discount
        assertEquals(
            listOf("premium_weekly $13.99 false", "premium_yearly $13.99 false", "premium_lifetime $15.99 true"),
            repository.skuDetailsFlow.value!!.map { "${it.productId()} ${it.price()} ${it.isDiscounted}" }
        )
        runBlocking { repository.refreshPurchases() }
        settle { repository.purchases.value != null }
        assertEquals(emptyList<Any>(), repository.purchases.value)

        val purchase = BillingStandIn.purchase("premium_lifetime", "inapp")
        settle { server.received("transaction.php").isNotEmpty() && repository.purchases.value!!.isNotEmpty() }
        assertTrue(BillingStandIn.isAcknowledged(purchase.purchaseToken))
        assertEquals("premium_lifetime", server.received("transaction.php").single().fields["sub_id"])
    }
}
