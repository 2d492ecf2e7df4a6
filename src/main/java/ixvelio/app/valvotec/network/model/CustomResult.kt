/*
 * Wraps an outcome as Success with data or Error with a code, exception and optional status code
 * and retry delay.
 */
package ixvelio.app.valvotec.network.model

sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    /**
     * Typed as CustomResult<Nothing>, so one Error fits any expected T.
     */
    data class Error(
        val code: Int,
        val exception: Exception,
        val statusCode: Int? = null,
        val retryAfter: Long? = null
    ) : CustomResult<Nothing>()
}
