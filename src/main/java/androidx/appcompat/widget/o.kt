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
}
