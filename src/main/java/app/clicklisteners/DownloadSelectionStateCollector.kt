/*
 * Suspending block that collects the view model's discount flow and updates the sale badge on each
 * value; it runs until its scope is cancelled.
 */
package app.clicklisteners

import android.view.View
import ixvelio.app.valvotec.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the pro tier's sale badge with the discount the dialog's view model found (none at 0). */
class DownloadSelectionStateCollector(
    private val dialog: DownloadImageSelectionDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is not used. The binding is fetched again on every emitted value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (dialog.viewModel.value as BitmapProcessor).discountPercent.collect { percent ->
            val tvSale = (dialog.binding.value as databinding.DownloadImageSelectionBinding).tvSale
            // A zero or negative percent hides the badge, but the text is still formatted so a
            // later positive value shows at once.
            tvSale.visibility = if (percent > 0) View.VISIBLE else View.GONE
            tvSale.text = dialog.getString(R.string.popup_select_tier_sale_format, percent)
        }
    }
}
