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
import base.EditorEvent
import base.LoadingEvent.LoadingMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.MethodCall
import ixvelio.app.valvotec.repository.SubscriptionRepository
import java.util.Stack

/**
 * Holds the editor state flows and the undo/redo stacks for the brush editor; bitmap work runs
 * through the extension jobs and the method below.
 */
class RemoveBackgroundMainEditorViewModel(
    bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: MethodCall,
    val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    val uiState = MutableStateFlow(MainEditorUiModel())
    val outputUri = MutableStateFlow<Uri?>(null)

    val progressState = MutableStateFlow<LoadingMessage?>(null)
    val tempFilePath = MutableStateFlow<String?>(null)

    /**
     * Null until set; buildUiState falls back to an empty stack when these are null.
     */
    var undoStack: Stack<BrushAction>? = null
    var redoStack: Stack<BrushAction>? = null
    var maskFilePath: String? = null

    val resultPath = MutableStateFlow<String?>(null)

    val cache = UndoRedoState()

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

    /**
     * Null stacks become empty stacks and null paths become empty strings, so the returned Params
     * never holds null for these fields.
     */
    fun buildUiState(resetRedoStack: Boolean = true): UndoRedoState.Params {
        // When resetRedoStack is true a new empty undo stack is used; otherwise the current undo
        // stack is kept.
        val undo = if (resetRedoStack) Stack() else undoStack
        // The redo stack is kept when resetRedoStack is true and replaced by a new empty stack
        // when it is false.
        val redo = if (resetRedoStack) redoStack else Stack()
        val uiValue = uiState.value
        return UndoRedoState.Params(
            undoStack = undo ?: Stack(),
            redoStack = redo ?: Stack(),
            editingBitmapPath = uiValue.editingBitmapPath ?: "",
            maskBitmapPath = uiValue.maskBitmapPath ?: "",
            cropRect = uiValue.cropRect,
        )
    }

    /**
     * Does nothing when no editing bitmap is loaded. On success the saved file's Uri goes to
     * outputUri; a failed composite or save sends Dismiss.
     */
    fun removeBackgroundWithMaskAndSaveBitmapToTemp(maskBitmap: Bitmap) {
        viewModelScope.launch {
            val editingBitmap = uiState.value.editingBitmap ?: return@launch
            showProgress()
            val resultBitmap =
                withContext(Dispatchers.Default) {
                    MaskCompositeCoroutine(
                        editingBitmap = editingBitmap,
                        maskBitmap = maskBitmap,
                    )
                } ?: run {
                clearProgress()
                sendPlanEvent(1400, EditorAction.Dismiss)
                return@launch
            }
            val path = removeBackgroundRepository.saveBitmapToTempFile(resultBitmap)
            val uri = path?.toUri()
            if (uri == null) {
                sendPlanEvent(1400, EditorAction.Dismiss)
            } else {
                outputUri.update { uri }
            }
            // Both bitmaps are recycled only after the file is written, since saving reads
            // resultBitmap.
            resultBitmap.recycle()
            maskBitmap.recycle()
            clearProgress()
        }
    }

    sealed class EditorAction : EditorEvent {
        data object Retry : EditorAction()
        data object Dismiss : EditorAction()
    }
}
