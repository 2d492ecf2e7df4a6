/*
 * Checks, against a local ServerStandIn, how safeApiCallRetriable and safeApiCall turn a
 * MethodCall's success, HTTP failure, read timeout, refused connection and unresolved host into
 * CustomResult values and codes. Each check builds its own Retrofit service with call(). A client
 * wrapped by StandInRedirect.wrap gets its answers for the app-server host from the server, while
 * an unwrapped client cannot resolve that host. The server is closed after each test.
 */
package network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import ixvelio.app.valvotec.network.model.CustomResult
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.ServerStandIn
import standin.StandInRedirect
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** safeApiCall / safeApiCallRetriable turn MethodCall's outcomes into CustomResult codes. */
class SafeApiCallTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and
     * settings such as failWith and delayAnswers do not carry over.
     */
    private val server = ServerStandIn.start()

    @After
    fun stop() = server.close()

    /**
     * Gson and the coroutine call adapter match what MethodCall's methods return. The client
     * argument lets a check send requests through the redirect or use a short read timeout.
     */
    private fun call(baseUrl: String, client: OkHttpClient = OkHttpClient()): MethodCall =
        Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(MethodCall::class.java)

    private val part = MultipartBody.Part.createFormData("input_image", "a.jpg", ByteArray(4).toRequestBody("image/*".toMediaType()))

    @Test
    fun retriableMapsOutcomesToCodes() = runBlocking {
        val redirected = call("https://api.appbackend.example/", StandInRedirect.wrap(OkHttpClient(), server))
        val ok = safeApiCallRetriable { redirected.getIpInfo() }
        assertEquals("US", (ok as CustomResult.Success).data.country)

        // Every answer is now a 500. The retriable form reports code 1400 and keeps the HTTP
        // status itself in statusCode.
        server.failWith(500)
        val http = safeApiCallRetriable { redirected.requestRmbg(part) } as CustomResult.Error
        assertEquals(1400, http.code)
        assertEquals(500, http.statusCode)

        // a timeout is tried once more, then 1500
        server.failWith(0)
        // The server stops failing and its record is cleared, so the earlier 500 request is not
        // counted among the two timeout attempts checked below.
        server.clear()
        server.delayAnswers(700)
        // Answers take 700 ms but the client reads for only 200 ms, so both attempts time out.
        val slow = OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build()
        val timeout = safeApiCallRetriable { call(server.baseUrl(), slow).requestRmbg(part) } as CustomResult.Error
        assertEquals(1500, timeout.code)
        assertEquals(2, server.received("api/rmbg/v1").size)

        // Binding port 0 and closing the socket at once leaves a free port that nothing listens
        // on. The refused connection then maps to 1500, the same code as a timeout.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = safeApiCallRetriable { call("http://127.0.0.1:$closedPort/").requestRmbg(part) } as CustomResult.Error
        assertEquals(1500, refused.code)

        // Without the redirect the host does not resolve, which gives 1600 rather than 1500.
        val dns = safeApiCallRetriable { call("https://api.appbackend.example/").requestRmbg(part) } as CustomResult.Error
        assertEquals(1600, dns.code)
    }

    /**
     * The plain form puts the HTTP status itself in code. When no response arrives it gives 0 and
     * keeps the thrown exception.
     */
    @Test
    fun plainCallGivesHttpStatusOrZero() = runBlocking {
        server.failWith(500)
        val http = safeApiCall { call(server.baseUrl()).requestRmbg(part) } as CustomResult.Error
        assertEquals(500, http.code)

        val thrown = safeApiCall { call("https://api.appbackend.example/").requestRmbg(part) } as CustomResult.Error
        assertEquals(0, thrown.code)
        assertTrue(thrown.exception is java.net.UnknownHostException)
    }
}
