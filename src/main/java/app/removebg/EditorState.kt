/*
 * Immutable state of the remove-background editor, replaced by a copy on each change and shared by
 * its screens. Both the in-memory bitmaps and their file paths are carried, so a screen can use
 * either. The companion's copy lets Java code change a chosen set of fields with one bitmask
 * instead of named arguments.
 */
package app.removebg

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import events.LoadingEvent
import ixvelio.app.valvotec.data.SaveImageResult

/**
 * What the remove-background screens share: the image being edited and its mask (bitmaps and
 * files), the uploaded image's path, the crop rectangle and the loading message.
 */
data class EditorState(
    val bitmapPath: String? = null,
    @JvmField val maskBitmapPath: String? = null,
    val bitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val loadingMessage: LoadingEvent.LoadingMessage? = null,
    val imagePath: String? = null,
    val resultPath: String? = null,
    val rect: Rect? = null,
    val isEditing: Boolean = false,
    val isRemoving: Boolean = false,
    val rmbgUri: Uri? = null,
    val savedState: SaveImageResult? = null,
    val imageId: String? = null,
    val isInit: Boolean = false,
    val isRestore: Boolean = false,
) {
    /** The names the editor reads these fields by. */
    @JvmField val editingBitmapPath: String? = bitmapPath
    /**
     * These aliases are getters over the constructor fields, so every copy keeps them in step;
     * editingBitmapPath above is fixed from bitmapPath when the object is built.
     */
    val originalBitmap get() = bitmap
    val originalPath get() = bitmapPath
    val maskPath get() = maskBitmapPath
    val cropRect get() = rect

    /**
     * Bits run 1 for bitmapPath, 2 for maskBitmapPath, and so on, doubling up to 1024 for rmbgUri;
     * savedState, imageId, isInit and isRestore are always kept from state. For example, mask 6
     * keeps maskBitmapPath and bitmap and takes the other nine from the arguments, while mask 0
     * replaces all eleven.
     */
    companion object {
        /** copy for Java callers: bit n of [mask] set keeps the n-th field (in the order above). */
        @JvmStatic
        fun copy(
            state: EditorState, bitmapPath: String?, maskBitmapPath: String?, bitmap: Bitmap?, maskBitmap: Bitmap?,
            loadingMessage: LoadingEvent.LoadingMessage?, imagePath: String?, resultPath: String?, rect: Rect?,
            isEditing: Boolean, isRemoving: Boolean, rmbgUri: Uri?, mask: Int,
        ): EditorState = state.copy(
            bitmapPath = if (mask and 1 != 0) state.bitmapPath else bitmapPath,
            maskBitmapPath = if (mask and 2 != 0) state.maskBitmapPath else maskBitmapPath,
            bitmap = if (mask and 4 != 0) state.bitmap else bitmap,
            maskBitmap = if (mask and 8 != 0) state.maskBitmap else maskBitmap,
            loadingMessage = if (mask and 16 != 0) state.loadingMessage else loadingMessage,
            imagePath = if (mask and 32 != 0) state.imagePath else imagePath,
            resultPath = if (mask and 64 != 0) state.resultPath else resultPath,
            rect = if (mask and 128 != 0) state.rect else rect,
            isEditing = if (mask and 256 != 0) state.isEditing else isEditing,
            isRemoving = if (mask and 512 != 0) state.isRemoving else isRemoving,
            rmbgUri = if (mask and 1024 != 0) state.rmbgUri else rmbgUri,
        )
    }
}
