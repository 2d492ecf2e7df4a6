/*
 * Requires a rewarded ad before saving. onAdsFinished runs only when showRewardedAd returns true.
 * Otherwise a warning snack bar says the ad was not watched.
 */
package app.valvotec.layer

import ads.AdsManager
import com.google.android.gms.common.api.internal.t0_2
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackBar
import ixvelio.app.valvotec.customview.SnapToast
import ixvelio.app.valvotec.screen.layer.LayerActivity

class ShowSavingAdsTask(
    private val onAdsFinished: () -> Unit,
    private val activity: LayerActivity
) {
    suspend fun run() {
        val showRewardAd = AdsManager.showRewardedAd("RV_Save_Layer")
        if (showRewardAd) {
            onAdsFinished()
        } else {
            // The builder is configured first and then passed to SnapToast for display. Each of
            // the three callbacks is built by t0_2 with its own key.
            SnackBar.Builder().apply {
                type = 2
                message = activity.getString(R.string.toast_not_watch_ads)
                iconRes = R.drawable.ic_warning
                onLaunch = t0_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                onAutoDismiss = t0_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                onTapClose = t0_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            }.let {
                SnapToast(it).show(activity)
            }
        }
    }
}
