/*
 * Timber.tag applies only to the next log call, so each method sets it again before logging at
 * debug, error or warning level.
 */
package network

import timber.log.Timber

/** The network calls' log, through Timber under the tag "LogService". */
object LogService {
    fun log(message: String) {
        Timber.tag("LogService").d(message)
    }

    fun logError(e: Throwable) {
        Timber.tag("LogService").e(e)
    }

    fun logWarning(e: Throwable) {
        Timber.tag("LogService").w(e)
    }
}
