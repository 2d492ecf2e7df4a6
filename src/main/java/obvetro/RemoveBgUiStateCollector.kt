/*
 * Renders each editor UI state into the fragment's views. When the save popup flag is set it shows
 * the dialog, clears the flag in the view model and bumps saved-image counters in the snap_edit
 * preferences.
 */
package obvetro

import android.content.Context
import androidx.core.view.isVisible
import app.base.coroutines.BaseActivity
import util.NavigationHelper
import kotlinx.coroutines.flow.collect
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.flow.update

internal class RemoveBgUiStateCollector(
    private val fragment: RemoveBackgroundMainEditorFragment
) {
    suspend fun collect() {
        fragment.editorViewModel.uiState.collect { state ->
            with(fragment.binding!!) {
                // Requires binding to be non-null for the whole collection. Null bitmaps are
                // skipped, so the editor keeps its last image and mask.
                state.editingBitmap?.let {
                    editorView.setInitialImageBitmap(it)
                }
                state.maskBitmap?.let {
                    editorView.setMaskBitmap(it)
                }
                editorView.setBrushMode(state.brushMode)
                saveButton.isEnabled = state.editingBitmap != null

                if (state.shouldShowSaveImagePopup) {
                    (fragment.activity as? BaseActivity)?.showSaveImageDoneDialog(state.saveImageResult)
                    // Resetting the flag keeps the next emission from showing the dialog again.
                    fragment.editorViewModel.uiState.update { it.copy(shouldShowSaveImagePopup = false) }

                    // Read-then-write increment: a stored count of 3 becomes 4, and a missing key
                    // starts from 0.
                    val removeCount =
                        NavigationHelper.appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0)
                    NavigationHelper.appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", removeCount + 1)
                        .apply()

                    // Also counts when the host is not a BaseActivity, since null is not true.
                    if ((fragment.activity as? BaseActivity)?.isSampleImage != true) {
                        val count =
                            NavigationHelper.appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getInt("SAVED_IMAGE_COUNT", 0)
                        NavigationHelper.appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putInt("SAVED_IMAGE_COUNT", count + 1)
                            .apply()
                    }
                }
                // Unlike the editor view, this is set even when the bitmap is null.
                resultImage.setImageBitmap(state.editingBitmap)
                cutoutImage.setImageURI(state.rmbgUri)
                cutoutImage.isVisible = state.rmbgUri != null
                tvCutoutLayer.isVisible = state.rmbgUri != null
            }
        }
    }
}
