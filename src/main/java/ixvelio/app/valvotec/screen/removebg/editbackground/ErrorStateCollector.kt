/*
 * Collects the fragment view model's error events and shows each dialog event through the host
 * activity's error dialog. For the feature-use error type, closing the dialog either way then
 * opens the fragment's rating dialog.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import base.ErrorState
import kotlinx.coroutines.flow.collectLatest
import app.base.coroutines.BaseActivity

class ErrorStateCollector(private val fragment: EditBackgroundFragment) {
    @Throws(Exception::class)
    suspend fun invokeSuspend() {
        // Only dialog events are handled; any other error state falls through the when and is
        // ignored. collectLatest keeps suspending until the calling coroutine is cancelled.
        fragment.viewModel.errorState.collectLatest { event ->
            when (event){
                is ErrorState.ShowDialogEvent -> {
                    (fragment.l() as? BaseActivity)?.showErrorDialog(event.code, event.message, object : BaseActivity.DialogDismissAction {
                        override fun onProceed() {
                            when(event.type.typeId) {
                                ErrorState.DIALOG_USE_FEATURE_ERROR -> {
                                    fragment.showRatingDialog()
                                }
                            }
                        }

                        override fun onCancel() {
                            when(event.type.typeId) {
                                ErrorState.DIALOG_USE_FEATURE_ERROR -> {
                                    fragment.showRatingDialog()
                                }
                            }
                        }

                    })
                }
            }
        }
    }
}
