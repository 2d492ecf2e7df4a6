package ixvelio.app.valvotec.screen.removebg.editbackground

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.clicklisteners.DownloadImageSelectionDialog
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch

/**
 * Save popup choice: pro opens the premium plans, standard saves after a rewarded ad.
 */
class EditBackgroundDownloadListener(private val fragment: EditBackgroundFragment) :
    DownloadImageSelectionDialog.DownloadSelectionListener {

    override fun onProTierSelected() {
        fragment.startActivity(
            Intent(fragment.requireContext(), PremiumPlanActivity::class.java)
                .putExtra("source", "select_remove_bg_download_popup")
        )
    }

    override fun onStandardTierSelected() {
        fragment.viewLifecycleOwner.lifecycleScope.launch { SavingAdsCollector(fragment).invokeSuspend() }
    }
}
