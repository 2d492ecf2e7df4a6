package ixvelio.app.valvotec.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Field names map to these serialized keys, so renaming a property does not change the parsed key.
 */
@Keep
data class AdConfig(
    @SerializedName("number_session_free_ads") val numberSessionFreeAds: Long?,
    @SerializedName("number_time_free_ads") val freeAdsTimeMs: Long?,
    @SerializedName("number_save_free_ads") val numberSaveFreeAds: Long?
)
