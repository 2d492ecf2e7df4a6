/*
 * Listens for dialog events from the crop view model and shows each ShowDialogEvent as an error
 * dialog, with CropDialogHandler handling it; no dialog appears if the activity is not a
 * BaseActivity.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import app.base.coroutines.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import events.ProcessResult

class ErrorCollector(
    private val fragment: CropImageFragment
) {
    suspend operator fun invoke(

    ) = fragment.cropViewModel.dialogMessage.collectLatest { error ->

        when (error) {
            is ProcessResult.ShowDialogEvent -> {
                (fragment.requireActivity() as? BaseActivity)?.showErrorDialog(
                    error.title,
                    error.message,
                    CropDialogHandler(fragment, error)
                )
            }
            else -> {}
        }

    }
}
