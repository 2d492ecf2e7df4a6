package obvetro

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ObserveErrorJob() {
    // Runs until the calling scope is cancelled, because collect never returns by itself.
    editorViewModel.loadingState.collect {
        handleError(it)
    }
}

/** The job as the editor starts it, collecting while its view is started. */
fun ObserveErrorJob(fragment: RemoveBackgroundMainEditorFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { fragment.ObserveErrorJob() }
