/*
 * Holds the remove-background editor's state: bitmaps, paths, crop and result URI in uiState, plus
 * separate flows for progress, temp file path and result path that the extension jobs and the
 * fragment observe. Brush history lives both in nullable undo/redo stacks and in the cache's
 * stacks; resetState clears both sets. The final save composites the mask into the editing bitmap,
 * writes it to a temp file and publishes its URI through outputUri.
 */
package obvetro

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.background.BitmapFiles
import app.background.MaskCompositeCoroutine
import app.background.RemoveBackgroundRepository
import app.base.coroutines.BaseViewModel
import android.graphics.Rect
import events.EditorEvent
import events.LoadingEvent.LoadingMessage
import ixvelio.app.valvotec.data.SaveImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.MethodCall
import ixvelio.app.valvotec.repository.SubscriptionRepository
import java.util.Stack

/** The name the view model's extension jobs are written against. */
typealias RemoveBackgroundMainEditorViewModel = RemoveBackgroundViewModel

class RemoveBackgroundViewModel(
    bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: MethodCall,
    val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    @JvmField
    val uiState = MutableStateFlow(MainEditorUiModel())
    val outputUri = MutableStateFlow<Uri?>(null)

    val progressState = MutableStateFlow<LoadingMessage?>(null)
    val tempFilePath = MutableStateFlow<String?>(null)

    @JvmField
    var undoStack: Stack<BrushAction>? = null
    @JvmField
    var redoStack: Stack<BrushAction>? = null
    /**
     * Read by CropActionJob, which saves the bitmap uncropped while this is null; only resetState
     * sets it here.
     */
    var maskFilePath: String? = null

    val resultPath = MutableStateFlow<String?>(null)

    @JvmField
    val cache = UndoRedoState()

    /** The flows and stacks under the names the editor's collectors and fragment read them by. */
    val progress get() = progressState
    val resultUri get() = outputUri
    val text get() = tempFilePath
    val secondaryText get() = resultPath
    val brushUndoStack get() = undoStack
    val brushRedoStack get() = redoStack

    /** What the shared state carries over from an earlier save, and the image's id. */
    val _savedState = MutableStateFlow<SaveImageResult?>(null)
    var imageId: String? = null

    fun setBitmap(bitmap: Bitmap, path: String?) {
        uiState.update { MainEditorUiModel.`copy$default`(it, bitmap, null, null, path, null, null, null, 502) }
    }

    fun setMaskBitmap(maskBitmap: Bitmap, path: String?) {
        uiState.update { MainEditorUiModel.`copy$default`(it, null, maskBitmap, null, null, path, null, null, 493) }
    }

    fun setRmbgUri(uri: Uri) {
        uiState.update { MainEditorUiModel.`copy$default`(it, null, null, null, null, null, null, uri, 255) }
    }

    fun setCropRect(rect: Rect?) {
        uiState.update { MainEditorUiModel.`copy$default`(it, null, null, rect, null, null, null, null, 507) }
    }

    /** A new image: its bitmaps and files, no crop, no history. */
    fun resetState(newBitmap: Bitmap?, newMaskBitmap: Bitmap?, localImagePath: String?, maskFilePath: String?) {
        // Kept outside uiState as well, because CropActionJob reads this field rather than the
        // state's mask path.
        this.maskFilePath = maskFilePath
        undoStack = null
        redoStack = null
        // Both the nullable stacks and the cache's stacks are emptied, so hasUndoHistory and
        // hasRedoHistory report false afterwards.
        cache.undoBrushActionStack.clear()
        cache.redoBrushActionStack.clear()
        uiState.update { MainEditorUiModel.`copy$default`(it, newBitmap, newMaskBitmap, null, localImagePath, maskFilePath, null, null, 480) }
    }

    /** Back to earlier bitmaps, files and crop, keeping the history. */
    fun restoreBitmaps(bitmap: Bitmap?, maskBitmap: Bitmap?, path: String?, rect: Rect?, maskPath: String?) {
        // Unlike resetState, this leaves maskFilePath and every stack untouched, so CropActionJob
        // keeps using the earlier mask file.
        uiState.update { MainEditorUiModel.`copy$default`(it, bitmap, maskBitmap, rect, path, maskPath, null, null, 480) }
    }

    /**
     * History checks read only the cache's stacks, never undoStack or redoStack.
     */
    fun hasUndoHistory(): Boolean = cache.undoBrushActionStack.isNotEmpty()

    fun hasRedoHistory(): Boolean = cache.redoBrushActionStack.isNotEmpty()

    /**
     * A non-null LoadingMessage marks work in progress and clearProgress sets it back to null;
     * each job here pairs the two calls.
     */
    fun showProgress() {
        progressState.update {
            LoadingMessage()
        }
    }

    fun clearProgress() {
        progressState.update {
            null
        }
    }

    fun buildUiState(resetRedoStack: Boolean = true): UndoRedoState.Params {
        // The current undo stack is always kept.
        val undo = undoStack
        // When resetRedoStack is true a new empty redo stack is used; otherwise the current redo
        // stack is kept.
        val redo = if (resetRedoStack) Stack() else redoStack
        val uiValue = uiState.value
        // Missing stacks become new empty stacks and missing paths become empty strings, so Params
        // never receives null there; for example, with resetRedoStack false and redoStack null, an
        // empty redo stack is passed.
        return UndoRedoState.Params(
            /* undoStack = */ undo ?: Stack(),
            /* redoStack = */ redo ?: Stack(),
            /* editingBitmapPath = */ uiValue.editingBitmapPath ?: "",
            /* maskBitmapPath = */ uiValue.maskBitmapPath ?: "",
            /* cropRect = */ uiValue.cropRect,
        )
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model, and it returns at once
     * without showing progress when there is no editing bitmap.
     */
    fun removeBackgroundWithMaskAndSaveBitmapToTemp(maskBitmap: Bitmap) {
        viewModelScope.launch {
            val editingBitmap = uiState.value.editingBitmap ?: return@launch
            showProgress()
            val resultBitmap =
                withContext(Dispatchers.Default) {
                    // The composite runs on Dispatchers.Default and its result is cast to a
                    // nullable Bitmap; a null result ends with a Dismiss event and no URI.
                    MaskCompositeCoroutine(editingBitmap, maskBitmap, null).invokeSuspend(Unit) as Bitmap?
                } ?: run {
                clearProgress()
                sendPlanEvent(1400, EditorAction.Dismiss)
                return@launch
            }
            val path = removeBackgroundRepository.saveBitmapToTempFile(resultBitmap)
            // A save that returns no path sends Dismiss instead of a URI, but the bitmaps are
            // still recycled and progress cleared below.
            val uri = path?.toUri()
            if (uri == null) {
                sendPlanEvent(1400, EditorAction.Dismiss)
            } else {
                outputUri.update { uri }
            }
            resultBitmap.recycle()
            maskBitmap.recycle()
            clearProgress()
        }
    }

    /** Save without the rewarded-ad step: the same composite and save. */
    fun removeBackgroundWithMask(maskBitmap: Bitmap) = removeBackgroundWithMaskAndSaveBitmapToTemp(maskBitmap)

    /**
     * Events sent through sendPlanEvent: Retry after a failed edit composite, Dismiss after a
     * failed final save.
     */
    sealed class EditorAction : EditorEvent {
        data object Retry : EditorAction()
        data object Dismiss : EditorAction()
    }
}
