/*
 * Multiplies both axes of the image and its container by the same factor, so steps compound: 1.1
 * twice gives 1.21.
 */
package ui

import ixvelio.app.valvotec.customview.layer.SnapLayerImageView

/** Multiplies the layer image's (and its frame's) scale by the pinch factor. */
class ScaleGestureCallback(private val view: SnapLayerImageView) : (Float) -> Unit {
    override fun invoke(factor: Float) {
        for (target in listOf(view.imageView, view.imageContainer)) {
            target.scaleX *= factor
            target.scaleY *= factor
        }
    }
}
