/*
 * Gates the final save behind a rewarded ad. If the ad reports success, the editor view is asked
 * for its bitmap, and any non-null bitmap goes to the view model's composite-and-save. Otherwise a
 * warning toast tells the user the ad was not watched.
 */
package obvetro

import ads.IronSourceAdsManager
import com.google.android.gms.common.api.internal.t0_2
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.CustomToast
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ShowSavingAdsJob() {
    val rewardedAdsSuccess = IronSourceAdsManager.showRewardedAd(id = "RV_Save_RemoveBG")
    if (rewardedAdsSuccess) {
        // binding is asserted non-null, so this must run while the fragment's view exists.
        binding!!.editorView.setOnBitmapReady { bitmap ->
            if (bitmap != null) {
                editorViewModel.removeBackgroundWithMaskAndSaveBitmapToTemp(bitmap)
            }
        }
    } else {
        CustomToast.Builder()
            .apply {
                type = 2
                text = getString(R.string.toast_not_watch_ads)
                icon = R.drawable.ic_warning
                onLaunch = t0_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                onAutoDismiss =
                    t0_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                onTapClose =
                    t0_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            }
            .build()
            .show(anchor = toastAnchor())
    }
}
