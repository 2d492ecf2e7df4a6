/*
 * Asks for a rewarded ad before saving and saves through the fragment's view model only when the
 * ad call returns true. Otherwise it shows a warning toast saying the ad was not watched, and
 * nothing is saved.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import ads.IronSourceAdsManager
import com.google.android.gms.common.api.internal.t0_2
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ToastView

class SavingAdsCollector(private val fragment: EditBackgroundFragment) {
    @Throws(Exception::class)
    suspend fun invokeSuspend() {
        val isAdReady : Boolean = IronSourceAdsManager.showRewardedAd(
            "RV_Save_RemoveBG"
        )
        // The save call is reached only on a true result, so a false result leaves the work
        // unsaved.
        if (isAdReady){
            fragment.viewModel.save()
        }else{
            val toastView = ToastView.Builder().apply {
                type = 2
                message = fragment.getString(R.string.toast_not_watch_ads)
                iconRes = R.drawable.ic_warning
                // Each toast callback gets its own key, so launch, manual close and auto dismiss
                // stay distinct.
                onLaunch = t0_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                onTapClose = t0_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                onAutoDismiss = t0_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            }
            ToastView.show(ToastView(toastView), fragment.W())
        }
    }
}
