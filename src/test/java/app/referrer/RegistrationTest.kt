/*
 * Checks install-referrer registration on a fresh IxveLioApplication that shares the process
 * application's base context but resolves a MethodCall pointed at [server]. setUp first waits for
 * the process's own start-up registration to store its referrer. It then installs a store package
 * whose bound service answers with utm_source=test, overrides MethodCall in Koin, and builds and
 * attaches the fresh application. Finally it clears preferences, so every test begins as a first
 * run. The tests drive TokenRegistration, registerToken and GetAndSaveReferrer, and read the
 * outcome from NavigationHelper.preferences and from the requests the server received.
 */
package app.referrer

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import helpers.NavigationHelper
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.R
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import standin.ServerStandIn
import standin.StandInRedirect

/**
 * First run: the install referrer from Play's referrer service is sent with the device registration,
 * which is marked done only when the server accepted it. Later runs only save a missing referrer.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, which
     * stop closes.
     */
    private val server = ServerStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as IxveLioApplication
    /**
     * Built in setUp only after the Koin override and the store setup, which is why it cannot be
     * initialised at declaration.
     */
    private lateinit var fresh: IxveLioApplication

    @Before
    fun setUp() {
        // The process's application ran its own first-run registration at start (no stand-in, so
        // it fails); once it has stored its empty referrer, a new application object on the same
        // context gets the stand-in's MethodCall.
        // Its country lookup may wait out the client's timeouts on a slow network.
        waitFor(60_000) { prefs().getString("REFERRER", null) != null }
        // The key comes from the app's own resources, so the server and the app cannot hold
        // different values.
        server.setApiKey(app.getString(R.string.api_key))
        playStoreGivesReferrer("utm_source=test")
        val koin = GlobalContext.get()
        // Starts from the app's own OkHttpClient and Retrofit, so only the destination of requests
        // changes, not how they are built.
        val client = StandInRedirect.wrap(koin.get<OkHttpClient>(), server)
        val call = koin.get<Retrofit>().newBuilder().client(client).build().create(MethodCall::class.java)
        // The override covers only lookups made after this point; the process application did its
        // start-up lookups before it.
        loadKoinModules(module { single<MethodCall> { call } })
        fresh = IxveLioApplication()
        // attachBaseContext is protected in ContextWrapper, and an application created with a
        // constructor is never attached by the framework, so reflection attaches it to app's base
        // context.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(fresh, app.baseContext)
        // Rebuilt on fresh so the client binds through the package manager and services set up by
        // playStoreGivesReferrer.
        fresh.referrerClient = InstallReferrerClient.newBuilder(fresh).build()
        // commit writes synchronously and removes REFERRER and REGISTERED_DEVICE_TOKEN from the
        // start-up run; it must come after the first waitFor, or that run could write REFERRER
        // after the clear.
        prefs().edit().clear().commit()
    }

    @After
    fun stop() = server.close()

    private fun prefs() = NavigationHelper.preferences()

    /**
     * Polls every 20 ms and returns when the condition holds or time runs out; it never fails by
     * itself, so a timeout shows up as the assertion after it failing. With the default 10_000
     * that is at most about 500 checks.
     */
    private fun waitFor(millis: Long = 10_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    private fun playStoreGivesReferrer(referrer: String) {
        // The component the referrer client binds to; its intent filter and bound service are
        // registered under this same name below.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val info = ApplicationInfo().apply { packageName = store.packageName }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = store.packageName; versionCode = 80837300; applicationInfo = info })
        pm.addOrUpdateService(ServiceInfo().apply { packageName = store.packageName; name = store.className; applicationInfo = info })
        // The client binds with this action, so without the filter the bind would find no service.
        pm.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // As on a device, ending the connection doesn't report a lost service.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Every bind to the store component returns this stub, and its c answers any request
        // bundle with install_referrer set to [referrer].
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    @Test
    fun firstRunRegistersWithTheReferrer() {
        // runBlocking waits for the suspend work; the main looper is then drained so posted
        // callbacks run, and waitFor covers the network reply.
        runBlocking { TokenRegistration(fresh)() }
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { prefs().getBoolean("REGISTERED_DEVICE_TOKEN", false) }

        assertTrue(prefs().getBoolean("REGISTERED_DEVICE_TOKEN", false))
        // The process's own start registration may reach the stand-in too when slow, with the store's
        // referrer if it asks the store after this test set it up.
        val sent = server.received("register_token.php").last { it.fields["referrer"] == "utm_source=test" }
        assertEquals("US", sent.fields["country"])
        assertTrue(sent.jwtValid)
        assertEquals("utm_source=test", prefs().getString("REFERRER", null))
    }

    @Test
    fun aFailedRegistrationIsNotMarkedDone() {
        // Every request the server receives from now on is answered with 500.
        server.failWith(500)
        // Calls registerToken directly with a referrer, so no store lookup is involved.
        fresh.registerToken("utm_source=test")
        waitFor { server.received("register_token.php").isNotEmpty() }
        // Waits a further 300 ms after the request arrives, so a flag written in reaction to the
        // response would already be there when checked.
        Thread.sleep(300)

        assertFalse(prefs().getBoolean("REGISTERED_DEVICE_TOKEN", false))
    }

    @Test
    fun laterRunOnlySavesTheReferrer() {
        // GetAndSaveReferrer is driven directly through invokeSuspend with a null second argument;
        // idling the main looper then runs whatever it posted.
        GetAndSaveReferrer(fresh, null).invokeSuspend(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("utm_source=test", prefs().getString("REFERRER", null))
        // received() with no name returns every request, so this checks that nothing at all was
        // sent.
        assertTrue(server.received().isEmpty())
    }
}
