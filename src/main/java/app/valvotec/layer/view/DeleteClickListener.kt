/*
 * Delete icon click: the layer is read from the target view's tag at click time, so that tag must
 * hold a LayerItem; with no callback set, nothing happens.
 */
package app.valvotec.layer.view

import android.view.View
import app.valvotec.layer.LayerItem
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview

/**
 * The frame's "x": hands the selected layer to the preview's delete callback.
 */
class DeleteClickListener(
    private val preview: LayerPreview,
    private val target: View,
) : (View) -> Unit {
    override fun invoke(view: View) {
        preview.deleteCallback?.invoke(target.tag as LayerItem)
    }
}
