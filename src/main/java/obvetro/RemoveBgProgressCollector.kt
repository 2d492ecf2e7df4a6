/*
 * Maps each progress emission from the editor view model onto the loading indicator: a non-null
 * value shows it and null hides it, each in its own coroutine on the view lifecycle scope.
 */
package obvetro

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class RemoveBgProgressCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {
    suspend fun collect() {
        fragment.editorViewModel.progress.collect {
            if (it != null) {
                // A zero resource id means the loading has no message
                val messageRes = it.messageRes.takeIf { res -> res != 0 }
                // Suspends until the view is at least started, so updates never touch a stopped
                // view.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    ShowLoadingCoroutine(messageRes, fragment, null).invokeSuspend(Unit)
                }
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    HideLoadingCoroutine(fragment, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
