/*
 * Turns ISO 8601 period strings into localized plural labels from the premium_period_* plurals.
 * The string is parsed with Joda-Time's Period.parse. Only the largest nonzero unit is kept, in
 * the order year, month, week, day. That unit's amount, multiplied by count, picks both the plural
 * form and the number shown.
 */
@file:JvmName("Utils")
package ext

import android.content.res.Resources
import ixvelio.app.valvotec.R
import org.joda.time.Period

/** An ISO 8601 period as words: "P1M" is "month", "P3D" is "3 days"; "" when it can't be read. */
@JvmName("periodLabel")
fun String.formattedPeriod(resources: Resources): String = formatPeriodWithCount(resources, this, 1)

/** The period taken count times: ("P1M", 3) is "3 months". */
@JvmName("periodCountLabel")
fun formatPeriodWithCount(resources: Resources, period: String, count: Int): String {
    // Any parse failure, such as "", "1M" or null text, ends the call with "" instead of throwing.
    val parsed = try {
        Period.parse(period)
    } catch (e: Exception) {
        return ""
    }
    // The largest nonzero unit wins and smaller units are dropped. For example "P1Y6M" reads as 1
    // year, and "P14D" stays 14 days because it is never turned into weeks. When years, months and
    // weeks are all zero, days is used even if it is 0.
    val (plural, amount) = when {
        parsed.years > 0 -> R.plurals.premium_period_year to parsed.years
        parsed.months > 0 -> R.plurals.premium_period_month to parsed.months
        parsed.weeks > 0 -> R.plurals.premium_period_week to parsed.weeks
        else -> R.plurals.premium_period_day to parsed.days
    }
    // The product is both the quantity that picks the plural form and the number inserted into it.
    // For example ("P1M", 3) gives amount 1 × 3 = 3, which uses the "months" form with 3.
    return resources.getQuantityString(plural, amount * count, amount * count)
}
