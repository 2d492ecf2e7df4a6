/*
 * For ACTION_SEND, returns the EXTRA_STREAM parcelable and ignores the data field; any other
 * action returns the intent's data, which may be null.
 */
package util

import android.content.Intent
import android.net.Uri

/**
 * Intent helpers.
 */
object ViewBindings {
    /** The image a caller shared (ACTION_SEND's stream) or handed over as the intent's data. */
    @JvmStatic
    fun getIntentUri(intent: Intent): Uri? {
        if (intent.action == Intent.ACTION_SEND) {
            @Suppress("DEPRECATION")
            return intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }
        return intent.data
    }
}
