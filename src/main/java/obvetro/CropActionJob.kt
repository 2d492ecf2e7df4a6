/*
 * Produces the final cropped cutout: with both a crop rect and a mask file, it loads the mask,
 * runs CropBitmapCoroutine on Dispatchers.Default and saves the result to a temp file published
 * through resultPath. Otherwise it saves the bitmap unchanged. Progress is shown first and cleared
 * on every exit, and each bitmap the job holds is recycled before it returns.
 */
package obvetro

import android.graphics.Bitmap
import app.background.CropBitmapCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun RemoveBackgroundMainEditorViewModel.CropActionJob(bitmap: Bitmap) {
    showProgress()
    val cropRect = uiState.value.cropRect
    val maskPath = maskFilePath
    // Without a crop rect or a mask file the bitmap is saved unchanged
    if (cropRect == null || maskPath == null) {
        val filePath = removeBackgroundRepository.saveBitmapToTempFile(bitmap)
        resultPath.update { filePath }
        bitmap.recycle()
        clearProgress()
        return
    }
    val currentMask = removeBackgroundRepository.getBitmapFromFilePath(maskPath)
    // A mask file that cannot be read ends the job with no path published.
    if (currentMask == null) {
        bitmap.recycle()
        clearProgress()
        return
    }
    val resultBitmap =
        withContext(Dispatchers.Default) {
            CropBitmapCoroutine(currentMask, bitmap, cropRect)
        }
    if (resultBitmap == null) {
        currentMask.recycle()
        bitmap.recycle()
        clearProgress()
        return
    }
    val filePath = removeBackgroundRepository.saveBitmapToTempFile(resultBitmap)
    resultPath.update { filePath }
    resultBitmap.recycle()
    currentMask.recycle()
    bitmap.recycle()
    clearProgress()
}
