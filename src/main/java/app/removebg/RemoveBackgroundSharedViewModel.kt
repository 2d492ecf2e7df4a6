/*
 * Holds the remove-background editor state as one MutableStateFlow, which is exposed as state3,
 * editorState and uiState. loadData, the crop screen and the editor therefore all read and write
 * the same EditorState. updateState swaps in new image and mask bitmaps and recycles the ones it
 * replaced. updateEditingBitmaps reloads both bitmaps from file paths before handing them to
 * updateState, and onCleared recycles whatever bitmaps remain.
 */
package app.removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import app.background.BitmapFiles
import app.background.RemoveBackgroundRepository
import app.base.coroutines.BaseViewModel
import androidx.lifecycle.viewModelScope
import events.EditorEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.MethodCall
import ixvelio.app.valvotec.repository.SubscriptionRepository

class RemoveBackgroundSharedViewModel(
    bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context, call: MethodCall,
    val removeBackgroundRepository: RemoveBackgroundRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * loadData reads this Uri's path as the image file to load and upload, so it is set before
     * loadData runs.
     */
    @JvmField
    var imageUri: Uri? = null

    /** The REST service for loadData, which is an extension and can't read the protected call. */
    val methodCall: MethodCall get() = call
    /**
     * Starts from a default EditorState, and every writer changes it through update with copy,
     * which keeps the fields it does not name.
     */
    val state3 = MutableStateFlow(EditorState())

    /** The editor state under the name the editor screens read it by (the same flow as state3). */
    @JvmField
    val editorState: MutableStateFlow<EditorState> = state3

    /** The same flow under the name the editor reads it by. */
    val uiState get() = editorState

    /**
     * Once this recycles the bitmaps still held in state, those bitmaps can no longer be drawn.
     */
    override fun onCleared() {
        val state = state3.value
        state.bitmap?.recycle()
        state.maskBitmap?.recycle()
    }

    fun updateState(
        bitmap: Bitmap,
        bitmapPath: String,
        maskBitmap: Bitmap,
        maskBitmapPath: String,
        rect: Rect? = null,
        isEditing: Boolean = false,
        isRemoving: Boolean = false
    ) {
        // The old bitmaps are read before the update and recycled after it, so the flow never
        // holds a bitmap that was recycled first.
        val oldBitmap = state3.value.bitmap
        val oldMaskBitmap = state3.value.maskBitmap
        state3.update {
            it.copy(
                bitmap = bitmap,
                maskBitmap = maskBitmap,
                rect = rect,
                bitmapPath = bitmapPath,
                maskBitmapPath = maskBitmapPath,
                isEditing = isEditing,
                isRemoving = isRemoving
            )
        }
        oldBitmap?.recycle()
        oldMaskBitmap?.recycle()
    }

    /** What the crop screen hands back: the cropped image and mask, their files and the crop rect. */
    fun updateState(
        croppedBitmap: Bitmap, croppedBitmapPath: String, croppedMaskBitmap: Bitmap, croppedMaskBitmapPath: String,
        cropRect: Rect?, isDoneCropping: Boolean
    ) = updateState(croppedBitmap, croppedBitmapPath, croppedMaskBitmap, croppedMaskBitmapPath, cropRect, isDoneCropping, false)

    /**
     * Both files load at once with async in viewModelScope. If either load gives null, state keeps
     * its current bitmaps. isEraser becomes isEditing, and isRemoving stays false.
     */
    fun updateEditingBitmaps(bitmapPath: String, maskBitmapPath: String, rect: Rect?, isEraser: Boolean) {
        viewModelScope.launch {
            val bitmapDeferred = async { removeBackgroundRepository.getBitmapFromFilePath(bitmapPath) }
            val maskBitmapDeferred = async { removeBackgroundRepository.getBitmapFromFilePath(maskBitmapPath) }

            val bitmap = bitmapDeferred.await()
            val maskBitmap = maskBitmapDeferred.await()

            if (bitmap != null && maskBitmap != null) {
                updateState(bitmap, bitmapPath, maskBitmap, maskBitmapPath, rect, isEraser)
            }
        }
    }

    /**
     * loadData sends Dismissed when the removal call fails or returns no output image.
     */
    sealed class UiEvent : EditorEvent {
        object Dismissed : UiEvent()
    }
}
