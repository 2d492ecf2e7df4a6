/*
 * Sends clicks from several unrelated views through one listener. The integer chosen at
 * construction picks a branch, and that branch casts the receiver to the class it needs, so a
 * mismatched receiver throws ClassCastException on the first click. A type with no branch does
 * nothing. Type 1 dismisses the dialog before its optional onCancel runs, and type 2 passes its
 * own source tag to the premium screen.
 */
package ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.clicklisteners.ConfirmDialog
import app.clicklisteners.SavedPopupDialog
/* PENDING(editbg)
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView
PENDING(editbg) */
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch

/** Click listener shared by several views; the type picks the branch and the receiver's class. */
class ClickAction(private val receiver: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Tapping the cut-out shows its frame again
            /* PENDING(editbg)
            0 -> { (receiver as SnapLayerImageView).imageContainer.visibility = View.VISIBLE }
            PENDING(editbg) */
            // Cancel button of ConfirmDialog
            1 -> (receiver as ConfirmDialog).run {
                dismiss()
                onCancel?.invoke()
            }
            // Unlock-pro banner of the saved popup opens the premium plans
            2 -> (receiver as SavedPopupDialog).run {
                startActivity(PremiumPlanActivity.PremiumPlanLauncher.createIntent(requireContext(), "popup_saved_image_unlock_pro"))
            }
            // Restore purchase button of the premium screen
            3 -> (receiver as PremiumPlanActivity).viewModel.run {
                // restorePurchases runs in a coroutine, so the click returns at once and the work
                // is cancelled if the view model is cleared first.
                viewModelScope.launch { restorePurchases() }
            }
        }
    }
}
