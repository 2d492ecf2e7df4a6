package ixvelio.app.valvotec.screen.removebg.editbackground

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SetEditBitmapCoroutine(private val viewModel: EditBackgroundViewModel, private val imagePath: String) {
    suspend operator fun invoke() {
        val imageBitmap = suspendCoroutineUninterceptedOrReturn<Bitmap?> { viewModel.removeBackgroundRepository.getBitmapFromFilePath(imagePath, it) }
        viewModel.uiState.update { it.copy(editBitmap = imageBitmap) }
        // The path is recorded only after the bitmap is in the state, so it always matches the
        // image shown.
        viewModel.tempFilePath = imagePath
    }
}
