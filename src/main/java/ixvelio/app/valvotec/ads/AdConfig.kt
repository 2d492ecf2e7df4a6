/*
 * Holds three nullable ad limits that Gson fills from the JSON keys named in the annotations.
 */
package ixvelio.app.valvotec.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AdConfig(
    @b_2("number_session_free_ads") val numberSessionFreeAds: Long?,
    @b_2("number_time_free_ads") val freeAdsTimeMs: Long?,
    @b_2("number_save_free_ads") val numberSaveFreeAds: Long?
)
