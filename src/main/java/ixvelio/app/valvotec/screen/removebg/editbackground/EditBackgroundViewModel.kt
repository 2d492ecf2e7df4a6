/*
 * Keeps the background-editing state in uiState, records undo snapshots of it, and builds and
 * saves the final image. Selection and opacity or blur changes write uiState first and then call
 * pushHistory, which stores a HistoryParams snapshot unless it equals the top of the undo stack.
 * saveImageToGallery reads the bitmap, selection, transform and opacity or blur from uiState and
 * composites them through the repository. It reports back through progressLoading, saveImageResult
 * or a Dismiss plan event. onCleared releases the edit bitmap and any temp file.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground

import analytics.Analytics
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.background.BitmapFiles
import app.background.RemoveBackgroundRepository
import app.base.coroutines.BaseViewModel
import event.EditorEvent
import event.LoadingEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import network.MethodCall
import java.io.File
import java.util.Stack
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import ixvelio.app.valvotec.repository.SubscriptionRepository

class EditBackgroundViewModel(
    bitmapHandler: BitmapFiles,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: MethodCall,
    private val removeBackgroundRepository: RemoveBackgroundRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    sealed class EditAction : EditorEvent {
        object Dismiss : EditAction()
    }

    /**
     * Holds the running blur coroutine so that a newer blur value cancels the one still in
     * progress.
     */
    private var colorJob: Job? = null
    val uiState = MutableStateFlow(EditBackgroundUiModel())

    private val undoStack = Stack<HistoryParams>()
    private val redoStack = Stack<HistoryParams>()
    /**
     * Set to undoStack.size after each recorded snapshot; a skipped duplicate leaves it unchanged.
     */
    val historySize: MutableStateFlow<Int> = MutableStateFlow(0)

    private var tempFilePath: String? = null

    private fun resetState() {
        uiState.update {
            it.copy(progressLoading = null)
        }
    }

    init {
        viewModelScope.launch {
            BackgroundTemplatesLoader(this@EditBackgroundViewModel)
        }
    }

    /**
     * The edit bitmap is recycled here, so it must not be drawn after clearing; the temp file is
     * deleted only if a path was set and the file exists.
     */
    override fun onCleared() {
        uiState.value.editBitmap?.recycle()
        tempFilePath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    fun pushHistory() {
        val currentState = uiState.value
        val backgroundId = currentState.selectedItemId
        val opacity = currentState.opacity
        val blur = currentState.blur
        val translateInfo = currentState.objectInfo
        val backgroundInfo = currentState.backgroundInfo
        val lastSate = if (undoStack.isNotEmpty()) {
            undoStack.peek()
        } else null
        // An empty stack makes lastSate null, so the comparison with the non-null opacity fails
        // and the first snapshot is always pushed. Later, releasing a slider at an unchanged value
        // adds nothing.
        if (lastSate?.selectedItemId?.first == backgroundId?.first &&
            lastSate?.selectedItemId?.second == backgroundId?.second &&
            lastSate?.opacity == opacity &&
            lastSate?.blur == blur &&
            lastSate?.objectInfo == uiState.value.objectInfo &&
            lastSate?.backgroundInfo == uiState.value.backgroundInfo
        ) {
            return
        }
        this.undoStack.add(
            HistoryParams(
                selectedItemId = backgroundId,
                opacity = opacity,
                blur = blur,
                objectInfo = translateInfo,
                backgroundInfo = backgroundInfo
            )
        )
        historySize.update { this.undoStack.size }
    }

    fun saveImageToGallery() {
        viewModelScope.launch {
            // A missing bitmap, type or item ends the coroutine silently, before any loading
            // indicator is shown.
            val bitmap = uiState.value.editBitmap ?: return@launch
            val type = uiState.value.selectedItemId?.first ?: return@launch
            val backgroundItem = uiState.value.selectedItemId?.second ?: return@launch
            val objectInfo = uiState.value.objectInfo
            val editedBitmap = if (objectInfo == null) {
                bitmap
            } else {
                // Translation is stored in content units and rescaled to bitmap pixels; translateX
                // 50 on content 500 wide and a bitmap 2000 wide gives 200.
                val translateX = objectInfo.translateX * bitmap.width / objectInfo.contentWidth
                val translateY = objectInfo.translateY * bitmap.height / objectInfo.contentHeight
                val rotation = objectInfo.rotation
                val resizeFactor = objectInfo.scaleX
                val canvasBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    bitmap.config
                )
                val matrix = Matrix()
                // The post calls apply scale, then rotation, both about the bitmap centre, then
                // translation; only scaleX is used, so scaling is uniform, and anything moved past
                // the same-size canvas is clipped.
                matrix.postScale(resizeFactor, resizeFactor, bitmap.width / 2f, bitmap.height / 2f)
                matrix.postRotate(rotation, bitmap.width / 2f, bitmap.height / 2f)
                matrix.postTranslate(translateX, translateY)
                val canvas = Canvas(canvasBitmap)
                canvas.drawBitmap(bitmap, matrix, Paint())
                canvasBitmap
            }
            uiState.update {
                it.copy(
                    progressLoading = LoadingEvent.LoadingMessage()
                )
            }
            // Color backgrounds use the opacity setting, and photo backgrounds use the blur and
            // the background's own transform.
            val finalBitmap = if (type is BackgroundType.Color) {
                val opacity = uiState.value.opacity
                removeBackgroundRepository.applyColorBackground(editedBitmap, backgroundItem, opacity)
            } else {
                val blurProgress = uiState.value.blur
                val backgroundInfo = uiState.value.backgroundInfo
                removeBackgroundRepository.applyPhotoBackground(
                    backgroundItem,
                    editedBitmap,
                    backgroundInfo,
                    blurProgress
                )
            }

            // A null composite clears loading and sends Dismiss, skipping the save.
            if (finalBitmap == null) {
                resetState()
                sendPlanEvent(1400, EditAction.Dismiss)
                return@launch
            }

            // Transparent or translucent colors need an alpha channel
            val compressFormat = if (type is BackgroundType.Color &&
                (Color.parseColor(backgroundItem) == Color.TRANSPARENT || uiState.value.opacity < 100f)
            ) {
                // Opacity 80 on an opaque color gives PNG, while full opacity and every photo
                // background give JPEG; backgroundItem must be a string that Color.parseColor
                // accepts.
                Bitmap.CompressFormat.PNG
            } else Bitmap.CompressFormat.JPEG

            val saveImageResult = removeBackgroundRepository.saveImageToGallery(finalBitmap, compressFormat)

            // A null save result dismisses, just like a failed composite; after any save attempt,
            // the composited bitmap is recycled while the edit bitmap stays.
            if (saveImageResult != null) {
                uiState.update {
                    it.copy(
                        progressLoading = null,
                        saveImageResult = saveImageResult,
                        shouldShowSaveImagePopup = true
                    )
                }
            } else {
                sendPlanEvent(1400, EditAction.Dismiss)
                resetState()
            }
            finalBitmap.recycle()
        }
    }

    fun selectBackground(backgroundType: BackgroundType?, item: String) {
        // A newly selected background starts without its own transform
        uiState.update { it.copy(selectedItemId = Pair(backgroundType, item), backgroundInfo = null) }
        // Runs after the update so the snapshot holds the new selection with its cleared
        // transform.
        pushHistory()
    }

    /**
     * One slider value means opacity for a color background and blur for anything else, including
     * no selection; passing false applies it without recording or logging.
     */
    fun updateOpacity(progress: Float, pushToHistory: Boolean) {
        val background = uiState.value.selectedItemId
        val isColorBg = background?.first is BackgroundType.Color
        if (isColorBg) {
            uiState.update { it.copy(opacity = progress) }
        } else {
            colorJob?.cancel()
            colorJob = viewModelScope.launch {
                SetBlurCoroutine(this@EditBackgroundViewModel, progress)
            }
        }
        if (pushToHistory) {
            pushHistory()
            if (isColorBg) {
                Analytics.getInstance().logEvent("REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", Bundle())
            } else {
                // Tab index 1 logs the upload event; any other tab logs the image event.
                if (uiState.value.selectedTabIndex == 1) {
                    Analytics.getInstance().logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", Bundle())
                } else {
                    Analytics.getInstance().logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", Bundle())
                }
            }
        }
    }

    /**
     * Snapshot of the undoable fields, compared field by field against the live state in
     * pushHistory.
     */
    data class HistoryParams(
        val selectedItemId: Pair<BackgroundType?, String?>?,
        val opacity: Float,
        val blur: Float,
        val objectInfo: SnapTransformInfo?,
        val backgroundInfo: SnapTransformInfo?
    )
}
