/*
 * Runs the layer editing screen, which has a preview canvas that draws the layers, a layer list in
 * the main menu, and separate image and background menus. onCreate wires user input to action
 * objects, and these call back into the public methods here to add, duplicate, remove, reorder and
 * select layers. Each undoable edit goes through recordAction into the view model's history, and
 * updateUndoRedo keeps the undo and redo buttons in step with that history. The layer list and the
 * preview are separate stores, so adds and removes update both, and refreshLayerIds realigns the
 * preview's stacking after the list changes.
 */
package ixvelio.app.valvotec.screen.layer

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.z_2

import org.koin.androidx.viewmodel.ext.android.getViewModel

import androidx.activity.result.contract.ActivityResultContracts

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.base.coroutines.BaseActivity

import app.callbacks.ActivityResultHandler
import app.clicklisteners.MenuClickListener
import app.clicklisteners.UndoClickListener
import app.flow.FlowObserver
import app.valvotec.databinding.LayerBinding
import app.valvotec.layer.BackPressedAction
import app.valvotec.layer.BackgroundItemAction
import app.valvotec.layer.BackgroundMenuHandler
import app.valvotec.layer.DeleteLayerHandler
import app.valvotec.layer.SelectLayerAction
import app.valvotec.layer.LayerPopupAction
import app.valvotec.layer.BackgroundLayerItem
import app.valvotec.layer.ImageLayerItem
import app.valvotec.layer.ImageMenuHandler
import app.valvotec.layer.InitDataAction
import app.valvotec.layer.InitDataTask
import app.valvotec.layer.LayerAction
import app.valvotec.layer.LayerDraggingAction
import app.valvotec.layer.LayerImageLoadAction
import app.valvotec.layer.LayerInsertAction
import app.valvotec.layer.LayerItem
import app.valvotec.layer.LayerItemClickAction
import app.valvotec.layer.LayerMenuOptionHandler
import app.valvotec.layer.LayerStateCollector
import app.valvotec.layer.LayerSwipeAction
import app.valvotec.layer.LayerTransformAction
import app.valvotec.layer.LayerViewModel
import app.valvotec.layer.ObjectData
import app.valvotec.layer.RedoClickAction
import app.valvotec.layer.SaveClickAction
import app.valvotec.layer.SaveResultHandler
import app.valvotec.layer.UndoClickAction

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo

class LayerActivity : BaseActivity() {
    companion object {
        /** The list index a new or restored layer goes to: the top. */
        const val DEFAULT_INDEX = 0

        /** [applyBackgroundItem] for the Java callers; a set bit 2 / 4 of [defaults] leaves saveAction / doSelect at true. */
        @JvmStatic
        fun applyBackgroundItem(activity: LayerActivity, item: BackgroundLayerItem, defaults: Int) {
            // For example, defaults = 6 gives saveAction and doSelect both true, and defaults = 2
            // gives saveAction true and doSelect false.
            activity.applyBackgroundItem(item, defaults and 2 != 0, defaults and 4 != 0)
        }

        /**
         * Static entry point that hands the call to the instance method duplicateLayer.
         */
        @JvmStatic
        fun duplicateLayer(activity: LayerActivity, layer: ImageLayerItem) {
            activity.duplicateLayer(layer)
        }
    }

    /** A sample image is not counted as a save of the user's own. */
    val shouldCountSave: Boolean?
        get() = !isSampleImage

