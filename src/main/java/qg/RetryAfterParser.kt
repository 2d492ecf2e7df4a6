/*
 * Tries whole seconds first, then an RFC 1123 date, and returns null when the trimmed value is
 * neither.
 */
package qg

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Reads an HTTP Retry-After value (seconds or an HTTP date) as milliseconds from now. */
object RetryAfterParser {
    fun parse(value: String): Long? {
        // "120" gives 120000; a negative count gives null rather than a past delay.
        value.trim().toLongOrNull()?.let { return if (it < 0) null else it * 1000 }
        return try {
            val date = ZonedDateTime.parse(value.trim(), DateTimeFormatter.RFC_1123_DATE_TIME)
            // A date already past gives 0, never a negative delay.
            maxOf(0L, date.toInstant().toEpochMilli() - System.currentTimeMillis())
        } catch (e: Exception) {
            null
        }
    }
}
