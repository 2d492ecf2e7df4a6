/*
 * Crops a source image and its mask to the same rectangle and publishes both to the crop screen's
 * UI state. cropBitmap loads both bitmaps in parallel, clamps the rectangle, crops both in
 * parallel, saves both to temp files, then writes the bitmaps, rectangle and paths into
 * viewModel.uiState. If any input or crop result is null, it calls sendPlanEvent with the
 * CropBitmap action instead.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import events.LoadingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.updateAndGet
import kotlin.math.max
import kotlin.math.min

class CropBitmapContinuation(private val cropArea: Rect?, private val viewModel: CropViewModel) {
    suspend fun cropBitmap(scope: CoroutineScope) {
        val fetchOriginalBitmapAsync = scope.async { fetchOriginalBitmap() }
        val fetchMaskBitmapAsync = scope.async { fetchMaskBitmap() }
        val originalBitmap = fetchOriginalBitmapAsync.await()
        val maskBitmap = fetchMaskBitmapAsync.await()
        val crop = cropArea

        // If either bitmap or the crop area is null, the loading state is never touched and the
        // action is re-sent with code 1400.
        if (originalBitmap == null || maskBitmap == null || crop == null) {
            viewModel.sendPlanEvent(1400, CropViewModel.CropAction.CropBitmap(cropArea))
        } else {
            viewModel.uiState.updateAndGet { it.copy(progressLoading = LoadingEvent.LoadingMessage(0)) }
            // Clamp the crop area to the bounds of the original bitmap
            crop.set(
                max(crop.left, 0),
                max(crop.top, 0),
                min(originalBitmap.width, crop.right),
                min(originalBitmap.height, crop.bottom)
            )
            // crop is the same Rect object as cropArea, so the clamp changes the caller's
            // rectangle in place. For example, (-10, 5, 900, 700) on an 800x600 bitmap becomes (0,
            // 5, 800, 600). Both crops use it, which keeps the image and mask aligned.
            val cropImageAsync = scope.async { cropImage(originalBitmap, crop) }
            val cropMaskBitmapAsync = scope.async { cropImage(maskBitmap, crop) }
            val croppedBitmap = cropImageAsync.await()
            val cropMaskBitmap = cropMaskBitmapAsync.await()

            // On failure the action is re-sent with the already clamped rectangle, and the loading
            // message is still cleared below.
            if (croppedBitmap == null || cropMaskBitmap == null) {
                viewModel.sendPlanEvent(1400, CropViewModel.CropAction.CropBitmap(cropArea))
            } else {
                // Both saves start before the state update so they run at the same time; a path is
                // null if its save returns null.
                val saveCroppedBitmapAsync = scope.async { saveCroppedBitmap(croppedBitmap) }
                val saveCroppedMaskAsync = scope.async { saveCroppedMaskBitmap(cropMaskBitmap) }
                viewModel.uiState.updateAndGet {
                    it.copy(
                        croppedBitmap = croppedBitmap,
                        croppedMaskBitmap = cropMaskBitmap,
                        cropArea = crop,
                        croppedBitmapPath = saveCroppedBitmapAsync.await(),
                        croppedMaskBitmapPath = saveCroppedMaskAsync.await()
                    )
                }
            }

            // sameAs compares dimensions, config and pixels, so a source identical to its crop is
            // not recycled. A null crop never matches, so its source is recycled.
            if (!originalBitmap.sameAs(croppedBitmap)) originalBitmap.recycle()
            if (!maskBitmap.sameAs(cropMaskBitmap)) maskBitmap.recycle()

            // This runs after either crop outcome, so the loading message set above is cleared on
            // both paths.
            viewModel.uiState.updateAndGet { it.copy(progressLoading = null) }
        }
    }

    /**
     * Called in parallel with fetchMaskBitmap; a null path is passed on as an empty string.
     */
    private suspend fun fetchOriginalBitmap(): Bitmap? {
        return viewModel.removeBackgroundRepository.getBitmapFromFilePath(viewModel.bitmapPath ?: "")
    }

    private suspend fun fetchMaskBitmap(): Bitmap? {
        return viewModel.removeBackgroundRepository.getBitmapFromFilePath(viewModel.maskPath ?: "")
    }

    /**
     * Used for both the image and the mask with the same clamped Rect.
     */
    private suspend fun cropImage(originalBitmap: Bitmap, crop: Rect): Bitmap? {
        return viewModel.removeBackgroundRepository.cropBitmap(originalBitmap, crop)
    }

    /**
     * The two save helpers differ only in the name passed to saveBitmapToTempFile.
     */
    private suspend fun saveCroppedBitmap(croppedBitmap: Bitmap): String? {
        return viewModel.removeBackgroundRepository.saveBitmapToTempFile(croppedBitmap, "edit_bitmap")
    }

    private suspend fun saveCroppedMaskBitmap(cropMaskBitmap: Bitmap): String? {
        return viewModel.removeBackgroundRepository.saveBitmapToTempFile(cropMaskBitmap, "mask_bitmap")
    }
}

/** CropUiModel (Java) with the named fields replaced, the rest kept. */
private fun CropUiModel.copy(
    croppedBitmap: Bitmap? = this.croppedBitmap,
    croppedMaskBitmap: Bitmap? = this.croppedMaskBitmap,
    cropArea: Rect? = this.cropRect,
    croppedBitmapPath: String? = this.croppedBitmapPath,
    croppedMaskBitmapPath: String? = this.croppedMaskBitmapPath,
    progressLoading: LoadingEvent.LoadingMessage? = this.progressLoading
) = CropUiModel(ratios, croppedBitmap, croppedMaskBitmap, cropArea, croppedBitmapPath, croppedMaskBitmapPath, progressLoading)
