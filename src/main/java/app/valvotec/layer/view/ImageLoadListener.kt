/*
 * Coil target that shows a loaded drawable as the preview background; start and error keep
 * Target's empty defaults, so a failed load leaves the old image.
 */
package app.valvotec.layer.view

import android.graphics.drawable.Drawable
import coil.target.Target
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview

/**
 * Puts a loaded background photo into the preview's background view.
 */
class ImageLoadListener(private val preview: LayerPreview) : Target {
    override fun onSuccess(result: Drawable) {
        preview.previewBackground.setImageDrawable(result)
    }
}
