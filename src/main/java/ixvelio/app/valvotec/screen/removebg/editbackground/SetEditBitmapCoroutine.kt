/*
 * Loads the bitmap at the given path through the repository and stores it as the edit bitmap in UI
 * state.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import kotlinx.coroutines.flow.update

internal class SetEditBitmapCoroutine(private val viewModel: EditBackgroundViewModel, private val imagePath: String) {
    suspend operator fun invoke() {
        val imageBitmap = viewModel.removeBackgroundRepository.getBitmapFromFilePath(imagePath)
        viewModel.uiState.update { it.copy(editBitmap = imageBitmap) }
        // The path is recorded only after the load returns.
        viewModel.tempFilePath = imagePath
    }
}
