/*
 * Two static helpers: a blocking download and decode of a bitmap from a URL, and a version string
 * folded into one integer that can be compared with plain number order.
 */
package androidx.appcompat.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

/** The app's own helpers that stand under this library name in the first commit. */
object o {
    /** Loads the bitmap at [url] (the server's `output`); throws IOException if it can't. */
    @JvmStatic
    fun i(context: Context, url: String): Bitmap =
        URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not an image: $url")

    /**
     * Version name to a comparable number: each dotted part counts two decimal places, so "1.0.5"
     * gives 10005 and "1.10" gives 11000; a missing or non-numeric part counts as 0.
     */
    @JvmStatic
    fun b(version: String?): Int {
        // A null version gives an empty list, so every part counts as 0 and the result is 0.
        val parts = version?.trim()?.split(".") ?: emptyList()
        return (0 until 3).fold(0) { value, i -> value * 100 + (parts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0) }
    }
}
