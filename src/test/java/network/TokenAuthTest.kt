/*
 * Checks the app's Koin-provided OkHttpClient and Retrofit against ServerStandIn under
 * Robolectric. App-server requests must carry a bearer JWT that the server accepts, while the IP
 * lookup carries none. A rejected token is replaced once and the call repeated, and enhance
 * requests outlast a read timeout that rmbg requests do not. setUp gives the server the app's
 * api_key and waits for the app's own startup registration to store ACCESS_TOKEN. It then builds
 * MethodCall from the app's Retrofit with a wrapped client. Tokens are read and written through
 * NavigationHelper's preferences.
 */
package network

import helpers.NavigationHelper
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.network.model.CustomResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import standin.ServerStandIn
import standin.StandInRedirect
import java.net.SocketTimeoutException
import java.util.Base64
import java.util.concurrent.TimeUnit

/** The app's OkHttp client signs app-server calls with a JWT, re-signs after a 401 and gives enhance calls longer timeouts. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthTest {
    private val server = ServerStandIn.start()
    private lateinit var call: MethodCall

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The server checks tokens against the app's own key. The third test swaps in another key
        // so that no token the app makes verifies.
        server.setApiKey(app.getString(R.string.api_key))
        // The app's own first-run registration (no stand-in) stores a token; wait for it.
        val until = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s. If no token appears, setup goes on without one rather
        // than failing here.
        while (token() == null && System.currentTimeMillis() < until) Thread.sleep(20)
        val koin = GlobalContext.get()
        // The app's client is wrapped, not replaced, so the JWT handling under test is the app's
        // own. newBuilder keeps the rest of the app's Retrofit setup.
        val client = StandInRedirect.wrap(koin.get<OkHttpClient>(), server)
        call = koin.get<Retrofit>().newBuilder().client(client).build().create(MethodCall::class.java)
    }

    @After
    fun stop() = server.close()

    private fun token() = NavigationHelper.getString(NavigationHelper.preferences(), "ACCESS_TOKEN")

    private fun register() = runBlocking {
        // A fixed registration request. The tests look only at whether it succeeds and at the
        // register_token.php requests the server records.
        safeApiCall { call.registerToken("id", "", "99702", "ads", "15", "1.0.5", "m", "US", "", false) }
    }

    @Test
    fun appServerCallsCarryAJwtTheServerVerifies() {
        assertTrue(register() is CustomResult.Success)
        val sent = server.received("register_token.php").single()
        assertTrue(sent.jwtValid)
        assertEquals("Bearer " + token(), sent.authorization)

        runBlocking { safeApiCall { call.getIpInfo() } }
        // The IP lookup goes out with no Authorization header, so the JWT is not added to every
        // request.
        assertNull(server.received("/json").single().authorization)
    }

    @Test
    fun aRejectedTokenIsReplacedAndTheCallRepeated() {
        // A token the server rejects, given an expiry one hour (3,600,000 ms) ahead so that the
        // client sends it as it is.
        NavigationHelper.putString(NavigationHelper.preferences(), "ACCESS_TOKEN", "stale")
        NavigationHelper.putLong(System.currentTimeMillis() + 3_600_000, NavigationHelper.preferences(), "ACCESS_TOKEN_EXPIRED_AT")

        assertTrue(register() is CustomResult.Success)
        // The first request carries the stale token and is rejected. The second carries the
        // freshly stored token and is accepted.
        val (first, second) = server.received("register_token.php")
        assertEquals("Bearer stale", first.authorization)
        assertFalse(first.jwtValid)
        assertTrue(second.jwtValid)
        assertEquals("Bearer " + token(), second.authorization)
    }

    @Test
    fun aTokenRejectedAgainAfterReSigningEndsTheCall() {
        // With a key the app does not sign with, the re-signed token is rejected too. The client
        // stops after that second attempt instead of trying again.
        server.setApiKey(Base64.getEncoder().encodeToString("another key".toByteArray()))

        assertFalse(register() is CustomResult.Success)
        assertEquals(2, server.received("register_token.php").size)
    }

    @Test
    fun enhanceCallsGetTwiceTheReadTimeout() {
        // Answers take 450 ms against a 300 ms read timeout. Doubled to 600 ms, the enhance
        // request lasts long enough to get the server's 404, while rmbg times out.
        val client = StandInRedirect.wrap(
            GlobalContext.get().get<OkHttpClient>().newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build(), server)
        server.delayAnswers(450)
        // Sends the request through the wrapped client directly, without Retrofit, and returns
        // only the status code.
        fun get(path: String) = client.newCall(Request.Builder().url("https://api.appbackend.example/$path").build()).execute().code

        assertEquals(404, get("api/enhance/v2"))
        assertTrue(runCatching { get("api/rmbg/v1") }.exceptionOrNull() is SocketTimeoutException)
    }
}
