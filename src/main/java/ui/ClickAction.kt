package ui

import android.view.View
import androidx.lifecycle.viewModelScope
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch

/** Click listener shared by several views; the type picks the branch and the receiver's class. */
class ClickAction(private val receiver: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Tapping the cut-out shows its frame again
            0 -> { (receiver as SnapLayerImageView).imageContainer.visibility = View.VISIBLE }
            // Restore purchase button of the premium screen
            3 -> (receiver as PremiumPlanActivity).viewModel.run {
                viewModelScope.launch { restorePurchases() }
            }
        }
    }
}
