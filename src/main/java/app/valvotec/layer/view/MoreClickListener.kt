/*
 * More icon click: passes the clicked icon view and the layer read from the target's tag at click
 * time; with no callback set, nothing happens.
 */
package app.valvotec.layer.view

import android.view.View
import app.valvotec.layer.LayerItem
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview

/**
 * The frame's "more": hands the clicked icon and the selected layer to the preview's more callback.
 */
class MoreClickListener(
    private val preview: LayerPreview,
    private val target: View,
) : (View) -> Unit {
    override fun invoke(view: View) {
        preview.moreCallback?.invoke(view, target.tag as LayerItem)
    }
}
