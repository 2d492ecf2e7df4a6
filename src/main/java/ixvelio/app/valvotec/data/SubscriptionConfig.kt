/*
 * Maps remote JSON into settings that decide whether a premium popup appears when the app opens,
 * combining premium status, a flag and elapsed time.
 */
package ixvelio.app.valvotec.data

import android.content.Context
import androidx.annotation.Keep
import app.util2.isPremiumUser
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.IxveLioApplication

@Keep
data class SubscriptionConfig(
    @SerializedName("should_show_premium_popup")
    val shouldShowPremiumPopupWhileOpeningApp: Boolean,
    @SerializedName("showing_premium_popup_threshold")
    val thresholdShowingTimeMs: Long
) {
    fun getShouldShowPremiumPopup(): Boolean {
        // runBlocking blocks the calling thread until isPremiumUser returns; a premium user or a
        // false flag returns false at once.
        if (runBlocking { isPremiumUser() } || !shouldShowPremiumPopupWhileOpeningApp) {
            return false
        }
        // A missing timestamp defaults to 0, so elapsed time is very large; with a threshold of
        // 3600000 and a last showing 1000 ms ago, 1000 > 3600000 is false.
        return System.currentTimeMillis() - IxveLioApplication.instance.getSharedPreferences(
            "snap_edit",
            Context.MODE_PRIVATE
        )
            .getLong("LAST_TIME_SHOW_POPUP_PREMIUM", 0L) > thresholdShowingTimeMs
    }
}
