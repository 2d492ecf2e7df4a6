package util

import android.content.Context
import kotlin.math.roundToInt

/** This many dp in pixels. */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
