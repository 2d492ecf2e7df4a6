/*
 * Multiplies by 1000L so the product is a Long; 3 gives 3000.
 */
package common

/** Snack duration in builder units (seconds) to milliseconds. */
object SnackDurations {
    fun toMillis(duration: Int): Long = duration * 1000L
}
