package ixvelio.app.valvotec.screen.removebg.editbackground

import ads.IronSourceAdsManager
import com.google.android.gms.common.api.internal.t0_2
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackBar

class SavingAdsCollector(private val fragment: EditBackgroundFragment) {
    @Throws(Exception::class)
    suspend fun invokeSuspend() {
        // The return value gates saving, so the save runs only when showRewardedAd reports true
        // for this placement.
        val isAdReady : Boolean = IronSourceAdsManager.showRewardedAd(
            "RV_Save_RemoveBG"
        )
        if (isAdReady){
            fragment.viewModel.saveImageToGallery()
        }else{
            // When the ad is not shown, nothing is saved; the user gets a warning toast instead.
            val toastView = SnackBar.Builder().apply {
                type = 2
                message = fragment.getString(R.string.toast_not_watch_ads)
                icon = R.drawable.ic_warning
                // Each toast lifecycle callback is tagged with its own event name, so launch,
                // tap-close and auto-dismiss can be told apart.
                shownCallback = t0_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                dismissCallback = t0_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                actionCallback = t0_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            }
            SnackBar(toastView).show(fragment.requireActivity())
        }
    }
}
