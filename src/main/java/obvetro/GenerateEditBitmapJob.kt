/*
 * Composites the editing bitmap with an edit mask on Dispatchers.Default and publishes the saved
 * temp file's path through tempFilePath, with progress shown while it runs.
 */
package obvetro

import android.graphics.Bitmap
import app.background.MaskCompositeCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun RemoveBackgroundMainEditorViewModel.GenerateEditBitmapJob(editMask: Bitmap) {
    // Without an editing bitmap nothing runs, not even the progress indicator.
    val bitmap = uiState.value.editingBitmap ?: return
    showProgress()
    val resultBitmap =
        withContext(Dispatchers.Default) {
            MaskCompositeCoroutine(
                editingBitmap = bitmap,
                maskBitmap = editMask,
            )
        } ?: run {
        clearProgress()
        sendPlanEvent(1400, RemoveBackgroundMainEditorViewModel.EditorAction.Retry)
        return
    }
    val filePath = removeBackgroundRepository.saveBitmapToTempFile(resultBitmap)
    tempFilePath.update { filePath }
    editMask.recycle()
    resultBitmap.recycle()
    clearProgress()
}
