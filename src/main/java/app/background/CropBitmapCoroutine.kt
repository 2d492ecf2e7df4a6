/*
 * Pastes an edited crop back into a copy of the full mask, stretched to the crop rectangle;
 * running out of memory gives null instead of a crash.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * The full mask with the part inside [rect] replaced by [bitmap] (the edited mask of the cropped
 * image), so a crop can start again from the whole image. Null when memory runs out.
 */
fun CropBitmapCoroutine(mask: Bitmap, bitmap: Bitmap, rect: Rect): Bitmap? = try {
    // The copy leaves the caller's mask untouched and is mutable, which a Canvas needs in order to
    // draw into it.
    val result = mask.copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint()
    // SRC replaces the pixels inside rect, alpha included, instead of blending over the old mask,
    // so cleared areas stay cleared.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    // A null source rectangle takes the whole bitmap and scales it into rect.
    Canvas(result).drawBitmap(bitmap, null, rect, paint)
    result
} catch (e: OutOfMemoryError) {
    null
}
