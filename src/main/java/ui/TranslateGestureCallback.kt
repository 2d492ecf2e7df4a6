/*
 * Adds the same pixel delta to the translation of the image and its container, so the frame
 * follows the image and deltas accumulate.
 */
package ui

import ixvelio.app.valvotec.customview.layer.SnapLayerImageView

/** Moves the layer image and its frame by the dragged distance. */
class TranslateGestureCallback(private val view: SnapLayerImageView) : (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        for (target in listOf(view.imageView, view.imageContainer)) {
            target.translationX += dx
            target.translationY += dy
        }
    }
}
