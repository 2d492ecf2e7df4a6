/*
 * Opens the crop screen when the editor emits secondary text, passing the current bitmap path,
 * then clears the text so it is acted on once.
 */
package obvetro

import util.NavigationHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class RemoveBgSecondaryTextCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {
    suspend fun collect() {
        fragment.editorViewModel.secondaryText.collect {
            if (it != null) {
                // Without a bitmap path the text is left in place and nothing navigates.
                val currentBitmap = fragment.removeBgViewModel.editorState.value.bitmapPath ?: return@collect

                NavigationHelper.navController(fragment)
                    .navigate(ToCropArgs(currentBitmap, it))
                fragment.editorViewModel.secondaryText.update { null }
            }
        }
    }
}
