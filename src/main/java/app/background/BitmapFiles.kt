/*
 * Reads, scales, rotates, transforms and writes bitmaps, reaching the app's resolver and folders
 * through the application instance returned by app. Temp files go into an images folder under the
 * app's files directory, and gallery saves go through MediaStore. Sources can be file paths,
 * content Uris or, through Coil, URLs. Several members are thin aliases that forward to another
 * member under a second name. applyTransform recycles the bitmap it is given, and saveScaledJpeg
 * recycles the bitmap it compressed.
 */
package app.background

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import timber.log.Timber
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.getInstance
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import ixvelio.app.valvotec.data.SaveImageResult

/**
 * Bitmap-related file and image-IO operations.
 */
object BitmapFiles {

    /** Returns image content values for MediaStore insertion. */
    fun buildImageValues(format: Bitmap.CompressFormat): ContentValues {
        // Any format other than PNG, including WEBP, is labelled image/jpeg.
        val mimeType = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // DATE_ADDED is stored in seconds while DATE_TAKEN on the next line is in
            // milliseconds, the units MediaStore uses for each column.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
    }

    /** Returns a new temp file path in the images directory with the appropriate extension. */
    @JvmStatic
    fun newTempFile(): File {
        // Both sides of the comparison are fixed, distinct constants, so the name always ends in
        // .jpg, as in <images dir>temp_<millis>.jpg; only a File object is returned and nothing is
        // created on disk.
        val ext = if (Bitmap.CompressFormat.JPEG == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        return File("${getImagesDir()}temp_${System.currentTimeMillis()}$ext")
    }

    @JvmStatic
    fun decodeBitmap(path: String): Bitmap {
        // Decodes at full size with default options, so memory use grows with the image's pixel
        // count.
        val fis = FileInputStream(path)
        val bitmap = BitmapFactory.decodeStream(fis)
        fis.close()
        return bitmap
    }

    /** The name the background repository calls decodeBitmap by. */
    @JvmStatic
    fun loadBitmapFromPath(path: String): Bitmap = decodeBitmap(path)

    /**
     * Resolved on each access rather than stored, so every use here goes through
     * IxveLioApplication.getInstance().
     */
    val app: IxveLioApplication get() = IxveLioApplication.getInstance()

    /** The name the crop screen calls readImageSize by. */
    @JvmStatic
    fun getImageSize(uri: Uri?): Pair<Int, Int>? = readImageSize(uri)

    fun readImageSize(uri: Uri?): Pair<Int, Int>? {
        if (uri == null) return null
        return try {
            // inJustDecodeBounds makes BitmapFactory fill outWidth and outHeight without
            // allocating pixels; if the data can't be decoded they stay at -1, so a non-image Uri
            // yields a pair of -1 values rather than null.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // A provider that returns no stream gives null, and any thrown exception, such as a
            // missing file, is logged and also gives null.
            val stream = app.contentResolver.openInputStream(uri) ?: return null
            BitmapFactory.decodeStream(stream, null, opts)
            Pair(opts.outWidth, opts.outHeight)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /** The name the temp-file cleaner calls getImagesDir by. */
    @JvmStatic
    fun getImagesFolder(): String = getImagesDir()

    @JvmStatic
    fun getImagesDir(): String {
        // The trailing slash lets newTempFile and saveTempBitmap append a file name directly.
        val imageFolder: String = app.filesDir.absolutePath + "/images/"
        val f = File(imageFolder)
        // Create the folder if it doesn't exist
        if (!f.exists()) {
            // mkdir creates only the last level, which is enough because filesDir itself already
            // exists.
            f.mkdir()
        }
        return imageFolder
    }

    suspend fun fetchBitmap(url: String): Bitmap? {
        // Bridges Coil's callback-based enqueue to a suspend call: the coroutine resumes once,
        // with null from onError or a bitmap from onSuccess.
        return suspendCancellableCoroutine { c: CancellableContinuation<Bitmap?> ->
            val builder = ImageRequest.Builder(app)
            builder.data(url)
            builder.target(object : Target {
                override fun onError(drawable: Drawable?) {
                    c.resume(null)
                }

                override fun onSuccess(drawable: Drawable) {
                    // Any drawable that is not a BitmapDrawable makes the cast throw; copy
                    // produces a separate, immutable ARGB_8888 bitmap rather than handing out the
                    // one Coil holds.
                    val bm = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
                    c.resume(bm)
                }

                override fun onStart(drawable: Drawable?) {
                }
            })
            val r = builder.build()
            app.imageLoader.enqueue(r)
        }
    }

    /**
     * Writes a downscaled, EXIF-rotated JPEG of the image at uri into file at quality 80, whatever
     * the source format; if the first stream can't be opened, nothing is written.
     */
    fun saveScaledJpeg(uri: Uri, maxSize: Int, file: File) {
        val format = Bitmap.CompressFormat.JPEG
        val inputStream = app.contentResolver.openInputStream(uri)
        if (inputStream == null) return
        var orientation = 0

        // Separate stream for reading the EXIF orientation
        val outStream2 = app.contentResolver.openInputStream(uri)
        // EXIF gets its own stream, and the bounds pass below a third one, because decoding
        // consumes a stream and inputStream must still be unread for the full decode.
        if (outStream2 != null) {
            val exif = ExifInterface(outStream2)
            val ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three pure rotations are mapped; mirrored and undefined orientations fall
            // to 0, so no rotation is applied for them.
            orientation = when (ori) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        val ops = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(app.contentResolver.openInputStream(uri), null, ops)
        val origWidth = ops.outWidth
        val origHeight = ops.outHeight

        // Fits the longer side within maxSize without upscaling. With maxSize 1024: 4000x2000
        // gives ratio 2.0, width 1024, height 512; 2000x4000 gives ratio 0.5, height 1024, width
        // 512. A source smaller than maxSize keeps its size, and a square image takes the else
        // branch.
        val origRatio = origWidth.toFloat() / origHeight.toFloat()
        var width = maxSize
        var height = maxSize
        if (origRatio > 1) {
            if (width > origWidth) {
                width = origWidth
            }
            height = (width / origRatio).toInt()
        } else {
            if (height > origHeight) {
                height = origHeight
            }
            width = (height * origRatio).toInt()
        }

        // The full-resolution decode happens before scaling, so peak memory depends on the source
        // size, not on maxSize.
        var orig = BitmapFactory.decodeStream(inputStream)
        orig = orig?.let { Bitmap.createScaledBitmap(it, width, height, true) }
        if (orientation != 0 && orig != null) {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            // The rotation uses the scaled width and height, so a 90 or 270 degree turn swaps the
            // output dimensions, e.g. 1024x512 becomes 512x1024.
            orig = Bitmap.createBitmap(orig, 0, 0, width, height, matrix, true)
        }

        // Despite its name, mimeType holds the extension MimeTypeMap maps the provider's MIME type
        // to, such as png.
        val mimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(app.contentResolver.getType(uri))
        // JPEG has no alpha channel, so a transparent PNG is first drawn onto an opaque white
        // bitmap of the same size.
        if (mimeType == "png" && orig?.hasAlpha() == true) {
            val bitmap = Bitmap.createBitmap(orig.width, orig.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(-1) // White background for transparent png
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(orig, 0f, 0f, null)
            orig = bitmap
        }
        orig?.compress(format, 80, file.outputStream())
        orig?.recycle()
    }

    @JvmStatic
    fun saveTempBitmap(bitmap: Bitmap, fileNameSuffix: String, compressFormat: Bitmap.CompressFormat): String? {
        // Names look like <images dir>temp_<millis>_<suffix>.jpg; saveTempBitmapPlain passes an
        // empty suffix, giving temp_<millis>_.jpg.
        val ext = if (compressFormat == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val timeStamp = System.currentTimeMillis()
        val fileName = "${getImagesDir()}temp_$timeStamp" + "_$fileNameSuffix$ext"
        // use closes the stream even when compress throws; an IOException, including one from
        // opening the file, yields null instead of the path.
        return try {
            FileOutputStream(fileName).use { out: FileOutputStream ->
                bitmap.compress(compressFormat, 90, out)
            }
            fileName
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun saveTempBitmapPlain(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): String? {
        return saveTempBitmap(bitmap, "", compressFormat)
    }

    /**
     * Saves into Pictures/<folderName> through MediaStore on Android 10 (Q) and later, or into
     * <folderName> at the external storage root before that. Both fields of the returned
     * SaveImageResult hold the same Uri, and null means the save failed.
     */
    @JvmStatic
    fun saveBitmapToGallery(bitmap: Bitmap, folderName: String, compressFormat: Bitmap.CompressFormat): SaveImageResult? {
        val resolver: ContentResolver = app.contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val imgValues = buildImageValues(compressFormat).apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folderName)
                // IS_PENDING keeps the new entry hidden from other apps until it is cleared after
                // the write.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
            val fileUri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgValues)
                ?: return null
            val fileOutputStream = resolver.openOutputStream(fileUri)
            if (fileOutputStream != null) {
                try {
                    bitmap.compress(compressFormat, 90, fileOutputStream)
                    fileOutputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    fileOutputStream.close()
                    // On a failed write the pending row is deleted, so no broken entry is left in
                    // the gallery.
                    resolver.delete(fileUri, null, null)
                    return null
                }
            }
            // Reached only when the write did not throw; clearing the flag publishes the entry.
            imgValues.put(MediaStore.Images.Media.IS_PENDING, false)
            app.contentResolver.update(fileUri, imgValues, null, null)
            return SaveImageResult(fileUri, fileUri)
        } else {
            val imageFileFolder = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
            if (!imageFileFolder.exists()) {
                imageFileFolder.mkdirs()
            }
            // The name is the current time in milliseconds plus the extension, so two saves within
            // the same millisecond would target the same file.
            val mImageName: String = System.currentTimeMillis().toString() + (if (compressFormat == Bitmap.CompressFormat.PNG) ".png" else ".jpg")
            val imageFile = File(imageFileFolder, mImageName)
            val fileOutputStream = try {
                imageFile.outputStream()
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
                return null
            }
            try {
                bitmap.compress(compressFormat, 90, fileOutputStream)
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                fileOutputStream.close()
                // A partly written file is deleted before returning null.
                imageFile.delete()
                return null
            }

            try {
                if (imageFile.absolutePath != null) {
                    // The file is already written at this point, and this MediaStore row, with
                    // DATA set to its path, is what makes it visible to the gallery.
                    val values = buildImageValues(compressFormat).apply {
                        put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                    }

                    app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                val fileUri = Uri.fromFile(imageFile)
                return SaveImageResult(fileUri, fileUri)
            } catch (e: IOException) {
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
                return null
            }
        }
    }

    /**
     * Draws bitmap into a new width x height bitmap, first scaled to cover the whole area and
     * centered, then adjusted by transformInfo about the center. The input bitmap is recycled, so
     * callers must not use it afterwards.
     */
    fun applyTransform(bitmap: Bitmap, width: Int, height: Int, transformInfo: SnapTransformInfo?): Bitmap {

        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        val dstWidth = width
        val dstHeight = height
        val xScale = dstWidth.toFloat() / srcWidth
        val yScale = dstHeight.toFloat() / srcHeight
        // max picks the scale that covers the destination and crops the other axis. Example:
        // 1000x500 into 400x400 gives xScale 0.4 and yScale 0.8, so scale is 0.8, the image
        // becomes 800x400, and it is shifted left by 200 to center it.
        val scale = max(xScale, yScale)

        val matrix = Matrix().apply {
            postScale(scale, scale)
            postTranslate((dstWidth - srcWidth * scale) / 2, (dstHeight - srcHeight * scale) / 2)
        }

        if (transformInfo != null) {
            val centerX = width / 2f
            val centerY = height / 2f

            matrix.apply {
                // These post calls apply after the cover fit, in order: user scale, then rotation,
                // both about the destination center, then translation.
                postScale(transformInfo.scaleX, transformInfo.scaleY, centerX, centerY)
                postRotate(transformInfo.rotation, centerX, centerY)
                // destScale converts translate values measured against contentWidth into output
                // pixels; with the example above and contentWidth 500 it is 1000 * 0.8 / 500 =
                // 1.6.
                val destScale = bitmap.width * scale / transformInfo.contentWidth
                postTranslate(
                    transformInfo.translateX * destScale,
                    transformInfo.translateY * destScale
                )
            }
        }

        // Reusing bitmap.config keeps the source pixel format in the output.
        val transition = Bitmap.createBitmap(width, height, bitmap.config)
        val canvas = Canvas(transition)
        canvas.drawBitmap(bitmap, matrix, null)

        bitmap.recycle()

        return transition
    }
}
