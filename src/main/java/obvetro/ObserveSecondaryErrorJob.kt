package obvetro

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.ObserveSecondaryErrorJob() {
    // Same as ObserveErrorJob, but for the second view model's loading state.
    removeBgViewModel.loadingState.collect {
        handleError(it)
    }
}
