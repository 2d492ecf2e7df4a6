package app.background

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Image request target that bridges the callback-based image loading
 * with Kotlin Coroutines.
 *
 * It works by:
 * 1. Receiving success/failure callbacks from the image loader.
 * 2. Resuming the CancellableContinuations with the result.
 */
class BitmapTarget(
    val errorContinuation: CancellableContinuation<Bitmap?>,
    val successContinuation: CancellableContinuation<Bitmap?>
) : Target {

    /**
     * Assumes the loader always delivers a BitmapDrawable; any other Drawable throws a
     * ClassCastException here.
     */
    override fun onSuccess(drawable: Drawable) {
        // Copy the bitmap as ARGB_8888 so the caller gets its own instance
        val bitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        successContinuation.resume(bitmap)
    }

    /**
     * Resuming with null lets the caller treat a failed load as an early return rather than an
     * exception.
     */
    override fun onError(drawable: Drawable?) {
        // Resume with null on failure
        errorContinuation.resume(null)
    }

    override fun onStart(drawable: Drawable?) {
        // No initial action needed
    }
}
