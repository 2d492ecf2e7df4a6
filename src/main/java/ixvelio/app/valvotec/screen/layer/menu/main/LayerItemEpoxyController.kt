/*
 * Holds the ordered layer list and an optional background item for a layer-menu list. Each mutator
 * builds a new copy of the list and reassigns items, and the observer on items then requests a
 * model rebuild. buildModels emits one model per image layer, then the background model, and sends
 * every click to callbacks.
 */
package ixvelio.app.valvotec.screen.layer.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.math.min
import kotlin.properties.Delegates
import app.valvotec.layer.BackgroundLayerItem
import app.valvotec.layer.ImageLayerItem
import app.valvotec.layer.LayerItem

class LayerItemEpoxyController : EpoxyController() {
    
    /**
     * Index 0 is the front, because bringToFront inserts at 0 and bringToBack appends to the end.
     */
    @get:JvmName("itemsValue")
    var items: List<LayerItem> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    
    var callbacks: ((View, LayerItem) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
    
    @get:JvmName("backgroundItemValue")
    @set:JvmName("backgroundItemValue")
    var backgroundItem: BackgroundLayerItem? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    // The accessor forms the layer screen and the background menu call.
    fun getItems(): List<LayerItem> = items

    fun getBackgroundItem(): BackgroundLayerItem? = backgroundItem

    fun setBackgroundItem(item: BackgroundLayerItem?) {
        backgroundItem = item
    }
    
    /**
     * Removes only the first equal entry. An absent item leaves the order unchanged but still
     * triggers a rebuild.
     */
    fun removeLayer(item: LayerItem) {
        items = items.toMutableList().apply {
            remove(item)
        }
    }
    
    fun addLayer(item: LayerItem, index: Int = 0) {
        items = items.toMutableList().apply {
            // Inside apply, items is still the old list, whose size matches the copy's, so an
            // index past the end appends: index 9 on three layers lands at 3.
            add(min(index, items.size), item)
        }
    }
    
    fun onModelMoved(fromPosition: Int, toPosition: Int, model: LayerItem?) {
        if (model == null || fromPosition == toPosition) return
        items = items.toMutableList().apply {
            remove(model)
            println("from: $fromPosition - to: $toPosition")
            // The clamp uses the old size minus one, which equals the copy's size after removal,
            // so on three layers a target of 5 becomes 2, the end.
            add(min(toPosition, items.size - 1), model)
        }
    }
    
    fun indexOf(layer: LayerItem): Int {
        return items.indexOf(layer)
    }
    
    fun bringToFront(layer: LayerItem) {
        items = items.toMutableList().apply {
            remove(layer)
            add(0, layer)
        }
    }
    
    fun bringToBack(layer: LayerItem) {
        items = items.toMutableList().apply {
            remove(layer)
            add(layer)
        }
    }
    
    /**
     * Layers that are not ImageLayerItem get no model, and the background model always comes after
     * the layers.
     */
    override fun buildModels() {
        items.forEach { item ->
            if (item is ImageLayerItem) {
                buildImageLayerModel(item)
            }
        }
        buildBackgroundModel()
    }
    
    private fun buildBackgroundModel() {
        val item = backgroundItem ?: return
        val model = BackgroundItemViewModel(
        ).apply {
            id(item.toString())
            setItem(item)
            setClickListener { _, _, clickedView, _ ->
                callbacks?.invoke(clickedView, item)
            }
        }
        add(model)
    }
    
    private fun buildImageLayerModel(imageLayer: ImageLayerItem) {
        val model = ItemViewModel(
        ).apply {
            id(imageLayer.toString())
            setItem(imageLayer)
            setClickListener { _, _, clickedView, _ ->
                callbacks?.invoke(clickedView, imageLayer)
            }
        }
        add(model)
    }
}
