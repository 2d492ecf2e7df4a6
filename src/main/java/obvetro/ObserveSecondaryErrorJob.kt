package obvetro

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ObserveSecondaryErrorJob() {
    // Same as ObserveErrorJob, but for the second view model's loading state.
    removeBgViewModel.loadingState.collect {
        handleError(it)
    }
}

/** The job as the editor starts it, collecting while its view is started. */
fun ObserveSecondaryErrorJob(fragment: RemoveBackgroundMainEditorFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { fragment.ObserveSecondaryErrorJob() }
