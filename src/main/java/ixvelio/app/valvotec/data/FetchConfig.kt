/*
 * Holds remote settings that Gson reads from snake_case JSON keys, including the fetch interval,
 * timeouts, JWT lifetime, a watermark toggle, app-version thresholds and a free download limit.
 * Every field is nullable because the JSON may omit keys. The companion supplies default constants
 * and a fallback instance.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class FetchConfig(
    @b_2("fetch_interval_in_hour") val fetchIntervalInHours: Long?,
    @b_2("fetch_timeout_in_second") val fetchTimeoutInSeconds: Long?,
    @b_2("jwt_duration_in_min") val jwtDurationInMinutes: Int?,
    @b_2("request_timeout_in_second") val requestTimeoutInSecond: Long?,
    @b_2("enable_watermark") val enableWaterMark: Boolean?,
    @b_2("hide_suggestion_images_after_saved") val hideSuggestionImagesAfterSaved: Int?,
    @b_2("min_force_update_app_version") val minForceUpdateAppVersion: String?,
    @b_2("min_suggested_app_version") val minSuggestedAppVersion: String?,
    @b_2("latest_app_version") val latestAppVersion: String?,
    @b_2("max_free_download_count") val maxFreeDownloadCount: Int?
) {
    companion object {
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        @JvmField
        val defaultConfig =
            FetchConfig(
                0L,
                0L,
                5,
                DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
                enableWaterMark = false,
                hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
                minForceUpdateAppVersion = "1.0.0",
                minSuggestedAppVersion = "1.0.0",
                latestAppVersion = "1.0.0",
                maxFreeDownloadCount = 5
            )
    }
}
