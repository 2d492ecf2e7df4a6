/*
 * Holds the layer screen's undo history and save state, and renders the whole composition into one
 * bitmap for the gallery. renderAndSave shows loading, paints the background color or image, then
 * draws each image layer with its transform. It saves a PNG, and on success it publishes a save
 * result and moves one undo record into savedEntries before hiding loading. The screen observes
 * the state and saveState flows, and both are replaced whole by compare-and-set loops.
 */
package app.valvotec.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.background.BitmapDrawer
import app.background.BitmapFiles
import app.base.coroutines.BaseViewModel
import app.util2.UndoHistory
import app.util2.takeUndo
import events.LoadingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import network.MethodCall
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.repository.SubscriptionRepository
import timber.log.Timber

class LayerViewModel(
    context: Context,
    call: MethodCall,
    bitmapHandler: BitmapFiles,
    private val layerRepository: BitmapDrawer,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {
    /**
     * Output width in pixels; the height follows from the preview ratio.
     */
    val maxBitmapSize = 2000
    @JvmField
    val saveState = MutableStateFlow(SaveGalleryUiModel())
    val undoHistory = UndoHistory<LayerAction>()
    /**
     * Records taken off the history by successful saves.
     */
    val savedEntries = mutableSetOf<LayerAction>()
    var saveMode = 1

    // Second names, the ones the layer screen reads: the history, the saved entries, and the
    // undo-stack size at which nothing of the user's own is left to undo (saveMode).
    val history: UndoHistory<LayerAction> get() = undoHistory
    val savedActions: Set<LayerAction> get() = savedEntries
    val initialActionCount: Int get() = saveMode

    private suspend fun drawLayer(
        layers: List<LayerItem>,
        transform: List<SnapTransformInfo?>,
        canvas: Canvas
    ) {
        // Transforms are matched to layers by list position, so transform needs at least as many
        // entries as layers. A non-image layer still uses up its index: with layers [text, image],
        // the image is drawn with transform[1].
        layers.forEachIndexed { index, layerItem ->
            if (layerItem is ImageLayerItem) {
                val transformInfo = transform[index]
                layerRepository.drawTransformed(canvas, layerItem.uri, transformInfo)
            }
        }
    }

    suspend fun renderAndSave(
        previewRatio: Float,
        backgroundTransform: SnapTransformInfo,
        background: BackgroundLayerItem,
        transforms: List<SnapTransformInfo?>,
        layers: List<LayerItem>
    ) {
        var oldValue: LoadingEvent
        // Retries until the swap succeeds, so the loading event replaces whatever value is current
        // even if another writer changed it in between.
        do {
            oldValue = state.value
        } while (!state.compareAndSet(oldValue, LoadingEvent.LoadingShown()))


        val width = maxBitmapSize
        // With a preview ratio of 1.6, the bitmap is 2000 x 1250.
        val height = (width / previewRatio).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // A solid background color takes precedence over a background image
        if (background.color != null) {
            // An unparsable color string makes parseColor throw. The error is logged, the
            // background stays transparent, and the layers are still drawn.
            try {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.parseColor(background.color)
                }
                canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
            } catch (e: Exception) {
                Timber.e(e)
            }

        } else {
            background.uri?.let {
                layerRepository.drawScaled(canvas, it, backgroundTransform)
            }
        }
        drawLayer(layers, transforms, canvas)

        val title = context.getString(R.string.app_name)
        val saveResult = bitmapHandler.saveBitmapToGallery(bitmap, title, Bitmap.CompressFormat.PNG)

        // A null result leaves saveState and the history untouched, but loading is still hidden
        // below.
        if (saveResult != null) {
            var oldValue: SaveGalleryUiModel
            do {
                oldValue = saveState.value
            } while (!saveState.compareAndSet(
                    oldValue, SaveGalleryUiModel(saveResult, true)
                )
            )
            // Whatever takeUndo returns, if not null, is kept in savedEntries.
            undoHistory.takeUndo()?.let {
                savedEntries.add(it)
            }
        }

        do {
            oldValue = state.value
        } while (!state.compareAndSet(oldValue, LoadingEvent.LoadingHidden))
    }

    data class SaveGalleryUiModel(
        @JvmField
        val saveImageResult: SaveImageResult? = null,
        val shouldShowSaveImagePopup: Boolean = false
    ) {
        /** The flag under the field name the save result handler reads. */
        @JvmField
        val shouldShowSavePopup = shouldShowSaveImagePopup
    }
}
