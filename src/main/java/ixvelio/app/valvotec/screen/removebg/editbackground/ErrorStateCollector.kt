package ixvelio.app.valvotec.screen.removebg.editbackground

import events.ProcessResult
import kotlinx.coroutines.flow.collectLatest
import app.base.coroutines.BaseActivity

class ErrorStateCollector(private val fragment: EditBackgroundFragment) {
    @Throws(Exception::class)
    suspend fun invokeSuspend() {
        // collectLatest cancels handling of an event when a newer one arrives, so only the latest
        // error is shown through to its dialog.
        fragment.viewModel.loadingState.collectLatest { event ->
            when (event){
                is ProcessResult.ShowDialogEvent -> {
                    (fragment.activity as? BaseActivity)?.showErrorDialog(event.code, event.message, DialogDismissAction(fragment, event))
                }
                else -> {}
            }
        }
    }
}
