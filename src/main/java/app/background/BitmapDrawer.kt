package app.background

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import timber.log.Timber
import app.graphics.toRect

/**
 * Draws images loaded from URIs onto canvases using Coroutines.
 */
class BitmapDrawer(context: Application, val bitmapHandler: BitmapFiles) {

    val context: Context = context

    /**
     * Loads the image at [uri], lets [bitmapHandler] fit it to the canvas with [transformInfo]
     * and draws the result. Any failure is logged.
     */
    suspend fun drawScaled(canvas: Canvas, uri: Uri, transformInfo: SnapTransformInfo?){
        try {

            // 1. Load the bitmap via the Coroutine Target Bridge
            val bitmap = loadBitmap(uri) ?: return

            // 2. Process scaling
            val drawWidth = canvas.width
            val drawHeight = canvas.height
            val processedBitmap = bitmapHandler.applyTransform(
                bitmap = bitmap,
                width = drawWidth,
                height = drawHeight,
                transformInfo = transformInfo
            )

            // 3. Draw to Canvas
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // applyTransform may return null; the !! then throws, and the catch below logs it
            // instead of drawing.
            canvas.drawBitmap(processedBitmap!!, 0f, 0f, paint)

            // 4. Memory Management: recycle the processed bitmap to free native heap memory
            processedBitmap.recycle()
        } catch (e: Exception){
            // Every failure in this method, including a failed transform, is only logged and the
            // canvas is left as it was.
            Timber.e(e)
        }

    }

    /**
     * Loads the image at [uri], fits and centres it in the canvas, applies [transformInfo]
     * if given and draws it.
     */
    suspend fun drawTransformed(canvas: Canvas, uri: Uri, transformInfo: SnapTransformInfo?){
        // A null bitmap means loading failed, so nothing is drawn.
        val bitmap = loadBitmap(uri) ?: return

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()
        // The smaller ratio fits the whole bitmap inside the canvas; e.g. a 2000x1000 bitmap on a
        // 1000x1000 canvas gives scale 0.5, drawn 1000x500.
        val scale = Math.min(canvasWidth / bitmapWidth, canvasHeight / bitmapHeight)
        val xTranslation = (canvas.width - (bitmapWidth * scale)) / 2
        // Centres the fitted bitmap; in the example above the y offset is (1000 - 500) / 2 = 250.
        val yTranslation = (canvas.height - (bitmapHeight * scale)) / 2
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(xTranslation, yTranslation)
        if (transformInfo != null) {
            val pivotX = canvas.width / 2f
            val pivotY = canvas.height / 2f
            // Scale and rotation pivot on the canvas centre, so the centred image stays centred.
            matrix.postScale(transformInfo.scaleX, transformInfo.scaleY, pivotX, pivotY)
            matrix.postRotate(transformInfo.rotation, pivotX, pivotY)
            // Translations are given in contentWidth units; this converts them to drawn pixels,
            // e.g. 1000 drawn over a content width of 500 doubles them.
            val previewScaleFactor = (bitmapWidth * scale) / transformInfo.contentWidth
            val scaledTx = transformInfo.translateX * previewScaleFactor
            val scaledTy = transformInfo.translateY * previewScaleFactor
            matrix.postTranslate(scaledTx, scaledTy)
        }
        canvas.drawBitmap(bitmap, matrix, null)

        // The bitmap is recycled right after drawing and must not be used again after this call.
        bitmap.recycle()

    }

    /**
     * Loads the image at [uri] as a bitmap; resumes with null if loading fails.
     */
    suspend fun loadBitmap(uri: Uri): Bitmap? {
        // The same continuation serves as both the success and the error continuation, so a failed
        // load resumes with null instead of throwing.
        return suspendCancellableCoroutine { continuation ->
            val target = BitmapTarget(continuation, continuation)
            val builder = ImageRequest.Builder(context)
            builder.data(uri)
            builder.target(target)
            val request = builder.build()
            val imageLoader = context.imageLoader
            imageLoader.enqueue(request)
        }
    }

    /**
     * The bitmap kept where the mask is opaque; with a box ([left, top, right, bottom]) only that
     * part of it. Null when the box leaves the bitmap or memory runs out.
     */
    fun buildImageData(bitmap: Bitmap, mask: Bitmap, box: List<Int>?): Bitmap? = try {
        val cutout = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cutout)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(mask, null, android.graphics.Rect(0, 0, bitmap.width, bitmap.height), paint)
        val rect = box.toRect()
        if (rect == null) cutout else Bitmap.createBitmap(cutout, rect.left, rect.top, rect.width(), rect.height())
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