    /**
     * Koin resolves the view model on first access, and the synchronized lazy makes sure only one
     * instance is created.
     */
    override val viewModel: LayerViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<LayerViewModel>()
    }
    /**
     * The binding is inflated on first use; onCreate triggers that use through setContentView,
     * before any other view access.
     */
    private val layerBinding by lazy(LazyThreadSafetyMode.NONE) { LayerBinding.inflate(layoutInflater) }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later throws.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3))

    fun duplicateLayer(
        layer: ImageLayerItem,
    ) {
        // The copy gets a fresh view id so the preview and the list can tell it apart from the
        // original.
        val newLayer = ImageLayerItem(layer.uri, "${layer.title} copy", View.generateViewId())
        // If the preview holds no transform for the original, nothing is added and no copy
        // appears.
        val info = getBinding().layerPreview.getTransformInfo(layer.viewId) ?: return

        // Shift the copy slightly so it does not cover the original
        val newThumTransInfo =
            info.copy(
                translateX = info.translateX + 25f,
                translateY = info.translateY + 25f,
            )
        // The copy goes into the preview first, with the shifted transform, and then into the list
        // at index 0, the top.
        getBinding()
            .layerPreview.addLayer(newLayer, newThumTransInfo, null)
        getBinding()
            .menuMain.addLayer(newLayer, 0)
        // Selection waits 200 ms and then opens the image menu for the copy, while its image loads
        // in a separate coroutine.
        onLayerSelected(newLayer, 200)
        lifecycleScope.launch(block = LayerImageLoadAction(this, newLayer))
    }

    // Shows only the requested menus
    fun updateMenuVisibility(
        visibleMainMenu: Boolean = false,
        visibleImageMenu: Boolean = false,
        visibleBackgroundMenu: Boolean = false,
    ) {
        if (getBinding().menuImage.isVisible && !visibleImageMenu) {
            getBinding().menuImage.isVisible = false
        }
        if (getBinding().menuBackground.isVisible && !visibleBackgroundMenu) {
            getBinding().menuBackground.isVisible = false
        }
        // All three flags are applied on every call, so any menu whose flag is not passed ends up
        // hidden.
        getBinding().menuMain.isVisible = visibleMainMenu
        getBinding().menuImage.isVisible = visibleImageMenu
        getBinding().menuBackground.isVisible = visibleBackgroundMenu
    }

    fun applyBackgroundItem(
        item: BackgroundLayerItem,
        saveAction: Boolean = true,
        doSelect: Boolean = true,
    ) {
        if (saveAction) {
            // The current background is read before setBackgroundItem replaces it, so the recorded
            // action keeps the old value for undo.
            val preBg = getLayerController().getBackgroundItem()
            // Reapplying the same background records nothing, so no empty undo step is added.
            if (item != preBg) {
                recordAction(
                    LayerAction.ItemAction(item, 4, preBg, null, null, 0),
                )
            }
        }
        getLayerController().setBackgroundItem(item)
        getBinding().layerPreview.updateBackground(item)
        if (doSelect) {
            onLayerSelected(item, 0)
        }
    }

    fun getBinding() = layerBinding

    /** The screen's views, as the save and undo tasks read them. */
    val binding: LayerBinding
        /**
         * JvmName renames the Java getter to binding(), which avoids a JVM signature clash with
         * the fun getBinding().
         */
        @JvmName("binding") get() = layerBinding

    /** The layer list's controller, as the save task reads it. */
    val layerController
        /**
         * Same JvmName reason as binding: a plain getter would clash with getLayerController().
         */
        @JvmName("layerController") get() = getLayerController()

    fun getLayerController() = getBinding().menuMain.getLayerItemController()

    /** onLayerSelected under the name the layer list's item tap calls. */
    fun selectLayer(item: LayerItem, delayMillis: Long) = onLayerSelected(item, delayMillis)

    fun onLayerSelected(
        item: LayerItem,
        delayMillis: Long,
    ) {
        // Runs in lifecycleScope, so a pending delayed selection is cancelled if the activity is
        // destroyed. The old selection is cleared before the new one is made.
        lifecycleScope.launch {
            delay(delayMillis)
            getBinding().layerPreview.clearSelection()
            getBinding().layerPreview.selectLayer(item)
            // Each menu is reset when it opens, with its transform panel closed and its scroll at
            // the top. Other item types only change the preview's selection.
            when (item) {
                is BackgroundLayerItem -> {
                    updateMenuVisibility(visibleMainMenu = false, visibleImageMenu = false, visibleBackgroundMenu = true)
                    getBinding().menuBackground.setItem(item)
                    // Reset the menu to its initial state
                    val menuBinding = getBinding().menuBackground.binding
                    menuBinding.transformButton.isSelected = false
                    menuBinding.transformContainer.isVisible = false
                    menuBinding.scrollView.scrollTo(0, 0)
                }

                is ImageLayerItem -> {
                    updateMenuVisibility(visibleMainMenu = false, visibleImageMenu = true, visibleBackgroundMenu = false)
                    getBinding().menuImage.setItem(item)
                    // Reset the menu to its initial state
                    val menuBinding = getBinding().menuImage.binding
                    menuBinding.transformButton.isSelected = false
                    menuBinding.transformContainer.isVisible = false
                    menuBinding.scrollView.scrollTo(0, 0)
                }

                else -> {}
            }
        }
    }

    fun updateUndoRedo() {
        // Undo stays disabled until the stack grows past initialActionCount, so actions recorded
        // during loading cannot be undone. For example, with initialActionCount 1 and one action
        // on the stack, the button is off.
        getBinding().undo.setEnabled(viewModel.history.undoStack.size > viewModel.initialActionCount)
        getBinding().redo.setEnabled(!viewModel.history.redoStack.isEmpty())
    }

    fun recordAction(action: LayerAction) {
        with(viewModel.history) {
            // A new action starts a new branch of history, so the redo stack is cleared.
            undoStack.add(action)
            redoStack.clear()
        }
        updateUndoRedo()
    }

    fun addImageLayer(objectData: ObjectData): ImageLayerItem {
        val originBox = objectData.originBox
        val objectBox = objectData.objectBox

        // A layer's name is the model name plus a count of existing layers whose first word
        // matches it. With "Cat" and "Cat 2" already present, pickedItems has size 2 and the name
        // is "Cat 3". With no match, the index is 1 and the bare "Cat" is used.
        val defaultNameModel = objectData.model ?: "Layer"
        val layerItems = getLayerController().getItems()
        val pickedItems =
            layerItems
                .filter { layerItem ->
                    layerItem.title.split(" ")[0] == defaultNameModel
                }
        val currentIndex = pickedItems.size + 1
        val name = currentIndex.takeIf { it >= 2 }?.let { "$defaultNameModel $it" } ?: defaultNameModel
        val layer =
            ImageLayerItem(
                objectData.uri,
                name,
                View.generateViewId(),
            )
        // The layer is scaled by the larger ratio of object box to original box. For example, a
        // 200x100 object in a 400x400 original gives max(0.5, 0.25) = 0.5.
        val baseScale =
            if (objectBox == null) {
                1f
            } else {
                max(objectBox.width().toFloat() / originBox.width(), objectBox.height().toFloat() / originBox.height())
            }
        val previewRect = Rect(0, 0, getBinding().layerPreview.width, getBinding().layerPreview.height)
        val tx: Float
        val ty: Float
        if (objectBox == null) {
            tx = 0f
            ty = 0f
        } else {
            // The offset of the object's center from the original's center is scaled into preview
            // pixels. With an 800x800 preview, a 400x400 original (scale 2) and centers at
            // (300,200) and (200,200), the result is tx = 200 and ty = 0.
            val baseTransScale = max(previewRect.width().toFloat() / originBox.width(), previewRect.height().toFloat() / originBox.height())
            tx = (objectBox.centerX() - originBox.centerX()) * baseTransScale
            ty = (objectBox.centerY() - originBox.centerY()) * baseTransScale
        }

        val info =
            SnapTransformInfo(
                translateX = tx,
                translateY = ty,
                scaleX = baseScale,
                scaleY = baseScale,
            )
        // The mask's aspect ratio follows the object box when there is one, and the whole original
        // otherwise.
        val maskRatio =
            if (objectBox != null) {
                objectBox.width().toFloat() / objectBox.height()
            } else {
                originBox.width().toFloat() / originBox.height()
            }
        getBinding().layerPreview.addLayer(layer, info, maskRatio)
        // The new layer goes to the top of the list, and its image loads asynchronously after the
        // method returns.
        getBinding().menuMain.addLayer(layer, 0)
        lifecycleScope.launch(block = LayerImageLoadAction(this, layer))
        return layer
    }

    fun showMainMenu() {
        getBinding().layerPreview.clearSelection()
        updateMenuVisibility(visibleMainMenu = true, visibleImageMenu = false, visibleBackgroundMenu = false)
    }

    fun removeLayer2(
        layerItem: LayerItem,
        saveAction: Boolean,
    ) {
        // Only image layers are recorded, together with their transform and their list index. The
        // index is captured before removal so that undo can reinsert the layer at the same place.
        if (saveAction && layerItem is ImageLayerItem) {
            // With saveAction set, a layer that has no transform in the preview returns early and
            // is not removed at all.
            val thumInfo = getBinding().layerPreview.getTransformInfo(layerItem.viewId) ?: return
            recordAction(
                LayerAction.TransformAction(
                    layerItem,
                    thumInfo,
                    2,
                    getLayerController().indexOf(layerItem),
                ),
            )
            updateUndoRedo()
        }
        getLayerController().removeLayer(layerItem)
        getBinding().layerPreview.removeLayer(layerItem)
        updateMenuVisibility(visibleMainMenu = true, visibleImageMenu = false, visibleBackgroundMenu = false)
    }

    // The preview stacks its views in the reverse order of the layer list
    fun refreshLayerIds() {
        // For example, a list [A, B, C] gives the preview the order [C, B, A].
        getBinding().layerPreview.reorderLayers(getLayerController().getItems().reversed().map { it.viewId })
    }

    fun applyTransform(action: LayerAction.TransformAction) {
        val layer = action.layer
        val info = action.info
        // Re-adding a layer on undo or redo: only image layers have a preview view to restore, and
        // the list index falls back to 0 when none was stored.
        if (layer is ImageLayerItem) getBinding().layerPreview.addLayer(layer, info, null)
        getBinding().menuMain.addLayer(layer, action.currentIndex ?: 0)
        // The preview is realigned after insertion because addLayer alone does not place the view
        // at the list's position.
        refreshLayerIds()
        onLayerSelected(layer, 200)
    }

    fun restoreTransform(
        layerItem: LayerItem,
        transformInfo: SnapTransformInfo?,
    ) {
        // With no stored transform there is nothing to restore, and the layer is not selected.
        if (transformInfo == null) return
        getBinding()
            .layerPreview
            .findViewById<View?>(layerItem.viewId)
            ?.let { z_2.g(it, transformInfo) }
        // The layer is selected even when no view with its id was found.
        onLayerSelected(layerItem, 50)
    }

    override fun onBackPressed() {
        // Back first closes an open image or background menu and returns to the main menu, before
        // it can leave the screen.
        if (!getBinding().menuMain.isVisible) {
            showMainMenu()
        } else {
            // The screen closes directly only when the current history entry is among the saved
            // actions. Otherwise a dialog asks first, and dismissing it keeps the screen open.
            if (viewModel.savedActions.contains(viewModel.history.current())) {
                finish()
            } else {
                showConfirmDialog(null, getString(R.string.popup_back_body), { finish() }, DismissAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        getBinding().apply {
            layerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The aspect ratio of the layer container comes from the launching intent, with
                // "1:1" when no ratio is given.
                dimensionRatio = intent.getStringExtra("ratio") ?: "1:1"
            }
            // Both buttons start disabled; updateUndoRedo enables them once there is history.
            redo.setEnabled(false)
            undo.setEnabled(false)
            z_2.f(back, BackPressedAction(this@LayerActivity))
            z_2.f(save, SaveClickAction(this@LayerActivity))
            z_2.f(undo, UndoClickAction(this@LayerActivity))
            z_2.f(redo, RedoClickAction(this@LayerActivity))
            layerPreview.onSingTapListener = LayerItemClickAction(this@LayerActivity)
            layerPreview.setOnTransformListener(LayerTransformAction(this@LayerActivity))
            layerPreview.deleteCallback = SelectLayerAction(this@LayerActivity) as (LayerItem) -> Unit
            layerPreview.moreCallback = LayerPopupAction(this@LayerActivity) as (View, LayerItem) -> Unit
            // A tap on a list row selects its layer at once, with no delay.
            getLayerController().callbacks = { _, item -> onLayerSelected(item, 0) }
            menuMain.setDraggingListener(LayerDraggingAction(this@LayerActivity))
            menuMain.setSwipeLeftListener(LayerSwipeAction(this@LayerActivity))
            menuMain.setInsertCallback(LayerInsertAction(this@LayerActivity))
            menuBackground.setDoneClickListener(
                MenuClickListener(this@LayerActivity, 1),
            )
            menuBackground.setBackgroundItemCallback(BackgroundItemAction(this@LayerActivity))
            menuBackground.setCallback(
                BackgroundMenuHandler(this@LayerActivity),
            )
            menuImage.setDoneClickListener(
                UndoClickListener(this@LayerActivity, 2),
            )
            menuImage.setCallback(ImageMenuHandler(this@LayerActivity))
        }
        // The state collector is attached before the data-loading coroutines start, so it receives
        // the states they produce.
        FlowObserver.observe(viewModel.state.asStateFlow(), this, LayerStateCollector(this))
        lifecycleScope.launch(block = InitDataAction(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch { InitDataTask(this@LayerActivity).run() }

        FlowObserver.observe(viewModel.saveState, this, SaveResultHandler(this) as (LayerViewModel.SaveGalleryUiModel) -> Unit)
    }
}
