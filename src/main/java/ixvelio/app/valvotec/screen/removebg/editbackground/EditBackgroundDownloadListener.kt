/*
 * Answers the save dialog's two choices for the background editor. The standard choice starts
 * SavingAdsCollector in the view lifecycle scope, so that work is cancelled if the fragment's view
 * is destroyed first.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import androidx.lifecycle.lifecycleScope
import app.clicklisteners.DownloadImageSelectionDialog
/* PENDING(premium)
import android.content.Intent
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
PENDING(premium) */
import kotlinx.coroutines.launch

/**
 * Save popup choice: pro opens the premium plans, standard saves after a rewarded ad.
 */
class EditBackgroundDownloadListener(private val fragment: EditBackgroundFragment) :
    DownloadImageSelectionDialog.DownloadSelectionListener {

    override fun onProTierSelected() {
        /* PENDING(premium)
        fragment.startActivity(
            Intent(fragment.requireContext(), PremiumPlanActivity::class.java)
                .putExtra("source", "select_remove_bg_download_popup")
        )
        PENDING(premium) */
    }

    override fun onStandardTierSelected() {
        // viewLifecycleOwner throws when the fragment has no view, so this must run while the view
        // exists.
        fragment.viewLifecycleOwner.lifecycleScope.launch { SavingAdsCollector(fragment).invokeSuspend() }
    }
}
