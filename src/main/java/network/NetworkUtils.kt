/*
 * Runs a Retrofit call that yields a Deferred Response and returns a CustomResult instead of
 * letting HTTP failures or thrown exceptions reach the caller. safeApiCall reports failures with
 * the HTTP status, or code 0 when an exception is thrown. safeApiCallRetriable runs block again
 * once after a socket timeout and sorts network exceptions into codes 1400, 1500 and 1600, also
 * passing on the HTTP status and a parsed retry-after header. Both log a timestamp before and
 * after the awaited call.
 */
package network

import kotlinx.coroutines.Deferred
import qg.RetryAfterParser
import ixvelio.app.valvotec.network.model.CustomResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.Response

suspend fun <T> safeApiCall(
    block: suspend () -> Deferred<Response<T>>,
): CustomResult<T> {
    return try {
        LogService.log(message = "start api call " + System.currentTimeMillis())

        val response = block().await()

        LogService.log(message = "end api call " + System.currentTimeMillis())

        if (response.isSuccessful) {
            // A successful response with a null body, such as a 204, still becomes an Error
            // carrying that HTTP code.
            response.body()?.let {
                CustomResult.Success(it)
            } ?: CustomResult.Error(
                response.code(),
                Exception(response.message())
            )
        } else {
            CustomResult.Error(
                response.code(),
                Exception(response.message())
            )
        }
    } catch (e: Exception) {
        LogService.log(message = "end api call " + System.currentTimeMillis())

        LogService.logError(e)
        // Code 0 marks a thrown exception rather than an HTTP status.
        CustomResult.Error(code = 0, e)
    }
}


/** Like [safeApiCall], but retries after a socket timeout and maps network failures to error codes. */
suspend fun <T> safeApiCallRetriable(
    block: suspend () -> Deferred<Response<T>>,
): CustomResult<T> {
    val maxGetRetries = 1
    var attempt = 0
    // With maxGetRetries = 1 the loop makes at most two attempts: attempt 0, then attempt 1 after
    // a timeout.
    while (attempt <= maxGetRetries) {
        try {
            LogService.log(message = "start api call " + System.currentTimeMillis())


            // block is invoked afresh on each attempt, so a retry calls the lambda again rather
            // than re-awaiting the earlier Deferred.
            val response = block().await()

            LogService.log(message = "end api call " + System.currentTimeMillis())

            return if (response.isSuccessful) {
                response.body()?.let {
                    CustomResult.Success(it)
                } ?: CustomResult.Error(
                    1400,
                    Exception(response.message())
                )
            } else {
                val stringException = Exception(response.message())
                // code stays 1400 while the real HTTP status goes in statusCode, and retryAfter is
                // null when the header is absent.
                CustomResult.Error(
                    code = 1400,
                    stringException,
                    statusCode = response.code(),
                    retryAfter = response.headers().get("retry-after")?.let { RetryAfterParser.parse(it) }
                )
            }
        } catch (e: SocketTimeoutException) {
            LogService.logError(e)
            // A timeout on attempt 1 returns 1500 instead of looping again.
            if (attempt == maxGetRetries) {
                return CustomResult.Error(code = 1500, e)
            }
            attempt++
            continue
        } catch (e: UnknownHostException) {
            // Unknown-host and TLS failures both map to 1600, while a refused connection gets
            // 1500, the same code as a timeout.
            LogService.logWarning(e)
            return CustomResult.Error(code = 1600, e)
        } catch (e: SSLException) {
            LogService.logWarning(e)
            return CustomResult.Error(code = 1600, e)
        } catch (e: ConnectException) {
            LogService.logWarning(e)
            return CustomResult.Error(code = 1500, e)
        } catch (e: Exception) {
            LogService.logError(e)
            return CustomResult.Error(code = 1400, e)
        }
    }
    val exception = Exception("Unable to execute api call")
    LogService.logError(exception)
    return CustomResult.Error(code = 0, Exception("Unable to execute api call"))
}
