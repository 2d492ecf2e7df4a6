/*
 * Builds a new ARGB_8888 bitmap the size of the source. It fetches the stored image at imagePath,
 * fits it to the source's width and height with the transform info, and blurs it by feather. It
 * then draws that mask with the source on top. Any exception is logged and yields null.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import timber.log.Timber
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo

class BackgroundEditJob(
    val repository: RemoveBackgroundRepository,
    val imagePath: String,
    val sourceBitmap: Bitmap,
    val transformInfo: SnapTransformInfo?,
    val feather: Float
) {
    suspend operator fun invoke(): Bitmap? = try {
        val oldBitmap = repository.bitmapHandler.fetchBitmap(imagePath)
        // A missing stored image returns null before any output bitmap is allocated.
        if (oldBitmap == null) {
            null
        } else {
            val maskBitmap = repository.bitmapHandler.applyTransform(
                oldBitmap,
                sourceBitmap.width,
                sourceBitmap.height,
                transformInfo
            )?.apply {
                repository.blurBitmap(this@apply, feather)
            }
            val filteredBitmap = Bitmap.createBitmap(
                sourceBitmap.width,
                sourceBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(filteredBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // If applyTransform returned null, this throws, and the catch turns that into a null
            // result.
            canvas.drawBitmap(maskBitmap!!, 0f, 0f, paint)
            // With the default paint the source is composited over the mask, so the mask shows
            // only where the source is transparent.
            canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
            // The mask is only an intermediate and is recycled once drawn, while filteredBitmap
            // goes back to the caller.
            maskBitmap!!.recycle()
            filteredBitmap
        }
    } catch (ex: Exception) {
        Timber.e(ex)
        null
    }
}

/** Blurs the bitmap in place by feather percent; no feather leaves it as it is. */
private fun RemoveBackgroundRepository.blurBitmap(bitmap: Bitmap, feather: Float) {
    if (feather > 0f) RemoveBackgroundRepository.blurBitmap(this, bitmap, feather)
}
