package obvetro

import ads.IronSourceAdsManager
import com.google.android.gms.common.api.internal.t0_2
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackBar
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * A fully watched rewarded ad makes the editor deliver its bitmap, which is composited and saved.
 * Otherwise a warning toast is shown.
 */
suspend fun RemoveBackgroundMainEditorFragment.ShowSavingAdsJob() {
    val rewardedAdsSuccess = IronSourceAdsManager.showRewardedAd(id = "RV_Save_RemoveBG")
    if (rewardedAdsSuccess) {
        // A null bitmap from the editor view is ignored, so nothing is saved.
        binding!!.vSnapPad.exportBitmap { bitmap ->
            if (bitmap != null) {
                editorViewModel.removeBackgroundWithMaskAndSaveBitmapToTemp(bitmap)
            }
        }
    } else {
        val toast = SnackBar.Builder()
            .apply {
                type = 2
                message = getString(R.string.toast_not_watch_ads)
                icon = R.drawable.ic_warning
                shownCallback = t0_2("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                actionCallback =
                    t0_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                dismissCallback =
                    t0_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            }
        SnackBar(toast).show(requireActivity())
    }
}
