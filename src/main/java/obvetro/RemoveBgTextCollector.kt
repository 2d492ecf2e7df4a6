/*
 * Opens the edit-background screen for each non-null text emitted by the editor view model and
 * resets the text to null.
 */
package obvetro

import util.NavigationHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import timber.log.Timber

internal class RemoveBgTextCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {
    suspend fun collect() {
        fragment.editorViewModel.text.collect {
            if (it != null) {
                // Cleared before navigating, so a navigation that throws is logged and not retried
                // with the same text.
                fragment.editorViewModel.text.update { null }
                runCatching {
                    NavigationHelper.navController(fragment)
                        .navigate(ToEditBackgroundArgs(it))
                }.onFailure {
                    Timber.e(it)
                }
            }
        }
    }
}
